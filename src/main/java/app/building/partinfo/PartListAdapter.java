/*
 * Binds each GuideItem in items to a reused or newly inflated building_part_list row, writing
 * code, classCode and partCode into three TextViews. The adapter keeps the caller's list rather
 * than a copy, and getItem gives null, so row data is read from items by position.
 */
package app.building.partinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.util.ArrayList;

/**
 * Rows of the goods classification list: the classification code, then the two texts the
 * service gives for it.
 */
public class PartListAdapter extends BaseAdapter {
	public ArrayList<GuideItem> items;
	public LayoutInflater inflater;

	public PartListAdapter(Context context, ArrayList<GuideItem> items, int screenWidth, float density) {
		super();
		this.items = items;
		this.inflater = (LayoutInflater)context.
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View view, ViewGroup group) {
		// Every bound TextView is set on each call, so a reused row never keeps a previous item's
		// text; position must be below items.size().
		if(view==null){
			view = inflater.inflate(R.layout.building_part_list, group, false);
		}
		TextView tv1 = view.findViewById(R.id.updateview1);
		tv1.setText(items.get(position).code);

		TextView tv3 = view.findViewById(R.id.updateview3);
		tv3.setText(items.get(position).classCode);

		TextView tv5 = view.findViewById(R.id.updateview5);
		tv5.setText(items.get(position).partCode);

		return view;
	}
}
