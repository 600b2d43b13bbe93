/*
 * Binds a list of BelroTixDetail items to list rows, showing each item's seq in updateview1 and
 * its value in updateview3, with every row built from the cnstwkdetailadapter layout.
 */
package app.belrotix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.util.ArrayList;

public class BelroTixDetailAdapter extends BaseAdapter {

    public ArrayList<BelroTixDetail> items;
    public LayoutInflater inflater;

    public BelroTixDetailAdapter(Context c, ArrayList<BelroTixDetail> lists, int screenWidth, float density) {
        super();

        // The caller's list is kept by reference and not copied, so it must stay non-null for
        // getCount and getView.
        items = lists;

        inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle, and the new row is inflated with
        // attachToRoot false because the list attaches it itself.
        if(convertView==null)
            convertView = inflater.inflate(R.layout.cnstwkdetailadapter, parent,false);

        TextView tname = (TextView)convertView.findViewById(R.id.updateview1);
        tname.setText(items.get(position).seq);

        TextView tvInfo = (TextView)convertView.findViewById(R.id.updateview3);
        tvInfo.setText(items.get(position).value);

        return convertView;
    }
}
