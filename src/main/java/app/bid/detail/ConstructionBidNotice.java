/*
 * Holds one construction bid notice as plain string fields, and its four-argument constructor
 * fetches notice records and turns each one into a new instance. The constructor builds the
 * request URL from the operation name and passes it, with the notice number and the column count,
 * to XmlUtils.fetchRecords. It then copies every returned row position by position onto the fields
 * and appends the results to the caller's list. No field is parsed or checked; each keeps the text
 * of its column.
 */
package app.bid.detail;

import android.app.Activity;

import app.util.XmlUtils;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * One construction (Cnstwk) bid notice of BidPublicInfoService02, asked by notice number.
 */
public class ConstructionBidNotice {
    /**
     * Every field starts as an empty string, so an instance made with the no-argument constructor
     * holds no null until it is assigned. The fields are declared in the same order as the columns
     * they are read from, arr[0] for bidNoticeNo through arr[126] for demandAgencyOfficerEmail.
     */
    public String bidNoticeNo = ""; // 입찰공고번호
    public String bidNoticeOrder = ""; // 입찰공고차수
    /**
     * Fields ending in Yn keep their flag as the received text, and nothing in this class turns
     * them into booleans.
     */
    public String reNoticeYn = ""; // 재공고여부
    public String registrationTypeName = ""; // 등록유형명
    public String noticeKindName = ""; // 공고종류명
    public String internationalBidYn = ""; // 국제입찰여부
    /**
     * Dates and times such as bidNoticeDate are stored as the text received, and nothing here
     * parses, reformats or compares them.
     */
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
    public String recordApplicationMethod = ""; // 실적신청서접수방법명
    public String recordApplicationDate = ""; // 실적신청서접수일시
    /**
     * The three numbered duty regions fill columns 31 to 33, so region k is read from arr[30 + k],
     * and jointDutyRatio follows at column 34.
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
     * Money fields such as budgetAmount and estimatedPrice stay as unformatted text, so any digit
     * grouping or currency suffix is left to whatever displays them.
     */
    public String budgetAmount = ""; // 예산금액(원)
    public String estimatedPrice = ""; // 추정가격(원)
    public String governmentSupplyAmount = ""; // 관급금액(원)
    public String applicationCriteria = ""; // 적용기준내용
    public String industryEvaluationRatio = ""; // 업종평가비율(%)
    public String mainWorkTypeName = ""; // 주공종명
    public String mainWorkPlannedAmount = ""; // 주공종공사예정금액(원)
    /**
     * The four bonus regions occupy columns 47 to 50, so bonusRegion k comes from arr[46 + k].
     */
    public String bonusRegion1 = ""; // 가산지역명1
    public String bonusRegion2 = ""; // 가산지역명2
    public String bonusRegion3 = ""; // 가산지역명3
    public String bonusRegion4 = ""; // 가산지역명4
    public String openingPlace = ""; // 개찰장소
    public String briefingDate = ""; // 설명회실시일시
    public String briefingPlace = ""; // 설명회실시장소
    public String contractorInstalledSupplyAmount = ""; // 도급자설치관급자재금액(원)
    public String governmentInstalledSupplyAmount = ""; // 관급자설치관급자재금액(원)
    public String participationFeePaidYn = ""; // 입찰참가수수료납부여부
    public String participationFee = ""; // 입찰참가수수료(원)
    public String bidBondPaidYn = ""; // 입찰보증금납부여부
    public String creditorName = ""; // 채권자명
    public String jointCompanyCount = ""; // 공동수급업체수
    public String integratedNoticeNo = ""; // 통합공고번호
    /**
     * Sub work type names k = 1 to 9 sit at arr[61 + k] and their ratios at arr[70 + k]. For
     * example, name 3 and ratio 3 come from arr[64] and arr[73].
     */
    public String subWorkTypeName1 = ""; // 부대공종명1
    public String subWorkTypeName2 = ""; // 부대공종명2
    public String subWorkTypeName3 = ""; // 부대공종명3
    public String subWorkTypeName4 = ""; // 부대공종명4
    public String subWorkTypeName5 = ""; // 부대공종명5
    public String subWorkTypeName6 = ""; // 부대공종명6
    public String subWorkTypeName7 = ""; // 부대공종명7
    public String subWorkTypeName8 = ""; // 부대공종명8
    public String subWorkTypeName9 = ""; // 부대공종명9
    public String subWorkTypeRatio1 = ""; // 부공종업종평가비율1(%)
    public String subWorkTypeRatio2 = ""; // 부공종업종평가비율2(%)
    public String subWorkTypeRatio3 = ""; // 부공종업종평가비율3(%)
    public String subWorkTypeRatio4 = ""; // 부공종업종평가비율4(%)
    public String subWorkTypeRatio5 = ""; // 부공종업종평가비율5(%)
    public String subWorkTypeRatio6 = ""; // 부공종업종평가비율6(%)
    public String subWorkTypeRatio7 = ""; // 부공종업종평가비율7(%)
    public String subWorkTypeRatio8 = ""; // 부공종업종평가비율8(%)
    public String subWorkTypeRatio9 = ""; // 부공종업종평가비율9(%)
    public String jointSupplyMethodCode = ""; // 공동수급방식코드
    public String jointSupplyMethodName = ""; // 공동수급방식명
    public String branchBidAllowedYn = ""; // 지사투찰허용여부
    /**
     * workTypeShareList and constructionCapacityList each hold a whole list as one string, which
     * this class stores without splitting.
     */
    public String workTypeShareList = ""; // 공종별지분율목록
    public String constructionCapacityList = ""; // 시공능력평가금액목록
    public String designatedCompetitionYn = ""; // 지명경쟁여부
    public String recordCompetitionYn = ""; // 실적경쟁여부
    public String pqReviewYn = ""; // PQ심사여부
    public String industryLimitYn = ""; // 업종제한여부
    public String noticeBriefingYn = ""; // 공고설명여부
    public String reservePriceRewriteMethod = ""; // 예비가격재작성방법명
    public String mainWorkEstimatedPrice = ""; // 주공종추정가격(원)
    public String orderPlanNo = ""; // 발주계획통합번호
    public String successfulBidLowerRate = ""; // 낙찰하한율(%)
    public String registrationDate = ""; // 등록일시
    public String preSpecRegistrationNo = ""; // 사전규격등록번호
    public String awardMethodCode = ""; // 낙찰방법코드
    public String awardMethodName = ""; // 낙찰방법명
    /**
     * The nineteen dapa fields occupy the consecutive columns 98 to 116, from dapaRegionLimitYn to
     * dapaWorkNo.
     */
    public String dapaRegionLimitYn = ""; // 방사청관리지역제한여부
    public String dapaPostingPlace = ""; // 방사청관리게재장소명
    public String dapaWorkSummary = ""; // 방사청관리공사개요내용
    public String dapaWorkCategory = ""; // 방사청관리공사구분명
    public String dapaWorkPeriod = ""; // 방사청관리공사기간내용
    public String dapaWorkScale = ""; // 방사청관리공사규모내용
    public String dapaReserveBaseYn = ""; // 방사청관리예비가격기초적용여부
    public String dapaBaseAmount = ""; // 방사청관리기초금액(원)
    public String dapaRegistrationExemptYn = ""; // 방사청관리등록심사면제여부
    public String dapaPreReviewYn = ""; // 방사청관리사전심사대상여부
    public String dapaPreReviewDeadline = ""; // 방사청관리사전심사마감일시
    public String dapaAssessmentUpperRate = ""; // 방사청관리사정상한율(%)
    public String dapaAssessmentLowerRate = ""; // 방사청관리사정하한율(%)
    public String dapaWorkLocation = ""; // 방사청관리공사위치명
    public String dapaProgressStatus = ""; // 방사청관리진행상태명
    public String dapaNegotiationDate = ""; // 방사청관리협상계획일자
    public String dapaNegotiationType = ""; // 방사청관리협상형태명
    public String dapaRequestYear = ""; // 방사청관리요구년도
    public String dapaWorkNo = ""; // 방사청관리공사번호
    public String siteRegionName = ""; // 공사현장지역명
    public String jointDutyYn = ""; // 지역의무공동도급여부
    public String changeReason = ""; // 변경공고사유
    public String rebidOpeningDate = ""; // 재입찰개찰일시
    public String constructionActApplicableYn = ""; // 건설산업법적용대상여부
    public String mutualMarketAllowedYn = ""; // 상호시장진출허용여부
    public String mutualMarketWorkName = ""; // 상호시장진출허용공사명
    public String changeDate = ""; // 변경일시
    public String linkedAgencyName = ""; // 연계기관명
    /**
     * This is the last field and maps to column 126, which is why each record must have at least
     * 127 entries.
     */
    public String demandAgencyOfficerEmail = ""; // 수요기관담당자이메일주소

