/*
 * Failure callback for a Firestore task on the given MsgMainActivity: a short toast, then
 * putmessageButton is enabled, so that button must be in the activity's current layout or
 * findViewById returns null.
 */
package app.messaging;

import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.welmefen.buildlaw.Messaging.MsgMainActivity;
import com.welmefen.buildlaw.R;

/** The message could not be stored: says so and gives the send button back. */
public class SendFailureListener implements OnFailureListener {
    public final MsgMainActivity activity;

    public SendFailureListener(MsgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "건축정보를 전송하지 못하였습니다.", Toast.LENGTH_SHORT).show();
        Button button = activity.findViewById(R.id.putmessageButton);
        button.setEnabled(true);
    }
}
