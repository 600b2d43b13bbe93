/*
 * Shows a list of bid notice summaries, one row per item, with the agency name, notice title and
 * notice number set into three text views of a reused or newly inflated row.
 */
package app.nortedor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.util.ArrayList;

public class BidSummaryAdapter extends BaseAdapter{
	public ArrayList<BidNoticeSummary> items;
	public LayoutInflater inflater;
	
	public BidSummaryAdapter(Context context, ArrayList<BidNoticeSummary> items, int screenWidth, float density) {
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Counts straight from the shared list, so the rows match its current size.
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
	public View getView(int position, View convertview, ViewGroup parent) {
		// Only a missing row is inflated; a reused row needs no clearing, because setText
		// overwrites all three views.
		if(convertview==null){
			convertview = inflater.inflate(R.layout.building_part_list, parent, false);
		}
		TextView textView1 = convertview.findViewById(R.id.updateview1); 
		textView1.setText(items.get(position).agencyName);
		TextView textView3 = convertview.findViewById(R.id.updateview3); 
		textView3.setText(items.get(position).noticeTitle );
		TextView textView5 = convertview.findViewById(R.id.updateview5); 
		textView5.setText(items.get(position).bidNoticeNo  );
		return convertview;
	}
}
