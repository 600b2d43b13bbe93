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
public class NorteDor {
    public String norteDorNo; //입찰공고번호
    public String norteDorRound; //입찰공고차수
    public String norteDorCategory; //입찰공고분류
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
    public String registeredAt = ""; //등록일시

    public NorteDor(String serviceName, ArrayList<NorteDor> dataList, String key, Activity activity) throws IOException, ParserConfigurationException, SAXException {
        norteDorNo = "";
        norteDorRound = "";
        norteDorCategory = "";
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

        String encodedKey = URLEncoder.encode(key, "UTF-8");
        String sUrl;

        //서비스키
        String serviceKey = "YOUR_SERVICE_KEY";

        try {
            sUrl = String.format("http://apis.data.go.kr/1230000/PrvtBidNtceService/%s?inqryDiv=4&numOfRows=10&bidNtceNo=%s&serviceKey=%s",
                    serviceName, encodedKey, URLEncoder.encode(serviceKey, "UTF-8")
            );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        //서비스키는 로그에 남기지 않음
        Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));

        String res = "";
        try {
            URL url = new URL(sUrl);
            URLConnection urlConnection = url.openConnection();
            InputStream urlInputStream = urlConnection.getInputStream();

            String line;
            StringBuilder sb = new StringBuilder();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(urlInputStream, "UTF-8"))) {
                while ((line = in.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            }

            String str = sb.toString();
            res = new String(str.getBytes("UTF-8"), "UTF-8");
            String realRes = new String(res.getBytes("EUC-KR"), "EUC-KR");

        } catch (MalformedURLException ex) {
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e1) {
            e1.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        InputSource is = new InputSource(new StringReader(res));
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        String tagName = "items";


        //API가 xml형태로 결과를 돌려줌
        NodeList list = TextUtil.parseNodes(db, is, sUrl, tagName);
        String[] xmlMetaInfo = new String[71];

        int nodeListCount = list.getLength();

        for (int j = 0; j < nodeListCount; j++) {
            //items
            Node items = list.item(j);

            //아이템들
            NodeList itemsignrr = items.getChildNodes();

            //item
            for (int i = 0; i < itemsignrr.getLength(); i++) {
                Node items2 = itemsignrr.item(i);

                //메타+데이터 영역
                NodeList item_children = items2.getChildNodes();

                for (int k = 0; k < 71; k++) {
                    xmlMetaInfo[k] = "";
                    Node node = item_children.item(k);
                    if (node != null) {
                        xmlMetaInfo[k] = node.getTextContent();
                    }
                }

                //결과 데이터들을 리스트에 추가
                NorteDor leafData = new NorteDor();

                leafData.norteDorNo = xmlMetaInfo[0];
                leafData.norteDorRound = xmlMetaInfo[1];
                leafData.norteDorCategory = xmlMetaInfo[2];
                leafData.postedAt = xmlMetaInfo[3];
                leafData.referenceNo = xmlMetaInfo[4];
                leafData.noticeName = xmlMetaInfo[5];
                leafData.noticeType = xmlMetaInfo[6];
                leafData.noticeOrg = xmlMetaInfo[7];
                leafData.bidMethod = xmlMetaInfo[8];
                leafData.contractMethod = xmlMetaInfo[9];
                leafData.awardMethod = xmlMetaInfo[10];
                leafData.rebidType = xmlMetaInfo[11];
                leafData.bidQualification = xmlMetaInfo[12];
                leafData.managerName = xmlMetaInfo[13];
                leafData.managerPhone = xmlMetaInfo[14];
                leafData.managerEmail = xmlMetaInfo[15];
                leafData.bidStartAt = xmlMetaInfo[16];
                leafData.bidEndAt = xmlMetaInfo[17];
                leafData.openingAt = xmlMetaInfo[18];
                leafData.openingPlace = xmlMetaInfo[19];
                leafData.bondDeadline = xmlMetaInfo[20];
                leafData.siteBriefingAt = xmlMetaInfo[21];
                leafData.siteBriefingPlace = xmlMetaInfo[22];
                leafData.vatIncluded = xmlMetaInfo[23];
                leafData.baseAmountUsed = xmlMetaInfo[24];
                leafData.baseAmountPublic = xmlMetaInfo[25];
                leafData.baseAmount = xmlMetaInfo[26];
                leafData.allocatedBudget = xmlMetaInfo[27];
                leafData.baseAmountNote = xmlMetaInfo[28];
                leafData.regionLimitType = xmlMetaInfo[29];
                leafData.reverseAuctionOpenAt = xmlMetaInfo[30];
                leafData.reverseAuctionStartPrice = xmlMetaInfo[31];
                leafData.reverseAuctionNote = xmlMetaInfo[32];
                String str_변경여부 = xmlMetaInfo[33];
                leafData.reverseAuctionMinRate = xmlMetaInfo[34];
                leafData.reverseAuctionBidLimit = xmlMetaInfo[35];
                leafData.reverseAuctionAutoExtend = xmlMetaInfo[36];
                leafData.reverseAuctionPrevDeadline = xmlMetaInfo[37];
                leafData.reverseAuctionExtDeadline = xmlMetaInfo[38];
                String str_사전규격공개일시 = xmlMetaInfo[39];
                String str_사전규격등록번호 = xmlMetaInfo[40];
                String str_기초금액확정여부 = xmlMetaInfo[41];
                String str_하한율설명 = xmlMetaInfo[42];
                String str_공동수급여부 = xmlMetaInfo[43];
                String str_초과공동수급 = xmlMetaInfo[44];
                String str_최대공동수급 = xmlMetaInfo[45];
                String str_지분율설명 = xmlMetaInfo[46];
                String str_소액추정가격업체구분명 = xmlMetaInfo[47];
                String str_시설면허제한여부 = xmlMetaInfo[48];
                String str_면허제한설명 = xmlMetaInfo[49];
                String str_면허제한코드 = xmlMetaInfo[50];
                String str_낙찰자결정기준설명 = xmlMetaInfo[51];
                String str_부가가치율설명 = xmlMetaInfo[52];
                String str_부가가치율공개여부 = xmlMetaInfo[53];
                String str_부가가치율 = xmlMetaInfo[54];
                String str_하한율 = xmlMetaInfo[55];
                String str_사전규격번호 = xmlMetaInfo[56];
                String str_재입찰공고번호 = xmlMetaInfo[57];
                String str_재입찰후제한비율 = xmlMetaInfo[58];

                leafData.itemDetailList = xmlMetaInfo[59];
                leafData.aptComplexName = xmlMetaInfo[60];
                leafData.aptRepAddress = xmlMetaInfo[61];
                leafData.aptOfficePhone = xmlMetaInfo[62];
                leafData.aptHomepageUrl = xmlMetaInfo[63];
                leafData.aptFloorArea = xmlMetaInfo[64];
                leafData.aptManagedArea = xmlMetaInfo[65];
                leafData.aptHouseholds = xmlMetaInfo[66];
                leafData.aptBuildings = xmlMetaInfo[67];
                leafData.aptHeatingType = xmlMetaInfo[68];
                leafData.aptFacilities = xmlMetaInfo[69];
                leafData.registeredAt = xmlMetaInfo[70];

                dataList.add(leafData);
            }
        }
    }

    public NorteDor() {
        norteDorNo = "";
        norteDorRound = "";
        norteDorCategory = "";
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

    public NorteDor(int i) {}
}
