/*
 * Holds one service bid notice as plain public String fields and fills a caller's list with such
 * notices from the BidPublicInfoService02 endpoint. It follows the same pattern as GoodsBidNotice,
 * but each record has 113 columns, including PQ and TP review data, three joint-duty regions and
 * more dapa fields. The fetching constructor passes the request address, notice number, column
 * count and Activity to XmlUtils.fetchRecords, then copies each record positionally into a fresh
 * object appended to the list. ServiceBidNoticeAdapter then reads these fields by name to build
 * its display rows.
 */
package app.bid.detail;

import android.app.Activity;

import app.util.XmlUtils;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * One service (Servc) bid notice of BidPublicInfoService02, asked by notice number.
 */
public class ServiceBidNotice {
    /**
     * Every field defaults to "", so a notice that is never filled shows empty values rather than
     * null. Declaration order matches record order: the n-th field here takes arr[n] in the
     * constructor, from index 0 through 112.
     */
    public String bidNoticeNo = ""; // 입찰공고번호
    public String bidNoticeOrder = ""; // 입찰공고차수
    public String reNoticeYn = ""; // 재공고여부
    public String registrationTypeName = ""; // 등록유형명
    public String noticeKindName = ""; // 공고종류명
    public String internationalBidYn = ""; // 국제입찰여부
    public String bidNoticeDate = ""; // 입찰공고일시
    public String referenceNo = ""; // 참조번호
    public String bidNoticeName = ""; // 입찰공고명
    public String noticeAgencyCode = ""; // 공고기관코드
    public String noticeAgencyName = ""; // 공고기관명
    public String demandAgencyCode = ""; // 수요기관코드
    public String demandAgencyName = ""; // 수요기관명
    public String bidMethodName = ""; // 입찰방식명
    public String contractMethodName = ""; // 계약체결방법명
    public String noticeOfficerName = ""; // 공고기관담당자명
    public String noticeOfficerPhone = ""; // 공고기관담당자전화번호
    public String noticeOfficerEmail = ""; // 공고기관담당자이메일주소
    public String executiveOfficerName = ""; // 집행관명
    public String qualificationDeadline = ""; // 입찰참가자격등록마감일시
    public String jointAgreementSubmitMethod = ""; // 공동수급협정서접수방식
    public String jointAgreementDeadline = ""; // 공동수급협정마감일시
    public String jointRegionLimitYn = ""; // 공동수급업체지역제한여부
    public String bidStartDate = ""; // 입찰개시일시
    public String bidCloseDate = ""; // 입찰마감일시
    public String openingDate = ""; // 개찰일시
    public String rebidAllowedYn = ""; // 재입찰허용여부
    public String pqApplicationMethod = ""; // PQ신청서접수방법명
    public String pqApplicationDate = ""; // PQ신청서접수일시
    public String tpReviewApplicationMethod = ""; // TP심사신청방법명
    public String tpReviewApplicationDeadline = ""; // TP심사신청마감일시
    /**
     * The three joint-duty regions arrive as separate columns, indices 31 to 33, and are kept as
     * three fields rather than one list.
     */
    public String jointDutyRegion1 = ""; // 공동도급의무지역명1
    public String jointDutyRegion2 = ""; // 공동도급의무지역명2
    public String jointDutyRegion3 = ""; // 공동도급의무지역명3
    public String jointDutyRatio = ""; // 지역의무공동도급비율(%)
    public String itemizedBidYn = ""; // 내역입찰여부
    public String participationLimitYn = ""; // 입찰참가제한여부
    public String plannedPriceMethod = ""; // 예정가격결정방법명
    public String totalPriceCount = ""; // 총예가건수
    public String drawnPriceCount = ""; // 추첨예가건수
    /**
     * Amounts are stored as raw text. ServiceBidNoticeAdapter passes allocatedBudget,
     * estimatedPrice, participationFee and dapaBaseAmount through its formatAmount, which groups
     * digits only when the whole text parses as a long.
     */
    public String allocatedBudget = ""; // 배정예산금액(원)
    public String estimatedPrice = ""; // 추정가격(원)
    public String openingPlace = ""; // 개찰장소
    public String briefingDate = ""; // 설명회실시일시
    public String briefingPlace = ""; // 설명회실시장소
    public String participationFeePaidYn = ""; // 입찰참가수수료납부여부
    public String participationFee = ""; // 입찰참가수수료(원)
    public String bidBondPaidYn = ""; // 입찰보증금납부여부
    public String creditorName = ""; // 채권자명
    public String ppsGeneralServiceYn = ""; // 조달청일반용역여부
    public String serviceDivisionName = ""; // 용역구분명
    public String productClassRestricted = ""; // 물품분류제한여부
    public String manufacturing = ""; // 제조여부
    public String purchaseProductList = ""; // 구매대상물품목록
    public String integratedNoticeNo = ""; // 통합공고번호
    public String jointSupplyMethodCode = ""; // 공동수급방식코드
    public String jointSupplyCompositionName = ""; // 공동수급구성방식명
    public String branchBidAllowedYn = ""; // 지사투찰허용여부
    public String designatedCompetitionYn = ""; // 지명경쟁여부
    public String recordCompetitionYn = ""; // 실적경쟁여부
    public String pqReviewYn = ""; // PQ심사여부
    public String tpReviewYn = ""; // TP심사여부
    public String noticeBriefingYn = ""; // 공고설명여부
    public String reservePriceRewriteMethod = ""; // 예비가격재작성방법명
    public String recordApplicationMethod = ""; // 실적신청서접수방법명
    public String recordApplicationDate = ""; // 실적신청서접수일시
    public String orderPlanNo = ""; // 발주계획통합번호
    public String successfulBidLowerRate = ""; // 낙찰하한율
    public String registrationDate = ""; // 등록일시
    public String preSpecRegistrationNo = ""; // 사전규격등록번호
    public String informatizationProject = ""; // 정보화사업여부
    public String awardMethodCode = ""; // 낙찰방법코드
    public String awardMethodName = ""; // 낙찰방법명
    /**
     * changeDate is record index 73, placed after the award-method fields. The adapter shows it
     * next to bidNoticeDate instead, because display order is set only by the adapter's call
     * order.
     */
    public String changeDate = ""; // 변경일시
    public String linkedAgencyName = ""; // 연계기관명
    public String demandAgencyOfficerEmail = ""; // 수요기관담당자이메일주소
    public String industryLimitYn = ""; // 업종제한여부
    /**
     * The dapa-prefixed fields span indices 77 through 110. Only changeReason and rebidOpeningDate
     * come after them.
     */
    public String dapaRegionLimitYn = ""; // 방사청관리지역제한여부
    public String dapaPostingPlace = ""; // 방사청관리게재장소명
    public String dapaContractKindName = ""; // 방사청관리계약종류명
    public String dapaWorkSummary = ""; // 방사청관리공사개요내용
    public String dapaWorkPeriod = ""; // 방사청관리공사기간내용
    public String dapaBondDeliveryStartDate = ""; // 방사청관리국채납기시작일자
    public String dapaBondDeliveryEndDate = ""; // 방사청관리국채납기종료일자
    public String dapaWorkScale = ""; // 방사청관리공사규모내용
    public String dapaReservePriceBaseDisclosed = ""; // 방사청관리예비가격기초공개여부
    public String dapaReserveBaseYn = ""; // 방사청관리예비가격기초적용여부
    public String dapaBaseAmount = ""; // 방사청관리기초금액(원)
    public String dapaUnitPriceTypeName = ""; // 방사청관리단가제도유형명
    public String dapaRegistrationExemptYn = ""; // 방사청관리등록심사면제여부
    public String dapaMultiVendorResearch = ""; // 방사청관리복수업체연구대상여부
    public String dapaMainDeliveryStartDate = ""; // 방사청관리본조납기시작일자
    public String dapaMainDeliveryEndDate = ""; // 방사청관리본조납기종료일자
    public String dapaPreReviewYn = ""; // 방사청관리사전심사대상여부
    public String dapaPreReviewDeadline = ""; // 방사청관리사전심사마감일시
    public String dapaAssessmentUpperRate = ""; // 방사청관리사정상한율(%)
    public String dapaAssessmentLowerRate = ""; // 방사청관리사정하한율(%)
    public String dapaIndustryCodeList = ""; // 방사청관리표준산업분류코드목록
    public String dapaCapacityDeadline = ""; // 방사청관리생산능력제출마감일시
    public String dapaWorkLocation = ""; // 방사청관리공사위치명
    public String dapaProgressStatus = ""; // 방사청관리진행상태명
    public String dapaExecutionTypeName = ""; // 방사청관리집행유형명
    public String dapaExecutionTypeCode = ""; // 방사청관리집행유형코드
    public String dapaItemName = ""; // 방사청관리품목명
    public String dapaItemCode = ""; // 방사청관리품목코드
    public String dapaItemNo = ""; // 방사청관리항목번호
    public String dapaNegotiationType = ""; // 방사청관리협상형태명
    public String dapaNegotiationDate = ""; // 방사청관리협상계획일자
    public String dapaRequestYear = ""; // 방사청관리요구년도
    public String dapaDecisionNo = ""; // 방사청관리판단번호
    public String dapaWorkNo = ""; // 방사청관리공사번호
    public String changeReason = ""; // 변경공고사유
    public String rebidOpeningDate = ""; // 재입찰개찰일시

