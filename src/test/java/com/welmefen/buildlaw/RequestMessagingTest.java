/*
 * Tests MsgMainActivity sending a building request, with and without a photo. request signs in
 * through MessagingTest.signIn and types the message. The test presses send with
 * MessagingTest.click, then checks the returned text, the Firestore document that stored finds by
 * message text, the log, and the button's state. pickPhoto answers the photo picker's
 * activity-for-result with a chosen Uri. runTasksInline must run before each test so that
 * background work finishes within the click.
 */
package com.welmefen.buildlaw;

import static com.welmefen.buildlaw.MessagingTest.click;
import static com.welmefen.buildlaw.MessagingTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.welmefen.buildlaw.RequestMessaging.MsgMainActivity;
import com.welmefen.buildlaw.UserInfo.PutUserInfoActivity;
import java.io.ByteArrayInputStream;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** RequestMessaging.MsgMainActivity: a building request sent with and without a photo. */
@RunWith(RobolectricTestRunner.class)
public class RequestMessagingTest {
    @Before
    public void runTasksInline() {
        // Runnable::run makes AsyncTask background work run on the calling thread, so its results
        // exist as soon as the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static MsgMainActivity request(String text) {
        MsgMainActivity activity = signIn(MsgMainActivity.class, true);
        ((EditText) activity.findViewById(R.id.msg_desc)).setText(text);
        return activity;
    }

    /**
     * getResult is read without waiting, which relies on the query task already being complete.
     * iterator().next() throws when no document matches, so a request that was never stored fails
     * the test. Only the first match is used, so each test uses a distinct message text.
     */
    static Map<String, Object> stored(String text) {
        QuerySnapshot found = (QuerySnapshot) FirebaseFirestore.getInstance().collection("Message/Topics/buildrequest")
                .whereEqualTo("message", text).get().getResult();
        return found.iterator().next().getData();
    }

    static void pickPhoto(Activity activity, Uri photo) {
        activity.findViewById(R.id.photo_btn).performClick();
        // The photo button starts an activity for result. receiveResult returns RESULT_OK with the
        // photo Uri as data to the activity's result handler, as if the user had picked it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void requestWithoutPhotoIsStoredAndSent() {
        String text = "단독주택 신축 설계를 의뢰합니다. 대지 200제곱미터입니다.";
        MsgMainActivity activity = request(text);
        // Compares the string that click returns with the expected success text.
        assertEquals("건축의뢰를 전송하였습니다.", click(activity, R.id.putmessageButton));
        assertEquals("local.user@example.com", stored(text).get("user_email"));
        // Passes if any log line under the MsgMainActivity tag starts with "Message ID: ".
        assertTrue(ShadowLog.getLogsForTag("MsgMainActivity").stream().anyMatch(l -> l.msg.startsWith("Message ID: ")));
        activity.findViewById(R.id.put_user_btn).performClick();
        assertEquals(PutUserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoIsUploadedThenTheRequestCarriesItsLink() {
        String text = "사진의 균열 보수 공사를 의뢰합니다. 견적 부탁드립니다.";
        MsgMainActivity activity = request(text);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Registers a 300 KiB zero-filled stream (300 × 1024 = 307200 bytes) so that the content
        // resolver can open this Uri.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[300 * 1024]));
        pickPhoto(activity, photo);
        click(activity, R.id.putmessageButton);
        Button button = activity.findViewById(R.id.putmessageButton);
        assertEquals("앱알림 전송", button.getText().toString());
        assertTrue(button.isEnabled());
        // location is read directly from the activity's field; the same value must be stored in
        // the request's document.
        assertTrue(activity.location.startsWith("https://firebasestorage.googleapis.com/v0/b/"));
        assertEquals(activity.location, stored(text).get("location"));
    }

    @Test
    public void unreadablePhotoReportsTheFailureAndGivesTheButtonBack() {
        MsgMainActivity activity = request("읽을 수 없는 사진과 함께 보내는 의뢰 내용입니다.");
        // This Uri has no registered stream, so opening it fails. The test expects the
        // upload-failure text, and the send button must be enabled again afterwards.
        pickPhoto(activity, Uri.parse("content://media/external/images/media/404"));
        assertEquals("이미지를 업로드를 하지 못하였습니다.", click(activity, R.id.putmessageButton));
        assertTrue(((Button) activity.findViewById(R.id.putmessageButton)).isEnabled());
    }
}
