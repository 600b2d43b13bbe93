/*
 * Runs a successful-bid search screen: the user picks a date range and an optional bid notice
 * number, then taps one of four category buttons, and results are shown one page at a time in a
 * list inside a dialog. calcuclick checks the network and the inputs, picks the service name,
 * opens dialog 3 and loads page 1. mOnClick moves to the previous or next page. Both go through
 * fetchPage, which fills the shared items list and rebinds the adapter. The page field and the two
 * page labels in the dialog are kept in step after every load.
 */
package com.welmefen.buildlaw.ScsbidInfoService1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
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

import app.bid.result.BidResult;
import app.bid.result.BidResultAdapter;

import com.welmefen.buildlaw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ScsbidInfoService1 extends Activity {
	
	public float density;
	
	public LinearLayout searchClientView;
	public ScrollView buildingResultView;
	public ScrollView webView;
	public RelativeLayout selectListView;
	/**
	 * Stays 480 only until onCreate replaces it with the display width; fetchPage passes it to
	 * each new adapter.
	 */
	public int screenWidth = 480;
	
	public ArrayList<BidResult> items = new ArrayList<BidResult>();
	/**
	 * Holds the number of the next page to request, so the page on screen is page - 1; 1 means
	 * nothing has been loaded yet.
	 */
	public long page = 1;
	
	/**
	 * calcuclick always overwrites this with one of four service names before any page is fetched.
	 */
	public String serviceName = "getOrderPlanSttusListCnstwk";
	
	/**
	 * Builds today's date as yyyyMMdd with no separators; Calendar months are 0-based, so each
	 * branch adds one, e.g. index 8 gives "09" and index 9 gives "10".
	 */
	public String getTodayDate() {
		Calendar calendar = Calendar.getInstance();
		int y = calendar.get(Calendar.YEAR);
		int m = calendar.get(Calendar.MONTH);
		int d = calendar.get(Calendar.DAY_OF_MONTH);
		String today = "";
		today= "" + y;
		// Index 0 is handled apart, but it gives "01" just as the next branch would.
		if(m == 0) {
			m = 1;
			today = today + "0" + m;
		}
		else if(m < 9){
			today = today + "0" + (m + 1);
		} else { 
			today = today + (m + 1) + "";
		}
		if(d < 10) {	today = today + "0" + d;	} else 
					{	today = today + d;				}
		return today;
	}
	
	/**
	 * Reports a connection only when an active network exists and its type is mobile, Wi-Fi or
	 * WiMAX; a null active network or any other type gives false.
	 */
	public boolean isNetworkConnected() {
		boolean bReturn = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService( CONNECTIVITY_SERVICE );
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if ( networkInfo != null ) {
			int netType = networkInfo.getType();
			if ( netType == ConnectivityManager.TYPE_MOBILE ) {
				bReturn = true;
			} else if ( netType == ConnectivityManager.TYPE_WIFI ) {
				bReturn = true;
			} else if ( netType == ConnectivityManager.TYPE_WIMAX ) {
				bReturn = true;
			} else {
				bReturn = false;
			}	
		} else	{
			bReturn = false;
		}
		return bReturn;
	}
	
	// Loads the given page; returns the next page number, or the same page when nothing was loaded
	public long fetchPage(String startDate,String endDate, String bidNtceNo, long page){
		try {
						
			// selectListView is set only when dialog 3 is created, so calcuclick must have called
			// showDialog(3) before any page load.
			ListView lv = selectListView.findViewById(R.id.list1);
			// The list and adapter are cleared first, so a failed load leaves an empty list rather
			// than the previous page.
			items.removeAll(items);
			lv.setAdapter(null);
			
			new BidResult(serviceName, items, startDate, endDate, bidNtceNo, page,this);
			lv.setAdapter(new BidResultAdapter(ScsbidInfoService1.this, items, screenWidth,density));
			// Success is judged only by whether items holds anything after the constructor
			// returns; an empty page keeps the page number, so the labels do not move forward.
			if(items.size() == 0) {
				Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
				return page;
			}
			page++;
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
		// After any of the caught exceptions the page number comes back unchanged, the same as for
		// an empty result.
		return page;
	}
	
	/**
	 * Shared click handler for the four category buttons; any other view id returns before a
	 * dialog is shown.
	 */
	public void calcuclick(View v) {
		if( !isNetworkConnected() ) {
			Toast.makeText(this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
			return;
		}
		
		TextView startm = findViewById(R.id.start_month);
		TextView endm = findViewById(R.id.end_month);
		TextView bidNtceNo = findViewById(R.id.bidNtceNo);
		
		switch(v.getId()) {
			case R.id.getScsbidListSttusCnstwk:
				serviceName = "getScsbidListSttusCnstwk";
				break;
			case R.id.getScsbidListSttusThng:
				serviceName = "getScsbidListSttusThng";
				break;
			case R.id.getScsbidListSttusServc:
				serviceName = "getScsbidListSttusServc";
				break;
			case R.id.getScsbidListSttusFrgcpt:
				serviceName = "getScsbidListSttusFrgcpt";
				break;
			default:
				return;
		}
		
		// Only empty dates are rejected; the text is passed on as typed, in the yyyyMMdd form that
		// onCreate seeds.
		if(startm.getText().toString().equals("")) {
			Toast.makeText(this, "조회시작일을 입력하세요", Toast.LENGTH_LONG).show();
			return;
		}
		if(endm.getText().toString().equals("")) {
			Toast.makeText(this, "조회종료일을 입력하세요", Toast.LENGTH_LONG).show();
			return;
		}
		
		// On first use this creates the dialog through onCreateDialog, which assigns
		// selectListView before it is read below.
		showDialog(3);
		
		TextView cp = selectListView.findViewById(R.id.current_page);
		TextView np = selectListView.findViewById(R.id.next_page);
		cp.setText("1");
		np.setText("2");
		
		// A new search always starts at page 1. If it succeeds, page becomes 2, which matches the
		// labels set above; if not, it stays 1, and the next label is set to it.
		page = fetchPage(startm.getText().toString(),endm.getText().toString(), bidNtceNo.getText().toString(), 1);
		np.setText("" + page);
		
	}	
	
	public void mOnClick(View v) {
		
		TextView startm = findViewById(R.id.start_month);
		TextView endm = findViewById(R.id.end_month);
		TextView bidNtceNo = findViewById(R.id.bidNtceNo);
		
		TextView cp = selectListView.findViewById(R.id.current_page);
		TextView np = selectListView.findViewById(R.id.next_page);
		String label = "";
		
		switch(v.getId()) {
			case R.id.prv_list:
				// page == 2 means page 1 is showing, so there is nothing before it.
				if(page == 2) {
					Toast.makeText(this, "초기목록입니다.", Toast.LENGTH_LONG).show();
					return;
				}
				// The page before the one showing is page - 2, e.g. page 5 shows 4, so page 3 is
				// loaded and on success page becomes 4. When page is below 2, page 1 is loaded
				// again.
				if (page > 2) {
					page = page - 2;
				}
				page = fetchPage(startm.getText().toString(),endm.getText().toString(), bidNtceNo.getText().toString(), page);
				break;
				
			case R.id.next_list:
				
				// The next page comes from the label rather than the field; the code keeps both
				// equal, and parsing fails if the label is not a number.
				page = Long.parseLong(np.getText().toString());
				page = fetchPage(startm.getText().toString(),endm.getText().toString(), bidNtceNo.getText().toString(), page);
				break;
		}
		// Labels are rebuilt from page for every id, e.g. a failed request for page 5 leaves page
		// at 5 and the labels at 4 and 5.
		label = "" + ( page - 1 );
		cp.setText(label);
		label = "" + page;
		np.setText(label);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// Window features must be requested before setContentView, so this order is required.
		win.requestFeature(Window.FEATURE_NO_TITLE); 
		win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.scsbidinfoservice1);
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		
		StrictMode.ThreadPolicy networkPolicy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(networkPolicy);
		
		if( !isNetworkConnected() ) {
			Toast.makeText(this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
		}
		
		// This replaces the permit-network policy set above, so later network calls on the main
		// thread are detected and logged but not blocked.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		        .detectDiskReads().detectDiskWrites().detectNetwork()
		        .penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		Resources res = getApplicationContext().getResources();
		final DisplayMetrics metrics = res.getDisplayMetrics();
		density  = metrics.density;
		
		TextView startMonth = findViewById(R.id.start_month);
		TextView endMonth = findViewById(R.id.end_month);
			// Both date fields start at today, so a search can run without editing them.
			String today = getTodayDate();
		startMonth.setText(today);	endMonth.setText(today);
		
	}
	
	@Override
	public Dialog onCreateDialog(int id) {
		// Ids 0 to 3 each inflate a layout and keep its root in a field; any other id returns
		// null.
		Dialog dialog= null;
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		AlertDialog.Builder builder = null;

		switch(id) {
		case 0:
			webView = (ScrollView) inflater.inflate(R.layout.activity_web_view, null);
			builder = new AlertDialog.Builder(this);
			builder.setView(webView);
			dialog = builder.create();
			break;
		case 1:
			buildingResultView = (ScrollView) inflater.inflate(R.layout.building_result_popup, null);
			builder = new AlertDialog.Builder(this);
			builder.setNegativeButton("확인", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
			builder.setTitle("검색결과");
			builder.setView(buildingResultView);
			dialog = builder.create();
			
			break;
		case 2:
			searchClientView = (LinearLayout) inflater.inflate(R.layout.search_client_diag, null);
			builder = new AlertDialog.Builder(this);
			builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
               }
            });
			builder.setTitle("절차 선택");
			builder.setView(searchClientView);
			dialog = builder.create();
			
			break;
		case 3:
			// This is the only place selectListView is assigned; fetchPage, calcuclick and
			// mOnClick all read it.
			selectListView = (RelativeLayout) inflater.inflate(R.layout.selectlistcnstwk, null);
			builder = new AlertDialog.Builder(this);
			builder.setView(selectListView);
			dialog = builder.create();
			
			break;
		}	    
	    return dialog; 
	}
}
