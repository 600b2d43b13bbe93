/*
 * Shows a list of RegulationItem in regulation_row rows, reusing recycled rows. Unlike the other
 * adapters here, getItem returns the item at the position.
 */
package app.region;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.util.ArrayList;

/*
 * Binds procedure references to list rows: the description and the link the row click opens
 */
public class RegulationAdapter extends BaseAdapter {
    /**
     * Held by reference and not copied, so changes to the caller's list show after the adapter is
     * notified.
     */
    public ArrayList<RegulationItem> items;
    public LayoutInflater inflater;

    public RegulationAdapter(Context context, ArrayList<RegulationItem> data) {
        items = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.regulation_row, parent, false);
        }
        RegulationItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.client_desc_text)).setText(item.name + "\n" + item.desc);
        ((TextView) convertView.findViewById(R.id.client_url_text)).setText(item.url);
        return convertView;
    }
}
