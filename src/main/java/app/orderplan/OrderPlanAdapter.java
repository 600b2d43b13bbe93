/*
 * Feeds a ListView from a list of OrderPlanItem. Each row inflates building_part_list, or reuses a
 * recycled row, and fills three text views with the item's workName, workType and orderPlanNo. Row
 * ids are the positions, and the row count follows the list's current size.
 */
package app.orderplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.util.ArrayList;

public class OrderPlanAdapter extends BaseAdapter {
    /**
     * The caller's list itself, held by reference and not copied, so later changes to it show once
     * the list view is told the data changed.
     */
    public ArrayList<OrderPlanItem> items = null;
    public LayoutInflater inflater;

    public OrderPlanAdapter(Context context, ArrayList<OrderPlanItem> data, int screenWidth, float density) {
        items = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null){
            convertView = this.inflater.inflate(R.layout.building_part_list, parent, false);
        }

        ((TextView)convertView.findViewById(R.id.updateview1)).setText(this.items.get(position).workName);
        ((TextView)convertView.findViewById(R.id.updateview3)).setText(this.items.get(position).workType);
        ((TextView)convertView.findViewById(R.id.updateview5)).setText(this.items.get(position).orderPlanNo);

        return convertView;
    }
}
