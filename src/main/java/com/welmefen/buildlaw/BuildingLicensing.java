/*
 * Shows building-permit records from the public data portal's ArchPmsService_v2 API for a parcel
 * the user picks with three region spinners and two lot-number fields. onCreate sizes and fills
 * the spinners, opens the local legal-dong database, and copies a bundled database file into place
 * when its table is empty. The sido and sigu listeners then refill the spinner below them. A
 * button click lands in calcuclick, which opens the result dialog (whose creation assigns
 * resultText) and dispatches on the button id to one of seventeen search methods. Each search
 * checks the inputs, turns the chosen dong into a legal code of at least ten characters through
 * TextUtil, fetches XML synchronously inside the click handler, and writes each record's fields
 * into resultText as labeled lines, reading every field by its child position.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.region.LawDongDbHelper;
import app.region.LawDongRepository;
import app.message.TextSpinnerAdapter;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Single screen that holds the views, database handles and crash reporter shared by the lifecycle
 * methods, the click dispatcher and the search methods. Every search writes into resultText, which
 * exists only after onCreateDialog(1) has run, so the dialog must be shown before any search
 * produces output.
 */
public class BuildingLicensing extends Activity {

	/**
	 * Root of the result dialog's content, inflated in onCreateDialog case 1; resultText is looked
	 * up inside it rather than in the activity layout.
	 */
	public ScrollView popupScroll;
	/**
	 * Output area for all search methods. It stays null until onCreateDialog(1) runs, so both the
	 * validation messages and the record lines written by the search methods rely on calcuclick
	 * having called showDialog(1) first.
	 */
	public TextView resultText;
	/**
	 * Passed to TextUtil.getLegalDongCode in every search. SiguSpinnerListener does not use this
	 * instance; it builds its own LawDongRepository each time.
	 */
	public LawDongRepository dongHelper = new LawDongRepository();
	/**
	 * Passed to TextUtil.getLegalDongCode by every search and to loadDongNames by the sigu
	 * listener, and closed in onDestroy.
	 */
	public LawDongDbHelper dbHelper;
	/**
	 * Writable handle from dbHelper, used once in onCreate to count the rows of law_dong_table
	 * before deciding whether to copy the bundled database file.
	 */
	public SQLiteDatabase database;
	/**
	 * Screen width in pixels, used as the scale for spinner text size and row height against a
	 * 480-pixel reference. With the 480 default the scale factor is exactly 1.
	 */
	public int screenWidth = 480;
	/**
	 * Display density factor. The spinner text-size formula divides 19 by it, so a higher density
	 * gives a smaller raw size before the width scaling is applied.
	 */
	public float density;

	/**
	 * Crashlytics instance that receives the exceptions caught around the dialog, URL building,
	 * network and parsing steps. It is assigned in onCreate before any click can reach calcuclick.
	 */
	public FirebaseCrashlytics reporter;
	/**
	 * Sets up the full-screen layout, measures the screen, opens the database, fills the sido and
	 * sigu spinners and wires their listeners, relaxes StrictMode for network use, and seeds the
	 * legal-dong database from a raw resource when its table is empty.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		// Window features must be requested before setContentView; Android throws an
		// AndroidRuntimeException if a feature is requested after content has been added, so these
		// two calls must stay ahead of the layout.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.buildinglicensing_view);

		// The window manager supplies the display whose pixel width is read next.
		WindowManager windowManager=(WindowManager)getSystemService(WINDOW_SERVICE);
		// This and the density on the next line must be set before setupSpinner at the calls
		// below. Otherwise the textSize and height are computed from the 480 default and a zero
		// density.
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		density = getApplicationContext().getResources().getDisplayMetrics().density;

		// The handle opened on the next line is reused by the count query below and stays open
		// until onDestroy closes the helper.
		dbHelper = new LawDongDbHelper(this, null);
		database = dbHelper.getWritableDatabase();
		// Assigned before the spinners and listeners are wired, so no handler that records an
		// exception can see a null reporter.
		reporter = FirebaseCrashlytics.getInstance();

		// Both spinners start from their placeholder arrays, and the sigu list is replaced by
		// SidoSpinnerListener once a sido is chosen. The dong spinner is not given an adapter
		// here; SiguSpinnerListener sets one when a real sigu is selected.
		setupSpinner(R.id.sido_spinner, R.array.sido);
		setupSpinner(R.id.sigu_spinner, R.array.sigu);

		((Spinner)findViewById(R.id.sido_spinner)).setOnItemSelectedListener(new SidoSpinnerListener());
		((Spinner)findViewById(R.id.sigu_spinner)).setOnItemSelectedListener(new SiguSpinnerListener());
		
		// The searches open HTTP connections synchronously inside the click handler. permitNetwork
		// lifts the main-thread network check, which would otherwise make getInputStream throw
		// NetworkOnMainThreadException, an unchecked exception that none of the catch blocks
		// handle.
		StrictMode.ThreadPolicy policy=new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);
		
		// Only a warning: onCreate carries on without a network, and calcuclick checks again on
		// every click.
		if(!this.isNetworkAvailable()){
			Toast.makeText(this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
		}
		// The copy runs only when the count query succeeds and returns zero. If law_dong_table
		// does not exist, rawQuery throws, the outer catch prints the trace, and nothing is
		// copied.
		try{
			Cursor cursor = database.rawQuery("select count(*) from law_dong_table;  ", null);
			// count(*) with no GROUP BY always yields exactly one row, so moveToNext lands on it
			// and getInt(0) reads the row count.
			cursor.moveToNext();
			if(cursor.getInt(0) == 0){
				// The target path for the copy comes from a string resource; FileOutputStream
				// creates the file at that path or truncates an existing one before writing.
				String databasePath = getString(R.string.law_dong_db);
				// try-with-resources closes both streams even when a read or write throws; an
				// IOException is printed and swallowed, leaving whatever bytes were already
				// written.
				try(InputStream inputStream=getResources().openRawResource(R.raw.law_dong);
					FileOutputStream fileOutputStream = new FileOutputStream(databasePath)){
					// Copies in 1024-byte chunks. read returns -1 only at end of stream, and the
					// last chunk can be shorter, which is why write uses len rather than the
					// buffer length. Example: a 2500-byte resource is written as 1024, 1024 and
					// 452 bytes.
					byte[] buffer=new byte[1024];
					int len;
					while((len=inputStream.read(buffer))!=-1){
						fileOutputStream.write(buffer, 0, len);
					}
					Log.e("DB화일이동","DB화일을 이동하였읍니다.");
				}catch(IOException e)    {
					e.printStackTrace();
				}
			}
			// Reached whenever no exception escapes the lines above; copy IOExceptions are caught
			// inside, so they do not skip this close.
			cursor.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		// Moving focus down from the bun field goes to the ji field, so the two lot-number fields
		// are entered in order.
		EditText address1 = (EditText) findViewById(R.id.address1);
		address1.setNextFocusDownId(R.id.address2);

		
	}

	/**
	 * Releases the database before the framework teardown; the database field must not be used
	 * after this point.
	 */
	@Override
	public void onDestroy() {
		// Closes the database opened in onCreate.
		dbHelper.close();
		super.onDestroy();
	}
	
