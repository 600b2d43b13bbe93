/*
 * Shows up to 300 stored push messages in a list and lets the user act on them. onCreate loads
 * rows through MessageRecord into items and binds them to a MessageListAdapter. A row tap stores
 * its position in selectedIndex and opens dialog 0, whose buttons call detail_click to delete that
 * message, dial the sender or open a text message to them. The delete-all button clears both items
 * and message_table. Dialog 0 is built lazily by onCreateDialog, which also sets detailView, so
 * detailView is null until the first row tap.
 */
package com.welmefen.buildlaw.RequestMessaging;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.region.ActivityHelper;
import app.message.MessageDbHelper;
import app.message.MessageRecord;
import app.message.MessageListAdapter;
import app.util.TextUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welmefen.buildlaw.R;

import java.util.ArrayList;

public class MsgManageActivity extends Activity {

	public FirebaseAnalytics analytics;

	public SQLiteDatabase database;

	public MessageDbHelper dbHelper;

	public LayoutInflater inflater;

	/**
	 * Backing list for the adapter; each change is followed by setting a new adapter so the
	 * ListView redraws.
	 */
	public ArrayList<MessageRecord> items = new ArrayList();

	/**
	 * Position of the tapped row; -1 means none, and detail_click then does nothing.
	 */
	public int selectedIndex=-1;

	public RelativeLayout detailView;

	/**
	 * Fallback width in pixels, replaced in onCreate by the display width before any adapter is
	 * built.
	 */
	public int screenWidth=480;

	public float density;

	public ActivityHelper toastHelper;

	/**
	 * Handles the two list-screen buttons: the first closes the activity, the second deletes all
	 * messages.
	 */
	public void listOnClick(View view) {

		switch (view.getId()) {

			case R.id.list_update_btn1:

				finish();

				break;

			case R.id.list_update_btn2:

				ListView listView = (ListView) findViewById(R.id.list1);

				// The list is emptied and redrawn before the database delete, so the screen shows
				// no rows even if the delete fails; the failure is only logged.
				this.items.removeAll(this.items);

				listView.setAdapter(new MessageListAdapter(this, this.items, this.screenWidth, this.density));

				try {

					this.database = this.dbHelper.getWritableDatabase();

					this.database.execSQL("DELETE FROM message_table ; ");

					this.database.close();

				} catch (Exception e) {

					Log.e("Delete process", e.getMessage());

				}

				break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		toastHelper = new ActivityHelper(this);

		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();

		Point point = new Point();

		// screenWidth and density are passed to every adapter and toast, so they must be set
		// before the list is built.
		display.getSize(point);
		this.screenWidth = point.x;

		this.density = getApplicationContext().getResources().getDisplayMetrics().density;

		setContentView(R.layout.message_job_list);

		this.dbHelper = new MessageDbHelper(this,null);

		final ListView listView = (ListView)findViewById(R.id.list1);

		this.inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

		this.items.removeAll(this.items);
		// Loads the latest 300 messages into items
		new MessageRecord(this.dbHelper, this.items,"select * from message_table order by row_id desc limit 300 ; ");

		// Reports the load count, e.g. 12 rows give "12 항목이 검색되었습니다.".
		if (items.size() == 0) {
			toastHelper.showToast("자료가 없습니다.", screenWidth);
		} else {
			toastHelper.showToast(items.size()+" 항목이 검색되었습니다.", screenWidth);
		}

		listView.setAdapter(new MessageListAdapter(this, this.items, this.screenWidth, this.density));
        Button deleteAllButton = (Button) findViewById(R.id.list_update_btn2);
        deleteAllButton.setText("모두삭제");
        ((ListView) findViewById(R.id.list1)).
				setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MsgManageActivity.this.selectedIndex = position;
                // The first call runs onCreateDialog, which assigns detailView; the next line
                // depends on that order.
                MsgManageActivity.this.showDialog(0);
                LinearLayout layout = (LinearLayout)MsgManageActivity.this.detailView.findViewById(R.id.bottomlayout);
				// Hides the bottom layout when the message has no image (null or empty text).
				if (items.get(selectedIndex).image == null || items.get(selectedIndex).image.toString().equals("")) {
					layout.setVisibility(View.GONE);
				} else {
					// The dialog is reused, so show the layout again
					layout.setVisibility(View.VISIBLE);
				}
            }
        });

		// Logs a select_content event recording that this screen was opened.
		analytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ExampleOrgFCM");
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "BuildInfo_FCM관리");
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Activity");
		analytics.measurement.logEvent(null, "select_content", bundle, false, true, null);

	}

	/**
	 * Runs for the buttons in the detail dialog and acts on items[selectedIndex]; any other view
	 * id returns without closing the dialog.
	 */
	public void detail_click(View view) {

		if (this.selectedIndex == -1) {

			return;

		}

		Intent intent;

		switch (view.getId()) {

			case R.id.delete_button:

				ListView listView = (ListView) findViewById(R.id.list1);

				// The query takes row_id before the remove below. After the remove, the same index
				// points at the next message.
				String deleteQuery = TextUtil.appendAll(TextUtil.newBuilder(
						"DELETE FROM message_table WHERE  row_id = "),
						this.items.get(this.selectedIndex).row_id, "; ");

				this.items.remove(this.selectedIndex);

				listView.setAdapter(new MessageListAdapter(this, this.items, this.screenWidth, this.density));

				try {

					this.database = this.dbHelper.getWritableDatabase();

					this.database.execSQL(deleteQuery);

					this.database.close();

				} catch (Exception e) {

					Log.e("Delete process", e.getMessage());

				}

				break;

			case R.id.phone_button:

				try {
					// ACTION_DIAL opens the dialer with the number filled in; it does not place
					// the call. A failure to start it, such as no app for the intent, is printed
					// and the dialog still closes.
					intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
							+ items.get(this.selectedIndex).userPhone));

					startActivity(intent);

				} catch (Exception e) {

					e.printStackTrace();

				}

				break;

			case R.id.sms_button:

				try {

					// Opens the messaging app addressed to the sender with an empty body, using
					// the "address" and "sms_body" extras.
					intent = new Intent("android.intent.action.VIEW");

					intent.putExtra("address", items.get(this.selectedIndex).userPhone);

					intent.putExtra("sms_body", "");

					intent.setType("vnd.android-dir/mms-sms");

					startActivity(intent);

					break;

				} catch (Exception e) {

					e.printStackTrace();

				}

				break;

			default:

				return;

		}

		// Each handled button closes the detail dialog, which showDialog(0) reopens on the next
		// tap.
		dismissDialog(0);

	}

	@Override
	public Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		switch (id) {

			case 0:

				this.detailView = ((RelativeLayout)this.inflater.inflate(R.layout.message_detail, null));

				AlertDialog.Builder adb = new AlertDialog.Builder(this);

				adb.setView(this.detailView);

				dialog = adb.create();

				// Keeps the keyboard closed when the dialog shows.
				dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

				break;

		}

		return dialog;

	}

}
