/*
 * An Android screen that fills two date fields with today's date and, on a button press, opens a
 * list dialog whose rows are loaded page by page through BelroTixItem. Tapping a row opens a
 * second dialog whose rows BelroTixDetail loads using that row's seq. The list and detail layouts
 * exist only after showDialog(3) and showDialog(4) have built them, so each handler opens its
 * dialog before touching those views. currentPage always holds the next page to fetch, so the page
 * on screen is currentPage - 1.
 */
package com.welmefen.buildlaw.ArtKnwldgBildngService;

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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.belrotix.BelroTixAdapter;
import app.belrotix.BelroTixDetail;
import app.belrotix.BelroTixDetailAdapter;
import app.belrotix.BelroTixItem;

import com.welmefen.buildlaw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ArtKnwldgBildngService extends Activity {
    public RelativeLayout listLayout = null;
    public RelativeLayout detailLayout = null;
	/**
	 * Stays at 480 until onCreate reads the real display width; it is passed with density to both
	 * adapters.
	 */
	public int screenWidth = 480;
    public float density;
    public LinearLayout searchClientView; 
    public ScrollView resultPopup;
    public ScrollView webView;
    
    public ArrayList<BelroTixItem> listItems = new ArrayList<BelroTixItem>();
    public ArrayList<BelroTixDetail> detailItems = new ArrayList<BelroTixDetail>();
	/**
	 * After a successful load this is one past the page shown, so showing page 3 leaves it at 4.
	 */
	public long currentPage = 1;
	/**
	 * Passed to BelroTixItem as the operation to request; calcuclick sets it again before the
	 * first load.
	 */
	public String operationName = "getArtKnwldgBildng";


	// 검색날짜 세팅
	public String getTodayDate(){
	    // Builds the date as yyyyMMdd from the local calendar. Calendar months run from 0, so
	    // March (2) becomes "03" and December (11) becomes "12".
	    Calendar cal = Calendar.getInstance ( ) ;
		String result = "";
		int year = cal.get(Calendar.YEAR);
	    int month = cal.get(Calendar.MONTH);
 		int day = cal.get(Calendar.DAY_OF_MONTH);
	    result = String.valueOf(year); 
		if( month == 0 ) result +=  "01";
		else{
		   // Months 1 to 8 stand for February to September and need a leading zero; months 9 to 11
		   // already give two digits after the +1.
		   if(month < 9)result = result+ "0" + (month+1);
	       else result += (month + 1)+"";
		}
		
		// Day 5 becomes "05", so the string always has eight characters.
		if(day <10) result += "0" + day; 
		else result += day; 
	    return result;
	 }
	

	public boolean isNetworkConnected() {
	  ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
	  // No active network counts as offline, and so does any network type other than the three
	  // listed.
	  if( connMgr.getActiveNetworkInfo() != null ) {
		int networkType = connMgr.getActiveNetworkInfo().getType();
	    if( networkType == ConnectivityManager.TYPE_MOBILE
	    	|| networkType == ConnectivityManager.TYPE_WIFI
	    	|| networkType == ConnectivityManager.TYPE_WIMAX )
	    	return true;
	  }
	  return false;
	}

	/**
	 * Returns currentPage + 1 when the page loads with rows, and the argument unchanged when it is
	 * empty or throws. Callers store that value, so a failed load never moves the counter.
	 * listLayout must already be set by showDialog(3).
	 */
	public long loadPage(long currentPage) {

        try {
			ListView list1 = (ListView) listLayout.findViewById(R.id.list1);

			// The shared list is emptied before it is passed in, so the size check below sees only
			// this page's rows. The list view lets go of it first, so a failed load leaves no stale rows.
			list1.setAdapter(null);
			listItems.removeAll(listItems);
			new BelroTixItem(operationName, //String operation_name
						   listItems,	 	//List data object
					       currentPage, 		//Current Page
					       this
			);	
			// The adapter is attached before the empty check, so an empty result clears the list
			// on screen as well as showing the toast.
			list1.setAdapter(new BelroTixAdapter(this, listItems, screenWidth, density));
			if(listItems.size() == 0) {
				Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
				return currentPage;
			}
		} catch (ParserConfigurationException e) {
			Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return currentPage;
		} catch (SAXException e) {
			Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return currentPage;
		} catch (IOException e) {
			Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return currentPage;
		}
		
		return ++currentPage;
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.artknwldgbildnglist);
		
		screenWidth = ((WindowManager) getSystemService(Activity.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		density = getApplicationContext().getResources().getDisplayMetrics().density;
		
		// Network access is allowed for the connectivity check. The policy is then replaced with
		// one that detects disk and network use on this thread and only logs it, and the page
		// loads later run on this thread.
		android.os.StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);
		if (!isNetworkConnected()){
			Toast.makeText(this, "네크워크와 연결되었는지 확인하세요",Toast.LENGTH_SHORT).show();
		}
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		.detectDiskReads()
		.detectDiskWrites()
		.detectNetwork()   // or .detectAll() for all detectable problems
		.penaltyLog()
		.build());

        //날짜 셋팅
		TextView startText=(TextView)findViewById(R.id.start_month);
		TextView endText=(TextView)findViewById(R.id.end_month);
		// The start and end fields both show today's date; nothing in this class reads them back.
		startText.setText(getTodayDate());
		endText.setText(getTodayDate());


	}
	
	
	//Dialog on create
	@Override
    public Dialog onCreateDialog(int id) { 
        AlertDialog.Builder alertDlg;
        AlertDialog dialog; 
            
        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        // Managed dialogs are built once per id, so the views stored in fields here are reused
        // each time a dialog is shown again.
        switch (id) {
		case 0:
        	webView = (ScrollView) inflater.inflate(R.layout.activity_web_view, null);
        	alertDlg = new AlertDialog.Builder( this );
        	alertDlg.setView(webView);
        	dialog=alertDlg.create();
			return dialog;
			
		case 1:
			resultPopup = (ScrollView) inflater.inflate(R.layout.building_result_popup, null);
			alertDlg= new AlertDialog.Builder(this);
			alertDlg.setNegativeButton("확인", new DialogInterface.OnClickListener() {
	              public void onClick(DialogInterface dialog, int whichButton) {
	                  // cancel 버튼 클릭시
	              }
	          });
			alertDlg.setTitle("검색결과");
			alertDlg.setView(resultPopup);
			dialog=alertDlg.create();
			
			return dialog;

		case 2:
			searchClientView =  (LinearLayout) inflater.inflate(R.layout.search_client_diag, null);
			alertDlg=new AlertDialog.Builder(this);
			alertDlg.setNegativeButton("취소", new DialogInterface.OnClickListener() {
	              public void onClick(DialogInterface dialog, int whichButton) {
	                  // cancel 버튼 클릭시
	              }
	          });
	      alertDlg.setTitle("절차 선택");
	      alertDlg.setView(searchClientView);
	      dialog=alertDlg.create();
			return dialog;
		
        case 3:
        	// Kept in a field because loadPage, mOnClick and calcuclick all look up the list and
        	// page labels inside this layout.
        	listLayout = (RelativeLayout) inflater.inflate(R.layout.selectlistcnstwk, null);
			alertDlg = new AlertDialog.Builder(this);
			alertDlg.setView(listLayout);
		
			dialog = alertDlg.create();
	        ListView list1 = (ListView) listLayout.findViewById(R.id.list1); 
	        
	        list1.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long rowId) {
					// Opened first so that case 4 has assigned detailLayout before it is searched
					// below.
					showDialog(4);
					
					// position indexes listItems, the same list the adapter shows; the row's
					// seq is the key for the detail request.
					String seq = listItems.get(position).seq;
					
					try {
						ListView list1 = (ListView) detailLayout.findViewById(R.id.list1);

						list1.setAdapter(null);
						// Emptied in place because the detail adapter is built over this same list
						// object.
						detailItems.removeAll(detailItems);
						new BelroTixDetail(
								"getArtKnwldgBildngDetail", //String operation_name
									   detailItems,	 	//List data object
									   seq, 		//seq
								       ArtKnwldgBildngService.this
						);	
						list1.setAdapter(new BelroTixDetailAdapter(ArtKnwldgBildngService.this, detailItems, screenWidth, density));
						// An empty result still replaces the adapter, so the detail dialog shows
						// no rows along with the toast.
						if(detailItems.size() == 0) 
							Toast.makeText(ArtKnwldgBildngService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
					} catch (ParserConfigurationException e) {
						Toast.makeText(ArtKnwldgBildngService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					} catch (SAXException e) {
						Toast.makeText(ArtKnwldgBildngService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					} catch (IOException e) {
						Toast.makeText(ArtKnwldgBildngService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
					
				}
	        	
	        });
			return dialog;

		case 4:
			// Only the layout is built here; the row click in case 3 fills its list.
			detailLayout = (RelativeLayout) inflater.inflate(R.layout.selectlistcnstwk_detail, null);
			alertDlg = new AlertDialog.Builder(this);
			alertDlg.setView(detailLayout);
			dialog = alertDlg.create();
			return dialog;
        }
		return null; 
    }
	
	public void mOnClick(View v){
		TextView startText=(TextView)findViewById(R.id.start_month);
		TextView endText=(TextView)findViewById(R.id.end_month);
		TextView keywordText=(TextView)findViewById(R.id.bidNtceNo);
		
		// listLayout is null until calcuclick has opened dialog 3, so these lookups assume the
		// list dialog was shown first.
		TextView currentPageTextView = (TextView) listLayout.findViewById(R.id.current_page);
		TextView nextPageTextView = (TextView) listLayout.findViewById(R.id.next_page);
		
	   switch (v.getId()) {

			case R.id.prv_list:
				// currentPage 2 means page 1 is on screen, so there is nothing before it. When it
				// is 1, because the first load failed, page 1 is simply tried again.
				if(currentPage == 2) {
					Toast.makeText(ArtKnwldgBildngService.this, "초기목록입니다.", Toast.LENGTH_LONG).show();
					return;
				}
				else if(currentPage > 2)
					currentPage = currentPage-2;
				currentPage = loadPage(currentPage);
				break;
							
			case R.id.next_list:
				// The next-page label always holds currentPage, so this loads the page after the
				// one shown.
				currentPage = Long.parseLong(nextPageTextView.getText().toString());
				currentPage = loadPage(currentPage);
				break;
			default:	
		}
		
		// On success this shows the page just loaded. After a failed load it shows one less than
		// the page that was tried.
		currentPageTextView.setText((currentPage-1)+"");
		nextPageTextView.setText(currentPage+"");
	}
	
	public void calcuclick(View v){
        // Returns early while offline, so no dialog opens and no request is made.
        if (!isNetworkConnected()){
           Toast.makeText(this, "네크워크와 연결되었는지 확인하세요",Toast.LENGTH_SHORT).show();
           return;
        }

        switch (v.getId()) {  // 클릭에 따라 분기
			case R.id.getArtKnwldgBildng:
				operationName = "getArtKnwldgBildng";

				// Builds listLayout on the first call, so the label lookups and loadPage below
				// find their views.
				showDialog(3);

				TextView currentPageTextView = (TextView) listLayout.findViewById(R.id.current_page);
				TextView nextPageTextView = (TextView) listLayout.findViewById(R.id.next_page);
				// The labels are set by hand here, and they already agree with the counter after a
				// successful first load returns 2.
				currentPageTextView.setText("1");
				nextPageTextView.setText("2");
				
				currentPage = 1;
				currentPage = loadPage(currentPage);

				break;
								
			default:
	    }
	}

}
