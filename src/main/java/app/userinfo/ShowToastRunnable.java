/*
 * Runnable that shows a fixed message as a short toast, using the application context of the given
 * FindUserInfoActivity rather than the activity itself.
 */
package app.userinfo;

import android.widget.Toast;

import com.welmefen.buildlaw.UserInfo.FindUserInfoActivity;

public class ShowToastRunnable implements Runnable {
    public final FindUserInfoActivity activity;
    public final String message;

    public ShowToastRunnable(FindUserInfoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
