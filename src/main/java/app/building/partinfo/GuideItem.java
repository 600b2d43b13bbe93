/*
 * Fetches guidance-map records for one parent classification code and appends them to a list the
 * caller supplies. The constructor with arguments builds the request URL, reads the whole response
 * as text, and hands it to TextUtil.parseNodes to get the items nodes. It then copies the first
 * three child fields of every record into a new GuideItem made with the no-argument constructor.
 * The constructed instance keeps its empty fields. If encoding or reading fails, it shows a toast
 * and returns before anything is added.
 */
package app.building.partinfo;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import app.util.TextUtil;

public class GuideItem
{
	//물품설치안내지도
    public String code="";
    public String classCode="";
    public String partCode="";

    /**
     * Only the first page of 100 rows is requested, so a parent with more children yields just the
     * first 100. parentCode is put into the query as given, without URL encoding.
     */
    public GuideItem(ArrayList<GuideItem> list, String parentCode, Activity activity) throws IOException, ParserConfigurationException, SAXException {

		String mainUrl = "http://apis.data.go.kr/1230000/ThngListInfoService/getThngGuidanceMapInfo?";

		String serviceKey = "YOUR_SERVICE_KEY";

		String sUrl = "";

		try {
			StringBuilder urlBuilder = new StringBuilder(mainUrl);
			/* Service Key*/
			urlBuilder.append("numOfRows=100&pageNo=1&upPrdctClsfcNo=" + parentCode + "&serviceKey=" + URLEncoder.encode(serviceKey, "UTF-8"));
			sUrl = urlBuilder.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.",
					Toast.LENGTH_LONG).show();
			return;
		}
		// the service key is masked in the log
		Log.e("sUrl", sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));
		String response = "", line = "";
		try {
			URL url = new URL(sUrl); //문자열로 된 요청 url을 URL 객체로 생성.
			InputStream in = url.openConnection().getInputStream();
			InputStreamReader reader = new InputStreamReader(in, "UTF-8"); //input을 읽기 위해 InputStreamReader 생성

			try (BufferedReader bufferedReader = new BufferedReader(reader)) {
				while (true) {
					line = bufferedReader.readLine();
					if (line == null) {
						break;
					}

					// Each line is rejoined with a newline, so the text handed to the parser keeps
					// the body's line breaks.
					response += line + "\n";
				}
			}
			response = new String(response.getBytes("UTF-8"), "UTF-8");
		} catch (MalformedURLException e) {
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.",	Toast.LENGTH_LONG).show();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.",
					Toast.LENGTH_LONG).show();
			return;
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dBuilder = factory.newDocumentBuilder();
		InputSource is = new InputSource( new StringReader(response) );

		// Records are the children of each items node, and fields are read by position. The order
		// of child nodes in the response decides which value lands in code, classCode and
		// partCode.
		NodeList items = TextUtil.parseNodes(dBuilder, is, sUrl, "items");

		String[] fields = new String[3];

		for (int n1 = 0; n1 < items.getLength(); n1++) {
			Node item = items.item(n1);

			NodeList records = item.getChildNodes(); //<item>의 sub노드 얻기

			for (int n2 = 0; n2 < records.getLength(); n2++) {
				Node record = records.item(n2);

				NodeList recordFields = record.getChildNodes();
				// The shared array is cleared for every record. A record with fewer than three
				// children gets empty strings there instead of leftovers from the previous record.
				for(int i1 = 0; i1<3; i1++) fields[i1] = "";

				Node field = recordFields.item(0);
				if (field != null) {
					fields[0] = field.getTextContent();
				}
				field = recordFields.item(1);	//record 항목의 2번째 요소 선택
				if (field != null) {
					fields[1] = field.getTextContent();
				}
				field = recordFields.item(2);
				if (field != null) {
					fields[2] = field.getTextContent();
				}
				GuideItem guideItem = new GuideItem();

				guideItem.code = fields[0];
				guideItem.classCode = fields[1];
				guideItem.partCode = fields[2];
				list.add(guideItem);
            }
		}
    }
	/**
	 * Builds an empty holder with no request; the loop above fills it.
	 */
	public GuideItem() {
		super();
    }
}
