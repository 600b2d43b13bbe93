/*
 * Loads the full record of one order plan from the OrderPlanSttusService operation named by op and
 * appends each returned record to the caller's list as an OrderPlanDetail. XmlUtils.fetchRecords
 * makes the request and gives back one String array of child values per record, or null. The loop
 * copies positions 0 to 53 and 56 onto the fields by fixed index. The no-argument constructor
 * makes the empty holders that the loop fills. The loading constructor fills list and sets none of
 * its own fields.
 */
package app.orderplan;

import android.app.Activity;

import app.util.XmlUtils;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * One order plan of OrderPlanSttusService, asked by the plan's number (the key the list shows
 * under each row).
 */
public class OrderPlanDetail {
    /**
     * Every field starts as an empty string, so a holder that gets no value shows blank text
     * rather than null.
     */
    public String businessDivisionName = ""; // 업무구분명
    public String businessTypeName = ""; // 업무유형명
    public String orderYear = ""; // 발주년도
    public String orderAgencyCode = ""; // 발주기관코드
    public String supervisingAgencyName = ""; // 총괄기관명
    public String jurisdictionDivisionName = ""; // 소관구분명
    public String orderAgencyName = ""; // 발주기관명
    public String orderPlanSerialNo = ""; // 발주계획순번
    public String procurementMethod = ""; // 조달방식
    public String title = ""; // 사업명
    public String orderMonth = ""; // 발주월
    public String constructionRegionName = ""; // 공사지역명
    public String contractMethodName = ""; // 계약방법명
    public String workTypeDivisionName = ""; // 공종구분명
    /**
     * Amounts are kept as the text the service sends; nothing here parses or formats them as
     * numbers.
     */
    public String orderContractAmount = ""; // 발주도급금액(원)
    public String orderSuppliedMaterialCost = ""; // 발주관급자재비(원)
    public String orderOtherAmount = ""; // 발주기타금액(원)
    public String totalOrderAmount = ""; // 합계발주금액(원)
    public String departmentName = ""; // 부서명
    public String managerName = ""; // 담당자명
    public String phoneNumber = ""; // 전화번호
    public String agreementYn = ""; // 협정여부
    public String usageDescription = ""; // 용도내용
    public String quantityDescription = ""; // 수량내용
    public String unit = ""; // 단위
    public String productClassificationNo = ""; // 물품분류번호
    public String detailProductNameNo = ""; // 세부품명번호
    public String productName = ""; // 품명
    public String noticePostedYn = ""; // 공고게시여부
    public String constructionManagementNo = ""; // 공사관리번호
    public String orderRound = ""; // 발주차수
    public String totalOrderUsdAmount = ""; // 합계발주미화금액
    public String recruitmentRegistrationNo = ""; // 모집등록번호
    /**
     * The five specification pairs sit five positions apart in the record: specItemNameK comes
     * from position 32+K and specItemContentK from 37+K, so name 2 is position 34 and its content
     * is position 39.
     */
    public String specItemName1 = ""; // 규격항목명1
    public String specItemName2 = ""; // 규격항목명2
    public String specItemName3 = ""; // 규격항목명3
    public String specItemName4 = ""; // 규격항목명4
    public String specItemName5 = ""; // 규격항목명5
    public String specItemContent1 = ""; // 규격항목내용1
    public String specItemContent2 = ""; // 규격항목내용2
    public String specItemContent3 = ""; // 규격항목내용3
    public String specItemContent4 = ""; // 규격항목내용4
    public String specItemContent5 = ""; // 규격항목내용5
    public String budgetDivisionCode = ""; // 예산구분코드
    public String constructionPeriod = ""; // 공사기간내용
    public String postedDateTime = ""; // 게시일시
    public String currentOrderContractAmount = ""; // 발주금차도급금액(원)
    public String orderNationalSubsidyAmount = ""; // 발주국고보조금액(원)
    public String detailProductName = ""; // 세부품명
    public String specContent = ""; // 규격내용
    public String designDocViewingPlace = ""; // 설계문서열람장소명
    public String designDocViewingPeriod = ""; // 설계문서열람기간내용
    public String remarks = ""; // 비고내용
    public String bidNoticeNoList = ""; // 입찰공고번호목록
    public String orderPlanIntegratedNo = ""; // 발주계획통합번호

