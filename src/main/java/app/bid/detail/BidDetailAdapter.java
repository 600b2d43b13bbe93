/*
 * Builds the rows of a list of bid notices: each row shows a notice's name in one text view and,
 * in a second text view, a block of "label : value" lines whose values are colored yellow. getView
 * inflates or reuses a row, clears the detail view, and then calls appendField once per field in a
 * fixed order, each call adding one styled line. Money fields go through formatNumber for digit
 * grouping and get a "원" suffix. Two rate fields get a "%" suffix. The adapter reads the caller's
 * items list directly, so its row count and contents follow whatever that list holds when the list
 * view asks for them.
 */
package app.bid.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Supplies rows to a list view through the BaseAdapter contract: getCount sizes the list, and
 * getView draws each row.
 */
public class BidDetailAdapter extends BaseAdapter {
	
	/**
	 * Stored by reference, not copied, so changes the caller makes to this list show up in later
	 * getCount and getView calls. With BaseAdapter, the list view redraws only after
	 * notifyDataSetChanged.
	 */
	public ArrayList<GoodsBidNotice> items;
	/**
	 * Obtained once from the context's layout inflater service and used by every getView call that
	 * needs a fresh row.
	 */
	public LayoutInflater inflater;

	/**
	 * Only the context and items are read here. The inflater must be set before any getView call,
	 * which the constructor guarantees.
	 */
	public BidDetailAdapter(Context context, ArrayList<GoodsBidNotice> items, int screenWidth, float density) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Formats a whole-number string with comma grouping. For example, "1234567" becomes
	 * "1,234,567" and "-1500" becomes "-1,500". A null or "" input returns "", so the caller's "원"
	 * suffix then appears alone.
	 */
	public String formatNumber(String amount){
		String result = "";
		if(amount==null || amount.equals("")){
		}
		else{
			try{
				// Long.parseLong rejects decimals such as "12.5", already-grouped text such as
				// "1,000", and numbers beyond the long range, which sends those inputs to the
				// catch.
				long value = Long.parseLong(amount);
		        // The "#,###" pattern groups the integer part in threes, so 9876543210 prints as
		        // "9,876,543,210".
		        DecimalFormat df = new DecimalFormat("#,###");
		        
		        result = df.format(value);
			}
			catch (Exception e) {
				// Falls back to the raw text, so an amount that cannot be parsed is still shown
				// exactly as received.
				result = amount;
			}
			
		}
		return result;
	}
	
