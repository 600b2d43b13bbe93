/*
 * Holds one service notice of PrvtBidNtceService as strings and loads such notices by notice
 * number. Every field starts as "" at its declaration, so both constructors produce records
 * without nulls. The loading constructor leaves the request and XML parsing to
 * XmlUtils.fetchRecords, which returns one String array per item. It then copies array entries by
 * position into a fresh record added to the caller's list, while the object it creates itself
 * keeps only empty fields.
 */
package app.nortedor;

import android.app.Activity;

import app.util.XmlUtils;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * One service (Servc) notice of PrvtBidNtceService, asked by notice number. Its fields sit at the
 * same positions as PrivateConstructionNotice's.
 */
public class PrivateServiceNotice {
    public String bidNoticeNo = ""; // 입찰공고번호
    public String bidNoticeRound = ""; // 입찰공고차수
    public String bidNoticeCategory = ""; // 입찰공고분류
    public String postedAt = ""; // 게시일시
    public String referenceNo = ""; // 참조번호
    public String noticeName = ""; // 공고명
    public String noticeType = ""; // 공고구분명
    public String noticeOrg = ""; // 공고기관명
    public String bidMethod = ""; // 입찰방식명
    public String contractMethod = ""; // 계약방법명
    public String awardMethod = ""; // 낙찰방법명
    public String rebidType = ""; // 재입찰구분명
    public String bidQualification = ""; // 입찰자격명
    public String managerName = ""; // 담당자명
    public String managerPhone = ""; // 담당자전화번호
    public String managerEmail = ""; // 담당자이메일
    public String bidStartAt = ""; // 입찰개시일시
    public String bidEndAt = ""; // 입찰마감일시
    public String openingAt = ""; // 개찰일시
    public String openingPlace = ""; // 개찰장소
    public String bondDeadline = ""; // 입찰보증서접수마감일시
    public String siteBriefingAt = ""; // 현장설명일시
    public String siteBriefingPlace = ""; // 현장설명장소
    public String vatIncluded = ""; // 부가가치세포함여부명
    public String baseAmountUsed = ""; // 기준금액사용여부
    public String baseAmountPublic = ""; // 기준금액공개여부
    public String baseAmount = ""; // 기준금액(원)
    public String allocatedBudget = ""; // 배정예산금액(원)
    public String baseAmountNote = ""; // 기준금액설명
    public String regionLimitType = ""; // 지역제한구분명
    public String reverseAuctionOpenAt = ""; // 역경매공개일시
    public String reverseAuctionStartPrice = ""; // 역경매시작가격
    public String reverseAuctionNote = ""; // 역경매비고
    public String reverseAuctionMinDiscountRate = ""; // 역경매최소인하비율
    public String reverseAuctionBidLimitCount = ""; // 역경매투찰제한횟수
    public String reverseAuctionAutoExtendTime = ""; // 역경매자동연장시각
    public String reverseAuctionPrevBidDeadline = ""; // 역경매이전입찰서마감일시
    public String reverseAuctionExtendedBidDeadline = ""; // 역경매연장입찰문서마감일시
    public String serviceDetailList = ""; // 용역상세목록
    public String aptComplexName = ""; // 아파트단지명
    public String aptRepAddress = ""; // 아파트대표자주소
    public String aptOfficePhone = ""; // 아파트관리사무소전화번호
    public String aptHomepageUrl = ""; // 아파트홈페이지URL
    public String aptTotalArea = ""; // 아파트연면적
    public String aptManagedArea = ""; // 아파트관리비부과면적
    public String aptHouseholds = ""; // 아파트세대수
    public String aptBuildings = ""; // 아파트동수
    public String aptHeatingType = ""; // 아파트난방방식
    public String aptFacilities = ""; // 아파트부대및복리시설
    public String registeredAt = ""; // 등록일시

    /**
     * Empty record; the loader creates one per fetched array before filling it.
     */
    public PrivateServiceNotice() {}

    /**
     * op names the API operation and is joined into the URL path as given. The URL prefix ends
     * with an empty bidNtceNo= parameter, and the notice number is passed to fetchRecords
     * alongside it. The request asks for page 1 with 10 rows, and 71 positions per record.
     */
    public PrivateServiceNotice(String op, ArrayList<PrivateServiceNotice> list, String bidNtceNo, Activity act)
            throws IOException, ParserConfigurationException, SAXException {
        String[][] records = XmlUtils.fetchRecords("http://apis.data.go.kr/1230000/PrvtBidNtceService/" + op
                + "?inqryDiv=4&numOfRows=10&pageNo=1&bidNtceNo=", bidNtceNo, 71, act);
        // A null result makes the load a no-op: the list is left as it was, and this constructor
        // itself reports nothing to the caller.
        if (records == null) return;
        // Records are appended in the order returned, and the list is never cleared, so loading
        // twice into the same list adds the same notices twice.
        for (String[] arr : records) {
            // child positions 33 and 40..59 are not used
            PrivateServiceNotice item = new PrivateServiceNotice();
            // Indices read go up to 70, so every array must hold at least 71 entries, the size
            // passed to fetchRecords; a shorter array throws ArrayIndexOutOfBoundsException
            // partway through, and the list keeps the records added before it.
            item.bidNoticeNo = arr[0];
            item.bidNoticeRound = arr[1];
            item.bidNoticeCategory = arr[2];
            item.postedAt = arr[3];
            item.referenceNo = arr[4];
            item.noticeName = arr[5];
            item.noticeType = arr[6];
            item.noticeOrg = arr[7];
            item.bidMethod = arr[8];
            item.contractMethod = arr[9];
            item.awardMethod = arr[10];
            item.rebidType = arr[11];
            item.bidQualification = arr[12];
            item.managerName = arr[13];
            item.managerPhone = arr[14];
            item.managerEmail = arr[15];
            item.bidStartAt = arr[16];
            item.bidEndAt = arr[17];
            item.openingAt = arr[18];
            item.openingPlace = arr[19];
            item.bondDeadline = arr[20];
            item.siteBriefingAt = arr[21];
            item.siteBriefingPlace = arr[22];
            item.vatIncluded = arr[23];
            item.baseAmountUsed = arr[24];
            item.baseAmountPublic = arr[25];
            item.baseAmount = arr[26];
            item.allocatedBudget = arr[27];
            item.baseAmountNote = arr[28];
            item.regionLimitType = arr[29];
            item.reverseAuctionOpenAt = arr[30];
            item.reverseAuctionStartPrice = arr[31];
            item.reverseAuctionNote = arr[32];
            item.reverseAuctionMinDiscountRate = arr[34];
            item.reverseAuctionBidLimitCount = arr[35];
            item.reverseAuctionAutoExtendTime = arr[36];
            item.reverseAuctionPrevBidDeadline = arr[37];
            item.reverseAuctionExtendedBidDeadline = arr[38];
            // The service detail list is read from position 39, unlike PrivateOtherNotice, which
            // reads its detail list from position 59.
            item.serviceDetailList = arr[39];
            // Apartment fields sit at positions 60 to 69 and registeredAt at 70, the same
            // positions PrivateOtherNotice uses.
            item.aptComplexName = arr[60];
            item.aptRepAddress = arr[61];
            item.aptOfficePhone = arr[62];
            item.aptHomepageUrl = arr[63];
            item.aptTotalArea = arr[64];
            item.aptManagedArea = arr[65];
            item.aptHouseholds = arr[66];
            item.aptBuildings = arr[67];
            item.aptHeatingType = arr[68];
            item.aptFacilities = arr[69];
            item.registeredAt = arr[70];
            list.add(item);
        }
    }
}
