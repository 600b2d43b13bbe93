/*
 * Lets the user look up registrations stored in Firestore for one day. The screen shows a date as
 * yyyy/MM/dd, starting at today and changed through a date picker. On the find button, the
 * spinner's choice selects one of two collections, and documents whose reg_date field equals that
 * exact text are queried. Each matching document is written as a labelled text block into the
 * result view, and failures or empty results are reported with a toast. Text sizes are scaled from
 * the screen width and density computed in onCreate.
 */
package com.welmefen.buildlaw.UserInfo;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.message.TextSpinnerAdapter;
import app.userinfo.ShowToastRunnable;

import androidx.fragment.app.FragmentActivity;


import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.welmefen.buildlaw.R;

import java.util.Calendar;
import java.util.Map;

public class FindUserInfoActivity extends FragmentActivity implements GoogleApiClient.OnConnectionFailedListener {
	
	/**
	 * Multiplies the display width in onCreate; at 1.0 the scaled width is the raw width.
	 */
	public float scale = 1.0f;
	public int scaledWidth = 480;
	public float density;
	
	public DatePickerDialog datePickerDialog;
	
	/**
	 * Writes the picked date to the date field in the same yyyy/MM/dd form onCreate uses, since
	 * that text is later matched exactly against reg_date.
	 */
	public DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                	String date = "";
                	date = "" + year;
                	
                	// monthOfYear is 0-based, so index 8 becomes "/09/" and index 9 becomes
                	// "/10/"; days under 10 also get a leading zero.
                	if (monthOfYear < 9) {
                		date = date + "/0" + (monthOfYear + 1) + "/";
                	} else {			
                		date = date + "/" + (monthOfYear + 1) + "/";
                	}
                	
                	if (dayOfMonth < 10) {
                    	date = date + "0" + dayOfMonth;
                	} else {
                		date = date + dayOfMonth;
                	}
                	
