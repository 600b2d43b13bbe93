/*
 * Holds one goods bid notice as plain public String fields and fills a caller's list with such
 * notices from the BidPublicInfoService02 endpoint. The fetching constructor builds a request
 * address from op and passes it to XmlUtils.fetchRecords together with the notice number, the
 * column count 96 and the Activity. Each returned String[] becomes a fresh GoodsBidNotice: index i
 * is copied into the i-th declared field, and the object is appended to the list. The object that
 * this constructor creates only drives the fetch, and its own fields keep their empty defaults.
 */
package app.bid.detail;

import android.app.Activity;

import app.util.XmlUtils;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * One goods (Thng) bid notice of BidPublicInfoService02, asked by notice number.
 */
public class GoodsBidNotice {
    /**
     * Every field starts as "", so an object made by the no-argument constructor reads as empty
     * text rather than null. This includes the object the fetching constructor itself creates.
     * Fields are declared in the same order as the record indices, so the n-th field here takes
     * arr[n] in the copy block below.
     */
    public String bidNoticeNo = ""; // 입찰공고번호
    public String bidNoticeOrder = ""; // 입찰공고차수
    public String reNotice = ""; // 재공고여부
    public String registrationTypeName = ""; // 등록유형명
    public String noticeKindName = ""; // 공고종류명
    public String internationalBid = ""; // 국제입찰여부
    public String bidNoticeDate = ""; // 입찰공고일시
    public String referenceNo = ""; // 참조번호
    public String bidNoticeName = ""; // 입찰공고명
    public String noticeAgencyCode = ""; // 공고기관코드
    public String noticeAgencyName = ""; // 공고기관명
    public String demandAgencyCode = ""; // 수요기관코드
    public String demandAgencyName = ""; // 수요기관명
    public String bidMethodName = ""; // 입찰방식명
    public String contractMethodName = ""; // 계약체결방법명
    public String noticeManagerName = ""; // 공고기관담당자명
    public String noticeManagerPhone = ""; // 공고기관담당자전화번호
    public String noticeManagerEmail = ""; // 공고기관담당자이메일주소
    public String executorName = ""; // 집행관명
    public String qualificationDeadline = ""; // 입찰참가자격등록마감일시
    public String jointAgreementReceiptMethod = ""; // 공동수급협정서접수방식
    public String jointAgreementDeadline = ""; // 공동수급협정마감일시
    public String jointRegionRestricted = ""; // 공동수급업체지역제한여부
    public String bidStartDate = ""; // 입찰개시일시
    public String bidEndDate = ""; // 입찰마감일시
    public String openingDate = ""; // 개찰일시
    public String rebidAllowed = ""; // 재입찰허용여부
    public String productClassRestricted = ""; // 물품분류제한여부
    public String manufacturing = ""; // 제조여부
    public String plannedPriceMethodName = ""; // 예정가격결정방법명
    public String totalPriceCount = ""; // 총예가건수
    public String drawnPriceCount = ""; // 추첨예가건수
    /**
     * Amounts, counts and rates are kept as the received text. Nothing in this class parses them,
     * so a non-numeric or comma-grouped value is stored unchanged.
     */
    public String allocatedBudget = ""; // 배정예산금액(원)
    public String estimatedPrice = ""; // 추정가격(원)
    public String openingPlace = ""; // 개찰장소
    public String participationFeePaid = ""; // 입찰참가수수료납부여부
    public String participationFee = ""; // 입찰참가수수료(원)
    public String bidDepositPaid = ""; // 입찰보증금납부여부
    public String creditorName = ""; // 채권자명
    public String detailProductNo = ""; // 세부품명번호
    public String detailProductName = ""; // 세부품명
    public String productSpecName = ""; // 물품규격명
    public String productQuantity = ""; // 물품수량
    public String productUnitPrice = ""; // 물품단가(원)
    public String deliveryDeadline = ""; // 납품기한일시
    public String deliveryDays = ""; // 납품일수
    public String deliveryConditionName = ""; // 인도조건명
    public String purchaseProductList = ""; // 구매대상물품목록
    public String integratedNoticeNo = ""; // 통합공고번호
    public String jointSupplyMethodCode = ""; // 공동수급방식코드
    public String jointSupplyMethodName = ""; // 공동수급방식명
    public String branchBidAllowed = ""; // 지사투찰허용여부
    public String designatedCompetition = ""; // 지명경쟁여부
    public String reservePriceRewriteMethodName = ""; // 예비가격재작성방법명
    public String performanceApplicationMethodName = ""; // 실적신청서접수방법명
    public String performanceApplicationDate = ""; // 실적신청서접수일시
    public String orderPlanIntegratedNo = ""; // 발주계획통합번호
    public String successfulBidLowerRate = ""; // 낙찰하한율
    public String registrationDate = ""; // 등록일시
    public String preSpecRegistrationNo = ""; // 사전규격등록번호
    public String informatizationProject = ""; // 정보화사업여부
    public String industryRestricted = ""; // 업종제한여부
    public String awardMethodCode = ""; // 낙찰방법코드
    public String awardMethodName = ""; // 낙찰방법명
    /**
     * The dapa-prefixed fields form one contiguous run, record indices 64 through 90. They sit
     * between awardMethodName at 63 and changeNoticeReason at 91.
     */
    public String dapaBriefingDate = ""; // 방사청관리설명회실시일시
    public String dapaBriefingPlace = ""; // 방사청관리설명회실시장소
    public String dapaRegionRestricted = ""; // 방사청관리지역제한여부
    public String dapaPostingPlaceName = ""; // 방사청관리게재장소명
    public String dapaContractKindName = ""; // 방사청관리계약종류명
    public String dapaBondDeliveryStartDate = ""; // 방사청관리국채납기시작일자
    public String dapaBondDeliveryEndDate = ""; // 방사청관리국채납기종료일자
    public String dapaReservePriceBaseDisclosed = ""; // 방사청관리예비가격기초공개여부
    public String dapaReservePriceBaseApplied = ""; // 방사청관리예비가격기초적용여부
    public String dapaBaseAmount = ""; // 방사청관리기초금액(원)
    public String dapaRegistrationReviewExempt = ""; // 방사청관리등록심사면제여부
    public String dapaMultiVendorResearch = ""; // 방사청관리복수업체연구대상여부
    public String dapaMainDeliveryStartDate = ""; // 방사청관리본조납기시작일자
    public String dapaMainDeliveryEndDate = ""; // 방사청관리본조납기종료일자
    public String dapaAssessmentUpperRate = ""; // 방사청관리사정상한율(%)
    public String dapaAssessmentLowerRate = ""; // 방사청관리사정하한율(%)
    public String dapaIndustryCodeList = ""; // 방사청관리표준산업분류코드목록
    public String dapaCapacityDeadline = ""; // 방사청관리생산능력제출마감일시
    public String dapaProgressStatusName = ""; // 방사청관리진행상태명
    public String dapaExecutionTypeName = ""; // 방사청관리집행유형명
    public String dapaExecutionTypeCode = ""; // 방사청관리집행유형코드
    public String dapaItemCode = ""; // 방사청관리품목코드
    public String dapaItemNo = ""; // 방사청관리항목번호
    public String dapaNegotiationTypeName = ""; // 방사청관리협상형태명
    public String dapaNegotiationPlanDate = ""; // 방사청관리협상계획일자
    public String dapaRequestYear = ""; // 방사청관리요구년도
    public String dapaDecisionNo = ""; // 방사청관리판단번호
    public String changeNoticeReason = ""; // 변경공고사유
    public String rebidOpeningDate = ""; // 재입찰개찰일시
    public String changeDate = ""; // 변경일시
    public String linkedAgencyName = ""; // 연계기관명
    public String demandManagerEmail = ""; // 수요기관담당자이메일주소

