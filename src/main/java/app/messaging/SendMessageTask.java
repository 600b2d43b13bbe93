/*
 * Builds a JSON body with a data object and a topic target, passes it to activity.sendNotification
 * on the background thread, and logs the returned message_id once back on the main thread. Error
 * toasts go through ActivityHelper using the activity's screenWidth.
 */
package app.messaging;

import android.os.AsyncTask;
import android.util.Log;

import app.region.ActivityHelper;

import com.welmefen.buildlaw.Messaging.MsgMainActivity;
import com.welmefen.buildlaw.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one building-information message to the topic that MsgMainActivity subscribes to, as an
 * FCM data message.
 */
public class SendMessageTask extends AsyncTask<String, Void, String> {
    public final MsgMainActivity activity;
    public final String title;
    public final String message;
    public final String image;
    public final String phone;

    public SendMessageTask(MsgMainActivity activity, String title, String message, String image, String phone) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.image = image;
        this.phone = phone;
    }

    @Override
    public String doInBackground(String... params) {
        String result = null;
        try {
            JSONObject json = new JSONObject();
            JSONObject dataJson = new JSONObject();

            // The data object carries title, message, image, phone and the activity's user_email,
            // all read when the task runs rather than when it was created.
            dataJson.put("title", title);
            dataJson.put("message", message);
            dataJson.put("image", image);
            dataJson.put("useremail", activity.user_email);
            dataJson.put("phone", phone);

            json.put("data", dataJson);
            // The topic is "/topics/" followed by the default_notification_channel_name string
            // resource.
            json.put("to", "/topics/" + activity.getString(R.string.default_notification_channel_name));

            result = activity.sendNotification(json.toString());
            Log.d("MsgMainActivity", "Result: " + result);
        } catch (Exception e) {
            showError();
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        // A null result, from a failure in doInBackground, shows nothing more here; a reply
        // without message_id throws JSONException and shows the error toast.
        if (result != null) {
            try {
                String messageId = new JSONObject(result).getString("message_id");
                Log.d("MsgMainActivity", "Message ID: " + messageId);
            } catch (JSONException e) {
                e.printStackTrace();
                showError();
            }
        }
    }

    private void showError() {
        new ActivityHelper(activity).showToast("오류가 발생하였습니다.", activity.screenWidth);
    }
}
