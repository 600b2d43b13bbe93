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

        stDate = stDate + "0000";
        edDate = edDate + "2359";

        stDate = URLEncoder.encode(stDate, "UTF-8");
        edDate = URLEncoder.encode(edDate, "UTF-8");

        StringBuilder urlBuilder = null;
        try {
            String category = searchType;

            String serviceKey = "YOUR_SERVICE_KEY";
            serviceKey = URLEncoder.encode(serviceKey, "UTF-8");

            if(bidNtceNo.equals(""))
                urlBuilder = new StringBuilder("http://apis.data.go.kr/1230000/ScsbidInfoService/" + category); /*URL*/
            else
                urlBuilder = new StringBuilder("http://apis.data.go.kr/1230000/ScsbidInfoService/" + category); /*URL*/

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
            try (bufferedReader) {
                while ((line = bufferedReader.readLine()) != null) {
                    result = result + line + "\n";
                }
            }

            byte[] u8 = result.toString().getBytes("UTF-8");
            String utf8String = new String(u8, "UTF-8");

            // the EUC-KR copy is not used further
            byte[] k6 = utf8String.getBytes("EUC-KR");
            String kr6String = new String(k6, "EUC-KR");

        } catch (MalformedURLException e) {
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();

            return;
        } catch (IOException e) {
            e.printStackTrace();

            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(result));

        NodeList items = app.util.TextUtil.parseNodes(db, is, sUrl, "items");

        String strTextBuff[] = new String[21];
        Node nd;

        for (int i = 0; i < items.getLength(); i++) {
            Node item = items.item(i);
            NodeList nList = item.getChildNodes();
            for (int j = 0; j < nList.getLength(); j++) {
                NodeList nodes = nList.item(j).getChildNodes();

                for (int k = 0; k < 21; k++) {
                    strTextBuff[k] = "";
                    nd = nodes.item(k);
                    if(nd!=null)
                        strTextBuff[k] = nd.getTextContent();
                }

                BidResult ba =new BidResult(0);

                ba.bidNtceNo  = "";
                ba.bidNtceOrd = "";
                ba.bidClsfNo  = "";
                ba.reBidNo    = "";
                ba.ntceKindCd = "";
                ba.title      = "";
                ba.prtcptCmpnyCnt   = "";
                ba.finalBidderNm = "";
                ba.bizrno     = "";
                ba.ceoNm      = "";
                ba.finalBidderAddr  = "";
                ba.finalBidderTel   = "";
                ba.sucsfbidAmt    = "";
                ba.sucsfbidRate  = "";
                ba.opengDt    = "";
                ba.dminsttCd  = "";
                ba.dminsttNm  = "";
                ba.rgstDt     = "";
                ba.finalBidDt = "";
                ba.chargerNm = "";
                ba.cntrctInsttNm = "";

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

                ba.bidNtceNo  = strTextBuff[0];
                ba.bidNtceOrd = strTextBuff[1];
                ba.bidClsfNo  = strTextBuff[2];
                ba.reBidNo    = strTextBuff[3];
                ba.ntceKindCd = strTextBuff[4];
                ba.title      = strTextBuff[5];
                ba.prtcptCmpnyCnt   = strTextBuff[6];
                ba.finalBidderNm = strTextBuff[7];
                ba.bizrno     = strTextBuff[8];
                ba.ceoNm      = strTextBuff[9];
                ba.finalBidderAddr  = strTextBuff[10];
                ba.finalBidderTel   = strTextBuff[11];
                ba.sucsfbidAmt    = strTextBuff[12];
                ba.sucsfbidRate  = strTextBuff[13];
                ba.opengDt    = strTextBuff[14];
                ba.dminsttCd  = strTextBuff[15];
                ba.dminsttNm  = strTextBuff[16];
                ba.rgstDt     = strTextBuff[17];
                ba.finalBidDt = strTextBuff[18];
                ba.chargerNm = strTextBuff[19];
                ba.cntrctInsttNm = strTextBuff[20];

                list.add(ba);
            }
        }
    }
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
