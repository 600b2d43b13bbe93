/*
 * Fetches one page of contract records from a remote XML service and appends them to a list the
 * caller supplies. The constructor with arguments does all the work. It builds the request URL for
 * the given operation and date range, reads the whole response as text, parses it through
 * TextUtil.parseNodes, and copies three fields of each record, by position, into a new
 * ContractItem made with the no-argument constructor. The instance being built keeps its empty
 * fields. On an encoding or network failure a toast is shown and the method returns before
 * anything is added.
 */
package app.building.contract;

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

public class ContractItem
{
	//계약정보서비스. 공사/용역/물품/외자/기타계약정보 상세조회
    public String agencyName="";
    public String contractName="";
    public String contractNo="";

    /**
     * Requests 30 rows of the given page number, so the caller pages through larger results by
     * calling again with a higher pageNo.
     */
    public ContractItem(String operation,ArrayList<ContractItem> list, String startDate, String endDate, long pageNo, Activity activity) throws IOException, ParserConfigurationException, SAXException {

		// Hour-minute suffixes make the range cover whole days. A start date D becomes D0000 and
		// an end date E becomes E2359.
		String startDt = URLEncoder.encode(startDate + "0000", "UTF-8");
		String endDt = URLEncoder.encode(endDate + "2359", "UTF-8");
		// The query ends with an ampersand so that the service key parameter can be appended
		// directly.
		String mainUrl = "http://apis.data.go.kr/1230000/CntrctInfoService/" + operation + "?inqryDiv=1&numOfRows=30&pageNo=" + pageNo + "&inqryBgnDt=" + startDt + "&inqryEndDt=" + endDt + "&";
		// LH e-procurement operations (ebid.com.openapi.service.*) are paths on LH's own host,
		// which takes the contract dates as yyyyMMdd
		if (operation.startsWith("ebid."))
			mainUrl = "http://openapi.ebid.lh.or.kr/" + operation + "?numOfRows=30&pageNo=" + pageNo + "&contractDtStart="
					+ URLEncoder.encode(startDate, "UTF-8") + "&contractDtEnd=" + URLEncoder.encode(endDate, "UTF-8") + "&";
		String serviceKey = "YOUR_SERVICE_KEY";

		String sUrl = mainUrl;

		try {
			StringBuilder urlBuilder = new StringBuilder(sUrl);
			/* Service Key*/
			urlBuilder.append("serviceKey=" + URLEncoder.encode(serviceKey, "UTF-8"));
			sUrl = urlBuilder.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.",
					Toast.LENGTH_LONG).show();
			return;
		}
		// the service key is masked in the log
		Log.e("sUrl", sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));
		String buffUtf = "", tmpStr = "";
		// The whole body is drained into one string before any parsing starts. Each line gets its
		// newline back, because readLine strips it.
		try {
			URL url = new URL(sUrl); //문자열로 된 요청 url을 URL 객체로 생성.
			InputStream is = url.openConnection().getInputStream();
			InputStreamReader reader = new InputStreamReader(is, "UTF-8"); //input을 읽기 위해 InputStreamReader 생성

			BufferedReader bufferd = new BufferedReader(reader);

			try (bufferd) {
				while (true) {
					tmpStr = bufferd.readLine();
					if (tmpStr == null) {
						break;
					}

					buffUtf += tmpStr + "\n";
				}
			}
			buffUtf = new String(buffUtf.getBytes("UTF-8"), "UTF-8");
			new String(buffUtf.getBytes("EUC-KR"), "EUC-KR");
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
		InputSource is = new InputSource( new StringReader(buffUtf) );

		// Each node returned here has records as its children, and each record's children are its
		// fields. Fields are picked by position rather than by tag name.
		NodeList items = TextUtil.parseNodes(dBuilder, is, sUrl, "items");

		String[] tmp = new String[3];

		for (int i = 0; i < items.getLength(); i++) {
			Node item = items.item(i);

			NodeList records = item.getChildNodes(); //<item>의 sub노드 얻기

			for (int j = 0; j < records.getLength(); j++) {
				Node record = records.item(j);

				NodeList fields = record.getChildNodes();
				// The array is shared across records, so it is cleared here. A missing field then
				// becomes an empty string instead of the previous record's value.
				for(int k = 0; k<3; k++) tmp[k] = "";
				// the agency name sits at a different position for foreign contracts
				if( operation.equals("getCntrctInfoListFrgcpt")){
					Node field = fields.item(20 );
					if (field != null) {
						tmp[0] = field.getTextContent();
					}
				}else {
					Node field = fields.item(18 );
					if (field != null) {
						tmp[0] = field.getTextContent();
					}
				}
				// Position 4 gives the contract name and position 0 the contract number. Which
				// child sits at which position is set by the order of the response.
				Node field = fields.item(4);
				if (field != null) {
					tmp[1] = field.getTextContent();
				}
				field = fields.item(0);
				if (field != null) {
					tmp[2] = field.getTextContent();
				}
				ContractItem contract = new ContractItem();

				contract.agencyName = "";
				contract.contractName="";
				contract.contractNo="";

				contract.agencyName = tmp[0];
				contract.contractName = tmp[1];
				contract.contractNo = tmp[2];
				list.add(contract);
            }
		}
    }
	/**
	 * Creates an empty holder without any request; the parsing loop fills it.
	 */
	public ContractItem() {
		super();
    }
}
