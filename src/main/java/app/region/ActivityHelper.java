/*
 * Wraps an Activity to show short toasts. Each call posts the toast through runOnUiThread, so it
 * may be called from a background thread, and showMessage forwards straight to showToast.
 */
package app.region;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows short messages for an activity. Safe to call from a worker thread: the toast is posted to
 * the activity's UI thread. showToast and showMessage are the same call under the two names the
 * screens use.
 */
public class ActivityHelper {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void showToast(final String message, int screenWidth) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showMessage(String message, int screenWidth) {
        showToast(message, screenWidth);
    }
}
