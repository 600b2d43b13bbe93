/*
 * Architects'-office screen built on LandUse: it swaps in its own layout, runs LandUse's click
 * handling, and then, when an output view exists and the network is up, queries the office service
 * for the district of the chosen region and prints up to twenty records. Each record's fields are
 * picked by child position through the paired LABELS and POSITIONS arrays. Parse and read errors
 * end the search without output beyond a toast or a stack trace.
 */
package com.welmefen.buildlaw;

import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLEncoder;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import app.util.TextUtil;
import app.util.XmlUtils;

/**
 * 건축사: the architects' offices registered in the chosen district. LandUse builds the screen
 * (region spinners, dialog) and its district lookup; this class has its own layout and search.
 */
public class Architect extends LandUse {

	public static final String[] LABELS = {"순번 : ", "사무소명 : ", "건축사명 : ", "자격번호 : ", "등록번호 : ", "주소 : ", "전화번호 : "};
	/**
	 * POSITIONS[k] is the child index that holds the value for LABELS[k], so the two arrays must
	 * keep the same length and order; e.g. "사무소명 : " reads child 4.
	 */
	public static final int[] POSITIONS = {6, 4, 0, 2, 5, 3, 8};

	/** LandUse's onCreate sets its own layout; this screen shows its own instead. */
	@Override
	public void setContentView(int layoutResID) {
		// layoutResID is ignored, so every setContentView call, LandUse's included, shows
		// architect_view.
		super.setContentView(R.layout.architect_view);
	}

	/** Opens the dialog as LandUse does, then runs this screen's search. */
	@Override
	public void calcuclick(View v) {
		super.calcuclick(v);
		// Both guards end silently, with no toast.
		if (resultText == null || !isNetworkAvailable()) return;
		try {
			searchArchitects();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			e.printStackTrace();
		}
	}

	/** The same checks, district code and twenty-record listing as LandUse's searches. */
	public void searchArchitects() throws IOException, ParserConfigurationException, SAXException {
		Spinner sigu = (Spinner) findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner) findViewById(R.id.dong_spinner);
		if (sigu.getSelectedItem() == null || sigu.getSelectedItem().equals("")) return;
		if (dong.getSelectedItem() == null) return;
		String code = TextUtil.getLegalDongCode(sigu, dongRepository, dbHelper, dong.getItemAtPosition(1).toString());
		// The code is split into five district digits and the rest, so anything under ten
		// characters counts as a failed lookup; only the first five are sent here.
		if (code == null || code.length() < 10) {
			Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		// numOfRows=20 caps the reply, which matches the twenty-record notice printed below.
		String sUrl = "http://apis.data.go.kr/1613000/ArchitectOfficeService/getArchitectOfficeInfo?numOfRows=20&sigunguCd="
				+ code.substring(0, 5) + "&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
		String reply;
		try {
			reply = XmlUtils.readText(sUrl);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		// newDocumentBuilder clears resultText before parsing, so earlier output is gone even if
		// the reply fails to parse.
		NodeList items = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""), new InputSource(new StringReader(reply)), sUrl, "items");
		for (int i = 0; i < items.getLength(); i++) {
			NodeList records = items.item(i).getChildNodes();
			for (int j = 0; j < records.getLength(); j++) {
				NodeList fields = records.item(j).getChildNodes();
				for (int k = 0; k < LABELS.length; k++) {
					// Lines go out in LABELS order, not in the record's child order.
					appendColoredLine(LABELS[k], fields.item(POSITIONS[k]).getTextContent());
				}
				// j counts from 0, so j = 19, the twentieth record, and any after it get the limit
				// notice instead of the plain separator; the text goes in as the label with " " as
				// its value.
				appendColoredLine(j >= 19
						? "---------------------\n현재 20건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"
						: "---------------------\n---------------------\n", " ");
			}
		}
		resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
	}
}
