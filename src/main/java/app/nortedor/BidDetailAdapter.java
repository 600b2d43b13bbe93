/*
 * Fills each row of a list view with a full bid notice record. getView inflates or reuses a row,
 * puts the title in one text view, then rebuilds a second text view line by line through
 * appendLabeledValue, each line a fixed label followed by the record's value in yellow. Two amount
 * fields pass through formatAmount first, which adds digit grouping, and then get a trailing won
 * sign. The adapter reads the list it was given directly, so the row count and contents follow
 * whatever that list holds when the view asks.
 */
package app.nortedor;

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

public class BidDetailAdapter extends BaseAdapter {
	/**
	 * Read by getCount and getView on every call; the adapter keeps the list reference it
	 * received, so positions are indexes into that list.
	 */
	public ArrayList<PrivateConstructionNotice> items;
	public LayoutInflater inflater;
	
	public BidDetailAdapter(Context context, ArrayList<PrivateConstructionNotice> items, int screenWidth, float density) {
		this.items = items;
		// Obtained once here and reused by every getView call that has to inflate a new row.
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns "" for null or empty input, the grouped form when the whole string parses as a long,
	 * and the input unchanged otherwise. For example, "1234567" becomes "1,234,567" where the
	 * default locale groups with commas, while "12.5" or "1,000" fail to parse and come back as
	 * given.
	 */
	public String formatAmount(String str){
		if (str == null || str.equals("")) return "";
		try{
			long lng = Long.parseLong(str);
			DecimalFormat formatter = new DecimalFormat("#,###");
			str = formatter.format(lng);
		}catch(Exception e){
		}
		return str;
	}

	// appends "label value" as a line, the value drawn in yellow
	public void appendLabeledValue(View v, String label, String val){
		// The target is looked up on each call, so v must be a row inflated from a layout that
		// contains this id.
		TextView textView = v.findViewById(R.id.updateview3);
		String text = label + val + "\n";
		SpannableString spannableString = new SpannableString(text);
		ForegroundColorSpan yellowForegroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
		// The span runs from the end of the label to the end of the value, so only the value is
		// coloured. With a 4-character label and the value "12", characters 4 and 5 are yellow and
		// the newline stays plain.
		spannableString.setSpan(yellowForegroundColorSpan, label.length(), label.length() + val.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending rather than setting the text lets successive calls build up one line per
        // field, so the caller must clear the view before the first call.
        textView.append(spannableString);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the row index.
		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		// A recycled row still holds the previous item's lines, which is why the detail view is
		// emptied before anything is appended.
		if(convertview==null){
			convertview = inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
		}
        ((TextView)convertview.findViewById(R.id.updateview3)).setText("");
        ((TextView)convertview.findViewById(R.id.updateview1)).setText( items.get(position).noticeTitle );
        // The calls run in a fixed order, and that order is the order of the lines in the row.
        appendLabeledValue(convertview, "입찰공고번호 : ", items.get(position).bidNoticeNo);
        appendLabeledValue(convertview, "입찰공고차수 : ", items.get(position).bidNoticeOrder);
        appendLabeledValue(convertview, "입찰공고분류 : ", items.get(position).noticeCategory);
        appendLabeledValue(convertview, "게시일시 : ", items.get(position).postedAt);
        appendLabeledValue(convertview, "참조번호 : ", items.get(position).referenceNo);
        appendLabeledValue(convertview, "공고명 : ", items.get(position).noticeTitle);
        appendLabeledValue(convertview, "공고구분명 : ", items.get(position).noticeType);
        appendLabeledValue(convertview, "공고기관명 : ", items.get(position).agencyName);
        appendLabeledValue(convertview, "입찰방식명 : ", items.get(position).bidMethod);
        appendLabeledValue(convertview, "계약방법명 : ", items.get(position).contractMethod);
        appendLabeledValue(convertview, "낙찰방법명 : ", items.get(position).awardMethod);
        appendLabeledValue(convertview, "재입찰구분명 : ", items.get(position).rebidType);
        appendLabeledValue(convertview, "입찰자격명 : ", items.get(position).bidQualification);
        appendLabeledValue(convertview, "담당자명 : ", items.get(position).managerName);
        appendLabeledValue(convertview, "담당자전화번호 : ", items.get(position).managerPhone);
        appendLabeledValue(convertview, "담당자이메일 : ", items.get(position).managerEmail);
        appendLabeledValue(convertview, "입찰개시일시 : ", items.get(position).bidStart);
        appendLabeledValue(convertview, "입찰마감일시 : ", items.get(position).bidEnd);
        appendLabeledValue(convertview, "개찰일시 : ", items.get(position).openingTime);
        appendLabeledValue(convertview, "개찰장소 : ", items.get(position).openingPlace);
		appendLabeledValue(convertview, "입찰보증서접수마감일시 : ", items.get(position).guaranteeDeadline);
        appendLabeledValue(convertview, "현장설명일시 : ", items.get(position).siteBriefingTime);
        appendLabeledValue(convertview, "현장설명장소 : ", items.get(position).siteBriefingPlace);
        appendLabeledValue(convertview, "부가가치세포함여부명 : ", items.get(position).vatIncluded);
		appendLabeledValue(convertview, "기준금액사용여부 : ", items.get(position).baseAmountUsed);
		appendLabeledValue(convertview, "기준금액공개여부 : ", items.get(position).baseAmountPublic);
        // An empty or null amount still yields a line holding only the won sign, since
        // formatAmount returns "" for it.
        appendLabeledValue(convertview, "기준금액 : ", formatAmount(items.get(position).baseAmount)+"원");
        appendLabeledValue(convertview, "배정예산금액 : ", formatAmount(items.get(position).allocatedBudget)+"원");
        appendLabeledValue(convertview, "기준금액설명 : ", items.get(position).baseAmountNote);
        appendLabeledValue(convertview, "지역제한구분명 : ", items.get(position).regionLimitType);
        appendLabeledValue(convertview, "역경매공개일시 : ", items.get(position).reverseAuctionOpenTime);
        appendLabeledValue(convertview, "역경매시작가격 : ", items.get(position).reverseAuctionStartPrice);
        appendLabeledValue(convertview, "역경매비고 : ", items.get(position).reverseAuctionNote);
        appendLabeledValue(convertview, "역경매최소인하비율 : ", items.get(position).reverseAuctionMinRate);
        appendLabeledValue(convertview, "역경매투찰제한횟수 : ", items.get(position).reverseAuctionBidLimit);
        appendLabeledValue(convertview, "역경매자동연장시각 : ", items.get(position).reverseAuctionAutoExtend);
        appendLabeledValue(convertview, "역경매이전입찰서마감일시 : ", items.get(position).reverseAuctionPrevDeadline);
        appendLabeledValue(convertview, "역경매연장입찰문서마감일시 : ", items.get(position).reverseAuctionExtDeadline);
        appendLabeledValue(convertview, "공사상세목록 : ", items.get(position).detailList );
        appendLabeledValue(convertview, "아파트단지명 : ", items.get(position).complexName);
        appendLabeledValue(convertview, "아파트대표자주소 : ", items.get(position).complexRepAddress);
        appendLabeledValue(convertview, "아파트관리사무소전화번호 : ", items.get(position).complexOfficePhone);
        appendLabeledValue(convertview, "아파트홈페이지URL : ", items.get(position).complexHomepage);
        appendLabeledValue(convertview, "아파트연면적 : ", items.get(position).complexFloorArea);
        appendLabeledValue(convertview, "아파트관리비부과면적 : ", items.get(position).complexManageArea);
        appendLabeledValue(convertview, "아파트세대수 : ", items.get(position).complexHouseholds);
        appendLabeledValue(convertview, "아파트동수 : ", items.get(position).complexBuildings);
        appendLabeledValue(convertview, "아파트난방방식 : ", items.get(position).complexHeating);
        appendLabeledValue(convertview, "아파트부대및복리시설 : ", items.get(position).complexFacilities);
        appendLabeledValue(convertview, "등록일시 : ", items.get(position).registeredAt);

		// The same view object is handed back whether it was inflated or reused.
		return convertview;
	}
}
