/*
 * Fetches one page of bid-opening results from a remote XML web service and turns each result
 * entry into a BidItem appended to a caller-supplied list. The list-taking constructor builds the
 * request URL, reads the whole response as UTF-8 text and parses it. It then maps child nodes by
 * position onto the fifteen public string fields, while the object it constructs itself keeps
 * empty fields. URL and read failures show a toast and return without touching the list, while
 * parser errors propagate to the caller.
 */
package app.bidresult;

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
import java.net.URLConnection;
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

// 각 입찰 혹은 개찰 결과 하나당 상세정보(15개)를 가지고 있는 클래스
public class BidItem {
	// 입찰혹은 개찰결과 한 항목당 15개의 상세정보
	public String bidNoticeNo, bidOrder, bidClassNo, rebidNo, bidNoticeName, openDate, participantCount, openCompanyInfo, progressTypeName, inputDate, priceFileExists, agencyCode, agencyName, demandAgencyCode, demandAgencyName;
	
	public BidItem() {
		// Every field starts as an empty string, never null.
		this.bidNoticeNo = this.bidOrder = this.bidClassNo = this.rebidNo = this.bidNoticeName = this.openDate = this.participantCount = this.openCompanyInfo = this.progressTypeName = this.inputDate = this.priceFileExists = this.agencyCode = this.agencyName = this.demandAgencyCode = this.demandAgencyName = "";
	}
	
	// 조회 결과를 파싱해서 항목마다 BidItem을 만들어 BidItemList에 추가함
	public BidItem(String operation, ArrayList<BidItem> list, String startDate, String endDate, String noticeNumber, long pageNum, Activity activity) throws IOException, ParserConfigurationException, SAXException{
		this.bidNoticeNo = this.bidOrder = this.bidClassNo = this.rebidNo = this.bidNoticeName = this.openDate = this.participantCount = this.openCompanyInfo = this.progressTypeName = this.inputDate = this.priceFileExists = this.agencyCode = this.agencyName = this.demandAgencyCode = this.demandAgencyName = "";
		String sUrl = "";

		// 시작일에는 0000, 종료일에는 2359를 붙여서 조회함
		startDate = URLEncoder.encode(startDate + "0000", "UTF-8");
		// Both date encodings run before the try below, so a failure here propagates as an
		// IOException instead of showing a toast.
		endDate = URLEncoder.encode(endDate + "2359", "UTF-8");
		
		try {
			sUrl = URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
			// noticeNumber must not be null, since equals is called on it. An empty value selects
			// inqryDiv=3, a date-range query; any other value selects inqryDiv=4, a lookup by
			// bidNtceNo that ignores the dates. Both ask for 30 rows on page pageNum, so reading
			// further results means calling again with pageNum 2, 3 and so on.
			if(noticeNumber.equals(""))
				sUrl = "http://apis.data.go.kr/1230000/ScsbidInfoService/"+operation+"?inqryDiv=3&numOfRows=30&pageNo="+pageNum+"&inqryBgnDt="+startDate+"&inqryEndDt="+endDate+"&serviceKey="+sUrl;	
			else
				sUrl = "http://apis.data.go.kr/1230000/ScsbidInfoService/"+operation+"?inqryDiv=4&numOfRows=30&pageNo="+pageNum+"&bidNtceNo="+noticeNumber+"&serviceKey="+sUrl;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		
		
		// 서비스키는 로그에 남기지 않음
		Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		// The substring logged above never fails, because both URL forms end with "&serviceKey="
		// and indexOf cannot return -1.
		String result;
		try {
			URL xmlURL = new URL(sUrl);
			URLConnection conn;
			InputStream is;
			InputStreamReader isr;
			BufferedReader reader;
			conn = xmlURL.openConnection();
			
			is = conn.getInputStream();
			isr = new InputStreamReader(is, "UTF-8");
			reader = new BufferedReader(isr);
			
			String s = "";
			result = "";
			
			// try-with-resources closes the reader, and the stream it wraps, once reading ends or
			// readLine throws. Each line gets "\n" appended, so the collected text ends with a
			// newline.
			try (reader) {
				while ((s = reader.readLine()) != null) {
					result += s + "\n";
				}			
			}
			
			result = new String(result.toString().getBytes("UTF-8"), "UTF-8");
			new String(result.getBytes("EUC-KR"), "EUC-KR");
		} catch (MalformedURLException e) {
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}	
		
		DocumentBuilderFactory docBuilderFac = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docBuilderFac.newDocumentBuilder();
		
		NodeList nodes = null, children, fields;
		// parseNodes receives the builder, the response text and the URL, and returns the "items"
		// node list; each child of those nodes is handled as one result entry.
		nodes = TextUtil.parseNodes(docBuilder, new InputSource(new StringReader(result)), sUrl, "items");
		
		int len = nodes.getLength();
		
		Node node = null, childNode = null;
		String[] arrResult = new String[15];
		for (int i = 0; i < len; i++) {
			node = nodes.item(i);
			children = node.getChildNodes();
			for (int j = 0; j < children.getLength(); j++) {
				childNode = children.item(j);
				fields = childNode.getChildNodes();
				// Fields are read by position, not by element name, so the k-th child becomes the
				// k-th field and the service's element order must match the assignments below.
				// Each slot is reset first, so slots past the last child stay empty instead of
				// keeping the previous entry's value.
				for (int k = 0; k < 15; k++) { // 각 항목에서 상세결과(15개)를 뽑아냄
					arrResult[k] = "";
					// Reusing childNode here is harmless because the loop over j reassigns it from
					// children on each pass.
					childNode = fields.item(k);
					if(childNode == null) // 자식 노드가 15개보다 적으면 null이 나옴
						continue;
					else
						arrResult[k] = childNode.getTextContent();
				}
				// BidItem(0) skips the default initialisation, and every field is then set from
				// arrResult.
				BidItem item = new BidItem(0);
				item.bidNoticeNo = item.bidOrder = item.bidClassNo = item.rebidNo = item.bidNoticeName = item.openDate = item.participantCount = item.openCompanyInfo = item.progressTypeName = item.inputDate = item.priceFileExists = item.agencyCode = item.agencyName = item.demandAgencyCode = item.demandAgencyName = "";
				item.bidNoticeNo = arrResult[0];
				item.bidOrder = arrResult[1];
				item.bidClassNo = arrResult[2];
				item.rebidNo = arrResult[3];
				item.bidNoticeName = arrResult[4];
				item.openDate = arrResult[5];
				item.participantCount = arrResult[6];
				item.openCompanyInfo = arrResult[7];
				item.progressTypeName = arrResult[8];
				item.inputDate = arrResult[9];
				item.priceFileExists = arrResult[10];
				item.agencyCode = arrResult[11];
				item.agencyName = arrResult[12];
				item.demandAgencyCode = arrResult[13];
				item.demandAgencyName = arrResult[14];
				
				// Entries are appended in document order, so successive pages extend the same
				// list.
				list.add(item);
			}
		}
	}

	// 필드를 초기화하지 않는 생성자: 호출하는 쪽에서 값을 채움
	public BidItem(int unused) {
	}
}
