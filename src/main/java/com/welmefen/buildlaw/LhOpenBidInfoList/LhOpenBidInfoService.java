/*
 * Loads BidNoticeSummary items for a start date, an end date and a bidNtceNo, and shows them page
 * by page in a dialog. onCreate prefills both date fields with today's date as yyyyMMdd and
 * records the screen width and density for the adapter. calcuclick checks the date fields for the
 * openBidInfoList button, opens dialog 3 and loads page 1. mOnClick pages forward or back, reading
 * the three input fields again on each click. fetchPage refills the shared results list through a
 * new BidNoticeSummary and returns the next page to load, or the same page on failure; callers
 * keep that value in currentPage.
 */
package com.welmefen.buildlaw.LhOpenBidInfoList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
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

import app.nortedor.BidNoticeSummary;
import app.nortedor.BidSummaryAdapter;

import com.welmefen.buildlaw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class LhOpenBidInfoService extends Activity{
	public LinearLayout searchClientView; // 의뢰인 조회 다이얼로그 정의용 뷰 
	public ScrollView buildingResultView; // 건축물 조회 결과 다이얼로그 정의용 뷰 
	public RelativeLayout selectListView; // 조회 목록 다이얼로그 정의용 뷰
	public ScrollView webView; // 웹뷰 다이얼로그 정의용 뷰
	
	/**
	 * Bound to every adapter fetchPage creates; cleared and refilled in place on each load.
	 */
	public ArrayList<BidNoticeSummary> results = new ArrayList<BidNoticeSummary>();
	public int screenWidth = 480;
	public float density;
	/**
	 * Every assignment in this class uses this same value.
	 */
	public String operation = "ebid.com.openapi.service.OpenBidInfoList.dev";
	/**
	 * Page after the one on screen on success, or the page just tried after a failure.
	 */
	public long currentPage = 1;
	
	/**
	 * Zero-based Calendar.MONTH gets one added and a leading zero below 10. For example, index 8
	 * gives "09" and index 11 gives "12"; day 7 becomes "07".
	 */
	public String getToday(){
    	Calendar cal = Calendar.getInstance();
    	int year = cal.get(Calendar.YEAR);
    	
    	int month = cal.get(Calendar.MONTH);
    	int day = cal.get(Calendar.DAY_OF_MONTH);
    	
    	String result = String.valueOf(year);
    	if( month == 0 ) result += "01";
    	else if( month < 9 ) result += "0" + (month+1);
    	else result = result + (month+1) + "";
    	
    	if( day < 10 ) result += "0" + day;
    	else result +=  day;
    	 	
    	return result;    	
    }
	
	
	/**
	 * Only mobile, wifi and wimax count; a missing active network or any other type gives false.
	 */
	public boolean isNetworkAvailable() { 
        ConnectivityManager conn = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(conn.getActiveNetworkInfo()!=null){
       // NetworkInfo 객체를 가져와서 현재 네트워크 타입을 가져옴
        int type = conn.getActiveNetworkInfo().getType();
        switch(type) {
        // 네트워크 타입이 mobile, wifi, wimax이면 연결되어 있는 것으로 간주
        case ConnectivityManager.TYPE_MOBILE:
        case ConnectivityManager.TYPE_WIFI:
        case ConnectivityManager.TYPE_WIMAX:
          return true;
        default:
          return false;
        }
        } else return false;
	}

	
	/**
	 * The three text values are passed as read, so an empty bidNtceNo goes through unchanged.
	 * Returns page+1 when results ends up non-empty; an empty result or a parser, SAX or I/O
	 * exception shows a toast and returns page.
	 */
	public long fetchPage(String startDate, String endDate, String bidNtceNo, long page){
		try {
			ListView listView = selectListView.findViewById(R.id.list1);
			// Empties the list in place so the adapter below shows only this page.
			results.removeAll(results);
			// The constructed object is dropped; results is what the following lines use.
			new BidNoticeSummary(operation, results, startDate, endDate, bidNtceNo, page, LhOpenBidInfoService.this);
			
			// A new adapter replaces the old one on every call, including when the page came back
			// empty.
			listView.setAdapter(new BidSummaryAdapter(this, results, screenWidth, density));
			if( results.size() == 0 ){
				Toast.makeText(LhOpenBidInfoService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
				return page;
			}
		} catch (ParserConfigurationException e) {
			Toast.makeText(LhOpenBidInfoService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return page;
		} catch (SAXException e) {
			Toast.makeText(LhOpenBidInfoService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return page;
		} catch (IOException e) {
			Toast.makeText(LhOpenBidInfoService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return page;
		}
		
		return page + 1;
	}
	
	/**
	 * Searches from page 1 after checking the network and the inputs.
	 */
	public void calcuclick(View target){
		if( !isNetworkAvailable() ){
			Toast.makeText(LhOpenBidInfoService.this, "네트워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
			return;
		}
		
		TextView startMonth = findViewById(R.id.start_month);
        TextView endMonth = findViewById(R.id.end_month);
        TextView bidNtceNo = findViewById(R.id.bidNtceNo);
		
		// Any button other than openBidInfoList returns before a dialog is shown.
		switch(target.getId()){
		
		case R.id.openBidInfoList:
			operation = "ebid.com.openapi.service.OpenBidInfoList.dev";
			// The dates must be non-empty, but their format is not checked here.
			if( startMonth.getText().toString().equals("") ){
				Toast.makeText(this, "조회시작일을 입력하세요", Toast.LENGTH_LONG).show();
				return;
			}
			if( endMonth.getText().toString().equals("") ){
				Toast.makeText(this, "조회종료일을 입력하세요", Toast.LENGTH_LONG).show();
				return;
			}
			break;
		default:
			return;
		}
		
		// The dialog must exist before selectListView is read on the next line; onCreateDialog
		// builds it only on the first showDialog(3).
		showDialog(3);
		TextView currentPageText = selectListView.findViewById(R.id.current_page);
		TextView nextPageText = selectListView.findViewById(R.id.next_page);
		currentPageText.setText("1");
		nextPageText.setText("2");
		// The next page returned here becomes currentPage for mOnClick.
		currentPage = fetchPage(startMonth.getText().toString(), endMonth.getText().toString(), bidNtceNo.getText().toString(),1);
	}
	
	public void mOnClick(View target){
		// Fields are read at click time, so dates edited after the first search change the pages
		// loaded next.
		TextView startMonth = findViewById(R.id.start_month);
        TextView endMonth = findViewById(R.id.end_month);
        TextView bidNtceNo = findViewById(R.id.bidNtceNo);
		TextView currentPageText = selectListView.findViewById(R.id.current_page);
		TextView nextPageText = selectListView.findViewById(R.id.next_page);
		
		switch(target.getId()){
		case R.id.next_list: 
			// Example: after page 1 loads, the label reads 2, so page 2 is fetched and currentPage
			// becomes 3.
			currentPage = Long.parseLong(nextPageText.getText().toString());
			currentPage = fetchPage(startMonth.getText().toString(), endMonth.getText().toString(), bidNtceNo.getText().toString(), currentPage);
			break;
			
		case R.id.prv_list:
			// 2 means the first page is on screen, so no load happens and the labels stay as they
			// are.
			if (currentPage == 2) {
				Toast.makeText(LhOpenBidInfoService.this, "초기목록입니다." , Toast.LENGTH_LONG).show();
				return;
			} else if( currentPage > 2 ){
				// Steps back from the next page to the previous one. For example, 5 (page 4 shown)
				// becomes 3, and a successful load returns 4, so page 3 is shown.
				currentPage -= 2;
			}
			
			currentPage = fetchPage(startMonth.getText().toString(), endMonth.getText().toString(), bidNtceNo.getText().toString(),currentPage);
			break;
		}
		
		// The shown page is one less than currentPage; after a failure both labels point at the
		// page that failed and the one before it.
		currentPageText.setText("" + (currentPage-1));
		nextPageText.setText("" + currentPage );
	}
	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                
        setContentView(R.layout.lhopenbidinfolist);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        
        Resources res = getApplicationContext().getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        density = metrics.density;
        // Network is permitted only for the check just below; the following call installs a new
        // policy in its place.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		  .permitNetwork().build());
		if( !isNetworkAvailable() ){
			Toast.makeText(LhOpenBidInfoService.this, "네트워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
		}
      	     
    	// penaltyLog only records disk and network use on this thread.
    	StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
    		    .detectDiskReads()
    		    .detectDiskWrites()
    		    .detectNetwork()
    		    .penaltyLog()
    		    .build());
    	
    	TextView startMonth = findViewById(R.id.start_month);
        TextView endMonth = findViewById(R.id.end_month);
    	startMonth.setText(getToday());
    	endMonth.setText(getToday());
    }

    @Override
    public Dialog onCreateDialog(int id) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		AlertDialog.Builder builder;
		switch(id) 
		{
		case 0: // 웹뷰 다이얼로그
            webView = (ScrollView) inflater.inflate(R.layout.activity_web_view, null);
            builder = new AlertDialog.Builder(this);
            builder.setView(webView);
            AlertDialog webViewDialog = builder.create();
            return webViewDialog;
		
		case 1: // 검색결과 다이얼로그
			buildingResultView = (ScrollView) inflater.inflate(R.layout.building_result_popup, null);
			builder = new AlertDialog.Builder(this);
			
			// The no-op listener still lets the button close the dialog, as AlertDialog dismisses
			// on button clicks.
			builder.setNegativeButton("확인", new DialogInterface.OnClickListener() {      		 
            	@Override
            	public void onClick(DialogInterface dialog, int which) {}       
            }); 
            
            // set title
            builder.setTitle("검색결과");
            
            // set dialog view
            builder.setView(buildingResultView);

			AlertDialog dialog = builder.create();
			
			
            return dialog;
           
		case 2: // 의뢰인 조회 다이얼로그
			searchClientView = (LinearLayout) inflater.inflate(R.layout.search_client_diag, null);
            builder = new AlertDialog.Builder(this);
            builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {             
            	@Override
            	public void onClick(DialogInterface dialog, int which) {}       
            });
            // set title
            builder.setTitle("절차 선택");
            
            // set dialog view
            builder.setView(searchClientView);
            AlertDialog searchClientDialog = builder.create();
            return searchClientDialog;
            
       case 3: // 공개입찰 조회 목록 다이얼로그
    	   selectListView = (RelativeLayout) inflater.inflate(R.layout.selectlistcnstwk, null);
            builder = new AlertDialog.Builder(this);
            
            // set dialog view
            builder.setView(selectListView);
            AlertDialog selectListDialog = builder.create();
            return selectListDialog;
		}
		
		return null;	
	}

    
   
}
