/*
 * Request-posting screen: onCreate builds the category spinner, the notification channel and the
 * button handlers, then starts Google sign-in at once. A successful sign-in fills msg_title with
 * the display name and stores the name and e-mail; an empty msg_title later blocks sending.
 * Sending disables the put button, uploads the chosen photo first when there is one, and otherwise
 * goes straight to submitMessage. submitMessage starts the topic notification, writes a Firestore
 * document, and re-enables the button when the write ends. The photo link reaches submitMessage
 * through the shared location field.
 */
package com.welmefen.buildlaw.RequestMessaging;

import android.accounts.Account;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.message.SendNotificationTask;
import app.message.TextSpinnerAdapter;
import app.message.UploadFailureListener;
import app.message.UploadPauseListener;
import app.message.UploadProgressListener;
import app.message.UploadSuccessListener;
import app.region.ActivityHelper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.SubscribeToTopic;
import com.google.firebase.messaging.UnsubscribeFromTopic;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.google.firebase.storage.FirebaseStorage;
import com.welmefen.buildlaw.R;
import com.welmefen.buildlaw.UserInfo.FindUserInfoActivity;
import com.welmefen.buildlaw.UserInfo.GeneralPutUserInfoActivity;
import com.welmefen.buildlaw.UserInfo.PutUserInfoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Building-request screen, the twin of Messaging.MsgMainActivity on the job topic: after Google
 * sign-in a request (with an optional photo, uploaded first) is stored in Firestore and sent to
 * the job topic. Its buttons also open the registration screens.
 */
public class MsgMainActivity extends FragmentActivity implements GoogleApiClient.OnConnectionFailedListener {

	private static final String TAG = "MsgMainActivity";
	/**
	 * The request codes let onActivityResult tell the sign-in reply from the photo picker reply.
	 */
	private static final int RC_SIGN_IN = 9001;
	private static final int RC_PHOTO = 1001;
	public GoogleApiClient apiClient;
	/**
	 * 480 is the reference width: sizes below are scaled by screenWidth / 480, so on a 1080-pixel
	 * screen 40 becomes 90.
	 */
	public int screenWidth = 480;
	public float density;
	/**
	 * Empty means no photo link, and then submitMessage stores no location entry.
	 */
	public String location = "";
	public String userName = "";
	public String userEmail = "";
	/**
	 * Set by a successful photo pick; when it is non-null, the put button uploads the photo before
	 * sending.
	 */
	public Uri photoUri;
	public ActivityHelper toaster;

	public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
	public OkHttpClient httpClient = new OkHttpClient();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A failed or cancelled sign-in finishes the activity; on success the display name also
		// becomes the title that the put button checks.
		if (requestCode == RC_SIGN_IN) {
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			if (result.isSuccess()) {
				GoogleSignInAccount acct = result.signInAccount;
				((TextView) findViewById(R.id.msg_title)).setText(acct.displayName);
				userName = acct.displayName;
				userEmail = acct.email;
			} else {
				Toast.makeText(this, "사용자 인증을 취소하였습니다.", Toast.LENGTH_SHORT).show();
				finish();
			}
		} else if (requestCode == RC_PHOTO && resultCode == RESULT_OK && data != null) {
			photoUri = data.getData();
			toaster.showMessage("사진이 첨부되었습니다.", screenWidth);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_request_activity_main);

		// The width is in pixels and feeds every size scaled against 480.
		screenWidth = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		density = getApplicationContext().getResources().getDisplayMetrics().density;
		toaster = new ActivityHelper(this);
		location = "";

		Spinner spinner = (Spinner) findViewById(R.id.msg_category_spinner);
		CharSequence[] categories = getResources().getTextArray(R.array.msg_category);
		// Worked example for the last two arguments: at density 2.0 and 1080 px, (int)(19 / 2.0 *
		// 1.5) = (int)14.25 = 14, then 14 * 1080 / 480 = 31 by integer division; the other is 1080
		// * 40 / 480 = 90.
		spinner.setAdapter(new TextSpinnerAdapter(this, android.R.layout.simple_spinner_item, categories,
				(int) (19 / density * 1.5f) * screenWidth / 480, screenWidth * 40 / 480));

