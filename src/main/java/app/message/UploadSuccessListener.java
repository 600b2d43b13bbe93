package app.message;

import android.widget.Button;

import c.c.d.i0.f0;

import com.google.android.gms.tasks.OnSuccessListener;
import com.welmefen.buildlaw.R;
import com.welmefen.buildlaw.RequestMessaging.MsgMainActivity;

public class UploadSuccessListener implements OnSuccessListener {
    public final MsgMainActivity activity;

    public UploadSuccessListener(MsgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object snapshot) {
        f0.b_2 taskSnapshot = (f0.b_2) snapshot;
        c.c.d.i0.g_2 downloadUrl = taskSnapshot.c;
        String url = downloadUrl.a;
        // A null URL is stored as "", so location is never null.
        activity.location = url != null ? url : "";
        // location is set before submitMessage runs. The button text is restored afterwards.
        activity.submitMessage();
        Button button = activity.findViewById(R.id.putmessageButton);
        button.setText("앱알림 전송");
    }
}
