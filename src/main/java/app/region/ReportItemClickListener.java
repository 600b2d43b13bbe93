/*
 * Turns a tap on a list row into opening a web link: the row's position picks a string from a
 * resource array, and the held activity opens it.
 */
package app.region;

import android.view.View;
import android.widget.AdapterView;

import com.welmefen.buildlaw.MainActivity;
import com.welmefen.buildlaw.R;

/**
 * Opens the public-building cost report chosen in dialog 18's list (R.array.public_building);
 * its link stands at the same position of R.array.public_building_url.
 */
public class ReportItemClickListener implements AdapterView.OnItemClickListener {
    public MainActivity activity;

    public ReportItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        String[] urls = activity.getResources().getStringArray(R.array.public_building_url);
        // A position past the end of the link array throws ArrayIndexOutOfBoundsException here, so
        // the two arrays must keep the same length.
        activity.openUrl(urls[position]);
    }
}
