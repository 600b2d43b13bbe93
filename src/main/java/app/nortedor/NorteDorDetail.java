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

public class NorteDorDetail {
    public String norteDorNo = "";
    public String norteDorOrder = "";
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
    public String reverseAuctionMinRate = "";
    public String reverseAuctionBidLimit = "";
    public String reverseAuctionAutoExtend = "";
    public String reverseAuctionPrevDeadline = "";
    public String reverseAuctionExtDeadline = "";
    public String detailList = "";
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

    public NorteDorDetail() {}

	public NorteDorDetail(String type, ArrayList<NorteDorDetail> arrbn, String num, Activity act)
			throws IOException, ParserConfigurationException, SAXException {
		String sUrl = "";
		Document doc = null;
		String norteDorNo = URLEncoder.encode(num, "UTF-8");
		try {
            String SERVICEKEY = URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
            String inqryDiv = URLEncoder.encode("4", "UTF-8");
			String numOfRows = URLEncoder.encode("10", "UTF-8");

			StringBuilder urlBuilder = new StringBuilder("http://apis.data.go.kr/1230000/PrvtBidNtceService/"+type +"?inqryDiv"+"="+inqryDiv);
			urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + numOfRows);
            urlBuilder.append("&" + URLEncoder.encode("bidNtceNo","UTF-8") + "=" + norteDorNo);
			urlBuilder.append("&" + URLEncoder.encode("serviceKey","UTF-8") + "=" + SERVICEKEY);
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
			InputStream in = new URL(sUrl).openConnection().getInputStream();
	        String line = "";
	        StringBuffer parseBuf = new StringBuffer();
			try (BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
				while ((line = br.readLine()) != null)
					parseBuf.append(line + "\n");
			}
			xml = parseBuf.toString();
			xml = new String(xml.getBytes("UTF-8"), "UTF-8");
			new String(xml.getBytes("EUC-KR"), "EUC-KR");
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
		doc = builder.parse(new InputSource(new StringReader(xml)));

		NodeList nodes = doc.getElementsByTagName("items");

		for(int jj = 0; jj<nodes.getLength(); jj++){
			Node book = nodes.item(jj);
	   		NodeList parts = book.getChildNodes();
	   		for(int i = 0; i<parts.getLength(); i++){
	   			Node item = parts.item(i);
				NodeList part2 = item.getChildNodes();

				String[] arr = new String[71];
				for(int ii = 0; ii < 71; ii++){
					arr[ii] = "";
					Node colum = part2.item(ii);
					if(colum != null) arr[ii] = colum.getTextContent();
				}

				// child positions 33 and 40..59 are not used
				NorteDorDetail bn = new NorteDorDetail();
				bn.norteDorNo = arr[0];
                bn.norteDorOrder = arr[1];
                bn.noticeCategory = arr[2];
                bn.postedAt = arr[3];
                bn.referenceNo = arr[4];
                bn.noticeTitle = arr[5];
                bn.noticeType = arr[6];
                bn.agencyName = arr[7];
                bn.bidMethod = arr[8];
                bn.contractMethod = arr[9];
                bn.awardMethod = arr[10];
                bn.rebidType = arr[11];
                bn.bidQualification = arr[12];
                bn.managerName = arr[13];
                bn.managerPhone = arr[14];
                bn.managerEmail = arr[15];
                bn.bidStart = arr[16];
                bn.bidEnd = arr[17];
                bn.openingTime = arr[18];
                bn.openingPlace = arr[19];
                bn.guaranteeDeadline = arr[20];
                bn.siteBriefingTime = arr[21];
                bn.siteBriefingPlace = arr[22];
                bn.vatIncluded = arr[23];
                bn.baseAmountUsed = arr[24];
                bn.baseAmountPublic = arr[25];
                bn.baseAmount = arr[26];
                bn.allocatedBudget = arr[27];
                bn.baseAmountNote = arr[28];
                bn.regionLimitType = arr[29];
                bn.reverseAuctionOpenTime = arr[30];
                bn.reverseAuctionStartPrice = arr[31];
                bn.reverseAuctionNote = arr[32];
                bn.reverseAuctionMinRate = arr[34];
                bn.reverseAuctionBidLimit = arr[35];
                bn.reverseAuctionAutoExtend = arr[36];
                bn.reverseAuctionPrevDeadline = arr[37];
                bn.reverseAuctionExtDeadline = arr[38];
                bn.detailList = arr[39];
				bn.complexName = arr[60];
				bn.complexRepAddress = arr[61];
				bn.complexOfficePhone = arr[62];
				bn.complexHomepage = arr[63];
				bn.complexFloorArea = arr[64];
				bn.complexManageArea = arr[65];
				bn.complexHouseholds = arr[66];
				bn.complexBuildings = arr[67];
				bn.complexHeating = arr[68];
				bn.complexFacilities = arr[69];
				bn.registeredAt = arr[70];
                arrbn.add(bn);
            }
		}
	}
}
