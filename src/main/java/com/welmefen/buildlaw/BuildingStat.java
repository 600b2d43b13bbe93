/*
 * Building-register screen on top of BuildingLicensing. The layout, service operation and label
 * and position tables are public fields, so subclasses such as BuildingClosing can replace them in
 * their constructors. A click runs BuildingLicensing's handling, then, when the output view exists
 * and the network is up, checks the district, dong and lot number, looks up the ten-digit
 * legal-dong code and asks the register service for up to ten records. Each record is printed
 * field by field; read and parse failures go to the stack trace and to the reporter.
 */
package com.welmefen.buildlaw;

import android.view.View;
import android.widget.EditText;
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
 * 건축물대장: the building register of one lot, from the BldRgstService_v2 operations on
 * apis.data.go.kr. BuildingLicensing builds the screen (region spinners, lot number, dialog);
 * this class has its own layout, operation and printed fields.
 */
public class BuildingStat extends BuildingLicensing {

	public int layout = R.layout.buildingstat_view;
	public String operation = "getBrTitleInfo";
	/** The printed labels, and the position in the record of each one's value. */
	public String[] labels = {"순번 : ", "대지위치 : ", "건물명 : ", "동명칭 : ", "대장종류 : ", "주용도 : ", "구조 : ",
			"지상층수 : ", "지하층수 : ", "높이(m) : ", "세대수 : ", "대지면적(㎡) : ", "건축면적(㎡) : ", "건폐율(%) : ",
			"연면적(㎡) : ", "용적률(%) : ", "사용승인일 : ", "관리건축물대장PK : ", "생성일자 : "};
	/**
	 * positions[k] is the record child that holds the value for labels[k], e.g. "건물명 : " reads
	 * child 3; both arrays must stay equal in length, nineteen here.
	 */
	public int[] positions = {17, 15, 3, 7, 16, 12, 19, 8, 21, 9, 10, 14, 0, 1, 20, 23, 22, 13, 6};

	/** BuildingLicensing's onCreate sets its own layout; this screen shows its own instead. */
	@Override
	public void setContentView(int layoutResID) {
		// The layout field is always used in place of layoutResID, so BuildingLicensing's own call
		// still lands on this screen's view.
		super.setContentView(layout);
	}

	/** Opens the dialog as BuildingLicensing does, then runs this screen's search. */
	@Override
	public void calcuclick(View view) {
		super.calcuclick(view);
		if (resultText == null || !isNetworkAvailable()) return;
		try {
			searchRegister();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			e.printStackTrace();
			reporter.recordException(e);
		}
	}

	/** The same checks, request and ten-record listing as BuildingLicensing's searches. */
	public void searchRegister() throws IOException, ParserConfigurationException, SAXException {
		Spinner sigu = (Spinner) findViewById(R.id.sigu_spinner);
		Spinner dong = (Spinner) findViewById(R.id.dong_spinner);
		// An empty district ends silently; an empty dong gets both a toast and the message in the
		// result view.
		if (sigu.getSelectedItem() == null || sigu.getSelectedItem().equals("")) return;
		if (dong.getSelectedItem() == null || dong.getSelectedItem().equals("")) {
			Toast.makeText(this, "법정동을 선택하세요", Toast.LENGTH_SHORT).show();
			resultText.setText("법정동을 선택하세요");
			return;
		}
		String bun = ((EditText) findViewById(R.id.address1)).getText().toString();
		String ji = ((EditText) findViewById(R.id.address2)).getText().toString();
		// Only bun is checked here, so ji may be empty.
		if (bun.equals("")) {
			Toast.makeText(this, "번지를 입력하세요.", Toast.LENGTH_LONG).show();
			resultText.setText("번지를 입력하세요.");
			return;
		}
		String code = dongHelper.findDongCode(dbHelper, dong.getSelectedItem().toString(), sigu.getSelectedItem().toString());
		// The code holds the district digits first and the dong digits after them; anything
		// shorter than ten characters counts as a failed lookup.
		if (code == null || code.length() < 10) {
			Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		// A code "1234567890" splits into sigunguCd=12345 and bjdongCd=67890; bun and ji pass
		// through padCode before they are sent.
		String sUrl = "http://apis.data.go.kr/1613000/BldRgstService_v2/" + operation + "?numOfRows=10&sigunguCd="
				+ code.substring(0, 5) + "&bjdongCd=" + code.substring(5) + "&bun=" + padCode(bun) + "&ji=" + padCode(ji)
				+ "&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
		String reply;
		try {
			reply = XmlUtils.readText(sUrl);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			reporter.recordException(e);
			return;
		}
		// resultText is cleared before parsing, so old output is gone even when the parse throws.
		NodeList items = TextUtil.parseNodes(TextUtil.newDocumentBuilder(resultText, ""), new InputSource(new StringReader(reply)), sUrl, "items");
		for (int i = 0; i < items.getLength(); i++) {
			NodeList records = items.item(i).getChildNodes();
			for (int j = 0; j < records.getLength(); j++) {
				NodeList fields = records.item(j).getChildNodes();
				for (int k = 0; k < labels.length; k++) {
					appendResultLine(labels[k], fields.item(positions[k]).getTextContent());
				}
				// With numOfRows=10, j = 9 (the tenth child) and any child after it get the limit
				// notice; the others get the plain separator.
				appendResultLine(j >= 9
						? "---------------------\n현재 10건까지만 검색 가능하며, 추후 확장 예정입니다.\n---------------------\n\n"
						: "---------------------\n---------------------\n", " ");
			}
			// The source line is appended once per items element, after that element's records.
			resultText.append("\n\n[자료출처] 공공데이터포털(data.go.kr)\n\n");
		}
	}
}
