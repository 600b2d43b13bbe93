/*
 * Spinner adapter that draws each entry as a yellow label in the platform's simple spinner item
 * layout. The closed spinner uses the given text size and a fixed height. The opened drop-down
 * list uses the text size plus 5 dip and sets no height.
 */
package app.message;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class TextSpinnerAdapter extends ArrayAdapter<CharSequence> {
	public CharSequence []items = new CharSequence[0];
	public Context context;
	public int textSize = 17;
	public int height = 42;
	
	public TextSpinnerAdapter(Context context, int resId, CharSequence []items, int textSize, int baseHeight){
		// super also receives the array, but this class keeps its own reference and reads labels
		// from it by position.
		super(context, resId, items);
		
		this.items = items;
		this.context = context;
		this.textSize = textSize;
		
		// Height is 5 percent above the base, truncated; for example, 40 gives 42. setHeight
		// applies it in pixels.
		this.height = (int)(baseHeight * 1.05);
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent){
		if (convertView == null){
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
		}
		
		TextView label = (TextView)convertView.findViewById(android.R.id.text1);
		
		label.setText(items[position]);
		label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize + 5);
		label.setTextColor(Color.YELLOW);

		return convertView;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		if (convertView == null){
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
		}
		
		TextView label = (TextView)convertView.findViewById(android.R.id.text1);
		
		label.setText(items[position]);
		label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		
		label.setTextColor(Color.YELLOW);
		
		label.setHeight(height);
		
		return convertView;
	}

}
