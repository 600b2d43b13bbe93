package com.welmefen.buildlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welmefen.buildlaw.Messaging.MsgMainActivity;
import com.welmefen.buildlaw.RequestMessaging.MsgManageActivity;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Messaging.MsgMainActivity: sign-in, topic subscription, input checks and the send. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the screen as the main menu does and answers its sign-in as the host: accept or cancel. */
    static <T extends Activity> T signIn(Class<T> screen, boolean accept) {
        T activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, accept ? Activity.RESULT_OK : Activity.RESULT_CANCELED, accept ? request : null);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signInShowsTheAccountAndCancelClosesTheScreen() {
        MsgMainActivity activity = signIn(MsgMainActivity.class, true);
        assertEquals("Local User", ((TextView) activity.findViewById(R.id.msg_title)).getText().toString());

        MsgMainActivity cancelled = signIn(MsgMainActivity.class, false);
        assertEquals("사용자 인증을 취소하였습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void subscribeAndUnsubscribeTheTopic() {
        MsgMainActivity activity = signIn(MsgMainActivity.class, true);
        assertEquals("앱알림 수신이 설정되었습니다.", click(activity, R.id.subscribeButton));
        assertTrue(FirebaseMessaging.c().h.m().isSubscribed("buildinfo"));
        assertEquals("앱알림 수신이 해제되었습니다.", click(activity, R.id.unsubscribeButton));
        assertFalse(FirebaseMessaging.c().h.m().isSubscribed("buildinfo"));
    }

    @Test
    public void sendChecksInOrderThenStoresAndSends() {
        MsgMainActivity anonymous = Robolectric.buildActivity(MsgMainActivity.class, new Intent()).setup().get();
        ((EditText) anonymous.findViewById(R.id.msg_desc)).setText("본문");
        assertEquals("사용자 인증이 되어 있지 않습니다.", click(anonymous, R.id.putmessageButton));

        MsgMainActivity activity = signIn(MsgMainActivity.class, true);
        assertEquals("전송할 건축정보를 입력하세요.", click(activity, R.id.putmessageButton));
        EditText desc = activity.findViewById(R.id.msg_desc);
        desc.setText("열아홉 글자의 짧은 메세지입니다.");
        assertEquals("메세지를 20자 이상 입력하세요.", click(activity, R.id.putmessageButton));

        String text = "주차장 설치기준이 개정되어 다음달부터 시행됩니다.";
        desc.setText(text);
        ((EditText) activity.findViewById(R.id.msg_contect_number)).setText("010-1234-5678");
        assertEquals("건축정보를 전송하였습니다.", click(activity, R.id.putmessageButton));
        assertTrue(((Button) activity.findViewById(R.id.putmessageButton)).isEnabled());

        QuerySnapshot stored = (QuerySnapshot) FirebaseFirestore.getInstance().collection("Message/Topics/buildinfo")
                .d("message", text).a().getResult();
        Map<String, Object> doc = stored.iterator().next().a();
        assertEquals("local.user@example.com", doc.get("user_email"));
        assertEquals("건축법규", doc.get("msg_category"));
        assertEquals("010-1234-5678", doc.get("phone_number"));
        assertTrue(ShadowLog.getLogsForTag("MsgMainActivity").stream().anyMatch(l -> l.msg.startsWith("Message ID: ")));
    }

    @Test
    public void manageButtonOpensTheMessageList() {
        MsgMainActivity activity = signIn(MsgMainActivity.class, true);
        activity.findViewById(R.id.messageManageButton).performClick();
        assertEquals(MsgManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
