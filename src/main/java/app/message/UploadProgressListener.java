/*
 * Shows upload progress on the send button as a whole percentage each time the upload reports
 * bytes sent.
 */
package app.message;

import android.widget.Button;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import com.welmefen.buildlaw.R;
import com.welmefen.buildlaw.RequestMessaging.MsgMainActivity;

public class UploadProgressListener implements OnProgressListener {
    public final MsgMainActivity activity;

    public UploadProgressListener(MsgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Object snapshot) {
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) snapshot;
        // Multiplying by 100.0 makes the division floating point before truncation; for example,
        // 512 of 2048 bytes gives 25. Integer division would show 0 until the upload finished.
        int progress = (int) (taskSnapshot.bytesTransferred * 100.0 / taskSnapshot.task.totalByteCount);
        Button button = activity.findViewById(R.id.putmessageButton);
        button.setText(progress + " % 전송됨");
    }
}
