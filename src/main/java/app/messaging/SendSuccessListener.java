/*
 * Success callback for a Firestore write on the given MsgMainActivity: a short toast, then
 * putmessageButton is enabled; together with SendFailureListener the button ends up enabled
 * whichever way the task ends.
 */
package app.messaging;

import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.welmefen.buildlaw.Messaging.MsgMainActivity;
import com.welmefen.buildlaw.R;

/** The message is stored: says so and gives the send button back. */
public class SendSuccessListener implements OnSuccessListener<DocumentReference> {
    public final MsgMainActivity activity;

    public SendSuccessListener(MsgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DocumentReference documentReference) {
        Toast.makeText(activity, "건축정보를 전송하였습니다.", Toast.LENGTH_SHORT).show();
        Button button = activity.findViewById(R.id.putmessageButton);
        button.setEnabled(true);
    }
}
