/*
 * Feeds a list view with one row per ConstructInfo in the shared items list. getView inflates a
 * row only when no recycled view is given, writes the name into one text view, clears the second,
 * then calls appendDetail six times so the second view holds one labelled line per field with each
 * value drawn in yellow. getCount follows the list size, getItem always returns null, and item ids
 * are the row positions.
 */
package app.construct;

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

/*
 * Binds construction info items to list rows
 */
public class ConstructAdapter extends BaseAdapter {
    public ArrayList<ConstructInfo> items;
    public LayoutInflater inflater;

    public ConstructAdapter(Context context, ArrayList<ConstructInfo> data, int screenWidth, float density) {
        items = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends rather than replaces, so the caller must clear the view before the first call for a
     * row. The yellow span starts right after the label and ends at the offset
     * TextUtil.combinedLength gives for label and content, so the label keeps its normal color.
     */
    public void appendDetail(View view, String label, String content) {
        TextView detailView = view.findViewById(R.id.updateview3);
        SpannableString span = new SpannableString(TextUtil.concat(label, content, "\n"));
        span.setSpan(new ForegroundColorSpan(Color.YELLOW), label.length(), TextUtil.combinedLength(label, content), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        detailView.append(span);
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
        // A recycled row is reused as is; only a missing view is inflated, without attaching it to
        // the parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
        }

        ((TextView) convertView.findViewById(R.id.updateview1)).setText(items.get(position).name);
        ((TextView) convertView.findViewById(R.id.updateview3)).setText("");
        // The clear just above is required because appendDetail appends; a recycled row would
        // otherwise keep the previous row's six lines under the new ones.
        appendDetail(convertView, "공사업체 : ", items.get(position).company);
        appendDetail(convertView, "현장감독 : ", items.get(position).supervisor);
        appendDetail(convertView, "공사소재지 : ", items.get(position).location);
        appendDetail(convertView, "공사시작일 : ", items.get(position).startDate);
        appendDetail(convertView, "공사종료일 : ", items.get(position).endDate);
        appendDetail(convertView, "공사감독자 : ", items.get(position).inspector);

        return convertView;
    }
}