		// Notification channels exist only from Android O (API 26), so older versions skip this
		// step. Creating a channel that already exists with the same values does nothing, and low
		// importance means no sound.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(new NotificationChannel(
					getString(R.string.job_notification_channel_id),
					getString(R.string.job_notification_channel_name), NotificationManager.IMPORTANCE_LOW));
		}

		findViewById(R.id.subscribeButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The topic name is the channel-name string, the same one that names the Firestore
				// collection in submitMessage; subscribing is chained onto the messaging
				// instance's topicsSubscriberTask, and one toast reports either outcome.
				FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new SubscribeToTopic(getString(R.string.job_notification_channel_name)))
						.addOnCompleteListener(new OnCompleteListener<Void>() {
							@Override
							public void onComplete(Task<Void> task) {
								String msg = task.isSuccessful() ? "앱알림 수신이 설정되었습니다." : "오류입니다. 다시시도하세요.";
								Toast.makeText(MsgMainActivity.this, msg, Toast.LENGTH_SHORT).show();
							}
						});
			}
		});

		findViewById(R.id.unsubscribeButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new UnsubscribeFromTopic(getString(R.string.job_notification_channel_name)))
						.addOnCompleteListener(new OnCompleteListener<Void>() {
							@Override
							public void onComplete(Task<Void> task) {
								String msg = task.isSuccessful() ? "앱알림 수신이 해제되었습니다." : "오류입니다. 다시시도하세요.";
								Toast.makeText(MsgMainActivity.this, msg, Toast.LENGTH_SHORT).show();
							}
						});
			}
		});

		findViewById(R.id.putmessageButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TextView title = (TextView) findViewById(R.id.msg_title);
				EditText descEdit = (EditText) findViewById(R.id.msg_desc);
				String msg;
				// The checks run in order and only the first failure is shown: no signed-in title,
				// then an empty description, then fewer than 20 characters (19 is refused).
				if (title.getText().toString().equals("")) { msg = "사용자 인증이 되어 있지 않습니다."; }
				else if (descEdit.getText().toString().equals("")) { msg = "전송할 건축의뢰 내용을 입력하세요."; }
				else if (descEdit.length() < 20) { msg = "메세지를 20자 이상 입력하세요."; }
				else {
					// The button is disabled before the asynchronous send so a second tap cannot
					// start another one; the Firestore listeners in submitMessage turn it back on.
					findViewById(R.id.putmessageButton).setEnabled(false);
					if (photoUri == null) {
						submitMessage();
					} else {
						uploadPhoto();
					}
					// This return skips the toast below, so that toast appears only when a check
					// failed.
					return;
				}
				Toast.makeText(MsgMainActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});

		findViewById(R.id.messageManageButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MsgMainActivity.this, MsgManageActivity.class));
			}
		});

		// The same sign-in options as Messaging.MsgMainActivity: the defaults, the OAuth client id
		// for the ID token, and the e-mail scope.
		GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
		// A copy of the default scopes, so adding scopes leaves DEFAULT_SIGN_IN itself unchanged.
		Set<Scope> scopes = new HashSet<Scope>(defaultOptions.scopes);
		String clientId = getString(R.string.OAuth2_CLIENT_ID);
		// Preconditions throw if the client id is empty or differs from a server client id already
		// in the defaults.
		Preconditions.checkNotEmpty(clientId);
		Preconditions.checkArgument(
				defaultOptions.serverClientId == null || defaultOptions.serverClientId.equals(clientId),
				"two different server client ids provided");
		scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
		// The games-lite scope is dropped only when the set already carries the games scope.
		if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
			scopes.remove(GoogleSignInOptions.SCOPE_GAMES_LITE);
		}
		Account account = defaultOptions.account;
		// SCOPE_EMAIL was added just above, so the set is never empty here and the open-id scope
		// is always added.
		if (account == null || !scopes.isEmpty()) {
			scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
		}
		// Rebuilds the options from the defaults with the new scope list and clientId, keeping the
		// other default settings.
		GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
				defaultOptions.serverAuthCodeRequested, defaultOptions.forceCodeForRefreshToken, clientId,
				defaultOptions.hostedDomain, GoogleSignInOptions.extensionsByType(defaultOptions.extensions),
				defaultOptions.logSessionId);

		// enableAutoManage ties the client's connection to this activity's lifecycle and sends
		// connection failures to onConnectionFailed.
		apiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
		// Sign-in starts on every onCreate, so a recreated activity asks again.
		startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(apiClient), RC_SIGN_IN);
	}

	/** Uploads the picked photo; UploadSuccessListener then sets location and calls submitMessage. */
	public void uploadPhoto() {
		// The stored name is the current time in milliseconds plus the URI's last path segment, so
		// two uploads of one picture do not overwrite each other unless they start in the same
		// millisecond.
		String name = photoUri.getLastPathSegment();
		// Failure and success are delivered on the main thread, where their listeners may update
		// views.
		FirebaseStorage.getInstance().getReference().child("request_images/" + System.currentTimeMillis() + "_" + name)
				.putFile(photoUri)
				.addOnProgressListener(new UploadProgressListener(this))
				.addOnPausedListener(new UploadPauseListener(this))
				.addOnFailureListener(TaskExecutors.MAIN_THREAD, new UploadFailureListener(this))
				.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UploadSuccessListener(this));
	}

	/**
	 * Sends "【category】 description" with the photo link (location) to the job topic, and stores
	 * the request in Firestore under Message/Topics/ plus the job topic.
	 */
	public void submitMessage() {
		EditText msg_desc = (EditText) findViewById(R.id.msg_desc);
		EditText msg_contect_number = (EditText) findViewById(R.id.msg_contect_number);
		Spinner spinner = (Spinner) findViewById(R.id.msg_category_spinner);
		String title = ((TextView) findViewById(R.id.msg_title)).getText().toString();
		String category = spinner.getSelectedItem().toString();
		// For a category "A" and the text "abc", msg is "【A】 abc"; the stored message field below
		// keeps the text without the prefix.
		String msg = "【" + category + "】 " + msg_desc.getText().toString();
		String phoneNumber = msg_contect_number.getText().toString();
		// The notification is started before the Firestore write and does not depend on it, so a
		// failed write does not stop it.
		new SendNotificationTask(this, title, msg, location, phoneNumber).execute();

		Map<String, Object> entries = new HashMap<String, Object>();
		entries.put("user_name", userName);
		entries.put("user_email", userEmail);
		entries.put("msg_category", category);
		entries.put("message", msg_desc.getText().toString());
		entries.put("phone_number", phoneNumber);
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence + 1: value 2 prints as "03", and every part is
		// zero-padded to a fixed width.
		entries.put("date", String.format("%04d/%02d/%02d", calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
		// The location key is written only when a photo link was set.
		if (!location.equals("")) { entries.put("location", location); }

		// Declared final so the anonymous listeners can re-enable the button whichever way the
		// write ends.
		final Button button = (Button) findViewById(R.id.putmessageButton);
		// The collection path is Message/Topics/ followed by the channel name, the same name the
		// topic buttons use.
		FirebaseFirestore.getInstance().collection("Message/Topics/" + getString(R.string.job_notification_channel_name)).add(entries)
				.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Object>() {
					@Override
					public void onSuccess(Object reference) {
						toaster.showMessage("건축의뢰를 전송하였습니다.", screenWidth);
						button.setEnabled(true);
					}
				})
				.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						toaster.showMessage("건축의뢰를 전송하지 못하였습니다.", screenWidth);
						button.setEnabled(true);
					}
				});
	}

	/** Posts json to FCM and returns the reply's body. IOException goes to the caller. */
	public String sendFcmMessage(String json) throws IOException {
		Request.Builder builder = new Request.Builder();
		builder.url("https://fcm.googleapis.com/fcm/send");
		builder.method("POST", RequestBody.create(JSON_MEDIA_TYPE, json));
		builder.addHeader("Authorization", "key=YOUR_FCM_SERVER_KEY");
		builder.addHeader("Content-Type", "application/json");
		// execute blocks until the reply arrives, so this must run off the main thread;
		// body().string() reads the whole body and closes it.
		return httpClient.newCall(builder.build()).execute().body().string();
	}

	public void calcuclick(View v) {
		// Dispatches on the clicked view's id; any other id does nothing.
		switch (v.getId()) {
			case R.id.photo_btn:
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image");
				// The picker's reply comes back to onActivityResult under RC_PHOTO.
				startActivityForResult(photoPickerIntent, RC_PHOTO);
				break;
			case R.id.put_user_btn:
				startActivity(new Intent(this, PutUserInfoActivity.class));
				break;
			case R.id.general_user_btn:
				startActivity(new Intent(this, GeneralPutUserInfoActivity.class));
				break;
			case R.id.find_user_btn:
				startActivity(new Intent(this, FindUserInfoActivity.class));
				break;
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// Only logs and shows a toast; the screen stays open.
		Log.d(TAG, "onConnectionFailed:" + connectionResult);
		Toast.makeText(this, "Google Play Services error.", Toast.LENGTH_SHORT).show();
	}
}
