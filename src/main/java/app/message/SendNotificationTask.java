/*
 * Sends a notification request off the main thread. doInBackground packs the title, message,
 * image, phone and the activity's user email into a data object and addresses it to a topic named
 * by a string resource. It then hands the JSON text to the activity's sendFcmMessage.
 * onPostExecute reads a message id from the reply. Errors in either step show a toast through the
 * activity's toaster.
 */
package app.message;

import android.os.AsyncTask;
import android.util.Log;

import com.welmefen.buildlaw.R;
import com.welmefen.buildlaw.RequestMessaging.MsgMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SendNotificationTask extends AsyncTask<String, Void, String> {
    public final MsgMainActivity activity;
    public final String title;
    public final String message;
    public final String image;
    public final String phone;

    public SendNotificationTask(MsgMainActivity activity, String title, String message, String image, String phone) {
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

            dataJson.put("title", title);
            dataJson.put("message", message);
            dataJson.put("image", image);
            dataJson.put("useremail", activity.userEmail);
            dataJson.put("phone", phone);

            json.put("data", dataJson);
            // The topic name comes from the channel-name string resource. For example, a name
            // "jobs" gives "/topics/jobs".
            json.put("to", "/topics/" + activity.getString(R.string.job_notification_channel_name));

            result = activity.sendFcmMessage(json.toString());
            Log.d("MsgMainActivity", "Result: " + result);
        } catch (Exception e) {
            activity.toaster.showMessage("오류가 발생하였습니다.", activity.screenWidth);
            e.printStackTrace();
            // A null result makes onPostExecute do nothing, since the error has already been
            // reported here.
            result = null;
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        if (result != null) {
            try {
                JSONObject resultJson = new JSONObject(result);
                // getString throws JSONException when the reply lacks "message_id" or is not a
                // JSON object. That leads to the same error toast as a failed send.
                String messageId = resultJson.getString("message_id");
                Log.d("MsgMainActivity", "Message ID: " + messageId);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.toaster.showMessage("오류가 발생하였습니다.", activity.screenWidth);
                Log.d("MsgMainActivity", "Message Failed, Unknown error occurred.");
            }
        }
    }
}
