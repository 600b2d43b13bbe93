package app.message;

import android.widget.Button;

import c.c.d.i0.f0;

import com.welmefen.buildlaw.R;
import com.welmefen.buildlaw.RequestMessaging.MsgMainActivity;

public class UploadProgressListener implements c.c.d.i0.e_2 {
    public final MsgMainActivity activity;

    public UploadProgressListener(MsgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object snapshot) {
        f0.b_2 taskSnapshot = (f0.b_2) snapshot;
        // The product is computed in double and then truncated. A zero divisor gives Infinity or
        // NaN rather than an exception.
        int progress = (int) (taskSnapshot.b * 100.0 / taskSnapshot.this$0.n);
        Button button = activity.findViewById(R.id.putmessageButton);
        button.setText(progress + " % 전송됨");
    }
}