                	TextView tv = (TextView) findViewById(R.id.dateforfind);
                	tv.setText(date);
                }
            };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
		scaledWidth = (int) ( display.getWidth() * scale );
		Resources res = getApplicationContext().getResources();
		final DisplayMetrics metrics = res.getDisplayMetrics();
		density  = metrics.density;
		
		setContentView(R.layout.user_infomation_find);
		
		final TextView tv = (TextView) findViewById(R.id.dateforfind);
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		
		String date = "";
		date = "" + year;
		// Same formatting as the date listener, so the starting text matches the form of a picked
		// date.
		if(month < 9) {
			date = date + "/0" + (month+1) + "/";
		} else {			
			date = date + "/" + (month+1) + "/";
		}
		
		if(day < 10) {
			date = date + "0" + day;
		} else {
			date = date + day;
		}
		
		tv.setText(date);
		
		Button findButton = (Button) findViewById(R.id.find_user_info_btn);
		// Integer arithmetic, e.g. density 2.0 and width 1080: 19 / 2.0 * 1.5 = 14.25, cut to 14,
		// then 14 * 1080 / 480 = 31.
		findButton.setTextSize(((int)(19 / density * 1.5f )) * scaledWidth / 480);
		
		Spinner spin = (Spinner) findViewById(R.id.user_class_spinner);
		Context context = getApplicationContext();
		CharSequence[] userClasses = context.getResources().getTextArray(R.array.user_class);
		
		int textSize = (int)(19 / density * 1.5f ) * scaledWidth / 480;
		// Row height grows with width at 40 per 480 pixels, e.g. 90 at width 1080.
		int textHeight = scaledWidth * 40 / 480;
		TextSpinnerAdapter adapter = 
				new TextSpinnerAdapter(this, android.R.layout.simple_spinner_item, userClasses, textSize, textHeight);
		spin.setAdapter(adapter);
		
		// Allows all disk and network access on this thread; the Firestore calls below are
		// asynchronous anyway.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		Calendar newCalendar = Calendar.getInstance();
		// Opens on today's date; picks go to dateSetListener.
		datePickerDialog = new DatePickerDialog(this, dateSetListener,
		        newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), 
		        newCalendar.get(Calendar.DAY_OF_MONTH));
	}
	
	public void putmsgclick(View v) {
		Spinner spin;
		TextView tv;
		Task<QuerySnapshot> task;
		
		FirebaseFirestore db;
		switch (v.getId()) {
		
		case R.id.find_user_info_btn:
			spin = (Spinner) findViewById(R.id.user_class_spinner);
			tv = (TextView) findViewById(R.id.dateforfind);
			db = FirebaseFirestore.getInstance();
			
			// The spinner label picks the collection: "사용자" queries general_users and "사업체"
			// queries users. Any other choice does nothing.
			if(spin.getSelectedItem().toString().equals("사용자")) {
				
				// The date field's text is the query key, so only documents whose reg_date string
				// is exactly the same text are returned.
				task = db.collection("general_users").whereEqualTo("reg_date", tv.getText().toString()).get();
				// Results are delivered on the main thread, so the view can be updated directly;
				// runOnUiThread below then runs its toast at once.
				task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
			            @Override
			            public void onComplete(Task<QuerySnapshot> task) {
			                // When isSuccessful() is false the query failed: find_result is cleared and a
			                // toast says so.
			                if (task.isSuccessful()) {
			                	
			                	TextView text = (TextView) findViewById(R.id.find_result);
			                	Map<String, Object> map;
			                	String job, zone1, zone2, name, user_email, user_phone, message, reg_date, entry;
			                	
			                	text.setText("");
			                	
			                	// The result view is cleared first, so an empty result leaves it
			                	// blank along with the toast.
			                	if(task.getResult().isEmpty()) {
			                		runOnUiThread(new ShowToastRunnable(FindUserInfoActivity.this, "자료가 없습니다."));
			                		return;
			                	}
			                	for (QueryDocumentSnapshot document : task.getResult()) {
			                        map = document.getData();
			                        
			                        // Each field is cast to String, and a missing field prints as
			                        // "null" in the block.
			                        job = (String) map.get("job");
			                        zone1 = (String) map.get("zone1");
			                        zone2 = (String) map.get("zone2");
			                        name = (String) map.get("user_name");
			                        user_email = (String) map.get("email");
			                        user_phone = (String) map.get("user_phone");
			                        message = (String) map.get("message");
			                        reg_date = (String) map.get("reg_date");
			                        
			                        // One block per document, ending in a dashed separator line,
			                        // appended in result order.
			                        entry = "직    업 : " + job + "\n시    도 : " + zone1 + "\n시 군 구 : " + zone2 + "\n이    름 : " + name + "\nE-mail : " + user_email 
			                        		+ "\n전화번호 : " + user_phone + "\n메 세 지 : " + message + "\n등 록 일 : " + reg_date + 
			                        		"\n---------------------------\n";
			                        
			                    	text.append(entry);
			                        
			                	}
			                } else {
			                	((TextView) findViewById(R.id.find_result)).setText("");
			                	runOnUiThread(new ShowToastRunnable(FindUserInfoActivity.this, "자료를 가져오지 못하였습니다."));
			                }
			            }
			        });
			} else if(spin.getSelectedItem().toString().equals("사업체")) {
				
				// Business accounts are read from users, with the same exact reg_date match as
				// above.
				task = db.collection("users").whereEqualTo("reg_date", tv.getText().toString()).get();
				task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
			            @Override
			            public void onComplete(Task<QuerySnapshot> task) {
			                if (task.isSuccessful()) {
			                	TextView text = (TextView) findViewById(R.id.find_result);
			                	Map<String, Object> map;
			                	String companyName, zone1, zone2, name, user_email, user_phone, message, reg_date, businessItem, entry;
			                	
			                	text.setText("");
			                	
			                	if(task.getResult().isEmpty()) {
			                		runOnUiThread(new ShowToastRunnable(FindUserInfoActivity.this, "자료가 없습니다."));
			                		return;
			                	}
			                	for (QueryDocumentSnapshot document : task.getResult()) {
			                        map = document.getData();
			                        
			                        // Same as the user branch, plus company name and business item
			                        // at the top of each block.
			                        companyName = (String) map.get("company_name");
			                        businessItem = (String) map.get("business_item");
			                        zone1 = (String) map.get("zone1");
			                        zone2 = (String) map.get("zone2");
			                        name = (String) map.get("user_name");
			                        user_email = (String) map.get("email");
			                        user_phone = (String) map.get("user_phone");
			                        message = (String) map.get("message");
			                        reg_date = (String) map.get("reg_date");
			                        
			                        entry = "상    호 : " + companyName + "\n사업종목 : " + businessItem + "\n시    도 : " + zone1 + "\n시 군 구 : " + zone2 + "\n이    름 : " + name + "\nE-mail : " + user_email 
			                        		+ "\n전화번호 : " + user_phone + "\n메 세 지 : " + message + "\n등 록 일 : " + reg_date + 
			                        		"\n---------------------------\n";
			                        
			                    	text.append(entry);
			                        
			                	}
			                } else {
			                	((TextView) findViewById(R.id.find_result)).setText("");
			                	runOnUiThread(new ShowToastRunnable(FindUserInfoActivity.this, "자료를 가져오지 못하였습니다."));
			                }
			            }
			        });
			}
			break;
			
		// Shows the picker built in onCreate; its result arrives through dateSetListener.
		case R.id.date_button:
            datePickerDialog.show();
            break;
		}
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// Logs the failure and shows a short toast; nothing is retried.
		Log.d("User Info", "onConnectionFailed:" + connectionResult);
		Toast.makeText(this, "Google Play Services error.", Toast.LENGTH_SHORT).show();
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Only calls through to the superclass; no request code is handled here.
	    super.onActivityResult(requestCode, resultCode, data);
	    
	}
}