    /**
     * Creates an all-empty notice. The fetching constructor makes one per record and overwrites
     * every field.
     */
    public ServiceBidNotice() {}

    /**
     * Fetches the records for one notice number and appends one ServiceBidNotice per record to
     * list. op is appended to the service path and selects the operation called. list is only
     * appended to, never cleared, so reusing it across calls accumulates entries. The object under
     * construction keeps its empty defaults, and checked exceptions from the fetch reach the
     * caller unchanged.
     */
    public ServiceBidNotice(String op, ArrayList<ServiceBidNotice> list, String bidNtceNo, Activity act)
            throws IOException, ParserConfigurationException, SAXException {
        // The query fixes numOfRows=10 and pageNo=1 and stops at bidNtceNo=, with the notice
        // number passed as its own argument. 113 equals the indices read per record, 0 through
        // 112. It must change whenever a field is added to or removed from the copy block.
        String[][] records = XmlUtils.fetchRecords("http://apis.data.go.kr/1230000/BidPublicInfoService02/" + op
                + "?inqryDiv=2&numOfRows=10&pageNo=1&bidNtceNo=", bidNtceNo, 113, act);
        // A null result returns without touching list, which looks the same to the caller as an
        // empty result.
        if (records == null) return;
        // Every record must have at least 113 entries. A shorter one throws
        // ArrayIndexOutOfBoundsException during the copy, and records already appended stay in
        // list.
        for (String[] arr : records) {
            // A separate object per record, so entries in list never share field values with each
            // other.
            ServiceBidNotice item = new ServiceBidNotice();
            // Mapping is by position only. Moving a field means renumbering every later index here
            // and adjusting the 113 above.
            item.bidNoticeNo = arr[0];
            item.bidNoticeOrder = arr[1];
            item.reNoticeYn = arr[2];
            item.registrationTypeName = arr[3];
            item.noticeKindName = arr[4];
            item.internationalBidYn = arr[5];
            item.bidNoticeDate = arr[6];
            item.referenceNo = arr[7];
            item.bidNoticeName = arr[8];
            item.noticeAgencyCode = arr[9];
            item.noticeAgencyName = arr[10];
            item.demandAgencyCode = arr[11];
            item.demandAgencyName = arr[12];
            item.bidMethodName = arr[13];
            item.contractMethodName = arr[14];
            item.noticeOfficerName = arr[15];
            item.noticeOfficerPhone = arr[16];
            item.noticeOfficerEmail = arr[17];
            item.executiveOfficerName = arr[18];
            item.qualificationDeadline = arr[19];
            item.jointAgreementSubmitMethod = arr[20];
            item.jointAgreementDeadline = arr[21];
            item.jointRegionLimitYn = arr[22];
            item.bidStartDate = arr[23];
            item.bidCloseDate = arr[24];
            item.openingDate = arr[25];
            item.rebidAllowedYn = arr[26];
            item.pqApplicationMethod = arr[27];
            item.pqApplicationDate = arr[28];
            item.tpReviewApplicationMethod = arr[29];
            item.tpReviewApplicationDeadline = arr[30];
            // Indices 31, 32 and 33 fill the three region fields in order; a notice with fewer
            // regions simply carries whatever text those columns hold.
            item.jointDutyRegion1 = arr[31];
            item.jointDutyRegion2 = arr[32];
            item.jointDutyRegion3 = arr[33];
            item.jointDutyRatio = arr[34];
            item.itemizedBidYn = arr[35];
            item.participationLimitYn = arr[36];
            item.plannedPriceMethod = arr[37];
            item.totalPriceCount = arr[38];
            item.drawnPriceCount = arr[39];
            item.allocatedBudget = arr[40];
            item.estimatedPrice = arr[41];
            item.openingPlace = arr[42];
            item.briefingDate = arr[43];
            item.briefingPlace = arr[44];
            item.participationFeePaidYn = arr[45];
            item.participationFee = arr[46];
            item.bidBondPaidYn = arr[47];
            item.creditorName = arr[48];
            item.ppsGeneralServiceYn = arr[49];
            item.serviceDivisionName = arr[50];
            item.productClassRestricted = arr[51];
            item.manufacturing = arr[52];
            item.purchaseProductList = arr[53];
            item.integratedNoticeNo = arr[54];
            item.jointSupplyMethodCode = arr[55];
            item.jointSupplyCompositionName = arr[56];
            item.branchBidAllowedYn = arr[57];
            item.designatedCompetitionYn = arr[58];
            item.recordCompetitionYn = arr[59];
            item.pqReviewYn = arr[60];
            item.tpReviewYn = arr[61];
            item.noticeBriefingYn = arr[62];
            item.reservePriceRewriteMethod = arr[63];
            item.recordApplicationMethod = arr[64];
            item.recordApplicationDate = arr[65];
            item.orderPlanNo = arr[66];
            item.successfulBidLowerRate = arr[67];
            item.registrationDate = arr[68];
            item.preSpecRegistrationNo = arr[69];
            item.informatizationProject = arr[70];
            item.awardMethodCode = arr[71];
            item.awardMethodName = arr[72];
            item.changeDate = arr[73];
            item.linkedAgencyName = arr[74];
            item.demandAgencyOfficerEmail = arr[75];
            item.industryLimitYn = arr[76];
            // From index 77 the copy enters the dapa block. It runs without gaps up to dapaWorkNo
            // at 110.
            item.dapaRegionLimitYn = arr[77];
            item.dapaPostingPlace = arr[78];
            item.dapaContractKindName = arr[79];
            item.dapaWorkSummary = arr[80];
            item.dapaWorkPeriod = arr[81];
            item.dapaBondDeliveryStartDate = arr[82];
            item.dapaBondDeliveryEndDate = arr[83];
            item.dapaWorkScale = arr[84];
            item.dapaReservePriceBaseDisclosed = arr[85];
            item.dapaReserveBaseYn = arr[86];
            item.dapaBaseAmount = arr[87];
            item.dapaUnitPriceTypeName = arr[88];
            item.dapaRegistrationExemptYn = arr[89];
            item.dapaMultiVendorResearch = arr[90];
            item.dapaMainDeliveryStartDate = arr[91];
            item.dapaMainDeliveryEndDate = arr[92];
            item.dapaPreReviewYn = arr[93];
            item.dapaPreReviewDeadline = arr[94];
            item.dapaAssessmentUpperRate = arr[95];
            item.dapaAssessmentLowerRate = arr[96];
            item.dapaIndustryCodeList = arr[97];
            item.dapaCapacityDeadline = arr[98];
            item.dapaWorkLocation = arr[99];
            item.dapaProgressStatus = arr[100];
            item.dapaExecutionTypeName = arr[101];
            item.dapaExecutionTypeCode = arr[102];
            item.dapaItemName = arr[103];
            item.dapaItemCode = arr[104];
            item.dapaItemNo = arr[105];
            item.dapaNegotiationType = arr[106];
            item.dapaNegotiationDate = arr[107];
            item.dapaRequestYear = arr[108];
            item.dapaDecisionNo = arr[109];
            item.dapaWorkNo = arr[110];
            // Indices 111 and 112 are the last two read, which gives the column count of 113.
            item.changeReason = arr[111];
            item.rebidOpeningDate = arr[112];
            // The item joins list only after all 113 assignments succeed, so a failing record
            // leaves no partial entry.
            list.add(item);
        }
    }
}
