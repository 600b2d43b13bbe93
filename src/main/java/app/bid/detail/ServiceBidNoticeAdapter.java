/*
 * Binds a list of ServiceBidNotice objects to rows built from the cnstwkdetailadapter layout.
 * getView reuses or inflates a row, clears the body text, sets the title from bidNoticeName, then
 * calls appendField once per displayed field. appendField adds a label plus a yellow value as one
 * line, so call order is display order. Money fields pass through formatAmount for digit grouping,
 * and rate fields get "%" via TextUtil.appendAll. The adapter reads the list live and keeps no
 * per-row state, so every row is rebuilt from its notice each time it is shown.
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
 * Adapter that shows each ServiceBidNotice as a title in updateview1 and a body of labelled lines in
 * updateview3, using the cnstwkdetailadapter layout.
 */
public class ServiceBidNoticeAdapter extends BaseAdapter{
	/**
	 * getView indexes straight into this list by position. Its size has to match what getCount
	 * last reported when rows are drawn.
	 */
	public ArrayList<ServiceBidNotice> items;
	/**
	 * Set once in the constructor and shared by every getView call. It is null only before
	 * construction finishes.
	 */
	public LayoutInflater inflater=null;
	public ServiceBidNoticeAdapter(Context c,ArrayList<ServiceBidNotice> items,int screenWidth,float density){
		// The list is held by reference, not copied, so getCount always reflects its current size.
		this.items=items;
		// The inflater comes from the given Context's system services and is reused for every row
		// inflated in getView.
		inflater =(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() { return items.size();}
	@Override
	public Object getItem(int position) { return null;}
	@Override
	public long getItemId(int position) { return position;}
	/** 금액 문자열을 천단위 콤마 포맷으로 변환 (숫자가 아니면 그대로 반환) */
	public String formatAmount(String raw) {
		// Null or "" gives "". Callers add "원" after the result, so a missing amount shows as "원"
		// alone.
		if (raw == null || raw.equals("")) return "";
		// The whole string must parse. Whitespace, a decimal point or existing commas all fall to
		// the catch branch.
		try {
			// For example, "1234567" becomes "1,234,567" and "-5000" becomes "-5,000". Text with
			// decimals, commas, or digits beyond the long range fails to parse here.
			long val = Long.parseLong(raw);
			// DecimalFormat built from a pattern takes its symbols from the default locale, so the
			// grouping mark follows the device locale. "0" formats as "0".
			return new DecimalFormat("#,###").format(val);
		} catch (Exception e) {
			// The input comes back unchanged on any parse failure. "1,000" therefore shows as
			// "1,000원" once the caller adds its suffix.
			return raw;
		}
	}

	/** 라벨 뒤에 노란색 값을 붙여 한 줄 추가 */
	public void appendField(View v, String label, String value) {
		// Each call looks updateview3 up again, so it is the same view that getView cleared and
		// appends to.
		TextView tv = v.findViewById(R.id.updateview3);
		// The trailing "\n" ends each field's line, so consecutive calls stack one field per line
		// in updateview3.
		String text = TextUtil.concat(label, value, "\n");
		// Wrapping the text in a SpannableString lets this line carry its own colour span without
		// affecting text already in the view.
		SpannableString spannable = new SpannableString(text);
		// The span starts at label.length(), so only the value part is yellow. This holds only
		// while TextUtil.concat puts the label at the start of the text.
		spannable.setSpan(new ForegroundColorSpan(Color.YELLOW),
				label.length(), TextUtil.combinedLength(label, value), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// append keeps the text already present, so lines accumulate for the row until getView
		// clears the view again.
		tv.append(spannable);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused only as cnstwkdetailadapter views, since this adapter inflates nothing
		// else. That is why the two TextView lookups below always find their targets.
		View v = convertView;
		// Passing parent with attachToRoot false applies its layout params, but the AdapterView
		// adds the returned view itself.
		if (v == null) v = inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
		TextView tv = v.findViewById(R.id.updateview3);
		// A recycled convertView still holds the previous item's lines, and appendField only
		// appends. Without this reset, rows would pile up text from earlier items. Every call
		// below adds to the end, so call order is display order.
		tv.setText("");
		// The title is replaced with setText each time, so unlike the body it needs no explicit
		// reset.
		TextView tv2 = v.findViewById(R.id.updateview1);
		// The title uses field bidNoticeName, which also appears again in the body as 입찰공고명.
		tv2.setText(items.get(position).bidNoticeName);

		// 입찰 공고 정보 영역
		appendField(v, "입찰공고번호 : ", items.get(position).bidNoticeNo);
		appendField(v, "입찰공고차수 : ", items.get(position).bidNoticeOrder);
		appendField(v, "재공고여부 : ", items.get(position).reNoticeYn);
		appendField(v, "등록유형명 : ", items.get(position).registrationTypeName);
		appendField(v, "공고종류명 : ", items.get(position).noticeKindName);
		appendField(v, "국제입찰여부 : ", items.get(position).internationalBidYn);
		appendField(v, "입찰공고일시 : ", items.get(position).bidNoticeDate);
		// changeDate is shown right after bidNoticeDate although it is declared much later in
		// ServiceBidNotice. Only the order of these calls decides placement.
		appendField(v, "변경일시 : ", items.get(position).changeDate);
		appendField(v, "참조번호 : ", items.get(position).referenceNo);
		appendField(v, "입찰공고명 : ", items.get(position).bidNoticeName);

		// 공고기관 정보 섹션
		appendField(v, "공고기관코드 : ", items.get(position).noticeAgencyCode);
		appendField(v, "공고기관명 : ", items.get(position).noticeAgencyName);
		// linkedAgencyName and demandAgencyOfficerEmail are pulled forward into the agency group,
		// away from their record positions 74 and 75.
		appendField(v, "연계기관명 : ", items.get(position).linkedAgencyName);
		appendField(v, "수요기관코드 : ", items.get(position).demandAgencyCode);
		appendField(v, "수요기관명 : ", items.get(position).demandAgencyName);
		appendField(v, "수요기관담당자이메일주소 : ", items.get(position).demandAgencyOfficerEmail);

		// 입찰 방식 및 집행 정보 섹션
		appendField(v, "입찰방식명 : ", items.get(position).bidMethodName);
		appendField(v, "계약체결방법명 : ", items.get(position).contractMethodName);
		appendField(v, "공고기관담당자명 : ", items.get(position).noticeOfficerName);
		appendField(v, "공고기관담당자전화번호 : ", items.get(position).noticeOfficerPhone);
		appendField(v, "공고기관담당자이메일주소 : ", items.get(position).noticeOfficerEmail);
		appendField(v, "집행관명 : ", items.get(position).executiveOfficerName);
		appendField(v, "입찰참가자격등록마감일시 : ", items.get(position).qualificationDeadline);

		// 날짜 및 시간 정보 섹션
		appendField(v, "공동수급협정서접수방식 : ", items.get(position).jointAgreementSubmitMethod);
		appendField(v, "공동수급협정마감일시 : ", items.get(position).jointAgreementDeadline);
		appendField(v, "공동수급업체지역제한여부 : ", items.get(position).jointRegionLimitYn);
		appendField(v, "입찰개시일시 : ", items.get(position).bidStartDate);
		appendField(v, "입찰마감일시 : ", items.get(position).bidCloseDate);
		appendField(v, "개찰일시 : ", items.get(position).openingDate);
		appendField(v, "재입찰허용여부 : ", items.get(position).rebidAllowedYn);

		// PQ 및 TP 정보 섹션
		appendField(v, "PQ신청서접수방법명 : ", items.get(position).pqApplicationMethod);
		appendField(v, "PQ신청서접수일시 : ", items.get(position).pqApplicationDate);
		appendField(v, "TP심사신청방법명 : ", items.get(position).tpReviewApplicationMethod);
		appendField(v, "TP심사신청마감일시 : ", items.get(position).tpReviewApplicationDeadline);

		// 지역 제한 및 기준 정보 섹션
		appendField(v, "공동도급의무지역명1 : ", items.get(position).jointDutyRegion1);
		appendField(v, "공동도급의무지역명2 : ", items.get(position).jointDutyRegion2);
		appendField(v, "공동도급의무지역명3 : ", items.get(position).jointDutyRegion3);
		// The ratio goes through TextUtil.appendAll with "%", not through formatAmount, so it is
		// shown without digit grouping.
		appendField(v, "지역의무공동도급비율 : ", TextUtil.appendAll(new StringBuilder(), items.get(position).jointDutyRatio, "%"));
		appendField(v, "내역입찰여부 : ", items.get(position).itemizedBidYn);
		appendField(v, "입찰참가제한여부 : ", items.get(position).participationLimitYn);
		appendField(v, "예정가격결정방법명 : ", items.get(position).plannedPriceMethod);

		// 물량 및 금액 정보 섹션
		appendField(v, "총예가건수 : ", items.get(position).totalPriceCount);
		appendField(v, "추첨예가건수 : ", items.get(position).drawnPriceCount);
		// When allocatedBudget is "" formatAmount returns "", so the line reads only "원". When it
		// is "5000000", the line reads "5,000,000원".
		appendField(v, "배정예산금액 : ", formatAmount(items.get(position).allocatedBudget) + "원");
		appendField(v, "추정가격 : ", formatAmount(items.get(position).estimatedPrice) + "원");

		// 개찰 및 설명회 정보 섹션
		appendField(v, "개찰장소 : ", items.get(position).openingPlace);
		appendField(v, "설명회실시일시 : ", items.get(position).briefingDate);
		appendField(v, "설명회실시장소 : ", items.get(position).briefingPlace);
		appendField(v, "입찰참가수수료납부여부 : ", items.get(position).participationFeePaidYn);
		// The fee uses the same formatting as the budget lines. A non-numeric value is shown as-is
		// with "원" after it.
		appendField(v, "입찰참가수수료 : ", formatAmount(items.get(position).participationFee) + "원");

		appendField(v, "입찰보증금납부여부 : ", items.get(position).bidBondPaidYn);
		appendField(v, "채권자명 : ", items.get(position).creditorName);
		appendField(v, "조달청일반용역여부 : ", items.get(position).ppsGeneralServiceYn);
		appendField(v, "용역구분명 : ", items.get(position).serviceDivisionName);
		appendField(v, "물품분류제한여부 : ", items.get(position).productClassRestricted);
		appendField(v, "제조여부 : ", items.get(position).manufacturing);
		appendField(v, "구매대상물품목록 : ", items.get(position).purchaseProductList);

		// 공동수급 정보 섹션
		appendField(v, "통합공고번호 : ", items.get(position).integratedNoticeNo);
		appendField(v, "공동수급방식코드 : ", items.get(position).jointSupplyMethodCode);
		appendField(v, "공동수급구성방식명 : ", items.get(position).jointSupplyCompositionName);
		appendField(v, "지사투찰허용여부 : ", items.get(position).branchBidAllowedYn);
		appendField(v, "지명경쟁여부 : ", items.get(position).designatedCompetitionYn);
		appendField(v, "실적경쟁여부 : ", items.get(position).recordCompetitionYn);
		appendField(v, "PQ심사여부 : ", items.get(position).pqReviewYn);
		appendField(v, "TP심사여부 : ", items.get(position).tpReviewYn);

		// 공고 설명 및 업체 정보 섹션
		appendField(v, "업종제한여부 : ", items.get(position).industryLimitYn);
		appendField(v, "공고설명여부 : ", items.get(position).noticeBriefingYn);
		appendField(v, "예비가격재작성방법명 : ", items.get(position).reservePriceRewriteMethod);
		appendField(v, "실적신청서접수방법명 : ", items.get(position).recordApplicationMethod);
		appendField(v, "실적신청서접수일시 : ", items.get(position).recordApplicationDate);
		appendField(v, "발주계획통합번호 : ", items.get(position).orderPlanNo);
		appendField(v, "낙찰하한율 : ", items.get(position).successfulBidLowerRate);
		appendField(v, "등록일시 : ", items.get(position).registrationDate);

		appendField(v, "사전규격등록번호 : ", items.get(position).preSpecRegistrationNo);
		appendField(v, "정보화사업여부 : ", items.get(position).informatizationProject);
		appendField(v, "낙찰방법코드 : ", items.get(position).awardMethodCode);
		appendField(v, "낙찰방법명 : ", items.get(position).awardMethodName);

		// 방사청 추가 정보 섹션 - 공사/운영
		appendField(v, "방사청관리지역제한여부 : ", items.get(position).dapaRegionLimitYn);
		appendField(v, "방사청관리게재장소명 : ", items.get(position).dapaPostingPlace);
		appendField(v, "방사청관리계약종류명 : ", items.get(position).dapaContractKindName);
		appendField(v, "방사청관리공사개요내용 : ", items.get(position).dapaWorkSummary);
		appendField(v, "방사청관리공사기간내용 : ", items.get(position).dapaWorkPeriod);
		appendField(v, "방사청관리국채납기시작일자 : ", items.get(position).dapaBondDeliveryStartDate);
		appendField(v, "방사청관리국채납기종료일자 : ", items.get(position).dapaBondDeliveryEndDate);
		appendField(v, "방사청관리공사규모내용 : ", items.get(position).dapaWorkScale);
		appendField(v, "방사청관리예비가격기초공개여부 : ", items.get(position).dapaReservePriceBaseDisclosed);
		appendField(v, "방사청관리예비가격기초적용여부 : ", items.get(position).dapaReserveBaseYn);
		// The base amount is the only dapa value passed through formatAmount. The other dapa
		// numbers are shown as received.
		appendField(v, "방사청관리기초금액 : ", formatAmount(items.get(position).dapaBaseAmount) + "원");
		appendField(v, "방사청관리단가제도유형명 : ", items.get(position).dapaUnitPriceTypeName);
		appendField(v, "방사청관리등록심사면제여부 : ", items.get(position).dapaRegistrationExemptYn);
		appendField(v, "방사청관리복수업체연구대상여부 : ", items.get(position).dapaMultiVendorResearch);
		appendField(v, "방사청관리본조납기시작일자 : ", items.get(position).dapaMainDeliveryStartDate);
		appendField(v, "방사청관리본조납기종료일자 : ", items.get(position).dapaMainDeliveryEndDate);
		appendField(v, "방사청관리사전심사대상여부 : ", items.get(position).dapaPreReviewYn);
		appendField(v, "방사청관리사전심사마감일시 : ", items.get(position).dapaPreReviewDeadline);
		// Both assessment rates get "%" appended the same way as jointDutyRatio, with no numeric
		// parsing.
		appendField(v, "방사청관리사정상한율 : ", TextUtil.appendAll(new StringBuilder(), items.get(position).dapaAssessmentUpperRate, "%"));
		appendField(v, "방사청관리사정하한율 : ", TextUtil.appendAll(new StringBuilder(), items.get(position).dapaAssessmentLowerRate, "%"));

		// 방사청 추가 정보 섹션 - 산업분류/생산능력
		appendField(v, "방사청관리표준산업분류코드목록 : ", items.get(position).dapaIndustryCodeList);
		appendField(v, "방사청관리생산능력제출마감일시 : ", items.get(position).dapaCapacityDeadline);
		appendField(v, "방사청관리공사위치명 : ", items.get(position).dapaWorkLocation);
		appendField(v, "방사청관리진행상태명 : ", items.get(position).dapaProgressStatus);
		appendField(v, "방사청관리집행유형명 : ", items.get(position).dapaExecutionTypeName);
		appendField(v, "방사청관리집행유형코드 : ", items.get(position).dapaExecutionTypeCode);
		appendField(v, "방사청관리품목명 : ", items.get(position).dapaItemName);
		appendField(v, "방사청관리품목코드 : ", items.get(position).dapaItemCode);
		appendField(v, "방사청관리항목번호 : ", items.get(position).dapaItemNo);
		appendField(v, "방사청관리협상형태명 : ", items.get(position).dapaNegotiationType);
		appendField(v, "방사청관리협상계획일자 : ", items.get(position).dapaNegotiationDate);

		// 방사청 추가 정보 섹션 - 사업/공사
		appendField(v, "방사청관리요구년도 : ", items.get(position).dapaRequestYear);
		appendField(v, "방사청관리판단번호 : ", items.get(position).dapaDecisionNo);
		appendField(v, "방사청관리공사번호 : ", items.get(position).dapaWorkNo);
		appendField(v, "변경공고사유 : ", items.get(position).changeReason);
		// rebidOpeningDate is the last line appended, so it ends the body text.
		appendField(v, "재입찰개찰일시 : ", items.get(position).rebidOpeningDate);
		// The same view that came in as convertView, or the one just inflated, is returned with
		// its title and body fully rewritten for this position.
		return v;
	}
}
