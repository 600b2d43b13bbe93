/*
 * Lets the user search bid notices over a date range, page through the results and open one
 * result's details. A search button sets one of four operation names, opens the list dialog and
 * fetches page 1. The paging handler then moves through pages using currentPage, which holds the
 * next page to fetch. Tapping a row opens the detail dialog and loads records for that bid number,
 * with the record type chosen by the operation name. onCreateDialog inflates each dialog's layout
 * into a field that the fetch methods read, so dialog 3 must exist before fetchPage or mOnClick
 * run, and dialog 4 before fetchDetail.
 */
package com.welmefen.buildlaw.BidPublicInfoService;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import app.bid.detail.BidItem;
import app.bid.detail.BidItemAdapter;
import app.bid.detail.ConstructionBidNotice;
import app.bid.detail.NoticeDetailAdapter;
import app.bid.detail.ForeignBidNoticeAdapter;
import app.bid.detail.ServiceBidNoticeAdapter;
import app.bid.detail.BidDetailAdapter;
import app.bid.detail.ForeignBidNotice;
import app.bid.detail.ServiceBidNotice;
import app.bid.detail.GoodsBidNotice;

import com.welmefen.buildlaw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class BidPublicInfoService extends Activity {
	/**
	 * Default width until onCreate reads the real display width; this and displayDensity are
	 * passed to every list adapter.
	 */
	public int screenWidth = 480;
	public float displayDensity;
	public ScrollView webViewScroll;
	public ScrollView resultScroll;
	public LinearLayout clientSearchLayout;
	public RelativeLayout listDialogLayout;
	public RelativeLayout detailDialogLayout;
	
	/**
	 * Rows of the current result page, refilled by fetchPage and read by position in the list
	 * dialog's item click listener, so the adapter and the click handler index the same list.
	 */
	public ArrayList<BidItem> searchResults = new ArrayList<BidItem>();
	/**
	 * One list per notice type, each cleared and refilled only when fetchDetail runs for its
	 * matching operation name.
	 */
	public ArrayList<ConstructionBidNotice> cnstwkDetails = new ArrayList<ConstructionBidNotice>();
	public ArrayList<ServiceBidNotice> servcDetails = new ArrayList<ServiceBidNotice>();
	public ArrayList<GoodsBidNotice> thngDetails = new ArrayList<GoodsBidNotice>();
	public ArrayList<ForeignBidNotice> frgcptDetails = new ArrayList<ForeignBidNotice>();
	
	/**
	 * Holds the next page to fetch rather than the page shown: after a successful fetch of page n
	 * it becomes n+1, and the labels show currentPage-1 and currentPage.
	 */
	public long currentPage = 1;
	
	/**
	 * This initial value matches no case in fetchDetail; calcuclick replaces it with one of four
	 * list operation names before any fetch.
	 */
	public String operationName = "getOrderPlanSttusListCnstwk";
	
	/**
	 * Builds yyyyMMdd; Calendar.MONTH is zero-based, so it is incremented and padded, e.g. month
	 * index 3 with day 7 gives the year followed by "0407", and month index 10 gives "11".
	 */
	public String getTodayDate() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);

		String date = year + "";
		if (month == 0) {
			date = year + "01";
		} else {
			if (month < 9) {
				date = date + "0" + (month + 1);
			} else {
				date = date + (month + 1) + "";
			}
		}

		if (day < 10) {
			date = date + "0" + day;
		} else {
			date = date + day;
		}
		return date;
	}
	
	/**
	 * True only when an active network exists and its type is mobile, Wi-Fi or WiMAX; Bluetooth,
	 * any other type or no active network gives false.
	 */
	public boolean isNetworkConnected() {
		boolean isNetworkOK = false;
		ConnectivityManager manager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);

		// 현재 네트워크 연결 여부
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null) {
			// 연결되었다면 무슨 방식을 이용해서 연결된건지 조사
			int type = info.getType();
			switch (type) {
			case ConnectivityManager.TYPE_BLUETOOTH: {
				break;
			}
			case ConnectivityManager.TYPE_MOBILE: {
				isNetworkOK = true;
				break;
			}
			case ConnectivityManager.TYPE_WIFI: {
				isNetworkOK = true;
				break;
			}
			case ConnectivityManager.TYPE_WIMAX: {
				isNetworkOK = true;
				break;
			}
			}
		}
		return isNetworkOK;
	}

	
	/**
	 * Returns page+1 on success and the requested page unchanged when the result is empty or
	 * parsing or reading fails, so callers store the return value straight into currentPage; e.g.
	 * a successful fetch of page 1 returns 2.
	 */
	public long fetchPage (String startDate, String endDate, long page) {
		try {
			ListView resultsList = listDialogLayout.findViewById(R.id.list1);
		
			// Calling removeAll with the list itself empties it, so no rows from the previous page
			// remain.
			searchResults.removeAll(searchResults);
			// the constructor fills searchResults
			new BidItem(operationName, searchResults, startDate,endDate, page, this);
			// The adapter is set before the empty check, so an empty result also replaces the
			// visible list.
			resultsList.setAdapter(new BidItemAdapter(this, searchResults, screenWidth, displayDensity));
			if(searchResults.size() == 0) {
				Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
				toast.show();
				return page;
			}
		} catch (ParserConfigurationException e) {
			Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
			return page;
		} catch (SAXException e) {
			Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
			return page;
		} catch (IOException e) {
			Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
			return page;
		}
		return (page + 1);
	}
	
	/**
	 * Handles the four search buttons: checks the network and both date fields, then opens the
	 * list dialog and loads page 1.
	 */
	public void calcuclick(View view) {
		//network
		if(!isNetworkConnected()) {
			Toast toast = Toast.makeText(this, "네트워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		TextView startDateLabel= findViewById(R.id.start_month);
		TextView endDateLabel = findViewById(R.id.end_month);
		
		// The view id selects the operation; any other id returns before the dates are checked.
		// The new operation name is kept even if a date check below fails.
		switch (view.getId()) {
		case R.id.getBidPblancListInfoCnstwk:
			operationName = "getBidPblancListInfoCnstwk";
	        break;
	    case R.id.getBidPblancListInfoServc:
	    	operationName = "getBidPblancListInfoServc";
	        break;
	    case R.id.getBidPblancListInfoThng:
	    	operationName = "getBidPblancListInfoThng";
	        break;
	    case R.id.getBidPblancListInfoFrgcpt:
	    	operationName = "getBidPblancListInfoFrgcpt";
	        break;
		default:
			return;
		}
		
		if(startDateLabel.getText().toString().equals("")) {
			Toast toast = Toast.makeText(this, "조회시작일을 입력하세요", Toast.LENGTH_LONG);
			toast.show();
			return;
		} else if(endDateLabel.getText().toString().equals("")) {
			Toast toast = Toast.makeText(this, "조회종료일을 입력하세요", Toast.LENGTH_LONG);
			toast.show();
			return;
		}

		// Must precede the label lookups and fetchPage, because onCreateDialog(3) is what assigns
		// listDialogLayout; later calls reuse the same dialog and layout.
		showDialog(3);
		
		TextView currentPageLabel= listDialogLayout.findViewById(R.id.current_page);
		TextView nextPageLabel = listDialogLayout.findViewById(R.id.next_page);
		
		currentPageLabel.setText("1");
		nextPageLabel.setText("2");
		
		long result = fetchPage (startDateLabel.getText().toString(),endDateLabel.getText().toString(), 1);
		// On success currentPage becomes 2; on failure it stays 1.
		currentPage = result;
		
	}
	/**
	 * Paging handler for the list dialog; reads the dates from the main screen and the page labels
	 * from listDialogLayout.
	 */
	public void mOnClick(View view){
		
		TextView startDateLabel= findViewById(R.id.start_month);
		TextView endDateLabel = findViewById(R.id.end_month);
		TextView currentPageLabel= listDialogLayout.findViewById(R.id.current_page);
		TextView nextPageLabel = listDialogLayout.findViewById(R.id.next_page);

		long result;
		switch(view.getId()){
		case R.id.prv_list:
			// currentPage 2 means page 1 is shown, so there is no earlier page. Above 2,
			// subtracting 2 gives the page before the shown one: 4 (page 3 shown) becomes 2, and a
			// successful fetch makes it 3 with labels "2" and "3". Below 2, page 1 is fetched
			// again.
			if(currentPage == 2) {
				Toast toast = Toast.makeText(this, "초기목록입니다.", Toast.LENGTH_LONG);
				toast.show();
				return;
			} else if( currentPage > 2) currentPage = currentPage - 2;
			result = fetchPage (startDateLabel.getText().toString(),endDateLabel.getText().toString(),  currentPage);
			break;
		case R.id.next_list:
			// The label was last set to currentPage, so this is the page after the one shown;
			// parseLong throws if the label text is not a number.
			currentPage = Long.parseLong(nextPageLabel.getText().toString());
			result = fetchPage (startDateLabel.getText().toString(),endDateLabel.getText().toString(),  currentPage);
			break;
		default:
			// Other ids fetch nothing and only rewrite the labels from currentPage.
			result = currentPage;
			break;
		}
		
		currentPage = result;
		
		currentPageLabel.setText("" + (currentPage-1));
		nextPageLabel.setText(""+currentPage);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        Window window = getWindow();
        // requestFeature has to run before setContentView, which this order keeps; Android throws
        // if content is already set.
        window.requestFeature(Window.FEATURE_NO_TITLE);//제목줄 안보이기
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//화면 전체 사용
 
        setContentView(R.layout.bidpublicinfoservice);
 
        screenWidth = ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();// 전체 화면에서 가로 길이값 읽기
        displayDensity = getApplicationContext().getResources()
                .getDisplayMetrics().density;// 화면 해상도 밀도 정보
 
		/////////////////////////network util strict simple code//////////////////////
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitNetwork().build());
		//network
		if(!isNetworkConnected()) {
			// The check only warns; the screen still loads without a network.
			Toast toast = Toast.makeText(this, "네트워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT);
			toast.show();
		}

		// Replaces the earlier policy; since its only penalty is logging, detected disk and
		// network access on this thread is logged instead of stopping the app.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
        .detectDiskReads()
        .detectDiskWrites()
        .detectNetwork()   // or .detectAll() for all detectable problems
        .penaltyLog()
        .build());
		/////////////////////////network util strict simple code//////////////////////
        
		TextView startMonthLabel = findViewById(R.id.start_month);
        TextView endMonthLabel = findViewById(R.id.end_month);
		// Both date fields start at today in yyyyMMdd form, the format calcuclick passes to
		// fetchPage.
		startMonthLabel.setText(getTodayDate());
		endMonthLabel.setText(getTodayDate());
	}
	
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		AlertDialog.Builder ad = null;
		
		switch (id) {
		case 0:
			webViewScroll = (ScrollView) li.inflate(R.layout.activity_web_view, null);
			ad = new AlertDialog.Builder(this);
			ad.setView(webViewScroll);
			dialog = ad.create();
			return dialog;
		case 1:
			resultScroll = (ScrollView) li.inflate(R.layout.building_result_popup, null);
			ad = new AlertDialog.Builder(this);
			
			// The listener is empty because the AlertDialog button closes the dialog by itself.
			ad.setNegativeButton("확인", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});
			ad.setTitle("검색결과");
			ad.setView(resultScroll);
			dialog = ad.create();
			return dialog;
		case 2:
			clientSearchLayout = (LinearLayout)li.inflate(R.layout.search_client_diag, null);
			ad = new AlertDialog.Builder(this);
			
			ad.setNegativeButton("취소", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});
			ad.setTitle("절차 선택");
			ad.setView(clientSearchLayout);
			dialog = ad.create();
			return dialog;
		case 3:
			listDialogLayout = (RelativeLayout)li.inflate(R.layout.selectlistcnstwk, null);
			ad = new AlertDialog.Builder(this);
			ad.setView(listDialogLayout);
			dialog = ad.create();
			
	        // list1 is looked up inside each dialog's own layout, so the result list and the
	        // detail list are separate views despite sharing the id.
	        ListView resultsList = listDialogLayout.findViewById(R.id.list1);
	        
	        resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        		
	        		// showDialog(4) runs first so detailDialogLayout is inflated before
	        		// fetchDetail reads it; position indexes searchResults, the list behind this
	        		// adapter.
	        		showDialog(4);
	        		fetchDetail(searchResults.get(position).bidNumber);
	        	}

        	});
			       
			return dialog;
		case 4:
			detailDialogLayout = (RelativeLayout)li.inflate(R.layout.selectlistcnstwk_detail, null);
			ad = new AlertDialog.Builder(this);
			ad.setView(detailDialogLayout);
			dialog = ad.create();
			       
			return dialog;
			
		default:
			return null;
		}
	}
	/**
	 * Each branch clears its type's list, lets the constructor fill it, binds it through the
	 * matching adapter and shows a toast when nothing was loaded.
	 */
	private void fetchDetail(String bidNumber) {
		try {
			ListView resultsList = detailDialogLayout.findViewById(R.id.list1);
			
			// each constructor fills the list it is given
			switch (operationName){
				case "getBidPblancListInfoCnstwk" :
					cnstwkDetails.removeAll(cnstwkDetails);
					new ConstructionBidNotice(operationName, cnstwkDetails, bidNumber, this);	
					resultsList.setAdapter(new NoticeDetailAdapter(this, cnstwkDetails, screenWidth, displayDensity));
					if (cnstwkDetails.size() == 0) {
						Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
						toast.show();
					}
					break;
				case "getBidPblancListInfoServc" :
					servcDetails.removeAll(servcDetails);
					
					new ServiceBidNotice(operationName, servcDetails, bidNumber, this);
	
					resultsList.setAdapter(new ServiceBidNoticeAdapter(this, servcDetails, screenWidth, displayDensity));
					if (servcDetails.size() == 0) {
						Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
						toast.show();
					}
					break;
				case "getBidPblancListInfoThng" :
					thngDetails.removeAll(thngDetails);
					new GoodsBidNotice(operationName, thngDetails, bidNumber, this);	
					resultsList.setAdapter(new BidDetailAdapter(this, thngDetails, screenWidth, displayDensity));
					if (thngDetails.size() == 0) {
						Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
						toast.show();
					}
					break;
				case "getBidPblancListInfoFrgcpt" :
					frgcptDetails.removeAll(frgcptDetails);
					new ForeignBidNotice(operationName, frgcptDetails, bidNumber, this);	
					resultsList.setAdapter(new ForeignBidNoticeAdapter(this, frgcptDetails, screenWidth, displayDensity));
					if (frgcptDetails.size() == 0) {
						Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
						toast.show();
					}
					break;	
				// Any other operation name, such as the initial value, leaves the detail list
				// untouched.
				default:

			}
		} catch (ParserConfigurationException e) {
			Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
		} catch (SAXException e) {
			Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
		} catch (IOException e) {
			Toast toast = Toast.makeText(this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
		}
		
	}
}
