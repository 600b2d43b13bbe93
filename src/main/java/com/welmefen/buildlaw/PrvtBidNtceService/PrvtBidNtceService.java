/*
 * Lets the user pick a date range and one of four private bid notice categories, then loads one
 * page of notice summaries into mainList and shows it in a list dialog. Tapping a summary looks up
 * that notice's number in the matching category and shows the results in a second dialog. The
 * shared state is apiMethod, pageNumber, mainList and the layout fields, which the managed dialogs
 * assign when first shown, so each dialog must be shown before its layout is read. All server
 * calls run on the UI thread from click handlers.
 */
package com.welmefen.buildlaw.PrvtBidNtceService;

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

import app.nortedor.BidNoticeSummary;
import app.nortedor.BidSummaryAdapter;
import app.nortedor.PrivateConstructionNotice;
import app.nortedor.BidDetailAdapter;
import app.nortedor.NoticeDetailAdapter;
import app.nortedor.ServiceNoticeDetailAdapter;
import app.nortedor.PrivateGoodsNoticeAdapter;
import app.nortedor.PrivateOtherNotice;
import app.nortedor.PrivateServiceNotice;
import app.nortedor.PrivateGoodsNotice;

import com.welmefen.buildlaw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class PrvtBidNtceService extends Activity{
	/**
	 * Starts at 480 until onCreate replaces it with the display width; it is passed with density
	 * to every list adapter.
	 */
	public int screenWidth=480;
	public float density;
	/**
	 * These layout fields stay null until onCreateDialog builds their dialog (2 for clientLayout,
	 * 3 for listDialogLayout, 0 for webScroll, 1 for resultScroll, 4 for detailLayout), so code
	 * reading one must call showDialog with that id first.
	 */
	public LinearLayout clientLayout;
	public RelativeLayout listDialogLayout;//고시공고목록다이얼로그
	public ScrollView webScroll;//웹뷰겸용.
	public ScrollView resultScroll; //팝업뷰-검색결과.
	public RelativeLayout detailLayout;
	/**
	 * mainList holds the summary page now on screen, and list item positions index into it; the
	 * four lists below are cleared and refilled per detail lookup, one per category.
	 */
	public ArrayList<BidNoticeSummary> 		mainList				= new ArrayList<BidNoticeSummary>();
	public ArrayList<PrivateConstructionNotice> 		constructionList		= new ArrayList<PrivateConstructionNotice>();
	public ArrayList<PrivateServiceNotice>		serviceList 			= new ArrayList<PrivateServiceNotice>();
	public ArrayList<PrivateGoodsNotice>			goodsList			= new ArrayList<PrivateGoodsNotice>();
	public ArrayList<PrivateOtherNotice>				etcList 				= new ArrayList<PrivateOtherNotice>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.prv_bidpublicinfoservice);
		screenWidth=((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		density=getApplicationContext().getResources().getDisplayMetrics().density;
		// Network access is allowed on the main thread because loadPage and the detail lookup run
		// directly inside click handlers.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();//이걸 넣어야 네트워킹작업가능.
		StrictMode.setThreadPolicy(policy);
		if(!isNetworkConnected()){//네트워크연결확인.
			Toast.makeText(this,"네트워크와 연결되었는지 확인하세요",Toast.LENGTH_SHORT).show();
		}
		// This policy replaces the one above; it detects disk and network use but penaltyLog only
		// logs, so the UI-thread requests still proceed.
		policy = new StrictMode.ThreadPolicy.Builder()
		.detectDiskReads()
		.detectDiskWrites()
		.detectNetwork()
		.penaltyLog()
		.build();
		StrictMode.setThreadPolicy(policy);
		TextView st=findViewById(R.id.start_month);
		TextView et=findViewById(R.id.end_month);
		// Both fields start at today's date in getTodayDate's format, so a search can run without
		// editing them.
		st.setText(getTodayDate());
		et.setText(getTodayDate());
	}
	@Override
	public Dialog onCreateDialog(int id){
		Dialog diag;
		LayoutInflater li=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Activity calls onCreateDialog only on the first showDialog for an id and reuses that
		// dialog afterwards, so each layout field is assigned once and the listener below is
		// attached once.
		switch(id){
		case 0:
			webScroll=(ScrollView)li.inflate(R.layout.activity_web_view, null);
			AlertDialog.Builder adb=null;
			adb=new AlertDialog.Builder(this);
			adb.setView(webScroll);
			diag=adb.create();
			break;
		case 1:
			resultScroll=(ScrollView)li.inflate(R.layout.building_result_popup, null);
			adb=new AlertDialog.Builder(this);
			// The listener is empty; the button just dismisses the dialog.
			adb.setNegativeButton("확인", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			adb.setTitle("검색결과");
			adb.setView(resultScroll);
			diag=adb.create();
			break;
		case 2:
			clientLayout=(LinearLayout)li.inflate(R.layout.search_client_diag, null);
			adb=new AlertDialog.Builder(this);
			adb.setNegativeButton("취소", null);
			adb.setTitle("절차 선택");
			adb.setView(clientLayout);
			diag=adb.create();
			break;		
		case 3:
			listDialogLayout=(RelativeLayout)li.inflate(R.layout.selectlistcnstwk, null);
			adb=new AlertDialog.Builder(this);
			adb.setView(listDialogLayout);
			diag=adb.create();
			ListView dialogList=listDialogLayout.findViewById(R.id.list1);
			dialogList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					// loads the detail list of the selected notice for the current category
					showDialog(4);
					String bidNtceNo=mainList.get(position).bidNoticeNo;
					try
					{
						ListView detailList=detailLayout.findViewById(R.id.list1);
						// calcuclick always sets one of the four names before this dialog opens;
						// any other value, such as the field's initial one, hits default and
						// leaves the detail list untouched.
						switch(apiMethod)
						{
						case "getPrvtBidPblancListInfoThng":
							// The list is emptied before the lookup, so a size of zero afterwards
							// means the lookup added nothing; the adapter is still set, showing an
							// empty list.
							goodsList.removeAll(goodsList);
							new PrivateGoodsNotice(apiMethod, goodsList, bidNtceNo, PrvtBidNtceService.this);
							detailList.setAdapter(new PrivateGoodsNoticeAdapter(PrvtBidNtceService.this, goodsList, screenWidth, density));
							if(goodsList.size()==0)
								Toast.makeText(PrvtBidNtceService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
							break;
						case "getPrvtBidPblancListInfoCnstwk":
							constructionList.removeAll(constructionList);
							new PrivateConstructionNotice(apiMethod, constructionList, bidNtceNo, PrvtBidNtceService.this);
							detailList.setAdapter(new BidDetailAdapter(PrvtBidNtceService.this, constructionList, screenWidth, density));
							if(constructionList.size()==0)
								Toast.makeText(PrvtBidNtceService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
							break;
						case "getPrvtBidPblancListInfoServc":
							serviceList.removeAll(serviceList);
							new PrivateServiceNotice(apiMethod, serviceList, bidNtceNo, PrvtBidNtceService.this);
							detailList.setAdapter(new ServiceNoticeDetailAdapter(PrvtBidNtceService.this, serviceList, screenWidth, density));
							if(serviceList.size()==0)
								Toast.makeText(PrvtBidNtceService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
							break;
						case "getPrvtBidPblancListInfoEtc" :
							etcList.removeAll(etcList);
							new PrivateOtherNotice(apiMethod, etcList, bidNtceNo, PrvtBidNtceService.this);
							detailList.setAdapter(new NoticeDetailAdapter(PrvtBidNtceService.this, etcList, screenWidth, density));
							if(etcList.size()==0)
								Toast.makeText(PrvtBidNtceService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
							break;
						default:
							break;
						}
					}
					catch(ParserConfigurationException | SAXException | IOException e)
					{
						// Parse or I/O failures from any of the four lookups end here, and the
						// adapter from the previous tap stays in place.
						Toast.makeText(PrvtBidNtceService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}
			});
			break;
		case 4 :
			detailLayout=(RelativeLayout)li.inflate(R.layout.selectlistcnstwk_detail, null);
			adb=new AlertDialog.Builder(this);
			adb.setView(detailLayout);
			diag=adb.create();
			break;
		default:
			// Any id other than 0 to 4 yields a null dialog.
			diag=null;
			break;
		}
		return diag;
	}
	public void calcuclick(View _v)
	{
		// Checking connectivity first keeps the list dialog from opening while offline.
		if(!isNetworkConnected())
		{
			Toast.makeText(PrvtBidNtceService.this,"네트워크와 연결되었는지 확인하세요",Toast.LENGTH_SHORT).show();
			return;
		}
		TextView sMonth=findViewById(R.id.start_month);
		TextView eMonth=findViewById(R.id.end_month);
		// The button id picks the category; an id outside the four returns before any search and
		// leaves apiMethod as it was.
		switch(_v.getId())
		{
			case R.id.getPrvtBidPblancListInfoCnstwk:
				apiMethod="getPrvtBidPblancListInfoCnstwk";
				break;
			case R.id.getPrvtBidPblancListInfoEtc:
				apiMethod="getPrvtBidPblancListInfoEtc";
				break;
			case R.id.getPrvtBidPblancListInfoServc:
				apiMethod="getPrvtBidPblancListInfoServc";
				break;
			case R.id.getPrvtBidPblancListInfoThng:
				apiMethod="getPrvtBidPblancListInfoThng";
				break;
			default:
				return;
		}
		// Only emptiness is checked; the text is passed to loadPage as entered.
		if(sMonth.getText().toString().equals(""))
		{
			Toast.makeText(PrvtBidNtceService.this, "조회시작일을 입력하세요",Toast.LENGTH_LONG).show();
			return;
		}
		if(eMonth.getText().toString().equals(""))
		{
			Toast.makeText(PrvtBidNtceService.this, "조회종료일을 입력하세요",Toast.LENGTH_LONG).show();
			return;
		}
		// Shown before listDialogLayout is read, since the first call is what creates it.
		showDialog(3);
		TextView current=listDialogLayout.findViewById(R.id.current_page);
		TextView next=listDialogLayout.findViewById(R.id.next_page);
		current.setText("1");
		next.setText("2");
		// A non-empty first page makes loadPage return 2, matching the next label; on failure
		// pageNumber stays 1.
		pageNumber = loadPage(sMonth.getText().toString(), eMonth.getText().toString(), 1);
	}
	/*
	 * 1.건설공사_getPrvtBidPblancListInfoCnstwk
	 * 2. 물품_getPrvtBidPblancListInfoThng
	 * 3. 용역_getPrvtBidPblancListInfoServc
	 * 4 기타_getPrvtBidPblancListInfoEtc
	 */
	public String apiMethod = "getOrderPlanSttusListCnstwk";
	/**
	 * Returns true only when an active network exists and its type is mobile, Wi-Fi or WiMAX; no
	 * active network or any other type gives false.
	 */
	public boolean isNetworkConnected() {
        boolean isConnected = false;
        ConnectivityManager connection =(ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connection.getActiveNetworkInfo() != null)
        {
        	switch(connection.getActiveNetworkInfo().getType())
        	{
        		case ConnectivityManager.TYPE_MOBILE://모바일상태.
        		case ConnectivityManager.TYPE_WIFI://와이파이상태
        		case ConnectivityManager.TYPE_WIMAX://와이맥스상태
        			isConnected=true;
	    			break;
			default:
				break;
        	}	
        }
        return isConnected;
	}
    /**
     * Builds the local date as year, two-digit month and two-digit day.
     */
    public String getTodayDate() {

		StringBuilder today= new StringBuilder();		
		Calendar cal= Calendar.getInstance();
		int year= cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the +1 in the branches below.
		int month= cal.get(Calendar.MONTH);
		int date=  cal.get(Calendar.DATE);
		today.append(year);
		// Index 0 gives "01", the same text the next branch would produce.
		if(month==0)
		{
			today.append("01");
		}
		else if(month <9)
		{
			// Indexes 1 to 8 become "02" to "09"; index 9 falls to the else branch and gives "10".
			today.append("0").append(1 + month);

		}
		else
		{
			today.append(1 + month);
		}
		// Days below 10 get a leading zero, so 7 becomes "07".
		if(date<10)
		{
			today.append("0").append(date);
		}
		else
		{
			today.append(date);
		}
			
		return today.toString();
    }
    /**
     * Holds the page the next button will request, one above the page on screen; mOnClick derives
     * both page labels from it.
     */
    public long pageNumber = 1;
    /**
     * The method to load the result from the server <br>
     * @param startDate
     * @param endDate
     * @param pageNoInt
     */
    public long loadPage(String startDate,String endDate, long pageNoInt)
    {
    	// Requires dialog 3 to have been created, or listDialogLayout is still null.
    	ListView dialogList=listDialogLayout.findViewById(R.id.list1);
    	try {
			// Clearing first means mainList holds only the requested page, which the item click
			// listener relies on for its positions.
			mainList.removeAll(mainList);
			new BidNoticeSummary(apiMethod, mainList, startDate, endDate, "", pageNoInt, PrvtBidNtceService.this);
			dialogList.setAdapter(new BidSummaryAdapter(PrvtBidNtceService.this, mainList, screenWidth, density));
			// Only a page with rows advances the number, so a successful load of page 3 returns 4.
			if(mainList.size()!=0)
				return++pageNoInt;
    	} catch (ParserConfigurationException e) {
			// Each failure path returns the requested page number unchanged.
			Toast.makeText(PrvtBidNtceService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return pageNoInt;
		} catch (SAXException e) {
			Toast.makeText(PrvtBidNtceService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return pageNoInt;
		} catch (IOException e) {
			Toast.makeText(PrvtBidNtceService.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return pageNoInt;
		}
    	// An empty page shows the same message as a failure and also returns the number unchanged,
    	// so callers cannot tell the two apart.
    	Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show();
    	return pageNoInt;
    }
    /**
     * Moves the list to the next or the previous page.
     * @param _v
     */
    public void mOnClick(View _v)
    {
    	TextView sTime=findViewById(R.id.start_month);
		TextView eTime=findViewById(R.id.end_month);
		TextView current=listDialogLayout.findViewById(R.id.current_page);
		TextView next=listDialogLayout.findViewById(R.id.next_page);
    	switch(_v.getId())
    	{
	    	case R.id.next_list:
				// With page 2 shown, the label reads 3 and loadPage(3) returns 4 on success,
				// giving labels 3 and 4; an empty result returns 3, giving labels 2 and 3 over an
				// empty list.
				pageNumber = Long.parseLong(next.getText().toString());//for example current This string is 2.
				pageNumber = loadPage(sTime.getText().toString(), eTime.getText().toString(), pageNumber);
				break;
	    	case R.id.prv_list:
	    		// A value of 2 means page 1 is on screen, so it returns without reloading or
	    		// touching the labels.
	    		if (pageNumber == 2)
	    		{
	    			Toast.makeText(this, "초기목록입니다.", Toast.LENGTH_LONG).show();
	    			return;
	    		}
	    		else if(pageNumber > 2)
	    		{
	    			// From 4 (page 3 shown) this gives 2, and loadPage(2) returns 3, so the labels
	    			// become 2 and 3; at 1, after a failed first load, page 1 is simply requested
	    			// again.
	    			pageNumber -= 2;
	    		}
	    		pageNumber = loadPage(sTime.getText().toString(), eTime.getText().toString(), pageNumber);
    	}
    	// Ids matching neither case skip the switch, and the labels are rewritten from the
    	// unchanged pageNumber.
    	current.setText(new StringBuilder().append(pageNumber - 1).toString());
    	next.setText(new StringBuilder().append(pageNumber).toString());
    }
}
