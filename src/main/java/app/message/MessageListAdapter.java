/*
 * Shows MessageRecord entries as list rows: title, message text, a contact and date block, and a
 * marker for an attached image. Every text size goes through setScaledTextSize, which uses the
 * screen width and density passed to the constructor.
 */
package app.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter {
    public ArrayList<MessageRecord> items;
    public LayoutInflater inflater;

    public int screenWidth = 480;
    public float density ;

    /**
     * Divides by density, scales by 1.5 and truncates, then scales by width relative to 480 using
     * integer division. For example, size 17, density 2.0 and width 1080 give (int)12.75 = 12,
     * then 12*1080/480 = 27. That value goes to setTextSize in its default sp unit.
     */
    public void setScaledTextSize(TextView textView, int size){
        textView.setTextSize(((int)(size / density * 1.5f)) * screenWidth/480);
    }

    public MessageListAdapter(Context context, ArrayList<MessageRecord> list, int screenWidth, float density){
        items = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.screenWidth = screenWidth;
        this.density = density;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every field below is set on each call, not only when a row is
        // inflated.
        if(convertView == null)
            convertView = inflater.inflate(R.layout.client_update_list, parent, false);

        TextView titleTextView = (TextView) convertView.findViewById(R.id.updateview1);
        setScaledTextSize(titleTextView, 17);
        titleTextView.setText(items.get(position).title);

        TextView messageTextView = (TextView) convertView.findViewById(R.id.updateview3);
        setScaledTextSize(messageTextView, 19);
        messageTextView.setText(items.get(position).message);

        TextView contactTextView = (TextView) convertView.findViewById(R.id.updateview5);
        setScaledTextSize(contactTextView, 17);
        contactTextView.setText("TEL." + items.get(position).userPhone + "\nEmail. " + items.get(position).userEmail + "\n받은날짜. " + items.get(position).saveDate);

        TextView attachTextView = (TextView) convertView.findViewById(R.id.updateview8);
        setScaledTextSize(attachTextView, 17);
        // An image value that is null or empty counts as no attachment.
        attachTextView.setText(items.get(position).image == null || items.get(position).image.equals("") ? "사진첨부 ( X )" : "사진첨부 ( O )" );

        return convertView;
    }
}
