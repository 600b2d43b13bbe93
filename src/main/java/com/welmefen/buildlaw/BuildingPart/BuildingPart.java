/*
 * Shows a drill-down list of building part codes, starting from the code in the launching Intent's
 * "part_code" extra, and switches to a detail dialog once a ten-character code is reached.
 * onCreate checks connectivity and loads the first level. List clicks and the home and back
 * buttons all go through loadList, which fills listItems through GuideItem for the main list, or
 * detailItems through PartItem for the dialog list opened with showDialog(1). baseCode and
 * currentCode are shared by these calls and track the root and the level being viewed, with each
 * level taken as two more trailing characters of the code.
 */
package com.welmefen.buildlaw.BuildingPart;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.building.partinfo.GuideItem;
import app.building.partinfo.PartListAdapter;
import app.building.partinfo.PartItem;
import app.building.partinfo.PartDetailAdapter;

import com.welmefen.buildlaw.R;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class BuildingPart extends Activity {
    
	//목록화면에서 사용되는 정보 저장 리스트...
    public	ArrayList<GuideItem> listItems= new ArrayList<GuideItem>();
	//상세보기에서 사용되는 정보 저장 리스트
    public	ArrayList<PartItem> detailItems= new ArrayList<PartItem>();
    
    //화면 폭
    public	int		screenWidth				= 480;
	//화면 밀도...
	public	float	density;
	           
	/**
	 * baseCode is assigned only in onCreate and stays the root level. currentCode is the level
	 * being viewed, which mOnClick trims two characters at a time back toward baseCode.
	 */
	public	String	baseCode		= "30";
	public	String	currentCode		= "30";
	public	int		selectedIndex	= 0;

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public	 void calcuclick(View target) {
	}
	
	//상세보기 다이얼로그 레이아웃
	public RelativeLayout dialogLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent	incomingIntent	= getIntent();
        // getStringExtra returns null when the extra is absent, and loadList calls length() on its
        // argument, so a non-null code is expected here.
        baseCode	= incomingIntent.getStringExtra("part_code");
        currentCode	= baseCode;
        
        // requestWindowFeature has to run before setContentView, so the title bar is removed
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	Display	display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// screenWidth and density are handed to every adapter that loadList creates.
		screenWidth	= display.getWidth();
		//화면 밀도...
		density	= getApplicationContext().getResources().getDisplayMetrics().density;
		//main화면 출력
        setContentView(R.layout.building_part);
		
		//네트워크 연결상태 검사
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitNetwork().build());
		// The thread policy above allows network access on the main thread, where loadList runs
		// its loaders synchronously.
		boolean	isConnected	= false;

		
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// Only mobile, Wi-Fi and WiMAX count as connected; any other active type leaves
		// isConnected false. The first list is then not loaded, but the click listener is still
		// attached.
		if( connManager.getActiveNetworkInfo() != null) {
			switch( connManager.getActiveNetworkInfo().getType()) {
				case ConnectivityManager.TYPE_MOBILE:
				case ConnectivityManager.TYPE_WIFI:
				case ConnectivityManager.TYPE_WIMAX:
					isConnected	= true;
					break;
			}
		}
		
		//네트워크 상태가 Good일 때
		if( isConnected) {
			//리스트 로드...
			loadList(baseCode);
		} else {
			Toast.makeText(BuildingPart.this, "와이파이등 네트워크와 연결하세요", Toast.LENGTH_SHORT).show();
		}
		
		ListView	listView	= (ListView)findViewById(R.id.list1);
		//목록 클릭이벤트
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes listItems, which backs the main list's adapter.
				selectedIndex	= position;
				// currentCode is set before loadList; for a ten-character code loadList then
				// overwrites it with the first eight characters.
				currentCode		= listItems.get(selectedIndex).code;
				loadList(listItems.get(selectedIndex).code);
			}
			
		});
    }
    
    /**
     * 코드 길이가 10이면 상세정보 다이얼로그를, 아니면 목록을 불러옴...
     */
    public void loadList(String itemCode) {
    	try {
    		ListView listView;
    		BaseAdapter baseAdapter;
    		// Example: "3010203040" sets currentCode to "30102030", so a later back press loads
    		// "301020".
    		if(itemCode.length() == 10 ) {
    			currentCode	= itemCode.substring(0, 8);
    			//상세정보 dialog...
    			showDialog(1);
    			listView = (ListView)dialogLayout.findViewById(R.id.list1);
    			detailItems.removeAll(detailItems);
    			// The constructed object is discarded; only its effect on detailItems is used. It
    			// can throw the parse and IO exceptions caught below.
    			new PartItem(detailItems, itemCode, this);
    			if( detailItems.size() == 0 ) {
    				Toast.makeText(BuildingPart.this, 
        					 "자료를 가져오지 못하였습니다.", 
        					 Toast.LENGTH_SHORT).show();
    			}
    			// The adapter is set even when the list is empty, so rows from the previous load
    			// are replaced.
    			baseAdapter = new PartDetailAdapter(BuildingPart.this, detailItems, screenWidth, density);
    		} else {
    			listView = (ListView)findViewById(R.id.list1);
    			listItems.removeAll(listItems);
    			new GuideItem(listItems, itemCode, this);
    			if( listItems.size() == 0 ) {
    				Toast.makeText(BuildingPart.this, 
        					 "자료를 가져오지 못하였습니다.", 
        					 Toast.LENGTH_SHORT).show();
    			}
    			baseAdapter = new PartListAdapter(BuildingPart.this, listItems, screenWidth, density);
    		}
			listView.setAdapter(baseAdapter);
		}
		catch (ParserConfigurationException e) {
			Toast.makeText(BuildingPart.this, 
					 "자료를 가져오지 못하였습니다.", 
					 Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (SAXException e) {
			Toast.makeText(BuildingPart.this, 
					 "자료를 가져오지 못하였습니다.", 
					 Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (IOException e) {
			Toast.makeText(BuildingPart.this, 
					 "자료를 가져오지 못하였습니다.", 
					 Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
    }
    @Override
	public Dialog onCreateDialog(int id) {
		LayoutInflater inflater;
		AlertDialog.Builder builder;
		
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		switch( id ) {
			case	1:
				// The dialog reuses the building_part layout, so its list also has id list1. No
				// item listener is attached to it, so tapping detail rows does nothing.
				dialogLayout	= (RelativeLayout)inflater.inflate(R.layout.building_part, null);
				builder	= new AlertDialog.Builder(this);
				builder.setView(dialogLayout);
				AlertDialog alertDialog = builder.create();
				//다이얼로그 창에서는 다음, 이전 버튼 안보이게...
				RelativeLayout listPager = (RelativeLayout)dialogLayout.findViewById(R.id.bottomlayout);
				listPager.setVisibility(android.view.View.GONE);
				return alertDialog;
		}
		return null;
	}
    
    /**
     * 이전, 처음 버튼이 클릭된 경우
     */
    public void mOnClick(View view) {
		// Trace for the back button with baseCode "30" and currentCode "301020": it loads "3010"
		// and sets currentCode to "3010". When currentCode equals baseCode or has only two
		// characters, the root is reloaded. loadList runs before currentCode changes, which is
		// harmless because codes shorter than ten characters leave currentCode alone.
		switch( view.getId() ) {			
    		case R.id.home_click:
				loadList(baseCode);
				currentCode	= baseCode;
				break;	
			
			case R.id.prv_click:
				if( currentCode.equals(baseCode) ||
						currentCode.length() == 2) {
					loadList(baseCode);
				} else {
					loadList(currentCode.substring(0, currentCode.length()-2));
					currentCode	= currentCode.substring(0, currentCode.length()-2);
				}
				
				break;
		}
	}

}
