package app.region;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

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
        if (!task.isSuccessful()) {
            return;
        }
        c.c.d.h0.j config = activity.remoteConfig;

        activity.brief1Title = config.b("publicDocs_brief1_title");
        activity.brief1Url = config.b("publicDocs_brief1_url");
        activity.brief2Title = config.b("publicDocs_brief2_title");
        activity.brief2Url = config.b("publicDocs_brief2_url");
        activity.brief3Title = config.b("publicDocs_brief3_title");
        activity.brief3Url = config.b("publicDocs_brief3_url");
        activity.brief4Title = config.b("publicDocs_brief4_title");
        activity.brief4Url = config.b("publicDocs_brief4_url");
        activity.brief5Title = config.b("publicDocs_brief5_title");
        activity.brief5Url = config.b("publicDocs_brief5_url");
        activity.brief6Title = config.b("publicDocs_brief6_title");
        activity.brief6Url = config.b("publicDocs_brief6_url");
        activity.promoUrl = config.b("publicDocs_promo_url");
        activity.noticeUrl = config.b("publicDocs_notice_url");

        if (!config.b("publicDocs_promo_title").equals("") && !activity.isFinishing()) {
            activity.showDialog(0);
        }
    }
}
