/*
 * Lets the user pick a building facility category and a facility type from two linked spinners,
 * then queries a land-use regulation web service over HTTP and shows the answers in dialogs.
 * onCreate fills both spinners and wires FacilityCategoryListener, which refills the second
 * spinner whenever the first changes. calcuclick is the single entry point for the three query
 * buttons: it checks connectivity, then dispatches to loadFacilityDetails, loadInquiryAttributes
 * or showProcessRefList. The dialog views live in fields that onCreateDialog assigns, so every
 * path calls showDialog with the right id before it touches resultText, clientSearchLayout or
 * webViewLayout. Network I/O runs on the UI thread, which the StrictMode setup in onCreate allows.
 */
package com.welmefen.buildlaw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextUtil;
import app.message.TextSpinnerAdapter;
import app.region.LawDongDbHelper;
import app.region.RegulationItem;
import app.region.RegulationAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class RegulationInfo extends Activity {

	/**
	 * Created in onCreate, which also forces the database open by requesting a writable handle.
	 */
	public LawDongDbHelper dbHelper;

	/**
	 * Display density and pixel width, both read in onCreate; populateSpinner scales its adapter
	 * sizes from them, and the 480 default holds only until onCreate overwrites it.
	 */
	public float density;
	public int screenWidth = 480;

	/**
	 * Result text view inside dialog 1; it stays null until onCreateDialog builds that dialog, and
	 * both loaders append their output to it.
	 */
	public TextView resultText;
	/**
	 * Root views of dialogs 2, 1 and 0, each assigned when onCreateDialog first builds that dialog
	 * and reused afterwards.
	 */
	public LinearLayout clientSearchLayout;
	public ScrollView resultPopup;
	public ScrollView webViewLayout;

	/**
	 * Fills the given spinner with a string array resource through TextSpinnerAdapter, passing two
	 * sizes scaled to the screen against a 480-pixel-wide baseline. With density 2.0 and
	 * screenWidth 1080, the first is (int)(19 / 2.0 * 1.5) = 14, then 14 * 1080 / 480 = 31 by
	 * integer division; the second is 1080 * 40 / 480 = 90. The cast truncates before the width
	 * scaling, so fractions are dropped early.
	 */
	public void populateSpinner(int spinnerId, int arrayId) {
		Context context = getApplicationContext();
		Spinner spinner = (Spinner) findViewById(spinnerId);
		CharSequence[] data = context.getResources().getTextArray(arrayId);
		spinner.setAdapter(new TextSpinnerAdapter(this,
				android.R.layout.simple_spinner_item, data, (int) (19 / density
						* 1.5f) * screenWidth / 480,
				screenWidth * 40 / 480));
	}

	/**
	 * Keeps the second spinner in step with the first: the label selected in sido_spinner picks
	 * one of the 29 Facility_Main_CategoryN arrays, which then replaces the contents of
	 * sigu_spinner. A TextUtil.compareSelection result of 0 counts as a match, and the labels are
	 * tested in order until one matches.
	 */
	public class FacilityCategoryListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			Spinner categorySpinner = (Spinner) findViewById(R.id.sido_spinner);
			int arrayId = 0;
			if (TextUtil.compareSelection(categorySpinner, "단독주택") == 0) {
				arrayId = R.array.Facility_Main_Category1;
			} else if (TextUtil.compareSelection(categorySpinner, "공동주택") == 0) {
				arrayId = R.array.Facility_Main_Category2;
			} else if (TextUtil.compareSelection(categorySpinner, "제1종 근린 생활시설") == 0) {
				arrayId = R.array.Facility_Main_Category3;
			} else if (TextUtil.compareSelection(categorySpinner, "제2종 근린 생활시설") == 0) {
				arrayId = R.array.Facility_Main_Category4;
			} else if (TextUtil.compareSelection(categorySpinner, "문화 및 집회시설") == 0) {
				arrayId = R.array.Facility_Main_Category5;
			} else if (TextUtil.compareSelection(categorySpinner, "종교시설") == 0) {
				arrayId = R.array.Facility_Main_Category6;
			} else if (TextUtil.compareSelection(categorySpinner, "판매시설") == 0) {
				arrayId = R.array.Facility_Main_Category7;
			} else if (TextUtil.compareSelection(categorySpinner, "운수시설") == 0) {
				arrayId = R.array.Facility_Main_Category8;
			} else if (TextUtil.compareSelection(categorySpinner, "의료시설") == 0) {
				arrayId = R.array.Facility_Main_Category9;
			} else if (TextUtil.compareSelection(categorySpinner, "교육연구 시설") == 0) {
				arrayId = R.array.Facility_Main_Category10;
			} else if (TextUtil.compareSelection(categorySpinner, "노유자 시설") == 0) {
				arrayId = R.array.Facility_Main_Category11;
			} else if (TextUtil.compareSelection(categorySpinner, "수련시설") == 0) {
				arrayId = R.array.Facility_Main_Category12;
			} else if (TextUtil.compareSelection(categorySpinner, "운동시설") == 0) {
				arrayId = R.array.Facility_Main_Category13;
			} else if (TextUtil.compareSelection(categorySpinner, "업무시설") == 0) {
				arrayId = R.array.Facility_Main_Category14;
			} else if (TextUtil.compareSelection(categorySpinner, "숙박시설") == 0) {
				arrayId = R.array.Facility_Main_Category15;
			} else if (TextUtil.compareSelection(categorySpinner, "위락시설") == 0) {
				arrayId = R.array.Facility_Main_Category16;
			} else if (TextUtil.compareSelection(categorySpinner, "공장") == 0) {
				arrayId = R.array.Facility_Main_Category17;
			} else if (TextUtil.compareSelection(categorySpinner, "창고시설") == 0) {
				arrayId = R.array.Facility_Main_Category18;
			} else if (TextUtil.compareSelection(categorySpinner, "위험물 저장 및 처리시설") == 0) {
				arrayId = R.array.Facility_Main_Category19;
			} else if (TextUtil.compareSelection(categorySpinner, "자동차 관련시설") == 0) {
				arrayId = R.array.Facility_Main_Category20;
			} else if (TextUtil.compareSelection(categorySpinner, "동물 및 식물 관련시설") == 0) {
				arrayId = R.array.Facility_Main_Category21;
			} else if (TextUtil.compareSelection(categorySpinner, "자원순환 관련시설") == 0) {
				arrayId = R.array.Facility_Main_Category22;
			} else if (TextUtil.compareSelection(categorySpinner, "교정 및 군사 시설") == 0) {
				arrayId = R.array.Facility_Main_Category23;
			} else if (TextUtil.compareSelection(categorySpinner, "방송통신 시설") == 0) {
				arrayId = R.array.Facility_Main_Category24;
			} else if (TextUtil.compareSelection(categorySpinner, "발전시설") == 0) {
				arrayId = R.array.Facility_Main_Category25;
			} else if (TextUtil.compareSelection(categorySpinner, "장례식장") == 0) {
				arrayId = R.array.Facility_Main_Category26;
			} else if (TextUtil.compareSelection(categorySpinner, "묘지 관련시설") == 0) {
				arrayId = R.array.Facility_Main_Category27;
			} else if (TextUtil.compareSelection(categorySpinner, "관광 휴게시설") == 0) {
				arrayId = R.array.Facility_Main_Category28;
			} else if (TextUtil.compareSelection(categorySpinner, "야영장 시설") == 0) {
				arrayId = R.array.Facility_Main_Category29;
			} else {
				return;
			}
			populateSpinner(R.id.sigu_spinner, arrayId);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title feature must be requested before setContentView or the window rejects it, so
		// the window is set up first.
		Window window = getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.regulation);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		// Replaces the 480 default; both populateSpinner calls below run after this, so the real
		// width and density are known before either spinner is filled.
		screenWidth = wm.getDefaultDisplay().getWidth();

		DisplayMetrics metrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		density = metrics.density;

		dbHelper = new LawDongDbHelper(this, null);
		dbHelper.getWritableDatabase();
		// The second spinner starts with the first category's array so it has entries before any
		// selection is made.
		populateSpinner(R.id.sido_spinner, R.array.Facility_Main_Category);
		populateSpinner(R.id.sigu_spinner, R.array.Facility_Main_Category1);

		((Spinner) findViewById(R.id.sido_spinner))
				.setOnItemSelectedListener(new FacilityCategoryListener());

		// Network access is permitted only for the connectivity check below; the policy is
		// replaced right after it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitNetwork().build();
		StrictMode.setThreadPolicy(policy);

		if (!isNetworkConnected()) {
			Toast.makeText(
					this,
					"\ub124\ud06c\uc6cc\ud06c\uc640 \uc5f0\uacb0\ub418\uc5c8\ub294\uc9c0 \ud655\uc778\ud558\uc138\uc694",
					Toast.LENGTH_SHORT).show();
		}

		// This policy detects disk and network access with only penaltyLog, so the loaders' later
		// HTTP calls on the UI thread are logged rather than aborted.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());

	}

	@Override
	public Dialog onCreateDialog(int id) {
		LayoutInflater inflater = null;

		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		switch (id) {
		case 0:
			webViewLayout = (ScrollView) inflater.inflate(
					R.layout.activity_web_view, null);
			AlertDialog.Builder builder0 = new AlertDialog.Builder(this);
			builder0.setView(webViewLayout);
			return builder0.create();
		case 1:
			resultPopup = (ScrollView) inflater.inflate(
					R.layout.building_result_popup, null);

			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			// The listener is empty, so pressing this button only closes the dialog.
			builder1.setNegativeButton(
					"\ud655\uc778",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			builder1.setTitle("\uac80\uc0c9\uacb0\uacfc");
			builder1.setView(resultPopup);

			AlertDialog dialog1 = builder1.create();

			// Looked up before the dialog is shown, because the loaders append to resultText right
			// after showDialog(1) returns.
			resultText = (TextView) resultPopup.findViewById(R.id.result_text);
			return dialog1;
		case 2:
			clientSearchLayout = (LinearLayout) inflater.inflate(
					R.layout.search_client_diag, null);

			AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
			builder2.setNegativeButton("\ucde8\uc18c",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			builder2.setTitle("\uc808\ucc28 \uc120\ud0dd");
			builder2.setView(clientSearchLayout);
			return builder2.create();
		}
		return null;
	}

	/**
	 * Entry point for the three query buttons, switching on the clicked view's id. Connectivity is
	 * checked first, so no request starts while offline. Only a SAXException from parsing shows a
	 * toast here; configuration and I/O exceptions are only printed, and the loaders show their
	 * own toast when the fetch itself fails.
	 */
	public void calcuclick(View view) {

		if (!isNetworkConnected()) {
			Toast.makeText(
					this,
					"\ub124\ud06c\uc6cc\ud06c\uc640 \uc5f0\uacb0\ub418\uc5c8\ub294\uc9c0 \ud655\uc778\ud558\uc138\uc694",
					Toast.LENGTH_SHORT).show();
			return;
		}

		try {
			switch (view.getId()) {
			case R.id.getLuIndproAttrList:
				// Dialog 1 must exist before the loader runs, since that is where resultText gets
				// assigned.
				showDialog(1);
				loadFacilityDetails();
				break;
			case R.id.getLuInqireAttrList:
				showDialog(1);
				loadInquiryAttributes();
				break;
			case R.id.getLuProcRefAttrList:
				showProcessRefList();
				break;
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
			Toast.makeText(
					this,
					"\ub370\uc774\ud0c0\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud558\uc600\uc2b5\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads every followed link in the same WebView and returns true, so navigation stays inside
	 * dialog 0 instead of handing the URL to another app.
	 */
	public class InAppWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Looks up the procedures for the facility chosen in sigu_spinner and lists them in dialog 2;
	 * tapping a row opens its page in dialog 0. A missing spinner, no selection or an empty
	 * selection returns without any message.
	 */
	public void showProcessRefList() throws UnsupportedEncodingException {
		Spinner facilitySpinner = (Spinner) findViewById(R.id.sigu_spinner);

		if (facilitySpinner == null) {
			return;
		}

		if (facilitySpinner.getSelectedItem() == null) {
			return;
		}

		if (facilitySpinner.getSelectedItem().equals("")) {
			return;
		}

		String facilityName = facilitySpinner.getSelectedItem().toString();

		// the constructor fills the list with the search results
		ArrayList<RegulationItem> searchResultList = new ArrayList<RegulationItem>();
		// The name is URL-encoded as UTF-8 before it reaches RegulationItem; a space, for example,
		// becomes a plus sign.
		new RegulationItem(searchResultList, URLEncoder.encode(facilityName,
				"UTF-8"));

		// An empty list means nothing came back, so the failure toast is shown and dialog 2 is not
		// opened.
		if (searchResultList.size() == 0) {
			Toast.makeText(
					this,
					"\ub370\uc774\ud0c0\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud558\uc600\uc2b5\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		}

		// Must come before the lookup below, because clientSearchLayout is only assigned when
		// onCreateDialog builds dialog 2.
		showDialog(2);

		ListView listView = (ListView) this.clientSearchLayout
				.findViewById(R.id.client_list1);

		listView.setAdapter(new RegulationAdapter(this, searchResultList));

		// Each call installs a fresh adapter and listener on the same list, so the list reflects
		// only the latest search.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The URL and description are read back from the tapped row's views, so
				// RegulationAdapter must fill client_url_text and client_desc_text.
				TextView clientUrl = (TextView) view
						.findViewById(R.id.client_url_text);
				TextView clientDesc = (TextView) view
						.findViewById(R.id.client_desc_text);

				// A non-empty URL opens dialog 0 and loads the page with JavaScript and zoom
				// controls enabled. Any exception on this path falls through to the failure toast
				// below, as does an empty URL.
				if (!TextUtil.textEquals(clientUrl, "")) {
					try {
						showDialog(0);
						WebView webView = (WebView) webViewLayout
								.findViewById(R.id.webview);
						webView.setWebViewClient(new InAppWebViewClient());
						WebSettings webSettings = webView.getSettings();
						webSettings.setJavaScriptEnabled(true);
						webSettings.setBuiltInZoomControls(true);
						Toast.makeText(RegulationInfo.this,
								"잠시기다리세요.", Toast.LENGTH_SHORT)
								.show();
						webView.loadUrl(clientUrl.getText().toString());

						TextView textView = (TextView) webViewLayout
								.findViewById(R.id.process_desc);
						// Any <br> markers in the description become newlines, since a TextView
						// would show them literally.
						textView.setText(clientDesc.getText().toString()
								.replaceAll("<br>", "\n"));
						return;
					} catch (Exception e) {
					}
				}
				Toast.makeText(
						RegulationInfo.this,
						"\ub370\uc774\ud0c0\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud558\uc600\uc2b5\ub2c8\ub2e4.",
						Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Returns true only when an active network exists and its type is mobile, Wi-Fi or WiMAX; any
	 * other type, such as Ethernet, or no active network gives false.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager.getActiveNetworkInfo() != null) {
			switch (connManager.getActiveNetworkInfo().getType()) {
			case ConnectivityManager.TYPE_MOBILE:
			case ConnectivityManager.TYPE_WIFI:
			case ConnectivityManager.TYPE_WIMAX:
				return true;
			}
		}
		return false;
	}

	/**
	 * Appends one label-and-value line to resultText and colors yellow the span that starts right
	 * after entryName and ends at the offset TextUtil.combinedLength gives for both strings.
	 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncolored. resultText must
	 * already exist, so dialog 1 has to be created first.
	 */
	public void appendStyledEntry(String entryName, String entry) {
		String text = TextUtil.concat(entryName, entry, "\n");
		SpannableString spanText = new SpannableString(text);

		spanText.setSpan(new ForegroundColorSpan(Color.YELLOW), entryName.length(),
				TextUtil.combinedLength(entryName, entry), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		resultText.append(spanText);
	}

	/**
	 * Fetches at most ten procedure records for the facility chosen in sigu_spinner and writes
	 * them into dialog 1. The selection guards match showProcessRefList and return silently. The
	 * request URL carries the UTF-8-encoded facility name and service key. The response is read
	 * whole as text, parsed by TextUtil.parseNodes with the tag name "fields", and each record's
	 * children are printed by position.
	 */
	public void loadFacilityDetails() throws IOException,
			ParserConfigurationException, SAXException {
		Spinner facilitySpinner = (Spinner) findViewById(R.id.sigu_spinner);

		if (facilitySpinner == null) {
			return;
		}

		if (facilitySpinner.getSelectedItem() == null) {
			return;
		}

		if (facilitySpinner.getSelectedItem().equals("")) {
			return;
		}

		String facilityName = facilitySpinner.getSelectedItem().toString();

		try {
			showDialog(1);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		String sUrl = null;

		String reglFcltsNm = URLEncoder.encode(facilityName, "UTF-8");

		try {
			sUrl = "http://apis.data.go.kr/1611000/LuReglGuidanceService/attr/getLuIndproAttrList"
					+ "?numOfRows=10"
					+ "&"
					+ "reglFcltsNm="
					+ reglFcltsNm
					+ "&"
					+ "serviceKey="
					+ URLEncoder.encode("YOUR_SERVICE_KEY",
							"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(this,
					"\ub370\uc774\ud0c0\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud558\uc600\uc2b5\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		}

		// The regex replaces the serviceKey value, up to the next ampersand or the end of the URL,
		// with asterisks so the key never reaches the log.
		Log.e("sUrl", sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));

		String xml = null;

		try {

			URL url = new URL(sUrl);
			URLConnection connection = url.openConnection();
			InputStream inputStream = connection.getInputStream();
			InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
			String line = "";

			StringBuffer str = new StringBuffer("");
			// Try-with-resources closes the reader, and with it the connection's stream, on every
			// exit. A newline is added back after each line because readLine strips it.
			try (BufferedReader br = new BufferedReader(isr)) {
				while ((line = br.readLine()) != null) {
					str.append(line + "\n");
				}
			}
			xml = str.toString();

			xml = new String(xml.getBytes("UTF-8"), "UTF-8");

		} catch (MalformedURLException e) {
			Toast.makeText(this,
					"\ub370\uc774\ud0c0\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud558\uc600\uc2b5\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this,
					"\ub370\uc774\ud0c0\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud558\uc600\uc2b5\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		}

		// The result view is passed through TextUtil.resetText with an empty string before the
		// parsed nodes are walked.
		NodeList items = TextUtil.parseNodes(TextUtil.resetText(resultText, ""),
				new InputSource(new StringReader(xml)), sUrl, "fields");

		// 1. 시설물명 2. 설명 3. 분류명 4. 분류설명 5. 절차코드 6. 절차명 7. 건축여부 8. 기본절차설명 9. 상세절차설명 10. 유의사항

		for (int i = 0; i < items.getLength(); i++) {
			Node node = items.item(i);
			NodeList records = node.getChildNodes();
			// Fields are read by position, not by tag name, so the response must keep its element
			// order. Positions 0 to 8 are read without a null check and must be present, while
			// position 9 is optional.
			for (int j = 0; j < records.getLength(); j++) {
				Node record = records.item(j);
				NodeList fields = record.getChildNodes();
				appendStyledEntry("\n시설물명 : ", fields.item(0).getTextContent());
				appendStyledEntry("\n설명 : ", fields.item(1).getTextContent());
				appendStyledEntry("\n분류명 : ", fields.item(2).getTextContent());
				appendStyledEntry("\n분류설명 : ", fields.item(3).getTextContent());
				appendStyledEntry("\n절차코드 : ", fields.item(4).getTextContent());
				appendStyledEntry("\n절차명 : ", fields.item(5).getTextContent());
				appendStyledEntry("\n건축여부 : ", fields.item(6).getTextContent());
				appendStyledEntry("\n기본절차설명 : ", fields.item(7)
						.getTextContent().replaceAll("<br>", "\n"));
				appendStyledEntry("\n상세절차설명 : ", fields.item(8)
						.getTextContent().replaceAll("<br>", "\n"));
				Node noteNode = fields.item(9);
				if (noteNode != null) {
					appendStyledEntry(
							"\n유의사항 : ",
							noteNode.getTextContent()
									.replaceAll("<br>", "\n"));
				}
				// With numOfRows=10, the tenth record has j equal to 9 and gets the longer
				// separator carrying the notice; earlier records get a plain double rule.
				if (j >= 9) {
					appendStyledEntry(
							"---------------------\n"
									+ "\ud604\uc7ac 10\uac74\uae4c\uc9c0\ub9cc \uac80\uc0c9 \uac00\ub2a5\ud558\uba70, \ucd94\ud6c4 \ud655\uc7a5 \uc608\uc815\uc785\ub2c8\ub2e4."
									+ "\n---------------------\n\n",
							" ");
				} else {
					appendStyledEntry("---------------------\n"
							+ "---------------------\n", " ");
				}
			}
		}

		// The source attribution is appended once, after all records.
		resultText.append("\n\n"
				+ "[\uc790\ub8cc\ucd9c\ucc98] \uacf5\uacf5\ub370\uc774\ud130\ud3ec\ud138(data.go.kr)" + "\n\n");
	}

	/**
	 * Fetches up to 1000 attribute records and writes each as a name-and-value line in dialog 1.
	 * The request carries no facility name, so the sigu_spinner selection only decides whether the
	 * call goes ahead and does not filter the result. Fetching, key masking and parsing follow
	 * loadFacilityDetails.
	 */
	public void loadInquiryAttributes() throws IOException,
			ParserConfigurationException, SAXException {
		Spinner facilitySpinner = (Spinner) findViewById(R.id.sigu_spinner);

		if (facilitySpinner == null) {
			return;
		}

		if (facilitySpinner.getSelectedItem() == null) {
			return;
		}

		if (facilitySpinner.getSelectedItem().equals("")) {
			return;
		}

		try {
			showDialog(1);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		String sUrl = null;

		try {
			sUrl = "http://apis.data.go.kr/1611000/LuReglGuidanceService/attr/getLuInqireAttrList"
					+ "?numOfRows=1000"
					+ "&"
					+ "serviceKey="
					+ URLEncoder.encode("YOUR_SERVICE_KEY",
							"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(this,
					"\ub370\uc774\ud0c0\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud558\uc600\uc2b5\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		}

		Log.e("sUrl", sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));

		String xml = null;

		try {

			URL url = new URL(sUrl);
			URLConnection connection = url.openConnection();
			InputStream inputStream = connection.getInputStream();
			InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
			String line = "";

			StringBuffer str = new StringBuffer("");
			try (BufferedReader br = new BufferedReader(isr)) {
				while ((line = br.readLine()) != null) {
					str.append(line + "\n");
				}
			}
			xml = str.toString();

			xml = new String(xml.getBytes("UTF-8"), "UTF-8");

		} catch (MalformedURLException e) {
			Toast.makeText(this,
					"\ub370\uc774\ud0c0\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud558\uc600\uc2b5\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this,
					"\ub370\uc774\ud0c0\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud558\uc600\uc2b5\ub2c8\ub2e4.",
					Toast.LENGTH_LONG).show();
			return;
		}

		NodeList items = TextUtil.parseNodes(TextUtil.resetText(resultText, ""),
				new InputSource(new StringReader(xml)), sUrl, "fields");

		for (int i = 0; i < items.getLength(); i++) {
			Node node = items.item(i);
			NodeList records = node.getChildNodes();
			for (int j = 0; j < records.getLength(); j++) {
				Node record = records.item(j);
				NodeList fields = record.getChildNodes();

				// Position 0 is the label and position 2 the value; position 1 is not shown, and a
				// record without a third child prints nothing.
				String fieldName = fields.item(0).getTextContent();

				Node valueNode = fields.item(2);
				if (valueNode != null) {
					appendStyledEntry(TextUtil.newBuilder(fieldName, " : ").toString(), valueNode
							.getTextContent());
				}
			}

		}
		resultText.append("\n\n"
				+ "[\uc790\ub8cc\ucd9c\ucc98] \uacf5\uacf5\ub370\uc774\ud130\ud3ec\ud138(data.go.kr)" + "\n\n");
	}

}
