/*
 * Queries the ScsbidInfoService open API and turns each returned row into a BidResult added to the
 * caller's list. The seven-argument constructor chooses one of two queries: with an empty
 * bidNtceNo it searches a date range, otherwise it looks up a single notice number. Both queries
 * are paged with numOfRows=30. It then reads the response as UTF-8 text, parses it as XML, and
 * copies 21 positional child values of each row into the fields. The object being constructed is
 * only the loader, and results reach the caller through the list alone.
 */
package app.bid.result;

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

public class BidResult {
    /**
     * Every field holds the text exactly as returned, including amounts and rates; number
     * formatting is done by BidResultAdapter at display time.
     */
    public String bidNtceNo;
    public String bidNtceOrd;
    public String bidClsfNo;
    public String reBidNo;
    public String ntceKindCd;
    public String title;
    public String prtcptCmpnyCnt;
    public String finalBidderNm;
    public String bizrno;
    public String ceoNm;
    public String finalBidderAddr;
    public String finalBidderTel;
    public String sucsfbidAmt;
    public String sucsfbidRate;
    public String opengDt;
    public String dminsttCd;
    public String dminsttNm;
    public String rgstDt;
    public String finalBidDt;
    public String chargerNm;
    public String cntrctInsttNm;

    public BidResult(String searchType, ArrayList<BidResult> list, String stDate, String edDate,
              String bidNtceNo, long pageNo, Activity activity)throws IOException,
            ParserConfigurationException, SAXException {
        // this. is needed only for bidNtceNo, because the parameter of the same name shadows that
        // field; the other assignments reach fields directly.
        this.bidNtceNo = "";
        bidNtceOrd = "";
        bidClsfNo = "";
        reBidNo = "";
        ntceKindCd = "";
        title = "";
        prtcptCmpnyCnt = "";
        finalBidderNm = "";
        bizrno = "";
        ceoNm = "";
        finalBidderAddr = "";
        finalBidderTel = "";
        sucsfbidAmt = "";
        sucsfbidRate = "";
        opengDt = "";
        dminsttCd = "";
        dminsttNm = "";
        rgstDt = "";
        finalBidDt = "";
        chargerNm = "";
        cntrctInsttNm = "";

        // These suffixes widen the bounds to whole days. Given yyyyMMdd input, the start gains
        // 0000 and the end gains 2359, giving a twelve-digit range from the first minute of one
        // day to the last minute of the other.
        stDate = stDate + "0000";
        edDate = edDate + "2359";

        // This encoding runs outside the try, so an UnsupportedEncodingException here leaves the
        // constructor as an IOException instead of showing the toast.
        stDate = URLEncoder.encode(stDate, "UTF-8");
        edDate = URLEncoder.encode(edDate, "UTF-8");

        StringBuilder urlBuilder = null;
        try {
            String serviceKey = "YOUR_SERVICE_KEY";
            serviceKey = URLEncoder.encode(serviceKey, "UTF-8");

            if(bidNtceNo.equals(""))
                urlBuilder = new StringBuilder("http://apis.data.go.kr/1230000/ScsbidInfoService/" + searchType); /*URL*/
            else
                urlBuilder = new StringBuilder("http://apis.data.go.kr/1230000/ScsbidInfoService/" + searchType); /*URL*/

            // An empty notice number selects the date-range search with inqryDiv=3; any other
            // value searches by notice number with inqryDiv=4 and leaves the dates out. A null
            // bidNtceNo throws a NullPointerException, so callers pass an empty string to mean no
            // number.
            if(bidNtceNo.equals("")) {
                urlBuilder.append("?inqryDiv=3");
                urlBuilder.append("&numOfRows=30"); /*한 페이지 결과 수*/
                urlBuilder.append("&pageNo=" + pageNo); /*페이지 번호*/

                urlBuilder.append("&inqryBgnDt=" + stDate); /*검색시작일*/
                urlBuilder.append("&inqryEndDt=" + edDate); /*검색종료일*/

                urlBuilder.append("&serviceKey=" + serviceKey); /*서비스키*/
            }
            else
            {
                urlBuilder.append("?inqryDiv=4"); /*inqryDiv*/
                urlBuilder.append("&numOfRows=30"); /*한 페이지 결과 수*/
                urlBuilder.append("&pageNo=" + pageNo); /*페이지 번호*/

                urlBuilder.append("&bidNtceNo=" + URLEncoder.encode(bidNtceNo, "UTF-8")); /*공고번호*/

                urlBuilder.append("&serviceKey=" + serviceKey); /*서비스키*/
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }
        // Both branches put serviceKey last, so cutting at its marker removes only the key from
        // the logged URL.
        String sUrl = urlBuilder.toString();
        // logs the request without the service key
        Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
        String result = "";
        String line;
        try {
            URL url = new URL(sUrl);
            URLConnection urlConnection = url.openConnection();
            InputStream inputStream = urlConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // Using an existing effectively final variable as the resource needs Java 9 or later.
            // It closes the reader, and through it the stream, once reading ends or fails.
            try (bufferedReader) {
                while ((line = bufferedReader.readLine()) != null) {
                    result = result + line + "\n";
                }
            }

            byte[] utf8Bytes = result.toString().getBytes("UTF-8");
            String utf8String = new String(utf8Bytes, "UTF-8");

            // the EUC-KR copy is not used further
            byte[] eucKrBytes = utf8String.getBytes("EUC-KR");
            new String(eucKrBytes, "EUC-KR");

        } catch (MalformedURLException e) {
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();

            return;
        } catch (IOException e) {
            e.printStackTrace();

            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            // Fetch failures show the toast and return with the list unchanged; XML parse failures
            // below propagate as SAXException instead.
            return;
        }

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(result));

        // Rows come from the nodes that TextUtil.parseNodes returns for the name items. Each child
        // of such a node is treated as one row, and each child of a row as one value.
        NodeList items = app.util.TextUtil.parseNodes(db, is, sUrl, "items");

        // A single buffer of 21 slots is reused for all rows. Each slot is reset to the empty
        // string per row, so a row with fewer children never inherits the previous row's values.
        String values[] = new String[21];
        Node nd;

        for (int i = 0; i < items.getLength(); i++) {
            Node item = items.item(i);
            NodeList nList = item.getChildNodes();
            for (int j = 0; j < nList.getLength(); j++) {
                NodeList nodes = nList.item(j).getChildNodes();

                // Positions count every child node, so the mapping listed below holds only while
                // the service returns the values in that order with no nodes between them.
                for (int k = 0; k < 21; k++) {
                    values[k] = "";
                    nd = nodes.item(k);
                    if(nd!=null)
                        values[k] = nd.getTextContent();
                }

                // The int constructor skips the defaults of the no-argument one. The lines below
                // blank each field and then overwrite it from values, so every row ends up with
                // all fields set.
                BidResult bidResult =new BidResult(0);

                bidResult.bidNtceNo  = "";
                bidResult.bidNtceOrd = "";
                bidResult.bidClsfNo  = "";
                bidResult.reBidNo    = "";
                bidResult.ntceKindCd = "";
                bidResult.title      = "";
                bidResult.prtcptCmpnyCnt   = "";
                bidResult.finalBidderNm = "";
                bidResult.bizrno     = "";
                bidResult.ceoNm      = "";
                bidResult.finalBidderAddr  = "";
                bidResult.finalBidderTel   = "";
                bidResult.sucsfbidAmt    = "";
                bidResult.sucsfbidRate  = "";
                bidResult.opengDt    = "";
                bidResult.dminsttCd  = "";
                bidResult.dminsttNm  = "";
                bidResult.rgstDt     = "";
                bidResult.finalBidDt = "";
                bidResult.chargerNm = "";
                bidResult.cntrctInsttNm = "";

                // 0		bidNtceNo 입찰공고번호
                // 1		bidNtceOrd 입찰공고차수
                // 2		bidClsfNo 입찰분류번호
                // 3		reBidNo 재입찰번호
                // 4		ntceKindCd 공고구분코드(1:조달청, 2:연계기관)
                // 5		title
                // 6		prtcptCmpnyCnt 참가업체수
                // 7		finalBidderNm 최종낙찰업체명
                // 8		bizrno 최종낙찰업체사업자등록번호
                // 9		ceoNm 최종낙찰업체대표자명
                // 10		finalBidderAddr 최종낙찰업체주소
                // 11		finalBidderTel 최종낙찰업체전화번호
                // 12		sucsfbidAmt 최종낙찰금액
                // 13		sucsfbidRate 최종낙찰률
                // 14		opengDt 실개찰일시
                // 15		dminsttCd 수요기관코드
                // 16		dminsttNm 수요기관명
                // 17		rgstDt 등록일시
                // 18		finalBidDt 최종낙찰일자
                // 19		chargerNm 최종낙찰업체담당자
                // 20		cntrctInsttNm 연계기관명

                bidResult.bidNtceNo  = values[0];
                bidResult.bidNtceOrd = values[1];
                bidResult.bidClsfNo  = values[2];
                bidResult.reBidNo    = values[3];
                bidResult.ntceKindCd = values[4];
                bidResult.title      = values[5];
                bidResult.prtcptCmpnyCnt   = values[6];
                bidResult.finalBidderNm = values[7];
                bidResult.bizrno     = values[8];
                bidResult.ceoNm      = values[9];
                bidResult.finalBidderAddr  = values[10];
                bidResult.finalBidderTel   = values[11];
                bidResult.sucsfbidAmt    = values[12];
                bidResult.sucsfbidRate  = values[13];
                bidResult.opengDt    = values[14];
                bidResult.dminsttCd  = values[15];
                bidResult.dminsttNm  = values[16];
                bidResult.rgstDt     = values[17];
                bidResult.finalBidDt = values[18];
                bidResult.chargerNm = values[19];
                bidResult.cntrctInsttNm = values[20];

                // Rows are appended in response order after whatever entries the caller's list
                // already holds; the list is never cleared here.
                list.add(bidResult);
            }
        }
    }
    /**
     * Every field starts as the empty string, so a row built this way shows empty text rather than
     * null.
     */
    public BidResult() {
        bidNtceNo = "";
        bidNtceOrd = "";
        bidClsfNo = "";
        reBidNo = "";
        ntceKindCd = "";
        title = "";
        prtcptCmpnyCnt = "";
        finalBidderNm = "";
        bizrno = "";
        ceoNm = "";
        finalBidderAddr = "";
        finalBidderTel = "";
        sucsfbidAmt = "";
        sucsfbidRate = "";
        opengDt = "";
        dminsttCd = "";
        dminsttNm = "";
        rgstDt = "";
        finalBidDt = "";
        chargerNm = "";
        cntrctInsttNm = "";
    }

    // leaves every field unset
    public BidResult(int ignored) {
    }
}
