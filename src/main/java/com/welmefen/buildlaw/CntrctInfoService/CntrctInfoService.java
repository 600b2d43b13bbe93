/*
 * Searches contract records of one of four kinds over a date range, shows them a page at a time in
 * a list dialog, and opens a detail dialog for a tapped entry. onCreate fills both date fields
 * with today's date as year, month and day digits. calcuclick sets apiName from the tapped button,
 * shows dialog 3 and loads page 1 through loadPage, and mOnClick then pages forward and back using
 * pageNo and the page labels. onCreateDialog builds each dialog on its first showDialog call and
 * assigns listDialogView and detailDialogView, so lookups in those views work only after
 * showDialog(3) or showDialog(4). The list's item listener picks one of four detail loaders from
 * apiName.
 */
package com.welmefen.buildlaw.CntrctInfoService;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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

import app.building.contract.ContractItem;
import app.building.contract.ContractAdapter;
import app.building.contract.ContractInfo;
import app.building.contract.ContractDetailAdapter;
import app.building.contract.ForeignContractAdapter;
import app.building.contract.ServiceContractAdapter;
import app.building.contract.GoodsContractAdapter;
import app.building.contract.ForeignContract;
import app.building.contract.ServiceContract;
import app.building.contract.GoodsContract;

import com.welmefen.buildlaw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class CntrctInfoService extends Activity {
   
	/**
	 * searchView, resultView and webView are assigned when dialogs 2, 1 and 0 are first built.
	 */
	public	 LinearLayout searchView;
   public	int	screenWidth	= 480;
   
   //화면 밀도...
 	public	float	density;
   
   public ScrollView resultView;
   public ScrollView webView;
   
   /**
    * contractItems holds only the rows of the current page. The item listener indexes it by the
    * tapped position, so it must stay in step with the list adapter's rows.
    */
   public ArrayList<ContractItem> contractItems= new ArrayList<ContractItem>();
   /**
    * Each detail kind has its own list, which is cleared and refilled on every tap of that kind.
    */
   public ArrayList<ContractInfo> constructionItems= new ArrayList<ContractInfo>();
   public ArrayList<ServiceContract> serviceItems= new ArrayList<ServiceContract>();
   public ArrayList<GoodsContract> thingItems= new ArrayList<GoodsContract>();
   public ArrayList<ForeignContract> foreignItems= new ArrayList<ForeignContract>();
   
	public RelativeLayout listDialogView;
	public RelativeLayout detailDialogView;
	/**
	 * Holds the number after the last page loaded successfully, because loadPage then returns
	 * page + 1. The labels show pageNo - 1 as the current page and pageNo as the next.
	 */
	public long	pageNo	= 1;
	
	/**
	 * apiName is set by calcuclick and passed to ContractItem and to the detail loaders, and it
	 * also chooses the detail kind. The value stays in place for paging until another search
	 * button is pressed.
	 */
	public String	apiName	= "getCntrctInfoListCnstwk";
    
   /**
    * 오늘날짜 가져오는 함수
    */
	public String todayDate() {
		Calendar c;
		String today;
    	
		// Calendar.MONTH counts from zero, hence month + 1. Example: a MONTH of 2 appends "03", a
		// MONTH of 10 appends "11", and a day of 7 appends "07". The month == 0 branch gives the
		// same "01" as the padding branch would.
		c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		today = year + "";
		if(month == 0) {
			today = year + "01";
		} else if ( month < 9 ) 
			today = new StringBuilder(today).append("0").append(month + 1).toString();
		else
			today = new StringBuilder(today).append(month + 1).append("").toString();

		if(day < 10)
			today = new StringBuilder(today).append("0").append(day).toString();
		else
			today = new StringBuilder(today).append(day).toString();
    	return today;
	}
	 //네트워크 상태 체크하는 함수
	
	public boolean isNetworkAvailable() {
		// Only an active mobile, Wi-Fi or WiMAX network returns true; any other type, or no active
		// network, returns false.
		boolean	bAvailable	= false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if( cm.getActiveNetworkInfo() != null) {
			switch( cm.getActiveNetworkInfo().getType()) {
				case ConnectivityManager.TYPE_MOBILE:
				case ConnectivityManager.TYPE_WIFI:
				case ConnectivityManager.TYPE_WIMAX:
					bAvailable	= true;
					break;
			}
		}
		
		return bAvailable;
	}
	 
	 
	 /**
	  * 버튼 클릭시 리스트 로드하는 함수
	  * 실패하면 pageNo2를, 성공하면 다음 페이지 번호를 반환
	  */
	public long loadPage(String sDate, String eDate, long page) {
		// Example: page 1 loading with rows returns 2; an empty result or an exception returns 1
		// unchanged.
		try{
			// listDialogView is assigned by onCreateDialog(3), so the list dialog must have been shown
			// before this runs.
			ListView listView = listDialogView.findViewById(R.id.list1);
			contractItems.removeAll(contractItems);
			// The old adapter is backed by contractItems, which was just cleared, so it is
			// detached before the synchronous fetch.
			listView.setAdapter(null);
			// The constructed object is discarded; only its effect on contractItems is used. It
			// can throw the exceptions caught below.
			new ContractItem(apiName, contractItems, sDate, eDate, page, this);
			
			// The adapter is set before the size check, so an empty result still replaces the old
			// rows.
			listView.setAdapter(new ContractAdapter(this, contractItems, screenWidth, density));
    		if( contractItems.size() == 0 ) {
    			Toast.makeText(CntrctInfoService.this, 
    					 "자료를 가져오지 못하였습니다.", 
    					 Toast.LENGTH_SHORT).show();
    			return  page;
    		}  
		}
		catch (ParserConfigurationException e) {
			Toast.makeText(CntrctInfoService.this, 
					 "자료를 가져오지 못하였습니다.", 
					 Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return page;
		} catch (SAXException e) {
			Toast.makeText(CntrctInfoService.this, 
					 "자료를 가져오지 못하였습니다.", 
					 Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return page;
		} catch (IOException e) {
			Toast.makeText(CntrctInfoService.this, 
					 "자료를 가져오지 못하였습니다.", 
					 Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return page;
		}
		
		return page + 1;
			
    }
    
    /**
     * Checks the network first. An unrecognized button id then returns before the date fields are
     * checked.
     */
    public	 void calcuclick(View target) {
    	String sDate, eDate;
    	
    	//네트워크 상태 나쁠 때...
		if( !isNetworkAvailable()) {
			Toast.makeText(CntrctInfoService.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Both date fields belong to the activity layout, not to a dialog.
		TextView start_month = findViewById(R.id.start_month);
		TextView end_month = findViewById(R.id.end_month);
		switch (target.getId()) {
		case R.id.getCntrctInfoListCnstwk:
			apiName = "getCntrctInfoListCnstwk";
			break;
		case R.id.getCntrctInfoListFrgcpt:
			apiName = "getCntrctInfoListFrgcpt";
			break;
		case R.id.getCntrctInfoListServc:
			apiName = "getCntrctInfoListServc";
			break;
		case R.id.getCntrctInfoListThng:
			apiName = "getCntrctInfoListThng";
			break;
		default:
			return;
		}
			
		// Only empty text is rejected; the date format is not checked here.
		if(start_month.getText().toString().equals("")) {
            Toast.makeText(this, "조회시작일을 입력하세요" , Toast.LENGTH_LONG).show();
            return;
		} else if(end_month.getText().toString().equals("")) {
	        Toast.makeText(this, "조회종료일을 입력하세요" , Toast.LENGTH_LONG).show();
	        return;
		}
		
		// showDialog runs onCreateDialog only on the first call for an id, and that call assigns
		// listDialogView. It must come before the lookups below, and later searches reuse the same
		// dialog and listener.
		showDialog ( 3 );
		
		TextView cpage = listDialogView.findViewById(R.id.current_page);
		TextView npage = listDialogView.findViewById(R.id.next_page);
		// Every search restarts at page 1. After a successful load pageNo is 2, which matches the
		// labels preset here; after a failed one it stays 1, and the next label is set to it.
		pageNo = 1;
		cpage.setText("1");
		npage.setText("2");
		
		sDate = start_month.getText().toString();
		eDate = end_month.getText().toString();
		// Trace: a successful page 1 makes pageNo 2, which leaves the labels at "1" and "2". A
		// failed page 1 keeps pageNo at 1 and sets the next label to "1".
		pageNo = loadPage(sDate, eDate, pageNo);
		npage.setText("" + pageNo);

	}

    /**
     * 다음, 이전 버튼 클릭시 해당 함수 호출
     */
    public void mOnClick(View view) {
    	// The date fields are read again on every press, so edits made since the search change the
    	// range used for later pages. The label lookups need listDialogView, which is set once
    	// dialog 3 has been built.
    	TextView start_month = findViewById(R.id.start_month);
    	TextView end_month = findViewById(R.id.end_month);
    	TextView cpage = listDialogView.findViewById(R.id.current_page);
		TextView npage = listDialogView.findViewById(R.id.next_page);
    	
    	switch( view.getId() ) {			
    		case R.id.next_list:
    			// Example: with labels "2" and "3", this loads page 3. Success makes pageNo 4 and
    			// the labels "3" and "4"; failure keeps 3 and leaves the labels at "2" and "3".
    			pageNo	= Long.parseLong(npage.getText().toString());
    			pageNo = loadPage(
    					start_month.getText().toString(), 
    					end_month.getText().toString(), pageNo);
				break;	
			
			case R.id.prv_list:
				// A pageNo of 2 means page 1 is on screen. Example: pageNo 4 (page 3 shown) drops
				// to 2, page 2 is loaded, and success gives 3 with labels "2" and "3". A pageNo of
				// 1, left by a failed first load, skips the subtraction and reloads page 1.
				if( pageNo == 2 ) {
					Toast.makeText(CntrctInfoService.this, "초기목록입니다.", Toast.LENGTH_LONG).show();
					return;
				} else if( pageNo > 2 )
					pageNo	-= 2;
				pageNo = loadPage(
						start_month.getText().toString(), 
						end_month.getText().toString(), pageNo);
				break;
		}
    	
    	// The current label is always one less than pageNo and the next label equals it.
    	cpage.setText("" + (pageNo - 1));
    	npage.setText("" + pageNo);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // requestWindowFeature has to precede setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // 레이아웃 xml 등록....
        setContentView(R.layout.cntrctinfoservice);
        
        //화면 가로 사이즈...
        screenWidth = ( ( WindowManager )getSystemService( Context.WINDOW_SERVICE ) ).getDefaultDisplay().getWidth();
        
        // screenWidth and density are passed to every list and detail adapter built here.
        density	= getApplicationContext().getResources().getDisplayMetrics().density;
	    
	    //네트워크 연결상태 검사
  		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitNetwork().build());
  		
		// This check runs under the network-permitting policy set just above.
		if( !isNetworkAvailable()) {
			Toast.makeText(CntrctInfoService.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
		}
	    
	    // Replaces that policy with one that detects disk reads, disk writes and network use and
	    // logs them.
	    StrictMode.setThreadPolicy( new StrictMode.ThreadPolicy.Builder()
	    .detectDiskReads()
	    .detectDiskWrites()
	    .detectNetwork()
	    .penaltyLog()
	    .build());
	    
	    // Both fields start at today's date, so a search can run without typing a range.
	    TextView start_month = findViewById(R.id.start_month);
	    TextView end_month = findViewById(R.id.end_month);
		start_month.setText(todayDate());
		end_month.setText(todayDate());
	 }
	
	/**
	 * showDialog calls this once per id. The inflated views are kept in fields and reused on later
	 * calls.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
    	LayoutInflater inflater;
		AlertDialog.Builder builder;
		
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		switch( id ) {
			case	0:
				webView = (ScrollView)inflater.inflate(R.layout.activity_web_view, null);
				builder	= new AlertDialog.Builder(this);
				builder.setView(webView);
				AlertDialog webDialog = builder.create();
				return webDialog;
			//검색결과 팝업
			case	1:
				resultView = (ScrollView)inflater.inflate(R.layout.building_result_popup, null);
				builder	= new AlertDialog.Builder(this);
				
				// The empty listener is enough because an AlertDialog button closes the dialog
				// after its listener runs.
				builder.setNegativeButton("확인",new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				    }
				});
				
				builder.setTitle("검색결과");
				builder.setView(resultView);
				AlertDialog resultDialog = builder.create();
				return resultDialog;
				
			case	2:
				searchView = (LinearLayout)inflater.inflate(R.layout.search_client_diag, null);
				builder	= new AlertDialog.Builder(this);
				
				builder.setNegativeButton("취소",new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				    }
				});
				
				builder.setTitle("절차 선택");
				builder.setView(searchView);
				AlertDialog searchDialog = builder.create();
				
				return searchDialog;
				
			//리스트보기 팝업 xml
			case	3:
				// Inflated with no parent, which makes this layout the root of the list dialog.
				listDialogView = (RelativeLayout)inflater.inflate(R.layout.selectlistcnstwk, null);
			
				builder = new AlertDialog.Builder( this);
				builder.setView(listDialogView);
				
				AlertDialog listDialog = builder.create();
				
				//리스트에는 클릭 이벤트 붙이고...
				ListView listView = listDialogView.findViewById(R.id.list1);
		    		//목록 클릭이벤트
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						//상세보기 팝업
						showDialog ( 4 );
						// showDialog(4) runs first so detailDialogView is assigned before it is read
						// below.
						String contractNo = contractItems.get(position).contractNo;
						// contractNo comes from the current page's row at the tapped position.
						try {
							ListView detailView = detailDialogView.findViewById(R.id.list1);
							// Clearing the adapter first means a loader exception leaves the
							// detail list empty, not showing the previous contract.
							detailView.setAdapter(null);
							// Maps apiName to a detail loader; the numbers do not follow the
							// button order. An unknown name leaves detailKind at -1 and loads nothing.
							int detailKind = -1;
							switch (apiName) {
							case "getCntrctInfoListCnstwk":
								detailKind = 0;
								break;
							case "getCntrctInfoListThng":
								detailKind = 1;
								break;
							case "getCntrctInfoListServc":
								detailKind = 2;
								break;
							case "getCntrctInfoListFrgcpt":
								detailKind = 3;
								break;
							default:	
								break;
							}
							switch (detailKind) {
							case 0:
								constructionItems.removeAll(constructionItems);
								// The constructed object is discarded; only its effect on
								// constructionItems is used. The adapter is set before the size
								// check, so an empty result still clears the rows.
								new ContractInfo(apiName, constructionItems, contractNo, CntrctInfoService.this);
								detailView.setAdapter(new ContractDetailAdapter(CntrctInfoService.this, constructionItems, screenWidth, density));
								if( constructionItems.size() == 0 ) {
									Toast.makeText(CntrctInfoService.this, 
											 "자료를 가져오지 못하였습니다.", 
											 Toast.LENGTH_SHORT).show();
					    		}
								break;
							case 1:
								thingItems.removeAll(thingItems);
								// Goods, service and foreign details below follow the same clear,
								// load, bind and check sequence, each with its own list and
								// adapter.
								new GoodsContract(apiName, thingItems, contractNo, CntrctInfoService.this);
								detailView.setAdapter(new GoodsContractAdapter(CntrctInfoService.this, thingItems, screenWidth, density));
								if( thingItems.size() == 0 ) {
									Toast.makeText(CntrctInfoService.this, 
											 "자료를 가져오지 못하였습니다.", 
											 Toast.LENGTH_SHORT).show();
					    		}
								break;
							case 2:
								serviceItems.removeAll(serviceItems);
								new ServiceContract(apiName, serviceItems, contractNo, CntrctInfoService.this);
								detailView.setAdapter(new ServiceContractAdapter(CntrctInfoService.this, serviceItems, screenWidth, density));
								if( serviceItems.size() == 0 ) {
									Toast.makeText(CntrctInfoService.this, 
											 "자료를 가져오지 못하였습니다.", 
											 Toast.LENGTH_SHORT).show();
					    		}
								break;
							case 3:
								foreignItems.removeAll(foreignItems);
								new ForeignContract(apiName, foreignItems, contractNo, CntrctInfoService.this);
								detailView.setAdapter(new ForeignContractAdapter(CntrctInfoService.this, foreignItems, screenWidth, density));
								if( foreignItems.size() == 0 ) {
									Toast.makeText(CntrctInfoService.this, 
											 "자료를 가져오지 못하였습니다.", 
											 Toast.LENGTH_SHORT).show();
					    		}
								break;
							default:	
								break;
							}
						}
						catch (ParserConfigurationException e) {
							Toast.makeText(CntrctInfoService.this, 
									 "자료를 가져오지 못하였습니다.", 
									 Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						} catch (SAXException e) {
							Toast.makeText(CntrctInfoService.this, 
									 "자료를 가져오지 못하였습니다.", 
									 Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						} catch (IOException e) {
							Toast.makeText(CntrctInfoService.this, 
									 "자료를 가져오지 못하였습니다.", 
									 Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
					}
					
				});
				return listDialog;
			// The detail dialog is built once and then reused for every tapped row. Its list has
			// no item listener.
			case 4:
				detailDialogView = (RelativeLayout)inflater.inflate(R.layout.selectlistcnstwk_detail, null);
				builder = new AlertDialog.Builder( this );
				builder.setView(detailDialogView);
				
				return builder.create();
				
		}
		
		// Any id other than 0 to 4 gets no dialog.
		return null;
	}

}