	// Appends "label value" as a new line, with the value shown in yellow
	public void appendField(View v, String label, String value){
		TextView m_updateView3;
		// The detail view is looked up again on every call, so v must be the row view that
		// contains updateview3. Otherwise the lookup yields null and append fails.
		m_updateView3 = v.findViewById(R.id.updateview3);
		
		// For label "참조번호 : " and value "R-7", str is the label, then "R-7", then a newline. Each
		// call therefore adds exactly one line.
		String str = label + value + "\n";
		SpannableString highlighted = new SpannableString(str);
		// The span runs from the end of the label to the end of label plus value, so only the
		// value is yellow and the newline is not. With a 4-character label and a 2-character
		// value, the span covers indices 4 to 6. A null value is concatenated as the text "null",
		// and that text is colored too.
		highlighted.setSpan(new ForegroundColorSpan(Color.YELLOW), label.length(), (label + value).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Appending rather than setting is what makes the lines accumulate, which is why getView
		// clears this view first.
		m_updateView3.append(highlighted);
		
	}

	@Override
	public int getCount() {
		// The row count is the current size of the shared list, read fresh on each call.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position itself, so it identifies a slot in the list rather than a
		// particular notice.
		return position;
	}

	/**
	 * Each call rebuilds every line of the row from items.get(position), so a reused row never
	 * shows stale detail text once the clear below has run.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing parent with false borrows the parent's layout parameters without attaching
			// the row. The list view attaches the returned view itself.
			convertView = inflater.inflate(R.layout.cnstwkdetailadapter,
					parent, false);
		}

		TextView m_updateView3;
		// A reused row still holds the previous item's lines, and appendField only appends. Clearing
		// here, before any appendField call, keeps one item's fields from piling onto another's.
		m_updateView3 = convertView.findViewById(R.id.updateview3);
		m_updateView3.setText("");
		TextView m_updateView1;
		m_updateView1 = convertView.findViewById(R.id.updateview1);
		// setText replaces the title outright, so unlike the detail view it needs no clearing. The
		// same name is also repeated among the detail lines below.
		m_updateView1.setText(items.get(position).bidNoticeName);
		// These calls run in display order. Moving one moves its line in the row, and the block
		// always ends with a trailing newline from the last call.
		appendField(convertView, "입찰공고번호 : ",  items.get(position).bidNoticeNo); // 입찰공고번호
		appendField(convertView, "입찰공고차수 : ",  items.get(position).bidNoticeOrder); // 입찰공고차수
		appendField(convertView, "재공고여부 : ",  items.get(position).reNotice); // 재공고여부
		appendField(convertView, "등록유형명 : ",  items.get(position).registrationTypeName); // 등록유형명
		appendField(convertView, "공고종류명 : ",  items.get(position).noticeKindName); // 공고종류명
		appendField(convertView, "국제입찰여부 : ",  items.get(position).internationalBid); // 국제입찰여부
		appendField(convertView, "입찰공고일시 : ",  items.get(position).bidNoticeDate); // 입찰공고일시
		appendField(convertView, "변경일시 : ",  items.get(position).changeDate); // 변경일시
		appendField(convertView, "참조번호 : ",  items.get(position).referenceNo); // 참조번호
		appendField(convertView, "입찰공고명 : ",  items.get(position).bidNoticeName); // 입찰공고명
		appendField(convertView, "공고기관코드 : ",  items.get(position).noticeAgencyCode); // 공고기관코드
		appendField(convertView, "공고기관명 : ",  items.get(position).noticeAgencyName); // 공고기관명
		appendField(convertView, "연계기관명 : ",  items.get(position).linkedAgencyName); // 연계기관명
		appendField(convertView, "수요기관코드 : ",  items.get(position).demandAgencyCode); // 수요기관코드
		appendField(convertView, "수요기관명 : ",  items.get(position).demandAgencyName); // 수요기관명
		appendField(convertView, "수요기관담당자이메일주소 : ",  items.get(position).demandManagerEmail); // 수요기관담당자이메일주소
		appendField(convertView, "입찰방식명 : ",  items.get(position).bidMethodName); // 입찰방식명
		appendField(convertView, "계약체결방법명 : ",  items.get(position).contractMethodName); // 계약체결방법명
		appendField(convertView, "공고기관담당자명 : ",  items.get(position).noticeManagerName); // 공고기관담당자명
		appendField(convertView, "공고기관담당자전화번호 : ",  items.get(position).noticeManagerPhone); // 공고기관담당자전화번호
		appendField(convertView, "공고기관담당자이메일주소 : ",  items.get(position).noticeManagerEmail); // 공고기관담당자이메일주소
		appendField(convertView, "집행관명 : ",  items.get(position).executorName); // 집행관명
		appendField(convertView, "입찰참가자격등록마감일시 : ",  items.get(position).qualificationDeadline); // 입찰참가자격등록마감일시
		appendField(convertView, "공동수급협정서접수방식 : ",  items.get(position).jointAgreementReceiptMethod); // 공동수급협정서접수방식
		appendField(convertView, "공동수급협정마감일시 : ",  items.get(position).jointAgreementDeadline); // 공동수급협정마감일시
		appendField(convertView, "공동수급업체지역제한여부 : ",  items.get(position).jointRegionRestricted); // 공동수급업체지역제한여부
		appendField(convertView, "입찰개시일시 : ",  items.get(position).bidStartDate); // 입찰개시일시
		appendField(convertView, "입찰마감일시 : ",  items.get(position).bidEndDate); // 입찰마감일시
		appendField(convertView, "개찰일시 : ",  items.get(position).openingDate); // 개찰일시
		appendField(convertView, "재입찰허용여부 : ",  items.get(position).rebidAllowed); // 재입찰허용여부
		appendField(convertView, "물품분류제한여부 : ",  items.get(position).productClassRestricted); // 물품분류제한여부
		appendField(convertView, "제조여부 : ",  items.get(position).manufacturing); // 제조여부
		appendField(convertView, "예정가격결정방법명 : ",  items.get(position).plannedPriceMethodName); // 예정가격결정방법명
		appendField(convertView, "총예가건수 : ",  items.get(position).totalPriceCount); // 총예가건수
		appendField(convertView, "추첨예가건수 : ",  items.get(position).drawnPriceCount); // 추첨예가건수
		// Money fields pass through formatNumber before "원" is added. For example, "50000000"
		// shows as "50,000,000원", a null or empty amount shows just "원", and "12.5" shows as
		// "12.5원".
		appendField(convertView, "배정예산금액 : ",  formatNumber(items.get(position).allocatedBudget)+"원"	); // 배정예산금액
		appendField(convertView, "추정가격 : ",  formatNumber(items.get(position).estimatedPrice)+"원"); // 추정가격
		appendField(convertView, "개찰장소 : ",  items.get(position).openingPlace); // 개찰장소
		appendField(convertView, "입찰참가수수료납부여부 : ",  items.get(position).participationFeePaid); // 입찰참가수수료납부여부
		appendField(convertView, "입찰참가수수료 : ",  formatNumber(items.get(position).participationFee)+"원"); // 입찰참가수수료
		appendField(convertView, "입찰보증금납부여부 : ",  items.get(position).bidDepositPaid); // 입찰보증금납부여부
		appendField(convertView, "채권자명 : ",  items.get(position).creditorName); // 채권자명
		appendField(convertView, "세부품명번호 : ",  items.get(position).detailProductNo); // 세부품명번호
		appendField(convertView, "세부품명 : ",  items.get(position).detailProductName); // 세부품명
		appendField(convertView, "물품규격명 : ",  items.get(position).productSpecName); // 물품규격명
		appendField(convertView, "물품수량 : ",  items.get(position).productQuantity); // 물품수량
		appendField(convertView, "물품단가 : ",  formatNumber(items.get(position).productUnitPrice)+"원"); // 물품단가
		appendField(convertView, "납품기한일시 : ",  items.get(position).deliveryDeadline); // 납품기한일시
		appendField(convertView, "납품일수 : ",  items.get(position).deliveryDays); // 납품일수
		appendField(convertView, "인도조건명 : ",  items.get(position).deliveryConditionName); // 인도조건명
		appendField(convertView, "구매대상물품목록 : ",  items.get(position).purchaseProductList); // 구매대상물품목록
		appendField(convertView, "통합공고번호 : ",  items.get(position).integratedNoticeNo); // 통합공고번호
		appendField(convertView, "공동수급방식코드 : ",  items.get(position).jointSupplyMethodCode); // 공동수급방식코드
		appendField(convertView, "공동수급방식명 : ",  items.get(position).jointSupplyMethodName); // 공동수급방식명
		appendField(convertView, "지사투찰허용여부 : ",  items.get(position).branchBidAllowed); // 지사투찰허용여부
		appendField(convertView, "지명경쟁여부 : ",  items.get(position).designatedCompetition); // 지명경쟁여부
		appendField(convertView, "예비가격재작성방법명 : ",  items.get(position).reservePriceRewriteMethodName); // 예비가격재작성방법명
		appendField(convertView, "실적신청서접수방법명 : ",  items.get(position).performanceApplicationMethodName); // 실적신청서접수방법명
		appendField(convertView, "실적신청서접수일시 : ",  items.get(position).performanceApplicationDate); // 실적신청서접수일시
		appendField(convertView, "발주계획통합번호 : ",  items.get(position).orderPlanIntegratedNo); // 발주계획통합번호
		appendField(convertView, "낙찰하한율 : ",  items.get(position).successfulBidLowerRate); // 낙찰하한율
		appendField(convertView, "등록일시 : ",  items.get(position).registrationDate); // 등록일시
		appendField(convertView, "사전규격등록번호 : ",  items.get(position).preSpecRegistrationNo); // 사전규격등록번호
		appendField(convertView, "정보화사업여부 : ",  items.get(position).informatizationProject); // 정보화사업여부
		appendField(convertView, "업종제한여부 : ",  items.get(position).industryRestricted); // 업종제한여부
		appendField(convertView, "낙찰방법코드 : ",  items.get(position).awardMethodCode); // 낙찰방법코드
		appendField(convertView, "낙찰방법명 : ",  items.get(position).awardMethodName); // 낙찰방법명
		appendField(convertView, "방사청관리설명회실시일시 : ",  items.get(position).dapaBriefingDate); // 방사청관리설명회실시일시
		appendField(convertView, "방사청관리설명회실시장소 : ",  items.get(position).dapaBriefingPlace); // 방사청관리설명회실시장소
		appendField(convertView, "방사청관리지역제한여부 : ",  items.get(position).dapaRegionRestricted); // 방사청관리지역제한여부
		appendField(convertView, "방사청관리게재장소명 : ",  items.get(position).dapaPostingPlaceName); // 방사청관리게재장소명
		appendField(convertView, "방사청관리계약종류명 : ",  items.get(position).dapaContractKindName); // 방사청관리계약종류명
		appendField(convertView, "방사청관리국채납기시작일자 : ",  items.get(position).dapaBondDeliveryStartDate); // 방사청관리국채납기시작일자
		appendField(convertView, "방사청관리국채납기종료일자 : ",  items.get(position).dapaBondDeliveryEndDate); // 방사청관리국채납기종료일자
		appendField(convertView, "방사청관리예비가격기초공개여부 : ",  items.get(position).dapaReservePriceBaseDisclosed); // 방사청관리예비가격기초공개여부
		appendField(convertView, "방사청관리예비가격기초적용여부 : ",  items.get(position).dapaReservePriceBaseApplied); // 방사청관리예비가격기초적용여부
		appendField(convertView, "방사청관리기초금액 : ",  formatNumber(items.get(position).dapaBaseAmount) + "원"); // 방사청관리기초금액
		appendField(convertView, "방사청관리등록심사면제여부 : ",  items.get(position).dapaRegistrationReviewExempt); // 방사청관리등록심사면제여부
		appendField(convertView, "방사청관리복수업체연구대상여부 : ",  items.get(position).dapaMultiVendorResearch); // 방사청관리복수업체연구대상여부
		appendField(convertView, "방사청관리본조납기시작일자 : ",  items.get(position).dapaMainDeliveryStartDate); // 방사청관리본조납기시작일자
		appendField(convertView, "방사청관리본조납기종료일자 : ",  items.get(position).dapaMainDeliveryEndDate); // 방사청관리본조납기종료일자
		// The rate fields skip formatNumber and are joined to "%" as given, so "87.745" shows as
		// "87.745%". A null field becomes "null%" through string concatenation.
		appendField(convertView, "방사청관리사정상한율 : ",  items.get(position).dapaAssessmentUpperRate+"%"); // 방사청관리사정상한율
		appendField(convertView, "방사청관리사정하한율 : ",  items.get(position).dapaAssessmentLowerRate+"%"); // 방사청관리사정하한율
		appendField(convertView, "방사청관리표준산업분류코드목록 : ",  items.get(position).dapaIndustryCodeList); // 방사청관리표준산업분류코드목록
		appendField(convertView, "방사청관리생산능력제출마감일시 : ",  items.get(position).dapaCapacityDeadline); // 방사청관리생산능력제출마감일시
		appendField(convertView, "방사청관리진행상태명 : ",  items.get(position).dapaProgressStatusName); // 방사청관리진행상태명
		appendField(convertView, "방사청관리집행유형명 : ",  items.get(position).dapaExecutionTypeName); // 방사청관리집행유형명
		appendField(convertView, "방사청관리집행유형코드 : ",  items.get(position).dapaExecutionTypeCode); // 방사청관리집행유형코드
		appendField(convertView, "방사청관리품목코드 : ",  items.get(position).dapaItemCode); // 방사청관리품목코드
		appendField(convertView, "방사청관리항목번호 : ",  items.get(position).dapaItemNo); // 방사청관리항목번호
		appendField(convertView, "방사청관리협상형태명 : ",  items.get(position).dapaNegotiationTypeName); // 방사청관리협상형태명
		appendField(convertView, "방사청관리협상계획일자 : ",  items.get(position).dapaNegotiationPlanDate); // 방사청관리협상계획일자
		appendField(convertView, "방사청관리요구년도 : ",  items.get(position).dapaRequestYear); // 방사청관리요구년도
		appendField(convertView, "방사청관리판단번호 : ",  items.get(position).dapaDecisionNo); // 방사청관리판단번호
		appendField(convertView, "변경공고사유 : ",  items.get(position).changeNoticeReason); // 변경공고사유
		appendField(convertView, "재입찰개찰일시 : ",  items.get(position).rebidOpeningDate); // 재입찰개찰일시
		
		// Returns the inflated or reused row, now holding only this position's title and detail
		// lines.
		return convertView;

}}
