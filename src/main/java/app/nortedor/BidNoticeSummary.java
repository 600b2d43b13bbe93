/*
 * Fetches one page of bid notices from a procurement XML service and turns each item into a
 * three-field summary. The second constructor does all the work: it builds the request URL, reads
 * the whole response as UTF-8 text, parses it with DOM, and appends one new BidNoticeSummary per
 * item to the caller's results list. The instance being constructed keeps its empty fields.
 * Network failures show a long toast and return with results unchanged, while parse errors are
 * thrown to the caller.
 */
package app.nortedor;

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

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BidNoticeSummary {
    /**
     * Empty text until filled from an item, so a missing child position leaves "" rather than
     * null.
     */
    public String agencyName = "";
	public String noticeTitle = "";
	public String bidNoticeNo = "";
	
	public BidNoticeSummary() {}

	/**
	 * type is the operation path appended to the service URL, page is sent as pageNo with 30 rows,
	 * and bidNtceNo is sent only for operations starting with "ebid.".
	 */
	public BidNoticeSummary(String type, ArrayList<BidNoticeSummary> results, String start, String end, String bidNtceNo, long page, Activity act)
			throws IOException, ParserConfigurationException, SAXException {
		String sUrl = "";
		Document doc = null;
		// The day strings gain 0000 and 2359 so the range runs from the first minute of start to
		// the last minute of end; this runs before the try, so an encoding failure here is thrown
		// rather than toasted.
		String startDt = URLEncoder.encode(start +"0000", "UTF-8");
		String endDt = URLEncoder.encode(end +"2359", "UTF-8");
		try {
            String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
			String inqryDiv = URLEncoder.encode("1", "UTF-8");
			String numOfRows = URLEncoder.encode("30", "UTF-8");
			String pageNo = URLEncoder.encode(String.valueOf(page), "UTF-8");
		
			// Parameters are joined with serviceKey last, so the log below, which cuts at
			// "&serviceKey=", still shows every other parameter.
			StringBuilder urlBuilder = new StringBuilder("http://apis.data.go.kr/1230000/PrvtBidNtceService/"+type +"?inqryDiv"+"="+inqryDiv);
			urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + numOfRows);
			urlBuilder.append("&" + URLEncoder.encode("pageNo","UTF-8") + "=" + pageNo);
			urlBuilder.append("&" + URLEncoder.encode("inqryBgnDt","UTF-8") + "=" + startDt);
			urlBuilder.append("&" + URLEncoder.encode("inqryEndDt","UTF-8") + "=" + endDt);
			urlBuilder.append("&" + URLEncoder.encode("serviceKey","UTF-8") + "=" + serviceKey);
			// This URL stands unless type starts with "ebid.", in which case the next statement
			// replaces it entirely and sends start and end without the added times.
			sUrl = urlBuilder.toString();
			// LH e-procurement operations (ebid.com.openapi.service.*) are paths on LH's own host,
			// which takes the notice dates as yyyyMMdd and a notice number, when one is given, as bidNum
			if (type.startsWith("ebid."))
				sUrl = "http://openapi.ebid.lh.or.kr/" + type + "?numOfRows=" + numOfRows + "&pageNo=" + pageNo + "&tndrbidRegDtStart="
						+ URLEncoder.encode(start, "UTF-8") + "&tndrbidRegDtEnd=" + URLEncoder.encode(end, "UTF-8")
						+ (bidNtceNo.isEmpty() ? "" : "&bidNum=" + URLEncoder.encode(bidNtceNo, "UTF-8")) + "&serviceKey=" + serviceKey;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(act, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // the service key is left out of the log
        Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));

        String xml = "";
		try {
			// Reads the whole body before parsing, adding back the "\n" that readLine removes; the
			// try-with-resources closes the reader and with it the stream.
			InputStream in = new URL(sUrl).openConnection().getInputStream();
	        String line = "";
	        StringBuffer parseBuf = new StringBuffer();
			try (BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
				while ((line = br.readLine()) != null)
					parseBuf.append(line + "\n");
			}
			xml = parseBuf.toString();
			xml = new String(xml.getBytes("UTF-8"), "UTF-8");
		} catch (MalformedURLException e) {
            Toast.makeText(act, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
		} catch (IOException e) {
			e.printStackTrace();
            Toast.makeText(act, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Malformed XML throws SAXException out of the constructor after the fetch succeeded,
		// leaving results unchanged.
		doc = builder.parse(new InputSource(new StringReader(xml)));

		// getElementsByTagName searches the whole document, so every items element at any depth
		// contributes its children.
		NodeList nodes = doc.getElementsByTagName("items");

		for(int jj = 0; jj<nodes.getLength(); jj++){
			Node itemsNode = nodes.item(jj);
	   		NodeList itemNodes = itemsNode.getChildNodes();
	   		// Every child node of items becomes one summary, so the code expects no whitespace
	   		// text between item elements; a text child has no children and would add a summary
	   		// with three empty fields.
	   		for(int i = 0; i<itemNodes.getLength(); i++){
	   			Node item = itemNodes.item(i);
				NodeList fieldNodes = item.getChildNodes();
				
				// fields are read by their child position in the item
				String[] arr = new String[]{"", "", ""};
				// Child 7 fills agencyName, child 5 fills noticeTitle and child 0 fills
				// bidNoticeNo; an item with fewer children leaves the missing ones as "".
				Node agencyNode = fieldNodes.item(7);
				if(agencyNode != null) arr[0] = agencyNode.getTextContent();
				Node titleNode = fieldNodes.item(5);
				if(titleNode != null) arr[1] = titleNode.getTextContent();
				Node bidNoticeNoNode = fieldNodes.item(0);
				if(bidNoticeNoNode != null) arr[2] = bidNoticeNoNode.getTextContent();

				BidNoticeSummary notice = new BidNoticeSummary();
				notice.agencyName = arr[0];
				notice.noticeTitle = arr[1];
				notice.bidNoticeNo = arr[2];
				results.add(notice);
	   		}
		}
	}
}
