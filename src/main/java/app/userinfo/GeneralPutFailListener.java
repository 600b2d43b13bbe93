/*
 * Failure callback for a registration write from GeneralPutUserInfoActivity; it ignores the
 * exception and only shows a short toast saying registration failed.
 */
package app.userinfo;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.welmefen.buildlaw.UserInfo.GeneralPutUserInfoActivity;

public class GeneralPutFailListener implements OnFailureListener {
    public final GeneralPutUserInfoActivity activity;

    public GeneralPutFailListener(GeneralPutUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "등록하지 못하였습니다.", Toast.LENGTH_SHORT).show();
    }
}
