/*
 * Binds a list of ApartmentInfo records to list rows. getView reuses or inflates a row, sets the
 * title from name and style, then clears a detail TextView and rebuilds it one line at a time
 * through addLabeledText. Each detail line is a label followed by its value drawn in yellow. Row
 * ids are the positions themselves.
 */
package app.apartment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import app.util.TextUtil;

import java.util.ArrayList;

public class ApartmentAdapter extends BaseAdapter {
    public ArrayList<ApartmentInfo> items;
    public LayoutInflater inflater;

    public ApartmentAdapter(Context context, ArrayList<ApartmentInfo> list, int baseTextWidth, float density){
        items = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends one label-and-value line to the row's detail view. The yellow span starts right
     * after the label, so the label keeps its normal colour and only the value is coloured. The
     * span ends at the offset from TextUtil.combinedLength. For example, the label "세대수 : " is 6
     * characters long, so the colour starts at offset 6.
     */
    public void addLabeledText(View view, String label, final String text){
        TextView updateTextView = (TextView) view.findViewById(R.id.updateview3);
        String detail_text = TextUtil.concat(label, text, "\n");

        SpannableString sString = new SpannableString(detail_text);
        sString.setSpan(new ForegroundColorSpan(Color.YELLOW), label.length(), TextUtil.combinedLength(label, text), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        updateTextView.append(sString);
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
        if(convertView == null)
            convertView = inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);

        TextView titleTextView = (TextView) convertView.findViewById(R.id.updateview1);
        titleTextView.setText(items.get(position).name + " " + items.get(position).style + "형");

        TextView updateTextView = (TextView) convertView.findViewById(R.id.updateview3);
        // A recycled row still holds the previous item's lines, and addLabeledText only appends,
        // so the view must be emptied first.
        updateTextView.setText("");

        addLabeledText(convertView, "공급유형 : ", items.get(position).supplyType);
        addLabeledText(convertView, "세대수 : ", items.get(position).householdCount);
        // Area values get the ㎡ unit attached before they are labelled.
        addLabeledText(convertView, "전용면적 : ", TextUtil.appendAll(new StringBuilder(), items.get(position).exclusiveArea, "㎡"));
        addLabeledText(convertView, "공용면적 : ", TextUtil.appendAll(new StringBuilder(), items.get(position).commonArea, "㎡"));
        addLabeledText(convertView, "준공일자 : ", items.get(position).completionDate);
        addLabeledText(convertView, "주소 : ", items.get(position).address);

        return convertView;
    }
}