	/**
	 * Entry point for every search button, chosen by the clicked view's id. showDialog(1) runs
	 * first so that onCreateDialog has assigned resultText before any search writes to it, and a
	 * failure there returns before the network check or any search. Each case catches the three
	 * checked exceptions the search methods declare, prints them and records them, so a failed
	 * search leaves the dialog open with whatever was already written.
	 */
	public void calcuclick(View view){
		try
		{
			// The first call builds the dialog through onCreateDialog(1); later calls reuse the
			// dialog the Activity keeps for that id, so resultText keeps pointing at the same
			// TextView.
			showDialog(1);
		}catch(Exception e)
		{
			e.printStackTrace();
			reporter.recordException(e);
			return;
		}
		// When the network is missing the dialog is already open, and only the toast explains why
		// it stays empty.
		if(!this.isNetworkAvailable()){
			Toast.makeText(this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
		}else{
			// default is written first, but a switch still tries every case label; only an id not
			// listed here reaches it and returns. Each listed id maps to the search method for the
			// API operation of the same name.
			switch(view.getId()){
			default: return;
			// Every case has the same shape: call one search, record any
			// ParserConfigurationException, SAXException or IOException, then break. Unchecked
			// exceptions, such as a NullPointerException from reading a field node that is not
			// there, are not caught here.
			case R.id.getApTmpBldInfo: 
				try {
					searchTmpBld();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApRoadRgstInfo:
				try {
					searchRoadRegister();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApPklotInfo:
				try {
					searchPklot();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApExposPubuseAreaInfo:
				try {
					searchExposedPublicArea();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApWclfInfo:
				try {
					searchWclf();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApAtchPklotInfo:
				try {
					searchAttachedParkingLot();
				}catch (ParserConfigurationException e) {	
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApDemolExtngMgmRgstInfo: 
				try {
					searchDemolition();							
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApDongOulnInfo:
				try {
					searchDongOutline();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApFlrOulnInfo:
				try {
					searchFloorOutline();							
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApHdcrMgmRgstInfo:
				try {
					searchHdcrMgmRegister();						
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApHoExposPubuseAreaInfo: 
				try {
					searchHoExposedPublicArea();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}					
				break;
			case R.id.getApHoOulnInfo:
				try {
					searchHoOutline();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApHsTpInfo:
				try {
					searchHsTp();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApImprprInfo: 
				try {
					searchImprovement();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApJijiguInfo:
				try {
					searchJijigu();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			case R.id.getApPlatPlcInfo: 
				try {
					searchPlatPlc();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
				break;
			// The last case has no break; it is the final label, so control leaves the switch
			// after it anyway.
			case R.id.getApBasisOulnInfo: 
				try {
					searchBasisOutline();
				}catch (ParserConfigurationException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (SAXException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}catch (IOException e) {
					reporter.recordException(e);
					e.printStackTrace();
				}
			}
		}

	}
	
	/**
	 * Left-pads a lot number with zeros to the four characters the bun and ji query parameters
	 * carry. Lengths 1 to 3 gain "000", "00" or "0", and length 4 is kept. Any other length,
	 * including an empty string and anything longer than four, becomes "0000". Examples: "7" gives
	 * "0007", "123" gives "0123", "" gives "0000", "12345" gives "0000". A null code throws
	 * NullPointerException at the length call.
	 */
	public String padCode(String code){
		String result ="";
		if(code.length() == 4){
			result = code;
		}else if(code.length() == 3){
			result = "0"+code;
		}else if(code.length() == 2){
			result = "00"+code;
		}else if(code.length() == 1){
			result = "000"+code;
		}else{
			result = "0000";
		}
		return result;		
	}
	
	/**
	 * Runs the getApPlatPlcInfo operation for the chosen parcel and prints, per record, location
	 * fields, a representative flag with its 0/1 legend, and management keys. The steps shared by
	 * every search method are spelled out here: input checks, lot-number padding, legal-code
	 * lookup, URL build, synchronous download, XML parse, then positional field reads per record.
	 */
	public void searchPlatPlc() throws IOException, ParserConfigurationException, SAXException{
		// Only the sigu and dong spinners are read here.
		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		// A missing or empty sigu selection ends the search silently, with no toast or message,
		// unlike the dong check below.
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// An empty dong selection writes its prompt to resultText, which must already exist;
		// calcuclick ensures that by showing the dialog before calling any search.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		// bun is required, but ji may be empty; padCode then sends an empty ji as "0000".
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// Padding happens before the URL is built, so the API always receives four characters per
		// lot number. Example: bun "45" with an empty ji goes out as bun=0045 and ji=0000.
		bun = padCode(bun);
		ji = padCode(ji);


		// TextUtil resolves the selected dong name to a legal code from the sigu spinner and both
		// helpers. The length check then stops the search with a toast only, before the URL is
		// built; resultText gets no message in that case.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		try
		{
			// Shown again even though calcuclick already did so; either way the dialog and
			// resultText are the same instances.
			showDialog(1);
		}catch(Exception e)
		{
			e.printStackTrace();
			reporter.recordException(e);
			return;
		}
		String sUrl="";
		String result = "";
		try {
			// Encoding the key turns characters such as "+", "/" and "=" into percent escapes, so
			// they are not read as query syntax.
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// The legal code is split by position: the first five characters become sigunguCd and
			// the rest bjdongCd. Example: "0123456789" gives sigunguCd=01234 and bjdongCd=56789.
			// The request asks for numOfRows=10, the same figure as the ten-record notice printed
			// below.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApPlatPlcInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// Logs the request URL cut off just before "&serviceKey=", so the key part is left out of
		// logcat. indexOf finds the marker because the key is always appended last.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    // The connection is opened and read in the caller's thread, so the click blocks until
		    // the whole body has arrived.
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    // Closing the BufferedReader also closes the InputStreamReader and the connection
		    // stream beneath it.
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        // readLine strips line endings, so each line gets "\n" back; the result therefore
		        // ends with a newline even when the body did not.
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    // Encoding to UTF-8 and decoding the same bytes as UTF-8 yields an equal string, so
		    // the parser receives exactly the text read above.
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// The downloaded text is parsed from memory, so the network stream is already closed when
		// parsing starts.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		// The code treats each node of the returned list as a container whose children are records
		// and whose grandchildren are fields, read by position.
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		// When the list is empty, nothing is printed, not even the data-source line, because that
		// line is appended inside this loop.
		int length = nodeList.getLength();
		for(int i=0;i<length;i++)
		{
			// Every child node of the container is treated as a record, so its field indexes are
			// applied to each child in turn.
			NodeList records = nodeList.item(i).getChildNodes();

				for(int j=0;j<records.getLength();j++){
					// Fields are read by child position. NodeList.item returns null past the end,
					// so a record with fewer children than an index used directly makes
					// getTextContent throw NullPointerException, which calcuclick does not catch.
					// Java evaluates the nested TextUtil calls from the innermost outward:
					// appendFieldAndReadNext runs first, each result is passed into the call
					// around it, and the outermost result goes to appendResultLine under the first
					// label.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendFieldAndReadNext(fields, 17, this, "순번 : ", 19)
							,fields, 14)
					);
					// Index 16 is printed raw with a fixed legend for 0 and 1, so any other value
					// appears without explanation.
					appendResultLine("대표여부 : "
							,fields.item(16).getTextContent() + " (0:일반, 1:대표)"
					);
					// A second chain, read from the bottom up: the innermost call takes positions
					// 10 and 7, and each outer level adds one label and one position, ending at
					// position 3 for the outermost label. The positions are not in sorted order;
					// each is tied to its own label.
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "관리대지위치PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "관련지번명 : "
							,TextUtil.appendLineAndReadNext(this, "지목코드명 : "
							,TextUtil.appendFieldAndReadNext(fields, 10, this, "주동구분코드명 : ", 7)
							,fields, 15)
							,fields, 8)
							,fields, 11)
							,fields, 12)
							,fields, 3)
					);

					// j is zero-based, so j >= 9 first holds for the tenth record of a container.
					// Every record from then on is followed by the ten-record notice instead of
					// the plain double rule. Example: ten records print nine plain separators and
					// one notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}




				}

			// Appended once per container, after its records, as plain text with no colour span.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApJijiguInfo and prints, per record, zoning area codes and names with the site
	 * location, the same 0/1 representative flag at position 16 as searchPlatPlc, and management
	 * keys. Input checks, URL build and download match searchPlatPlc step for step; only the
	 * operation name and the field positions differ.
	 */
	public void searchJijigu() throws IOException, ParserConfigurationException, SAXException{

		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		// A sigu spinner that is missing or left empty ends the search without feedback.
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// Both a missing dong spinner and an empty dong selection lead to the same prompt, shown
		// in a toast and in resultText.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		// getText().toString() on an EditText returns an empty string for an empty field, so in
		// practice only the empty-string test can stop the search.
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();
		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}

		// Lot numbers are padded here before the legal-code lookup; the two steps do not depend on
		// each other, so this order and the reverse order used by most other searches give the
		// same request.
		bun = padCode(bun);
		ji = padCode(ji);

		// A null code or one shorter than ten characters stops the search here, before the dialog
		// is shown again and before any network use.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		try
		{
			// The dialog exists already after calcuclick; this call keeps it on screen for the
			// result lines.
			showDialog(1);
		}catch(Exception e)
		{
			reporter.recordException(e);
			e.printStackTrace();
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Only the operation name getApJijiguInfo differs from the URL built in searchPlatPlc;
			// the lot numbers are encoded even after padding, since padCode keeps whatever
			// characters the user typed.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApJijiguInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The marker "&serviceKey=" is always present in sUrl at this point, so substring never
		// receives -1 from indexOf.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    // The response body is read in full before any parsing starts; a slow server holds up
		    // the click for as long as the read takes.
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    // Closing the outermost reader releases the whole stream chain when the loop ends or a
		    // read throws.
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    // Decoding the UTF-8 bytes of the text gives the same text back, so parsing works on
		    // the string exactly as read.
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// A StringReader over the whole body feeds the parser, so no network stream is involved
		// past this point.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		// Records are gathered under the "items" element name; the loops below assume each list
		// node holds records that hold fields.
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		int length = nodeList.getLength();
		// Each container contributes its own records and its own data-source line.
		for(int i=0;i<length;i++)
		{
			// The record list includes every child node of the container, so the positional reads
			// below apply to all of them.
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// The first chain runs from its innermost call, which reads positions 17 and
					// 19, outward through positions 15, 8 and 6 to the outermost label.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("지역지구구역코드명 : "
							,TextUtil.appendLineAndReadNext(this, "지역지구구역구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendFieldAndReadNext(fields, 17, this, "순번 : ", 19)
							,fields, 15)
							,fields, 8)
							,fields,6)
					);
					// Same position 16 and 0/1 legend as in searchPlatPlc; a record without that
					// child throws NullPointerException here.
					appendResultLine("대표여부 : "
							,fields.item(16).getTextContent() + " (0:일반, 1:대표)"
					);
					// The second chain reads positions 12 and 9 in its innermost call, then 10, 13
					// and 3 on the way out.
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "지역지구구역명 : "
							,TextUtil.appendFieldAndReadNext(fields, 12, this, "주동구분코드명 : ", 9)
							,fields, 10)
							,fields,13)
							,fields, 3)
					);
					// From the tenth record of a container on, the ten-record notice replaces the
					// plain separator.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}

				}
			// Printed after each container's records, so it appears once per container and not at
			// all when there are none.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApHsTpInfo and prints one chain of housing-type fields per record: household counts
	 * and area, type name, location, building name and keys. Unlike searchPlatPlc there is no
	 * separate flag line, so every field read goes through the TextUtil chain.
	 */
	public void searchHsTp() throws IOException, ParserConfigurationException, SAXException{

		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		// Empty sigu selections end the search quietly; only the dong and bun checks give
		// feedback.
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		// Both lot numbers are read as typed; padding comes after the legal-code lookup in this
		// method.
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// The legal code is resolved before padding here; since padCode only touches bun and ji,
		// the order has no effect on the request.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}


		// Example: bun "3" and ji "12" become "0003" and "0012" before encoding.
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			// A failure to show the dialog is recorded and ends the search before the URL is
			// built.
			showDialog(1);
		}catch(Exception e)
		{
			e.printStackTrace();
			reporter.recordException(e);
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApHsTpInfo with the same sigunguCd, bjdongCd, bun and ji parameters as
			// every other search.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApHsTpInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The logged text ends just before the key, so the operation name and parcel parameters
		// appear in logcat without it.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    // try-with-resources closes the reader chain on normal exit and when readLine throws.
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    // The decode round trip leaves the text unchanged before it is wrapped for the parser.
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// Parsing starts only after the full body is in memory, so a truncated download shows up
		// as a parse failure reported through calcuclick.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		// TextUtil builds the document builder with resultText and an empty string, then returns
		// the "items" nodes for the loops below.
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		


		// No containers means no output lines and no data-source line for this search.
		int length = nodeList.getLength();
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Chain positions from the innermost call outward: 12 and 1, then 16, 11, 6,
					// 15, 14, 8, 9 and finally 4 for the outermost label. The highest position
					// read is 16.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "실호세대수면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "실호세대수(세대) : "
							,TextUtil.appendLineAndReadNext(this, "주택유형구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendLineAndReadNext(this, "건물명 : "
							,TextUtil.appendFieldAndReadNext(fields,12, this, "순번 : ", 1)
							,fields,16)
							,fields, 11)
							,fields, 6)
							,fields,15)
							,fields,14)
							,fields,8)
							,fields,9)
							,fields, 4)
					);