    /**
     * Creates a notice with every field at its empty default, and the loop below starts from one
     * of these for each record.
     */
    public ConstructionBidNotice() {}

    /**
     * Fetches notices for bidNtceNo and appends one new instance per returned record to list. The
     * object under construction is not filled and keeps its empty defaults. The checked exceptions
     * can only come from fetchRecords, because the rest of the body is plain assignment and list
     * additions.
     */
    public ConstructionBidNotice(String op, ArrayList<ConstructionBidNotice> list, String bidNtceNo, Activity act)
            throws IOException, ParserConfigurationException, SAXException {
        // op becomes the operation segment after the service name. The query asks for pageNo 1
        // with numOfRows 10 and ends with an empty bidNtceNo=, while the notice number goes to
        // fetchRecords as its own argument. The 127 equals the number of columns read below,
        // arr[0] through arr[126], so it has to change together with the mapping.
        String[][] records = XmlUtils.fetchRecords("http://apis.data.go.kr/1230000/BidPublicInfoService02/" + op
                + "?inqryDiv=2&numOfRows=10&pageNo=1&bidNtceNo=", bidNtceNo, 127, act);
        // When fetchRecords returns null, list is left untouched and no exception is raised here.
        // By looking at the list alone, a caller cannot tell this case from an empty result.
        if (records == null) return;
        // Rows are appended after whatever list already holds, in the order fetchRecords returns
        // them. The list is never cleared, so a second call with the same list adds the rows
        // again.
        for (String[] arr : records) {
            // A fresh instance per row keeps the rows independent; reusing one object would leave
            // every list entry pointing at the last row's values.
            ConstructionBidNotice item = new ConstructionBidNotice();
            // Column i is copied unchanged into the i-th declared field, and a null entry replaces
            // the empty default with null. A row with fewer than 127 entries throws
            // ArrayIndexOutOfBoundsException partway, after earlier rows were already added to
            // list.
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
            item.recordApplicationMethod = arr[29];
            item.recordApplicationDate = arr[30];
            // Indexes 31 to 34 are the duty regions followed by their shared ratio, one ratio for
            // all three regions.
            item.jointDutyRegion1 = arr[31];
            item.jointDutyRegion2 = arr[32];
            item.jointDutyRegion3 = arr[33];
            item.jointDutyRatio = arr[34];
            item.itemizedBidYn = arr[35];
            item.participationLimitYn = arr[36];
            item.plannedPriceMethod = arr[37];
            // Price counts are stored as strings like every other column, so a count arrives and
            // stays as its digit text.
            item.totalPriceCount = arr[38];
            item.drawnPriceCount = arr[39];
            item.budgetAmount = arr[40];
            item.estimatedPrice = arr[41];
            item.governmentSupplyAmount = arr[42];
            item.applicationCriteria = arr[43];
            item.industryEvaluationRatio = arr[44];
            item.mainWorkTypeName = arr[45];
            item.mainWorkPlannedAmount = arr[46];
            item.bonusRegion1 = arr[47];
            item.bonusRegion2 = arr[48];
            item.bonusRegion3 = arr[49];
            item.bonusRegion4 = arr[50];
            item.openingPlace = arr[51];
            item.briefingDate = arr[52];
            item.briefingPlace = arr[53];
            item.contractorInstalledSupplyAmount = arr[54];
            item.governmentInstalledSupplyAmount = arr[55];
            item.participationFeePaidYn = arr[56];
            item.participationFee = arr[57];
            item.bidBondPaidYn = arr[58];
            item.creditorName = arr[59];
            item.jointCompanyCount = arr[60];
            item.integratedNoticeNo = arr[61];
            // Indexes 62 to 79 hold the nine names first and then the nine ratios, not alternating
            // pairs, so shifting either block would mismatch every name with its ratio.
            item.subWorkTypeName1 = arr[62];
            item.subWorkTypeName2 = arr[63];
            item.subWorkTypeName3 = arr[64];
            item.subWorkTypeName4 = arr[65];
            item.subWorkTypeName5 = arr[66];
            item.subWorkTypeName6 = arr[67];
            item.subWorkTypeName7 = arr[68];
            item.subWorkTypeName8 = arr[69];
            item.subWorkTypeName9 = arr[70];
            item.subWorkTypeRatio1 = arr[71];
            item.subWorkTypeRatio2 = arr[72];
            item.subWorkTypeRatio3 = arr[73];
            item.subWorkTypeRatio4 = arr[74];
            item.subWorkTypeRatio5 = arr[75];
            item.subWorkTypeRatio6 = arr[76];
            item.subWorkTypeRatio7 = arr[77];
            item.subWorkTypeRatio8 = arr[78];
            item.subWorkTypeRatio9 = arr[79];
            item.jointSupplyMethodCode = arr[80];
            item.jointSupplyMethodName = arr[81];
            item.branchBidAllowedYn = arr[82];
            item.workTypeShareList = arr[83];
            item.constructionCapacityList = arr[84];
            item.designatedCompetitionYn = arr[85];
            item.recordCompetitionYn = arr[86];
            item.pqReviewYn = arr[87];
            item.industryLimitYn = arr[88];
            item.noticeBriefingYn = arr[89];
            item.reservePriceRewriteMethod = arr[90];
            item.mainWorkEstimatedPrice = arr[91];
            item.orderPlanNo = arr[92];
            item.successfulBidLowerRate = arr[93];
            item.registrationDate = arr[94];
            item.preSpecRegistrationNo = arr[95];
            item.awardMethodCode = arr[96];
            item.awardMethodName = arr[97];
            // The dapa columns start here and run unbroken to arr[116].
            item.dapaRegionLimitYn = arr[98];
            item.dapaPostingPlace = arr[99];
            item.dapaWorkSummary = arr[100];
            item.dapaWorkCategory = arr[101];
            item.dapaWorkPeriod = arr[102];
            item.dapaWorkScale = arr[103];
            item.dapaReserveBaseYn = arr[104];
            item.dapaBaseAmount = arr[105];
            item.dapaRegistrationExemptYn = arr[106];
            item.dapaPreReviewYn = arr[107];
            item.dapaPreReviewDeadline = arr[108];
            item.dapaAssessmentUpperRate = arr[109];
            item.dapaAssessmentLowerRate = arr[110];
            item.dapaWorkLocation = arr[111];
            item.dapaProgressStatus = arr[112];
            item.dapaNegotiationDate = arr[113];
            item.dapaNegotiationType = arr[114];
            item.dapaRequestYear = arr[115];
            item.dapaWorkNo = arr[116];
            // After the dapa run, columns 117 to 126 return to general notice data such as the
            // site region and the change details.
            item.siteRegionName = arr[117];
            item.jointDutyYn = arr[118];
            item.changeReason = arr[119];
            item.rebidOpeningDate = arr[120];
            item.constructionActApplicableYn = arr[121];
            item.mutualMarketAllowedYn = arr[122];
            item.mutualMarketWorkName = arr[123];
            item.changeDate = arr[124];
            item.linkedAgencyName = arr[125];
            // The last index read is 126, matching the count of 127 passed to fetchRecords.
            item.demandAgencyOfficerEmail = arr[126];
            // The item is added only after all 127 columns are assigned, so a short row never
            // leaves a half-filled item in list.
            list.add(item);
        }
    }
}
