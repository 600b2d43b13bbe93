/*
 * Shows a list of ForeignBidNotice items. Each row is titled with the notice name in updateview1,
 * followed in updateview3 by one line per field, with the label in the default colour and the
 * value in yellow. getView clears a new or recycled row, then calls appendLabeledValue once per
 * field in a fixed display order. The three money fields first pass through formatNumber for digit
 * grouping and get the 원 suffix. The adapter reads the caller's list directly on every call.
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

import app.util.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Rows use the cnstwkdetailadapter layout, the same one BelroTixDetailAdapter uses, with
 * updateview1 as the title and updateview3 as the body.
 */
public class ForeignBidNoticeAdapter extends BaseAdapter {
	/*
	 * Variables declaration
	 */
	public ArrayList<ForeignBidNotice> items;
	public LayoutInflater inflater;
	/*
	 * Constructor to set layout inflater
	 */
	public ForeignBidNoticeAdapter(Context c, ArrayList<ForeignBidNotice> aList, int screenWidth, float density) {
		// The list is stored by reference and not copied, so changes the caller makes to it are
		// seen on the next getCount or getView.
		this.items = aList;
		
		// The inflater is fetched once here and reused for every row.
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The list must be non-null, since its size is read on every layout pass.
	 */
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	/**
	 * The row position doubles as the item id.
	 */
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Adds thousands separators to a whole-number string, so "1234567" becomes "1,234,567" and
	 * "-1500" becomes "-1,500".
	 */
	public String formatNumber(String amount){
		
		// Null and empty input both give an empty string, so callers never receive null.
		if(amount==null)return "";
		if(amount.equals(""))return "";
		
		// Text that is not a plain long, such as "12.5", "abc" or a number beyond the long range,
		// is returned unchanged because the parse failure is swallowed.
		try{
		// parseLong accepts an optional leading sign, so "+1500" becomes "1,500". Surrounding
		// spaces make it fail, so " 1500" comes back unchanged.
		long lPrice=Long.parseLong(amount);
		// The pattern groups digits by three and shows no decimals, and new DecimalFormat(pattern)
		// takes its grouping symbol from the default locale.
		DecimalFormat form=new DecimalFormat("#,###");
		// amount is replaced only when both the parse and the format succeed; on any exception the
		// original text falls through to the return.
		amount=form.format(lPrice);
		}catch(Exception e){}
		return amount;
		
	}

	/**
	 * Appends one "label value" line to updateview3 with the value coloured yellow. The text
	 * accumulates, so the caller has to clear the view first.
	 */
	public void appendLabeledValue(View v, String label, String value){
		// The view is looked up on every call, 77 times per getView, since only the row view is
		// passed in.
		TextView tv = v.findViewById(R.id.updateview3);
		
		String text = TextUtil.concat(label, value, "\n");
		// A SpannableString is needed because a colour span can only be set on spannable text, and
		// append keeps the spans of the lines already in the view.
		SpannableString ss = new SpannableString(text);
		// highlight the value part after the label
		ss.setSpan(new ForegroundColorSpan(Color.YELLOW), label.length(), TextUtil.combinedLength(label, value), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The span is exclusive at both ends, so text appended after it, such as the next line's
		// label, is not drawn yellow.
		tv.append(ss);
	}
	
	/**
	 * position must be below getCount, because items.get(position) is read for the title and for
	 * every detail line.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row still shows the previous item's lines until the clear below, which is why
		// the clear comes before any append.
		View v = convertView;
		// A recycled row is reused as is, and a new row is inflated only when there is nothing to
		// recycle. Passing false keeps the inflater from attaching the row, because the list adds
		// it to the parent itself.
		if (v == null) {
			v = inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
		}
		
		// cleanup
		((TextView) v.findViewById(R.id.updateview3)).setText("");
		((TextView) v.findViewById(R.id.updateview1)).setText(items.get(position).bidNoticeName);
		
		// Rows appear in the order of these calls, one line per field, each under the same
		// label-then-value layout.
		appendLabeledValue(v, "입찰공고번호 : " , items.get(position).bidNoticeNo);
		appendLabeledValue(v, "입찰공고차수 : " , items.get(position).bidNoticeOrder);
		appendLabeledValue(v, "재공고여부 : " , items.get(position).reNoticeYn);
		appendLabeledValue(v, "등록유형명 : " , items.get(position).registrationTypeName);
		appendLabeledValue(v, "공고종류명 : " , items.get(position).noticeKindName);
		appendLabeledValue(v, "국제입찰여부 : " , items.get(position).internationalBidYn);
		appendLabeledValue(v, "입찰공고일시 : " , items.get(position).bidNoticeDate);
		// changeDate is shown right after bidNoticeDate even though it is column 74 in
		// ForeignBidNotice, because the display order is set here and not by the parse order.
		appendLabeledValue(v, "변경일시 : " , items.get(position).changeDate);
		appendLabeledValue(v, "참조번호 : " , items.get(position).referenceNo);
		// bidNoticeName appears twice, once as the row title in updateview1 and again among the
		// detail lines.
		appendLabeledValue(v, "입찰공고명 : " , items.get(position).bidNoticeName);
		appendLabeledValue(v, "공고기관코드 : " , items.get(position).noticeInstitutionCode);
		appendLabeledValue(v, "공고기관명 : " , items.get(position).noticeInstitutionName);
		// linkedInstitutionName, and demandOfficerEmail three lines below, come from the last
		// columns, 75 and 76, but are shown next to the agency fields.
		appendLabeledValue(v, "연계기관명 : " , items.get(position).linkedInstitutionName);
		appendLabeledValue(v, "수요기관코드 : " , items.get(position).demandInstitutionCode);
		appendLabeledValue(v, "수요기관명 : " , items.get(position).demandInstitutionName);
		appendLabeledValue(v, "수요기관담당자이메일주소 : " , items.get(position).demandOfficerEmail);
		appendLabeledValue(v, "입찰방식명 : " , items.get(position).bidMethodName);
		appendLabeledValue(v, "계약체결방법명 : " , items.get(position).contractMethodName);
		appendLabeledValue(v, "공고기관담당자명 : " , items.get(position).noticeOfficerName);
		appendLabeledValue(v, "공고기관담당자전화번호 : " , items.get(position).noticeOfficerPhone);
		appendLabeledValue(v, "공고기관담당자이메일주소 : " , items.get(position).noticeOfficerEmail);
		appendLabeledValue(v, "집행관명 : " , items.get(position).executorName);
		appendLabeledValue(v, "입찰참가자격등록마감일시 : " , items.get(position).qualificationRegistrationDeadline);
		appendLabeledValue(v, "공동수급협정서접수방식 : " , items.get(position).jointSupplyAgreementReceiptMethod);
		appendLabeledValue(v, "공동수급협정마감일시 : " , items.get(position).jointSupplyAgreementDeadline);
		appendLabeledValue(v, "공동수급업체지역제한여부 : " , items.get(position).jointSupplyRegionLimitYn);
		appendLabeledValue(v, "입찰개시일시 : " , items.get(position).bidBeginDate);
		appendLabeledValue(v, "입찰마감일시 : " , items.get(position).bidCloseDate);
		appendLabeledValue(v, "개찰일시 : " , items.get(position).openingDate);
		appendLabeledValue(v, "재입찰허용여부 : " , items.get(position).rebidAllowedYn);
		appendLabeledValue(v, "물품분류제한여부 : " , items.get(position).productClassLimitYn);
		appendLabeledValue(v, "제조여부 : " , items.get(position).manufactureYn);
		appendLabeledValue(v, "업종제한여부 : " , items.get(position).industryLimitYn);
		appendLabeledValue(v, "예정가격결정방법명 : " , items.get(position).plannedPriceMethodName);
		appendLabeledValue(v, "총예가건수 : " , items.get(position).totalPreliminaryPriceCount);
		appendLabeledValue(v, "추첨예가건수 : " , items.get(position).drawnPreliminaryPriceCount);
		// Only the amount fields go through formatNumber and get the won suffix. A null or empty
		// amount therefore shows as just "원".
		appendLabeledValue(v, "배정예산금액 : " , formatNumber(items.get(position).allocatedBudget)+"원");
		// For example, an estimatedPrice of "250000000" shows as "250,000,000원", while "12.5"
		// stays "12.5원".
		appendLabeledValue(v, "추정가격 : " , formatNumber(items.get(position).estimatedPrice)+"원");
		appendLabeledValue(v, "개찰장소 : " , items.get(position).openingPlace);
		appendLabeledValue(v, "입찰참가수수료납부여부 : " , items.get(position).participationFeePaidYn);
		appendLabeledValue(v, "입찰참가수수료 : " , items.get(position).participationFee);
		appendLabeledValue(v, "입찰보증금납부여부 : " , items.get(position).bidDepositPaidYn);
		appendLabeledValue(v, "채권자명 : " , items.get(position).creditorName);
		appendLabeledValue(v, "물품순번 : " , items.get(position).productSeq);
		appendLabeledValue(v, "세부품명번호 : " , items.get(position).detailProductNo);
		appendLabeledValue(v, "세부품명 : " , items.get(position).detailProductName);
		appendLabeledValue(v, "물품규격명 : " , items.get(position).productSpecName);
		appendLabeledValue(v, "물품수량 : " , items.get(position).productQuantity);
		appendLabeledValue(v, "물품단위 : " , items.get(position).productUnit);
		// productUnitPrice is formatted, so "25000" shows as "25,000원", while productQuantity
		// above is shown raw.
		appendLabeledValue(v, "물품단가 : " , formatNumber(items.get(position).productUnitPrice)+"원");
		appendLabeledValue(v, "납품기한일시 : " , items.get(position).deliveryDeadline);
		appendLabeledValue(v, "납품일수 : " , items.get(position).deliveryDays);
		appendLabeledValue(v, "인도조건명 : " , items.get(position).deliveryConditionName);
		appendLabeledValue(v, "구매대상물품목록 : " , items.get(position).purchaseProductList);
		appendLabeledValue(v, "통합공고번호 : " , items.get(position).integratedNoticeNo);
		appendLabeledValue(v, "공동수급방식코드 : " , items.get(position).jointSupplyMethodCode);
		appendLabeledValue(v, "공동수급방식명 : " , items.get(position).jointSupplyMethodName);
		appendLabeledValue(v, "지사투찰허용여부 : " , items.get(position).branchBidAllowedYn);
		appendLabeledValue(v, "지명경쟁여부 : " , items.get(position).designatedCompetitionYn);
		appendLabeledValue(v, "예비가격재작성방법명 : " , items.get(position).preliminaryPriceRewriteMethodName);
		appendLabeledValue(v, "실적신청서접수방법명 : " , items.get(position).performanceApplicationReceiptMethodName);
		appendLabeledValue(v, "실적신청서접수일시 : " , items.get(position).performanceApplicationReceiptDate);
		appendLabeledValue(v, "발주계획통합번호 : " , items.get(position).orderPlanIntegratedNo);
		appendLabeledValue(v, "낙찰하한율 : " , items.get(position).successfulBidLowerRate);
		appendLabeledValue(v, "등록일시 : " , items.get(position).registrationDate);
		appendLabeledValue(v, "사전규격등록번호 : " , items.get(position).preSpecRegistrationNo);
		appendLabeledValue(v, "낙찰방법코드 : " , items.get(position).awardMethodCode);
		appendLabeledValue(v, "낙찰방법명 : " , items.get(position).awardMethodName);
		appendLabeledValue(v, "방사청관리구매요청번호 : " , items.get(position).dapaPurchaseRequestNo);
		appendLabeledValue(v, "방사청관리그룹번호 : " , items.get(position).dapaGroupNo);
		appendLabeledValue(v, "방사청관리총금액 : " , items.get(position).dapaTotalAmount);
		appendLabeledValue(v, "방사청관리품목수 : " , items.get(position).dapaItemCount);
		appendLabeledValue(v, "방사청관리환율적용일자 : " , items.get(position).dapaExchangeRateDate);
		appendLabeledValue(v, "방사청관리요구년도 : " , items.get(position).dapaRequestYear);
		appendLabeledValue(v, "방사청관리판단번호 : " , items.get(position).dapaJudgmentNo);
		appendLabeledValue(v, "변경공고사유 : " , items.get(position).changeNoticeReason);
		appendLabeledValue(v, "재입찰개찰일시 : " , items.get(position).rebidOpeningDate);
		
	    // Returns the recycled convertView when there was one, otherwise the newly inflated row,
	    // now filled for this position.
	    return v;
	}
}
