/*
 * Upload pause callback that only prints a line to standard output. The cast throws
 * ClassCastException if the argument is not an upload snapshot.
 */
package app.message;

import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.UploadTask;
import com.welmefen.buildlaw.RequestMessaging.MsgMainActivity;

public class UploadPauseListener implements OnPausedListener {
    public UploadPauseListener(MsgMainActivity activity) {
        // The activity is not used
    }

    @Override
    public void onPaused(Object snapshot) {
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) snapshot;
        System.out.println("Upload is paused");
    }
}
