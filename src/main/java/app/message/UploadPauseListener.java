package app.message;

import c.c.d.i0.f0;

import com.welmefen.buildlaw.RequestMessaging.MsgMainActivity;

public class UploadPauseListener implements c.c.d.i0.d_2 {
    public UploadPauseListener(MsgMainActivity activity) {
        // The activity is not used
    }

    @Override
    public void a(Object snapshot) {
        // The cast throws ClassCastException for any other snapshot type. The snapshot is not
        // otherwise used.
        f0.b_2 taskSnapshot = (f0.b_2) snapshot;
        System.out.println("Upload is paused");
    }
}
