/*
 * An Android screen where the user picks one of four order-plan categories for a year-month, then
 * pages through the result list in a dialog and can open a detail dialog for any row. onCreate
 * fills the start_month field with the current year-month. calcuclick chooses serviceMethod, opens
 * dialog 3 and loads page 1 through loadList, mOnClick moves back or forward, and tapping a row
 * opens dialog 4 and loads that row's detail rows. These steps share items, detailItems, page,
 * serviceMethod and the dialog root views that onCreateDialog stores, so a dialog must be shown
 * before its view field is read.
 */
package com.welmefen.buildlaw.OrderPlanSttusService;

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

import app.orderplan.OrderPlanItem;
import app.orderplan.OrderPlanAdapter;
import app.orderplan.OrderPlanDetail;
import app.orderplan.OrderPlanDetailAdapter;

import com.welmefen.buildlaw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class GetOrderPlanSttusList extends Activity {
	public ScrollView webView;
	public ScrollView buildingResultView;
	public LinearLayout searchClientView;
	public RelativeLayout listDialogView;
	public RelativeLayout detailDialogView;
	/**
	 * Starts at 480 but is replaced in onCreate by the display width; it is passed with density to
	 * both adapters.
	 */
	public int screenWidth = 480;
	public float density;
	public ArrayList<OrderPlanItem> items=new ArrayList<OrderPlanItem>();
	public ArrayList<OrderPlanDetail> detailItems=new ArrayList<OrderPlanDetail>();
	/**
	 * Holds the page after the one shown, because loadList returns pageNum+1 on success; after a
	 * failed load it holds the page that was asked for.
	 */
	public long page=1;
	/**
	 * Names the service call used for both the list and the detail rows; calcuclick changes it per
	 * button.
	 */
	public String serviceMethod="getOrderPlanSttusListCnstwk";
	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android title과 Status bar 없애기
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.listcnstwk_view);
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE) ;
        screenWidth = manager.getDefaultDisplay().getWidth() ;
        density = getApplicationContext().getResources().getDisplayMetrics().density;
        // Network access is permitted only for the connectivity check below; the policy set
        // afterwards detects network use on this thread but only logs it, so later loads still run
        // here.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
        StrictMode.setThreadPolicy(policy);
        if(!isNetworkAvailable()) {
        	 Toast.makeText(GetOrderPlanSttusList.this,"네크워크와 연결되었는지 확인하세요",Toast.LENGTH_SHORT).show();
        }
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        
        // Calendar.MONTH is zero-based, so one is added; for example month 2 gives the year
        // followed by "03", and month 10 gives the year followed by "11".
        Calendar cal = Calendar.getInstance(); //get current date
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);

        String yearMonth;
        yearMonth=year+"";


        // Month 0 gets the same "01" suffix the next branch would produce.
        if( month == 0){
            yearMonth=year+"01";
        }else if(month<9) {
            yearMonth = new StringBuilder().append(yearMonth).append("0").append(month + 1).toString();
        }else{
            yearMonth=new StringBuilder().append(yearMonth).append(month+1).append("").toString();
        }

        // Set Current Year Month
        ((TextView)findViewById(R.id.start_month)).setText(yearMonth);
    }
    
    /**
     * True only when there is an active network and its type is mobile, Wi-Fi or WiMAX; any other
     * type, or no active network, gives false.
     */
    public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager 
        = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		if(connectivityManager.getActiveNetworkInfo()!=null) {
			int type=connectivityManager.getActiveNetworkInfo().getType();
			switch(type) {
				case ConnectivityManager.TYPE_MOBILE :
				case ConnectivityManager.TYPE_WIFI :
				case ConnectivityManager.TYPE_WIMAX :
					return true;
			}
		}
		return false;
    }
    
    /**
     * Loads one page into the list dialog and returns the next page to request: pageNum+1 when
     * rows arrived, or pageNum itself when the load was empty or threw, so the caller can retry
     * it. listDialogView must already exist, so dialog 3 has to have been shown first.
     */
    public long loadList(final String inputYearMonth, long pageNum) {
    	try {
            ListView listView=listDialogView.findViewById(R.id.list1);
			// The shared list is cleared first, so the adapter below shows only this page's rows. The
			// old adapter is let go with it, as a load that throws sets none.
			items.removeAll(items);
			listView.setAdapter(null);
        	// The shared items list is handed to this constructor, and the adapter below shows
        	// whatever the list holds afterwards.
        	new OrderPlanItem(serviceMethod, items, inputYearMonth, pageNum, GetOrderPlanSttusList.this);
        	OrderPlanAdapter adapter
        		=new OrderPlanAdapter(GetOrderPlanSttusList.this, items, screenWidth, density);
        	listView.setAdapter(adapter);
			// An empty result counts as a failure, so the page number is not advanced.
			if(items.size()==0) {
		 		Toast.makeText(GetOrderPlanSttusList.this,"자료를 가져오지 못하였습니다.",Toast.LENGTH_SHORT).show();
		 		return pageNum;
		 	}
		} catch (ParserConfigurationException e) {
			 Toast.makeText(GetOrderPlanSttusList.this,"자료를 가져오지 못하였습니다.",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return pageNum;
		} catch (SAXException e) {
			 Toast.makeText(GetOrderPlanSttusList.this,"자료를 가져오지 못하였습니다.",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return pageNum;
		} catch (IOException e) {
			 Toast.makeText(GetOrderPlanSttusList.this,"자료를 가져오지 못하였습니다.",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return pageNum;
		}
    	return pageNum+1;
    }
    
	public void calcuclick(View v){
		if(!isNetworkAvailable()) {
			 Toast.makeText(GetOrderPlanSttusList.this,"네크워크와 연결되었는지 확인하세요",Toast.LENGTH_SHORT).show();
			 return;
		}
    	
       TextView yearMonthView=findViewById(R.id.start_month);

		// Other view ids return before serviceMethod or the dialog are touched.
		switch(v.getId()) {
		case R.id.getOrderPlanSttusListCnstwk : serviceMethod="getOrderPlanSttusListCnstwk"; break;
		case R.id.getOrderPlanSttusListFrgcpt : serviceMethod="getOrderPlanSttusListFrgcpt"; break;
		case R.id.getOrderPlanSttusListServc : serviceMethod="getOrderPlanSttusListServc"; break;
		case R.id.getOrderPlanSttusListThng : serviceMethod="getOrderPlanSttusListThng"; break;
		default : return;
		}
		String inputYearMonth=yearMonthView.getText().toString();
		
		// This check comes after serviceMethod is set, so an empty month still leaves the new
		// category selected.
		if(yearMonthView.getText().toString().equals(""))
		    {
    			Toast.makeText(GetOrderPlanSttusList.this,"발주년월을 입력하세요",Toast.LENGTH_LONG).show();
    			return;
		    }
    	// The dialog is shown before the labels are set and the load runs, because listDialogView
    	// stays null until dialog 3 is first created.
    	showDialog(3);
		((TextView)listDialogView.findViewById(R.id.current_page)).setText("1");
		((TextView)listDialogView.findViewById(R.id.next_page)).setText("2");
		page=loadList(inputYearMonth, 1);
		// 2 after a load, 1 after a failed one, so that next retries page 1
		((TextView)listDialogView.findViewById(R.id.next_page)).setText(""+page);
	}

	/**
	 * Handles the previous and next buttons in the list dialog and then relabels both page fields
	 * from page; any other id relabels without loading.
	 */
	public void mOnClick(View v) {
		TextView yearMonthView=findViewById(R.id.start_month);
		TextView currentPageView=listDialogView.findViewById(R.id.current_page);
		TextView nextPageView=listDialogView.findViewById(R.id.next_page);
		String inputYearMonth=yearMonthView.getText().toString();
		switch(v.getId()) {
		case R.id.prv_list : {
			// page 2 means page 1 is on screen, so there is nothing earlier to load.
			if(page==2) {
				Toast.makeText(GetOrderPlanSttusList.this,"초기목록입니다.",Toast.LENGTH_LONG).show();
				return;
			}else if(page>2) {
				// Steps from the next page back to the one before the current page; for example
				// page 5 (page 4 shown) loads page 3 and then becomes 4.
				page=page-2;
			}
			// With page 1, left by a failed first load, neither branch applies and page 1 is
			// loaded again.
			page=loadList(inputYearMonth, page);
			break;
		}
		case R.id.next_list : {
			// The next_page label always holds page, as written below and in calcuclick.
			page=Long.parseLong(nextPageView.getText().toString());
			page=loadList(inputYearMonth, page);
			break;
		}
		}
		// After a failed next load from page 3, page stays 3, so the labels read 2 and 3 and
		// pressing next tries page 3 again.
		currentPageView.setText(new StringBuilder().append("").append(page-1).toString());
		nextPageView.setText(""+page);
	}
	
    @Override
    public Dialog onCreateDialog(int id) {
        LayoutInflater factory=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        switch(id) {
        case 0 : {
        	webView=(ScrollView)factory.inflate(R.layout.activity_web_view, null);
    		AlertDialog.Builder builder=new AlertDialog.Builder(GetOrderPlanSttusList.this);
    		builder.setView(webView);
    		AlertDialog alertDialog=builder.create();
    		return alertDialog;
        }
        case 1 : {
        	buildingResultView=(ScrollView)factory.inflate(R.layout.building_result_popup, null);
    		AlertDialog.Builder builder=new AlertDialog.Builder(GetOrderPlanSttusList.this);
    		DialogInterface.OnClickListener dialogCancelClickListener
            = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}};
			// The listener does nothing, and the AlertDialog closes itself when the button is
			// pressed.
			builder.setNegativeButton("확인", dialogCancelClickListener);
			builder.setTitle("검색결과");
			builder.setView(buildingResultView);
			AlertDialog alertDialog=builder.create();
	    	return alertDialog;
        }
        case 2 : {
        	searchClientView=(LinearLayout)factory.inflate(R.layout.search_client_diag, null);
    		AlertDialog.Builder builder=new AlertDialog.Builder(GetOrderPlanSttusList.this);
    		DialogInterface.OnClickListener dialogCancelClickListener
            = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}};
			builder.setNegativeButton("취소", dialogCancelClickListener);
			builder.setTitle("절차 선택");
			builder.setView(searchClientView);
			AlertDialog alertDialog=builder.create();
	    	return alertDialog;
        }
        case 3 : {
        	listDialogView=(RelativeLayout)factory.inflate(R.layout.selectlistcnstwk, null);
    		AlertDialog.Builder builder=new AlertDialog.Builder(GetOrderPlanSttusList.this);
			builder.setView(listDialogView);
			final AlertDialog alertDialog=builder.create();
			// The row listener is attached once here, but it reads items and serviceMethod only
			// when a row is tapped, so it always uses the current page and category.
			ListView listView=listDialogView.findViewById(R.id.list1);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Shown first so that detailDialogView is created before it is searched below.
					showDialog(4);
					// The tapped row's orderPlanNo selects the detail rows, using the same
					// serviceMethod as the list.
					String orderPlanNo=items.get(position).orderPlanNo;
					try {
						ListView listView=detailDialogView.findViewById(R.id.list1);
						// Cleared so that the detail dialog, which is reused, shows only this
						// row's details.
						detailItems.removeAll(detailItems);
						listView.setAdapter(null);
						new OrderPlanDetail(serviceMethod, detailItems, orderPlanNo, GetOrderPlanSttusList.this);
						OrderPlanDetailAdapter adapter
							=new OrderPlanDetailAdapter(GetOrderPlanSttusList.this, detailItems, screenWidth, density);
						listView.setAdapter(adapter);
						// An empty result only shows a message; the cleared list leaves the dialog
						// empty.
						if(detailItems.size()==0) {
							Toast.makeText(GetOrderPlanSttusList.this,"자료를 가져오지 못하였습니다.",Toast.LENGTH_SHORT).show();
						}
					} catch (ParserConfigurationException e) {
						 Toast.makeText(GetOrderPlanSttusList.this,"자료를 가져오지 못하였습니다.",Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					} catch (SAXException e) {
						 Toast.makeText(GetOrderPlanSttusList.this,"자료를 가져오지 못하였습니다.",Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					} catch (IOException e) {
						 Toast.makeText(GetOrderPlanSttusList.this,"자료를 가져오지 못하였습니다.",Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}
			});
	    	return alertDialog;
        }
        case 4 : {
        	detailDialogView=(RelativeLayout)factory.inflate(R.layout.selectlistcnstwk_detail, null);
    		AlertDialog.Builder builder=new AlertDialog.Builder(GetOrderPlanSttusList.this);
			builder.setView(detailDialogView);
			final AlertDialog alertDialog=builder.create();
	    	return alertDialog;
        }
        }
        // Any id not handled above gets no dialog.
        return null;
    }

};
