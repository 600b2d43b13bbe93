/*
 * When an image upload finishes, stores the file's download URL in the activity, or an empty
 * string if there is none. It then calls submitMessage and resets the send button label.
 */
package app.message;

import android.widget.Button;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.UploadTask;
import com.welmefen.buildlaw.R;
import com.welmefen.buildlaw.RequestMessaging.MsgMainActivity;

public class UploadSuccessListener implements OnSuccessListener {
    public final MsgMainActivity activity;

    public UploadSuccessListener(MsgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object snapshot) {
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) snapshot;
        StorageMetadata metadata = taskSnapshot.metadata;
        String url = metadata.downloadUrl;
        // location is assigned before submitMessage runs, so anything that call reads from it is
        // already this upload's URL.
        activity.location = url != null ? url : "";
        activity.submitMessage();
        Button button = activity.findViewById(R.id.putmessageButton);
        button.setText("앱알림 전송");
    }
}