    /**
     * Creates an all-empty notice. The fetching constructor calls it once per record and then
     * overwrites every field.
     */
    public GoodsBidNotice() {}

    /**
     * Fetches records for one notice number and appends one GoodsBidNotice per record to list. op
     * is appended to the service path, so it selects which operation is called. The list is never
     * cleared here, so calling twice with the same list keeps the earlier entries and adds the new
     * ones after them. Checked exceptions from the fetch go straight to the caller, and list is
     * unchanged if the fetch throws before the loop starts.
     */
    public GoodsBidNotice(String op, ArrayList<GoodsBidNotice> list, String bidNtceNo, Activity act)
            throws IOException, ParserConfigurationException, SAXException {
        // The query fixes numOfRows=10 and pageNo=1 and ends at bidNtceNo=, whose value goes to
        // fetchRecords as a separate argument. The 96 equals the number of indices read per
        // record, 0 through 95. It has to change together with the field list and the copy block.
        String[][] records = XmlUtils.fetchRecords("http://apis.data.go.kr/1230000/BidPublicInfoService02/" + op
                + "?inqryDiv=2&numOfRows=10&pageNo=1&bidNtceNo=", bidNtceNo, 96, act);
        // A null result adds nothing and returns normally. The caller then sees the same list size
        // as before and cannot tell this case from an empty array of records.
        if (records == null) return;
        // Each record must hold at least 96 entries. A shorter one throws
        // ArrayIndexOutOfBoundsException partway through the copy, and records handled before it
        // stay in list.
        for (String[] arr : records) {
            // A new object per record means list entries never share state with each other or with
            // the object under construction.
            GoodsBidNotice item = new GoodsBidNotice();
            // The copy is purely positional. Inserting or removing a field means shifting every
            // later index here, as well as the count passed to fetchRecords.
            item.bidNoticeNo = arr[0];
            item.bidNoticeOrder = arr[1];
            item.reNotice = arr[2];
            item.registrationTypeName = arr[3];
            item.noticeKindName = arr[4];
            item.internationalBid = arr[5];
            item.bidNoticeDate = arr[6];
            item.referenceNo = arr[7];
            item.bidNoticeName = arr[8];
            item.noticeAgencyCode = arr[9];
            item.noticeAgencyName = arr[10];
            item.demandAgencyCode = arr[11];
            item.demandAgencyName = arr[12];
            item.bidMethodName = arr[13];
            item.contractMethodName = arr[14];
            item.noticeManagerName = arr[15];
            item.noticeManagerPhone = arr[16];
            item.noticeManagerEmail = arr[17];
            item.executorName = arr[18];
            item.qualificationDeadline = arr[19];
            item.jointAgreementReceiptMethod = arr[20];
            item.jointAgreementDeadline = arr[21];
            item.jointRegionRestricted = arr[22];
            item.bidStartDate = arr[23];
            item.bidEndDate = arr[24];
            item.openingDate = arr[25];
            item.rebidAllowed = arr[26];
            item.productClassRestricted = arr[27];
            item.manufacturing = arr[28];
            item.plannedPriceMethodName = arr[29];
            item.totalPriceCount = arr[30];
            item.drawnPriceCount = arr[31];
            item.allocatedBudget = arr[32];
            item.estimatedPrice = arr[33];
            item.openingPlace = arr[34];
            item.participationFeePaid = arr[35];
            item.participationFee = arr[36];
            item.bidDepositPaid = arr[37];
            item.creditorName = arr[38];
            // Indices 39 to 47 carry the goods-specific product, quantity, unit price and delivery
            // values, in declaration order.
            item.detailProductNo = arr[39];
            item.detailProductName = arr[40];
            item.productSpecName = arr[41];
            item.productQuantity = arr[42];
            item.productUnitPrice = arr[43];
            item.deliveryDeadline = arr[44];
            item.deliveryDays = arr[45];
            item.deliveryConditionName = arr[46];
            item.purchaseProductList = arr[47];
            item.integratedNoticeNo = arr[48];
            item.jointSupplyMethodCode = arr[49];
            item.jointSupplyMethodName = arr[50];
            item.branchBidAllowed = arr[51];
            item.designatedCompetition = arr[52];
            item.reservePriceRewriteMethodName = arr[53];
            item.performanceApplicationMethodName = arr[54];
            item.performanceApplicationDate = arr[55];
            item.orderPlanIntegratedNo = arr[56];
            item.successfulBidLowerRate = arr[57];
            item.registrationDate = arr[58];
            item.preSpecRegistrationNo = arr[59];
            item.informatizationProject = arr[60];
            item.industryRestricted = arr[61];
            item.awardMethodCode = arr[62];
            item.awardMethodName = arr[63];
            // Indices 64 to 90 fill the dapa fields in one unbroken run, in the same order the
            // fields are declared.
            item.dapaBriefingDate = arr[64];
            item.dapaBriefingPlace = arr[65];
            item.dapaRegionRestricted = arr[66];
            item.dapaPostingPlaceName = arr[67];
            item.dapaContractKindName = arr[68];
            item.dapaBondDeliveryStartDate = arr[69];
            item.dapaBondDeliveryEndDate = arr[70];
            item.dapaReservePriceBaseDisclosed = arr[71];
            item.dapaReservePriceBaseApplied = arr[72];
            item.dapaBaseAmount = arr[73];
            item.dapaRegistrationReviewExempt = arr[74];
            item.dapaMultiVendorResearch = arr[75];
            item.dapaMainDeliveryStartDate = arr[76];
            item.dapaMainDeliveryEndDate = arr[77];
            item.dapaAssessmentUpperRate = arr[78];
            item.dapaAssessmentLowerRate = arr[79];
            item.dapaIndustryCodeList = arr[80];
            item.dapaCapacityDeadline = arr[81];
            item.dapaProgressStatusName = arr[82];
            item.dapaExecutionTypeName = arr[83];
            item.dapaExecutionTypeCode = arr[84];
            item.dapaItemCode = arr[85];
            item.dapaItemNo = arr[86];
            item.dapaNegotiationTypeName = arr[87];
            item.dapaNegotiationPlanDate = arr[88];
            item.dapaRequestYear = arr[89];
            item.dapaDecisionNo = arr[90];
            // The last five indices, 91 to 95, fill the change, rebid, linked-agency and contact
            // fields. arr[95] is the highest index read, which is why the column count passed
            // above is 96.
            item.changeNoticeReason = arr[91];
            item.rebidOpeningDate = arr[92];
            item.changeDate = arr[93];
            item.linkedAgencyName = arr[94];
            item.demandManagerEmail = arr[95];
            // The item is added only after all 96 copies succeed, so a record that throws never
            // leaves a half-filled entry in list.
            list.add(item);
        }
    }
}
