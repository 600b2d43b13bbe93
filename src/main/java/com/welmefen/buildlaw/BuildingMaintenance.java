/*
 * Lets the user pick a province (sido), a city or district (sigu) and a legal dong from three
 * chained spinners, type a lot number, and query one of five building-maintenance endpoints on the
 * public data portal, showing the reply in a scrolling popup dialog. onCreate sizes the spinner
 * text from screen metrics and opens the local law_dong database, filling it from a raw resource
 * when its table is empty. It also wires listeners so each selection refills the next spinner. A
 * button click reaches calcuclick, which shows dialog 1 (creating resultText) and dispatches to
 * one query method. That method checks the inputs, pads the lot numbers, looks up the dong code,
 * fetches and parses the reply, and appends labelled lines to resultText.
 */
package com.welmefen.buildlaw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextUtil;
import app.region.LawDongRepository;
import app.message.TextSpinnerAdapter;
import app.region.LawDongDbHelper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BuildingMaintenance extends Activity {

	/**
	 * Opened in onCreate and handed to the dong repositories and to TextUtil.getLegalDongCode, so
	 * dong names and codes both come from this one database.
	 */
	public LawDongDbHelper dbHelper;
	public SQLiteDatabase db;
	/**
	 * Shared instance used only for the dong-code lookup in the query methods; the sigu listener
	 * builds its own repository for each selection.
	 */
	public LawDongRepository dongRepository = new LawDongRepository();
	/**
	 * Display density from onCreate, used as a divisor in the spinner text size, so it must be
	 * non-zero before any adapter is built.
	 */
	public float density;
	/**
	 * Starts at 480, which makes the width factor in the size formulas exactly 1, and is replaced
	 * in onCreate by the display width in pixels.
	 */
	public int screenWidth = 480;
	/**
	 * Root view of the result popup, inflated once in onCreateDialog and searched there for
	 * resultText.
	 */
	public ScrollView popupScroll;
	/**
	 * resultText is assigned only in onCreateDialog for id 1. Every query method writes to it, so
	 * showDialog(1) has to run first; calcuclick does that before dispatching.
	 */
	public TextView resultText;
	
	/**
	 * Builds a fresh TextSpinnerAdapter over a string-array resource and installs it, so each call
	 * replaces the spinner's whole list rather than adding to it. The sido listener relies on this
	 * to swap the sigu list.
	 */
	public void loadSpinnerValue(int spinnerid, int xmlvalue){
		
		Context context = getApplicationContext();

		// findViewById only works after setContentView, so this method can run only after onCreate
		// has set the layout.
		Spinner spinner = (Spinner) findViewById(spinnerid);
		CharSequence[] entries= context.getResources().getTextArray(xmlvalue);
		
		// Both size arguments scale against a 480-pixel reference width. For example, density 2.0
		// and screenWidth 1080 give (int)(19/2.0*1.5) = 14, then 14*1080/480 = 31, while the second
		// argument is 1080*40/480 = 90.
		TextSpinnerAdapter adapter = new TextSpinnerAdapter(this,
				android.R.layout.simple_spinner_item, entries,(int)(19/density*1.5f)*screenWidth/480,screenWidth*40/480);
		
		// Installing a new adapter drops the previous entries, so any earlier sigu choice is lost
		// when the sido changes.
		spinner.setAdapter(adapter);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature request below must come before setContentView, which Android enforces
		// by throwing if the order is reversed.
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		// The layout has to be set here before any findViewById call in loadSpinnerValue or the
		// listeners.
		setContentView(R.layout.buildingmaintenance_view);
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display dis = wm.getDefaultDisplay();
		// Pixel width of the default display, used against the 480-pixel reference in the spinner
		// size formulas.
		screenWidth = dis.getWidth();
				
		Context ctx	= getApplicationContext();
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		// screenWidth and density must both be set before the loadSpinnerValue calls below. While
		// density is still 0, 19/density is infinity, the int cast gives Integer.MAX_VALUE, and
		// multiplying that by screenWidth overflows.
		density = dm.density;
		
		// getWritableDatabase opens the database, creating it if needed; the same handle is used
		// for the count query just below.
		dbHelper = new LawDongDbHelper(this, null);
		db = dbHelper.getWritableDatabase();
		
		// The sido list and the default sigu list are loaded first, and the listeners are attached
		// afterwards, so the selection listeners apply to later picks.
		loadSpinnerValue(R.id.sido_spinner, R.array.sido);
		loadSpinnerValue(R.id.sigu_spinner, R.array.sigu);
		
		Spinner sido_spinner = (Spinner)findViewById(R.id.sido_spinner);
		sido_spinner.setOnItemSelectedListener(new SidoSelectionListener());
		
		Spinner sigu_spinner = (Spinner)findViewById(R.id.sigu_spinner);
		sigu_spinner.setOnItemSelectedListener(new SiguSelectionListener());
		
		
		// The new policy replaces the thread's policy with one that permits network use. The query
		// methods open URL connections directly inside the click handler on the main thread, and
		// Android's default policy rejects that with NetworkOnMainThreadException.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitNetwork().build();
		StrictMode.setThreadPolicy(policy);
		
		// Only a warning; startup continues without a network, and calcuclick checks again before
		// each query.
		if (!isNetworkAvailable()) {
			Toast.makeText(BuildingMaintenance.this,
					"네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
		}
		
		Cursor cursor;
		
		try {
			// If law_dong_table does not exist, rawQuery throws, the outer catch prints it, and no
			// copy is attempted.
			cursor = db.rawQuery("select count(*) from law_dong_table;  ",
					null);
			int dongCount = 0;
			// count(*) returns one row, so the loop leaves dongCount holding that single value.
			while (cursor.moveToNext()) {
				dongCount = cursor.getInt(0);
			}
			// Copy the bundled law_dong database when the table is still empty
			if (dongCount == 0) {
				// The destination path comes from a string resource, and the raw resource is
				// written there byte for byte.
				String DB_PATH = getString(R.string.law_dong_db);

				// IO failures during the copy are printed.
				try (InputStream inputStream = getResources().openRawResource(R.raw.law_dong);
						FileOutputStream outputStream = new FileOutputStream(DB_PATH)) {
					int size;
					// Copies in 1024-byte chunks, writing only the size bytes each read returned,
					// so a short final chunk is not padded; read returns -1 at end of stream and
					// ends the loop.
					byte[] buffer = new byte[1024];
					while ((size = inputStream.read(buffer)) != -1)
						outputStream.write(buffer, 0, size);

					Log.e("DB화일이동", "DB화일을 이동하였읍니다.");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Moving focus from the bun field to the ji field lets the keyboard's next action go
		// straight to the second lot-number field.
		EditText bunField = (EditText) findViewById(R.id.address1);
		bunField.setNextFocusDownId(R.id.address2);

	}
	
    /**
     * Reloads the sigu spinner with the array that matches the chosen sido. Branches are tested in
     * order, and the first TextUtil.compareSelection result of 0 wins. The "시/도" placeholder restores the default
     * list, and a selection matching none leaves the sigu list as it is.
     */
    public class SidoSelectionListener implements AdapterView.OnItemSelectedListener{
        /**
         * Reads the sido spinner by id rather than through parent; both refer to the same view,
         * since this listener is attached only to the sido spinner.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id){
        	
        	Spinner sido_spinner = (Spinner)findViewById(R.id.sido_spinner);
        	
        	if ( TextUtil.compareSelection(sido_spinner,"시/도") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.sigu);
        	else if ( TextUtil.compareSelection(sido_spinner,"경기") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.kg21);
        	else if ( TextUtil.compareSelection(sido_spinner,"서울") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.seoulgu);
        	else if ( TextUtil.compareSelection(sido_spinner,"인천") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.inchon);
        	else if ( TextUtil.compareSelection(sido_spinner,"강원") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.kangwon);
        	else if ( TextUtil.compareSelection(sido_spinner,"경남") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.kyungnam);
        	else if ( TextUtil.compareSelection(sido_spinner,"경북") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.kyungbuk);
        	else if ( TextUtil.compareSelection(sido_spinner,"광주") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.kyangju);
        	else if ( TextUtil.compareSelection(sido_spinner,"대구") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.daegu);
        	else if ( TextUtil.compareSelection(sido_spinner,"대전") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.daejen);
        	else if ( TextUtil.compareSelection(sido_spinner,"부산") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.Busan);
        	else if ( TextUtil.compareSelection(sido_spinner,"울산") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.ulsan);
        	else if ( TextUtil.compareSelection(sido_spinner,"세종") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.sejong);
        	else if ( TextUtil.compareSelection(sido_spinner,"전남") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.zennam);
        	else if ( TextUtil.compareSelection(sido_spinner,"전북") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.zenbuk);
        	else if ( TextUtil.compareSelection(sido_spinner,"제주") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.jeju);
        	else if ( TextUtil.compareSelection(sido_spinner,"충남") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.chungnam);
        	else if ( TextUtil.compareSelection(sido_spinner,"충북") ==0)
    			loadSpinnerValue(R.id.sigu_spinner, R.array.chungbuk);

        }
        /**
         * With nothing selected the sigu list stays as it was.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent){
        }
    }
	
    /**
     * Fills the dong spinner with the dong names stored for the chosen sido and sigu. A null sigu
     * selection or the "시군구" placeholder leaves the dong spinner unchanged, so it keeps whatever
     * list it had before.
     */
    public class SiguSelectionListener implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id){
        	
    		Spinner sido_spinner = ( Spinner )findViewById(R.id.sido_spinner);
    		Spinner sigu_spinner = ( Spinner )findViewById(R.id.sigu_spinner);
    		Spinner dong_spinner = ( Spinner )findViewById(R.id.dong_spinner);

    		// A fresh repository for each selection; its dongNames field is filled by
    		// loadDongNames and read right after, so nothing carries over between selections.
    		LawDongRepository repository = new LawDongRepository();

    		// The empty block is the skip path; only the else branch touches the dong spinner.
    		if ((sigu_spinner.getSelectedItem() == null) || (TextUtil.compareSelection(sigu_spinner,"시군구")==0))
    			{}
    		else
    		{
    			// The displayed sido and sigu strings are passed as they are and used as the
    			// lookup keys for loadDongNames.
    			String dong_sido_name = sido_spinner.getSelectedItem().toString();
    			String dong_sigu_name = sigu_spinner.getSelectedItem().toString();

    		
    			repository.loadDongNames(dbHelper, dong_sido_name, dong_sigu_name);
    			
    			CharSequence[] dongNames= repository.dongNames;
    			
    			// Same size formula as loadSpinnerValue, so dong entries match the sido and sigu
    			// lists; with screenWidth 480 and density 1.0 the sizes are 28 and 40.
    			TextSpinnerAdapter adapter = new TextSpinnerAdapter( BuildingMaintenance.this,
    						android.R.layout.simple_spinner_item, dongNames,(int)(19/density*1.5f)*screenWidth/480,screenWidth*40/480);
    					
    			dong_spinner.setAdapter(adapter);
    					
    			
    		}

        }
        @Override
        public void onNothingSelected(AdapterView<?> parent){

        }
    }
    

	/**
	 * Click handler shared by the five query buttons. The clicked view's id picks the endpoint,
	 * and any other id does nothing. Parser and IO exceptions from the queries are only printed;
	 * a reply item missing a field that is read by position shows the failure toast.
	 */
	public void calcuclick(View view) {
		
		
		// Showing the dialog first is what sets resultText, and if it throws, no query runs. A managed
		// dialog is created once per id, so later showDialog(1) calls reuse the same dialog and
		// the same resultText.
		try { showDialog(1); } catch (Exception e) { e.printStackTrace(); return; }
		
		// Without a network only the toast appears; the dialog opened above stays visible with
		// whatever resultText already holds.
		if (!isNetworkAvailable()) {
			Toast.makeText(BuildingMaintenance.this,
					"네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();

		}else{
		
		
				try {
		
					// Nothing clears resultText before a query, so each query's lines are appended
					// after the text already in the reused dialog.
					switch (view.getId()) {
					case R.id.getMcBldRgstInfo:
						queryBuildingRegister();
						break;
						
					case R.id.getMcChkrRgstInfo:
						queryInspectorRegister();
						break;

					case R.id.getMcObjBldInfo:
						queryObjectBuilding();
						break;

					case R.id.getMcRecpRptInfo:
						queryRecapReport();
						break;				
					
					case R.id.getMcRsltInfo:
						queryBuildingResult();
						break;				
					
					// Any other view id ends here, leaving the dialog shown but untouched.
					default:
						break;
					}
					
					
					
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					// A reply item with fewer fields than the positions read
					e.printStackTrace();
					Toast.makeText(BuildingMaintenance.this,
							"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				}
		
			}
		
	}
	
	/**
	 * Looks up the building register for the selected dong and lot number and writes the result
	 * into resultText, so resultText must already be set. A null or empty sigu selection returns silently, while a
	 * missing dong or an empty bun is reported both in a toast and in resultText.
	 */
	public void queryBuildingRegister() throws IOException, ParserConfigurationException, SAXException {

		// Each query method looks these views up again rather than caching them, so they always
		// reflect the current selections.
		Spinner sigu_spinner = (Spinner) findViewById(R.id.sigu_spinner);
		Spinner dong_spinner = (Spinner) findViewById(R.id.dong_spinner);

		if (sigu_spinner == null) {
			return;
		}

		// Compares the selected item object with the empty string; a sigu spinner with no
		// selection returns quietly without a toast.
		if ((sigu_spinner.getSelectedItem() == null) || (sigu_spinner.getSelectedItem().equals(""))) {
			return;
		}
		if ((dong_spinner == null)
				|| (dong_spinner.getSelectedItem() == null) || (dong_spinner.getSelectedItem().equals(""))) {
			Toast.makeText( BuildingMaintenance.this,"법정동을 선택하세요", Toast.LENGTH_SHORT ).show();
			resultText.setText("법정동을 선택하세요");
			return;
		} else {

			EditText bunField = (EditText) findViewById( R.id.address1 );
			EditText jiField = (EditText) findViewById( R.id.address2 );

			// The ji field may be empty; only bun is required, and an empty ji becomes "0000"
			// below.
			String bun = bunField.getText().toString();
			String ji = jiField.getText().toString();

			if ((null == bun) || (bun.equals("")) ) {
				Toast.makeText( BuildingMaintenance.this,"번지를 입력하세요.", Toast.LENGTH_LONG ).show();
				resultText.setText("번지를 입력하세요.");
				return;
			}

			// For example bun "12" becomes "0012" and ji "" becomes "0000"; a five-digit entry
			// such as "12345" also becomes "0000".
			bun = padToFourDigits(bun);

			ji =  padToFourDigits(ji);

			// The code is looked up by the sigu spinner and the chosen dong name, and it must have
			// at least 10 characters for the split below.
			String dongCode = TextUtil.getLegalDongCode( sigu_spinner, dongRepository, dbHelper , dong_spinner.getSelectedItem().toString());

			String sUrl = null;
			// A null or short code ends the query with a toast only; resultText is not changed in
			// this case.
			if (null == dongCode || dongCode.length() < 10) {

				Toast.makeText(BuildingMaintenance.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;

			}
			// The dialog is already managed by this point, so this re-shows the same dialog and
			// keeps the same resultText.
			try { showDialog(1); } catch (Exception e) { e.printStackTrace(); return; }
			
			try {
				
				String key = URLEncoder.encode(
						"YOUR_SERVICE_KEY",
						"UTF-8");
		
				// A 10-character code splits into its first five characters as sigunguCd and the
				// remaining five as bjdongCd; any characters past the tenth go into bjdongCd.
				String sigunguCd = dongCode.substring(0, 5);
				String bjdongCd = dongCode.substring(5, dongCode.length());
				// numOfRows=20 caps the reply at 20 records; bun and ji are already padded to four
				// characters.
				sUrl = "http://apis.data.go.kr/1611000/MtnChkService/getMcBldRgstInfo?numOfRows=20&sigunguCd=" + sigunguCd + "&bjdongCd=" + bjdongCd +"&bun="+bun+"&ji="+ji+"&serviceKey="+key;
		
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			}
		
			// The service key is left out of the log
			Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		

			// Each line read is appended with a trailing newline, so the parsed text keeps the
			// reply's line breaks.
			String results = "";
			try {
				URL url = new URL(sUrl);
				URLConnection conn = url.openConnection();
				// A failed connection or an error status from the server surfaces here as an
				// IOException, which the catch below turns into the failure toast.
				InputStream in = conn.getInputStream();
		
				// The reply bytes are decoded as UTF-8.
				InputStreamReader reader = new InputStreamReader(in,"UTF-8");
				String inputLine = "";
				try (BufferedReader br = new BufferedReader(reader)) {
					while (null != (inputLine = br.readLine())) {
						results += inputLine + "\n";
					}
				}

				results = new String(results.toString().getBytes("UTF-8"),
						"UTF-8");

				new String(results.getBytes("EUC-KR"),
						"EUC-KR");
				

			} catch (MalformedURLException exMu) {
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			} catch (IOException e) {
				e.printStackTrace();

				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			}
			
			// TextUtil parses the reply text and returns the nodes named "items"; each is treated
			// as a list of records whose children are fields.
			NodeList itemsNodes = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""), new InputSource(new StringReader(results)), sUrl, "items");
			
			// Fields are read by fixed position. The order of child nodes in the reply therefore
			// decides which value appears under which label. NodeList.item returns null for an
			// index past the end, so a short record makes getTextContent throw a
			// NullPointerException.
			for (int i = 0; i < itemsNodes.getLength(); i++) {
				NodeList records = itemsNodes.item(i).getChildNodes();

				for (int j = 0; j < records.getLength(); j++) {
					// Tracing the chain below: the innermost call gets 건물명 with field 3's text and
					// index 33, and its result becomes the value passed beside 특수지명. The outermost
					// call, 선정일 with index 34, returns the value that appendResultLine writes
					// under 기준일.
					NodeList fields = records.item(j).getChildNodes();
					
					appendResultLine("순번 : ", fields.item(31).getTextContent());
					// Each TextUtil.appendLineAndReadNext call takes a label and a field index. The indexes in the
					// closing list belong to the calls from the innermost outward, so adding or
					// dropping a label means editing both lists at the same depth.
					appendResultLine("기준일 : ",
							TextUtil.appendLineAndReadNext(this, "선정일 : ",
							TextUtil.appendLineAndReadNext(this, "우수건축물지정기준일 : ",
							TextUtil.appendLineAndReadNext(this, "사용승인일 : ",
							TextUtil.appendLineAndReadNext(this, "통보구분코드명 : ",
							TextUtil.appendLineAndReadNext(this, "동호구분코드명 : ",
							TextUtil.appendLineAndReadNext(this, "높이 : ",
							TextUtil.appendLineAndReadNext(this, "연면적 : ",
							TextUtil.appendLineAndReadNext(this, "동연면적 : ",
							TextUtil.appendLineAndReadNext(this, "건축면적 : ",
							TextUtil.appendLineAndReadNext(this, "지하층수 : ",
							TextUtil.appendLineAndReadNext(this, "지상층수 : ",
							TextUtil.appendLineAndReadNext(this, "아파트호수 : ",
							TextUtil.appendLineAndReadNext(this, "가구수 : ",
							TextUtil.appendLineAndReadNext(this, "호수 : ",
							TextUtil.appendLineAndReadNext(this, "세대수 : ",
							TextUtil.appendLineAndReadNext(this, "기타구조 : ",
							TextUtil.appendLineAndReadNext(this, "구조코드명 : ",
							TextUtil.appendLineAndReadNext(this, "기타용도코드명 : ",
							TextUtil.appendLineAndReadNext(this, "주용도코드명 : ",
							TextUtil.appendLineAndReadNext(this, "대장구분코드명 : ",
							TextUtil.appendLineAndReadNext(this, "관리건축물대장PK : ",
							TextUtil.appendLineAndReadNext(this, "대지위치 : ",
							TextUtil.appendLineAndReadNext(this, "특수지명 : ",
							TextUtil.appendLineAndReadNext(this, "건물명 : ", fields.item(3).getTextContent(), fields,
							33), fields, 28), fields, 24), fields, 30), fields, 23),
							fields, 12), fields, 36), fields, 13), fields, 18), fields, 19),
							fields, 15), fields, 0), fields, 16), fields, 38), fields, 1),
							fields, 10), fields, 37), fields, 17), fields, 8), fields, 26),
							fields, 39), fields, 14), fields, 6), fields, 34));
					
					// j counts from zero, so the notice follows the twentieth record and any later
					// one; with numOfRows=20, records 0 to 18 get the plain divider and record 19
					// gets the notice.
					appendResultLine(j >= 19
							? "---------------------\n현재 20건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"
							: "---------------------\n---------------------\n", " ");
					
				}
				// This is appended once per node of itemsNodes, right after that node's records.
				resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
			}
			
		}
		
	}
	
	/**
	 * Follows the same steps as queryBuildingRegister: check the selections, pad bun and ji, look
	 * up and split the dong code, fetch, then parse the items. It calls the getMcChkrRgstInfo
	 * endpoint and reads a different set of field positions.
	 */
	public void queryInspectorRegister() throws IOException, ParserConfigurationException, SAXException {

		Spinner sigu_spinner = (Spinner) findViewById(R.id.sigu_spinner);
		Spinner dong_spinner = (Spinner) findViewById(R.id.dong_spinner);

		if (sigu_spinner == null) {
			return;
		}

		if ((sigu_spinner.getSelectedItem() == null) || (sigu_spinner.getSelectedItem().equals(""))) {
			return;
		}
		if ((dong_spinner == null)
				|| (dong_spinner.getSelectedItem() == null) || (dong_spinner.getSelectedItem().equals(""))) {
			Toast.makeText( BuildingMaintenance.this,"법정동을 선택하세요", Toast.LENGTH_SHORT ).show();
			resultText.setText("법정동을 선택하세요");
			return;
		} else {
			
			EditText bunField = (EditText) findViewById( R.id.address1 );
			EditText jiField = (EditText) findViewById( R.id.address2 );
			
			String bun = bunField.getText().toString();
			String ji = jiField.getText().toString();
			
			if ((null == bun) || (bun.equals("")) ) {
				Toast.makeText( BuildingMaintenance.this,"번지를 입력하세요.", Toast.LENGTH_LONG ).show();
				resultText.setText("번지를 입력하세요.");
				return;
			}
			
			// Same padding rule as the other queries, so all five endpoints receive four-character
			// bun and ji values.
			bun = padToFourDigits(bun);
			
			ji =  padToFourDigits(ji);
			
			String dongCode = TextUtil.getLegalDongCode( sigu_spinner, dongRepository, dbHelper , dong_spinner.getSelectedItem().toString());
			
			String sUrl = null;
			// The same 10-character minimum applies because the split below takes the first five
			// characters and the rest.
			if (null == dongCode || dongCode.length() < 10) {
				
				Toast.makeText(BuildingMaintenance.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
				
			}
			// Shows the already-created managed dialog again, so results land in the same
			// resultText as before.
			try { showDialog(1); } catch (Exception e) { e.printStackTrace(); return; }
			
			try {
				
				String key = URLEncoder.encode(
						"YOUR_SERVICE_KEY",
						"UTF-8");
				
				String sigunguCd = dongCode.substring(0, 5);
				String bjdongCd = dongCode.substring(5, dongCode.length());
				// Only the endpoint name differs from the building register URL; sigunguCd,
				// bjdongCd, bun, ji and the 20-row cap are the same.
				sUrl = "http://apis.data.go.kr/1611000/MtnChkService/getMcChkrRgstInfo?numOfRows=20&sigunguCd=" + sigunguCd + "&bjdongCd=" + bjdongCd +"&bun="+bun+"&ji="+ji+"&serviceKey="+key;
				
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			}
			
			// The service key is left out of the log
			Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
			
			
			String results = "";
			// Network and URL failures end the method with the shared failure toast before any
			// parsing.
			try {
				URL url = new URL(sUrl);
				URLConnection conn = url.openConnection();
				InputStream in = conn.getInputStream();
				
				InputStreamReader reader = new InputStreamReader(in,"UTF-8");
				String inputLine = "";
				try (BufferedReader br = new BufferedReader(reader)) {
					while (null != (inputLine = br.readLine())) {
						results += inputLine + "\n";
					}
				}
				
				results = new String(results.toString().getBytes("UTF-8"),
						"UTF-8");
				
				new String(results.getBytes("EUC-KR"),
						"EUC-KR");
				
				
			} catch (MalformedURLException exMu) {
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			}
			
			// Same parsing call as the other queries; an empty items list skips both loops and
			// appends nothing.
			NodeList itemsNodes = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""), new InputSource(new StringReader(results)), sUrl, "items");
			
			// Each items node contributes its records followed by one source line.
			for (int i = 0; i < itemsNodes.getLength(); i++) {
				NodeList records = itemsNodes.item(i).getChildNodes();
				
				for (int j = 0; j < records.getLength(); j++) {
					NodeList fields = records.item(j).getChildNodes();
					
					// Field 22 holds the value shown as 순번 in this reply.
					appendResultLine("순번 : ", fields.item(22).getTextContent());
					// The innermost call pairs 건물명 with field 1's text and index 5, and its result
					// is the value beside 동명. Eleven labels take eleven indexes, and the outermost
					// result, from 관리번호PK with index 7, is written under 로트.
					appendResultLine("로트 : ",
							TextUtil.appendLineAndReadNext(this, "관리번호PK : ",
							TextUtil.appendLineAndReadNext(this, "관리건축물대장PK : ",
							TextUtil.appendLineAndReadNext(this, "전화번호 : ",
							TextUtil.appendLineAndReadNext(this, "대표자명 : ",
							TextUtil.appendLineAndReadNext(this, "유지관리점검자구분코드명 : ",
							TextUtil.appendLineAndReadNext(this, "회사명 : ",
							TextUtil.appendLineAndReadNext(this, "도로명대지위치 : ",
							TextUtil.appendLineAndReadNext(this, "대지위치 : ",
							TextUtil.appendLineAndReadNext(this, "특수지명 : ",
							TextUtil.appendLineAndReadNext(this, "동명 : ",
							TextUtil.appendLineAndReadNext(this, "건물명 : ", fields.item(1).getTextContent(), fields,
							5), fields, 24), fields, 20), fields, 18), fields, 4),
							fields, 11), fields, 21), fields, 25), fields, 8), fields, 9),
							fields, 7));
					
					// The same 20-record notice rule as the building register query: only j of 19
					// or more gets the extended divider.
					appendResultLine(j >= 19
							? "---------------------\n현재 20건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"
							: "---------------------\n---------------------\n", " ");
					
				}
				// Appended inside the outer loop, so it appears once per items node and not at all
				// for an empty reply.
				resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
			}
			
			
		}
		
	}
	
	
	/**
	 * Runs the same validation, padding, dong-code split, fetch and positional parse as the other
	 * queries against the getMcObjBldInfo endpoint, appending one block per record to resultText.
	 */
	public void queryObjectBuilding() throws IOException, ParserConfigurationException, SAXException {

		Spinner sigu_spinner = (Spinner) findViewById(R.id.sigu_spinner);
		Spinner dong_spinner = (Spinner) findViewById(R.id.dong_spinner);

		if (sigu_spinner == null) {
			return;
		}

		if ((sigu_spinner.getSelectedItem() == null) || (sigu_spinner.getSelectedItem().equals(""))) {
			return;
		}
		if ((dong_spinner == null)
				|| (dong_spinner.getSelectedItem() == null) || (dong_spinner.getSelectedItem().equals(""))) {
			Toast.makeText( BuildingMaintenance.this,"법정동을 선택하세요", Toast.LENGTH_SHORT ).show();
			resultText.setText("법정동을 선택하세요");
			return;
		} else {
			
			EditText bunField = (EditText) findViewById( R.id.address1 );
			EditText jiField = (EditText) findViewById( R.id.address2 );
			
			String bun = bunField.getText().toString();
			String ji = jiField.getText().toString();
			
			if ((null == bun) || (bun.equals("")) ) {
				Toast.makeText( BuildingMaintenance.this,"번지를 입력하세요.", Toast.LENGTH_LONG ).show();
				resultText.setText("번지를 입력하세요.");
				return;
			}
			
			// An empty bun has already returned above, so bun here has at least one character; ji
			// may still be empty.
			bun = padToFourDigits(bun);
			ji =  padToFourDigits(ji);
			
			String dongCode = TextUtil.getLegalDongCode( sigu_spinner, dongRepository, dbHelper , dong_spinner.getSelectedItem().toString());
			
			String sUrl = null;
			// The lookup result gates the whole request, and a missing code stops before the
			// dialog is re-shown or any URL is built.
			if (null == dongCode || dongCode.length() < 10) {
				
				Toast.makeText(BuildingMaintenance.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
				
			}
			try { showDialog(1); } catch (Exception e) { e.printStackTrace(); return; }
			
			try {
				
				String key = URLEncoder.encode(
						"YOUR_SERVICE_KEY",
						"UTF-8");
				
				String sigunguCd = dongCode.substring(0, 5);
				String bjdongCd = dongCode.substring(5, dongCode.length());
				// Same query parameters as the other endpoints; only the operation name in the
				// path changes.
				sUrl = "http://apis.data.go.kr/1611000/MtnChkService/getMcObjBldInfo?numOfRows=20&sigunguCd=" + sigunguCd + "&bjdongCd=" + bjdongCd +"&bun="+bun+"&ji="+ji+"&serviceKey="+key;
				
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			}
			
			// The service key is left out of the log
			Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
			
			
			String results = "";
			// The whole reply is read into memory before parsing, so a large reply is held twice,
			// once as text and once as parsed nodes.
			try {
				URL url = new URL(sUrl);
				URLConnection conn = url.openConnection();
				InputStream in = conn.getInputStream();
				
				InputStreamReader reader = new InputStreamReader(in,"UTF-8");
				String inputLine = "";
				try (BufferedReader br = new BufferedReader(reader)) {
					while (null != (inputLine = br.readLine())) {
						results += inputLine + "\n";
					}
				}
				
				results = new String(results.toString().getBytes("UTF-8"),
						"UTF-8");
				
				new String(results.getBytes("EUC-KR"),
						"EUC-KR");
				
				
			} catch (MalformedURLException exMu) {
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			}
			
			// Parsing uses the complete reply string; the items nodes drive both loops below.
			NodeList itemsNodes = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""), new InputSource(new StringReader(results)), sUrl, "items");
			
			for (int i = 0; i < itemsNodes.getLength(); i++) {
				NodeList records = itemsNodes.item(i).getChildNodes();
				
				for (int j = 0; j < records.getLength(); j++) {
					NodeList fields = records.item(j).getChildNodes();
					
					// Field 30 supplies the 순번 value for this endpoint.
					appendResultLine("순번 : ", fields.item(30).getTextContent());
					// There are 22 nested calls with 22 indexes. The innermost call gets 건물명 with
					// field 1 and index 6, and its result goes beside 동명. The outermost call,
					// 사용승인일 with index 33, returns the value written under 기준일.
					appendResultLine("기준일 : ",
							TextUtil.appendLineAndReadNext(this, "사용승인일 : ",
							TextUtil.appendLineAndReadNext(this, "동호구분코드명 : ",
							TextUtil.appendLineAndReadNext(this, "구역코드명 : ",
							TextUtil.appendLineAndReadNext(this, "지구코드명 : ",
							TextUtil.appendLineAndReadNext(this, "지역코드명 : ",
							TextUtil.appendLineAndReadNext(this, "연면적 : ",
							TextUtil.appendLineAndReadNext(this, "동연면적 : ",
							TextUtil.appendLineAndReadNext(this, "지하층수 : ",
							TextUtil.appendLineAndReadNext(this, "지상층수 : ",
							TextUtil.appendLineAndReadNext(this, "호수 : ",
							TextUtil.appendLineAndReadNext(this, "세대수 : ",
							TextUtil.appendLineAndReadNext(this, "기타구조 : ",
							TextUtil.appendLineAndReadNext(this, "구조코드명 : ",
							TextUtil.appendLineAndReadNext(this, "기타용도코드명 : ",
							TextUtil.appendLineAndReadNext(this, "주용도코드명 : ",
							TextUtil.appendLineAndReadNext(this, "대장구분코드명 : ",
							TextUtil.appendLineAndReadNext(this, "관리건축물대장PK : ",
							TextUtil.appendLineAndReadNext(this, "관리번호PK : ",
							TextUtil.appendLineAndReadNext(this, "대지위치 : ",
							TextUtil.appendLineAndReadNext(this, "특수지명 : ",
							TextUtil.appendLineAndReadNext(this, "동명 : ",
							TextUtil.appendLineAndReadNext(this, "건물명 : ", fields.item(1).getTextContent(), fields,
							6), fields, 32), fields, 27), fields, 25), fields, 24),
							fields, 29), fields, 23), fields, 9), fields, 35), fields, 10),
							fields, 14), fields, 15), fields, 11), fields, 37), fields, 7),
							fields, 36), fields, 20), fields, 18), fields, 13), fields, 5),
							fields, 38), fields, 33));
					
					// The divider line is written through appendResultLine with a single space as
					// the value, so only that space falls inside the yellow span.
					appendResultLine(j >= 19
							? "---------------------\n현재 20건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"
							: "---------------------\n---------------------\n", " ");
					
				}
				// The source line follows each items node's records, as in the first two queries.
				resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
			}
			
			
		}
		
	}
	
	/**
	 * Same flow as the other queries against the getMcRecpRptInfo endpoint, reading report and
	 * inspection-period fields by position.
	 */
	public void queryRecapReport() throws IOException, ParserConfigurationException, SAXException {

		Spinner sigu_spinner = (Spinner) findViewById(R.id.sigu_spinner);
		Spinner dong_spinner = (Spinner) findViewById(R.id.dong_spinner);

		if (sigu_spinner == null) {
			return;
		}

		if ((sigu_spinner.getSelectedItem() == null) || (sigu_spinner.getSelectedItem().equals(""))) {
			return;
		}
		if ((dong_spinner == null)
				|| (dong_spinner.getSelectedItem() == null) || (dong_spinner.getSelectedItem().equals(""))) {
			Toast.makeText( BuildingMaintenance.this,"법정동을 선택하세요", Toast.LENGTH_SHORT ).show();
			resultText.setText("법정동을 선택하세요");
			return;
		} else {
			
			EditText bunField = (EditText) findViewById( R.id.address1 );
			EditText jiField = (EditText) findViewById( R.id.address2 );
			
			String bun = bunField.getText().toString();
			String ji = jiField.getText().toString();
			
			if ((null == bun) || (bun.equals("")) ) {
				Toast.makeText( BuildingMaintenance.this,"번지를 입력하세요.", Toast.LENGTH_LONG ).show();
				resultText.setText("번지를 입력하세요.");
				return;
			}
			
			// bun and ji are padded before the dong-code lookup, so a bad dong code still discards
			// the padded values without sending anything.
			bun = padToFourDigits(bun);
			ji =  padToFourDigits(ji);
			
			String dongCode = TextUtil.getLegalDongCode( sigu_spinner, dongRepository, dbHelper , dong_spinner.getSelectedItem().toString());
			
			String sUrl = null;
			// A null or short dong code shows the failure toast and leaves resultText untouched.
			if (null == dongCode || dongCode.length() < 10) {
				
				Toast.makeText(BuildingMaintenance.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
				
			}
			try { showDialog(1); } catch (Exception e) { e.printStackTrace(); return; }
			
			try {
				
				String key = URLEncoder.encode(
						"YOUR_SERVICE_KEY",
						"UTF-8");
				
				String sigunguCd = dongCode.substring(0, 5);
				String bjdongCd = dongCode.substring(5, dongCode.length());
				// The URL carries the same filters as the other four endpoints.
				sUrl = "http://apis.data.go.kr/1611000/MtnChkService/getMcRecpRptInfo?numOfRows=20&sigunguCd=" + sigunguCd + "&bjdongCd=" + bjdongCd +"&bun="+bun+"&ji="+ji+"&serviceKey="+key;
				
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			}
			
			// The service key is left out of the log
			Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
			
			
			String results = "";
			// Any IOException from opening or reading the connection becomes the failure toast and
			// returns before parsing.
			try {
				URL url = new URL(sUrl);
				URLConnection conn = url.openConnection();
				InputStream in = conn.getInputStream();
				
				InputStreamReader reader = new InputStreamReader(in,"UTF-8");
				String inputLine = "";
				try (BufferedReader br = new BufferedReader(reader)) {
					while (null != (inputLine = br.readLine())) {
						results += inputLine + "\n";
					}
				}
				
				results = new String(results.toString().getBytes("UTF-8"),
						"UTF-8");
				
				new String(results.getBytes("EUC-KR"),
						"EUC-KR");
				
				
			} catch (MalformedURLException exMu) {
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			}
			
			// From here on, the parse and loop structure match the other queries; only the field
			// positions and labels differ.
			NodeList itemsNodes = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""), new InputSource(new StringReader(results)), sUrl, "items");
			
			for (int i = 0; i < itemsNodes.getLength(); i++) {
				NodeList records = itemsNodes.item(i).getChildNodes();
				
				for (int j = 0; j < records.getLength(); j++) {
					NodeList fields = records.item(j).getChildNodes();
					
					// Field 20 holds the value shown as 순번 in this reply.
					appendResultLine("순번 : ", fields.item(20).getTextContent());
					// There are 14 calls with 14 indexes. The innermost pairs 건물명 with field 1 and
					// index 7, and its result goes beside 동명. The outermost, 점검기간시작일 with index 6,
					// yields the value written under 점검기간종료일.
					appendResultLine("점검기간종료일 : ",
							TextUtil.appendLineAndReadNext(this, "점검기간시작일 : ",
							TextUtil.appendLineAndReadNext(this, "계획종합의견 : ",
							TextUtil.appendLineAndReadNext(this, "종합의견 : ",
							TextUtil.appendLineAndReadNext(this, "계획점검방법 : ",
							TextUtil.appendLineAndReadNext(this, "점검방법 : ",
							TextUtil.appendLineAndReadNext(this, "업무단계구분코드명 : ",
							TextUtil.appendLineAndReadNext(this, "업무구분코드명 : ",
							TextUtil.appendLineAndReadNext(this, "보고구분코드명 : ",
							TextUtil.appendLineAndReadNext(this, "관리건축물대장PK : ",
							TextUtil.appendLineAndReadNext(this, "관리번호PK : ",
							TextUtil.appendLineAndReadNext(this, "대지위치 : ",
							TextUtil.appendLineAndReadNext(this, "특수지명 : ",
							TextUtil.appendLineAndReadNext(this, "동명 : ",
							TextUtil.appendLineAndReadNext(this, "건물명 : ", fields.item(1).getTextContent(), fields,
							7), fields, 24), fields, 19), fields, 15), fields, 14),
							fields, 22), fields, 10), fields, 12), fields, 4), fields, 16),
							fields, 25), fields, 17), fields, 5), fields, 6));

					// As in the other queries, only the twentieth record, at j of 19, and later
					// ones get the notice.
					appendResultLine(j >= 19
							? "---------------------\n현재 20건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"
							: "---------------------\n---------------------\n", " ");
					
				}
			}
			
			// Unlike the first three queries, this appends the source line after the outer loop,
			// so it appears even when itemsNodes is empty.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");

		}
		
	}
	
	/**
	 * Same flow as the other queries against the getMcRsltInfo endpoint. It reads result and score
	 * fields by position and appends one source line after all items, like queryRecapReport.
	 */
	public void queryBuildingResult() throws IOException, ParserConfigurationException, SAXException {

		Spinner sigu_spinner = (Spinner) findViewById(R.id.sigu_spinner);
		Spinner dong_spinner = (Spinner) findViewById(R.id.dong_spinner);

		if (sigu_spinner == null) {
			return;
		}

		if ((sigu_spinner.getSelectedItem() == null) || (sigu_spinner.getSelectedItem().equals(""))) {
			return;
		}
		if ((dong_spinner == null)
				|| (dong_spinner.getSelectedItem() == null) || (dong_spinner.getSelectedItem().equals(""))) {
			Toast.makeText( BuildingMaintenance.this,"법정동을 선택하세요", Toast.LENGTH_SHORT ).show();
			resultText.setText("법정동을 선택하세요");
			return;
		} else {
			
			EditText bunField = (EditText) findViewById( R.id.address1 );
			EditText jiField = (EditText) findViewById( R.id.address2 );
			
			String bun = bunField.getText().toString();
			String ji = jiField.getText().toString();
			
			if ((null == bun) || (bun.equals("")) ) {
				Toast.makeText( BuildingMaintenance.this,"번지를 입력하세요.", Toast.LENGTH_LONG ).show();
				resultText.setText("번지를 입력하세요.");
				return;
			}
			
			// Same four-character padding as elsewhere; for example ji "3" becomes "0003".
			bun = padToFourDigits(bun);
			ji =  padToFourDigits(ji);
			
			String dongCode = TextUtil.getLegalDongCode( sigu_spinner, dongRepository, dbHelper , dong_spinner.getSelectedItem().toString());
			
			String sUrl = null;
			// A code shorter than 10 characters would break the fixed split, so the query stops
			// here with a toast.
			if (null == dongCode || dongCode.length() < 10) {
				
				Toast.makeText(BuildingMaintenance.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
				
			}
			try { showDialog(1); } catch (Exception e) { e.printStackTrace(); return; }
			
			try {
				
				String key = URLEncoder.encode(
						"YOUR_SERVICE_KEY",
						"UTF-8");
				
				String sigunguCd = dongCode.substring(0, 5);
				String bjdongCd = dongCode.substring(5, dongCode.length());
				// Only the operation name in the path separates this URL from the other four.
				sUrl = "http://apis.data.go.kr/1611000/MtnChkService/getMcRsltInfo?numOfRows=20&sigunguCd=" + sigunguCd + "&bjdongCd=" + bjdongCd +"&bun="+bun+"&ji="+ji+"&serviceKey="+key;
				
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			}
			
			// The service key is left out of the log
			Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
			
			
			String results = "";
			// Reads the full reply line by line before parsing, exactly as in the other queries.
			try {
				URL url = new URL(sUrl);
				URLConnection conn = url.openConnection();
				InputStream in = conn.getInputStream();
				
				InputStreamReader reader = new InputStreamReader(in,"UTF-8");
				String inputLine = "";
				try (BufferedReader br = new BufferedReader(reader)) {
					while (null != (inputLine = br.readLine())) {
						results += inputLine + "\n";
					}
				}
				
				results = new String(results.toString().getBytes("UTF-8"),
						"UTF-8");
				
				new String(results.getBytes("EUC-KR"),
						"EUC-KR");
				
				
			} catch (MalformedURLException exMu) {
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				
				Toast.makeText(BuildingMaintenance.this,
						"데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
				return;
			}
			
			// An empty reply yields no items and skips the loops, but the source line below is
			// still appended.
			NodeList itemsNodes = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""), new InputSource(new StringReader(results)), sUrl, "items");
			
			for (int i = 0; i < itemsNodes.getLength(); i++) {
				NodeList records = itemsNodes.item(i).getChildNodes();
				
				for (int j = 0; j < records.getLength(); j++) {
					NodeList fields = records.item(j).getChildNodes();
					
					// Field 12 supplies the 순번 value for this endpoint.
					appendResultLine("순번 : ", fields.item(12).getTextContent());
					// There are 10 calls with 10 indexes. The innermost pairs 건물명 with field 1 and
					// index 5, and its result goes beside 동명. The outermost, 로트 with index 4,
					// returns the value written under 생성일자.
					appendResultLine("생성일자 : ",
							TextUtil.appendLineAndReadNext(this, "로트 : ",
							TextUtil.appendLineAndReadNext(this, "소분류명 : ",
							TextUtil.appendLineAndReadNext(this, "소분류점수 : ",
							TextUtil.appendLineAndReadNext(this, "소분류명경로 : ",
							TextUtil.appendLineAndReadNext(this, "관리건축물대장PK : ",
							TextUtil.appendLineAndReadNext(this, "관리번호PK : ",
							TextUtil.appendLineAndReadNext(this, "대지위치 : ",
							TextUtil.appendLineAndReadNext(this, "특수지명 : ",
							TextUtil.appendLineAndReadNext(this, "동명 : ",
							TextUtil.appendLineAndReadNext(this, "건물명 : ", fields.item(1).getTextContent(), fields,
							5), fields, 18), fields, 11), fields, 9), fields, 8),
							fields, 15), fields, 16), fields, 14), fields, 7), fields, 4));

					// The notice text is chosen per record from j, so a reply with 20 or more
					// records ends its last block with the notice.
					appendResultLine(j >= 19
							? "---------------------\n현재 20건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"
							: "---------------------\n---------------------\n", " ");
					
				}
			}
			
			// Placed after the outer loop, so it appears once whatever the number of items nodes,
			// including none.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");

			
		}
		
	}
	
	
	
	/**
	 * Returns true only when there is an active network whose type is mobile, Wi-Fi or WiMAX. Any
	 * other type, such as Ethernet, counts as unavailable, and no active network also returns
	 * false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
		// getActiveNetworkInfo returns null when no network is active, which is the false path at
		// the end.
		if (cm.getActiveNetworkInfo() != null) {
			int networkType = cm.getActiveNetworkInfo().getType();
			switch (networkType) {
			case ConnectivityManager.TYPE_MOBILE:
			case ConnectivityManager.TYPE_WIFI:
			case ConnectivityManager.TYPE_WIMAX:
				return true;
			default:
				break;
			}
		}
		return false;
	}
	
	/**
	 * Writes one label-and-value line into resultText with the value coloured yellow, so
	 * resultText must already exist through onCreateDialog.
	 */
	public void appendResultLine(String name, String value) {
		String line;
		// TextUtil.concat joins the label, the value and a newline into the text that the span is
		// laid over.
		line = TextUtil.concat(name,value,"\n");
		SpannableString spanString = new SpannableString(line);
		// The yellow span starts right after the label, so the label keeps the default colour. The
		// span's end comes from TextUtil.combinedLength.
		spanString.setSpan(new ForegroundColorSpan(Color.YELLOW), name.length(), TextUtil.combinedLength(name, value), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// append keeps the span, so each line keeps its own colouring inside the shared text view.
		resultText.append(spanString);
	}
	
	/**
	 * Lengths 1 to 3 are passed to TextUtil.appendAll with enough zeros to make four characters, for
	 * example "7" with "000". Four characters pass through unchanged. Any other length, including
	 * empty and longer than four, yields "0000".
	 */
	public String padToFourDigits(String num) {
		// Only the length is checked, not whether the characters are digits.
		if (num.length() == 4) {
			return num;
		} else if (num.length() == 3) {
			return TextUtil.appendAll(new StringBuilder(), "0", num);
		} else if (num.length() == 2) {
			return TextUtil.appendAll(new StringBuilder(), "00", num);
		} else if (num.length() == 1) {
			return TextUtil.appendAll(new StringBuilder(), "000", num);
		} else {
			// Covers the empty string and anything longer than four characters alike; for example
			// "" and "12345" both give "0000".
			return "0000";
		}
	}
	
	/**
	 * Only id 1 builds a dialog; other ids return null. Building it also assigns popupScroll and resultText, which
	 * the query methods depend on.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		switch( id )
		{
		case 1:
			// The builder is tied to this activity, so the dialog uses the activity's window and
			// theme.
			AlertDialog.Builder alert = new AlertDialog.Builder( BuildingMaintenance.this );
			
			// Inflated without a parent, and this view becomes the dialog's content through
			// setView below.
			popupScroll = (ScrollView) inflater.inflate(	R.layout.building_result_popup, null);
						
			// The empty listener still matters, because AlertDialog dismisses itself when this
			// button is pressed, so this gives the popup a close button.
			alert.setNegativeButton("확인", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alert.setTitle("검색결과");
			alert.setView(popupScroll);
			
			AlertDialog dialog = alert.create();
			// resultText is found inside the popup layout rather than the activity layout, so it
			// exists only once this case has run.
			resultText = (TextView)popupScroll.findViewById(R.id.result_text);
			
			return dialog;
			
		}
		
		// Any id other than 1 gets no dialog, and popupScroll and resultText are left as they
		// were.
		return null;
		
	}
	
}
