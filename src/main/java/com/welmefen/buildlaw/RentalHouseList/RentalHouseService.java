/*
 * An Android screen where the user picks a province (시/도) and a district (시군구) from two spinners,
 * resolves them to a code in a local SQLite table, and pages through rental house listings in a
 * dialog. onCreate sets up the fullscreen layout, measures the screen, opens the database, fills
 * both spinners and attaches their listeners. Choosing a province refills the district spinner,
 * and choosing a district sets dongCode. calcuclick opens dialog 3, whose view onCreateDialog
 * stores in dialogView. loadPage then fills that dialog's list from dongCode and apiName, and
 * mOnClick moves between pages; dialogView must exist before either runs.
 */
package com.welmefen.buildlaw.RentalHouseList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.message.TextSpinnerAdapter;
import app.region.LawDongDbHelper;
import app.apartment.ApartmentAdapter;
import app.apartment.ApartmentInfo;

import com.welmefen.buildlaw.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class RentalHouseService extends Activity {
	/**
	 * 480 is the reference width that sizes are scaled against, and it is also the value used
	 * until onCreate measures the display.
	 */
	public int screenWidth = 480;
	public RelativeLayout dialogView = null;
	/**
	 * Holds the page number shown in the next-page label, which is one past the page on screen
	 * after a successful load.
	 */
	public long currentPage = 1;
	/**
	 * Passed to ApartmentInfo on every load; calcuclick replaces it with "rentalHouseList" before
	 * the first load.
	 */
	public String apiName = "getOrderPlanSttusListCnstwk";
	public float density;
	public ArrayList<ApartmentInfo> houseList = new ArrayList<ApartmentInfo>();
	
	public LawDongDbHelper db_helper;
	public SQLiteDatabase db;
	/**
	 * Stays empty until a district is chosen, and becomes null when the district lookup finds no
	 * row.
	 */
	public String dongCode ="";

	/**
	 * Replaces the spinner's adapter with one built from a string array, with text size and row
	 * height scaled to the screen width.
	 */
	public void populateSpinner(int spinnerId, int stringsId) {
		Context context = getApplicationContext();

		Spinner spinner = (Spinner) findViewById(spinnerId);
		Resources res = context.getResources();
		CharSequence[] entries = res.getTextArray(stringsId);

		// The float part is cut to an int before it is scaled by width. For example, density 2 and
		// width 1080 give 19 / 2 * 1.5 = 14.25, cut to 14, then 14 * 1080 / 480 = 31. baseHeight is 40
		// * 1080 / 480 = 90.
		int textSize = (int) (19 / density * 1.5f) * screenWidth / 480;
		int baseHeight = 40 * screenWidth / 480;

		TextSpinnerAdapter adapter = new TextSpinnerAdapter(this,android.R.layout.simple_spinner_item, entries,textSize, baseHeight);
		spinner.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Window window = getWindow();
		// Window features must be requested before setContentView, or Android throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.rentalhouselist);

		// Adapt to Device
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Measured before populateSpinner runs, because its size formula reads screenWidth and
		// density.
		screenWidth = display.getWidth();
		density = getApplicationContext().getResources()
				.getDisplayMetrics().density;
		db_helper = new LawDongDbHelper(this,null);
		db = db_helper.getWritableDatabase();
		
		populateSpinner(R.id.sido_spinner, R.array.sido);
		populateSpinner(R.id.sigu_spinner, R.array.sigu);

		Spinner sidoSpinner = (Spinner) findViewById(R.id.sido_spinner);
		sidoSpinner.setOnItemSelectedListener(new SidoSelectedListener());

		Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
		siguSpinner.setOnItemSelectedListener(new SiguSelectedListener());
		
		// Permits network access on the main thread, where the click handlers and loadPage run.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		.permitNetwork().build();

		StrictMode.setThreadPolicy(policy);

		
		// Only warns; setup continues without a connection.
		if (true != isNetworkConnected()) {
			Toast.makeText(this, "네크워크와 연결되었는지 확인하세요",
					Toast.LENGTH_SHORT).show();
		}
		
		
		try{
	    	String query = "select count(*) from law_dong_table;  ";
	    	Cursor cursor = db.rawQuery(query, null);
	    	cursor.moveToNext();
	    	// A non-zero row count means the table is already filled, so the bundled copy is
	    	// skipped. Any exception, such as a missing table, also returns early and skips the
	    	// copy.
	    	if(cursor.getInt(0) != 0){
	    		cursor.close();
	    		return;
	    	}
	    		cursor.close();
	     
	    }catch(Exception e){
	    	return;
	    }

		// Copy the bundled law_dong database when the table is empty
		try (InputStream in = getResources().openRawResource(R.raw.law_dong);
				FileOutputStream fos = new FileOutputStream("/data/data/com.welmefen.buildlaw/databases/law_dong.db")) {
			byte buf[] = new byte[1024];
			int len;
			// Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the
			// len bytes actually read.
			while ((len = in.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	/**
	 * Turns the chosen province and district into dongCode, which loadPage sends with each
	 * request.
	 */
	public class SiguSelectedListener implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			Spinner siguSpinner = (Spinner)findViewById(R.id.sigu_spinner);
			Spinner sidoSpinner = (Spinner)findViewById(R.id.sido_spinner);
			
			sidoSpinner.setOnItemSelectedListener(new SidoSelectedListener());
			
			// The "시군구" placeholder, or no selection, clears dongCode, so no list of the district
			// chosen before is requested.
			if (siguSpinner.getSelectedItem() == null
					|| siguSpinner.getSelectedItem().toString()
							.equals("시군구")){
				dongCode = "";
				return;
			}
			String sido = sidoSpinner.getSelectedItem().toString();
			String sigu = siguSpinner.getSelectedItem().toString();
			SQLiteDatabase readableDatabase = db_helper.getReadableDatabase();
			// Both names must occur in dong_name, and only the first matching row is used. For
			// example, "서울" and "강남구" become the patterns "%서울%" and "%강남구%".
			String query = "SELECT dong_code FROM law_dong_table  WHERE dong_name LIKE ? and dong_name LIKE ?; ";
			String code = null;
			try (Cursor cursor = readableDatabase.rawQuery(query, new String[] { "%" + sido + "%", "%" + sigu + "%" })) {
				// With no match, moveToNext fails and getString throws; the empty catch then
				// leaves code null, so dongCode becomes null, not "".
				cursor.moveToNext();
				code = cursor.getString(0);
			} catch (Exception e) {
			}
			dongCode = code;
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Maps the province label to that province's district array. "시/도" restores the generic list,
	 * and an unknown label returns without touching the district spinner.
	 */
	public class SidoSelectedListener implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			Spinner sidoSpinner = (Spinner) findViewById(R.id.sido_spinner);
			int siguArrayId;

			if (sidoSpinner.getSelectedItem().toString()
					.equals("시/도")) {
				siguArrayId = R.array.sigu;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("경기")) {
				siguArrayId = R.array.kg21;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("서울")) {
				siguArrayId = R.array.seoulgu;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("인천")) {
				siguArrayId = R.array.inchon;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("강원")) {
				siguArrayId = R.array.kangwon;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("경남")) {
				siguArrayId = R.array.kyungnam;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("경북")) {
				siguArrayId = R.array.kyungbuk;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("광주")) {
				siguArrayId = R.array.kyangju;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("대구")) {
				siguArrayId = R.array.daegu;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("대전")) {
				siguArrayId = R.array.daejen;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("부산")) {
				siguArrayId = R.array.Busan;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("울산")) {
				siguArrayId = R.array.ulsan;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("세종")) {
				siguArrayId = R.array.sejong;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("전남")) {
				siguArrayId = R.array.zennam;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("전북")) {
				siguArrayId = R.array.zenbuk;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("제주")) {
				siguArrayId = R.array.jeju;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("충남")) {
				siguArrayId = R.array.chungnam;
			} else if (sidoSpinner.getSelectedItem().toString()
					.equals("충북")) {
				siguArrayId = R.array.chungbuk;
			} else
				return;

			populateSpinner(R.id.sigu_spinner, siguArrayId);
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Returns true only for an active mobile, Wi-Fi or WiMAX network; other connection types count
	 * as offline.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		
		if (activeNetwork != null) {
			int type = activeNetwork.getType();
			if (ConnectivityManager.TYPE_MOBILE == type
					|| ConnectivityManager.TYPE_WIFI == type|| ConnectivityManager.TYPE_WIMAX == type)return true;
		}
		

		return false;
	}

	/**
	 * Returns the next page number to request: pageNumber + 1 when rows arrived, or pageNumber
	 * unchanged when the result is empty or parsing or reading fails. For example, loadPage(1)
	 * gives 2 on success and 1 on failure.
	 */
	public long loadPage(long pageNumber) {
		try {
			ListView listView = (ListView) dialogView.findViewById(R.id.list1);
			// Empties the shared list in place, so rows from the previous page never mix with the
			// new ones.
			houseList.removeAll(houseList);
			new ApartmentInfo(apiName ,houseList, dongCode , pageNumber, this);
			// The adapter is set even for an empty result, which clears the rows of the previous
			// page.
			listView.setAdapter(new ApartmentAdapter(this, houseList, screenWidth, density));
			if(0 == houseList.size()){
				Toast.makeText(this, "자료를 가져오지 못하였습니다." , Toast.LENGTH_SHORT).show();
				return pageNumber;
			}
		} catch (ParserConfigurationException e) {
			Toast.makeText(this, "자료를 가져오지 못하였습니다." , Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return pageNumber;
		} catch (SAXException e) {
			Toast.makeText(this, "자료를 가져오지 못하였습니다." , Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return pageNumber;
		} catch (IOException e) {
			Toast.makeText(this, "자료를 가져오지 못하였습니다." , Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			return pageNumber;
		}
		pageNumber += 1;
		return pageNumber;
	}

	/**
	 * Requires a network and a chosen province. It does not check the district, so dongCode may
	 * still be empty or null here.
	 */
	public void calcuclick(View v) {
		if (true != isNetworkConnected()) {
			Toast.makeText(this, "네크워크와 연결되었는지 확인하세요",
					Toast.LENGTH_SHORT).show();
			return;
		}
		Spinner sidoSpinner = (Spinner) findViewById(R.id.sido_spinner);
		if(sidoSpinner.getSelectedItem().toString().equals("시/도")) {
		
			Toast.makeText(this,"시/도를 선택하세요", Toast.LENGTH_LONG).show();
			return;
		}

		switch (v.getId()) {
		case R.id.rentalHouseList:
			apiName = "rentalHouseList";
			// The first showDialog(3) calls onCreateDialog, which sets dialogView; the lookups
			// below depend on that.
			showDialog(3);
			TextView currentPageView = (TextView)dialogView.findViewById(R.id.current_page);
			TextView nextPageView = (TextView)dialogView.findViewById(R.id.next_page);
			currentPageView.setText("1");
			nextPageView.setText("2");
			// Starts again from page 1, so currentPage becomes 2 after a successful load.
			currentPage = loadPage(1);
			break;
		}
	}
	
	

	/**
	 * Only id 3 builds a dialog; its inflated view is kept in dialogView for loadPage and
	 * mOnClick.
	 */
	@Override
	
	public Dialog onCreateDialog(int dialogId) {

		LayoutInflater dialogInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		switch (dialogId) {
		case 3:
			dialogView = (RelativeLayout) dialogInflater.inflate(
					R.layout.selectlistcnstwk, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(dialogView);
			return builder.create();
		}
		return null;
	}
	
	/**
	 * For "next", the label text is the page to load. With labels "1"/"2", page 2 loads,
	 * currentPage becomes 3 and the labels read "2"/"3".
	 */
	public void mOnClick(View v) {
		
		TextView currentPageView = (TextView)dialogView.findViewById(R.id.current_page);
		TextView nextPageView = (TextView)dialogView.findViewById(R.id.next_page);
		switch (v.getId()) {
		case R.id.next_list:
			currentPage = Long.parseLong(nextPageView.getText().toString());
			currentPage = loadPage(currentPage);
			break;
		case R.id.prv_list:
			// A currentPage of 2 means page 1 is on screen, so the labels stay unchanged.
			if(currentPage == 2){
				Toast.makeText(this, "초기목록입니다.", Toast.LENGTH_LONG).show();
				return;
			}
			if(currentPage > 2){
				// Going back two steps reaches the page before the one shown. From 3 (page 2
				// shown), page 1 loads and currentPage returns to 2. A currentPage of 1, left by a
				// failed first load, just reloads page 1.
				currentPage = currentPage - 2;
			}
			currentPage = loadPage(currentPage);
			
			break;
		}
		// Both labels are derived from currentPage. After a failed load it is unchanged, so the
		// labels keep their old values.
		currentPageView.setText(""+ (currentPage -1));
		nextPageView.setText(""+currentPage);
		
	}

}