					// Record ten of a container and any after it get the ten-record notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}

				}
			// One data-source line per container, appended after its records.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	
	/**
	 * Runs getApImprprInfo and prints one chain per record with major-repair change and type
	 * names, location, building name and keys. Its structure matches searchHsTp: input checks,
	 * lookup, padding, download, then a single positional chain and a separator.
	 */
	public void searchImprovement() throws IOException, ParserConfigurationException, SAXException{

		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// The dong check gives both a short toast and a message in resultText, which calcuclick
		// has already created.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// The lookup uses the dong name as shown in the spinner, so the name must match what
		// TextUtil expects from the database.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// Padding after the lookup; empty ji still becomes "0000".
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			// Kept inside its own try so that a dialog failure is recorded and stops this search
			// only.
			showDialog(1);
		}catch(Exception e)
		{
			reporter.recordException(e);
			e.printStackTrace();
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApImprprInfo; the rest of the query string is built the same way as in
			// the other searches.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApImprprInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// Logs everything before "&serviceKey=", which includes the operation, region codes and
		// padded lot numbers.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    // Lines are re-joined with "\n" because readLine removes the original line breaks.
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// The in-memory body is parsed once; no retry is attempted on failure.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		// The container count is taken once before the loop; the list is not changed while it
		// runs.
		int length = nodeList.getLength();
		
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Positions from the innermost call outward: 14 and 1, then 16, 13, 8, 6, 10,
					// 11 and 4. The highest position read is 16, the same as in searchHsTp.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "대수선변경구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "대수선구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendLineAndReadNext(this, "건물명 : "
							,TextUtil.appendFieldAndReadNext(fields, 14, this, "순번 : ", 1)
							,fields, 16)
							,fields, 13)
							,fields,8)
							,fields, 6)
							,fields, 10)
							,fields, 11)
							,fields, 4)
					);

					// The notice threshold counts records per container, not across all
					// containers.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}



				}
			// The data-source line follows each container's records.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApHoOulnInfo and prints one long chain per record with unit-level outline fields:
	 * change type, floor type and number, size class, unit name and number, location and three
	 * management keys. The chain reads positions up to 21, so the code assumes at least 22
	 * children per record.
	 */
	public void searchHoOutline() throws IOException, ParserConfigurationException, SAXException{

		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// A missing dong spinner is treated the same as an empty selection and ends with a prompt.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// The legal code feeds both sigunguCd and bjdongCd, so it must be at least ten characters
		// long; shorter codes end the search with a toast.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// Example: a bun longer than four characters is sent as "0000" rather than as typed,
		// because padCode falls back to "0000" for every other length.
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			// The dialog call here follows the one in calcuclick and changes nothing on screen
			// when the dialog is already visible.
			showDialog(1);
		}catch(Exception e)
		{
			e.printStackTrace();
			reporter.recordException(e);
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApHoOulnInfo with the same parameter set as every other search.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApHoOulnInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The key is left out of the logged URL by cutting at its marker.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    // The stream comes straight from the URL connection; no timeout is set here, so the
		    // read lasts as long as the connection allows.
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// Parsing reads from the string, not the network.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		// Each container's records are printed in document order.
		int length = nodeList.getLength();
		
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Chain positions from the innermost call outward: 19 and 17, then 21, 10, 9,
					// 18, 8, 7, 4, 12, 14, 13, 15 and 5 for the outermost label.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "관리동별개요PK : "
							,TextUtil.appendLineAndReadNext(this, "관리호별명세PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "변경구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "층구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "층번호 : "
							,TextUtil.appendLineAndReadNext(this, "평형구분명 : "
							,TextUtil.appendLineAndReadNext(this, "호명칭 : "
							,TextUtil.appendLineAndReadNext(this, "호번호 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendFieldAndReadNext(fields, 19, this, "순번 : ", 17)
							,fields,21)
							,fields,10)
							,fields, 9)
							,fields,18)
							,fields, 8)
							,fields, 7)
							,fields, 4)
							,fields,12)
							,fields,14)
							,fields,13)
							,fields,15)
							,fields, 5)
					);


					// Zero-based j: the tenth record and later ones get the notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}



				}
			// Appended per container after its records.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApHoExposPubuseAreaInfo and prints one chain per record with unit-level exclusive
	 * and common area fields: area, uses, structure, floor, size class, location and keys. It
	 * reads the same field positions as searchExposedPublicArea; only the labels of the two key
	 * fields differ, so editing one list does not change the other.
	 */
	public void searchHoExposedPublicArea() throws IOException, ParserConfigurationException, SAXException{

		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// The prompt goes to resultText as well as to a toast, so it remains visible in the
		// dialog.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// Lookup failure shows only a toast; resultText is left as it was.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// Padding turns any length other than one to four characters into "0000".
		bun = padCode(bun);
		ji = padCode(ji);


		try
		{
			// A failure here is recorded before the stack trace is printed; the order of these two
			// calls has no effect on the result.
			showDialog(1);
		}catch(Exception e)
		{
			reporter.recordException(e);
			e.printStackTrace();
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApHoExposPubuseAreaInfo, with the same query layout as the other
			// searches.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApHoExposPubuseAreaInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// Cutting the URL at "&serviceKey=" keeps the key out of the log line.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    // The round trip through UTF-8 bytes returns the same string, so the parser sees the
		    // body as read.
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// The parser input is the complete body held in memory.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		// An empty list prints nothing for this search.
		int length = nodeList.getLength();
		
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Positions from the innermost call outward: 22 and 24, then 20, 21, 7, 14, 9,
					// 10, 26, 16, 5, 0, 12, 17, 18 and 4. Position 0 is read too, so the first
					// child of each record is treated as a field, and the highest position is 26.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리호별전유공용면적PK : "
							,TextUtil.appendLineAndReadNext(this, "관리호별명세PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "기타용도 : "
							,TextUtil.appendLineAndReadNext(this, "주용도코드명 : "
							,TextUtil.appendLineAndReadNext(this, "구조코드명 : "
							,TextUtil.appendLineAndReadNext(this, "층번호 : "
							,TextUtil.appendLineAndReadNext(this, "층구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "주부속구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "전유공용구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "평형구분명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendFieldAndReadNext(fields, 22, this, "순번 : ", 24)
							,fields,20)
							,fields,21)
							,fields, 7)
							,fields,14)
							,fields, 9)
							,fields,10)
							,fields,26)
							,fields,16)
							,fields, 5)
							,fields, 0)
							,fields,12)
							,fields,17)
							,fields,18)
							,fields, 4)
					);

					// Ten or more records in one container bring up the notice from the tenth on.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}

				}
			// One data-source line per container, appended after its records.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApHdcrMgmRgstInfo and prints one chain per record with coverage ratio, area, height,
	 * length, structure, structure kind, zoning codes, land category, location, building name and
	 * keys. The chain reads positions up to 28.
	 */
	public void searchHdcrMgmRegister() throws IOException, ParserConfigurationException, SAXException{

		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		// A missing sigu spinner ends the search before any user feedback.
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// The lookup result is checked only for null and length; a code of ten or more characters
		// goes straight into the URL.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// Example: ji "7" is sent as "0007", and an empty ji as "0000".
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			// If the dialog cannot be shown the search ends here, after recording the exception.
			showDialog(1);
		}catch(Exception e)
		{
			reporter.recordException(e);
			e.printStackTrace();
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApHdcrMgmRgstInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApHdcrMgmRgstInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The log line stops just before the key marker.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    // Reading blocks the click until the server finishes the response.
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// Parsing starts from the in-memory copy of the body.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		


		// Records are printed only when at least one container node is returned.
		int length = nodeList.getLength();
		
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Chain positions from the innermost call outward: 24 and 3, then 26, 23, 16,
					// 18, 14, 8, 10, 28, 19, 11, 0, 1, 20, 21 and 6. The blank line inside the
					// chain has no effect on evaluation.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "건폐율(%) : "
							,TextUtil.appendLineAndReadNext(this, "면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "높이(m) : "
							,TextUtil.appendLineAndReadNext(this, "길이(m) : "
							,TextUtil.appendLineAndReadNext(this, "구조코드명 : "
							,TextUtil.appendLineAndReadNext(this, "공작물종류코드명 : "
							,TextUtil.appendLineAndReadNext(this, "구역코드명 : "
							,TextUtil.appendLineAndReadNext(this, "지구코드명 : "
							,TextUtil.appendLineAndReadNext(this, "지역코드명 : "
							,TextUtil.appendLineAndReadNext(this, "지목코드명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendLineAndReadNext(this, "건물명 : "
							,TextUtil.appendFieldAndReadNext(fields, 24, this, "순번 : ", 3)
							,fields,26)
							,fields,23)
							,fields, 16)
							,fields,18)
							,fields,14)
							,fields, 8)
							,fields,10)
							,fields,28)
							,fields,19)
							,fields, 11)
							,fields, 0)
							,fields, 1)

							,fields, 20)
							,fields,21)
							,fields, 6)
					);
					


					// From the tenth record in a container on, the notice replaces the plain
					// separator.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}

				}
			// Appended after each container's records.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApFlrOulnInfo and prints one chain per record with floor-level fields: build type,
	 * floor type, floor area and number, main use, structure, location, building name and three
	 * management keys. The chain reads positions up to 24.
	 */
	public void searchFloorOutline() throws IOException, ParserConfigurationException, SAXException{

		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// An empty dong selection stops the search with a prompt in both the toast and the dialog
		// text.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// A null or short legal code ends the search with a toast before any URL exists.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}


		// Both lot numbers are padded to the four characters the query expects.
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			// Recording comes before printing the trace in this method; both happen before
			// returning.
			showDialog(1);
		}catch(Exception e)
		{
			reporter.recordException(e);
			e.printStackTrace();
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApFlrOulnInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApFlrOulnInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The logged prefix leaves out the key and everything after it.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    // The reader chain is closed when reading ends, whether normally or by exception.
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// The body string is wrapped in a StringReader for the parser.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		// The container count decides how many times the record loop runs.
		int length = nodeList.getLength();
		
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Positions from the innermost call outward: 20 and 3, then 22, 19, 24, 14,
					// 10, 7, 9, 1, 12, 16, 15, 17 and 6.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "관리동별개요PK : "
							,TextUtil.appendLineAndReadNext(this, "관리층별개요PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "건축구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "층구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "층면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "층번호 : "
							,TextUtil.appendLineAndReadNext(this, "주용도코드명 : "
							,TextUtil.appendLineAndReadNext(this, "구조코드명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendLineAndReadNext(this, "건물명 : "
							,TextUtil.appendFieldAndReadNext(fields, 20, this, "순번 : ", 3)
							,fields,22)
							,fields,19)
							,fields,24)
							,fields, 14)
							,fields, 10)
							,fields,7 )
							,fields,9)
							,fields,1)
							,fields,12)
							,fields, 16)
							,fields,15)
							,fields, 17)
							,fields, 6)
					);



					// The tenth record and any after it in a container are followed by the notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}
				}
			// One data-source line per container, after its records.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApDongOulnInfo and prints one chain per record with building-level fields: elevator
	 * counts, floor-area ratio area, total and building area, roof, structure, household, family
	 * and unit counts, main use, location, building name and keys. Unlike most searches, the
	 * data-source line is appended once after all containers, so it is printed even when no
	 * containers come back.
	 */
	public void searchDongOutline() throws IOException, ParserConfigurationException, SAXException{

		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// Both a missing dong spinner and an empty selection end with the same prompt.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// A failed lookup ends with a toast only and never reaches the network.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}


		// Example: bun "1004" is already four characters and is sent unchanged.
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			// The dialog call is wrapped on its own so a failure stops only this search.
			showDialog(1);
		}catch(Exception e)
		{
			e.printStackTrace();
			reporter.recordException(e);
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApDongOulnInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApDongOulnInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The log text ends before the key marker.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    // Every line read is appended with a newline, building the full body as one string.
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// The parser reads from the string already in memory.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		// With zero containers the loop is skipped, but the data-source line below is still
		// appended.
		int length = nodeList.getLength();
		
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Positions from the innermost call outward: 21 and 2, then 25, 19, 17, 13,
					// 15, 9, 7, 8, 27, 23, 0, 28, 29, 11, 16, 5, 20 and 6. The highest position
					// read is 29.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("비상용승강기수 : "
								,TextUtil.appendLineAndReadNext(this, "승용승강기수 : "
							,TextUtil.appendLineAndReadNext(this, "생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리동별개요PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "용적률산정연면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "연면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "건축면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "지붕코드명 : "
							,TextUtil.appendLineAndReadNext(this, "구조코드명 : "
							,TextUtil.appendLineAndReadNext(this, "세대수(세대) : "
							,TextUtil.appendLineAndReadNext(this, "가구수(가구) : "
							,TextUtil.appendLineAndReadNext(this, "호수(호) : "
							,TextUtil.appendLineAndReadNext(this, "주용도코드명 : "
							,TextUtil.appendLineAndReadNext(this, "주부속구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendLineAndReadNext(this, "건물명 : "
							,TextUtil.appendFieldAndReadNext(fields, 21, this, "순번 : ", 2)
							,fields,25)
							,fields,19)
							,fields, 17)
							,fields, 13)
							,fields, 15)
							,fields, 9)
							,fields, 7)
							,fields, 8)
							,fields, 27)
							,fields, 23)
							,fields, 0)
							,fields,28)
							,fields, 29)
							,fields, 11)
							,fields, 16)
							,fields, 5)
							,fields, 20)
							,fields,6)
					);



					// Ten or more records in a container trigger the notice from the tenth on.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}



				}
		}
		// Outside both loops, so this line is printed exactly once per search, including when
		// nothing was found.
		resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
	}

	/**
	 * Runs getApBasisOulnInfo and prints the longest chain of all the searches per record:
	 * approval, permit and start dates, parking totals, household counts, main use, building
	 * counts, floor-area and coverage ratios, areas, zoning codes, land category, location,
	 * building name and keys. The chain reads positions up to 41. Like searchDongOutline, it
	 * appends the data-source line once, after all containers.
	 */
	public void searchBasisOutline() throws IOException, ParserConfigurationException, SAXException{

		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// An empty dong selection gives the same prompt as in every other search.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// The dong name from the spinner is resolved to the code that feeds sigunguCd and
		// bjdongCd.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// Padding turns any length other than one to four characters into "0000".
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			// A failure to show the dialog is recorded, and the search ends.
			showDialog(1);
		}catch(Exception e)
		{
			reporter.recordException(e);
			e.printStackTrace();
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApBasisOulnInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApBasisOulnInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The key is cut from the logged URL.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    // The reader chain is closed automatically once reading stops.
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// The complete body is parsed from memory.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		// With zero containers, only the data-source line after the loops is printed.
		int length = nodeList.getLength();
		
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();

				for(int j=0;j<records.getLength();j++){
					// Positions from the innermost call outward: 32 and 7, then 34, 30, 20, 22,
					// 18, 13, 2, 28, 0, 5, 37, 41, 40, 24, 4, 26, 14, 15, 11, 38, 36, 35, 31, 3,
					// 39, 23, 27 and 10. The blank line near the end of the chain does not change
					// the order.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "사용승인일 : "
							,TextUtil.appendLineAndReadNext(this, "건축허가일 : "
							,TextUtil.appendLineAndReadNext(this, "실제착공일 : "
							,TextUtil.appendLineAndReadNext(this, "착공연기일 : "
							,TextUtil.appendLineAndReadNext(this, "착공예정일 : "
							,TextUtil.appendLineAndReadNext(this, "총주차수 : "
							,TextUtil.appendLineAndReadNext(this, "가구수(가구) : "
							,TextUtil.appendLineAndReadNext(this, "호수(호) : "
							,TextUtil.appendLineAndReadNext(this, "세대수(세대) : "
							,TextUtil.appendLineAndReadNext(this, "주용도코드명 : "
							,TextUtil.appendLineAndReadNext(this, "부속건축물동수 : "
							,TextUtil.appendLineAndReadNext(this, "주건축물수 : "
							,TextUtil.appendLineAndReadNext(this, "용적률(%) : "
							,TextUtil.appendLineAndReadNext(this, "용적률산정연면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "연면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "건폐율(%) : "
							,TextUtil.appendLineAndReadNext(this, "건축면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "대지면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "건축구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "구역코드명 : "
							,TextUtil.appendLineAndReadNext(this, "지구코드명 : "
							,TextUtil.appendLineAndReadNext(this, "지역코드명 : "
							,TextUtil.appendLineAndReadNext(this, "지목코드명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendLineAndReadNext(this, "건물명 : "
							,TextUtil.appendFieldAndReadNext(fields, 32, this, "순번 : ", 7)
							,fields,34)
							,fields, 30)
							,fields,20)
							,fields, 22)
							,fields, 18)
							,fields, 13)
							,fields, 2)
							,fields, 28)
							,fields, 0)
							,fields, 5)
							,fields, 37)
							,fields, 41)
							,fields, 40)
							,fields, 24)
							,fields, 4)
							,fields, 26)
							,fields, 14)
							,fields, 15)
							,fields, 11)
							,fields, 38)
							,fields, 36)
							,fields, 35)
							,fields, 31)
							,fields,3 )
							,fields, 39)
							,fields,23 )

							,fields, 27)
							,fields,10)
					);


					// The tenth record of a container and any after it get the notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}



				}
		}
		// Printed once, after all containers, whether or not any records were found.
		resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
	}
	
	/**
	 * Runs getApWclfInfo and prints sewage-treatment facility fields per record: location, a
	 * representative flag, treatment type, capacities, main-building type and keys. Its flag is
	 * read from position 13, not 16 as in searchPlatPlc and searchJijigu.
	 */
	public void searchWclf() throws IOException, ParserConfigurationException, SAXException{
		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// Both a missing dong spinner and an empty selection give the prompt.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// The code must be at least ten characters long for the positional split into the two
		// region parameters.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// Example: bun "88" becomes "0088".
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			showDialog(1);
		}catch(Exception e)
		{
			reporter.recordException(e);
			e.printStackTrace();
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApWclfInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApWclfInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The logged URL stops before the key.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// Parsing works on the string read above.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		int length = nodeList.getLength();
		
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// The first chain reads positions 14 and 16 in its innermost call, then 12 for
					// the outermost label.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendFieldAndReadNext(fields, 14, this, "순번 : ", 16)
							, fields,12)
					);
					// Position 13 is printed raw with the 0/1 legend; a record without that child
					// throws NullPointerException here.
					appendResultLine("대표여부 : "
							,fields.item(13).getTextContent() + " (0:일반, 1:대표)"
					);
					// The second chain reads positions 18 and 9 innermost, then 4, 3, 10, 7 and 5
					// outward. The highest position read in this method is 18.
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "용량(루베) : "
							,TextUtil.appendLineAndReadNext(this, "용량(인용) : "
							,TextUtil.appendLineAndReadNext(this, "주동구분코드명 : "
							,TextUtil.appendFieldAndReadNext(fields, 18, this, "오수정화시설형식코드명 : ", 9)
							,fields, 4)
							,fields,3)
							,fields, 10)
							,fields,7)
							,fields, 5)
					);
					// The tenth record and any after it in a container get the notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}

				}
			// Appended after each container's records.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}

	
	/**
	 * Runs getApTmpBldInfo and prints one chain per record for temporary buildings: above-ground
	 * floor count, total and building areas, main use, structure, retention expiry date, site
	 * area, overall totals, location, building name and keys. The chain reads positions up to 23.
	 */
	public void searchTmpBld() throws IOException, ParserConfigurationException, SAXException{
		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// The prompt is written to resultText, which calcuclick's showDialog call has already set.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// A null code or one shorter than ten characters ends the search with a toast.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}



		// Padding comes after the lookup here; the resulting request is the same either way.
		bun = padCode(bun);
		ji = padCode(ji);


		try
		{
			showDialog(1);
		}catch(Exception e)
		{
			e.printStackTrace();
			reporter.recordException(e);
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApTmpBldInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApTmpBldInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The log line ends at the key marker.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    // The UTF-8 round trip leaves the body text unchanged.
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// The in-memory body is handed to the parser.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		int length = nodeList.getLength();
		
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Positions from the innermost call outward: 15 and 2, then 17, 14, 20, 21,
					// 12, 22, 19, 10, 0, 23, 6, 8, 11 and 5.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "지상층수 : "
							,TextUtil.appendLineAndReadNext(this, "연면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "건축면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "주용도코드명 : "
							,TextUtil.appendLineAndReadNext(this, "구조코드명 : "
							,TextUtil.appendLineAndReadNext(this, "가설건축물존치만료일 : "
							,TextUtil.appendLineAndReadNext(this, "대지면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "전체연면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "전체건축면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendLineAndReadNext(this, "건물명 : "
							,TextUtil.appendFieldAndReadNext(fields, 15, this, "순번 : ", 2)
							,fields,17)
							,fields,14)
							,fields,20)
							,fields, 21)
							,fields, 12)
							,fields,22 )
							,fields,19)
							,fields,10 )
							,fields,0 )
							,fields, 23)
							,fields,6 )
							,fields,8 )
							,fields,11 )
							,fields, 5)
					);



					// Record ten and any after it in a container are followed by the notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}



				}
			// One data-source line per container.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApRoadRgstInfo and prints one chain per record with road designation fields:
	 * designation year and serial, type, designation, change and abolition dates, change count,
	 * length, width and area totals, location and keys. The chain reads positions up to 24.
	 */
	public void searchRoadRegister() throws IOException, ParserConfigurationException, SAXException{
		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// The dong check writes its prompt to resultText as well as a toast.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// The lookup uses sigu, both helpers and the dong name; only the null and length checks
		// guard its result.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}



		// Both lot numbers are padded before encoding.
		bun = padCode(bun);
		ji = padCode(ji);


		try
		{
			showDialog(1);
		}catch(Exception e)
		{
			e.printStackTrace();
			reporter.recordException(e);
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApRoadRgstInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApRoadRgstInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// Logging stops just before "&serviceKey=".
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    // Decoding the UTF-8 bytes returns the text unchanged.
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// Parsing starts from the in-memory string.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		int length = nodeList.getLength();
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Each record's children are read by position in the chain below.
					NodeList fields = records.item(j).getChildNodes();

					// Positions from the innermost call outward: 16 and 24, then 9, 11, 10, 15,
					// 13, 18, 19, 20, 12, 21, 22, 17, 5, 6 and 3.
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "도로면적합계 : "
							,TextUtil.appendLineAndReadNext(this, "도로너비합계 : "
							,TextUtil.appendLineAndReadNext(this, "도로길이합계 : "
							,TextUtil.appendLineAndReadNext(this, "도시지정변경일 : "
							,TextUtil.appendLineAndReadNext(this, "도로폐지일 : "
							,TextUtil.appendLineAndReadNext(this, "도로변경차수 : "
							,TextUtil.appendLineAndReadNext(this, "도로변경일 : "
							,TextUtil.appendLineAndReadNext(this, "도로지정일 : "
							,TextUtil.appendLineAndReadNext(this, "도로지정구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "도로지정번호일련번호 : "
							,TextUtil.appendLineAndReadNext(this, "도로지정번호년 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendFieldAndReadNext(fields, 16, this, "순번 : ", 24)
							,fields,9)
							,fields,11)
							,fields,10)
							,fields,15)
							,fields,13)
							,fields,18)
							,fields, 19)
							,fields,20)
							,fields, 12)
							,fields, 21)
							,fields,22)
							,fields, 17)
							,fields,5 )
							,fields,6 )
							,fields,3)
					);


					// The tenth record in a container and any after it get the notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}

				}
			// Appended after each container's records.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApAtchPklotInfo and prints a short chain per record with location, land category,
	 * related lot name and keys. It is the smallest search, reading positions up to 11, and it
	 * prints no lot-sequence label.
	 */
	public void searchAttachedParkingLot() throws IOException, ParserConfigurationException, SAXException{
		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// An empty dong selection stops the search with a prompt.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// The lookup must return at least ten characters for the URL split.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// Example: empty ji becomes "0000".
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			showDialog(1);
		}catch(Exception e)
		{
			e.printStackTrace();
			reporter.recordException(e);
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApAtchPklotInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApAtchPklotInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The key is left out of the log line.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// The body is parsed from memory.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		int length = nodeList.getLength();
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Positions from the innermost call outward: 11 and 9, then 6, 10, 7 and 2.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "관련지번명 : "
							,TextUtil.appendLineAndReadNext(this, "지목코드명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendFieldAndReadNext(fields, 11, this, "순번 : ", 9)
							,fields, 6)
							,fields, 10)
							,fields, 7)
							,fields, 2)
					);

					// Ten or more records in a container bring up the notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}
				}
			// One data-source line per container.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApPklotInfo and prints one chain per record with parking counts and areas split into
	 * indoor, outdoor and nearby, self-driven and mechanical, plus exemptions, location and keys.
	 * The chain reads positions up to 24.
	 */
	public void searchPklot() throws IOException, ParserConfigurationException, SAXException{
		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// The dong prompt appears in a toast and in resultText.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// A failed or short lookup ends the search with a toast.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// Both lot numbers are padded to four characters.
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			showDialog(1);
		}catch(Exception e)
		{
			reporter.recordException(e);
			e.printStackTrace();
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApPklotInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApPklotInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The logged URL ends before the key.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// Parsing works on the string in memory.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		int length = nodeList.getLength();
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Positions from the innermost call outward: 22 and 24, then 21, 6, 5, 17, 16,
					// 8, 7, 19, 18, 13, 12, 15, 14, 4, 10, 11 and 3.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "면제대수(대) : "
							,TextUtil.appendLineAndReadNext(this, "인근기계식면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "인근기계식대수(대) : "
							,TextUtil.appendLineAndReadNext(this, "인근자주식면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "인근자주식대수(대) : "
							,TextUtil.appendLineAndReadNext(this, "옥외기계식면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "옥외기계식대수(대) : "
							,TextUtil.appendLineAndReadNext(this, "옥내기계식면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "옥내기계식대수(대) : "
							,TextUtil.appendLineAndReadNext(this, "옥외자주식면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "옥외자주식대수(대) : "
							,TextUtil.appendLineAndReadNext(this, "옥내자주식면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "옥내자주식대수(대) : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendFieldAndReadNext(fields, 22, this, "순번 : ", 24)
							,fields,21)
							,fields,6)
							,fields,5)
							,fields,17)
							,fields,16)
							,fields,8)
							,fields, 7)
							,fields,19)
							,fields,18)
							,fields, 13)
							,fields, 12)
							,fields,15 )
							,fields,14 )
							,fields,4 )
							,fields,10)
							,fields, 11)
							,fields,3)
					);

					// The tenth record in a container and later ones get the notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}

				}
			// One data-source line per container.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApExposPubuseAreaInfo and prints one chain per record with exclusive and common area
	 * fields. Its field positions are identical to those in searchHoExposedPublicArea; the second
	 * and third labels name different keys there, so a change to the layout has to be made in both
	 * lists.
	 */
	public void searchExposedPublicArea() throws IOException, ParserConfigurationException, SAXException{

		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// An empty dong selection ends with a prompt.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// A null or short legal code ends the search with a toast.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// Padding runs after the lookup and before the URL is built.
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			showDialog(1);
		}catch(Exception e)
		{
			e.printStackTrace();
			reporter.recordException(e);
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApExposPubuseAreaInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApExposPubuseAreaInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The log line is cut at the key marker.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// The in-memory body is parsed.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		int length = nodeList.getLength();
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// Positions from the innermost call outward: 22 and 24, then 20, 21, 7, 14, 9,
					// 10, 26, 16, 5, 0, 12, 17, 18 and 4.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendLineAndReadNext(this, "관리전유공용면적PK : "
							,TextUtil.appendLineAndReadNext(this, "로트 : "
							,TextUtil.appendLineAndReadNext(this, "면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "기타용도 : "
							,TextUtil.appendLineAndReadNext(this, "주용도코드명 : "
							,TextUtil.appendLineAndReadNext(this, "구조코드명 : "
							,TextUtil.appendLineAndReadNext(this, "층번호 : "
							,TextUtil.appendLineAndReadNext(this, "층구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "주부속구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "전유공용구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "평형구분명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendFieldAndReadNext(fields, 22, this, "순번 : ", 24)
							,fields,20)
							,fields,21)
							,fields,7)
							,fields,14)
							,fields, 9)
							,fields,10)
							,fields,26)
							,fields,16)
							,fields, 5)
							,fields, 0)
							,fields, 12)
							,fields,17)
							,fields,18)
							,fields, 4)
					);

					// From the tenth record in a container on, the notice is printed.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}

				}
			// One data-source line per container.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
	/**
	 * Runs getApDemolExtngMgmRgstInfo and prints, per record, a chain of demolition fields, then
	 * eight material-content flags read directly by position, then a short chain of keys. The
	 * direct reads at positions 6, 17, 28, 20, 13, 25, 14 and 4 throw NullPointerException for any
	 * record lacking one of those children.
	 */
	public void searchDemolition() throws IOException, ParserConfigurationException, SAXException{
		Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
		if(sigu == null) return;
		if(sigu.getSelectedItem() == null) return;
		if(sigu.getSelectedItem().equals("")) return;
		// An empty dong selection ends the search with a prompt.
		if(dong == null || dong.getSelectedItem() == null || dong.getSelectedItem().equals("")){
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
	    	resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText)findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText)findViewById(R.id.address2)).getText().toString();

		if(bun == null ||bun.equals("")){
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		// A failed lookup ends the search with a toast.
		String legalCode = TextUtil.getLegalDongCode(sigu, dongHelper, dbHelper, dong.getSelectedItem().toString());
		if(legalCode == null || legalCode.length() < 10){
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// Both lot numbers are padded before encoding.
		bun = padCode(bun);
		ji = padCode(ji);

		try
		{
			showDialog(1);
		}catch(Exception e)
		{
			e.printStackTrace();
			reporter.recordException(e);
			return;
		}
		String sUrl="";
		String result = "";
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
			// Operation getApDemolExtngMgmRgstInfo with the shared parameter set.
			sUrl = "http://apis.data.go.kr/1613000/ArchPmsService_v2/getApDemolExtngMgmRgstInfo?numOfRows=10&sigunguCd=" + legalCode.substring(0, 5) + "&bjdongCd="+ legalCode.substring(5, legalCode.length())  + "&bun=" + URLEncoder.encode(bun, "UTF-8") +"&ji=" + URLEncoder.encode(ji, "UTF-8") + "&serviceKey=" + serviceKey;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e1);
			return;	
		}
		// The key is left out of the logged URL.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		try {
		    URL url = new URL(sUrl);
		    InputStream is = url.openConnection().getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
		    try (BufferedReader br = new BufferedReader(isr)) {
		        String str = "";
		        while ((str = br.readLine()) != null)  { 
		            result+=str;
		            result+="\n";
		        }
		    }
		    result = new String((result.toString().getBytes("UTF-8")),"UTF-8");
		    new String((result.getBytes("EUC-KR")),"EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;	
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(BuildingLicensing.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// The parser reads the in-memory body.
		InputSource inputSource = new InputSource(new StringReader(result));
		
		NodeList nodeList = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),inputSource,sUrl,"items");
		
		int length = nodeList.getLength();
		for(int i=0;i<length;i++)
		{
			NodeList records = nodeList.item(i).getChildNodes();
				for(int j=0;j<records.getLength();j++){
					// The first chain reads positions 29 and 2 innermost, then 31, 27, 11, 12, 8,
					// 9, 34, 1, 23, 33, 16, 18 and 15 outward; position 34 is the highest read in
					// this method.
					NodeList fields = records.item(j).getChildNodes();
					// appendResultLine()함수는 화면에 출력할 메소드이다
					appendResultLine("가구수(가구) : "
							,TextUtil.appendLineAndReadNext(this, "호수(호) : "
							,TextUtil.appendLineAndReadNext(this, "세대수(세대) : "
							,TextUtil.appendLineAndReadNext(this, "구조코드명 : "
							,TextUtil.appendLineAndReadNext(this, "주용도코드명 : "
							,TextUtil.appendLineAndReadNext(this, "건축물수 : "
							,TextUtil.appendLineAndReadNext(this, "연면적(㎡) : "
							,TextUtil.appendLineAndReadNext(this, "철거멸실일 : "
							,TextUtil.appendLineAndReadNext(this, "철거종료일 : "
							,TextUtil.appendLineAndReadNext(this, "철거시작일 : "
							,TextUtil.appendLineAndReadNext(this, "철거멸실구분코드명 : "
							,TextUtil.appendLineAndReadNext(this, "대지위치 : "
							,TextUtil.appendLineAndReadNext(this, "특수지명 : "
							,TextUtil.appendLineAndReadNext(this, "건물명 : "
							,TextUtil.appendFieldAndReadNext(fields, 29, this, "순번 : ", 2)
							,fields,31)
							,fields,27)
							,fields, 11)
							,fields, 12)
							,fields, 8)
							,fields,9)
							,fields,34)
							,fields, 1)
							,fields,23 )
							,fields, 33)
							,fields, 16)
							,fields, 18)
							,fields, 15)
					);



					// Seven of these eight flags carry a 0/1 legend mapping to N and Y; their
					// order on screen follows these lines, not their positions.
					appendResultLine("천장재함유유무 : ",fields.item(6).getTextContent() + " (0:N, 1:Y)");
					// Position 17 is printed raw with the same N/Y legend as the line above.
					appendResultLine("단열재함유유무 : ",fields.item(17).getTextContent() + " (0:N, 1:Y)");
					appendResultLine("지붕재함유유무 : ",fields.item(28).getTextContent() + " (0:N, 1:Y)");
					appendResultLine("보온재함유유무 : ",fields.item(20).getTextContent() + " (0:N, 1:Y)");
					appendResultLine("기타함유유무 : ",fields.item(13).getTextContent() + " (0:N, 1:Y)");
					// Position 25 is printed without a legend, unlike the other flags.
					appendResultLine("해당없음유무 : ",fields.item(25).getTextContent());
					appendResultLine("기타유무 : ",fields.item(14).getTextContent() + " (0:N, 1:Y)");
					appendResultLine("바닥재함유유무 : ",fields.item(4).getTextContent() + " (0:N, 1:Y)");

					// The last chain reads positions 21 and 24 in its innermost call, then 7 for
					// the outermost label.
					appendResultLine("생성일자 : "
							,TextUtil.appendLineAndReadNext(this, "관리허가대장PK : "
							,TextUtil.appendFieldAndReadNext(fields, 21, this, "로트 : ", 24)
							,fields,7)
					);
					// The tenth record in a container and later ones are followed by the notice.
					if(j >= 9){
						appendResultLine("---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"," ");
					}else{
						appendResultLine("---------------------\n---------------------\n"," ");
					}
				}
			// One data-source line per container.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}

	/**
	 * Refills the sigu spinner whenever the sigu selection changes. The first branch restores the
	 * placeholder list. When no branch applies, sigu keeps its current list.
	 */
	public class SidoSpinnerListener implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			Spinner sido = (Spinner)findViewById(R.id.sido_spinner);

			// The selection is matched by its text, so the order of the sido array does not
			// matter, but each entry must equal one of these names exactly. A match replaces the
			// sigu adapter with that region's array; "시/도" restores the placeholder list.
			if(TextUtil.compareSelection(sido, "시/도") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.sigu);
			else if(TextUtil.compareSelection(sido, "경기") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.kg21);
			else if(TextUtil.compareSelection(sido, "서울") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.seoulgu);
			else if(TextUtil.compareSelection(sido, "인천") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.inchon);
			else if(TextUtil.compareSelection(sido, "강원") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.kangwon);
			else if(TextUtil.compareSelection(sido, "경남") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.kyungnam);
			else if(TextUtil.compareSelection(sido, "경북") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.kyungbuk);
			else if(TextUtil.compareSelection(sido, "광주") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.kyangju);
			else if(TextUtil.compareSelection(sido, "대구") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.daegu);
			else if(TextUtil.compareSelection(sido, "대전") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.daejen);
			else if(TextUtil.compareSelection(sido, "부산") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.Busan);
			else if(TextUtil.compareSelection(sido, "울산") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.ulsan);
			else if(TextUtil.compareSelection(sido, "세종") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.sejong);
			else if(TextUtil.compareSelection(sido, "전남") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.zennam);
			else if(TextUtil.compareSelection(sido, "전북") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.zenbuk);
			else if(TextUtil.compareSelection(sido, "제주") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.jeju);
			else if(TextUtil.compareSelection(sido, "충남") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.chungnam);
			else if(TextUtil.compareSelection(sido, "충북") == 0)
				setupSpinner(R.id.sigu_spinner, R.array.chungbuk);
			else
				return;
		}
		/**
		 * A cleared selection changes nothing; the sigu spinner keeps its last list.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Fills the dong spinner from the local database for the selected sido and sigu names. A null
	 * sigu selection or the "시군구" placeholder ends the handler without touching the dong spinner,
	 * so it keeps its previous list.
	 */
	public class SiguSpinnerListener implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The sido and sigu selections are passed to loadDongNames as their display text.
			Spinner sido = (Spinner)findViewById(R.id.sido_spinner);
			Spinner sigu = (Spinner)findViewById(R.id.sigu_spinner);
			Spinner dong = (Spinner)findViewById(R.id.dong_spinner);
			// A new repository is made for each selection, so names from an earlier selection are
			// not carried over in it.
			LawDongRepository dongRepository = new LawDongRepository();
			if(sigu.getSelectedItem() == null) return;
			if(TextUtil.compareSelection(sigu, "시군구") == 0) return;
			// sido.getSelectedItem() is read without a null check, unlike sigu on the lines above.
			dongRepository.loadDongNames(dbHelper, sido.getSelectedItem().toString(), sigu.getSelectedItem().toString());
			// The same textSize formula as setupSpinner. For example, with density 3.0: 19 / 3.0 =
			// 6.33, times 1.5 = 9.5, truncated to 9.
			int textSize = (int)((19/density) * 1.5f);
			// The textSize and the 40-unit height are scaled from a 480-wide reference. For
			// example, on a 1080-wide screen the height is 1080 * 40 / 480 = 90. Multiplying
			// before dividing keeps the integer result from dropping to 0 on small values.
			dong.setAdapter(new TextSpinnerAdapter(BuildingLicensing.this, android.R.layout.simple_spinner_item,dongRepository.dongNames , screenWidth* textSize/480 , screenWidth*40/480));
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Returns true only when there is an active network whose type is mobile, Wi-Fi or WiMAX; no
	 * active network, or any other type such as Ethernet, gives false.
	 */
	public boolean isNetworkAvailable() {
		Boolean isConnect = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() != null) {
			int type = cm.getActiveNetworkInfo().getType();
			if (type == ConnectivityManager.TYPE_MOBILE
					|| type == ConnectivityManager.TYPE_WIFI
					|| type == ConnectivityManager.TYPE_WIMAX) {
				isConnect = true;
			}
		}
		return isConnect;
	}

	/**
	 * Replaces the adapter of the spinner with id, using the text array arrayId, sized from
	 * screenWidth and density. Example with density 2.0 and a 720-pixel width: 19 / 2.0 = 9.5,
	 * times 1.5 = 14.25, cast to 14; text size 720 * 14 / 480 = 21 and row height 720 * 40 / 480 =
	 * 60.
	 */
	public void setupSpinner(int id, int arrayId){
		// The application context is used only to read resources; the adapter itself receives the
		// activity.
		Context context = getApplicationContext();
		final Spinner sp = (Spinner)findViewById(id);
		// getTextArray keeps entries as CharSequence, so styled text in the array resource is
		// passed to the adapter unchanged.
		CharSequence[] entries = context.getResources().getTextArray(arrayId);
		int textSize = (int)((19/density) * 1.5f);
		sp.setAdapter(new TextSpinnerAdapter(this, android.R.layout.simple_spinner_item, entries, screenWidth* textSize/480 , screenWidth*40/480)); 
	}
	/**
	 * Builds the result dialog for id 1 and, as part of that, assigns popupScroll and resultText;
	 * every other id returns null. The Activity keeps the dialog it gets for an id, so this runs
	 * the first time id 1 is shown, and resultText is shared by all later searches.
	 */
	@Override
	public Dialog onCreateDialog(int id)
	{
		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Dialog dialog;
		switch(id) {
		case 1:
			// Inflated with a null parent because the AlertDialog supplies the container through
			// setView.
			popupScroll  = (ScrollView) factory.inflate(R.layout.building_result_popup, null);
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The empty listener is enough: an AlertDialog dismisses itself after one of its
			// buttons is clicked.
			builder.setNegativeButton("확인",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			builder.setTitle("검색결과");
			builder.setView(popupScroll);
			dialog = builder.create();
			// resultText is looked up inside the inflated popup, not the activity layout, so it
			// exists only once this case has run.
			resultText = (TextView)popupScroll.findViewById(R.id.result_text);
			return dialog;
		default :
			break;
		}
		return null;
	}

	// 라벨 뒤의 값 부분만 노란색으로 표시한다
	public void appendResultLine(String beforeString, String dataString)
	{
		// TextUtil.concat joins the label, the value and a newline. The span runs from the end of
		// the label to the offset TextUtil.combinedLength returns; setSpan throws
		// IndexOutOfBoundsException if that end lies past the joined string. For separator lines
		// the value is a single space, so only that space is coloured.
		String appendString = TextUtil.concat(beforeString, dataString, "\n");
		SpannableString spanStr = new SpannableString(appendString);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.YELLOW);
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either end,
		// so later appended lines start uncoloured.
		spanStr.setSpan(colorSpan,beforeString.length(),TextUtil.combinedLength(beforeString, dataString),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// append adds to whatever resultText already holds; nothing in this method clears it.
		resultText.append(spanStr);
	}



}
