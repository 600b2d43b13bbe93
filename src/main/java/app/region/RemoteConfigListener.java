/*
 * Receives the result of a Remote Config fetch-and-activate. On success it pushes the current
 * config values into MainActivity's public fields, then may open the promo dialog.
 * activity.remoteConfig must already be set when the task completes, since onComplete reads it.
 */
package app.region;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welmefen.buildlaw.MainActivity;

/**
 * Runs when Remote Config's fetch-and-activate completes: copies the report buttons' titles and
 * links, the promo link and the notice link into MainActivity, and shows the promo dialog (0) when
 * a promo title is set.
 */
public class RemoteConfigListener implements OnCompleteListener<Boolean> {
    public MainActivity activity;

    public RemoteConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed fetch returns before any field is touched, so the activity keeps the values it
        // already had.
        if (!task.isSuccessful()) {
            return;
        }
        FirebaseRemoteConfig config = activity.remoteConfig;

        // Values are read whether or not the fetch activated anything new, because the task's
        // Boolean result is ignored. A key with no value gives an empty string.
        activity.brief1Title = config.getString("publicDocs_brief1_title");
        activity.brief1Url = config.getString("publicDocs_brief1_url");
        activity.brief2Title = config.getString("publicDocs_brief2_title");
        activity.brief2Url = config.getString("publicDocs_brief2_url");
        activity.brief3Title = config.getString("publicDocs_brief3_title");
        activity.brief3Url = config.getString("publicDocs_brief3_url");
        activity.brief4Title = config.getString("publicDocs_brief4_title");
        activity.brief4Url = config.getString("publicDocs_brief4_url");
        activity.brief5Title = config.getString("publicDocs_brief5_title");
        activity.brief5Url = config.getString("publicDocs_brief5_url");
        activity.brief6Title = config.getString("publicDocs_brief6_title");
        activity.brief6Url = config.getString("publicDocs_brief6_url");
        activity.promoUrl = config.getString("publicDocs_promo_url");
        activity.noticeUrl = config.getString("publicDocs_notice_url");

        // The promo title is only tested, not stored. The isFinishing check keeps the dialog from
        // being shown on an activity that is closing.
        if (!config.getString("publicDocs_promo_title").equals("") && !activity.isFinishing()) {
            activity.showDialog(0);
        }
    }
}
