/*
 * Handles a tap in the building-information report list. It starts BriefDocument with the chosen
 * report's title and link as extras, then reports the choice through the activity's
 * logSelectContent.
 */
package app.region;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmefen.buildlaw.BriefDocument;
import com.welmefen.buildlaw.MainActivity;
import com.welmefen.buildlaw.R;

/**
 * Opens the building-information report chosen in dialog 18's list (R.array.report_plan) in
 * BriefDocument; its link stands at the same position of R.array.report_plan_url.
 */
public class BuildingInfoItemClickListener implements AdapterView.OnItemClickListener {
    public MainActivity activity;

    public BuildingInfoItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(activity, BriefDocument.class);
        // The same position indexes both string arrays, so report_plan and report_plan_url must
        // keep the same order and length; a shorter url array throws on the last rows.
        intent.putExtra("buildinginfo_report_title", activity.getResources().getStringArray(R.array.report_plan)[position]);
        intent.putExtra("buildinginfo_report_url", activity.getResources().getStringArray(R.array.report_plan_url)[position]);
        activity.startActivity(intent);
        activity.logSelectContent("BuildingInfo", "건축정보 보고서");
    }
}
