/*
 * Binds Q&A entries to qa_list_row rows, with a Q. prefix on the question and an A. prefix on the
 * answer. bindRow holds the shared inflation, text sizing and visibility steps, which
 * CategoryListAdapter reuses with its own data.
 */
package app.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.util.ArrayList;

/**
 * The question and the answer of the chosen entry, one row each entry.
 */
public class QaListAdapter extends BaseAdapter {
    public ArrayList<QaEntry> items;
    public LayoutInflater inflater;
    public int screenWidth = 480;
    public float density;

    public QaListAdapter(Context context, ArrayList<QaEntry> items, int screenWidth, float density) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        QaEntry entry = items.get(position);
        return bindRow(convertView, parent, "Q. " + entry.question, "A. " + entry.answer);
    }

    public View bindRow(View convertView, ViewGroup parent, String title, String text) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qa_list_row, parent, false);
        }
        TextView titleView = (TextView) convertView.findViewById(R.id.qa_title);
        TextView textView = (TextView) convertView.findViewById(R.id.qa_text);
        // Same scaling as the other lists: (size / density * 1.5) * width / 480.
        titleView.setTextSize((int) (17 / density * 1.5f) * screenWidth / 480);
        textView.setTextSize((int) (15 / density * 1.5f) * screenWidth / 480);
        titleView.setText(title);
        textView.setText(text);
        // Visibility is set on every bind, not only when hiding, because a recycled row may have
        // been hidden by an earlier empty text.
        textView.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
