/*
 * Shows recent real-estate deal prices for a chosen legal dong by querying the real-transaction
 * open API and printing the results as coloured text in a popup. onCreate sets up the window, the
 * region spinners and the region database, and copies the raw law_dong file into place when
 * law_dong_table has no rows. Choosing a province refills the district spinner, and choosing a
 * district refills the dong spinner from the database. Every result button goes through
 * calcuclick, which shows the result dialog first so resultText exists, then calls a loader with a
 * year-month from one of three month helpers. Each loader fetches XML on the calling thread,
 * renames the Korean tags, reads fields by child position, filters by dong and appends lines to
 * resultText.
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
import app.region.LawDongRepository;
import app.message.TextSpinnerAdapter;
import app.region.LawDongDbHelper;
import app.region.DongRecord;
import app.region.data.RentRecord;
import app.region.data.LandRecord;
import app.region.data.RowHouseRentRecord;
import app.region.data.RowHouseTradeRecord;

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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Activity that holds the database handle, the display metrics used to size spinner text, and the
 * result views that every loader writes into.
 */
public class RealPriceInfo extends Activity {

    /**
     * Opened in onCreate and handed to LawDongRepository for dong-name and dong-code lookups; its
     * writable database also serves the row-count check at startup.
     */
    public LawDongDbHelper dbHelper;
    public SQLiteDatabase database;
    /**
     * Starts at 480, the reference width the sizing formulas divide by, so an unset width gives a
     * scale factor of exactly 1; onCreate replaces it with the display's pixel width.
     */
    public int screenWidth = 480;
    /**
     * Read in onCreate before setupSpinner is called, because the first size passed to
     * TextSpinnerAdapter divides by it.
     */
    public float density;

    /**
     * Shared by the loaders for findDongCode; the district listener builds its own instance
     * instead of using this one.
     */
    public LawDongRepository regionHelper = new LawDongRepository();

    /**
     * Both views are assigned in onCreateDialog for dialog id 1 and stay null until calcuclick
     * first shows that dialog.
     */
    public ScrollView resultScroll;
    public TextView resultText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Window window = getWindow();

		// requestFeature has to run before setContentView; Android rejects window features
		// requested after content is set, so the window is configured first.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.realpriceinfo_view);

        WindowManager displayService = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        // The pixel width and density read here feed every spinner text-size calculation below.
        Display defaultDisplay = displayService.getDefaultDisplay();
        //layout_width 값을 현재 기기에 맞게 해야한다.
        screenWidth = defaultDisplay.getWidth();
        Context context = getApplicationContext();
        density = context.getResources().getDisplayMetrics().density;

        // DB에 연결한다.
        dbHelper = new LawDongDbHelper(this, null);
        // Opens or creates the database file; the row-count query later in onCreate runs against
        // this handle.
        database = dbHelper.getWritableDatabase();

        // 배열로부터 각각의 스핀너를 세팅한다.
        setupSpinner(R.id.sido_spinner, R.array.sido);
        // The district spinner starts with the generic sigu array until a province is chosen.
        setupSpinner(R.id.sigu_spinner, R.array.sigu);

        Spinner sidoSpinner = (Spinner) findViewById(R.id.sido_spinner);
        // Listeners are attached after the adapters are set, so later province and district
        // choices drive the province-district-dong cascade.
        sidoSpinner.setOnItemSelectedListener(new SidoSelectionListener());

        Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
        siguSpinner.setOnItemSelectedListener(new SiguSelectionListener());

        //인터넷 검색허용
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
        // Network calls are allowed on this thread because every loader opens its HTTP connection
        // directly inside the click handler, with no background thread.
        StrictMode.setThreadPolicy(policy);

        //네트워크 연결 상태 검사
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // These flags only decide whether to show a warning; with no network the activity carries
        // on, and the loaders later fail with their own toast.
        boolean isMobile = false;
        boolean isWifi = false;
        boolean isActiveWimax = false;

        // getActiveNetworkInfo returns null when no network is active, and that case shows the
        // same warning as an unrecognised network type.
        if (manager.getActiveNetworkInfo() != null) {

            int netType = manager.getActiveNetworkInfo().getType();

            if (netType == ConnectivityManager.TYPE_MOBILE) {
                isMobile = true;
            } else if (netType == ConnectivityManager.TYPE_WIFI) {
                isWifi = true;
            } else if (netType == ConnectivityManager.TYPE_WIMAX) {
                isActiveWimax = true;
            }

            // Mobile, Wi-Fi or WiMAX counts as connected; any other active type, such as Ethernet,
            // falls through to the warning.
            if ((isMobile == true) || (isWifi == true) || (isActiveWimax == true)) {
            } else {
                Toast.makeText(this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
        }


        Cursor cursor;

        cursor = null;

        try {
            // A row count decides whether the bundled region data must be copied; if the table
            // does not exist the query throws, the outer catch logs it, and no copy is made.
            String sTableQuery = "select count(*) from law_dong_table;  ";
            cursor = database.rawQuery(sTableQuery, null);
            cursor.moveToNext();
            int nCount = cursor.getInt(0);

            // A non-zero count means the data is already in place, so nothing is copied.
            if (nCount != 0) {
                //nothing
            } else {

                String filePath = getString(R.string.law_dong_db);

                // Copies the raw resource in 1024-byte chunks and writes only len bytes each time,
                // so the final partial chunk adds no leftover bytes from the previous read;
                // try-with-resources closes both streams even when a read or write fails.
                try (InputStream iStream = getResources().openRawResource(R.raw.law_dong);
                     FileOutputStream fos = new FileOutputStream(filePath)) {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = iStream.read(buf)) != -1) fos.write(buf, 0, len);
                    Log.e("DB화일이동", "DB화일을 이동하였읍니다.");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    /**
     * Maps the chosen province label to its district array and rebuilds the district spinner;
     * labels are tested in order and the first one for which compareSelection returns 0 wins.
     */
    public class SidoSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            // The spinner is looked up by id instead of using parent, so this listener always
            // reads the province spinner.
            Spinner sidoSpinner = (Spinner) findViewById(R.id.sido_spinner);

            int guArrayId;
            // The placeholder label brings back the generic district list.
            if (TextUtil.compareSelection(sidoSpinner, "시/도") == 0) {
                guArrayId = R.array.sigu;
            } else if (TextUtil.compareSelection(sidoSpinner, "경기") == 0) {
                guArrayId = R.array.kg21;
            } else if (TextUtil.compareSelection(sidoSpinner, "서울") == 0) {
                guArrayId = R.array.seoulgu;
            } else if (TextUtil.compareSelection(sidoSpinner, "인천") == 0) {
                guArrayId = R.array.inchon;
            } else if (TextUtil.compareSelection(sidoSpinner, "강원") == 0) {
                guArrayId = R.array.kangwon;
            } else if (TextUtil.compareSelection(sidoSpinner, "경남") == 0) {
                guArrayId = R.array.kyungnam;
            } else if (TextUtil.compareSelection(sidoSpinner, "경북") == 0) {
                guArrayId = R.array.kyungbuk;
            } else if (TextUtil.compareSelection(sidoSpinner, "광주") == 0) {
                guArrayId = R.array.kyangju;
            } else if (TextUtil.compareSelection(sidoSpinner, "대구") == 0) {
                guArrayId = R.array.daegu;
            } else if (TextUtil.compareSelection(sidoSpinner, "대전") == 0) {
                guArrayId = R.array.daejen;
            } else if (TextUtil.compareSelection(sidoSpinner, "부산") == 0) {
                guArrayId = R.array.Busan;
            } else if (TextUtil.compareSelection(sidoSpinner, "울산") == 0) {
                guArrayId = R.array.ulsan;
            } else if (TextUtil.compareSelection(sidoSpinner, "세종") == 0) {
                guArrayId = R.array.sejong;
            } else if (TextUtil.compareSelection(sidoSpinner, "전남") == 0) {
                guArrayId = R.array.zennam;
            }  else if (TextUtil.compareSelection(sidoSpinner, "전북") == 0) {
                guArrayId = R.array.zenbuk;
            } else if (TextUtil.compareSelection(sidoSpinner, "제주") == 0) {
                guArrayId = R.array.jeju;
            } else if (TextUtil.compareSelection(sidoSpinner, "충남") == 0) {
                guArrayId = R.array.chungnam;
            } else if (TextUtil.compareSelection(sidoSpinner, "충북") == 0) {
                guArrayId = R.array.chungbuk;
            } else {
                // A label with no branch above leaves the district spinner exactly as it was.
                return;
            }

            // A new adapter starts from the first entry of its array, which is how the district
            // choice resets whenever the province changes.
            setupSpinner(R.id.sigu_spinner, guArrayId);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) { }
    }

    /**
     * Rebuilds the dong spinner from the database each time a district is chosen, using the
     * current province and district texts as the lookup keys.
     */
    public class SiguSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            Spinner sidoSpinner = (Spinner) findViewById(R.id.sido_spinner);
            Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
            Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);

            // A fresh repository for each selection means the dong list only ever holds names
            // loaded for this district, never names left from an earlier one.
            LawDongRepository regionHelper = new LawDongRepository();

            // The "시군구" placeholder (a new province brings it back) empties the dong list, so no
            // dong of the district chosen before is looked up under it.
            if ((siguSpinner.getSelectedItem() != null) && (TextUtil.compareSelection(siguSpinner, "시군구") != 0))
                regionHelper.loadDongNames(dbHelper, sidoSpinner.getSelectedItem().toString(), siguSpinner.getSelectedItem().toString());