    public OrderPlanDetail() {}

    /**
     * op picks the service operation and list receives the results; orderPlanNo and act go to
     * fetchRecords beside the URL, which stops at the orderPlanUntyNo= parameter. Network and XML
     * errors pass on to the caller, and nothing is added to list before fetchRecords returns.
     */
    public OrderPlanDetail(String op, ArrayList<OrderPlanDetail> list, String orderPlanNo, Activity act)
            throws IOException, ParserConfigurationException, SAXException {
        // The query fixes inqryDiv=2 and asks for the first page with numOfRows=10. 57 is the
        // count of child values per record given to fetchRecords, and the loop reads up to
        // position 56.
        String[][] records = XmlUtils.fetchRecords("http://apis.data.go.kr/1230000/OrderPlanSttusService/" + op
                + "?inqryDiv=2&numOfRows=10&pageNo=1&orderPlanUntyNo=", orderPlanNo, 57, act);
        // A null result leaves list unchanged, and the constructor returns without an error.
        if (records == null) return;
        // Each record gets its own new holder; reusing one would add the same object several
        // times, all carrying the last record's values.
        for (String[] arr : records) {
            OrderPlanDetail item = new OrderPlanDetail();
            // child positions 54 and 55 (order month as yyyyMM, registration time) are not used
            item.businessDivisionName = arr[0];
            item.businessTypeName = arr[1];
            item.orderYear = arr[2];
            item.orderAgencyCode = arr[3];
            item.supervisingAgencyName = arr[4];
            item.jurisdictionDivisionName = arr[5];
            item.orderAgencyName = arr[6];
            item.orderPlanSerialNo = arr[7];
            item.procurementMethod = arr[8];
            item.title = arr[9];
            item.orderMonth = arr[10];
            item.constructionRegionName = arr[11];
            item.contractMethodName = arr[12];
            item.workTypeDivisionName = arr[13];
            item.orderContractAmount = arr[14];
            item.orderSuppliedMaterialCost = arr[15];
            item.orderOtherAmount = arr[16];
            item.totalOrderAmount = arr[17];
            item.departmentName = arr[18];
            item.managerName = arr[19];
            item.phoneNumber = arr[20];
            item.agreementYn = arr[21];
            item.usageDescription = arr[22];
            item.quantityDescription = arr[23];
            item.unit = arr[24];
            item.productClassificationNo = arr[25];
            item.detailProductNameNo = arr[26];
            item.productName = arr[27];
            item.noticePostedYn = arr[28];
            item.constructionManagementNo = arr[29];
            item.orderRound = arr[30];
            item.totalOrderUsdAmount = arr[31];
            item.recruitmentRegistrationNo = arr[32];
            item.specItemName1 = arr[33];
            item.specItemName2 = arr[34];
            item.specItemName3 = arr[35];
            item.specItemName4 = arr[36];
            item.specItemName5 = arr[37];
            item.specItemContent1 = arr[38];
            item.specItemContent2 = arr[39];
            item.specItemContent3 = arr[40];
            item.specItemContent4 = arr[41];
            item.specItemContent5 = arr[42];
            item.budgetDivisionCode = arr[43];
            item.constructionPeriod = arr[44];
            item.postedDateTime = arr[45];
            item.currentOrderContractAmount = arr[46];
            item.orderNationalSubsidyAmount = arr[47];
            item.detailProductName = arr[48];
            item.specContent = arr[49];
            item.designDocViewingPlace = arr[50];
            item.designDocViewingPeriod = arr[51];
            item.remarks = arr[52];
            item.bidNoticeNoList = arr[53];
            // Position 56, the last of the 57, is the only one read past 53.
            item.orderPlanIntegratedNo = arr[56];
            list.add(item);
        }
    }
}
