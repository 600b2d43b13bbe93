/*
 * Reuses QaListAdapter's row binding for a list of titles. The parent gets an empty entry list
 * that it never reads, and getCount follows titles instead. Each row passes an empty text, so
 * bindRow hides the answer line.
 */
package app.qa;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The question titles of the chosen category, one row each.
 */
public class CategoryListAdapter extends QaListAdapter {
    public ArrayList<QaTitleItem> titles;

    public CategoryListAdapter(Context context, ArrayList<QaTitleItem> titles, int screenWidth, float density) {
        super(context, new ArrayList<QaEntry>(), screenWidth, density);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(convertView, parent, "Q. " + titles.get(position).title, "");
    }
}
