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
    public String url="";
    public String classCode="";
    public String partCode="";

    public GuideItem(ArrayList<GuideItem> items_, String arg1, Activity me) throws IOException, ParserConfigurationException, SAXException {

		String mainUrl = "http://apis.data.go.kr/1230000/ThngListInfoService/getThngGuidanceMapInfo?";

		String serviceKey = "YOUR_SERVICE_KEY";

		String sUrl = "";

		try {
			StringBuilder urlBuilder = new StringBuilder(mainUrl);
			/* Service Key*/
			urlBuilder.append("numOfRows=100&pageNo=1&upPrdctClsfcNo=" + arg1 + "&serviceKey=" + URLEncoder.encode(serviceKey, "UTF-8"));
			sUrl = urlBuilder.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Toast.makeText(me, "데이타를 가져오지 못하였습니다.",
					Toast.LENGTH_LONG).show();
			return;
		}
		// the service key is masked in the log
		Log.e("sUrl", sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));
		String buffUtf = "", tmpStr = "";
		try {
			URL url = new URL(sUrl); //문자열로 된 요청 url을 URL 객체로 생성.
			InputStream is = url.openConnection().getInputStream();
			InputStreamReader reader = new InputStreamReader(is, "UTF-8"); //input을 읽기 위해 InputStreamReader 생성

			try (BufferedReader bufferd = new BufferedReader(reader)) {
				while (true) {
					tmpStr = bufferd.readLine();
					if (tmpStr == null) {
						break;
					}

					buffUtf += tmpStr + "\n";
				}
			}
			buffUtf = new String(buffUtf.getBytes("UTF-8"), "UTF-8");
			String buffKr = new String(buffUtf.getBytes("EUC-KR"), "EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(me, "데이타를 가져오지 못하였습니다.",	Toast.LENGTH_LONG).show();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(me, "데이타를 가져오지 못하였습니다.",
					Toast.LENGTH_LONG).show();
			return;
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dBuilder = factory.newDocumentBuilder();
		InputSource is = new InputSource( new StringReader(buffUtf) );

		NodeList items = TextUtil.parseNodes(dBuilder, is, sUrl, "items");

		String[] tmp = new String[3];

		for (int n1 = 0; n1 < items.getLength(); n1++) {
			Node item = items.item(n1);

			NodeList item_sub = item.getChildNodes(); //<item>의 sub노드 얻기

			for (int n2 = 0; n2 < item_sub.getLength(); n2++) {
				Node point = item_sub.item(n2);

				NodeList point_sub = point.getChildNodes();
				for(int i1 = 0; i1<3; i1++) tmp[i1] = "";

				Node point_sc = point_sub.item(0);
				if (point_sc != null) {
					tmp[0] = point_sc.getTextContent();
				}
				point_sc = point_sub.item(1);	//point_sub 항목의 2번째 요소 선택
				if (point_sc != null) {
					tmp[1] = point_sc.getTextContent();
				}
				point_sc = point_sub.item(2);
				if (point_sc != null) {
					tmp[2] = point_sc.getTextContent();
				}
				GuideItem item_ = new GuideItem();

				item_.url = "";
				item_.classCode="";
				item_.partCode="";

				item_.url = tmp[0];
				item_.classCode = tmp[1];
				item_.partCode = tmp[2];
				items_.add(item_);
            }
		}
    }
	public GuideItem() {
		super();
    }
}
