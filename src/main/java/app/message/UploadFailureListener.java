/*
 * Reacts to a failed image upload by showing a toast and enabling the send button again, so it can
 * be pressed again.
 */
package app.message;

import android.widget.Button;

import com.google.android.gms.tasks.OnFailureListener;
import com.welmefen.buildlaw.R;
import com.welmefen.buildlaw.RequestMessaging.MsgMainActivity;

public class UploadFailureListener implements OnFailureListener {
    public final MsgMainActivity activity;

    public UploadFailureListener(MsgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        activity.toaster.showMessage("이미지를 업로드를 하지 못하였습니다.", activity.screenWidth);
        Button button = activity.findViewById(R.id.putmessageButton);
        button.setEnabled(true);
    }
}
