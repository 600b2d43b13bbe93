/*
 * Lets the user pick a province, city/district, legal dong and apartment through four cascading
 * spinners, then shows that apartment's basic details in a popup dialog. The province and district
 * lists come from string-array resources, dong names come from a local SQLite database through
 * LawDongRepository, and apartment names and codes come from the shared aptRepository. Choosing an
 * apartment maps the spinner position to aptRepository.aptCodes, requests the detail XML over
 * HTTP, parses it with TextUtil and appends labelled, coloured lines to resultText. resultText
 * exists only after onCreateDialog has built dialog 1, so showDialog(1) must run before any output
 * is appended. On start the raw database resource is copied to disk when law_dong_table is empty.
 */
package com.welmefen.buildlaw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextUtil;
import app.message.TextSpinnerAdapter;
import app.region.LawDongDbHelper;
import app.region.LawDongRepository;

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

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AptBaseInfo extends Activity 
{
	/**
	 * Set only inside onCreateDialog, so it stays null until showDialog(1) first runs;
	 * appendResultLine and fetchAptDetails write into it.
	 */
	public TextView resultText;
	public ScrollView resultScroll;
	/**
	 * Shared by DongSpinnerListener, which fills aptNames and aptCodes, and fetchAptDetails, which
	 * reads aptCodes by apartment spinner position, so both arrays must keep the same order.
	 */
	public LawDongRepository aptRepository = new LawDongRepository();
	public SQLiteDatabase database;
	public LawDongDbHelper dbHelper;
	/**
	 * Layout sizes are computed as screenWidth * n / 480, so on a 480-pixel-wide screen they equal
	 * n; the default is replaced in onCreate.
	 */
	public int screenWidth = 480;
	/**
	 * Read in onCreate and used as the divisor in scaleForDensity.
	 */
	public float density;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		Window window = getWindow();
		// requestFeature must come before setContentView, or Android throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.aptbaseinfo_view);
		
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth = display.getWidth();
		Resources resources = getApplicationContext().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		this.density = metrics.density;
		
		//여기서 읍면동 DbHelper 를 얻는다
		dbHelper = new LawDongDbHelper(this, null);
		
		// Opening the database here makes it available before the row-count query below runs.
		database = dbHelper.getWritableDatabase();
		
		//화면에 쓰일 스피너에 데이타를 부여함
		this.populateSpinner(R.id.sido_spinner, R.array.sido);
		// The district spinner starts with its default array until a province is chosen.
		this.populateSpinner(R.id.sigu_spinner, R.array.sigu);
		
		//4개의 스피너에 각각 리스너 부여
		Spinner sidoSpinner = (Spinner) findViewById(R.id.sido_spinner);		
		// Each listener refills the spinner one level below it, so selections flow province,
		// district, dong, apartment.
		sidoSpinner.setOnItemSelectedListener(new SidoSpinnerListener());

		Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);		
		siguSpinner.setOnItemSelectedListener(new SiguSpinnerListener());

		Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);		
		dongSpinner.setOnItemSelectedListener(new DongSpinnerListener());

		Spinner aptSpinner = (Spinner) findViewById(R.id.apt_spinner);
		aptSpinner.setOnItemSelectedListener(new AptSpinnerListener());
		
		//http 사용 관련하여 스레드를 허용함
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
        .permitNetwork()
        .build());

		//네트워크 연결 여부를 확인한다
		if (!isNetworkConnected())
		{
			Toast.makeText(this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show(); 
		}
		
		try
		{
			Cursor cursor = database.rawQuery("select count(*) from law_dong_table;  ", null);
			
			// count(*) always returns exactly one row, so a single moveToNext reaches the value.
			cursor.moveToNext();
			int count = cursor.getInt(0);
			if(count == 0)	//테이블이 비어 있으면 원본 DB 화일을 복사함
			{	
				// The raw resource is written to the path given by the law_dong_db string,
				// replacing any file already there.
				String dstPath = getString(R.string.law_dong_db);
				try (InputStream is = getResources().openRawResource(R.raw.law_dong);
					FileOutputStream fos = new FileOutputStream(dstPath))
				{
					byte[] buffer = new byte[1024];
					int len = -1;
					// Copies in 1024-byte chunks until read returns -1; writing only len bytes
					// handles the short final chunk, e.g. 2500 bytes copy as 1024, 1024 and 452.
					while((len = is.read(buffer)) != -1) 
					{
						fos.write(buffer, 0, len);
					}
					
					Log.e("DB화일이동","DB화일을 이동하였읍니다.");
				}
				catch (IOException e) 
				{ 
					// A failed copy is only logged and onCreate continues.
					e.printStackTrace();
				}
			}
			
			cursor.close();
		}
		catch(Exception e)
		{
			// If the count query throws, for example because the table does not exist, the error
			// is logged and no copy takes place.
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Closes the database opened in onCreate.
		dbHelper.close();
		super.onDestroy();
	}
	
	public class SidoSpinnerListener implements AdapterView.OnItemSelectedListener
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)	
		{
			Spinner sidoSpinner = (Spinner) findViewById(R.id.sido_spinner);
			// Maps the chosen province label to its district array, testing each label in turn
			// where compareSelection returns 0. The prompt label restores the default list, and an
			// unmatched label leaves the district spinner as it is.
			if(TextUtil.compareSelection(sidoSpinner, "시/도")==0)
				populateSpinner(R.id.sigu_spinner, R.array.sigu);
			else if(TextUtil.compareSelection(sidoSpinner, "경기")==0)
				populateSpinner(R.id.sigu_spinner, R.array.kg21);
			else if(TextUtil.compareSelection(sidoSpinner, "서울")==0)
				populateSpinner(R.id.sigu_spinner, R.array.seoulgu);
			else if(TextUtil.compareSelection(sidoSpinner, "인천")==0)
				populateSpinner(R.id.sigu_spinner, R.array.inchon);
			else if(TextUtil.compareSelection(sidoSpinner, "강원")==0)
				populateSpinner(R.id.sigu_spinner, R.array.kangwon);			
			else if(TextUtil.compareSelection(sidoSpinner, "경남")==0)
				populateSpinner(R.id.sigu_spinner, R.array.kyungnam);				
			else if(TextUtil.compareSelection(sidoSpinner, "경북")==0)
				populateSpinner(R.id.sigu_spinner, R.array.kyungbuk);			
			else if(TextUtil.compareSelection(sidoSpinner, "광주")==0)
				populateSpinner(R.id.sigu_spinner, R.array.kyangju);			
			else if(TextUtil.compareSelection(sidoSpinner, "대구")==0)
				populateSpinner(R.id.sigu_spinner, R.array.daegu);			
			else if(TextUtil.compareSelection(sidoSpinner, "대전")==0)
				populateSpinner(R.id.sigu_spinner, R.array.daejen);		
			else if(TextUtil.compareSelection(sidoSpinner, "부산")==0)
				populateSpinner(R.id.sigu_spinner, R.array.Busan);	
			else if(TextUtil.compareSelection(sidoSpinner, "울산")==0)
				populateSpinner(R.id.sigu_spinner, R.array.ulsan);		
			else if(TextUtil.compareSelection(sidoSpinner, "세종")==0)
				populateSpinner(R.id.sigu_spinner, R.array.sejong);			
			else if(TextUtil.compareSelection(sidoSpinner, "전남")==0)
				populateSpinner(R.id.sigu_spinner, R.array.zennam);			
			else if(TextUtil.compareSelection(sidoSpinner, "전북")==0)
				populateSpinner(R.id.sigu_spinner, R.array.zenbuk);			
			else if(TextUtil.compareSelection(sidoSpinner, "제주")==0)
				populateSpinner(R.id.sigu_spinner, R.array.jeju);			
			else if(TextUtil.compareSelection(sidoSpinner, "충남")==0)
				populateSpinner(R.id.sigu_spinner, R.array.chungnam);			
			else if(TextUtil.compareSelection(sidoSpinner, "충북")==0)
				populateSpinner(R.id.sigu_spinner, R.array.chungbuk);			
			else
				return;
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent){};
	}
	
	public class SiguSpinnerListener implements AdapterView.OnItemSelectedListener
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)	
		{
			Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
			Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);
			Spinner sidoSpinner = (Spinner) findViewById(R.id.sido_spinner);
			
			// A new repository on every selection, so dong names from an earlier district never
			// carry over.
			LawDongRepository dongRepository = new LawDongRepository();
			// The selected item is null when the adapter is empty.
			if(siguSpinner.getSelectedItem() == null) return;
			
			//리스트의 첫번째 아이템은 선택 메시지임
			if(TextUtil.compareSelection(siguSpinner, "시군구") ==0) return;

			// Province and district text together select which dong names are loaded.
			dongRepository.loadDongNames(dbHelper, sidoSpinner.getSelectedItem().toString(), siguSpinner.getSelectedItem().toString());
			
			// Example for the size arguments: width 720 and density 2.0 give scaleForDensity(19) =
			// 14, so 720*14/480 = 21 and 720*40/480 = 60; multiplying before dividing keeps
			// integer rounding to one step.
			TextSpinnerAdapter adapter = new TextSpinnerAdapter(
					AptBaseInfo.this, android.R.layout.simple_spinner_item, dongRepository.dongNames,
					screenWidth * scaleForDensity(19)/480, screenWidth * 40/480);
			dongSpinner.setAdapter(adapter);
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent){};
	}

	public class DongSpinnerListener implements AdapterView.OnItemSelectedListener
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)	
		{

			// The toast at the end is reached only on the offline and no-data paths; the success
			// path returns before it.
			String messageString = "";
			Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
			Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);
			Spinner aptSpinner = (Spinner) findViewById(R.id.apt_spinner);
			
			if (!isNetworkConnected())
			{
				messageString = "네크워크와 연결되었는지 확인하세요";
			}
			else if(dongSpinner.getSelectedItem() == null || dongSpinner.getSelectedItem().toString().equals(""))
			{
				return;
			}
			else
			{
				try 
				{
					// Uses the dong and district text, not the province; parse and IO failures are
					// logged and return without a toast.
					aptRepository.fetchAptList(dbHelper, dongSpinner.getSelectedItem().toString(), siguSpinner.getSelectedItem().toString());
				} 
				catch (ParserConfigurationException e) { e.printStackTrace();return;} 
				catch (SAXException e) 				   { e.printStackTrace();return;} 
				catch (IOException e) 				   { e.printStackTrace();return;}
				
				// A null name list after the fetch is reported to the user as a failed download.
				if(aptRepository.aptNames == null)
				{
					messageString = "죄송합니다. 데이타를 가져오지 못하였습니다.";
				}
				else
				{
					TextSpinnerAdapter adapter = new TextSpinnerAdapter(
							AptBaseInfo.this, android.R.layout.simple_spinner_item, aptRepository.aptNames,
							screenWidth * scaleForDensity(19)/480,screenWidth * 40/480);
				
					aptSpinner.setAdapter(adapter);
					return;
				}
			}//네트워크가 연결되었음
			
			Toast.makeText(AptBaseInfo.this, messageString, Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent){};
	}

	public class AptSpinnerListener implements AdapterView.OnItemSelectedListener
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)	
		{
			if (!isNetworkConnected())
			{
				Toast.makeText(AptBaseInfo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show(); 
				return;
			}

			try 
			{
				// fetchAptDetails makes its own checks and returns early for the prompt entry or
				// an empty selection.
				fetchAptDetails();
			} 
			catch (ParserConfigurationException e) { e.printStackTrace();return;} 
			catch (SAXException e) 				   { e.printStackTrace();return;} 
			catch (IOException e) 				   { e.printStackTrace();return;}
			
			return;
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent){};
	}
	
	/**
	 * Replaces the spinner's adapter with the text array from choiceId, sized to the screen in the
	 * same way as the dong and apartment spinners.
	 */
	public void populateSpinner(int spinnerId, int choiceId)
	{
		Context context = this.getApplicationContext();
		Spinner spinner = (Spinner) findViewById(spinnerId);		

		Resources res = context.getResources();
		CharSequence choices[] = res.getTextArray(choiceId); 
		
		TextSpinnerAdapter adapter = new TextSpinnerAdapter(
				this, android.R.layout.simple_spinner_item,
				choices, screenWidth * scaleForDensity(19)/480, screenWidth * 40/480);
		spinner.setAdapter(adapter);
	}

	public boolean isNetworkConnected()
	{
		// This starting value is never returned; the method returns false unless the active type
		// matches below.
		int type = ConnectivityManager.TYPE_DUMMY;
		
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if(conMan.getActiveNetworkInfo() != null)
		{
			type = conMan.getActiveNetworkInfo().getType();
			// Only mobile, Wi-Fi and WiMAX networks count as connected; any other active type
			// returns false.
			if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks the apartment selection, opens the result dialog, builds the detail URL from the
	 * selected code, reads the whole response as text, parses its items and appends one labelled
	 * line per field, then a source note.
	 */
	public void fetchAptDetails() throws IOException, ParserConfigurationException, SAXException
	{
		Spinner aptSpinner = (Spinner) findViewById(R.id.apt_spinner);		
		if(aptSpinner == null || aptSpinner.getSelectedItem() == null) return;
		if(aptSpinner.getSelectedItem().equals("")) return;
		// The prompt entry at the top of the list has no matching code, so it is skipped.
		if(aptSpinner.getSelectedItem().toString().equals("아파트선택")) return;
		
		try
		{
			// showDialog calls onCreateDialog only the first time for id 1, and that call sets
			// resultText; later calls reuse the same dialog and TextView.
			showDialog(1);	//결과 보여줄 화면은 미리 준비함
		}
		catch(Exception e)
		{
		   e.printStackTrace();
		   return;
		}

		String body = new String();
		String strResult = new String();
		String sUrl = new String();
		int aptIndex = 0;
		
		//선택한 아파트의 코드에 기반하여 필요한 아파트 상세내용을 요청한다
		String serviceKey = "";
		
		
		// The apartment spinner was built from aptNames, so position i is taken to match
		// aptCodes[i].
		aptIndex = aptSpinner.getSelectedItemPosition();


		// With no codes the dialog is already open but receives no lines.
		if(aptRepository.aptCodes == null) return;
		try
		{
			// Encoding keeps reserved characters in the key from breaking the query string.
			serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
			sUrl = "http://apis.data.go.kr/1613000/AptBasisInfoService1/getAphusBassInfo?" + "kaptCode=" + aptRepository.aptCodes[aptIndex] + "&serviceKey=" + serviceKey;
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		
		// 서비스 키는 로그에 남기지 않음
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
	    try //URL 오픈 및 XML파일을 스트링으로 변환 
		{
			URL url = new URL(sUrl); 
			URLConnection conn = url.openConnection();

			InputStream in = conn.getInputStream();
			
			InputStreamReader reader = new InputStreamReader(in,  "UTF-8");
			// Lines are joined again with "\n"; try-with-resources closes the reader and the
			// stream under it.
			try (BufferedReader buffered = new BufferedReader(reader)) {
			
				String line = null;
									
				while ( (line = buffered.readLine()) != null )
				{
					body = body + line +  "\n";
				}
			}
			
			// Decoding the UTF-8 bytes of the string produces the same text, so strResult holds
			// the response as read.
			strResult = new String (body.toString().getBytes("UTF-8"),"UTF-8");
			new String (strResult.getBytes("EUC-KR"),"EUC-KR");
		
		} //open and read xml file as string
		catch(MalformedURLException e)
		{
		   // A malformed URL shows the same failure toast as a read error.
		   Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
		   return;
		}
		catch (IOException e)
		{
		   e.printStackTrace();
		   Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
		   return;
		}

		String szContent = "";
		//xml 파일을 파싱함
		InputSource inputSource = new InputSource( new StringReader( strResult ) );
		// Receives the result view, the empty content string, the parsed source and the URL, and
		// returns the item nodes used below.
		NodeList nodelist = TextUtil.resetAndParseItems(resultText, szContent, inputSource, sUrl);
	
		for(int i=0;i<nodelist.getLength();i++)
		{
			Node node = nodelist.item(i);
			// Fields are read by fixed child index up to 24, so each item needs at least 25 child
			// nodes in the order the indices expect.
			NodeList fields = node.getChildNodes();

			appendResultLine("아파트코드 : ", fields.item(11).getTextContent());	
			
			// 각 항목을 차례로 출력하면서 다음 항목의 값을 읽어 넘김
			appendResultLine("전용면적135㎡ 초과 : ", 
					TextUtil.appendLineAndReadNext(this, "전용면적 85㎡ ~ 135㎡ 이하 : ", 
						TextUtil.appendLineAndReadNext(this, "전용면적 60㎡ ~ 85㎡ 이하 : ", 
							TextUtil.appendLineAndReadNext(this, "전용면적 60㎡ 이하 :  : ", 
								TextUtil.appendLineAndReadNext(this, "관리비부과면적 : ", 
									TextUtil.appendLineAndReadNext(this, "사용승인일 : ", 
										TextUtil.appendLineAndReadNext(this, "복도유형 : ", 
											TextUtil.appendLineAndReadNext(this, "관리방식 : ", 
												TextUtil.appendLineAndReadNext(this, "도로명주소 : ", 
													TextUtil.appendLineAndReadNext(this, "단지분류 : ", 
														TextUtil.appendLineAndReadNext(this, "홈페이지주소 : ", 
															TextUtil.appendLineAndReadNext(this, "관리사무소팩스 : ", 
																TextUtil.appendLineAndReadNext(this, "관리사무소연락처 : ", 
																	TextUtil.appendLineAndReadNext(this, "시행사 : ", 
																		TextUtil.appendLineAndReadNext(this, "시공사 : ", 
																			TextUtil.appendLineAndReadNext(this, "세대수 : ", 
																				TextUtil.appendLineAndReadNext(this, "동수 : ", 
																					TextUtil.appendLineAndReadNext(this, "건축물대장상 연면적 : ", 
																						TextUtil.appendLineAndReadNext(this, "난방방식 : ", 
																							TextUtil.appendLineAndReadNext(this, "분양형태 : ", 
																								TextUtil.appendLineAndReadNext(this, "법정동주소 : ", 
																									TextUtil.appendLineAndReadNext(this, "아파트명 : ", fields.item(19).getTextContent(), fields, 9), fields, 5), fields, 3), fields, 20), fields, 12), fields, 24), fields, 10), 
																										fields, 8), fields, 21), fields, 13), fields, 22), fields, 1), fields, 6), 
																											fields, 4), fields, 2), fields, 23), fields, 14), fields, 17), fields, 18), 
																												fields, 15), fields, 16));
		}
		
		// The source note is appended once, after all items.
		szContent = "\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n";
		resultText.append(szContent);
		return;
	}
	
	/**
	 * Divides by density, multiplies by 1.5 and truncates: 19 stays 19 at density 1.5 and becomes
	 * 9 at density 3.0 (9.5 truncated).
	 */
	public int scaleForDensity(int value)
	{
		return ((int)(value/density * 1.5f));
	}
	
	/**
	 * Needs resultText to be set, which means showDialog(1) must already have run.
	 */
	public void appendResultLine(String label, String value)
	{
		String line = TextUtil.concat(label, value, "\n");
		SpannableString spannablestring = new SpannableString(line);
		// The span starts at the end of the label, so only the text after label turns yellow.
		spannablestring.setSpan(
				new ForegroundColorSpan(Color.YELLOW), label.length(), TextUtil.combinedLength(label, value), 
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		resultText.append(spannablestring);
	}
	
	@Override
	public Dialog onCreateDialog(int id)
	{
        Dialog dialog = null;

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      	switch(id) 
        {
		    // Only id 1 builds a dialog; any other id falls through to return null.
		    case 1: //팝업				
		        resultScroll = (ScrollView) inflater.inflate(R.layout.aptbaseinfo_result_popup, null);	
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        // The listener is empty because AlertDialog dismisses itself when one of its
		        // buttons is pressed.
		        builder.setNegativeButton("확인", new DialogInterface.OnClickListener() {
		        	   @Override
		        	   public void onClick(DialogInterface dialog, int whichButton) 
		        	   {
		        	   }
		        });
		        builder.setTitle("검색결과");
		        builder.setView(resultScroll);
		        dialog = builder.create();
		        // This is the only place resultText is assigned, and it points into the popup
		        // inflated above.
		        resultText = (TextView) resultScroll.findViewById(R.id.result_text);
		        return dialog;
      	}       
        
      	return null;
    }
}
