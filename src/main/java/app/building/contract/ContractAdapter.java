package app.building.contract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.util.ArrayList;

public class ContractAdapter extends BaseAdapter {
	public ArrayList<ContractItem> items;
	public LayoutInflater inflater;

	public ContractAdapter(Context remoteContext, ArrayList<ContractItem> items, int i, float f) {
		super();
		this.items = items;
		this.inflater = (LayoutInflater)remoteContext.
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int arg0) {
		return null;
	}
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	@Override
	public View getView(int arg0, View view, ViewGroup group) {
		if(view==null){
			view = inflater.inflate(R.layout.building_part_list, group, false);
		}
		TextView tv1 = view.findViewById(R.id.updateview1);
		tv1.setText(items.get(arg0).title);

		TextView tv3 = view.findViewById(R.id.updateview3);
		tv3.setText(items.get(arg0).number);

		TextView tv5 = view.findViewById(R.id.updateview5);
		tv5.setText(items.get(arg0).detail);
    	return view;
	}	
}
