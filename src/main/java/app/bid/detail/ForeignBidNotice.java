/*
 * Holds one foreign-procurement bid notice as string fields, and its four-argument constructor
 * fetches matching records and appends one new instance per record to the caller's list. The
 * request URL is built from the operation name and passed, with the notice number, to
 * XmlUtils.fetchRecords. Each returned row is then copied position by position into the 77 fields.
 * ForeignBidNoticeAdapter later reads these fields to build its detail rows.
 */
package app.bid.detail;

import android.app.Activity;

import app.util.XmlUtils;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * One foreign-procurement (Frgcpt) bid notice of BidPublicInfoService02, asked by notice number.
 */
public class ForeignBidNotice {
    /**
     * Fields default to empty strings and are declared in column order, arr[0] for bidNoticeNo
     * through arr[76] for demandOfficerEmail.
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
    /**
     * Columns 0 to 26 carry the same meanings as in ConstructionBidNotice, but some names differ,
     * such as noticeInstitutionCode here for noticeAgencyCode there. Code that handles both
     * classes has to match such fields by meaning, not by name.
     */
    public String noticeInstitutionCode = ""; // 공고기관코드
    public String noticeInstitutionName = ""; // 공고기관명
    public String demandInstitutionCode = ""; // 수요기관코드
    public String demandInstitutionName = ""; // 수요기관명
    public String bidMethodName = ""; // 입찰방식명
    public String contractMethodName = ""; // 계약체결방법명
    public String noticeOfficerName = ""; // 공고기관담당자명
    public String noticeOfficerPhone = ""; // 공고기관담당자전화번호
    public String noticeOfficerEmail = ""; // 공고기관담당자이메일주소
    public String executorName = ""; // 집행관명
    public String qualificationRegistrationDeadline = ""; // 입찰참가자격등록마감일시
    public String jointSupplyAgreementReceiptMethod = ""; // 공동수급협정서접수방식
    public String jointSupplyAgreementDeadline = ""; // 공동수급협정마감일시
    public String jointSupplyRegionLimitYn = ""; // 공동수급업체지역제한여부
    public String bidBeginDate = ""; // 입찰개시일시
    public String bidCloseDate = ""; // 입찰마감일시
    public String openingDate = ""; // 개찰일시
    public String rebidAllowedYn = ""; // 재입찰허용여부
    /**
     * From column 27 on, the layout differs from ConstructionBidNotice, which has its PQ
     * application fields at this position.
     */
    public String productClassLimitYn = ""; // 물품분류제한여부
    public String manufactureYn = ""; // 제조여부
    public String industryLimitYn = ""; // 업종제한여부
    public String plannedPriceMethodName = ""; // 예정가격결정방법명
    public String totalPreliminaryPriceCount = ""; // 총예가건수
    public String drawnPreliminaryPriceCount = ""; // 추첨예가건수
    /**
     * allocatedBudget, estimatedPrice and productUnitPrice are the amounts the adapter passes
     * through formatNumber; here they stay as raw text.
     */
    public String allocatedBudget = ""; // 배정예산금액(원)
    public String estimatedPrice = ""; // 추정가격(원)
    public String openingPlace = ""; // 개찰장소
    public String participationFeePaidYn = ""; // 입찰참가수수료납부여부
    public String participationFee = ""; // 입찰참가수수료
    public String bidDepositPaidYn = ""; // 입찰보증금납부여부
    public String creditorName = ""; // 채권자명
    /**
     * Columns 40 to 50 describe a single product line with its sequence, item, spec, quantity,
     * unit, price and delivery terms, and each record carries exactly one such set.
     */
    public String productSeq = ""; // 물품순번
    public String detailProductNo = ""; // 세부품명번호
    public String detailProductName = ""; // 세부품명
    public String productSpecName = ""; // 물품규격명
    public String productQuantity = ""; // 물품수량
    public String productUnit = ""; // 물품단위
    public String productUnitPrice = ""; // 물품단가(원)
    public String deliveryDeadline = ""; // 납품기한일시
    public String deliveryDays = ""; // 납품일수
    public String deliveryConditionName = ""; // 인도조건명
    public String purchaseProductList = ""; // 구매대상물품목록
    public String integratedNoticeNo = ""; // 통합공고번호
    public String jointSupplyMethodCode = ""; // 공동수급방식코드
    public String jointSupplyMethodName = ""; // 공동수급방식명
    public String branchBidAllowedYn = ""; // 지사투찰허용여부
    public String designatedCompetitionYn = ""; // 지명경쟁여부
    public String preliminaryPriceRewriteMethodName = ""; // 예비가격재작성방법명
    public String performanceApplicationReceiptMethodName = ""; // 실적신청서접수방법명
    public String performanceApplicationReceiptDate = ""; // 실적신청서접수일시
    public String orderPlanIntegratedNo = ""; // 발주계획통합번호
    public String successfulBidLowerRate = ""; // 낙찰하한율
    public String registrationDate = ""; // 등록일시
    public String preSpecRegistrationNo = ""; // 사전규격등록번호
    public String awardMethodCode = ""; // 낙찰방법코드
    public String awardMethodName = ""; // 낙찰방법명
    /**
     * The seven dapa fields fill the consecutive columns 65 to 71.
     */
    public String dapaPurchaseRequestNo = ""; // 방사청관리구매요청번호
    public String dapaGroupNo = ""; // 방사청관리그룹번호
    public String dapaTotalAmount = ""; // 방사청관리총금액
    public String dapaItemCount = ""; // 방사청관리품목수
    public String dapaExchangeRateDate = ""; // 방사청관리환율적용일자
    public String dapaRequestYear = ""; // 방사청관리요구년도
    public String dapaJudgmentNo = ""; // 방사청관리판단번호
    public String changeNoticeReason = ""; // 변경공고사유
    public String rebidOpeningDate = ""; // 재입찰개찰일시
    public String changeDate = ""; // 변경일시
    public String linkedInstitutionName = ""; // 연계기관명
    public String demandOfficerEmail = ""; // 수요기관담당자이메일주소

