/*
 * Loads private bid notices by notice number from the PrvtBidNtceService XML API and turns each
 * returned item into a record of strings. The four-argument constructor does all the work: it
 * builds the request URL, reads the whole response as UTF-8 text, collects the items nodes through
 * TextUtil.parseNodes and, for each child of those, copies its child nodes' text by position into
 * a fresh record that is added to the caller's list. The object that constructor creates keeps
 * only empty fields; results reach the caller solely through dataList. When the download fails it
 * shows a toast and returns with the list unchanged.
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

//입찰공고 검색을 XML로 받고, 그 결과를 파싱해서 리스트에 저장하기 위한 클래스
public class PrivateOtherNotice {
    /**
     * Fields are filled by position from an item's child nodes; the position each field reads is
     * set in the four-argument constructor, not by declaration order.
     */
    public String bidNoticeNo; //입찰공고번호
    public String bidNoticeRound; //입찰공고차수
    public String bidNoticeCategory; //입찰공고분류
    public String postedAt; //게시일시
    public String referenceNo; //참조번호
    public String noticeName; //공고명
    public String noticeType; //공고구분명
    public String noticeOrg; //공고기관명
    public String bidMethod; //입찰방식명
    public String contractMethod; //계약방법명
    public String awardMethod; //낙찰방법명
    public String rebidType; //재입찰구분명
    public String bidQualification; //입찰자격명
    public String managerName; //담당자명
    public String managerPhone; //담당자전화번호
    public String managerEmail; //담당자이메일
    public String bidStartAt; //입찰개시일시
    public String bidEndAt; //입찰마감일시
    public String openingAt; //개찰일시
    public String openingPlace; //개찰장소
    public String bondDeadline; //입찰보증서접수마감일시
    public String siteBriefingAt; //현장설명일시
    public String siteBriefingPlace; //현장설명장소
    public String vatIncluded; //부가가치세포함여부명
    public String baseAmountUsed; //기준금액사용여부명
    public String baseAmountPublic; //기준금액공개여부명
    public String baseAmount; //기준금액
    public String allocatedBudget; //배정예산금액
    public String baseAmountNote; //기준금액설명
    public String regionLimitType; //지역제한구분명
    public String reverseAuctionOpenAt; //역경매공개일시
    public String reverseAuctionStartPrice; //역경매시작가격
    public String reverseAuctionNote; //역경매비고
    public String reverseAuctionMinRate; //역경매최소인하비율
    public String reverseAuctionBidLimit; //역경매투찰제한횟수
    public String reverseAuctionAutoExtend; //역경매자동연장시각
    public String reverseAuctionPrevDeadline; //역경매이전입찰서마감일시
    public String reverseAuctionExtDeadline; //역경매연장입찰문서마감일시
    public String itemDetailList; //물품상세목록

    public String aptComplexName; //아파트단지명
    public String aptRepAddress; //아파트대표자주소
    public String aptOfficePhone; //아파트관리사무소전화번호
    public String aptHomepageUrl; //아파트홈페이지URL
    public String aptFloorArea; //아파트연면적
    public String aptManagedArea; //아파트관리비부과면적
    public String aptHouseholds; //아파트세대수
    public String aptBuildings; //아파트동수
    public String aptHeatingType; //아파트난방방식
    public String aptFacilities; //아파트부대및복리시설
    /**
     * Only this field has a declared initial value, so it is the one field that the int
     * constructor does not leave null.
     */
    public String registeredAt = ""; //등록일시

    /**
     * Runs the request synchronously on the calling thread and appends one record per item node to
     * dataList without clearing it first, so repeated calls accumulate. serviceName goes into the
     * URL path as given, while key and the service key are URL-encoded. Parser setup errors
     * propagate as exceptions, but download failures are reported with a toast instead.
     */
    public PrivateOtherNotice(String serviceName, ArrayList<PrivateOtherNotice> dataList, String key, Activity activity) throws IOException, ParserConfigurationException, SAXException {
        // The instance under construction only serves as the vehicle for loading; its own fields
        // are set empty and never filled from the response.
        bidNoticeNo = "";
        bidNoticeRound = "";
        bidNoticeCategory = "";
        postedAt = "";
        referenceNo = "";
        noticeName = "";
        noticeType = "";
        noticeOrg = "";
        bidMethod = "";
        contractMethod = "";
        awardMethod = "";
        rebidType = "";
        bidQualification = "";
        managerName = "";
        managerPhone = "";
        managerEmail = "";
        bidStartAt = "";
        bidEndAt = "";
        openingAt = "";
        openingPlace = "";
        bondDeadline = "";
        siteBriefingAt = "";
        siteBriefingPlace = "";
        vatIncluded = "";
        baseAmountUsed = "";
        baseAmountPublic = "";
        baseAmount = "";
        allocatedBudget = "";
        baseAmountNote = "";
        regionLimitType = "";
        reverseAuctionOpenAt = "";
        reverseAuctionStartPrice = "";
        reverseAuctionNote = "";
        reverseAuctionMinRate = "";
        reverseAuctionBidLimit = "";
        reverseAuctionAutoExtend = "";
        reverseAuctionPrevDeadline = "";
        reverseAuctionExtDeadline = "";
        itemDetailList = "";
        aptComplexName = "";
        aptRepAddress = "";
        aptOfficePhone = "";
        aptHomepageUrl = "";
        aptFloorArea = "";
        aptManagedArea = "";
        aptHouseholds = "";
        aptBuildings = "";
        aptHeatingType = "";
        aptFacilities = "";

        // Encoded outside the try below, so a null key throws NullPointerException and an encoding
        // failure leaves as the declared IOException rather than a toast.
        String encodedKey = URLEncoder.encode(key, "UTF-8");
        String sUrl;

        //서비스키
        String serviceKey = "YOUR_SERVICE_KEY";

        try {
            // The query fixes inqryDiv=4 and asks for 10 rows without naming a page. serviceKey is
            // placed last so the log line below can cut the URL off at "&serviceKey=", which is
            // always present in this format.
            sUrl = String.format("http://apis.data.go.kr/1230000/PrvtBidNtceService/%s?inqryDiv=4&numOfRows=10&bidNtceNo=%s&serviceKey=%s",
                    serviceName, encodedKey, URLEncoder.encode(serviceKey, "UTF-8")
            );
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run; if it does, the
            // toast and return leave dataList untouched.
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        //서비스키는 로그에 남기지 않음
        Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));

        String res = "";
        try {
            URL url = new URL(sUrl);
            // openConnection and getInputStream block until the server answers; an unreachable
            // host or an HTTP error status surfaces as IOException and ends in the toast below.
            URLConnection urlConnection = url.openConnection();
            InputStream urlInputStream = urlConnection.getInputStream();

            String line;
            StringBuilder sb = new StringBuilder();
            // Closing the reader also closes the connection's stream, even when a read throws
            // partway.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(urlInputStream, "UTF-8"))) {
                while ((line = in.readLine()) != null) {
                    // Lines are rejoined with "\n", so CRLF endings become LF and the text always
                    // ends with a newline, neither of which matters to the XML parser.
                    sb.append(line).append("\n");
                }
            }

            String str = sb.toString();
            res = new String(str.getBytes("UTF-8"), "UTF-8");

        } catch (MalformedURLException ex) {
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e1) {
            e1.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // The parser reads the string already downloaded, not the connection, so parsing makes no
        // second network read.
        InputSource is = new InputSource(new StringReader(res));
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        // Each node returned for this tag is treated below as a container whose children are the
        // item records.
        String tagName = "items";


        //API가 xml형태로 결과를 돌려줌
        NodeList list = TextUtil.parseNodes(db, is, sUrl, tagName);
        // One buffer serves every item: all 71 slots are reset before each item is read, so
        // nothing carries over from the previous record.
        String[] values = new String[71];

        int nodeListCount = list.getLength();

        for (int j = 0; j < nodeListCount; j++) {
            //items
            Node items = list.item(j);

            //아이템들
            NodeList itemNodes = items.getChildNodes();

            //item
            for (int i = 0; i < itemNodes.getLength(); i++) {
                // Every child of an items node counts as a record whatever its node type; a
                // whitespace text node here has no children and so yields a record whose fields
                // are all empty.
                Node itemNode = itemNodes.item(i);

                //메타+데이터 영역
                NodeList fieldNodes = itemNode.getChildNodes();

                // Positions count raw child nodes, and item(k) returns null past the end, so a
                // short item leaves its tail as "". Example: an item with 60 children fills
                // values[0..59] and leaves the apartment fields at 60..69 and registeredAt at 70
                // empty.
                for (int k = 0; k < 71; k++) {
                    values[k] = "";
                    Node node = fieldNodes.item(k);
                    if (node != null) {
                        // getTextContent joins all text beneath the node, so a child with nested
                        // elements yields their concatenated text.
                        values[k] = node.getTextContent();
                    }
                }

                //결과 데이터들을 리스트에 추가
                PrivateOtherNotice notice = new PrivateOtherNotice();

                // The mapping follows the API's child order, so an element added, removed or
                // reordered in the response shifts every field after it.
                notice.bidNoticeNo = values[0];
                notice.bidNoticeRound = values[1];
                notice.bidNoticeCategory = values[2];
                notice.postedAt = values[3];
                notice.referenceNo = values[4];
                notice.noticeName = values[5];
                notice.noticeType = values[6];
                notice.noticeOrg = values[7];
                notice.bidMethod = values[8];
                notice.contractMethod = values[9];
                notice.awardMethod = values[10];
                notice.rebidType = values[11];
                notice.bidQualification = values[12];
                notice.managerName = values[13];
                notice.managerPhone = values[14];
                notice.managerEmail = values[15];
                notice.bidStartAt = values[16];
                notice.bidEndAt = values[17];
                notice.openingAt = values[18];
                notice.openingPlace = values[19];
                notice.bondDeadline = values[20];
                notice.siteBriefingAt = values[21];
                notice.siteBriefingPlace = values[22];
                notice.vatIncluded = values[23];
                notice.baseAmountUsed = values[24];
                notice.baseAmountPublic = values[25];
                notice.baseAmount = values[26];
                notice.allocatedBudget = values[27];
                notice.baseAmountNote = values[28];
                notice.regionLimitType = values[29];
                notice.reverseAuctionOpenAt = values[30];
                notice.reverseAuctionStartPrice = values[31];
                notice.reverseAuctionNote = values[32];
                notice.reverseAuctionMinRate = values[34];
                notice.reverseAuctionBidLimit = values[35];
                notice.reverseAuctionAutoExtend = values[36];
                notice.reverseAuctionPrevDeadline = values[37];
                notice.reverseAuctionExtDeadline = values[38];
                // child positions 33 (변경여부) and 39..58 (사전규격공개일시 to 재입찰후제한비율) are not used

                notice.itemDetailList = values[59];
                // Apartment fields occupy positions 60 to 69 and registeredAt the last slot, 70,
                // which is why the buffer has 71 entries.
                notice.aptComplexName = values[60];
                notice.aptRepAddress = values[61];
                notice.aptOfficePhone = values[62];
                notice.aptHomepageUrl = values[63];
                notice.aptFloorArea = values[64];
                notice.aptManagedArea = values[65];
                notice.aptHouseholds = values[66];
                notice.aptBuildings = values[67];
                notice.aptHeatingType = values[68];
                notice.aptFacilities = values[69];
                notice.registeredAt = values[70];

                // Appended in response order to the caller's list, which is never cleared here.
                dataList.add(notice);
            }
        }
    }

    /**
     * Makes an empty record with every field set to "", so display code can concatenate fields
     * without null checks; the loader fills one of these per item.
     */
    public PrivateOtherNotice() {
        bidNoticeNo = "";
        bidNoticeRound = "";
        bidNoticeCategory = "";
        postedAt = "";
        referenceNo = "";
        noticeName = "";
        noticeType = "";
        noticeOrg = "";
        bidMethod = "";
        contractMethod = "";
        awardMethod = "";
        rebidType = "";
        bidQualification = "";
        managerName = "";
        managerPhone = "";
        managerEmail = "";
        bidStartAt = "";
        bidEndAt = "";
        openingAt = "";
        openingPlace = "";
        bondDeadline = "";
        siteBriefingAt = "";
        siteBriefingPlace = "";
        vatIncluded = "";
        baseAmountUsed = "";
        baseAmountPublic = "";
        baseAmount = "";
        allocatedBudget = "";
        baseAmountNote = "";
        regionLimitType = "";
        reverseAuctionOpenAt = "";
        reverseAuctionStartPrice = "";
        reverseAuctionNote = "";
        reverseAuctionMinRate = "";
        reverseAuctionBidLimit = "";
        reverseAuctionAutoExtend = "";
        reverseAuctionPrevDeadline = "";
        reverseAuctionExtDeadline = "";
        itemDetailList = "";
        aptComplexName = "";
        aptRepAddress = "";
        aptOfficePhone = "";
        aptHomepageUrl = "";
        aptFloorArea = "";
        aptManagedArea = "";
        aptHouseholds = "";
        aptBuildings = "";
        aptHeatingType = "";
        aptFacilities = "";
    }

    /**
     * Assigns nothing, so every field except registeredAt stays null, unlike the no-argument
     * constructor.
     */
    public PrivateOtherNotice(int i) {}
}
