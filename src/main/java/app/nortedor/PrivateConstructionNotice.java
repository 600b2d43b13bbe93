/*
 * Looks up bid notices by notice number through the PrvtBidNtceService operation named by type and
 * expands each returned item into a full record. As in the summary lookup, the work happens inside
 * the second constructor: it builds a query with inqryDiv 4, ten rows and the encoded notice
 * number, fetches the XML as UTF-8, parses it with DOM and appends one new
 * PrivateConstructionNotice per item to results. The constructed instance itself stays empty.
 * Network failures end in a long toast with nothing added; XML parse errors are thrown to the
 * caller.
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

public class PrivateConstructionNotice {
    /**
     * Fields are filled by child position: positions 0 to 32 go in declaration order from
     * bidNoticeNo to reverseAuctionNote, and each starts as "" so an absent position leaves empty
     * text, not null.
     */
    public String bidNoticeNo = "";
    public String bidNoticeOrder = "";
    public String noticeCategory = "";
    public String postedAt = "";
    public String referenceNo = "";
    public String noticeTitle = "";
    public String noticeType = "";
    public String agencyName = "";
    public String bidMethod = "";
    public String contractMethod = "";
    public String awardMethod = "";
    public String rebidType = "";
    public String bidQualification = "";
    public String managerName = "";
    public String managerPhone = "";
    public String managerEmail = "";
    public String bidStart = "";
    public String bidEnd = "";
    public String openingTime = "";
    public String openingPlace = "";
    public String guaranteeDeadline = "";
    public String siteBriefingTime = "";
    public String siteBriefingPlace = "";
    public String vatIncluded = "";
    public String baseAmountUsed = "";
    public String baseAmountPublic = "";
    public String baseAmount = "";
    public String allocatedBudget = "";
    public String baseAmountNote = "";
    public String regionLimitType = "";
    public String reverseAuctionOpenTime = "";
    public String reverseAuctionStartPrice = "";
    public String reverseAuctionNote = "";
    /**
     * Position 33 is passed over: reverseAuctionMinRate takes 34, and the fields through
     * detailList take 35 to 39.
     */
    public String reverseAuctionMinRate = "";
    public String reverseAuctionBidLimit = "";
    public String reverseAuctionAutoExtend = "";
    public String reverseAuctionPrevDeadline = "";
    public String reverseAuctionExtDeadline = "";
    public String detailList = "";
    /**
     * These ten fields take positions 60 to 69, and registeredAt takes 70, the last of the 71
     * positions read.
     */
    public String complexName = "";
    public String complexRepAddress = "";
    public String complexOfficePhone = "";
    public String complexHomepage = "";
    public String complexFloorArea = "";
    public String complexManageArea = "";
    public String complexHouseholds = "";
    public String complexBuildings = "";
    public String complexHeating = "";
    public String complexFacilities = "";
    public String registeredAt = "";

    /**
     * Blank record created for each parsed item; the field initializers already make every value
     * "".
     */
    public PrivateConstructionNotice() {}

	/**
	 * bidNtceNo is encoded before the try, so an encoding failure for it is thrown instead of
	 * shown as a toast.
	 */
	public PrivateConstructionNotice(String type, ArrayList<PrivateConstructionNotice> results, String bidNtceNo, Activity act)
			throws IOException, ParserConfigurationException, SAXException {
		String sUrl = "";
		Document doc = null;
		String encodedNoticeNo = URLEncoder.encode(bidNtceNo, "UTF-8");
		try {
            String serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
            String inqryDiv = URLEncoder.encode("4", "UTF-8");
			String numOfRows = URLEncoder.encode("10", "UTF-8");

			// Parameter order is inqryDiv, numOfRows, bidNtceNo, serviceKey; serviceKey has to
			// stay last for the log below to show every other parameter.
			StringBuilder urlBuilder = new StringBuilder("http://apis.data.go.kr/1230000/PrvtBidNtceService/"+type +"?inqryDiv"+"="+inqryDiv);
			urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + numOfRows);
            urlBuilder.append("&" + URLEncoder.encode("bidNtceNo","UTF-8") + "=" + encodedNoticeNo);
			urlBuilder.append("&" + URLEncoder.encode("serviceKey","UTF-8") + "=" + serviceKey);
			sUrl = urlBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(act, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // the service key is left out of the log
        Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));

        String xml = "";
		try {
			// Reads the whole body into one string, adding back the "\n" that readLine strips; the
			// reader closes the stream when the block ends.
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
		// Malformed XML throws SAXException from here, after the fetch, with results unchanged.
		doc = builder.parse(new InputSource(new StringReader(xml)));

		NodeList nodes = doc.getElementsByTagName("items");

		for(int jj = 0; jj<nodes.getLength(); jj++){
			Node itemsNode = nodes.item(jj);
	   		NodeList itemNodes = itemsNode.getChildNodes();
	   		// Each child node of an items element yields one record, so the code expects items to
	   		// hold only item elements; a whitespace text child would add a record whose fields are
	   		// all empty.
	   		for(int i = 0; i<itemNodes.getLength(); i++){
	   			Node item = itemNodes.item(i);
				NodeList fieldNodes = item.getChildNodes();

				// A fresh 71-slot array per item with "" for every missing position; an item with
				// 40 children, for example, fills slots 0 to 39 and leaves the complex fields and
				// registeredAt empty.
				String[] arr = new String[71];
				for(int ii = 0; ii < 71; ii++){
					arr[ii] = "";
					Node field = fieldNodes.item(ii);
					if(field != null) arr[ii] = field.getTextContent();
				}

				// child positions 33 and 40..59 are not used
				PrivateConstructionNotice notice = new PrivateConstructionNotice();
				// Each assignment copies one fixed position, so a change in the service's element
				// order means changing these indexes together with the position notes on the
				// fields.
				notice.bidNoticeNo = arr[0];
                notice.bidNoticeOrder = arr[1];
                notice.noticeCategory = arr[2];
                notice.postedAt = arr[3];
                notice.referenceNo = arr[4];
                notice.noticeTitle = arr[5];
                notice.noticeType = arr[6];
                notice.agencyName = arr[7];
                notice.bidMethod = arr[8];
                notice.contractMethod = arr[9];
                notice.awardMethod = arr[10];
                notice.rebidType = arr[11];
                notice.bidQualification = arr[12];
                notice.managerName = arr[13];
                notice.managerPhone = arr[14];
                notice.managerEmail = arr[15];
                notice.bidStart = arr[16];
                notice.bidEnd = arr[17];
                notice.openingTime = arr[18];
                notice.openingPlace = arr[19];
                notice.guaranteeDeadline = arr[20];
                notice.siteBriefingTime = arr[21];
                notice.siteBriefingPlace = arr[22];
                notice.vatIncluded = arr[23];
                notice.baseAmountUsed = arr[24];
                notice.baseAmountPublic = arr[25];
                notice.baseAmount = arr[26];
                notice.allocatedBudget = arr[27];
                notice.baseAmountNote = arr[28];
                notice.regionLimitType = arr[29];
                notice.reverseAuctionOpenTime = arr[30];
                notice.reverseAuctionStartPrice = arr[31];
                notice.reverseAuctionNote = arr[32];
                notice.reverseAuctionMinRate = arr[34];
                notice.reverseAuctionBidLimit = arr[35];
                notice.reverseAuctionAutoExtend = arr[36];
                notice.reverseAuctionPrevDeadline = arr[37];
                notice.reverseAuctionExtDeadline = arr[38];
                notice.detailList = arr[39];
				notice.complexName = arr[60];
				notice.complexRepAddress = arr[61];
				notice.complexOfficePhone = arr[62];
				notice.complexHomepage = arr[63];
				notice.complexFloorArea = arr[64];
				notice.complexManageArea = arr[65];
				notice.complexHouseholds = arr[66];
				notice.complexBuildings = arr[67];
				notice.complexHeating = arr[68];
				notice.complexFacilities = arr[69];
				notice.registeredAt = arr[70];
                // results only grows and is never cleared here, so calling again with the same
                // list adds to the earlier records.
                results.add(notice);
            }
		}
	}
}
