/*
 * Success callback for a registration write from GeneralPutUserInfoActivity; it ignores the
 * returned document reference and only shows a short thank-you toast confirming the registration.
 */
package app.userinfo;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.welmefen.buildlaw.UserInfo.GeneralPutUserInfoActivity;

public class GeneralPutSuccessListener implements OnSuccessListener<DocumentReference>
{
    public final GeneralPutUserInfoActivity activity;

    public GeneralPutSuccessListener(GeneralPutUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DocumentReference documentReference) {
        Toast.makeText(activity, "감사합니다. 등록하였습니다.", Toast.LENGTH_SHORT).show();
    }
}
