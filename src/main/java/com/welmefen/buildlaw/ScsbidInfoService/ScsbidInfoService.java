/*
 * Looks up bid-opening results by date range and notice number, one page at a time. calcuclick
 * picks the operation from the tapped button, checks the inputs and opens dialog 3. fetchBids has
 * BidItem fill bidItems for that operation and page and binds them to the dialog's list. mOnClick
 * steps pages forward or back using pageIndex and the page fields in the dialog. Dialog views are
 * created in onCreateDialog, so calcuclick must have shown dialog 3 before fetchBids or mOnClick
 * touch selectListView.
 */
package com.welmefen.buildlaw.ScsbidInfoService;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.bidresult.BidItem;
import app.bidresult.BidItemAdapter;

import app.util.TextUtil;

import com.welmefen.buildlaw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ScsbidInfoService extends Activity {

	public ArrayList<BidItem> bidItems = new ArrayList<BidItem>();
	public ScrollView buildingResultView;
	public float density;

	/**
	 * Next page to request, one above the page on screen: after page 1 loads it is 2.
	 */
	public long pageIndex = 1L;
	/**
	 * Operation name passed to BidItem; calcuclick replaces it with the one matching the tapped
	 * button.
	 */
	public String operationName = "getOrderPlanSttusListCnstwk";
	public LinearLayout searchClientView;
	public RelativeLayout selectListView;
	public int screenWidth = 480;
	public ScrollView webView;

	/**
	 * Returns the date as yyyyMMdd with no separators. Calendar.MONTH is zero-based, so month+1 is
	 * printed, padded when below ten: MONTH 3 gives "04", MONTH 10 gives "11". MONTH 0 takes its
	 * own branch with the suffix "01". Days pad the same way, so 5 gives "05".
	 */
	public String getToday() {

		Calendar now = Calendar.getInstance();

		int year = now.get(Calendar.YEAR);

		int month = now.get(Calendar.MONTH);

		int day = now.get(Calendar.DAY_OF_MONTH);

		String today = TextUtil.intWithSuffix(year, "");

		if (month == 0) {

			today = TextUtil.intWithSuffix(year, "01");

		} else {

			today = (month < 9 ? TextUtil.newBuilder(today, "0").append(month + 1) : TextUtil.newBuilder(today).append(month + 1)
					.append("")).toString();

		}
		today = (day < 10 ? TextUtil.newBuilder(today, "0").append(day) : TextUtil.newBuilder(today).append(day)).toString();

		return today;

	}

	/**
	 * Only TYPE_MOBILE, TYPE_WIFI and TYPE_WIMAX count as available. Any other type, or no active
	 * network, returns false.
	 */
	public boolean isNetworkAvailable() {

		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);

		if (connectivityManager.getActiveNetworkInfo() != null) {

			int networkType = connectivityManager.getActiveNetworkInfo().getType();

			switch (networkType) {

				case ConnectivityManager.TYPE_MOBILE:

				case ConnectivityManager.TYPE_WIFI:

				case ConnectivityManager.TYPE_WIMAX:

					return true;

			}

			return false;

		}

		return false;

	}

	/**
	 * Clears the list, lets BidItem fill bidItems for the given operation, dates, notice number
	 * and page, then rebinds the adapter. Returns pageIndex+1 when rows came back, and the same
	 * pageIndex with a toast when none did or parsing or I/O failed; e.g. page 3 yields 4 on
	 * success and 3 otherwise.
	 */
	public long fetchBids(String startMonth, String endMonth, String bidNtceNo, long pageIndex) {

		try {

			// selectListView comes from dialog 3; it is null until showDialog(3) has run once.
			ListView listView = this.selectListView.findViewById(R.id.list1);

			this.bidItems.removeAll(this.bidItems);

			new BidItem(this.operationName, this.bidItems,
					startMonth, endMonth, bidNtceNo, pageIndex, this);

			listView.setAdapter(new BidItemAdapter(this, this.bidItems, this.screenWidth, this.density));

			if (bidItems.size() == 0) {

				Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();

				return pageIndex;

			}

			return pageIndex+1;

		} catch (ParserConfigurationException e) {

			Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();

			e.printStackTrace();

		} catch (SAXException e) {

			Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();

			e.printStackTrace();

		} catch (IOException e) {

			Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();

			e.printStackTrace();

		}

		return pageIndex;

	}

	/**
	 * Handles the four operation buttons; any other id returns before the inputs are checked. The
	 * operation is set before the date checks, so a rejected search still leaves the new operation
	 * for later paging.
	 */
	public void calcuclick(View view) {

		if (!isNetworkAvailable()) {

			Toast.makeText(this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();

			return;

		}

		final TextView start_month = findViewById(R.id.start_month);

		final TextView end_month = findViewById(R.id.end_month);

		TextView bidNtceNo = findViewById(R.id.bidNtceNo);

		switch (view.getId()) {

			case R.id.getOpengResultListInfoCnstwk:

				this.operationName = "getOpengResultListInfoCnstwk";

				break;

			case R.id.getOpengResultListInfoFrgcpt:

				this.operationName = "getOpengResultListInfoFrgcpt";

				break;

			case R.id.getOpengResultListInfoServc:

				this.operationName = "getOpengResultListInfoServc";

				break;

			case R.id.getOpengResultListInfoThng:

				this.operationName = "getOpengResultListInfoThng";

				break;

			default:

				return;

		}

		if (TextUtil.textEquals(start_month, "")) {

			Toast.makeText(this, "조회시작일을 입력하세요", Toast.LENGTH_LONG).show();
			return;

		}

		if (TextUtil.textEquals(end_month, "")) {

			Toast.makeText(this, "조회종료일을 입력하세요", Toast.LENGTH_LONG).show();
			return;

		}

		// Shows the list dialog first; the first call inflates selectListView, which the lines
		// below read.
		showDialog(3);

		final TextView current_page = this.selectListView.findViewById(R.id.current_page);

		final TextView next_page = this.selectListView.findViewById(R.id.next_page);

		// A new search always restarts at page 1 with next page 2.
		current_page.setText("1");

		next_page.setText("2");

		this.pageIndex = fetchBids(start_month.getText().toString(), end_month.getText()
				.toString(), bidNtceNo.getText().toString(), 1L);

	}

	/**
	 * Pages the current search. For next, the page in next_page is fetched. For previous,
	 * pageIndex 2 means page 1 is shown and nothing is fetched; above 2 it steps back two: from 4
	 * (page 3 shown) to 2, the fetch returns 3, and the fields show 2 and 3. Other ids skip the
	 * fetch but still refresh the fields from pageIndex.
	 */
	public void mOnClick(View view) {

		final TextView start_month = findViewById(R.id.start_month);

		final TextView end_month = findViewById(R.id.end_month);

		TextView bidNtceNo = findViewById(R.id.bidNtceNo);

		final TextView current_page = this.selectListView.findViewById(R.id.current_page);

		final TextView next_page = this.selectListView.findViewById(R.id.next_page);

		switch (view.getId()) {

			case R.id.next_list:

				this.pageIndex = Long.parseLong(next_page.getText().toString());

				this.pageIndex = fetchBids(start_month.getText().toString(), end_month.getText()
						.toString(), bidNtceNo.getText().toString(), this.pageIndex);

				break;

			case R.id.prv_list:

				if (this.pageIndex == 2L) {
					Toast.makeText(this, "초기목록입니다.", Toast.LENGTH_LONG).show();
					return;
				}

				// Below 2, for example 1 after a failed first fetch, the same page is fetched
				// unchanged.
				if (this.pageIndex > 2L) {

					this.pageIndex -= 2L;

				}

				this.pageIndex = fetchBids(start_month.getText().toString(), end_month.getText()
						.toString(), bidNtceNo.getText().toString(), this.pageIndex);

				break;

		}

		// current_page is always pageIndex-1 and next_page is pageIndex, keeping pageIndex one
		// above the shown page.
		current_page.setText(TextUtil.newBuilder("").append(this.pageIndex - 1L)
				.toString());

		next_page.setText(this.pageIndex + "");

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Window window = getWindow();

		// requestFeature must run before setContentView.
		window.requestFeature(Window.FEATURE_NO_TITLE);

		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.scsbidinfoservice);

		this.screenWidth = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		this.density = getApplicationContext().getResources().getDisplayMetrics().density;

		// This policy is replaced by the one built below, which detects disk and network use on
		// this thread but only logs them, so a network call made on the UI thread is logged rather
		// than rejected.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitNetwork().build());

		if (!isNetworkAvailable()) {

			Toast.makeText(this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();

		}

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
				.detectNetwork()
				.penaltyLog()
				.build();

		StrictMode.setThreadPolicy(policy);

		TextView start_month = findViewById(R.id.start_month);

		TextView end_month = findViewById(R.id.end_month);

		// Both date fields start at today, so a search can run without editing them.
		start_month.setText(getToday());

		end_month.setText(getToday());

	}

	@Override
	public Dialog onCreateDialog(int id) {

		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

		AlertDialog.Builder adb;

		switch (id) {

			case 0:

				this.webView = ((ScrollView)inflater.inflate(R.layout.activity_web_view, null));

				adb = new AlertDialog.Builder(this);

				adb.setView(this.webView);

				return adb.create();

			case 1:

				this.buildingResultView = ((ScrollView)inflater.inflate(R.layout.building_result_popup, null));

				adb = new AlertDialog.Builder(this);

				// The empty listener is enough, since an AlertDialog button closes the dialog
				// after its listener runs.
				adb.setNegativeButton("확인", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				adb.setTitle("검색결과");

				adb.setView(this.buildingResultView);

				Dialog resultDialog = adb.create();

				return resultDialog;

			case 2:

				this.searchClientView = ((LinearLayout)inflater.inflate(R.layout.search_client_diag, null));

				adb = new AlertDialog.Builder(this);

				adb.setNegativeButton("취소", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				adb.setTitle("절차 선택");

				adb.setView(this.searchClientView);

				return adb.create();

			case 3:

				this.selectListView = ((RelativeLayout)inflater.inflate(R.layout.selectlistcnstwk, null));

				adb = new AlertDialog.Builder(this);

				adb.setView(this.selectListView);

				return adb.create();

		}

		return null;

	}

}