            // Uses the same size formula as setupSpinner; for example, with density 2.0 and a
            // 1080-pixel-wide screen, 19 / 2.0 * 1.5 = 14.25 truncates to 14, then 14 * 1080 / 480
            // = 31 by integer division, and the second size is 1080 * 40 / 480 = 90.
            dongSpinner.setAdapter(new TextSpinnerAdapter(RealPriceInfo.this, android.R.layout.simple_spinner_item, regionHelper.dongNames, (int) (19 / density * 1.5f) * screenWidth / 480, screenWidth * 40 / 480));
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) { }
    }

    /**
     * Loads a text-array resource into the spinner with the given id through TextSpinnerAdapter,
     * passing two sizes scaled against a 480-pixel reference width; the first also divides by
     * density, so a denser screen of the same width gets a smaller first value.
     */
    public void setupSpinner(int spinnerId, int arrayId) {
        Context appContext = getApplicationContext();
        Spinner spinner = (Spinner) findViewById(spinnerId);
        CharSequence[] items = appContext.getResources().getTextArray(arrayId);
        spinner.setAdapter(new TextSpinnerAdapter(RealPriceInfo.this, android.R.layout.simple_spinner_item, items, (int) (19 / density * 1.5f) * screenWidth / 480, screenWidth * 40 / 480));
    }

    /**
     * Click handler shared by every result button: it opens the result dialog, then picks a loader
     * and a deal month from the button id.
     */
    public void calcuclick(View view) {
        try {
            // This must run before any loader: on its first call showDialog runs onCreateDialog,
            // which assigns resultText, and every loader writes into resultText.
            showDialog(1);
        } catch (Exception e) {
            e.printStackTrace();
            // If the dialog cannot be shown, no query is made.
            return;
        }

        try {
            // The id prefix picks the month (cur_ is the current month, prv_ the previous month,
            // prv_prv_ two months back) and the rest picks the loader; an id not listed here does
            // nothing.
            switch (view.getId()) {
                case R.id.cur_apt_rent:
                    loadAptRentPrices(currentDealMonth());
                    break;
                case R.id.cur_apt_sale:
                    loadAptSalePrices(currentDealMonth());
                    break;
                case R.id.cur_land_sale:
                    loadLandTradePrices(currentDealMonth());
                    break;
                case R.id.cur_office_rent:
                    loadOfficeRentPrices(currentDealMonth());
                    break;
                case R.id.cur_office_sale:
                    loadOfficeSalePrices(currentDealMonth());
                    break;
                case R.id.cur_rh_rent:
                    loadRowHouseRentPrices(currentDealMonth());
                    break;
                case R.id.cur_rh_sale:
                    loadRowHouseSalePrices(currentDealMonth());
                    break;
                case R.id.cur_sh_rent:
                    loadSingleHouseRentPrices(currentDealMonth());
                    break;
                case R.id.cur_sh_sale:
                    loadSingleHouseSalePrices(currentDealMonth());
                    break;
                case R.id.prv_apt_rent:
                    loadAptRentPrices(previousDealMonth());
                    break;
                case R.id.prv_apt_sale:
                    loadAptSalePrices(previousDealMonth());
                    break;
                case R.id.prv_prv_apt_rent:
                    loadAptRentPrices(twoMonthsAgoDealMonth());
                    break;
                case R.id.prv_prv_apt_sale:
                    loadAptSalePrices(twoMonthsAgoDealMonth());
                    break;
                case R.id.prv_prv_land_sale:
                    loadLandTradePrices(twoMonthsAgoDealMonth());
                    break;
                case R.id.prv_land_sale:
                    loadLandTradePrices(previousDealMonth());
                    break;
                case R.id.prv_prv_office_rent:
                    loadOfficeRentPrices(twoMonthsAgoDealMonth());
                    break;
                case R.id.prv_prv_office_sale:
                    loadOfficeSalePrices(twoMonthsAgoDealMonth());
                    break;
                case R.id.prv_office_rent:
                    loadOfficeRentPrices(previousDealMonth());
                    break;
                case R.id.prv_office_sale:
                    loadOfficeSalePrices(previousDealMonth());
                    break;
                case R.id.prv_prv_rh_rent:
                    loadRowHouseRentPrices(twoMonthsAgoDealMonth());
                    break;
                case R.id.prv_prv_rh_sale:
                    loadRowHouseSalePrices(twoMonthsAgoDealMonth());
                    break;
                case R.id.prv_rh_rent:
                    loadRowHouseRentPrices(previousDealMonth());
                    break;
                case R.id.prv_rh_sale:
                    loadRowHouseSalePrices(previousDealMonth());
                    break;
                case R.id.prv_prv_sh_rent:
                    loadSingleHouseRentPrices(twoMonthsAgoDealMonth());
                    break;
                case R.id.prv_prv_sh_sale:
                    loadSingleHouseSalePrices(twoMonthsAgoDealMonth());
                    break;
                case R.id.prv_sh_rent:
                    loadSingleHouseRentPrices(previousDealMonth());
                    break;
                case R.id.prv_sh_sale:
                    loadSingleHouseSalePrices(previousDealMonth());
                    break;
            }
        } catch (ParserConfigurationException e) { e.printStackTrace(); }
        catch (SAXException e) { e.printStackTrace(); }
        catch (IOException e) { e.printStackTrace(); }
    }

    //현재달의 거래년월
    public String currentDealMonth() {
        // Builds the six-character year-month of the current month; Calendar.MONTH is zero-based,
        // so one is added to it.
        final Calendar dateAndTime = Calendar.getInstance();

        int currentYear = dateAndTime.get(java.util.Calendar.YEAR);
        int currentMonth = dateAndTime.get(java.util.Calendar.MONTH);

        String dealMonth = TextUtil.intWithSuffix(currentYear, "");

        // MONTH 0 (January) takes the suffix 01 directly.
        if (currentMonth == 0) {
            dealMonth = TextUtil.intWithSuffix(currentYear, "01");
        } else if (currentMonth < 9) {
            // MONTH 1 to 8 become 02 to 09 with a leading zero; for example, MONTH 6 (July) gives
            // the year followed by 07.
            dealMonth = TextUtil.newBuilder(dealMonth, "0").append(currentMonth + 1).toString();
        } else {
            // MONTH 9 to 11 become 10 to 12, which are already two digits.
            dealMonth = TextUtil.newBuilder(dealMonth).append(currentMonth + 1).append("").toString();
        }
        return dealMonth;
    }

    //현재달의 한달전 거래년월
    public String previousDealMonth() {
        // Builds the year-month of the previous month; the zero-based MONTH value already equals
        // the one-based number of the month before, so it is used without adjustment.
        final Calendar dateAndTime = Calendar.getInstance();

        int currentYear = dateAndTime.get(java.util.Calendar.YEAR);
        int currentMonth = dateAndTime.get(java.util.Calendar.MONTH);

        String dealMonth = TextUtil.intWithSuffix(currentYear, "");

        if (currentMonth == 0) {
            // In January the previous month is December of the year before, so the year is reduced
            // by one and 12 is appended.
            dealMonth = currentYear - 1 + "12" ;
        } else if (currentMonth < 10) {
            // MONTH 1 to 9 are padded; for example, MONTH 3 (April) gives 03, meaning March.
            dealMonth = new StringBuilder().append(dealMonth).append("0").append(currentMonth).toString();
        } else if (currentMonth >= 10) {
            // MONTH 10 and 11 give 10 and 11 with no padding.
            dealMonth = new StringBuilder().append(dealMonth).append(currentMonth).append("").toString();
        }
        return dealMonth;
    }

    //현재달의 2달전 거래년월
    public String twoMonthsAgoDealMonth() {
        // Two months back is MONTH - 1 as a one-based number; January and February cross into the
        // previous year.
        final Calendar dateAndTime = Calendar.getInstance();

        int currentYear = dateAndTime.get(java.util.Calendar.YEAR);
        int currentMonth = dateAndTime.get(java.util.Calendar.MONTH);

        String dealMonth = TextUtil.intWithSuffix(currentYear, "");

        if (currentMonth == 0) {
            // MONTH 0 (January) gives November of the previous year, and the next branch gives
            // December for MONTH 1.
            dealMonth = new StringBuilder().append(currentYear - 1).append("11").toString();
        } else if (currentMonth == 1) {
            dealMonth = new StringBuilder().append(currentYear - 1).append("12").toString();
        } else if (currentMonth < 11) {
            // MONTH 2 to 10 give 01 to 09 after padding; for example, MONTH 5 (June) gives 04,
            // meaning April.
            dealMonth = TextUtil.newBuilder(dealMonth, "0").append(currentMonth - 1).toString();
        } else if (currentMonth >= 11) {
            // Only MONTH 11 (December) reaches this branch, and it gives 10.
            dealMonth = TextUtil.newBuilder(dealMonth).append(currentMonth - 1).append("").toString();
        }
        return dealMonth;
    }

    /**
     * Queries apartment trades for the district of the chosen dong and month, keeps the items
     * whose dong text appears in the selected dong name, sorts them by apartment name, and prints
     * name, floor, area and price.
     */
    public void loadAptSalePrices(String dealMonth) throws IOException, ParserConfigurationException, SAXException {
        Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
        Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);

        // A missing or empty district selection returns silently and leaves resultText untouched.
        if (siguSpinner == null) return;
        if (siguSpinner.getSelectedItem() == null) return;
        if (siguSpinner.getSelectedItem().equals("")) return;

        // A missing dong is reported twice: as a toast and as the dialog text.
        if ((dongSpinner == null) || (dongSpinner.getSelectedItem() == null) || (dongSpinner.getSelectedItem().equals(""))) {
            Toast.makeText(RealPriceInfo.this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
            resultText.setText("법정동을 선택하세요");
            return;
        }

        //법정동명
        String dongName = dongSpinner.getSelectedItem().toString();
        //시군구명
        String siguName = siguSpinner.getSelectedItem().toString();

        String apartTradeText = new String();
        String response = new String();
        String xml = new String();

        //아파트 매매 API //공공데이터표준포맷
        StringBuilder apartTradeAPIUrl = new StringBuilder();
        // Only one request is made, with numOfRows=1000; no further page is ever fetched.
        apartTradeAPIUrl.append("http://openapi.molit.go.kr:8081/OpenAPI_ToolInstallPackage/service/rest/RTMSOBJSvc/getRTMSDataSvcAptTrade?");

        try {
            // LAWD_CD takes the first five characters of the code that findDongCode returns for
            // the chosen dong and district.
            apartTradeAPIUrl.append("numOfRows=1000&LAWD_CD="
                    + regionHelper.findDongCode(dbHelper, dongName, siguName).substring(0, 5));
            //시군구코드
            apartTradeAPIUrl.append("&DEAL_YMD=" + dealMonth);
            //거래년월
            apartTradeAPIUrl.append("&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8"));
            //공공데이터 활용 신청을 받고 받은 공공데이터 활용신청 키
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this branch exists only to satisfy the checked
            // exception declared by encode.
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // 서비스키는 로그에 남기지 않는다.
        Log.e("apt_sale_call", apartTradeAPIUrl.substring(0, apartTradeAPIUrl.indexOf("&serviceKey=")));
        URL url;

        try {
            String encoding = "UTF-8";
            url = new URL(apartTradeAPIUrl.toString());
            // getInputStream connects and blocks until the response arrives; an HTTP error status
            // or a network failure surfaces as an IOException, which is caught below.
            InputStream is = url.openConnection().getInputStream();
            // InputStream 으로 부터 BufferedReader 객체를 생상합니다.

            // URL 에 접근하여 데이타를 읽는 부분
            InputStreamReader inputReader = new InputStreamReader(is, encoding);
            String line;

            // 라인별로 데이타를 읽어서 String 버퍼에 씁니다.

            try (BufferedReader bufreader = new BufferedReader(inputReader)) {
                // readLine strips each line terminator, so a newline is added back to keep the
                // text split into lines.
                while ((line = bufreader.readLine()) != null) {
                    response += line + "\n";
                }
            }

            // Encoding the text to UTF-8 bytes and decoding them again gives back the same text
            // for well-formed strings.
            xml = new String(response.getBytes(encoding), encoding);
            //결과값을 스트링으로 변환시킵니다.
        } catch (MalformedURLException e1) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            e1.printStackTrace();
            return;
        } catch (IOException e) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return;
        }

        // 한글 태그명을 영문 태그명으로 바꾼다.
        apartTradeText = xml.replaceAll("해제사유발생일>", "sub20>");
        apartTradeText = apartTradeText.replaceAll("해제여부>", "sub21>");
        apartTradeText = apartTradeText.replaceAll("거래금액>", "sub1>");
        apartTradeText = apartTradeText.replaceAll("년>", "sub2>");
        apartTradeText = apartTradeText.replaceAll("법정동>", "sub3>");
        apartTradeText = apartTradeText.replaceAll("아파트>", "sub4>");
        apartTradeText = apartTradeText.replaceAll("월>", "sub5>");
        // This rename runs after the 해제사유발생일 rename; that tag also ends in 일>, so running this one
        // first would consume the end of the longer tag.
        apartTradeText = apartTradeText.replaceAll("일>", "sub6>");
        apartTradeText = apartTradeText.replaceAll("전용면적>", "sub7>");
        apartTradeText = apartTradeText.replaceAll("지번>", "sub8>");
        apartTradeText = apartTradeText.replaceAll("층>", "sub9>");
        apartTradeText = apartTradeText.replaceAll("지역코드>", "sub10>");
        apartTradeText = apartTradeText.replaceAll("건축년도>", "sub11>");

        // The renamed text is parsed, and TextUtil.parseNodes returns the items nodes; the request
        // URL is passed to it as well.
        NodeList resultItems = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(),
                new InputSource(new StringReader(apartTradeText)), apartTradeAPIUrl.toString(), "items");
        ArrayList<DongRecord> dealList = new ArrayList<DongRecord>();

        // Each items node's children are item nodes, and each item's children are its fields;
        // fields are read by position, not by tag name, so any change in field order or any text
        // node between fields would shift every index below.
        for (int j = 0; j < resultItems.getLength(); j++) {
            Node itemsNode = resultItems.item(j);
            NodeList itemNodes = itemsNode.getChildNodes();

            for (int k = 0; k < itemNodes.getLength(); k++) {
                Node itemNode = itemNodes.item(k);
                NodeList dataNodes = itemNode.getChildNodes();

                // Position 3 is compared with the selected dong; contains allows a partial name
                // match, and a field with empty text matches every dong.
                Node dongNameNode = dataNodes.item(3);
                if ((dongNameNode != null) && (dongSpinner.getSelectedItem().toString().contains(dongNameNode.getTextContent()))) {
                    DongRecord record = new DongRecord();
                    // Positions read are 4 for the name, 10 for the floor, 7 for the area and 0
                    // for the price; a missing node leaves that record field unset.
                    Node nameNode = dataNodes.item(4);
                    if (nameNode != null) record.name = nameNode.getTextContent();
                    Node floorNode = dataNodes.item(10);
                    if (floorNode != null) record.floor = floorNode.getTextContent();
                    Node areaNode = dataNodes.item(7);
                    if (areaNode != null) record.area = areaNode.getTextContent();
                    Node priceNode = dataNodes.item(0);
                    if (priceNode != null) record.price = priceNode.getTextContent();
                    dealList.add(record);
                }
            }
        }

        // Old output is cleared only after the download and parse have succeeded, so a failed
        // fetch leaves the previous result on screen.
        resultText.setText("");

        // With no matching rows, a no-data message is printed and the source note is skipped.
        if (dealList.size() == 0) {
            resultText.append("\n\n데이타가 없습니다.\n\n");
            return;
        }

        // Rows are ordered by name with TradeComparator, so trades in the same building appear
        // next to each other.
        Collections.sort(dealList, new TradeComparator());

        for (DongRecord record : dealList) {
            // Each record gives a white line of name, a space, floor with 층, and area in
            // parentheses with ㎡, followed by a yellow price line indented ten spaces.
            appendLine("", TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.newBuilder("").append(record.name).toString(), " "), record.floor, "층"), "(").append(record.area)
                    .append(" ㎡)").toString());
            appendHighlightLine("          ", record.price + " 만원");
        }

        // The source note is printed once, after all rows.
        resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
    }

    /**
     * Same flow as loadAptSalePrices, but against the apartment rent endpoint; each record carries
     * a deposit and a monthly rent, printed as a deposit/rent pair.
     */
    public void loadAptRentPrices(String dealMonth) throws IOException, ParserConfigurationException, SAXException {
        Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
        Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);

        if (siguSpinner == null) return;
        if (siguSpinner.getSelectedItem() == null) return;
        if (siguSpinner.getSelectedItem().equals("")) return;

        if ((dongSpinner == null) || (dongSpinner.getSelectedItem() == null) || (dongSpinner.getSelectedItem().equals(""))) {
            Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
            resultText.setText("법정동을 선택하세요");
            return;
        }

        //법정동명
        String dongName = dongSpinner.getSelectedItem().toString();
        //시군구명
        String siguName = siguSpinner.getSelectedItem().toString();

        String apartRentText = new String();
        String response = new String();
        String xml = new String();

        //아파트전월세 API //공공데이터표준포맷
        StringBuilder apartRentAPIUrl = new StringBuilder();
        apartRentAPIUrl.append("http://openapi.molit.go.kr:8081/OpenAPI_ToolInstallPackage/service/rest/RTMSOBJSvc/getRTMSDataSvcAptRent?");

        try {
            // The district code is cut to five characters exactly as in the trade query, so both
            // queries cover the same district.
            apartRentAPIUrl.append("numOfRows=1000&LAWD_CD=" + regionHelper.findDongCode(dbHelper, dongName, siguName).substring(0, 5));
            //시군구코드
            apartRentAPIUrl.append("&DEAL_YMD=" + dealMonth);
            //거래년월
            apartRentAPIUrl.append("&serviceKey="
                    + URLEncoder.encode(
                    "YOUR_SERVICE_KEY", "UTF-8"));
            //공공데이터 활용 신청을 받고 받은 공공데이터 활용신청 키
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        URL url;

        //아파트전월세 API
        try {
            String encoding = "UTF-8";
            url = new URL(apartRentAPIUrl.toString());

            InputStream is = url.openConnection().getInputStream();
            // URL 에 접근하여 데이타를 읽는 부분
            InputStreamReader inputReader = new InputStreamReader(is, encoding);
            // InputStream 으로 부터 BufferedReader 객체를 생상합니다.
            String line;

            // 라인별로 데이타를 읽어서 String 버퍼에 씁니다.

            try (BufferedReader bufreader = new BufferedReader(inputReader)) {
                while ((line = bufreader.readLine()) != null) {
                    response += line + "\n";
                }
            }

            // The round trip through UTF-8 bytes leaves the text unchanged, as in the trade
            // loader.
            xml = new String(response.getBytes(encoding), encoding);
            //결과값을 스트링으로 변환시킵니다.
        } catch (MalformedURLException e1) {
            // A malformed URL only shows the toast here and does not print a trace.
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // 한글 태그명을 영문 태그명으로 바꾼다.
        apartRentText = xml.replaceAll("해제사유발생일>", "sub20>");
        apartRentText = apartRentText.replaceAll("해제여부>", "sub21>");
        apartRentText = apartRentText.replaceAll("년>", "sub1>");
        apartRentText = apartRentText.replaceAll("법정동>", "sub2>");
        apartRentText = apartRentText.replaceAll("보증금액>", "sub3>");
        apartRentText = apartRentText.replaceAll("아파트>", "sub4>");
        apartRentText = apartRentText.replaceAll("월>", "sub5>");
        // 월세금액> is renamed after 월>, which leaves it alone because the tag ends in 액>, not 월>.
        apartRentText = apartRentText.replaceAll("월세금액>", "sub6>");
        apartRentText = apartRentText.replaceAll("일>", "sub7>");
        apartRentText = apartRentText.replaceAll("전용면적>", "sub8>");
        apartRentText = apartRentText.replaceAll("지번>", "sub9>");
        apartRentText = apartRentText.replaceAll("층>", "sub10>");
        apartRentText = apartRentText.replaceAll("지역코드>", "sub11>");
        apartRentText = apartRentText.replaceAll("건축년도>", "sub12>");

        NodeList rentResultItems = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(),
                new InputSource(new StringReader(apartRentText)), apartRentAPIUrl.toString(), "items");
        ArrayList<RentRecord> rentList = new ArrayList<RentRecord>();

        for (int l = 0; l < rentResultItems.getLength(); l++) {
            Node rentItemsNode = rentResultItems.item(l);
            NodeList rentItemNodes = rentItemsNode.getChildNodes();

            for (int m = 0; m < rentItemNodes.getLength(); m++) {
                Node rentItemNode = rentItemNodes.item(m);
                NodeList rentDataNodes = rentItemNode.getChildNodes();

                // In rent items the dong is at position 2; name is at 4, floor at 11, area at 8,
                // deposit at 3 and monthly rent at 6.
                Node dongNameNode = rentDataNodes.item(2);
                if ((dongNameNode != null) && (dongSpinner.getSelectedItem().toString().contains(dongNameNode.getTextContent()))) {
                    RentRecord record = new RentRecord();
                    Node nameNode = rentDataNodes.item(4);
                    if (nameNode != null) record.name = nameNode.getTextContent();
                    Node floorNode = rentDataNodes.item(11);
                    if (floorNode != null) record.floor = floorNode.getTextContent();
                    Node areaNode = rentDataNodes.item(8);
                    if (areaNode != null) record.area = areaNode.getTextContent();
                    Node depositNode = rentDataNodes.item(3);
                    if (depositNode != null) record.deposit = depositNode.getTextContent();
                    Node monthlyRentNode = rentDataNodes.item(6);
                    if (monthlyRentNode != null) record.monthlyRent = monthlyRentNode.getTextContent();
                    rentList.add(record);
                }
            }
        }

        // Clearing happens only after a successful fetch and parse, as in the trade loader.
        resultText.setText("");

        if (rentList.size() == 0) {
            resultText.append("\n\n데이타가 없습니다.\n\n");
            return;
        }

        // RentComparator orders the rows by name with case-sensitive String comparison.
        Collections.sort(rentList, new RentComparator());

        for (RentRecord record : rentList) {
            appendLine("", TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.newBuilder("").append(record.name).toString(), " "), record.floor, "층"), "(").append(record.area)
                    .append(" ㎡)").toString());
            // The yellow line shows the deposit, a slash and then the monthly rent, followed by
            // 만원.
            appendHighlightLine("          ",
                    TextUtil.newBuilder(TextUtil.appendAll(new StringBuilder(), record.deposit, "/")).append(record.monthlyRent).append(" 만원").toString());
        }

        // The source note is printed only when at least one row was shown.
        resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
    }

    /**
     * Queries row-house trades; besides name, floor, area and price, each record carries build
     * year, land-right area and lot number, and all of them appear on the white line.
     */
    public void loadRowHouseSalePrices(String dealMonth) throws IOException, ParserConfigurationException, SAXException {
        Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
        Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);

        if (siguSpinner == null) return;
        if (siguSpinner.getSelectedItem() == null) return;
        if (siguSpinner.getSelectedItem().equals("")) return;

        if ((dongSpinner == null) || (dongSpinner.getSelectedItem() == null) || (dongSpinner.getSelectedItem().equals(""))) {
            Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
            resultText.setText("법정동을 선택하세요");
            return;
        }

        //법정동명
        String dongName = dongSpinner.getSelectedItem().toString();
        //시군구명
        String siguName = siguSpinner.getSelectedItem().toString();

        String rowHouseTradeText = new String();
        String response = new String();
        String xml = new String();

        //연립/다세대 매매 API //공공데이터표준포맷

        StringBuilder rowHouseAPIUrl = new StringBuilder();
        // This endpoint uses the same host and port as the apartment queries and differs only in
        // the service path.
        rowHouseAPIUrl.append("http://openapi.molit.go.kr:8081/OpenAPI_ToolInstallPackage/service/rest/RTMSOBJSvc/getRTMSDataSvcRHTrade?");

        try {
            // The district code is built the same way as in the apartment loaders.
            rowHouseAPIUrl.append("numOfRows=1000&LAWD_CD=" + regionHelper.findDongCode(dbHelper, dongName, siguName).substring(0, 5));
            //시군구코드
            rowHouseAPIUrl.append("&DEAL_YMD=" + dealMonth);
            //거래년월
            rowHouseAPIUrl.append("&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8"));
            //공공데이터 활용 신청을 받고 받은 공공데이터 활용신청 키
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        URL url;

        try {
            String encoding = "UTF-8";
            url = new URL(rowHouseAPIUrl.toString());

            InputStream is = url.openConnection().getInputStream();
            // URL 에 접근하여 데이타를 읽는 부분

            InputStreamReader inputReader = new InputStreamReader(is, encoding);
            // InputStream 으로 부터 BufferedReader 객체를 생상합니다.
            String line;

            // 라인별로 데이타를 읽어서 String 버퍼에 씁니다.

            try (BufferedReader bufreader = new BufferedReader(inputReader)) {
                while ((line = bufreader.readLine()) != null) {
                    response += line + "\n";
                }
            }

            // The decoded text becomes the input to the tag renames below.
            xml = new String(response.getBytes(encoding), encoding);
            //결과값을 스트링으로 변환시킵니다.
        } catch (MalformedURLException e1) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // 한글 태그명을 영문 태그명으로 바꾼다.
        rowHouseTradeText = xml.replaceAll("해제사유발생일>", "sub20>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("해제여부>", "sub21>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("거래금액>", "sub1>");
        // 건축년도> is renamed before the bare 년> so the shorter pattern cannot consume the end of the
        // longer tag name.
        rowHouseTradeText = rowHouseTradeText.replaceAll("건축년도>", "sub2>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("년>", "sub3>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("대지권면적>", "sub4>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("법정동>", "sub5>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("연립다세대>", "sub6>");
        // 월> runs after both 년> renames; no earlier tag in this list ends in 월>.
        rowHouseTradeText = rowHouseTradeText.replaceAll("월>", "sub7>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("일>", "sub8>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("전용면적>", "sub9>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("지번>", "sub10>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("층>", "sub11>");
        rowHouseTradeText = rowHouseTradeText.replaceAll("지역코드>", "sub12>");

        // Parsing uses a default DocumentBuilder from a new factory, like the apartment loaders.
        NodeList rowHouseTradeItems = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(),
                new InputSource(new StringReader(rowHouseTradeText)), rowHouseAPIUrl.toString(), "items");
        ArrayList<RowHouseTradeRecord> rowHouseTradeList = new ArrayList<RowHouseTradeRecord>();

        for (int t = 0; t < rowHouseTradeItems.getLength(); t++) {
            Node rowHouseTradeItemsNode = rowHouseTradeItems.item(t);
            NodeList rowHouseTradeItemNodes = rowHouseTradeItemsNode.getChildNodes();

            for (int k = 0; k < rowHouseTradeItemNodes.getLength(); k++) {
                Node rowHouseTradeItemNode = rowHouseTradeItemNodes.item(k);
                NodeList rowHouseTradeDataNodes = rowHouseTradeItemNode.getChildNodes();

                // Positions here are 4 for the dong, 5 for the name, 11 for the floor, 1 for the
                // build year, 3 for the land-right area, 8 for the area, 9 for the lot number and
                // 0 for the price.
                Node dongNameNode = rowHouseTradeDataNodes.item(4);
                if ((dongNameNode != null) && (dongSpinner.getSelectedItem().toString().contains(dongNameNode.getTextContent()))) {
                    RowHouseTradeRecord record = new RowHouseTradeRecord();

                    Node nameNode = rowHouseTradeDataNodes.item(5);
                    if (nameNode != null)
                        record.name = nameNode.getTextContent();
                    Node floorNode = rowHouseTradeDataNodes.item(11);
                    if (floorNode != null)
                        record.floor = floorNode.getTextContent();
                    Node buildYearNode = rowHouseTradeDataNodes.item(1);
                    if (buildYearNode != null)
                        record.buildYear = buildYearNode.getTextContent();
                    Node landRightAreaNode = rowHouseTradeDataNodes.item(3);
                    if (landRightAreaNode != null)
                        record.landRightArea = landRightAreaNode.getTextContent();
                    Node areaNode = rowHouseTradeDataNodes.item(8);
                    if (areaNode != null)
                        record.area = areaNode.getTextContent();
                    Node jibunNode = rowHouseTradeDataNodes.item(9);
                    if (jibunNode != null)
                        record.lotNumber = jibunNode.getTextContent();
                    Node priceNode = rowHouseTradeDataNodes.item(0);
                    if (priceNode != null)
                        record.price = priceNode.getTextContent();
                    rowHouseTradeList.add(record);
                }
            }
        }

        // Clearing waits until the rows are parsed, so a failed fetch leaves the earlier text in
        // place.
        resultText.setText("");

        if (rowHouseTradeList.size() == 0) {
            resultText.append("\n\n데이타가 없습니다.\n\n");
            return;
        }

        // Rows are ordered by name with String.compareTo.
        Collections.sort(rowHouseTradeList, new RowHouseTradeComparator());

        for (RowHouseTradeRecord rowHouseTradeRecord : rowHouseTradeList) {
            // The white line reads name, floor 층, build year 년식, 대지 with land-right area ㎡, 전용
            // with area ㎡, and 지번 with the lot number.
            appendLine("", TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.newBuilder("").append(rowHouseTradeRecord.name).toString(), " "),
                    rowHouseTradeRecord.floor, "층"), " "), rowHouseTradeRecord.buildYear, "년식 "), " 대지 "), rowHouseTradeRecord.landRightArea, "㎡ "),
                    " 전용 "), rowHouseTradeRecord.area, "㎡ "), " 지번 : ").append(rowHouseTradeRecord.lotNumber).toString());
            // The yellow line shows only the trade price in 만원.
            appendHighlightLine("          ", rowHouseTradeRecord.price + " 만원");
        }

        resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
    }

    /**
     * Queries row-house rents; records hold name, floor, build year, area, lot number, deposit and
     * monthly rent, sorted by name and printed as two lines each.
     */
    public void loadRowHouseRentPrices(String dealMonth) throws IOException, ParserConfigurationException, SAXException {
        Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
        Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);

        if (siguSpinner == null) return;
        if (siguSpinner.getSelectedItem() == null) return;
        if (siguSpinner.getSelectedItem().equals("")) return;

        if ((dongSpinner == null) || (dongSpinner.getSelectedItem() == null) || (dongSpinner.getSelectedItem().equals(""))) {
            Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
            resultText.setText("법정동을 선택하세요");
            return;
        }

        //법정동명
        String dongName = dongSpinner.getSelectedItem().toString();
        //시군구명
        String siguName = siguSpinner.getSelectedItem().toString();

        String rowHouseRentText = new String();
        String response = new String();
        String xml = new String();

        //연립/다세대 전월세 API //공공데이터표준포맷
        StringBuilder rowHouseRentAPIUrl = new StringBuilder();
        rowHouseRentAPIUrl.append("http://openapi.molit.go.kr:8081/OpenAPI_ToolInstallPackage/service/rest/RTMSOBJSvc/getRTMSDataSvcRHRent?");

        try {
            // The same five-character district code is sent as in the other loaders.
            rowHouseRentAPIUrl.append("numOfRows=1000&LAWD_CD=" + regionHelper.findDongCode(dbHelper, dongName, siguName).substring(0, 5));
            //시군구코드
            rowHouseRentAPIUrl.append("&DEAL_YMD=" + dealMonth);
            //거래년월
            rowHouseRentAPIUrl.append("&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8"));
            //공공데이터 활용 신청을 받고 받은 공공데이터 활용신청 키
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        URL url;

        try {
            String encoding = "UTF-8";
            url = new URL(rowHouseRentAPIUrl.toString());

            InputStream is = url.openConnection().getInputStream();
            // URL 에 접근하여 데이타를 읽는 부분

            InputStreamReader inputReader = new InputStreamReader(is, encoding);
            // InputStream 으로 부터 BufferedReader 객체를 생상합니다.
            String line;

            // 라인별로 데이타를 읽어서 String 버퍼에 씁니다.

            try (BufferedReader bufreader = new BufferedReader(inputReader)) {
                while ((line = bufreader.readLine()) != null) {
                    response += line + "\n";
                }
            }

            // Decoding mirrors the other loaders so the renames see the same text.
            xml = new String(response.getBytes(encoding), encoding);
            //결과값을 스트링으로 변환시킵니다.
        } catch (MalformedURLException e1) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // 한글 태그명을 영문 태그명으로 바꾼다.
        rowHouseRentText = xml.replaceAll("해제사유발생일>", "sub20>");
        rowHouseRentText = rowHouseRentText.replaceAll("해제여부>", "sub21>");
        // 건축년도> goes first here as well, ahead of 년>, so the shorter pattern cannot consume the
        // end of the longer tag.
        rowHouseRentText = rowHouseRentText.replaceAll("건축년도>", "sub1>");
        rowHouseRentText = rowHouseRentText.replaceAll("년>", "sub2>");
        rowHouseRentText = rowHouseRentText.replaceAll("법정동>", "sub3>");
        rowHouseRentText = rowHouseRentText.replaceAll("보증금액>", "sub4>");
        rowHouseRentText = rowHouseRentText.replaceAll("연립다세대>", "sub5>");
        rowHouseRentText = rowHouseRentText.replaceAll("월>", "sub6>");
        // 월세금액> survives the earlier 월> rename because its name ends in 액>.
        rowHouseRentText = rowHouseRentText.replaceAll("월세금액>", "sub7>");
        rowHouseRentText = rowHouseRentText.replaceAll("일>", "sub8>");
        rowHouseRentText = rowHouseRentText.replaceAll("전용면적>", "sub9>");
        rowHouseRentText = rowHouseRentText.replaceAll("지번>", "sub10>");
        rowHouseRentText = rowHouseRentText.replaceAll("층>", "sub11>");
        rowHouseRentText = rowHouseRentText.replaceAll("지역코드>", "sub12>");

        NodeList rowHouseRentItems = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(),
                new InputSource(new StringReader(rowHouseRentText)), rowHouseRentAPIUrl.toString(), "items");
        ArrayList<RowHouseRentRecord> rowHouseRentList = new ArrayList<RowHouseRentRecord>();
        for (int t = 0; t < rowHouseRentItems.getLength(); t++) {
            Node rowHouseRentItemsNode = rowHouseRentItems.item(t);
            NodeList rowHouseRentItemNodes = rowHouseRentItemsNode.getChildNodes();
            for (int k = 0; k < rowHouseRentItemNodes.getLength(); k++) {
                Node rowHouseRentItemNode = rowHouseRentItemNodes.item(k);
                NodeList rowHouseRentDataNodes = rowHouseRentItemNode.getChildNodes();
                // Positions are 2 for the dong, 4 for the name, 11 for the floor, 0 for the build
                // year, 8 for the area, 9 for the lot number, 3 for the deposit and 6 for the
                // monthly rent.
                Node dongNameNode = rowHouseRentDataNodes.item(2);
                if ((dongNameNode != null) && (dongSpinner.getSelectedItem().toString().contains(dongNameNode.getTextContent()))) {
                    RowHouseRentRecord record = new RowHouseRentRecord();
                    Node nameNode = rowHouseRentDataNodes.item(4);
                    if (nameNode != null)
                        record.name = nameNode.getTextContent();
                    Node floorNode = rowHouseRentDataNodes.item(11);
                    if (floorNode != null)
                        record.floor = floorNode.getTextContent();
                    Node buildYearNode = rowHouseRentDataNodes.item(0);
                    if (buildYearNode != null)
                        record.buildYear = buildYearNode.getTextContent();
                    Node areaNode = rowHouseRentDataNodes.item(8);
                    if (areaNode != null)
                        record.area = areaNode.getTextContent();
                    Node jibunNode = rowHouseRentDataNodes.item(9);
                    if (jibunNode != null)
                        record.lotNumber = jibunNode.getTextContent();
                    Node depositNode = rowHouseRentDataNodes.item(3);
                    if (depositNode != null)
                        record.deposit = depositNode.getTextContent();
                    Node monthlyRentNode = rowHouseRentDataNodes.item(6);
                    if (monthlyRentNode != null)
                        record.monthlyRent = monthlyRentNode.getTextContent();
                    rowHouseRentList.add(record);
                }
            }
        }

        // Text from an earlier search is cleared only at this point, after parsing.
        resultText.setText("");
        if (rowHouseRentList.size() == 0) {
            resultText.append("\n\n데이타가 없습니다.\n\n");
            return;
        }

        // RowHouseRentComparator sorts by name.
        Collections.sort(rowHouseRentList, new RowHouseRentComparator());

        for (RowHouseRentRecord record : rowHouseRentList) {
            // The white line reads name, floor 층, build year 년식, 전용 with area ㎡, and 지번 with the
            // lot number.
            appendLine("", TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.newBuilder("").append(record.name).toString(), " "), record.floor, "층"),
                    " "), record.buildYear, "년식 "), " 전용 "), record.area, "㎡ "), " 지번 : ")
                    .append(record.lotNumber).toString());
            // The yellow line shows the deposit, a slash and the monthly rent in 만원.
            appendHighlightLine("          ",
                    TextUtil.newBuilder(TextUtil.appendAll(new StringBuilder(), record.deposit, "/")).append(record.monthlyRent).append(" 만원").toString());
        }
        resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
    }

    /**
     * Detached-house trades are printed as each item is read: there is no record list, no sort and
     * no no-data message, and resultText is not cleared before the rows are appended.
     */
    public void loadSingleHouseSalePrices(String dealMonth) throws IOException, ParserConfigurationException, SAXException {
        Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
        Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);

        if (siguSpinner == null) return;
        if (siguSpinner.getSelectedItem() == null) return;
        if (siguSpinner.getSelectedItem().equals("")) return;

        if ((dongSpinner == null) || (dongSpinner.getSelectedItem() == null) || (dongSpinner.getSelectedItem().equals(""))) {
            Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
            resultText.setText("법정동을 선택하세요");
            return;
        }

        //법정동명
        String dongName = dongSpinner.getSelectedItem().toString();
        //시군구명
        String siguName = siguSpinner.getSelectedItem().toString();

        String singleHouseAptTradeText = new String();
        String response = new String();
        String xml = new String();

        //단독/다가구 매매 API
        StringBuilder singleHouseAptTradeAPIUrl = new StringBuilder();

        // Same host and port as the apartment and row-house queries, with the single-house trade
        // path.
        singleHouseAptTradeAPIUrl.append("http://openapi.molit.go.kr:8081/OpenAPI_ToolInstallPackage/service/rest/RTMSOBJSvc/getRTMSDataSvcSHTrade?");

        try {
            // The district code is cut to five characters as in the other loaders.
            singleHouseAptTradeAPIUrl.append("numOfRows=1000&LAWD_CD=" + regionHelper.findDongCode(dbHelper, dongName, siguName).substring(0, 5));
            //시군구코드
            singleHouseAptTradeAPIUrl.append("&DEAL_YMD=" + dealMonth);
            //거래년월
            singleHouseAptTradeAPIUrl.append("&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8"));
            //공공데이터 활용 신청을 받고 받은 공공데이터 활용신청 키
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        URL url;

        try {
            String encoding = "UTF-8";
            url = new URL(singleHouseAptTradeAPIUrl.toString());
            InputStream is = url.openConnection().getInputStream();
            // URL 에 접근하여 데이타를 읽는 부분

            InputStreamReader inputReader = new InputStreamReader(is, encoding);
            // InputStream 으로 부터 BufferedReader 객체를 생상합니다.
            String line;

            // 라인별로 데이타를 읽어서 String 버퍼에 씁니다.

            try (BufferedReader bufreader = new BufferedReader(inputReader)) {
                while ((line = bufreader.readLine()) != null) {
                    response += line + "\n";
                }
            }

            // The decoded text goes straight into the renames below.
            xml = new String(response.getBytes(encoding), encoding);
            //결과값을 스트링으로 변환시킵니다.
        } catch (MalformedURLException e1) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // 한글 태그명을 영문 태그명으로 바꾼다.
        singleHouseAptTradeText = xml.replaceAll("해제사유발생일>", "sub20>");
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("해제여부>", "sub21>");
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("거래금액>", "sub1>");
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("년>", "sub2>");
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("대지면적>", "sub3>");
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("법정동>", "sub4>");
        // 연면적> and 대지면적> end differently, so neither rename touches the other tag.
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("연면적>", "sub5>");
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("월>", "sub6>");
        // 일> is renamed after 해제사유발생일>, which protects the longer tag.
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("일>", "sub7>");
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("주택유형>", "sub8>");
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("지역코드>", "sub9>");
        singleHouseAptTradeText = singleHouseAptTradeText.replaceAll("건축년도>", "sub10>");

        // This parse builds its DocumentBuilder through TextUtil.newDocumentBuilder, passing
        // resultText, instead of using a default factory.
        NodeList singleHouseTradeItems = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),
                new InputSource(new StringReader(singleHouseAptTradeText)), singleHouseAptTradeAPIUrl.toString(), "items");

        for (int t = 0; t < singleHouseTradeItems.getLength(); t++) {
            Node singleHouseTradeItemsNode = singleHouseTradeItems.item(t);
            NodeList singleHouseTradeItemNodes = singleHouseTradeItemsNode.getChildNodes();

            for (int k = 0; k < singleHouseTradeItemNodes.getLength(); k++) {
                Node singleHouseTradeItemNode = singleHouseTradeItemNodes.item(k);
                NodeList singleHouseTradeDataNodes = singleHouseTradeItemNode.getChildNodes();

                // The dong is at position 4 in these items.
                Node dongNameNode = singleHouseTradeDataNodes.item(4);
                if ((dongNameNode != null) && (dongSpinner.getSelectedItem().toString().contains(dongNameNode.getTextContent()))) {
                    String label;
                    // The white label starts with the house type at position 8, then adds 대지면적
                    // from position 3 and 연면적 from position 5 when each is present.
                    Node houseTypeNode = singleHouseTradeDataNodes.item(8);
                    if (houseTypeNode != null) {
                        label = TextUtil.newBuilder("").append(houseTypeNode.getTextContent()).toString();
                    } else {
                        label = "";
                    }
                    Node landAreaNode = singleHouseTradeDataNodes.item(3);
                    if (landAreaNode != null) {
                        label = TextUtil.newBuilder(label, " 대지면적 ").append(landAreaNode.getTextContent())
                                .append("㎡ ").toString();
                    }
                    Node totalAreaNode = singleHouseTradeDataNodes.item(5);
                    if (totalAreaNode != null) {
                        label = TextUtil.newBuilder(label, " 연면적 ").append(totalAreaNode.getTextContent()).append("㎡ ")
                                .toString();
                    }
                    appendLine("", label);
                    // The price line from position 0 is printed only when present, so a row can
                    // show a label with no price under it.
                    Node priceNode = singleHouseTradeDataNodes.item(0);
                    if (priceNode != null) {
                        appendHighlightLine("          ", priceNode.getTextContent() + " 만원");
                    }
                }
            }
        }

        // With no matching rows, only this source note is appended.
        resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
    }

    /**
     * Detached-house rents are printed item by item in response order, with no list, sort,
     * clearing or no-data message, like the single-house trade loader.
     */
    public void loadSingleHouseRentPrices(String dealMonth) throws IOException, ParserConfigurationException, SAXException {
        Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
        Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);

        if (siguSpinner == null) return;
        if (siguSpinner.getSelectedItem() == null) return;
        if (siguSpinner.getSelectedItem().equals("")) return;

        if ((dongSpinner == null) || (dongSpinner.getSelectedItem() == null) || (dongSpinner.getSelectedItem().equals(""))) {
            Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
            resultText.setText("법정동을 선택하세요");
            return;
        }

        //법정동명
        String dongName = dongSpinner.getSelectedItem().toString();
        //시군구명
        String siguName = siguSpinner.getSelectedItem().toString();

        String singleHouseRentText = new String();
        String response = new String();
        String xml = new String();

        //단독/다가구 전월세 API

        StringBuilder singleHouseRentAPIUrl = new StringBuilder();
        // Single-house rent path on the same host and port as the trade query.
        singleHouseRentAPIUrl.append("http://openapi.molit.go.kr:8081/OpenAPI_ToolInstallPackage/service/rest/RTMSOBJSvc/getRTMSDataSvcSHRent?");

        try {
            // The district code is built from the chosen dong and district as elsewhere.
            singleHouseRentAPIUrl.append("numOfRows=1000&LAWD_CD=" + regionHelper.findDongCode(dbHelper, dongName, siguName).substring(0, 5));
            //시군구코드
            singleHouseRentAPIUrl.append("&DEAL_YMD=" + dealMonth);
            //거래년월
            singleHouseRentAPIUrl.append("&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8"));
            //공공데이터 활용 신청을 받고 받은 공공데이터 활용신청 키
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        URL url;

        try {
            String encoding = "UTF-8";
            url = new URL(singleHouseRentAPIUrl.toString());

            InputStream is = url.openConnection().getInputStream();
            // URL 에 접근하여 데이타를 읽는 부분
            InputStreamReader inputReader = new InputStreamReader(is, encoding);
            // InputStream 으로 부터 BufferedReader 객체를 생상합니다.
            String line;

            // 라인별로 데이타를 읽어서 String 버퍼에 씁니다.

            try (BufferedReader bufreader = new BufferedReader(inputReader)) {
                while ((line = bufreader.readLine()) != null) {
                    response += line + "\n";
                }
            }

            // The decoded response feeds the renames below.
            xml = new String(response.getBytes(encoding), encoding);
            //결과값을 스트링으로 변환시킵니다.
        } catch (MalformedURLException e1) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // 한글 태그명을 영문 태그명으로 바꾼다.
        singleHouseRentText = xml.replaceAll("해제사유발생일>", "sub20>");
        singleHouseRentText = singleHouseRentText.replaceAll("해제여부>", "sub21>");
        // 계약면적> is renamed first; no later pattern in this list matches its tail.
        singleHouseRentText = singleHouseRentText.replaceAll("계약면적>", "sub1>");
        singleHouseRentText = singleHouseRentText.replaceAll("년>", "sub2>");
        singleHouseRentText = singleHouseRentText.replaceAll("법정동>", "sub3>");
        singleHouseRentText = singleHouseRentText.replaceAll("보증금액>", "sub4>");
        singleHouseRentText = singleHouseRentText.replaceAll("월>", "sub5>");
        // 월세금액> ends in 액>, so the 월> rename above leaves it intact.
        singleHouseRentText = singleHouseRentText.replaceAll("월세금액>", "sub6>");
        singleHouseRentText = singleHouseRentText.replaceAll("일>", "sub7>");
        singleHouseRentText = singleHouseRentText.replaceAll("지역코드>", "sub8>");
        singleHouseRentText = singleHouseRentText.replaceAll("건축년도>", "sub9>");

        // Parsing uses TextUtil.newDocumentBuilder, as in the single-house trade loader.
        NodeList singleHouseRentItems = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""),
                new InputSource(new StringReader(singleHouseRentText)), singleHouseRentAPIUrl.toString(), "items");

        for (int t = 0; t < singleHouseRentItems.getLength(); t++) {
            Node singleHouseRentItemsNode = singleHouseRentItems.item(t);
            NodeList singleHouseRentItemNodes = singleHouseRentItemsNode.getChildNodes();

            for (int k = 0; k < singleHouseRentItemNodes.getLength(); k++) {
                Node singleHouseRentItemNode = singleHouseRentItemNodes.item(k);
                NodeList singleHouseRentDataNodes = singleHouseRentItemNode.getChildNodes();

                // The dong is at position 2 here.
                Node dongNameNode = singleHouseRentDataNodes.item(2);
                if ((dongNameNode != null) && (dongSpinner.getSelectedItem().toString().contains(dongNameNode.getTextContent()))) {
                    String label;
                    // Position 0 gives the 계약면적 line; without it an empty white line is printed.
                    Node contractAreaNode = singleHouseRentDataNodes.item(0);
                    if (contractAreaNode != null) {
                        label = TextUtil.newBuilder("", "계약면적 : ").append(contractAreaNode.getTextContent())
                                .append("㎡").toString();
                    } else {
                        label = "";
                    }
                    appendLine("", label);

                    // Position 3 supplies the deposit, which is placed in front of a slash.
                    Node depositNode = singleHouseRentDataNodes.item(3);
                    if (depositNode != null) {
                        label = depositNode.getTextContent() + "/";
                    }
                    Node monthlyRentNode = singleHouseRentDataNodes.item(5);
                    // The yellow deposit/rent line appears only when the monthly rent at position
                    // 5 exists.
                    if (monthlyRentNode != null) {
                        appendHighlightLine("          ", TextUtil.newBuilder(label).append(monthlyRentNode.getTextContent()).append(" 만원").toString());
                    }
                }
            }
        }

        // The source note ends the output whether or not any row matched.
        resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
    }

    /**
     * Queries land trades; records hold land category, zoning, division, area and price, and are
     * sorted by land category before printing.
     */
    public void loadLandTradePrices(String dealMonth) throws IOException, ParserConfigurationException, SAXException {
        Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
        Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);

        if (siguSpinner == null) return;
        if (siguSpinner.getSelectedItem() == null) return;
        if (siguSpinner.getSelectedItem().equals("")) return;

        if ((dongSpinner == null) || (dongSpinner.getSelectedItem() == null) || (dongSpinner.getSelectedItem().equals(""))) {
            Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
            resultText.setText("법정동을 선택하세요");
            return;
        }

        //법정동명
        String dongName = dongSpinner.getSelectedItem().toString();
        //시군구명
        String siguName = siguSpinner.getSelectedItem().toString();

        String landTradeText = new String();
        String response = new String();
        String xml = new String();

        //토지 매매 API //공공데이터표준포맷
        StringBuilder landTradeAPIUrl = new StringBuilder();
        // This endpoint URL has no explicit port, unlike the apartment and house endpoints.
        landTradeAPIUrl.append("http://openapi.molit.go.kr/OpenAPI_ToolInstallPackage/service/rest/RTMSOBJSvc/getRTMSDataSvcLandTrade?");

        try {
            // LAWD_CD is cut to five characters as in the other loaders.
            landTradeAPIUrl.append("numOfRows=1000&LAWD_CD=" + regionHelper.findDongCode(dbHelper, dongName, siguName).substring(0, 5));
            //시군구코드
            landTradeAPIUrl.append("&DEAL_YMD=" + dealMonth);
            //거래년월
            landTradeAPIUrl.append("&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8"));
            //공공데이터 활용 신청을 받고 받은 공공데이터 활용신청 키
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        URL url;

        try {
            String encoding = "UTF-8";
            url = new URL(landTradeAPIUrl.toString());
            InputStream is = url.openConnection().getInputStream();
            // URL 에 접근하여 데이타를 읽는 부분

            InputStreamReader inputReader = new InputStreamReader(is, encoding);
            // InputStream 으로 부터 BufferedReader 객체를 생상합니다.
            String line;

            // 라인별로 데이타를 읽어서 String 버퍼에 씁니다.

            try (BufferedReader bufreader = new BufferedReader(inputReader)) {
                while ((line = bufreader.readLine()) != null) {
                    response += line + "\n";
                }
            }

            // The decoded text is the input for the renames.
            xml = new String(response.getBytes(encoding), encoding);
            //결과값을 스트링으로 변환시킵니다.
        } catch (MalformedURLException e1) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            e1.printStackTrace();
            return;
        } catch (IOException e) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return;
        }

        // 한글 태그명을 영문 태그명으로 바꾼다.
        landTradeText = xml.replaceAll("해제사유발생일>", "sub20>");
        landTradeText = landTradeText.replaceAll("해제여부>", "sub21>");
        landTradeText = landTradeText.replaceAll("거래금액>", "sub1>");
        landTradeText = landTradeText.replaceAll("거래면적>", "sub2>");
        // 구분> does not match the end of 시군구>, so the district tag survives this rename and is
        // handled two lines below.
        landTradeText = landTradeText.replaceAll("구분>", "sub3>");
        landTradeText = landTradeText.replaceAll("년>", "sub4>");
        landTradeText = landTradeText.replaceAll("법정동>", "sub5>");
        landTradeText = landTradeText.replaceAll("시군구>", "sub6>");
        landTradeText = landTradeText.replaceAll("용도지역>", "sub7>");
        landTradeText = landTradeText.replaceAll("월>", "sub8>");
        // 일> runs after the release-date rename, as in the other loaders.
        landTradeText = landTradeText.replaceAll("일>", "sub9>");
        landTradeText = landTradeText.replaceAll("지목>", "sub10>");
        landTradeText = landTradeText.replaceAll("지역코드>", "sub11>");

        NodeList landTradeItems = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(),
                new InputSource(new StringReader(landTradeText)), landTradeAPIUrl.toString(), "items");
        ArrayList<LandRecord> landTradeList = new ArrayList<LandRecord>();

        for (int t = 0; t < landTradeItems.getLength(); t++) {
            Node landTradeItemsNode = landTradeItems.item(t);
            NodeList landTradeItemNodes = landTradeItemsNode.getChildNodes();
            for (int k = 0; k < landTradeItemNodes.getLength(); k++) {
                Node landTradeItemNode = landTradeItemNodes.item(k);
                NodeList landTradeDataNodes = landTradeItemNode.getChildNodes();
                // Positions are 4 for the dong, 0 for the price, 1 for the area, 2 for the
                // division, 6 for the zoning and 9 for the land category.
                Node dongNameNode = landTradeDataNodes.item(4);
                if ((dongNameNode != null) && (dongSpinner.getSelectedItem().toString().contains(dongNameNode.getTextContent()))) {
                    LandRecord record = new LandRecord();
                    Node priceNode = landTradeDataNodes.item(0);
                    if (priceNode != null) record.price = priceNode.getTextContent();
                    Node areaNode = landTradeDataNodes.item(1);
                    if (areaNode != null) record.area = areaNode.getTextContent();
                    Node divisionNode = landTradeDataNodes.item(2);
                    if (divisionNode != null) record.division = divisionNode.getTextContent();
                    Node zoningNode = landTradeDataNodes.item(6);
                    if (zoningNode != null) record.zoning = zoningNode.getTextContent();
                    Node landCategoryNode = landTradeDataNodes.item(9);
                    if (landCategoryNode != null) record.landCategory = landCategoryNode.getTextContent();
                    landTradeList.add(record);
                }
            }
        }

        // Output is cleared only after parsing succeeds.
        resultText.setText("");

        if (landTradeList.size() == 0) {
            resultText.append("\n\n데이타가 없습니다.\n\n");
            return;
        }

        // LandComparator orders rows by land category.
        Collections.sort(landTradeList, new LandComparator());

        for (LandRecord record : landTradeList) {
            // The white line reads land category, zoning and division separated by spaces, then
            // the area in parentheses with ㎡.
            appendLine("", TextUtil.newBuilder(TextUtil.newBuilder(TextUtil.newBuilder(TextUtil.newBuilder("").append(record.landCategory).toString(), " ").append(record.zoning).toString(), " ")
                    .append(record.division).toString(), "(").append(record.area).append(" ㎡)").toString());
            // The yellow line shows the trade price in 만원.
            appendHighlightLine("          ", record.price + " 만원");
        }

        resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
    }

    /**
     * Queries officetel trades; the displayed name combines the complex name with its lot number,
     * and rows are stored as DongRecord so they share TradeComparator and the apartment line
     * format.
     */
    public void loadOfficeSalePrices(String dealMonth) throws IOException, ParserConfigurationException, SAXException {
        Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
        Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);

        if (siguSpinner == null) return;
        if (siguSpinner.getSelectedItem() == null) return;
        if (siguSpinner.getSelectedItem().equals("")) return;

        if ((dongSpinner == null) || (dongSpinner.getSelectedItem() == null) || (dongSpinner.getSelectedItem().equals(""))) {
            Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
            resultText.setText("법정동을 선택하세요");
            return;
        }

        //법정동명
        String dongName = dongSpinner.getSelectedItem().toString();
        //시군구명
        String siguName = siguSpinner.getSelectedItem().toString();

        String officeTradeText = new String();
        String response = new String();
        String xml = new String();

        //오피스텔 매매 API //공공데이터표준포맷

        StringBuilder officeTradeAPIUrl = new StringBuilder();
        // Like the land endpoint, this URL has no explicit port.
        officeTradeAPIUrl.append("http://openapi.molit.go.kr/OpenAPI_ToolInstallPackage/service/rest/RTMSOBJSvc/getRTMSDataSvcOffiTrade?");

        try {
            // The district code comes from findDongCode, cut to five characters.
            officeTradeAPIUrl.append("numOfRows=1000&LAWD_CD=" + regionHelper.findDongCode(dbHelper, dongName, siguName).substring(0, 5));
            //시군구코드
            officeTradeAPIUrl.append("&DEAL_YMD=" + dealMonth);
            //거래년월
            officeTradeAPIUrl.append("&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8"));
            //공공데이터 활용 신청을 받고 받은 공공데이터 활용신청 키
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }
        URL url;

        try {
            String encoding = "UTF-8";
            url = new URL(officeTradeAPIUrl.toString());
            InputStream is = url.openConnection().getInputStream();
            // URL 에 접근하여 데이타를 읽는 부분

            InputStreamReader inputReader = new InputStreamReader(is, encoding);
            // InputStream 으로 부터 BufferedReader 객체를 생상합니다.
            String line;

            // 라인별로 데이타를 읽어서 String 버퍼에 씁니다.

            try (BufferedReader bufreader = new BufferedReader(inputReader)) {
                while ((line = bufreader.readLine()) != null) {
                    response += line + "\n";
                }
            }

            // The decoded text feeds the renames.
            xml = new String(response.getBytes(encoding), encoding);
            //결과값을 스트링으로 변환시킵니다.
        } catch (MalformedURLException e1) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            e1.printStackTrace();
            return;
        } catch (IOException e) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return;
        }

        // 한글 태그명을 영문 태그명으로 바꾼다.
        officeTradeText = xml.replaceAll("해제사유발생일>", "sub20>");
        officeTradeText = officeTradeText.replaceAll("해제여부>", "sub21>");
        officeTradeText = officeTradeText.replaceAll("거래금액>", "sub1>");
        officeTradeText = officeTradeText.replaceAll("년>", "sub2>");
        officeTradeText = officeTradeText.replaceAll("단지>", "sub3>");
        officeTradeText = officeTradeText.replaceAll("법정동>", "sub4>");
        officeTradeText = officeTradeText.replaceAll("시군구>", "sub5>");
        officeTradeText = officeTradeText.replaceAll("월>", "sub6>");
        officeTradeText = officeTradeText.replaceAll("일>", "sub7>");
        officeTradeText = officeTradeText.replaceAll("전용면적>", "sub8>");
        officeTradeText = officeTradeText.replaceAll("지번>", "sub9>");
        officeTradeText = officeTradeText.replaceAll("지역코드>", "sub10>");
        // 층> is renamed after 지역코드>; the two tags end differently, so the order between them has
        // no effect.
        officeTradeText = officeTradeText.replaceAll("층>", "sub11>");
        officeTradeText = officeTradeText.replaceAll("건축년도>", "sub12>");

        NodeList officeTradeItems = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(),
                new InputSource(new StringReader(officeTradeText)), officeTradeAPIUrl.toString(), "items");
        ArrayList<DongRecord> officeTradeList = new ArrayList<DongRecord>();
        for (int t = 0; t < officeTradeItems.getLength(); t++) {
            Node officeTradeItemsNode = officeTradeItems.item(t);
            NodeList officeTradeItemNodes = officeTradeItemsNode.getChildNodes();
            for (int k = 0; k < officeTradeItemNodes.getLength(); k++) {
                Node officeTradeItemNode = officeTradeItemNodes.item(k);
                NodeList officeTradeDataNodes = officeTradeItemNode.getChildNodes();
                // Positions are 4 for the dong, 3 for the complex name, 9 for the lot number, 11
                // for the floor, 8 for the area and 0 for the price.
                Node dongNameNode = officeTradeDataNodes.item(4);
                if ((dongNameNode != null) && (dongSpinner.getSelectedItem().toString().contains(dongNameNode.getTextContent()))) {
                    DongRecord record = new DongRecord();
                    Node officeNameNode = officeTradeDataNodes.item(3);
                    String officeName;
                    if (officeNameNode != null) {
                        officeName = TextUtil.newBuilder("").append(officeNameNode.getTextContent()).toString();
                    } else {
                        officeName = "";
                    }
                    Node jibunNode = officeTradeDataNodes.item(9);
                    if (jibunNode != null) {
                        // The lot number is added in parentheses with 번지, so the name becomes, for
                        // example, the complex name followed by (123번지).
                        officeName = TextUtil.newBuilder(officeName, "(").append(jibunNode.getTextContent()).append("번지)").toString();
                    }
                    record.name = officeName;
                    Node floorNode = officeTradeDataNodes.item(11);
                    if (floorNode != null) record.floor = floorNode.getTextContent();
                    Node areaNode = officeTradeDataNodes.item(8);
                    if (areaNode != null) record.area = areaNode.getTextContent();
                    Node priceNode = officeTradeDataNodes.item(0);
                    if (priceNode != null) record.price = priceNode.getTextContent();
                    officeTradeList.add(record);
                }
            }
        }

        // Output is cleared only after a successful fetch and parse.
        resultText.setText("");

        if (officeTradeList.size() == 0) {
            resultText.append("\n\n데이타가 없습니다.\n\n");
            return;
        }

        // Sorting uses the combined name, so rows in the same complex are grouped and then ordered
        // by lot text.
        Collections.sort(officeTradeList, new TradeComparator());

        for (DongRecord record : officeTradeList) {
            appendLine("", TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.newBuilder("").append(record.name).toString(), " "), record.floor, "층"), "(").append(record.area)
                    .append(" ㎡)").toString());
            appendHighlightLine("          ", record.price + " 만원");
        }
        resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
    }

    /**
     * Queries officetel rents; the name and lot are combined as in the trade loader, and deposit
     * and monthly rent are stored in a RentRecord so the apartment rent format and RentComparator
     * apply.
     */
    public void loadOfficeRentPrices(String dealMonth) throws IOException, ParserConfigurationException, SAXException {
        Spinner siguSpinner = (Spinner) findViewById(R.id.sigu_spinner);
        Spinner dongSpinner = (Spinner) findViewById(R.id.dong_spinner);

        if (siguSpinner == null) return;
        if (siguSpinner.getSelectedItem() == null) return;
        if (siguSpinner.getSelectedItem().equals("")) return;

        if ((dongSpinner == null) || (dongSpinner.getSelectedItem() == null) || (dongSpinner.getSelectedItem().equals(""))) {
            Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
            resultText.setText("법정동을 선택하세요");
            return;
        }

        //법정동명
        String dongName = dongSpinner.getSelectedItem().toString();
        //시군구명
        String siguName = siguSpinner.getSelectedItem().toString();

        String officeRentText = new String();
        String response = new String();
        String xml = new String();

        //오피스텔 전월세 API //공공데이터표준포맷
        StringBuilder officeRentAPIUrl = new StringBuilder();
        // No explicit port in this URL, matching the officetel trade endpoint.
        officeRentAPIUrl.append("http://openapi.molit.go.kr/OpenAPI_ToolInstallPackage/service/rest/RTMSOBJSvc/getRTMSDataSvcOffiRent?");

        try {
            // The district code is built as in the other loaders.
            officeRentAPIUrl.append("numOfRows=1000&LAWD_CD=" + regionHelper.findDongCode(dbHelper, dongName, siguName).substring(0, 5));
            //시군구코드
            officeRentAPIUrl.append("&DEAL_YMD=" + dealMonth);
            //거래년월
            officeRentAPIUrl.append("&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8"));
            //공공데이터 활용 신청을 받고 받은 공공데이터 활용신청 키
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        URL url;
        try {
            String encoding = "UTF-8";
            url = new URL(officeRentAPIUrl.toString());

            InputStream is = url.openConnection().getInputStream();
            // URL 에 접근하여 데이타를 읽는 부분

            InputStreamReader inputReader = new InputStreamReader(is, encoding);
            // InputStream 으로 부터 BufferedReader 객체를 생상합니다.
            String line;

            // 라인별로 데이타를 읽어서 String 버퍼에 씁니다.

            try (BufferedReader bufreader = new BufferedReader(inputReader)) {
                while ((line = bufreader.readLine()) != null) {
                    response += line + "\n";
                }
            }

            // The decoded text feeds the renames.
            xml = new String(response.getBytes(encoding), encoding);
            //결과값을 스트링으로 변환시킵니다.
        } catch (MalformedURLException e1) {
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // 한글 태그명을 영문 태그명으로 바꾼다.
        officeRentText = xml.replaceAll("해제사유발생일>", "sub20>");
        officeRentText = officeRentText.replaceAll("해제여부>", "sub21>");
        officeRentText = officeRentText.replaceAll("년>", "sub1>");
        officeRentText = officeRentText.replaceAll("단지>", "sub2>");
        officeRentText = officeRentText.replaceAll("법정동>", "sub3>");
        // This endpoint's deposit tag is 보증금>, not 보증금액>, so it gets its own pattern.
        officeRentText = officeRentText.replaceAll("보증금>", "sub4>");
        officeRentText = officeRentText.replaceAll("시군구>", "sub5>");
        officeRentText = officeRentText.replaceAll("월>", "sub6>");
        // 월세> ends in 세>, so the 월> rename just above leaves it intact.
        officeRentText = officeRentText.replaceAll("월세>", "sub7>");
        officeRentText = officeRentText.replaceAll("일>", "sub8>");
        officeRentText = officeRentText.replaceAll("전용면적>", "sub9>");
        officeRentText = officeRentText.replaceAll("지번>", "sub10>");
        officeRentText = officeRentText.replaceAll("지역코드>", "sub11>");
        officeRentText = officeRentText.replaceAll("층>", "sub12>");
        officeRentText = officeRentText.replaceAll("건축년도>", "sub13>");

        NodeList officeRentItems = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(),
                new InputSource(new StringReader(officeRentText)), officeRentAPIUrl.toString(), "items");
        ArrayList<RentRecord> officeRentList = new ArrayList<RentRecord>();
        for (int l = 0; l < officeRentItems.getLength(); l++) {
            Node officeRentItemsNode = officeRentItems.item(l);
            NodeList officeRentItemNodes = officeRentItemsNode.getChildNodes();
            for (int m = 0; m < officeRentItemNodes.getLength(); m++) {
                Node officeRentItemNode = officeRentItemNodes.item(m);
                NodeList officeRentDataNodes = officeRentItemNode.getChildNodes();
                // Positions are 3 for the dong, 2 for the complex name, 10 for the lot number, 12
                // for the floor, 9 for the area, 4 for the deposit and 7 for the monthly rent.
                Node dongNameNode = officeRentDataNodes.item(3);
                if ((dongNameNode != null) && (dongSpinner.getSelectedItem().toString().contains(dongNameNode.getTextContent()))) {
                    RentRecord record = new RentRecord();
                    Node officeNameNode = officeRentDataNodes.item(2);
                    String officeName;
                    if (officeNameNode != null) {
                        officeName = TextUtil.newBuilder("").append(officeNameNode.getTextContent()).toString();
                    } else {
                        officeName = "";
                    }
                    Node jibunNode = officeRentDataNodes.item(10);
                    if (jibunNode != null) {
                        officeName = TextUtil.newBuilder(officeName, "(").append(jibunNode.getTextContent()).append("번지)").toString();
                    }
                    record.name = officeName;
                    Node floorNode = officeRentDataNodes.item(12);
                    if (floorNode != null) record.floor = floorNode.getTextContent();
                    Node areaNode = officeRentDataNodes.item(9);
                    if (areaNode != null) record.area = areaNode.getTextContent();
                    Node depositNode = officeRentDataNodes.item(4);
                    if (depositNode != null) record.deposit = depositNode.getTextContent();
                    Node monthlyRentNode = officeRentDataNodes.item(7);
                    if (monthlyRentNode != null) record.monthlyRent = monthlyRentNode.getTextContent();
                    officeRentList.add(record);
                }
            }
        }

        // Clearing waits until parsing has succeeded.
        resultText.setText("");

        if (officeRentList.size() == 0) {
            resultText.append("\n\n데이타가 없습니다.\n\n");
            return;
        }

        // RentComparator orders rows by the combined name.
        Collections.sort(officeRentList, new RentComparator());

        for (RentRecord record : officeRentList) {
            // The white line reuses the apartment layout: name with lot, floor 층, and area in
            // parentheses.
            appendLine("", TextUtil.newBuilder(TextUtil.appendAll(TextUtil.newBuilder(TextUtil.newBuilder("").append(record.name).toString(), " "), record.floor, "층"), "(").append(record.area)
                    .append(" ㎡)").toString());
            appendHighlightLine("          ",
                    TextUtil.newBuilder(TextUtil.appendAll(new StringBuilder(), record.deposit, "/")).append(record.monthlyRent).append(" 만원").toString());
        }

        resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
    }

    /**
     * Appends indent, text and a newline to resultText and colours only the text white; the span
     * starts at indent.length(), so with the empty indent the loaders pass it starts at offset 0,
     * and its end comes from TextUtil.combinedLength.
     */
    public void appendLine(String indent, String text) {
        String total = TextUtil.concat(indent, text, "\n");
        SpannableString span = new SpannableString(total);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge from taking on the
        // colour.
        span.setSpan(new ForegroundColorSpan(Color.WHITE), indent.length(), TextUtil.combinedLength(indent, text), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultText.append(span);
    }

    /**
     * Same as appendLine, but yellow; the loaders pass a ten-space indent, so the span starts at
     * offset 10 and the leading spaces stay uncoloured.
     */
    public void appendHighlightLine(String indent, String text) {
        String total = TextUtil.concat(indent, text, "\n");
        SpannableString span = new SpannableString(total);
        span.setSpan(new ForegroundColorSpan(Color.YELLOW), indent.length(), TextUtil.combinedLength(indent, text), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultText.append(span);
    }

    /**
     * Builds the result dialog for id 1 and binds resultScroll and resultText; any other id
     * returns null. Managed dialogs are created once per id and reused by later showDialog calls,
     * so these fields keep pointing at the same views across searches.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        LayoutInflater inflater;
        inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

        switch (id) {
            case 1:
                resultScroll = (ScrollView)inflater.inflate(R.layout.aptbaseinfo_result_popup, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The 확인 button does nothing itself; pressing it just closes the dialog.
                builder.setNegativeButton("확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) { return; }
                });
                builder.setTitle("검색결과");
                builder.setView(resultScroll);
                AlertDialog dialog = builder.create();

                // resultText is looked up inside the inflated popup, not the activity layout,
                // because the TextView belongs to the dialog's view.
                resultText = (TextView) resultScroll.findViewById(R.id.result_text);

                return dialog;
            default:
                break;
        }
        return null;
    }

    /**
     * Raw Comparator that orders DongRecord by name with String.compareTo, which compares UTF-16
     * code units; used for apartment and officetel trades.
     */
    public static class TradeComparator implements Comparator {
        @Override
        public int compare(Object firstThing, Object secondThing) {
            DongRecord a = (DongRecord) firstThing;
            DongRecord b = (DongRecord) secondThing;

            return a.name.compareTo(b.name);
        }
    };

    /**
     * Orders LandRecord rows by landCategory with String.compareTo.
     */
    public static class LandComparator implements Comparator {
        @Override
        public int compare(Object firstThing, Object secondThing) {
            LandRecord a = (LandRecord) firstThing;
            LandRecord b = (LandRecord) secondThing;

            return a.landCategory.compareTo(b.landCategory);
        }
    };

    /**
     * Orders RentRecord rows by name; used for apartment and officetel rents.
     */
    public static class RentComparator implements Comparator {
        @Override
        public int compare(Object firstThing, Object secondThing) {
            RentRecord a = (RentRecord) firstThing;
            RentRecord b = (RentRecord) secondThing;

            return a.name.compareTo(b.name);
        }
    };

    /**
     * Orders row-house trade records by name.
     */
    public static class RowHouseTradeComparator implements Comparator {
        @Override
        public int compare(Object firstThing, Object secondThing) {
            RowHouseTradeRecord a = (RowHouseTradeRecord) firstThing;
            RowHouseTradeRecord b = (RowHouseTradeRecord) secondThing;

            return a.name.compareTo(b.name);
        }
    };

    /**
     * Orders row-house rent records by name.
     */
    public static class RowHouseRentComparator implements Comparator {
        @Override
        public int compare(Object firstThing, Object secondThing) {
            RowHouseRentRecord a = (RowHouseRentRecord) firstThing;
            RowHouseRentRecord b = (RowHouseRentRecord) secondThing;

            return a.name.compareTo(b.name);
        }
    };
}
