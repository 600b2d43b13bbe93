/*
 * Handles the result of a query for registered companies and deletes what it found. A failed query
 * shows a failure toast and an empty result a not-a-registered-company toast; otherwise every
 * matching document is deleted from the users collection by its id. Each deletion reports its own
 * success or failure toast on the main thread.
 */
package app.userinfo;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.welmefen.buildlaw.UserInfo.PutUserInfoActivity;

public class PutUserDeleter implements OnCompleteListener<QuerySnapshot>
{
    public final PutUserInfoActivity activity;

    public PutUserDeleter(PutUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if(!task.isSuccessful()) {
            Toast.makeText(activity, "삭제되지 않았습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        // getResult is read only after the success check, since on a failed task it throws instead
        // of returning.
        if(task.getResult().isEmpty()) {
            Toast.makeText(activity, "등록된 업체가 아닙니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        // One deletion per matched document, none awaited, so three matches give three separate
        // deletions and three toasts.
        for(QueryDocumentSnapshot doc : task.getResult()) {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            Task<Void> deletion = db.collection("users").document(doc.getId()).delete();
            deletion.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Toast.makeText(activity, "삭제하였습니다.", Toast.LENGTH_SHORT).show();
                }
            });
            deletion.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(activity, "삭제되지 않았습니다.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
