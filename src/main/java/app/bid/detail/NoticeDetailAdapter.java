/*
 * Renders bid notices as list rows. getView inflates or reuses a row layout, puts the notice name
 * in one text view, then builds a long multi-line block in a second text view through repeated
 * appendLabeledRow calls. Each appended row is a SpannableString with its value part coloured
 * yellow, so the block grows in call order until getView clears it for the next bind. Amount
 * strings pass through formatNumber and get a "원" suffix, and ratios get a "%" suffix through
 * TextUtil helpers that receive the adapter and view, some nested so several rows come from one
 * statement. The adapter keeps no per-row state and rebuilds everything from data on each getView.
 */
package app.bid.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import app.util.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Shows each ConstructionBidNotice as a title plus one multi-line block of labeled fields. The list is held by
 * reference, so edits to it appear after notifyDataSetChanged.
 */
public class NoticeDetailAdapter extends BaseAdapter{
    /**
     * Obtained once from the constructor's Context and reused for every row inflation.
     */
    public LayoutInflater inflater;
    /**
     * getCount and getView both index into this list, so it must be non-null before the list first
     * asks for rows.
     */
    public ArrayList<ConstructionBidNotice> data;

    public NoticeDetailAdapter(Context context, ArrayList<ConstructionBidNotice> data, int screenWidth, float density) {
        this.data = data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Groups the digits of a whole-number string in threes: "1234567" becomes "1,234,567" and
     * "-5000" becomes "-5,000". Null or empty input yields "", so a missing amount shows only the
     * suffix the caller appends.
     */
    public String formatNumber(String s){
        if (s == null || s.equals("")) return "";
        
        // Input that Long.parseLong rejects, such as "12.5", " 100" with a space, or a value past
        // the long range, is caught and returned unchanged, so non-numeric amounts still display.
        try{
            long value = Long.parseLong(s);
            // The pattern's grouping separator comes from the default locale's format symbols.
            DecimalFormat numberFormat = new DecimalFormat("#,###");
            return numberFormat.format(value);
        }catch (Exception e){
            return s;
        }
    }

    // Appends "label value" as a new line to updateview3, with the value in yellow.
    public void appendLabeledRow(View convertView, String label, String value) {
        // The lookup is repeated on every call rather than cached, so any row view passed in must
        // contain updateview3.
        TextView tr = convertView.findViewById(R.id.updateview3);
        String text =TextUtil.concat(label , value , "\n");
        SpannableString highlighted = new SpannableString(text);
        // The span starts at label.length(), so the label keeps the text view's own colour.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
        // edge.
        highlighted.setSpan(new ForegroundColorSpan(Color.YELLOW),label.length(),TextUtil.combinedLength(label , value),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds to the existing text instead of replacing it, which is why getView empties
        // updateview3 before the first row.
        tr.append(highlighted);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so a caller must read a notice from data by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id identifies the same notice only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list hands back views that showed other positions, so every step below must
        // overwrite or clear what the previous notice left behind.
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params and leaves attaching it to the list.
            convertView = inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
        }
        TextView tr = convertView.findViewById(R.id.updateview1);
        tr.setText(data.get(position).bidNoticeName);
        tr = convertView.findViewById(R.id.updateview3);

        // Every later call appends, so without this clear a recycled view would keep the previous
        // notice's rows and grow again each time it is rebound.
        tr.setText("");
        // Rows are added in the order of these calls. Each call fetches the notice again by
        // position and passes the raw field string as the value.
        appendLabeledRow(convertView, "입찰공고번호 : ", data.get(position).bidNoticeNo);
        appendLabeledRow(convertView, "입찰공고차수 : ", data.get(position).bidNoticeOrder);
        appendLabeledRow(convertView, "재공고여부 : ", data.get(position).reNoticeYn);
        appendLabeledRow(convertView, "등록유형명 : ", data.get(position).registrationTypeName);
        appendLabeledRow(convertView, "공고종류명 : ", data.get(position).noticeKindName);
        appendLabeledRow(convertView, "국제입찰여부 : ", data.get(position).internationalBidYn);
        appendLabeledRow(convertView, "입찰공고일시 : ", data.get(position).bidNoticeDate);
        appendLabeledRow(convertView, "변경일시 : ", data.get(position).changeDate);
        appendLabeledRow(convertView, "참조번호 : ", data.get(position).referenceNo);
        appendLabeledRow(convertView, "입찰공고명 : ", data.get(position).bidNoticeName);
        appendLabeledRow(convertView, "공고기관코드 : ", data.get(position).noticeAgencyCode);
        appendLabeledRow(convertView, "공고기관명 : ", data.get(position).noticeAgencyName);
        appendLabeledRow(convertView, "연계기관명 : ", data.get(position).linkedAgencyName);
        appendLabeledRow(convertView, "수요기관코드 : ", data.get(position).demandAgencyCode);
        appendLabeledRow(convertView, "수요기관명 : ", data.get(position).demandAgencyName);
        appendLabeledRow(convertView, "수요기관담당자이메일주소 : ", data.get(position).demandAgencyOfficerEmail);
        appendLabeledRow(convertView, "입찰방식명 : ", data.get(position).bidMethodName);
        appendLabeledRow(convertView, "계약체결방법명 : ", data.get(position).contractMethodName);
        appendLabeledRow(convertView, "공고기관담당자명 : ", data.get(position).noticeOfficerName);
        appendLabeledRow(convertView, "공고기관담당자전화번호 : ", data.get(position).noticeOfficerPhone);
        appendLabeledRow(convertView, "공고기관담당자이메일주소 : ", data.get(position).noticeOfficerEmail);
        appendLabeledRow(convertView, "집행관명 : ", data.get(position).executiveOfficerName);
        appendLabeledRow(convertView, "입찰참가자격등록마감일시 : ", data.get(position).qualificationDeadline);
        appendLabeledRow(convertView, "공동수급협정서접수방식 : ", data.get(position).jointAgreementSubmitMethod);
        appendLabeledRow(convertView, "공동수급협정마감일시 : ", data.get(position).jointAgreementDeadline);
        appendLabeledRow(convertView, "공동수급업체지역제한여부 : ", data.get(position).jointRegionLimitYn);
        appendLabeledRow(convertView, "입찰개시일시 : ", data.get(position).bidStartDate);
        appendLabeledRow(convertView, "입찰마감일시 : ", data.get(position).bidCloseDate);
        appendLabeledRow(convertView, "개찰일시 : ", data.get(position).openingDate);
        appendLabeledRow(convertView, "재입찰허용여부 : ", data.get(position).rebidAllowedYn);
        appendLabeledRow(convertView, "PQ신청서접수방법명 : ", data.get(position).pqApplicationMethod);
        appendLabeledRow(convertView, "PQ신청서접수일시 : ", data.get(position).pqApplicationDate);
        appendLabeledRow(convertView, "실적신청서접수방법명 : ", data.get(position).recordApplicationMethod);
        appendLabeledRow(convertView, "실적신청서접수일시 : ", data.get(position).recordApplicationDate);
        appendLabeledRow(convertView, "공동도급의무지역명1 : ", data.get(position).jointDutyRegion1);
        appendLabeledRow(convertView, "공동도급의무지역명2 : ", data.get(position).jointDutyRegion2);
        // Nested helper calls append the inner rows first, then build the value of the outer row.
        appendLabeledRow(convertView, "지역의무공동도급비율 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"공동도급의무지역명3 : ", data.get(position).jointDutyRegion3), data.get(position).jointDutyRatio, "%"));
        appendLabeledRow(convertView, "내역입찰여부 : ", data.get(position).itemizedBidYn);
        appendLabeledRow(convertView, "입찰참가제한여부 : ", data.get(position).participationLimitYn);
        appendLabeledRow(convertView, "예정가격결정방법명 : ", data.get(position).plannedPriceMethod);
        appendLabeledRow(convertView, "총예가건수 : ", data.get(position).totalPriceCount);
        // Java evaluates these calls from the innermost outward. The drawn-count call runs first.
        // budgetAmount is formatted and suffixed onto its result, for example "1500000" becomes
        // "1,500,000원", and that string is the value for the 예산금액 call. estimatedPrice is added
        // the same way for 추정가격, and governmentSupplyAmount forms the outer 관급금액 value.
        appendLabeledRow(convertView, "관급금액 : ", TextUtil.addRowThenBuilder(this,convertView,"추정가격 : ", TextUtil.addRowThenBuilder(this,convertView,"예산금액 : ", TextUtil.addRowThenBuilder(this,convertView,"추첨예가건수 : ", data.get(position).drawnPriceCount).append(formatNumber(data.get(position).budgetAmount)).append("원").toString()).append(formatNumber(data.get(position).estimatedPrice)).append("원").toString()).append(formatNumber(data.get(position).governmentSupplyAmount)).append("원").toString());
        // This row has the same shape as the joint-duty ratio row. The criteria call runs first,
        // then appendAll adds the industry evaluation ratio and "%".
        appendLabeledRow(convertView, "업종평가비율 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"적용기준내용 : ", data.get(position).applicationCriteria), data.get(position).industryEvaluationRatio, "%"));
        // There is one level of nesting. The main work type name goes to the inner call, and the
        // planned amount is formatted onto its result with "원", for example "820000000" becomes
        // "820,000,000원".
        appendLabeledRow(convertView, "주공종공사예정금액 : ", TextUtil.addRowThenBuilder(this,convertView,"주공종명 : ", data.get(position).mainWorkTypeName).append(formatNumber(data.get(position).mainWorkPlannedAmount)).append("원").toString());
        appendLabeledRow(convertView,"가산지역명1 : ", data.get(position).bonusRegion1);
        appendLabeledRow(convertView,"가산지역명2 : ", data.get(position).bonusRegion2);
        appendLabeledRow(convertView,"가산지역명3 : ", data.get(position).bonusRegion3);
        appendLabeledRow(convertView,"가산지역명4 : ", data.get(position).bonusRegion4);
        appendLabeledRow(convertView,"개찰장소 : ",data.get(position).openingPlace);
        appendLabeledRow(convertView,"설명회실시일시 : ", data.get(position).briefingDate);
        // Three calls run from the innermost first: briefing place, then the contractor-installed
        // amount, then the government-installed amount as the outer row. Each amount is formatted
        // and gets "원".
        appendLabeledRow(convertView,"관급자설치관급자재금액 : ", TextUtil.addRowThenBuilder(this,convertView,"도급자설치관급자재금액 : ", TextUtil.addRowThenBuilder(this,convertView,"설명회실시장소 : ", data.get(position).briefingPlace).append(formatNumber(data.get(position).contractorInstalledSupplyAmount)).append("원").toString()).append(formatNumber(data.get(position).governmentInstalledSupplyAmount)).append("원").toString());
        // The fee-paid flag goes to the inner call, and the fee amount is built onto its result.
        // An empty or null fee becomes just "원", because formatNumber returns "".
        appendLabeledRow(convertView,"입찰참가수수료 : ", TextUtil.addRowThenBuilder(this,convertView,"입찰참가수수료납부여부 : ", data.get(position).participationFeePaidYn).append(formatNumber(data.get(position).participationFee)).append("원").toString());
        appendLabeledRow(convertView,"입찰보증금납부여부 : ", data.get(position).bidBondPaidYn);
        appendLabeledRow(convertView,"채권자명 : ", data.get(position).creditorName);
        appendLabeledRow(convertView,"공동수급업체수 : ", data.get(position).jointCompanyCount);
        appendLabeledRow(convertView,"통합공고번호 : ", data.get(position).integratedNoticeNo);
        appendLabeledRow(convertView,"부대공종명1 : ", data.get(position).subWorkTypeName1);
        appendLabeledRow(convertView,"부대공종명2 : ", data.get(position).subWorkTypeName2);
        appendLabeledRow(convertView,"부대공종명3 : ", data.get(position).subWorkTypeName3);
        appendLabeledRow(convertView,"부대공종명4 : ", data.get(position).subWorkTypeName4);
        appendLabeledRow(convertView,"부대공종명5 : ", data.get(position).subWorkTypeName5);
        appendLabeledRow(convertView,"부대공종명6 : ", data.get(position).subWorkTypeName6);
        appendLabeledRow(convertView,"부대공종명7 : ", data.get(position).subWorkTypeName7);
        appendLabeledRow(convertView,"부대공종명8 : ", data.get(position).subWorkTypeName8);
        // Ten calls run innermost first. 부대공종명9 with subWorkTypeName9 runs first. Then each
        // 부공종업종평가비율n label, for n from 1 to 8, receives appendAll of the previous call's result,
        // ratio n and "%". The outer appendLabeledRow receives ratio 9 with "%" on top of the 비율8
        // result.
        appendLabeledRow(convertView,"부공종업종평가비율9 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"부공종업종평가비율8 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"부공종업종평가비율7 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"부공종업종평가비율6 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"부공종업종평가비율5 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"부공종업종평가비율4 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"부공종업종평가비율3 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"부공종업종평가비율2 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"부공종업종평가비율1 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"부대공종명9 : ", data.get(position).subWorkTypeName9), data.get(position).subWorkTypeRatio1, "%")),data.get(position).subWorkTypeRatio2,"%")), data.get(position).subWorkTypeRatio3, "%")), data.get(position).subWorkTypeRatio4,"%")), data.get(position).subWorkTypeRatio5,"%")), data.get(position).subWorkTypeRatio6,"%")), data.get(position).subWorkTypeRatio7,"%")), data.get(position).subWorkTypeRatio8,"%")), data.get(position).subWorkTypeRatio9,"%"));
        appendLabeledRow(convertView,"공동수급방식코드 : ", data.get(position).jointSupplyMethodCode);
        appendLabeledRow(convertView,"공동수급방식명 : ", data.get(position).jointSupplyMethodName);
        appendLabeledRow(convertView,"지사투찰허용여부 : ", data.get(position).branchBidAllowedYn);
        appendLabeledRow(convertView,"공종별지분율목록 : ", data.get(position).workTypeShareList);
        appendLabeledRow(convertView,"시공능력평가금액목록 : ", data.get(position).constructionCapacityList);
        appendLabeledRow(convertView,"지명경쟁여부 : ", data.get(position).designatedCompetitionYn);
        appendLabeledRow(convertView,"실적경쟁여부 : ", data.get(position).recordCompetitionYn);
        appendLabeledRow(convertView,"PQ심사여부 : ", data.get(position).pqReviewYn);
        appendLabeledRow(convertView,"업종제한여부 : ", data.get(position).industryLimitYn);
        appendLabeledRow(convertView,"공고설명여부 : ", data.get(position).noticeBriefingYn);
        // The rewrite method goes to the inner call, and the main work estimated price is
        // formatted with "원" onto its result for the outer row.
        appendLabeledRow(convertView,"주공종추정가격 : ", TextUtil.addRowThenBuilder(this,convertView,"예비가격재작성방법명 : ", data.get(position).reservePriceRewriteMethod).append(formatNumber(data.get(position).mainWorkEstimatedPrice)).append("원").toString());
        // The order plan number call runs first, then appendAll adds the successful-bid lower rate
        // and "%".
        appendLabeledRow(convertView,"낙찰하한율 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"발주계획통합번호 : ", data.get(position).orderPlanNo), data.get(position).successfulBidLowerRate, "%"));
        appendLabeledRow(convertView,"등록일시 : ", data.get(position).registrationDate);
        appendLabeledRow(convertView,"사전규격등록번호 : ", data.get(position).preSpecRegistrationNo);
        appendLabeledRow(convertView,"낙찰방법코드 : ", data.get(position).awardMethodCode);
        appendLabeledRow(convertView,"낙찰방법명 : ", data.get(position).awardMethodName);
        appendLabeledRow(convertView,"방사청관리지역제한여부 : ", data.get(position).dapaRegionLimitYn);
        appendLabeledRow(convertView,"방사청관리게재장소명 : ", data.get(position).dapaPostingPlace);
        appendLabeledRow(convertView,"방사청관리공사개요내용 : ", data.get(position).dapaWorkSummary);
        appendLabeledRow(convertView,"방사청관리공사구분명 : ", data.get(position).dapaWorkCategory);
        appendLabeledRow(convertView,"방사청관리공사기간내용 : ", data.get(position).dapaWorkPeriod);
        appendLabeledRow(convertView,"방사청관리공사규모내용 : ", data.get(position).dapaWorkScale);
        // The reserve-base flag goes to the inner call, and the base amount is formatted with "원"
        // onto its result.
        appendLabeledRow(convertView,"방사청관리기초금액 : ", TextUtil.addRowThenBuilder(this,convertView,"방사청관리예비가격기초적용여부 : ", data.get(position).dapaReserveBaseYn).append(formatNumber(data.get(position).dapaBaseAmount)).append("원").toString());
        appendLabeledRow(convertView,"방사청관리등록심사면제여부 : ", data.get(position).dapaRegistrationExemptYn);
        appendLabeledRow(convertView,"방사청관리사전심사대상여부 : ", data.get(position).dapaPreReviewYn);
        // The pre-review deadline call runs first. The upper rate with "%" forms the 사정상한율 value,
        // and the lower rate with "%" forms the outer row's value.
        appendLabeledRow(convertView,"방사청관리사정하한율 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"방사청관리사정상한율 : ", TextUtil.appendAll(TextUtil.addRowThenBuilder(this,convertView,"방사청관리사전심사마감일시 : ", data.get(position).dapaPreReviewDeadline), data.get(position).dapaAssessmentUpperRate,"%")),data.get(position).dapaAssessmentLowerRate,"%"));
        appendLabeledRow(convertView,"방사청관리공사위치명 : ", data.get(position).dapaWorkLocation);
        appendLabeledRow(convertView,"방사청관리진행상태명 : ", data.get(position).dapaProgressStatus);
        appendLabeledRow(convertView,"방사청관리협상계획일자 : ", data.get(position).dapaNegotiationDate);
        appendLabeledRow(convertView,"방사청관리협상형태명 : ", data.get(position).dapaNegotiationType);
        appendLabeledRow(convertView,"방사청관리요구년도 : ", data.get(position).dapaRequestYear);
        appendLabeledRow(convertView,"방사청관리공사번호 : ", data.get(position).dapaWorkNo);
        appendLabeledRow(convertView,"공사현장지역명 : ", data.get(position).siteRegionName);
        appendLabeledRow(convertView,"지역의무공동도급여부 : ", data.get(position).jointDutyYn);
        appendLabeledRow(convertView,"변경공고사유 : ", data.get(position).changeReason);
        appendLabeledRow(convertView,"재입찰개찰일시 : ", data.get(position).rebidOpeningDate);
        appendLabeledRow(convertView,"건설산업법적용대상여부 : ", data.get(position).constructionActApplicableYn);
        appendLabeledRow(convertView,"상호시장진출허용여부 : ", data.get(position).mutualMarketAllowedYn);
        appendLabeledRow(convertView,"상호시장진출허용공사명 : ", data.get(position).mutualMarketWorkName);

        // When a view was passed in for reuse, that same object goes back to the list, now filled
        // with this position's notice.
        return convertView;


    }


}
