/*
 * Shows a fullscreen search form whose start and end fields begin as today's date in yyyyMMdd
 * form, and loads pages of contract records into a list shown in dialog 3. calcuclick checks the
 * input, shows dialog 3, loads page 1 and sets the page labels. mOnClick then pages forward or
 * back, using those labels and the pageNumber field. loadContractPage is the one place that
 * refills the shared contracts list and binds a new adapter, and it returns the page to request
 * next. onCreateDialog creates each dialog's view the first time that dialog is shown and keeps it
 * in a field, so a dialog must be shown before its field is read.
 */
package com.welmefen.buildlaw.LhOpenContractInfoList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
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

import app.building.contract.ContractAdapter;
import app.building.contract.ContractItem;

import com.welmefen.buildlaw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class LhOpenContractInfoService extends Activity {
	/**
	 * Root views of the dialogs. Each is assigned in onCreateDialog when its dialog id is first
	 * created, and is null until then.
	 */
	public ScrollView webView;
	public LinearLayout searchClientView;
	public ScrollView buildingResultView;
	public RelativeLayout selectListView;
	
	/**
	 * Replaced by the display width in onCreate, so 480 holds only before that. It is passed with
	 * density to each ContractAdapter.
	 */
	public int screenWidth = 480;
	public float density;
	
	
	/**
	 * Shared result list. loadContractPage empties it, the ContractItem constructor fills this
	 * same instance, and the adapter is given it too.
	 */
	public ArrayList<ContractItem> contracts = new ArrayList<ContractItem>();
	/**
	 * The page to request next, as returned by loadContractPage. The page on screen is one less.
	 */
	public long pageNumber = 1;
		
	/**
	 * Passed to ContractItem for every load. calcuclick sets it again for the one button it
	 * handles.
	 */
	public String serviceNamespace = "ebid.com.openapi.service.OpenContractInfoList.dev";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this order must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lhopencontractinfolist);

		WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        density = getApplicationContext().getResources().getDisplayMetrics().density;
	
		
		
    	// setThreadPolicy replaces the whole thread policy. This permissive policy therefore lasts
    	// only until the policy built below is installed.
    	StrictMode.ThreadPolicy networkPolicy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(networkPolicy);
	
		
		
        if( !isOnline()){
        	Toast.makeText(LhOpenContractInfoService.this, "네트워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
        }
        
        // Detects disk reads, disk writes and network access on this thread, and logs each one
        // found.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
        		      .detectDiskReads()
        		      .detectDiskWrites()
        		      .detectNetwork()   // 또는 .detectAll() 은 모든 문제를 감지함
        		      .penaltyLog()
        		      .build();
         StrictMode.setThreadPolicy(policy);
		
		
		
		TextView start_date = findViewById(R.id.start_month);
		TextView end_date = findViewById(R.id.end_month);

		// Both range fields start at today, so a search left unedited covers a single day.
		start_date.setText(formatTodayDate());
		end_date.setText(formatTodayDate());
	}

	/**
	 * Builds an eight-digit yyyyMMdd string. Calendar.MONTH counts from zero, so month+1 is
	 * written, and months and days below 10 get a leading zero. For example, month index 8 gives
	 * "09" and day 7 gives "07".
	 */
	public String formatTodayDate() 
	{
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get( Calendar.DATE );
		
		String strDate = year + "";
		
		// Index 0 gets its own branch, but it yields the same "01" that the next branch would.
		if( month ==0 ){
			strDate = year + "01";
		}
		else if( month < 9)
			strDate = new StringBuilder().append(strDate).append("0").append(month+1).toString();
		else
			strDate = new StringBuilder().append(strDate).append(month+1).append("").toString();
		
		if( day <10)
			strDate = new StringBuilder().append(strDate).append("0").append(day).toString();
		else
			strDate = new StringBuilder().append(strDate).append(day).toString();
		
		return strDate;
	}

	/**
	 * Returns true only when there is an active network of the mobile, Wi-Fi or WiMAX type. Any
	 * other type, or no active network, gives false.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	 
	    if (netInfo != null) {
	       int type = netInfo.getType();
	       if (type == ConnectivityManager.TYPE_MOBILE ||
	           type == ConnectivityManager.TYPE_WIFI ||
	 	       type == ConnectivityManager.TYPE_WIMAX ) {
	          return true;
	       }
	    }
	    return false;
	}
	
	/**
	 * Reached through showDialog. It inflates a layout, stores the root view in a field so other
	 * methods can find its children, and returns null for any id outside 0 to 3.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		// 대화상자를 생성한다.
		AlertDialog.Builder dialog;

		Dialog result = null;

		LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );

		switch(id) {
		case 0:
			//자료보기 
			webView = (ScrollView) inflater.inflate(R.layout.activity_web_view,null,false);
			dialog = new AlertDialog.Builder(LhOpenContractInfoService.this);
			dialog.setView(webView);
			result = dialog.create();
			break;
			
		case 1:
			buildingResultView = (ScrollView) inflater.inflate(R.layout.building_result_popup,
					null, false);
			dialog = new AlertDialog.Builder(LhOpenContractInfoService.this);

			// The listener does nothing. Pressing an AlertDialog button still dismisses the
			// dialog.
			dialog.setNegativeButton("확인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				// 아무 일도 일어나지 않음 
				}
			});

			dialog.setTitle("검색결과");
			dialog.setView(buildingResultView);
			result = dialog.create();


			break;
			
		case 2:
			//검색 
			searchClientView = (LinearLayout) inflater.inflate(R.layout.search_client_diag,
			null, false);
			
			dialog = new AlertDialog.Builder(LhOpenContractInfoService.this);
	
			dialog.setNegativeButton("취소", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				// 아무 일도 일어나지 않음 
					
				}
			});
    
			dialog.setTitle("절차 선택");
			dialog.setView(searchClientView);
			result = dialog.create();
			break;
			
			
		// selectListView is set only here. loadContractPage and mOnClick dereference it, so dialog 3
		// must have been shown first.
		case 3:
			//목록 선택 
				selectListView = (RelativeLayout) inflater.inflate(R.layout.selectlistcnstwk,
				null, false);
				dialog = new AlertDialog.Builder(LhOpenContractInfoService.this);
				dialog.setView(selectListView);
				result = dialog.create();
		
			break;
			
			

		}

		return result;
	}
	
	
	/**
	 * Returns nPageNo + 1 when at least one row arrived. It returns nPageNo unchanged when no rows
	 * came back or a parse or I/O exception was caught, so the same page can be retried.
	 */
	public long loadContractPage(String strStartDate, String strEndDate, String strNoticeNo, long nPageNo)
	{
		try {
			ListView listView = selectListView.findViewById(R.id.list1);
			
			// Empties the shared list before it is refilled, and lets the old adapter go with it. A
			// new adapter is bound on every call that does not throw.
			contracts.removeAll(contracts);
			listView.setAdapter(null);
			
			// 조회 결과는 contracts 목록에 채워진다.
			new ContractItem(serviceNamespace, contracts, strStartDate, strEndDate, nPageNo, this );
			
			// The adapter is bound even when the list is empty, so a failed load shows an empty
			// list rather than the previous page.
			listView.setAdapter( new ContractAdapter(this, contracts, screenWidth, density));
			if( contracts.size() == 0 ){
				Toast.makeText( this , "자료를 가져오지 못하였습니다." ,Toast.LENGTH_SHORT).show();
				return nPageNo;
			}	
			// For example, a successful load of page 3 returns 4.
			nPageNo++;
			 
		} catch (ParserConfigurationException e) {
			Toast.makeText( this , "자료를 가져오지 못하였습니다." ,Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (SAXException e) {
			Toast.makeText(this,  "자료를 가져오지 못하였습니다.",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (IOException e) {
			Toast.makeText(this,  "자료를 가져오지 못하였습니다.",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		
		return nPageNo;
	}
	
	
	/**
	 * Click handler for the search button. It checks the network, the button id, the start date
	 * and then the end date, and returns at the first failure, with a toast for every check except
	 * the button id.
	 */
	public void calcuclick(View v) {
		String strStartDate, strEndDate, strNoticeNo;
		
        if( !isOnline()){
        	Toast.makeText(LhOpenContractInfoService.this, "네트워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
        	return;
        }
		
        TextView start_month = findViewById(R.id.start_month);
		TextView end_month = findViewById(R.id.end_month);
		TextView bidNtceNo = findViewById(R.id.bidNtceNo);

		// 0 means the clicked view is not handled. Only openContractInfoList sets it, to 3, which
		// is the dialog id shown below.
		int selectDlg = 0;
		
		switch( v.getId() ) {
			case R.id.openContractInfoList: selectDlg = 3;
											serviceNamespace = "ebid.com.openapi.service.OpenContractInfoList.dev";
											break;

		}
		if( selectDlg == 0 ){
			return ;	
		}

		
		
		strStartDate = start_month.getText().toString();
		if( strStartDate.equals("")){
			Toast.makeText(LhOpenContractInfoService.this, "조회시작일을 입력하세요", Toast.LENGTH_LONG).show();
			return;
		}
		
		strEndDate = end_month.getText().toString();
		if( strEndDate.equals("")){
			Toast.makeText(LhOpenContractInfoService.this, "조회종료일을 입력하세요", Toast.LENGTH_LONG).show();
			return;
		}
		
		if( selectDlg == 3 ){
			// This must run before selectListView is read, because the first showDialog(3) is what
			// creates it.
			showDialog( 3 );

			TextView cur = selectListView.findViewById(R.id.current_page);
			TextView nex = selectListView.findViewById(R.id.next_page);

			cur.setText( "1" );
			nex.setText( "2" );
		
			strNoticeNo = bidNtceNo.getText().toString();
			// Starting at page 1 leaves pageNumber at 2 on success, so the labels show 1 and 2. On
			// failure it stays 1, and the next label is set to it so that next retries page 1.
			pageNumber = loadContractPage(strStartDate, strEndDate, strNoticeNo, 1);
			nex.setText( "" + pageNumber );
			
			
		}
	}

	/**
	 * Pages through dialog 3. "Next" loads the number in the next label. "Previous" starts from
	 * pageNumber, which is one past the page on screen, and subtracts 2: with page 3 shown,
	 * pageNumber is 4 and page 2 is loaded. When pageNumber is 2, page 1 is on screen, so it stops
	 * with a toast. When it is 1, page 1 is loaded again.
	 */
	public void mOnClick(View v)
    {
		String strStartDate, strEndDate, strNoticeNo;
		
        TextView start_month = findViewById(R.id.start_month);
		TextView end_month = findViewById(R.id.end_month);
		TextView bidNtceNo = findViewById(R.id.bidNtceNo);
		TextView cur = selectListView.findViewById(R.id.current_page);
		TextView nex = selectListView.findViewById(R.id.next_page);

		strStartDate = start_month.getText().toString();
		strEndDate = end_month.getText().toString();
		strNoticeNo = bidNtceNo.getText().toString();
		
		switch( v.getId() ){
			// Long.parseLong throws NumberFormatException if the label text is not a whole number.
			case R.id.next_list: 	pageNumber = Long.parseLong (nex.getText().toString() );
									pageNumber = loadContractPage(strStartDate, strEndDate, strNoticeNo, pageNumber);
									break;
						
			case R.id.prv_list:  	if( pageNumber == 2 ){
										Toast.makeText(LhOpenContractInfoService.this, "초기목록입니다.", Toast.LENGTH_LONG).show();
										return ;
									}
									else if( pageNumber> 2 ){
										pageNumber -=2;
									}
									pageNumber = loadContractPage(strStartDate, strEndDate, strNoticeNo, pageNumber);
									break;
							
		}
		
		// The labels follow the returned value. After a failed load of page 3 they stay at 2 and
		// 3, so "next" retries page 3.
		cur.setText( "" + (pageNumber-1) );
		nex.setText( "" + (pageNumber) );
		
    }
	


}
