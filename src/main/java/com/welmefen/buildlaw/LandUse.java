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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import java.net.URLEncoder;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class LandUse extends Activity{

	/**
	 * dongRepository is used only for the legal-dong code lookup; the 시/군/구 listener builds its own
	 * instance.
	 */
	public LawDongRepository dongRepository = new LawDongRepository();
	//기본적으로 가로 480 해상도 기반으로 구성(보정용)
	public int screenWidth = 480;

	public float density;

	public LawDongDbHelper dbHelper;
	public SQLiteDatabase db;

	// 데이터를 보여줄 TextView
	public TextView resultText;

	//API데이터를 보여줄 화면
	public ScrollView mPopupView;

	//디스플레이 크기에 따른 픽셀 조정 함수
	public int px(int v){
		// Scales v by 1.5/density, so the result equals v at density 1.5 and shrinks on denser
		// screens. At density 3.0, px(19) = (19/3.0)*1.5 = 9.5, which is cast to 9.
		return (int)((v/density)*1.5f);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//화면 전체화 코드
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Both window settings come before setContentView, because requestWindowFeature throws
		// once content has been set.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// landuse_view 레이아웃을 화면에 보여준다.
		setContentView(R.layout.landuse_view);


		//스크린 화면 크기 열람
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// screenWidth holds the display width in pixels, and sizes are scaled by screenWidth/480 against the 480
		// base.
		screenWidth = manager.getDefaultDisplay().getWidth();
		density = getApplicationContext().getResources().getDisplayMetrics().density;

		// (1) DB 열기
		dbHelper = new LawDongDbHelper(this, null);
		// The same dbHelper is passed to the code lookup and to dong-name loading.
		db = dbHelper.getWritableDatabase();

		// 시/도 spinner 설정
		setupSpinner(R.id.sido_spinner, R.array.sido);
		// 시/군/구 spinner 설정
		setupSpinner(R.id.sigu_spinner, R.array.sigu);

		Spinner sidoSpinner = (Spinner) findViewById(R.id.sido_spinner);
		Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);

		// Choosing a 시/도 rebuilds the 시/군/구 list, and choosing a 시/군/구 rebuilds the dong list.
		sidoSpinner.setOnItemSelectedListener(new SidoSelectionListener());
		siguSpinner.setOnItemSelectedListener(new SiguSelectionListener());

		TextView jipyoView = (TextView) findViewById(R.id.jipyoview);
		// Multiplying by screenWidth before dividing by 480 keeps the integer division from cutting the
		// ratio to a whole number. With screenWidth = 1080 and px(19) = 9, 9*1080/480 = 20.
		jipyoView.setTextSize((( px(19)) * screenWidth) / 480);

		// The loaders read from the network on the thread that handles the button click, which is
		// the UI thread. This policy permits that instead of throwing.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);

		if (isNetworkAvailable() == false) {
			// 토스트 팝업
			Toast.makeText(LandUse.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
		}

		// (2) law_dong_table 이 비어 있으면 원본 DB 화일을 복사한다.
		try{
			String SQL = "select count(*) from law_dong_table;  ";
			Cursor cursor = db.rawQuery(SQL,null);
			cursor.moveToNext();
			int count = cursor.getInt(0);
			// Only an empty table triggers the copy. A missing table makes rawQuery throw; the
			// outer catch prints it, and nothing is copied.
			if(count == 0){
				String databasePath = getString(R.string.law_dong_db);
				try(InputStream inputStream = this.getResources().openRawResource(R.raw.law_dong);
					FileOutputStream outputStream = new FileOutputStream(databasePath)){
					int len;
					byte[] buffer = new byte[1024];
					while(true) {
						if((len = inputStream.read(buffer)) == -1){
							break;
						}
						outputStream.write(buffer, 0, len);
					}
					Log.e("DB화일이동", "DB화일을 이동하였읍니다.");
				}catch(IOException e){
					e.printStackTrace();
				}
			}
			cursor.close();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Closes the database opened in onCreate.
		dbHelper.close();
		super.onDestroy();
	}

	/**
	 * Fetches specific-use records for the selected 시/군/구 and writes them into the result dialog.
	 * It returns without a message when either spinner or its selection is null, or when the 시/군/구
	 * selection equals "".
	 */
	public void loadSpecificAttrs() throws IOException, ParserConfigurationException, SAXException {
		Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
		Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);
		if(siguSpinner == null||siguSpinner.getSelectedItem()==null ||siguSpinner.getSelectedItem().equals(""))
			return;
		if(dongSpinner == null||dongSpinner.getSelectedItem()==null )
			return;

		// 네트워크를 통하여, XML 문서 내용을 가져와서 TextView 에 보여준다.
		// (1) API XML 문서 URL 설정
		String legalDongCode = TextUtil.getLegalDongCode(siguSpinner, dongRepository, dbHelper, dongSpinner.getItemAtPosition(1).toString());
		// Codes shorter than 10 characters are rejected, and only the first 5 characters go into
		// locgovManageCd. For "1234567890" the parameter is "12345".
		if(legalDongCode ==null||legalDongCode.length()<10) {
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// 팝업창띄움
		try {
			// The dialog has to exist before resultText is used, because onCreateDialog is what assigns
			// resultText, and resetText and appendColoredLine below both write into it.
			showDialog(1);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		String sUrl = null;
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
			// numOfRows=20 caps the reply at 20 records, which is what the i >= 19 notice below
			// refers to.
			sUrl = "http://apis.data.go.kr/1611000/nsdi/UpPrposService/attr/getUpSpcfcCurAttrList?numOfRows=20&locgovManageCd="+legalDongCode.substring(0,5)+"&serviceKey="+serviceKey;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		// 서비스키는 로그에 남기지 않는다.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		// (2) 네트워크를 통하여, API XML 문서 내용을 가져와서 StringBuffer에 담는다.
		StringBuffer sb = null;
		String xmlText;
		try {
			URL url = new URL(sUrl); //문자열로 된 요청 url을 URL 객체로 생성.
			InputStream is = url.openConnection().getInputStream();
			InputStreamReader isr = new InputStreamReader(is,"UTF-8");
			try (BufferedReader reader = new BufferedReader(isr)) {
				sb = new StringBuffer();
				String line = "";
				// Stream이 끝날 때까지 읽음
				while ((line = reader.readLine()) != null) {
					// readLine strips line endings, so "\n" is added back to keep the XML text whole
					// for parsing.
					sb.append(line + "\n");
				}
			}

			xmlText = new String(sb.toString().getBytes("UTF-8"),"UTF-8");
			byte[] eucKrBytes = xmlText.getBytes("EUC-KR");
			new String(eucKrBytes,"EUC-KR");
		}
		catch (MalformedURLException e) { // for URL.
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		} catch (IOException e) { // for openConnection().
			e.printStackTrace();
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// 결과 TextView 초기화
		TextView clearedView = TextUtil.resetText(resultText,"");
		NodeList childNodes;
		// (3) XML 문서를 TextView 에 적용한다.
		NodeList items = TextUtil.parseNodes(clearedView, new InputSource(new StringReader(xmlText)), sUrl, "fields");
		// Each "fields" node holds one record per child, and each record's fields are read by
		// position. The order of elements in the reply therefore decides which label a value is
		// printed under.
		for(int loop=0;loop<items.getLength();loop++) {
			Node item = items.item(loop);
			childNodes = item.getChildNodes();
			for(int i = 0; i<childNodes.getLength();i++) {
				Node node = childNodes.item(i);
				NodeList fields = node.getChildNodes();
				// 항목별로 이름과 값을 차례로 출력
				appendColoredLine("고시관리코드 : ", fields.item(0).getTextContent());
				String value = fields.item(1).getTextContent();
				value = TextUtil.appendLineAndReadNext(this,"지자체명 : ",value,fields,2);
				value = TextUtil.appendLineAndReadNext(this,"고시일자 : ",value,fields,3);
				value = TextUtil.appendLineAndReadNext(this,"고시번호 : ",value,fields,4);
				value = TextUtil.appendLineAndReadNext(this,"고시유형 : ",value,fields,5);
				value = TextUtil.appendLineAndReadNext(this,"고시유형내용 : ",value,fields,6);
				value = TextUtil.appendLineAndReadNext(this,"제목 : ",value,fields,7);
				value = TextUtil.appendLineAndReadNext(this,"내용 : ",value,fields,8);
				value = TextUtil.appendLineAndReadNext(this,"현황도형관리번호 : ",value,fields,9);
				value = TextUtil.appendLineAndReadNext(this,"조서유형 : ",value,fields,10);
				value = TextUtil.appendLineAndReadNext(this,"조서유형명 : ",value,fields,11);
				value = TextUtil.appendLineAndReadNext(this,"대분류 : ",value,fields,12);
				value = TextUtil.appendLineAndReadNext(this,"중분류 : ",value,fields,13);
				value = TextUtil.appendLineAndReadNext(this,"위치명 : ",value,fields,14);
				value = TextUtil.appendLineAndReadNext(this,"지역명 : ",value,fields,15);
				value = TextUtil.appendLineAndReadNext(this,"면적(㎡) : ",value,fields,16);
				value = TextUtil.appendLineAndReadNext(this,"비고 : ",value,fields,17);
				value = TextUtil.appendLineAndReadNext(this,"고시원문명 : ",value,fields,18);
				appendColoredLine("도면첨부명 : ", value);
				// Index 19 is the 20th record, the last one numOfRows=20 can return, so the notice
				// follows it.
				if (i>=19)
					appendColoredLine("---------------------\n"+"현재 20건까지만 검색 가능하며, 추후 확장 예정입니다.\n"+"---------------------\n\n", " ");
				else
					appendColoredLine("---------------------\n"+"---------------------\n", " ");
			}
		}
		// The source line is written once, after all records.
		resultText.append("\n\n" + "[자료출처] 공공데이터포털(data.go.kr)" + "\n\n");
		return;
	}

	/**
	 * Same flow as loadSpecificAttrs but against getUpSpfcCurAttrList. The field layout differs
	 * from index 13 on, and the last two fields are optional.
	 */
	public void loadSpfcAttrs() throws IOException, ParserConfigurationException, SAXException {
		Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
		Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);
		if(siguSpinner == null||siguSpinner.getSelectedItem()==null ||siguSpinner.getSelectedItem().equals(""))
			return;
		if(dongSpinner == null||dongSpinner.getSelectedItem()==null )
			return;

		// 네트워크를 통하여, XML 문서 내용을 가져와서 TextView 에 보여준다.
		// (1) API XML 문서 URL 설정
		String legalDongCode = TextUtil.getLegalDongCode(siguSpinner, dongRepository, dbHelper, dongSpinner.getItemAtPosition(1).toString());
		if(legalDongCode ==null||legalDongCode.length()<10) {
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// 팝업창띄움
		try {
			showDialog(1);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		String sUrl = null;
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
			sUrl = "http://apis.data.go.kr/1611000/nsdi/UpPrposService/attr/getUpSpfcCurAttrList?numOfRows=20&locgovManageCd="+legalDongCode.substring(0,5)+"&serviceKey="+serviceKey;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		// 서비스키는 로그에 남기지 않는다.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		// (2) 네트워크를 통하여, API XML 문서 내용을 가져와서 StringBuffer에 담는다.
		StringBuffer sb = null;
		String xmlText;
		try {
			URL url = new URL(sUrl); //문자열로 된 요청 url을 URL 객체로 생성.
			InputStream is = url.openConnection().getInputStream();
			InputStreamReader isr = new InputStreamReader(is,"UTF-8");
			try (BufferedReader reader = new BufferedReader(isr)) {
				sb = new StringBuffer();
				String line = "";
				// Stream이 끝날 때까지 읽음
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
			}

			xmlText = new String(sb.toString().getBytes("UTF-8"),"UTF-8");
			byte[] eucKrBytes = xmlText.getBytes("EUC-KR");
			new String(eucKrBytes,"EUC-KR");
		}
		catch (MalformedURLException e) { // for URL.
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		} catch (IOException e) { // for openConnection().
			e.printStackTrace();
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// 결과 TextView 초기화
		TextView clearedView = TextUtil.resetText(resultText,"");
		NodeList childNodes;
		// (3) XML 문서를 TextView 에 적용한다.
		NodeList items = TextUtil.parseNodes(clearedView, new InputSource(new StringReader(xmlText)), sUrl, "fields");
		for(int loop=0;loop<items.getLength();loop++) {
			Node item = items.item(loop);
			childNodes = item.getChildNodes();
			for(int i = 0; i<childNodes.getLength();i++) {
				Node node = childNodes.item(i);
				NodeList fields = node.getChildNodes();
				// 항목별로 이름과 값을 차례로 출력
				appendColoredLine("고시관리코드 : ", fields.item(0).getTextContent());
				String value = fields.item(1).getTextContent();
				value = TextUtil.appendLineAndReadNext(this,"지자체명 : ",value,fields,2);
				value = TextUtil.appendLineAndReadNext(this,"고시일자 : ",value,fields,3);
				value = TextUtil.appendLineAndReadNext(this,"고시번호 : ",value,fields,4);
				value = TextUtil.appendLineAndReadNext(this,"고시유형 : ",value,fields,5);
				value = TextUtil.appendLineAndReadNext(this,"고시유형내용 : ",value,fields,6);
				value = TextUtil.appendLineAndReadNext(this,"제목 : ",value,fields,7);
				value = TextUtil.appendLineAndReadNext(this,"내용 : ",value,fields,8);
				value = TextUtil.appendLineAndReadNext(this,"현황도형관리번호 : ",value,fields,9);
				value = TextUtil.appendLineAndReadNext(this,"조서유형 : ",value,fields,10);
				value = TextUtil.appendLineAndReadNext(this,"조서유형명 : ",value,fields,11);
				value = TextUtil.appendLineAndReadNext(this,"대분류 : ",value,fields,12);
				value = TextUtil.appendLineAndReadNext(this,"대분류명 : ",value,fields,13);
				value = TextUtil.appendLineAndReadNext(this,"중분류 : ",value,fields,14);
				value = TextUtil.appendLineAndReadNext(this,"중분류명 : ",value,fields,15);
				appendColoredLine("면적(㎡) : ", value);
				// 비고, 고시원문명은 없는 경우가 있다.
				Node remarkNode = fields.item(16);
				// NodeList.item returns null past the end, so a record lacking these trailing
				// fields prints neither line instead of throwing.
				if(remarkNode!=null){
					appendColoredLine("비고 : ", remarkNode.getTextContent());
				}
				Node noticeFileNode = fields.item(17);
				if(noticeFileNode!=null){
					appendColoredLine("고시원문명 : ", noticeFileNode.getTextContent());
				}
				if (i>=19)
					appendColoredLine("---------------------\n"+"현재 20건까지만 검색 가능하며, 추후 확장 예정입니다.\n"+"---------------------\n\n", " ");
				else
					appendColoredLine("---------------------\n"+"---------------------\n", " ");
			}
		}
		resultText.append("\n\n" + "[자료출처] 공공데이터포털(data.go.kr)" + "\n\n");
		return;
	}

	// 검색하기 버튼 처리 메소드

	public void calcuclick(View v){
		// Button handler. It opens the dialog first, so the dialog appears even when offline, then
		// dispatches on the button id. Parse and IO exceptions from the loaders are only printed.
		try {
			showDialog(1);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// (0) 네트워크에 접속되지 않은 단말의 경우에는 메시지 박스를 보여준다.
		boolean isConnected = isNetworkAvailable();

		if (isConnected == false) {
			// 토스트 팝업
			Toast.makeText(LandUse.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
			return;
		}
		switch(v.getId()){
			case R.id.getUpUsgarCurAttrList:
				try {
					loadUsageAttrs();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch(IOException e){
					e.printStackTrace();
				}
				break;
			case R.id.getUpSpcfcCurAttrList:
				try {
					loadSpecificAttrs();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch(IOException e){
					e.printStackTrace();
				}
				break;
			case R.id.getUpSpfcCurAttrList:
				try {
					loadSpfcAttrs();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch(IOException e){
					e.printStackTrace();
				}
				break;
			default:
		}

	}
	/**
	 * Same flow as loadSpecificAttrs but against getUpUsgarCurAttrList, with the fields ending at
	 * 고시원문명.
	 */
	public void loadUsageAttrs() throws IOException, ParserConfigurationException, SAXException {
		Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
		Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);
		if(siguSpinner == null||siguSpinner.getSelectedItem()==null ||siguSpinner.getSelectedItem().equals(""))
			return;
		if(dongSpinner == null||dongSpinner.getSelectedItem()==null )
			return;

		// 네트워크를 통하여, XML 문서 내용을 가져와서 TextView 에 보여준다.
		// (1) API XML 문서 URL 설정
		String legalDongCode = TextUtil.getLegalDongCode(siguSpinner, dongRepository, dbHelper, dongSpinner.getItemAtPosition(1).toString());
		if(legalDongCode ==null||legalDongCode.length()<10) {
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// 팝업창띄움
		try {
			showDialog(1);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		String sUrl = null;
		try {
			String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
			sUrl = "http://apis.data.go.kr/1611000/nsdi/UpPrposService/attr/getUpUsgarCurAttrList?numOfRows=20&locgovManageCd="+legalDongCode.substring(0,5)+"&serviceKey="+serviceKey;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		// 서비스키는 로그에 남기지 않는다.
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		// (2) 네트워크를 통하여, API XML 문서 내용을 가져와서 StringBuffer에 담는다.
		StringBuffer sb = null;
		String xmlText;
		try {
			URL url = new URL(sUrl); //문자열로 된 요청 url을 URL 객체로 생성.
			InputStream is = url.openConnection().getInputStream();
			InputStreamReader isr = new InputStreamReader(is,"UTF-8");
			try (BufferedReader reader = new BufferedReader(isr)) {
				sb = new StringBuffer();
				String line = "";
				// Stream이 끝날 때까지 읽음
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
			}

			xmlText = new String(sb.toString().getBytes("UTF-8"),"UTF-8");
			byte[] eucKrBytes = xmlText.getBytes("EUC-KR");
			new String(eucKrBytes,"EUC-KR");
		}
		catch (MalformedURLException e) { // for URL.
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		} catch (IOException e) { // for openConnection().
			e.printStackTrace();
			Toast.makeText(LandUse.this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// 결과 TextView 초기화
		TextView clearedView = TextUtil.resetText(resultText,"");
		NodeList childNodes;
		// (3) XML 문서를 TextView 에 적용한다.
		NodeList items = TextUtil.parseNodes(clearedView, new InputSource(new StringReader(xmlText)), sUrl, "fields");
		for(int loop=0;loop<items.getLength();loop++) {
			Node item = items.item(loop);
			childNodes = item.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node node = childNodes.item(i);
				NodeList fields = node.getChildNodes();
				// 항목별로 이름과 값을 차례로 출력
				appendColoredLine("고시관리코드 : ", fields.item(0).getTextContent());
				String value = fields.item(1).getTextContent();
				value = TextUtil.appendLineAndReadNext(this, "지자체명 : ", value, fields, 2);
				value = TextUtil.appendLineAndReadNext(this, "고시일자 : ", value, fields, 3);
				value = TextUtil.appendLineAndReadNext(this, "고시번호 : ", value, fields, 4);
				value = TextUtil.appendLineAndReadNext(this, "고시유형 : ", value, fields, 5);
				value = TextUtil.appendLineAndReadNext(this, "고시유형내용 : ", value, fields, 6);
				value = TextUtil.appendLineAndReadNext(this, "제목 : ", value, fields, 7);
				value = TextUtil.appendLineAndReadNext(this, "내용 : ", value, fields, 8);
				value = TextUtil.appendLineAndReadNext(this, "현황도형관리번호 : ", value, fields, 9);
				value = TextUtil.appendLineAndReadNext(this, "조서유형 : ", value, fields, 10);
				value = TextUtil.appendLineAndReadNext(this, "조서유형명 : ", value, fields, 11);
				value = TextUtil.appendLineAndReadNext(this, "대분류 : ", value, fields, 12);
				value = TextUtil.appendLineAndReadNext(this, "대분류명 : ", value, fields, 13);
				value = TextUtil.appendLineAndReadNext(this, "위치명 : ", value, fields, 14);
				value = TextUtil.appendLineAndReadNext(this, "면적(㎡) : ", value, fields, 15);
				value = TextUtil.appendLineAndReadNext(this, "비고 : ", value, fields, 16);
				appendColoredLine("고시원문명 : ", value);
				if (i >= 19)
					appendColoredLine("---------------------\n" + "현재 20건까지만 검색 가능하며, 추후 확장 예정입니다.\n" + "---------------------\n\n", " ");
				else
					appendColoredLine("---------------------\n" + "---------------------\n", " ");
			}
			// Here the source line is appended once per "fields" node, inside the outer loop.
			resultText.append("\n\n" + "[자료출처] 공공데이터포털(data.go.kr)" + "\n\n");
		}
		return;
	}

	// 네트워크가 연결되었는지 확인하여, 연결되지 않았을 경우에는 false 를 반환하도록 한다.
	public boolean isNetworkAvailable() {
		// Only mobile, Wi-Fi and WiMAX count as connected; any other active network type gives
		// false.
		boolean available = false;

		ConnectivityManager manager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		if(manager.getActiveNetworkInfo()!=null){
			int type = manager.getActiveNetworkInfo().getType();
			// 모바일, WIFI, WIMAX 접속
			if ( (type == ConnectivityManager.TYPE_MOBILE) ||
					(type == ConnectivityManager.TYPE_WIFI) || (type == ConnectivityManager.TYPE_WIMAX)) {
				// 인터넷이 연결되어 있을 경우에만 true 로 바꿔준다.
				available = true;
			}
		}
		return available;
	}

	/**
	 * Binds the string array to the spinner. The last two adapter arguments scale by screenWidth/480; at screenWidth
	 * = 1080 the second is 1080*40/480 = 90.
	 */
	public void setupSpinner(int spinnerid, int stringarrayid) {
		CharSequence[] entries;
		Context context;
		int layout;

		// Spinner 위젯과 textArray 연결
		Spinner spinner = (Spinner) findViewById(spinnerid);
		context = getApplicationContext();
		entries = context.getResources().getTextArray(stringarrayid);
		layout = android.R.layout.simple_spinner_item;
		// 커스터마이징한 ArrayAdapter 를 Spinner 위젯에 설정한다.
		spinner.setAdapter(new TextSpinnerAdapter(this, layout, entries, (px(19)) * screenWidth / 480, (screenWidth * 40) / 480));
	}

	/**
	 * Only the value part, from the end of label to valueEnd, is colored yellow, and the label
	 * keeps the default color. resultText must already have been assigned by onCreateDialog.
	 */
	public void appendColoredLine(String label, String value) {
		String line = TextUtil.concat(label, value, "\n");
		SpannableString s = new SpannableString(line);
		s.setSpan(new ForegroundColorSpan(Color.YELLOW), label.length(), TextUtil.combinedLength(label,value), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		resultText.append(s);
	}

	/**
	 * Activity calls this once per id and reuses the dialog on later showDialog calls, so resultText
	 * keeps pointing at the same result view across searches. Any id other than 1 returns null.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		AlertDialog.Builder builder;
		AlertDialog dialog;
		switch(id) {
			case 1:
				mPopupView = (ScrollView) inflater.inflate(R.layout.building_result_popup, null);
				builder = new AlertDialog.Builder(this);
				builder.setNegativeButton("확인",
						new DialogInterface.OnClickListener() {
							// The empty listener is enough, since the dialog closes on its own
							// when the button is pressed.
							public void onClick(DialogInterface dialog,
												 int whichButton) {
							}
						});
				builder.setTitle("검색결과");
				builder.setView(mPopupView);
				dialog = builder.create();
				resultText = (TextView) mPopupView.findViewById(R.id.result_text);
				return dialog;
		}
		return null;
	}

	// 시/군/구 spinner 데이터 설정하기 설정(시/도에 따라서, 읍/면/동이 달라지는 부분을 반영하기 위해)
	public class SiguSelectionListener implements Spinner.OnItemSelectedListener {
		// 사용자가 선택한 값을 처리해주는 곳!
		public void onItemSelected(AdapterView<?> parent, View v,
								   int position, long id) {

			Spinner sidoSpinner = ((Spinner) findViewById(R.id.sido_spinner));
			Spinner siguSpinner = ((Spinner) findViewById(R.id.sigu_spinner));
			Spinner dongSpinner = ((Spinner) findViewById(R.id.dong_spinner));
			LawDongRepository repository = new LawDongRepository();
			// Skips the "시군구" placeholder. Dong names are loaded into a fresh repository each
			// time, keyed by the selected 시/도 and 시/군/구 text.
			if(siguSpinner.getSelectedItem()!=null && TextUtil.compareSelection(siguSpinner,"시군구") !=0) {
				repository.loadDongNames(dbHelper, sidoSpinner.getSelectedItem().toString(), siguSpinner.getSelectedItem().toString());
				dongSpinner.setAdapter(new TextSpinnerAdapter(LandUse.this, android.R.layout.simple_spinner_item, repository.dongNames, (px(19)) * screenWidth / 480, (screenWidth * 40) / 480));
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	// 시/도 spinner 데이터 설정하기(시/도에 따라서, 시/군/구/ 서브메뉴가 달라지는 부분을 반영하기 위해)
	public class SidoSelectionListener implements Spinner.OnItemSelectedListener {
		// 사용자가 선택한 값을 처리해주는 곳!
		public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

			Spinner sidoSpinner = ((Spinner) findViewById(R.id.sido_spinner));

			// The "시/도" placeholder resets the list to the default sigu array. A name not listed
			// below returns early and leaves the 시/군/구 spinner as it was.
			int nResourceId = 0;
			// 시/군/구/ 서브 메뉴 설정 부분(if~else...)
			if (TextUtil.compareSelection(sidoSpinner, "시/도") == 0)
				nResourceId = R.array.sigu;
			else if (TextUtil.compareSelection(sidoSpinner, "경기") == 0)
				nResourceId = R.array.kg21;
			else if (TextUtil.compareSelection(sidoSpinner, "서울") == 0)
				nResourceId = R.array.seoulgu;
			else if (TextUtil.compareSelection(sidoSpinner, "인천") == 0)
				nResourceId = R.array.inchon;
			else if (TextUtil.compareSelection(sidoSpinner, "강원") == 0)
				nResourceId = R.array.kangwon;
			else if (TextUtil.compareSelection(sidoSpinner, "경남") == 0)
				nResourceId = R.array.kyungnam;
			else if (TextUtil.compareSelection(sidoSpinner, "경북") == 0)
				nResourceId = R.array.kyungbuk;
			else if (TextUtil.compareSelection(sidoSpinner, "광주") == 0)
				nResourceId = R.array.kyangju;
			else if (TextUtil.compareSelection(sidoSpinner, "대구") == 0)
				nResourceId = R.array.daegu;
			else if (TextUtil.compareSelection(sidoSpinner, "대전") == 0)
				nResourceId = R.array.daejen;
			else if (TextUtil.compareSelection(sidoSpinner, "부산") == 0)
				nResourceId = R.array.Busan;
			else if (TextUtil.compareSelection(sidoSpinner, "울산") == 0)
				nResourceId = R.array.ulsan;
			else if (TextUtil.compareSelection(sidoSpinner, "세종") == 0)
				nResourceId = R.array.sejong;
			else if (TextUtil.compareSelection(sidoSpinner, "전남") == 0)
				nResourceId = R.array.zennam;
			else if (TextUtil.compareSelection(sidoSpinner, "전북") == 0)
				nResourceId = R.array.zenbuk;
			else if (TextUtil.compareSelection(sidoSpinner, "제주") == 0)
				nResourceId = R.array.jeju;
			else if (TextUtil.compareSelection(sidoSpinner, "충남") == 0)
				nResourceId = R.array.chungnam;
			else if (TextUtil.compareSelection(sidoSpinner, "충북") == 0)
				nResourceId = R.array.chungbuk;
			else
				return;

			setupSpinner(R.id.sigu_spinner, nResourceId);
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
}
