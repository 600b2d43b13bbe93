/*
 * Downloads one page of bid notices as XML from a web API and turns each returned item into a
 * BidItem added to the caller's list. The long constructor does all of the work. It builds a query
 * URL from the API name, a day range and a page number. It then reads the whole response into a
 * string, parses it with a DOM builder and picks three fields from each item by child position. A
 * URL or read failure shows a long toast on the given activity and returns with nothing added. The
 * int constructor makes the empty holders that the loop fills.
 */
package app.bid.detail;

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

public class BidItem {
	public String noticeAgencyName;
	public String bidNoticeName;

	public String bidNumber;

	public BidItem()
	{
		noticeAgencyName = "";
		bidNoticeName = "";
		bidNumber = "";
	}

	public BidItem(String sApi, ArrayList<BidItem> results, String startDate, String endDate, long lPage, Activity activity) throws IOException, ParserConfigurationException, SAXException {
		noticeAgencyName = "";
		bidNoticeName = "";
		bidNumber = "";
		// 0000 and 2359 are appended to the day strings so that the query runs from the first
		// minute of the start day to the last minute of the end day.
		String encodedStart = URLEncoder.encode(startDate + "0000", "UTF-8");
		String encodedEnd = URLEncoder.encode(endDate + "2359", "UTF-8");
		String sUrl = "";
		try {
			// Pages hold 30 rows, so page 2 asks for rows 31 to 60; lPage is sent as given.
			sUrl = "http://apis.data.go.kr/1230000/BidPublicInfoService02/"+sApi+"?inqryDiv=1&numOfRows=30&pageNo=" + lPage + "&inqryBgnDt=" + encodedStart + "&inqryEndDt=" + encodedEnd + "&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		// the service key is left out of the log
		Log.e("sUrl",sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
		URL url = null;
		InputStream is = null;
		String text = "";
		try{
			  url = new URL(sUrl);
			  is = url.openConnection().getInputStream();  // throws IOException

			  String line;
			  StringBuilder builder = new StringBuilder();
			  try (BufferedReader buff = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
			    while ((line = buff.readLine()) != null) {
			      builder.append(line + "\n");
			    }
			  }

			  text = builder.toString();
			  text = new String(text.toString().getBytes("UTF-8"), "UTF-8");

		}
		catch(MalformedURLException urlEx){
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		catch (IOException ioEx)
		{
			ioEx.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = builderFactory.newDocumentBuilder();
        InputSource source = new InputSource(new StringReader(text));
	    NodeList listRoot = TextUtil.parseNodes(builder, source, sUrl, "items");
	    // One array is reused for every item, and its values are copied into a fresh BidItem each
	    // time.
	    String[] values = new String[3];
	    for (int r = 0; r < listRoot.getLength(); r++) {
	    	Node nRoot = listRoot.item(r);
		    NodeList listChild = nRoot.getChildNodes();
		    for (int i = 0; i < listChild.getLength(); i++) {
				Node n = listChild.item(i);
				NodeList fieldNodes = n.getChildNodes();
					// The array is reset before each item so that a field missing from this item
					// reads as an empty string instead of the previous item's value.
					values[2] = "";
					values[1] = "";
					values[0] = "";

					// Fields are taken by child position: 10 for the agency, 8 for the notice name
					// and 0 for the number. Text nodes count as children, so these positions only
					// hold for the exact layout the service returns.
					Node agencyNode = fieldNodes.item(10);
					if(agencyNode != null)
					{
						values[0] = agencyNode.getTextContent();
					}

					Node noticeNameNode = fieldNodes.item(8);
					if(noticeNameNode != null)
					{
						values[1] = noticeNameNode.getTextContent();
					}

					Node bidNumberNode = fieldNodes.item(0);
					if(bidNumberNode != null)
					{
						values[2] = bidNumberNode.getTextContent();
					}

					// The int constructor gives an empty holder without starting another request.
					BidItem item = new BidItem(0);
					item.noticeAgencyName = "";
					item.bidNoticeName = "";
					item.bidNumber = "";

					item.noticeAgencyName = values[0];
					item.bidNoticeName = values[1];
					item.bidNumber = values[2];
					results.add(item);

		    }
	    }
	}

	// Leaves the fields unset; the caller fills them in.
	public BidItem(int i)
	{
	}
}