    public ForeignBidNotice() {}

    /**
     * Fetches notices for bidNtceNo and appends one new instance per row to list, while this
     * instance keeps its empty defaults. The checked exceptions can only come from fetchRecords.
     */
    public ForeignBidNotice(String op, ArrayList<ForeignBidNotice> list, String bidNtceNo, Activity act)
            throws IOException, ParserConfigurationException, SAXException {
        // The URL is built exactly as in ConstructionBidNotice apart from op. The 77 equals the
        // number of columns read below, arr[0] to arr[76], so it must change together with the
        // mapping.
        String[][] records = XmlUtils.fetchRecords("http://apis.data.go.kr/1230000/BidPublicInfoService02/" + op
                + "?inqryDiv=2&numOfRows=10&pageNo=1&bidNtceNo=", bidNtceNo, 77, act);
        // A null result leaves list unchanged and raises no exception.
        if (records == null) return;
        // Rows are appended after whatever list already holds, in the order returned, and nothing
        // is cleared, so repeated calls duplicate the rows.
        for (String[] arr : records) {
            ForeignBidNotice item = new ForeignBidNotice();
            // A row shorter than 77 entries throws ArrayIndexOutOfBoundsException here or below,
            // after earlier rows were already added. A null entry replaces the empty default with
            // null.
            item.bidNoticeNo = arr[0];
            item.bidNoticeOrder = arr[1];
            item.reNoticeYn = arr[2];
            item.registrationTypeName = arr[3];
            item.noticeKindName = arr[4];
            item.internationalBidYn = arr[5];
            item.bidNoticeDate = arr[6];
            item.referenceNo = arr[7];
            item.bidNoticeName = arr[8];
            item.noticeInstitutionCode = arr[9];
            item.noticeInstitutionName = arr[10];
            item.demandInstitutionCode = arr[11];
            item.demandInstitutionName = arr[12];
            item.bidMethodName = arr[13];
            item.contractMethodName = arr[14];
            item.noticeOfficerName = arr[15];
            item.noticeOfficerPhone = arr[16];
            item.noticeOfficerEmail = arr[17];
            item.executorName = arr[18];
            item.qualificationRegistrationDeadline = arr[19];
            item.jointSupplyAgreementReceiptMethod = arr[20];
            item.jointSupplyAgreementDeadline = arr[21];
            item.jointSupplyRegionLimitYn = arr[22];
            item.bidBeginDate = arr[23];
            item.bidCloseDate = arr[24];
            item.openingDate = arr[25];
            item.rebidAllowedYn = arr[26];
            item.productClassLimitYn = arr[27];
            item.manufactureYn = arr[28];
            item.industryLimitYn = arr[29];
            item.plannedPriceMethodName = arr[30];
            item.totalPreliminaryPriceCount = arr[31];
            item.drawnPreliminaryPriceCount = arr[32];
            item.allocatedBudget = arr[33];
            item.estimatedPrice = arr[34];
            item.openingPlace = arr[35];
            item.participationFeePaidYn = arr[36];
            item.participationFee = arr[37];
            item.bidDepositPaidYn = arr[38];
            item.creditorName = arr[39];
            // Indexes 40 to 50 are the product columns; for example, productUnitPrice comes from
            // arr[46] and deliveryDays from arr[48].
            item.productSeq = arr[40];
            item.detailProductNo = arr[41];
            item.detailProductName = arr[42];
            item.productSpecName = arr[43];
            item.productQuantity = arr[44];
            item.productUnit = arr[45];
            item.productUnitPrice = arr[46];
            item.deliveryDeadline = arr[47];
            item.deliveryDays = arr[48];
            item.deliveryConditionName = arr[49];
            item.purchaseProductList = arr[50];
            item.integratedNoticeNo = arr[51];
            item.jointSupplyMethodCode = arr[52];
            item.jointSupplyMethodName = arr[53];
            item.branchBidAllowedYn = arr[54];
            item.designatedCompetitionYn = arr[55];
            item.preliminaryPriceRewriteMethodName = arr[56];
            item.performanceApplicationReceiptMethodName = arr[57];
            item.performanceApplicationReceiptDate = arr[58];
            item.orderPlanIntegratedNo = arr[59];
            item.successfulBidLowerRate = arr[60];
            item.registrationDate = arr[61];
            item.preSpecRegistrationNo = arr[62];
            item.awardMethodCode = arr[63];
            item.awardMethodName = arr[64];
            // The dapa run covers arr[65] to arr[71], and general notice data resumes at arr[72].
            item.dapaPurchaseRequestNo = arr[65];
            item.dapaGroupNo = arr[66];
            item.dapaTotalAmount = arr[67];
            item.dapaItemCount = arr[68];
            item.dapaExchangeRateDate = arr[69];
            item.dapaRequestYear = arr[70];
            item.dapaJudgmentNo = arr[71];
            item.changeNoticeReason = arr[72];
            item.rebidOpeningDate = arr[73];
            item.changeDate = arr[74];
            item.linkedInstitutionName = arr[75];
            // arr[76] is the last column read, matching the count of 77 passed to fetchRecords.
            item.demandOfficerEmail = arr[76];
            // The item joins list only after all 77 fields are set, so a failing row never adds a
            // partial item.
            list.add(item);
        }
    }
}
