/*
 * Robolectric tests of the messaging screens and of the service that receives pushed messages.
 * AsyncTask work runs inline and each click is followed by idling the main looper, so stores,
 * sends and toasts are finished by the time a helper returns. signIn answers the sign-in request
 * the screen starts on creation; deliver feeds a built RemoteMessage straight to the service and
 * returns the newest posted notification, and the manage-screen tests then read back what delivery
 * stored. The send screen's input checks are tested in order, each failure shown by its toast.
 */
package com.welmefen.buildlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welmefen.buildlaw.Messaging.MsgMainActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.welmefen.buildlaw.RequestMessaging.MsgManageActivity;
import com.welmefen.buildlaw.RequestMessaging.MyFirebaseMessagingService;
import com.welmefen.buildlaw.RequestMessaging.MyJobService;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Messaging.MsgMainActivity: sign-in, topic subscription, input checks and the send. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    @Before
    public void runTasksInline() {
        // AsyncTask background work runs on the calling thread, so results exist as soon as the
        // click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the screen as the main menu does and answers its sign-in as the host: accept or cancel. */
    static <T extends Activity> T signIn(Class<T> screen, boolean accept) {
        // The screen starts its sign-in request for a result during setup; the next line takes it
        // from the queue.
        T activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // On accept the request intent itself comes back as the data; on cancel no data. Idling
        // lets the screen handle the result.
        shadowOf(activity).receiveResult(request, accept ? Activity.RESULT_OK : Activity.RESULT_CANCELED, accept ? request : null);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Returns the latest toast even if this click made none, so each check expects a message
        // the step before did not show.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signInShowsTheAccountAndCancelClosesTheScreen() {
        MsgMainActivity activity = signIn(MsgMainActivity.class, true);
        assertEquals("Local User", ((TextView) activity.findViewById(R.id.msg_title)).getText().toString());

        MsgMainActivity cancelled = signIn(MsgMainActivity.class, false);
        assertEquals("사용자 인증을 취소하였습니다.", ShadowToast.getTextOfLatestToast());
        // A cancelled sign-in toasts and finishes the screen.
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void credentialsPrintWithoutThePassword() {
        // toString must leave the password out.
        assertFalse(new app.auth.AuthCredentials("local.user", "secret").toString().contains("secret"));
    }

    @Test
    public void subscribeAndUnsubscribeTheTopic() {
        MsgMainActivity activity = signIn(MsgMainActivity.class, true);
        assertEquals("앱알림 수신이 설정되었습니다.", click(activity, R.id.subscribeButton));
        // The topic is buildinfo; both buttons toast and change its subscription in
        // FirebaseMessaging.
        assertTrue(FirebaseMessaging.getInstance().topicsSubscriberTask.getResult().isSubscribed("buildinfo"));
        assertEquals("앱알림 수신이 해제되었습니다.", click(activity, R.id.unsubscribeButton));
        assertFalse(FirebaseMessaging.getInstance().topicsSubscriberTask.getResult().isSubscribed("buildinfo"));
    }

    @Test
    public void sendChecksInOrderThenStoresAndSends() {
        // Built without signIn, so no account exists; text is filled so only the sign-in check can
        // fail, showing it runs before the input checks.
        MsgMainActivity anonymous = Robolectric.buildActivity(MsgMainActivity.class, new Intent()).setup().get();
        ((EditText) anonymous.findViewById(R.id.msg_desc)).setText("본문");
        assertEquals("사용자 인증이 되어 있지 않습니다.", click(anonymous, R.id.putmessageButton));

        MsgMainActivity activity = signIn(MsgMainActivity.class, true);
        assertEquals("전송할 건축정보를 입력하세요.", click(activity, R.id.putmessageButton));
        EditText desc = activity.findViewById(R.id.msg_desc);
        // A message under 20 characters fails the length check.
        desc.setText("열아홉 글자의 짧은 메세지입니다.");
        assertEquals("메세지를 20자 이상 입력하세요.", click(activity, R.id.putmessageButton));

        String text = "주차장 설치기준이 개정되어 다음달부터 시행됩니다.";
        desc.setText(text);
        ((EditText) activity.findViewById(R.id.msg_contect_number)).setText("010-1234-5678");
        // After a successful send the button is enabled again.
        assertEquals("건축정보를 전송하였습니다.", click(activity, R.id.putmessageButton));
        assertTrue(((Button) activity.findViewById(R.id.putmessageButton)).isEnabled());

        // The stored document is found by its message text in the buildinfo topic's collection.
        QuerySnapshot stored = (QuerySnapshot) FirebaseFirestore.getInstance().collection("Message/Topics/buildinfo")
                .whereEqualTo("message", text).get().getResult();
        Map<String, Object> doc = stored.iterator().next().getData();
        // user_email comes from the signed-in account and msg_category from the screen, since the
        // test sets neither.
        assertEquals("local.user@example.com", doc.get("user_email"));
        assertEquals("건축법규", doc.get("msg_category"));
        assertEquals("010-1234-5678", doc.get("phone_number"));
        // The send logs the returned message id under the screen's tag.
        assertTrue(ShadowLog.getLogsForTag("MsgMainActivity").stream().anyMatch(l -> l.msg.startsWith("Message ID: ")));
    }

    @Test
    public void manageButtonOpensTheMessageList() {
        MsgMainActivity activity = signIn(MsgMainActivity.class, true);
        activity.findViewById(R.id.messageManageButton).performClick();
        assertEquals(MsgManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The host's part: FCM hands a message to the app's service. */
    static Notification deliver(String... keysAndValues) {
        // The bundle carries the topic as from plus the given key and value pairs; an odd argument
        // count throws on the missing value, and if nothing is posted the final get throws.
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/buildinfo");
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        // onMessageReceived is called directly on a created service, as FCM would on arrival.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        java.util.List<Notification> posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
        return posted.get(posted.size() - 1);
    }

    static String target(android.app.PendingIntent intent) {
        return shadowOf(intent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void dataMessageIsStoredNotifiedAndSchedulesTheJob() {
        // A data message; the sender email becomes the sub text, and the detail action opens
        // MsgManageActivity.
        Notification n = deliver("title", "Local User", "message", "【시공】 거푸집 해체 시기 문의드립니다.", "image", "", "useremail", "a@example.com", "phone", "010-1111-2222");
        assertEquals("발송 : a@example.com", n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals("상세보기", n.actions[0].title.toString());
        assertEquals(MsgManageActivity.class.getName(), target(n.actions[0].actionIntent));
        // Delivery also starts MyJobService.
        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());

        MsgManageActivity list = Robolectric.buildActivity(MsgManageActivity.class, new Intent()).setup().get();
        // Opening the manage screen finds the one stored message and toasts the count.
        assertEquals("1 항목이 검색되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) list.findViewById(R.id.list1)).getAdapter().getCount());
    }

    @Test
    public void notificationMessageOpensTheRequestScreenAndStoresNothing() {
        // Only gcm.notification title and body; the tap opens the RequestMessaging screen, which
        // shares its simple name with the Messaging one.
        Notification n = deliver("gcm.notification.title", "건축의뢰", "gcm.notification.body", "새 의뢰가 있습니다.");
        assertEquals("건축의뢰", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(com.welmefen.buildlaw.RequestMessaging.MsgMainActivity.class.getName(), target(n.contentIntent));
        Robolectric.buildActivity(MsgManageActivity.class, new Intent()).setup();
        // Nothing was stored, so the manage screen toasts that there is no data.
        assertEquals("자료가 없습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageListsNewestFirstDialsDeletesOneAndAll() {
        deliver("title", "첫째", "message", "먼저 받은 메세지", "phone", "010-1111-1111");
        deliver("title", "둘째", "message", "나중에 받은 메세지", "phone", "010-2222-2222");
        // Rows are newest first, so row 0 is the second delivery.
        MsgManageActivity activity = Robolectric.buildActivity(MsgManageActivity.class, new Intent()).setup().get();
        ListView list = activity.findViewById(R.id.list1);
        assertEquals("2 항목이 검색되었습니다.", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 0, 0);
        // Taken once; the second item click below reuses it, which the delete relies on.
        android.view.View dialog = activity.detailView;
        dialog.findViewById(R.id.phone_button).performClick();
        assertEquals("tel:010-2222-2222", shadowOf(activity).getNextStartedActivity().getData().toString());
        list.performItemClick(null, 0, 0);
        // Reopening row 0 and deleting removes one message.
        dialog.findViewById(R.id.delete_button).performClick();
        assertEquals(1, list.getAdapter().getCount());

        // A new screen shows the deletion was stored: one row left, the first delivery.
        MsgManageActivity again = Robolectric.buildActivity(MsgManageActivity.class, new Intent()).setup().get();
        assertEquals(1, ((ListView) again.findViewById(R.id.list1)).getAdapter().getCount());
        TextView row = (TextView) ((ListView) again.findViewById(R.id.list1)).getAdapter().getView(0, null, null).findViewById(R.id.updateview1);
        assertEquals("첫째", row.getText().toString());
        // list_update_btn2 deletes all, so a fresh screen finds no data.
        again.findViewById(R.id.list_update_btn2).performClick();
        Robolectric.buildActivity(MsgManageActivity.class, new Intent()).setup();
        assertEquals("자료가 없습니다.", ShadowToast.getTextOfLatestToast());
    }
}
