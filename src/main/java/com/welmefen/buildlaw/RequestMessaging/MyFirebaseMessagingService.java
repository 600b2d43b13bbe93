/*
 * Handles incoming Firebase Cloud Messaging pushes. A non-empty data payload first schedules
 * MyJobService through the job dispatcher. A notification with a non-empty title is then shown as
 * a system notification that opens MsgMainActivity, and the method returns without storing it.
 * Otherwise the data payload is stored as a row in message_table and shown as a notification whose
 * "상세보기" action opens MsgManageActivity, which lists those rows.
 */
package com.welmefen.buildlaw.RequestMessaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.util.TextUtil;

import app.message.MessageDbHelper;

import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.ValidationEnforcer;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welmefen.buildlaw.R;

import java.util.Calendar;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	private static final String TAG = "MyFirebaseMsgService";

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {

		// Logs the sender read from the message bundle's "from" key.
		Log.d(TAG, TextUtil.newBuilder("From: ").append(remoteMessage.bundle.getString("from")).toString());

		if (remoteMessage.getData().size() > 0) {

			Log.d(TAG, TextUtil.newBuilder("Message data payload: ").append(remoteMessage.getData()).toString());

			/* Schedule MyJobService under the tag "my-job-tag" */

			GooglePlayDriver driver = new GooglePlayDriver(this);

			ValidationEnforcer jobValidator = new ValidationEnforcer(driver.validator);

			Job.Builder jobBuilder = new Job.Builder(jobValidator);

			// Names MyJobService as the class the job runs, under a fixed tag.
			jobBuilder.serviceClassName = MyJobService.class.getName();

			jobBuilder.tag = "my-job-tag";

			driver.schedule(jobBuilder.build());

		}

		RemoteMessage.Notification notification = remoteMessage.getNotification();

		if (notification != null) {
			Log.d(TAG, TextUtil.newBuilder("Message Notification Body: ").append(remoteMessage.getNotification().body).toString());
			// A title that is null or empty falls through to the data-payload path below, so such
			// a message is stored rather than shown here.
			if (remoteMessage.getNotification().title != null && !remoteMessage.getNotification().title.equals("")) {
				String notifyTitle = remoteMessage.getNotification().title;
				String notifyMessage = remoteMessage.getNotification().body;
				Intent intent = new Intent(this, MsgMainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// FLAG_ONE_SHOT lets this pending intent fire only once.
				PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
				String channelId = getString(R.string.job_notification_channel_id);
				Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
				bigTextStyle.bigText(notifyMessage);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
				notificationBuilder.mNotification.icon = R.drawable.buildlaw;
				notificationBuilder.setStyle(bigTextStyle);
				notificationBuilder.setContentTitle(notifyTitle);
				notificationBuilder.setContentText(notifyMessage);
				notificationBuilder.setAutoCancel(true);
				notificationBuilder.setSound(defaultSoundUri);
				notificationBuilder.mContentIntent = pendingIntent;
				NotificationManager notificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				// Notification channels exist only from Android O; creating a channel whose id
				// already exists adds no second channel, so this can run on every message.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
					notificationManager.createNotificationChannel(channel);
				}
				// A random id makes each notification a separate entry instead of replacing the
				// previous one.
				notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
				return;
			}
		}

		if (remoteMessage.getData() != null) {
			Intent intent;
			PendingIntent pendingIntent;
			String channelId;
			Uri defaultSoundUri;
			NotificationCompat.Builder notificationBuilder;
			NotificationCompat.BigTextStyle bigTextStyle;
			NotificationManager notificationManager;
			// Missing keys give null. image, useremail and userphone become "" below, while title
			// and message go through String.valueOf, which turns null into the text "null".
			String title = remoteMessage.getData().get("title");
			String message = remoteMessage.getData().get("message");
			String image = remoteMessage.getData().get("image");
			String useremail = remoteMessage.getData().get("useremail");
			String userphone = remoteMessage.getData().get("phone");

			if (image == null) {
				image = "";
			}
			if (useremail == null) {
				useremail = "";
			}
			if (userphone == null) {
				userphone = "";
			}

			intent = new Intent(this, MsgManageActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// FLAG_UPDATE_CURRENT keeps one pending intent for request code 0 and updates it with
			// this intent's data.
			pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			/* FCM 메세지를 SQLite DB에 저장합니다. */
			MessageDbHelper msgDb = new MessageDbHelper(this,null);
			SQLiteDatabase database = msgDb.getWritableDatabase();

			// Bound parameters put the payload values in as data, so quotes in a message do not
			// break the statement; save_date gets getCurrentDate's text.
			String insertQuery = "INSERT INTO message_table (title, message, image, useremail, userphone, save_date) VALUES(?,?,?,?,?,?);";

			// A failed insert is logged and the notification is still shown.
			try {
				database.execSQL(insertQuery, new Object[] {String.valueOf(title), String.valueOf(message), image, useremail, userphone, getCurrentDate()});
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.d(TAG, "FCM 메세지를 SQLite DB에 쓸때 오류가 발생하였습니다.  ==> " + ex.getMessage());
			}
			msgDb.close();

			channelId = getString(R.string.job_notification_channel_id);
			defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			bigTextStyle = new NotificationCompat.BigTextStyle();
			bigTextStyle.bigText(message);
			notificationBuilder = new NotificationCompat.Builder(this, channelId);
			notificationBuilder.mNotification.icon = R.drawable.buildlaw;
			notificationBuilder.setStyle(bigTextStyle);
			notificationBuilder.setContentTitle(title);
			notificationBuilder.setContentText(message);
			// Sub text shows the sender e-mail; with no "useremail" key it shows only the prefix.
			notificationBuilder.mSubText = NotificationCompat.Builder.limitCharSequenceLength("발송 : " + useremail);
			notificationBuilder.setAutoCancel(true);
			notificationBuilder.setSound(defaultSoundUri);
			notificationBuilder.mActions.add(new NotificationCompat.Action(R.drawable.x_write_icon_64, "상세보기", pendingIntent));
			notificationManager =
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
				notificationManager.createNotificationChannel(channel);
			}
			notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
		}

	}

	@Override
	public void onNewToken(String token) {
		Log.d(TAG, "Refreshed token: " + token);

		onTokenRefreshed();
	}

	public final void onTokenRefreshed() {
	}

	/**
	 * Builds year/MM/dd. Calendar.MONTH is zero-based, so month+1 is shown and month < 9 pads
	 * months one to nine; for example MONTH 2 and DAY_OF_MONTH 7 give "03" and "07".
	 */
	public String getCurrentDate() {

		Calendar calendar = Calendar.getInstance();

		int year = calendar.get(Calendar.YEAR);

		int month = calendar.get(Calendar.MONTH);

		int day = calendar.get(Calendar.DAY_OF_MONTH);

		String returnDate = TextUtil.intWithSuffix(year, "/");

		returnDate = (month < 9 ? TextUtil.newBuilder(returnDate, "0") : TextUtil.newBuilder(returnDate))
				.append(month + 1)
				.append("/")
				.toString();

		returnDate = (day < 10 ? TextUtil.newBuilder(returnDate, "0") : TextUtil.newBuilder(returnDate))
				.append(day)
				.toString();

		return returnDate;

	}

}
