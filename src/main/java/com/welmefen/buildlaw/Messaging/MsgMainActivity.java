/*
 * Runs a message compose screen. onCreate sizes the category spinner, creates the notification
 * channel on Android O and later, wires the subscribe, unsubscribe, send and manage buttons, then
 * builds Google sign-in options and starts the sign-in flow. onActivityResult keeps the signed-in
 * name and email, putting the name in the title view that the send button checks, and closes the
 * activity when sign-in fails. A send passes the composed text to SendMessageTask and also writes
 * it, with the user fields and the date, to a Firestore collection named after the notification
 * channel. sendNotification posts JSON to the FCM HTTP endpoint synchronously.
 */
package com.welmefen.buildlaw.Messaging;

import android.accounts.Account;
import android.animation.ObjectAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.messaging.SendFailureListener;
import app.messaging.SendMessageTask;
import app.messaging.SendSuccessListener;
import app.message.TextSpinnerAdapter;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.SubscribeToTopic;
import com.google.firebase.messaging.UnsubscribeFromTopic;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.welmefen.buildlaw.R;
import com.welmefen.buildlaw.RequestMessaging.MsgManageActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Message compose screen. Google sign-in starts from onCreate, and onConnectionFailed receives
 * Play services connection failures.
 */
public class MsgMainActivity extends FragmentActivity
					implements GoogleApiClient.OnConnectionFailedListener {

	private static final String TAG = "MsgMainActivity";
	/**
	 * Request code that onActivityResult matches to find the sign-in result. The photo picker uses
	 * 1001 instead.
	 */
	private static final int RC_SIGN_IN = 9001;
	/**
	 * Kept past onCreate. enableAutoManage ties the client's connect and disconnect to this
	 * activity's lifecycle.
	 */
	public GoogleApiClient apiClient;
	public int screenWidth = 480;
	public float density;
	/**
	 * Reset to empty in onCreate. sendFirebaseMessaging always passes it to SendMessageTask, but
	 * stores it in Firestore only when it is not empty.
	 */
	public String location = "";
	/**
	 * Both fields are set only by a successful sign-in result. They are empty until then and go
	 * into every Firestore entry.
	 */
	public String user_name = "";
	public String user_email = "";

	/**
	 * Content type of the request body built in sendNotification.
	 */
	public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
	public OkHttpClient httpClient = new OkHttpClient();
	/**
	 * Shared by both animators in pulseView.
	 */
	public Interpolator interpolator = new DecelerateInterpolator();

	/**
	 * Click feedback: scales the view to 0.9 and back on both axes over one second. Both animators
	 * start together, so the scale stays uniform.
	 */
	public static void pulseView(MsgMainActivity msgMainActivity, int id) {
		View  view = msgMainActivity.findViewById(id);
		ObjectAnimator scaleXobjectAnimator = ObjectAnimator.ofFloat(view , "scaleX", 1f, .9f, 1f);
		scaleXobjectAnimator.setDuration(1000);
		scaleXobjectAnimator.setInterpolator(msgMainActivity.interpolator);
		ObjectAnimator scaleYobjectAnimator = ObjectAnimator.ofFloat(view , "scaleY", 1f, .9f, 1f);
		scaleYobjectAnimator.setDuration(1000);
		scaleYobjectAnimator.setInterpolator(msgMainActivity.interpolator);

		scaleXobjectAnimator.start();
		scaleYobjectAnimator.start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code, such as the photo picker's 1001, is ignored here.
		if (requestCode == RC_SIGN_IN) {
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

			// A failed result includes a cancelled flow. The activity closes then, because sending
			// needs the name that only a success writes.
			if( result.isSuccess()){
				GoogleSignInAccount acct = result.signInAccount;
				TextView textView = (TextView) findViewById(R.id.msg_title);
				// Putting the name in msg_title is what lets the send button's empty-title check
				// pass.
				textView.setText(acct.displayName);

				user_name = acct.displayName;
				user_email = acct.email;
			}
			else{
				Toast.makeText(MsgMainActivity.this,"사용자 인증을 취소하였습니다.", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.message_org_activity_main);

		WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display dis = wm.getDefaultDisplay();
        screenWidth = dis.getWidth();
        density = getApplicationContext().getResources().getDisplayMetrics().density;
        
        location = "";
        
		Context applicationContext = getApplicationContext();
		Spinner spinner = (Spinner) findViewById(R.id.msg_category_spinner);
		CharSequence[] categories = applicationContext.getResources().getTextArray(R.array.msg_category );
		// The last two adapter arguments scale with the screen. With width 480 and density 1.5,
		// (int)(19 / 1.5 * 1.5) = 19, 19 * 480 / 480 = 19, and 480 * 40 / 480 = 40. With width
		// 1080 and density 3, the cast gives 9, 9 * 1080 / 480 = 20 after integer division, and
		// 1080 * 40 / 480 = 90.
		spinner.setAdapter(new TextSpinnerAdapter(MsgMainActivity.this, android.R.layout.simple_spinner_item, categories, (int)(19 /  this.density * 1.5f)* screenWidth/480, screenWidth*40/480  ));

		// Notification channels exist only from API 26. The channel name string is also the topic
		// name and part of the Firestore path used below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create channel to show notifications.
			String channelId  = getString(R.string.default_notification_channel_id);
			String channelName = getString(R.string.default_notification_channel_name);
			NotificationManager notificationManager =
					getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(new NotificationChannel(channelId,
							channelName, NotificationManager.IMPORTANCE_LOW));
		}

		// Log any data delivered with the launching intent.
		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			for (String key : bundle.keySet()) {
				Object value = bundle.get(key);
				Log.d(TAG, "Key: " + key + " Value: " + value);
			}
		}


		findViewById(R.id.subscribeButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Log.d(TAG, "Subscribing to current topic");
		        pulseView(MsgMainActivity.this, view.getId());

				// Subscribing is chained on topicsSubscriberTask, so it runs only once that task
				// succeeds. The topic is the channel name string.
				FirebaseMessaging.getInstance().topicsSubscriberTask
						.onSuccessTask(new SubscribeToTopic(getString(R.string.default_notification_channel_name)))
						.addOnCompleteListener(new OnCompleteListener<Void>() {
							@Override
							public void onComplete(Task<Void> task) {
                                String msg = "오류입니다. 다시시도하세요.";
								// The toast shows the error text unless isSuccessful() reports true.
								if (task.isSuccessful()) { msg = "앱알림 수신이 설정되었습니다."; }
								Log.d(TAG, msg);
								Toast.makeText(MsgMainActivity.this, msg, Toast.LENGTH_SHORT).show();
							}
						});
			}
		});

		findViewById(R.id.unsubscribeButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.d(TAG, "UnSubscribing to current topic");

				FirebaseMessaging.getInstance().topicsSubscriberTask
						.onSuccessTask(new UnsubscribeFromTopic(getString(R.string.default_notification_channel_name)))
						.addOnCompleteListener(new OnCompleteListener<Void>() {
							@Override
							public void onComplete(Task<Void> task) {
                                String msg = "오류입니다. 다시시도하세요.";
								if (task.isSuccessful()) { msg = "앱알림 수신이 해제되었습니다."; }
								Log.d(TAG, msg);
								Toast.makeText(MsgMainActivity.this, msg, Toast.LENGTH_SHORT).show();
							}
						});
			}
		});

		findViewById(R.id.putmessageButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String msg = "";
				TextView title = (TextView) findViewById(R.id.msg_title);
				EditText descEdit = (EditText) findViewById(R.id.msg_desc);
		        pulseView(MsgMainActivity.this, view.getId());

				// Checks run in order, and the first failure sets the toast text. length() counts
				// characters, so 19 fails and 20 passes.
				if (title.getText().toString().equals("")) { msg = "사용자 인증이 되어 있지 않습니다."; }
				else if (descEdit.getText().toString().equals("")) { msg = "전송할 건축정보를 입력하세요."; }
				else if (descEdit.length() < 20) { msg = "메세지를 20자 이상 입력하세요."; }
				else {
					Button btn = (Button) findViewById(R.id.putmessageButton);
					// Disabled before sending so a second tap cannot start another send. The
					// return skips the toast below.
					btn.setEnabled(false);
					MsgMainActivity.this.sendFirebaseMessaging();
					return;
				}

				Toast.makeText(MsgMainActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});

		findViewById(R.id.messageManageButton).setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(MsgMainActivity.this, MsgManageActivity.class);
				try {
					MsgMainActivity.this.startActivity(intent);
				}catch(Exception e) {
					Log.e(TAG, e.getMessage());
				}
			}
		});

		// Copy the default sign-in options and set the OAuth client id.
		GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
		Objects.requireNonNull(defaultOptions, "null reference");
		// Copies the default scopes into a new set, so adding to it here does not touch the shared
		// defaults.
		Set<Scope> scopes = new HashSet<Scope>(defaultOptions.scopes);
		boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
		boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
		String defaultServerClientId = defaultOptions.serverClientId;
		Account account = defaultOptions.account;
		String hostedDomain = defaultOptions.hostedDomain;
		Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionMap = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
		String logSessionId = defaultOptions.logSessionId;
		String clientId = getString(R.string.OAuth2_CLIENT_ID);
		// checkNotEmpty throws if the client id string is empty. checkArgument throws if the
		// defaults already name a different server client id.
		Preconditions.checkNotEmpty(clientId);
		Preconditions.checkArgument(defaultServerClientId == null || defaultServerClientId.equals(clientId),
				"two different server client ids provided");
		// The email scope is requested so the result carries the address kept in user_email.
		scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
		// When the games scope is present, games_lite is removed, so the two are never requested
		// together.
		if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
			Scope overlappingScope = GoogleSignInOptions.SCOPE_GAMES_LITE;
			if (scopes.contains(overlappingScope)) {
				scopes.remove(overlappingScope);
			}
		}
		// Adds openid when no account is preset or any scope is present. With the email scope just
		// added, the set cannot be empty here.
		if (account == null || !scopes.isEmpty()) {
			scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
		}
		// Rebuilds the options from the copied fields, with clientId as the server client id.
		GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
				serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensionMap, logSessionId);
		
		// Build the API client with the sign-in options.
		GoogleApiClient.Builder builder = 
					new GoogleApiClient.Builder(this);
		// This activity is both the FragmentActivity being managed and the listener, so failures
		// with no resolution arrive in onConnectionFailed.
		builder.enableAutoManage(this, this);
		builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);

		GoogleApiClient mGoogleApiClient = builder.build();
		this.apiClient = mGoogleApiClient;


		// Sign-in starts on every onCreate, so it runs again whenever the activity is recreated.
		// The result comes back to onActivityResult under RC_SIGN_IN.
		Intent intent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient); 
		startActivityForResult(intent, RC_SIGN_IN);
	}


	/**
	 * Reads the form, passes the formatted text to SendMessageTask, and stores the same fields in
	 * Firestore. The two sends are separate, so one can succeed while the other fails.
	 */
	private void sendFirebaseMessaging() {
		final MsgMainActivity activity = this;

		TextView textView = (TextView) findViewById(R.id.msg_title);
		EditText msg_desc = (EditText) findViewById(R.id.msg_desc);
		EditText msg_contect_number = (EditText) findViewById(R.id.msg_contect_number);
		Spinner spinner = (Spinner) findViewById(R.id.msg_category_spinner);
		// For example, category "A" with the text "hello" gives "【A】 hello".
		String msg = new StringBuilder().append("【").append(spinner.getSelectedItem().toString())
				.append("】 ").append(msg_desc.getText().toString()).toString();
		// The title view holds the signed-in display name, which is sent as the description.
		String description = textView.getText().toString();
		String phoneNumber = msg_contect_number.getText().toString();
		String loc = this.location;
		new SendMessageTask(activity, description, msg, loc, phoneNumber).execute();

		// 서버에 같은 데이터로 저장한다.
		FirebaseFirestore db = FirebaseFirestore.getInstance();
		Map<String, Object> entries = new HashMap<String, Object>();

		entries.put("user_name", this.user_name);
		entries.put("user_email", this.user_email);

		entries.put("msg_category", spinner.getSelectedItem().toString());
		entries.put("message", msg_desc.getText().toString());
		entries.put("phone_number", msg_contect_number.getText().toString());

		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get( Calendar.DATE );

		// Builds yyyy/MM/dd with a zero-padded month and day. The month index is zero-based, so
		// index 8 is written as "09".
		String strDate = year + "/";
		
		if( month < 9)
			strDate = new StringBuilder().append(strDate).append("0").append(month+1).append("/").toString();
		else
			strDate = new StringBuilder().append(strDate).append(month+1).append("/").toString();
		
		if( day <10)
			strDate = new StringBuilder().append(strDate).append("0").append(day).toString();
		else
			strDate = new StringBuilder().append(strDate).append(day).toString();

		entries.put("date", strDate);
		// When location is empty, the document has no location field at all.
		if(!this.location.equals("")) { entries.put("location", loc); }

		// add() creates a document with a generated id under Message/Topics/ followed by the
		// channel name. The listeners run on the main thread, so they can touch views.
		Task<DocumentReference> task = db.collection(new StringBuilder().append("Message/Topics/")
							.append(activity.getString(R.string.default_notification_channel_name)).toString())
			.add(entries);
		task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SendSuccessListener(activity));
		task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SendFailureListener(activity));
		
	}


	/**
	 * Returns the response body as a string. execute() blocks the calling thread, so this must not
	 * run on the main thread. An HTTP error status comes back as a body, not as an exception.
	 */
	public String sendNotification(String json) throws IOException {
		RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
	    Request.Builder builder = new Request.Builder();
	    builder.url("https://fcm.googleapis.com/fcm/send");
	    builder.method("POST",body);
	    builder.addHeader("Authorization", "key=YOUR_FCM_SERVER_KEY");
	    builder.addHeader("Content-Type","application/json");
	    
	    Request request =  builder.build();
	    
		return httpClient.newCall(request).execute().body().string();
	}
	
   /**
    * Opens the image picker with request code 1001 when photo_btn is clicked. Other view ids do
    * nothing.
    */
   public void calcuclick(View v) {
		switch(v.getId()){
		case R.id.photo_btn:
		   Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		   photoPickerIntent.setType("vnd.android.cursor.dir/image");
		   photoPickerIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		   startActivityForResult(photoPickerIntent, 1001);	
		   break;
						
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// Called when the connection to Google Play services fails.
		Log.d("User Info", "onConnectionFailed:" + connectionResult);
		// Only logs and shows a toast, leaving the client and the user fields as they are.
		Toast.makeText(this, "Google Play Services error.",Toast.LENGTH_SHORT).show();
		
	}
	

}
