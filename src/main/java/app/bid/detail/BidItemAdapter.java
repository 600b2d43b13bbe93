/*
 * Shows a list of BidItem values as rows, one inflated layout per item, with the agency, notice
 * name and number in three text views. The adapter keeps the caller's own list, so items added to
 * that list appear once the list view is told that the data changed.
 */
package app.bid.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.util.ArrayList;

public class BidItemAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public ArrayList<BidItem> items;
	public BidItemAdapter(Context context, ArrayList<BidItem> items, int screenWidth, float density){
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		// A recycled row is reused and only its texts are reset; a new row is inflated only when
		// none is passed in.
		if(itemView == null)
			itemView = inflater.inflate(R.layout.building_part_list, parent, false);
		((TextView)itemView.findViewById(R.id.updateview1)).setText(items.get(position).noticeAgencyName);
		((TextView)itemView.findViewById(R.id.updateview3)).setText(items.get(position).bidNoticeName);
		((TextView)itemView.findViewById(R.id.updateview5)).setText(items.get(position).bidNumber);
		return itemView;
		
	}
		
}
