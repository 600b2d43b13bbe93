/*
 * Feeds an Android list with bid notice records: each row inflates the cnstwkdetailadapter layout,
 * puts the notice name in updateview1 and rebuilds updateview3 as one "label : value" line per
 * field, with each value drawn in yellow. getView clears updateview3 first and then calls
 * appendHighlighted once per field in a fixed order, so the order of those calls is the order
 * shown on screen. Amount fields go through formatNumber for thousands separators before the 원
 * suffix is added.
 */
package app.nortedor;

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

/*
입찰공고 검색결과를 리스트뷰 형태로 표시해주는 클래스
cnstwkdetailadapter.xml이 들어감
 */
public class PrivateGoodsNoticeAdapter extends BaseAdapter {
    /**
     * Obtained once from the context's system service in the constructor and reused for every row
     * that has to be inflated.
     */
    public LayoutInflater inflater = null;
    /**
     * The caller's list itself is kept, not a copy, so changes the caller makes to it show up once
     * the adapter is notified of a change; getCount and getView index straight into it.
     */
    public ArrayList<PrivateGoodsNotice> items = null;

    //생성자
    public PrivateGoodsNoticeAdapter(Context context, ArrayList<PrivateGoodsNotice> arr, int screenWidth, float density) {
        super();
        this.items = arr;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Row count follows the list size directly, so the constructor must be given a non-null
        // list or this throws.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay with a notice if the list is
        // reordered.
        return position;
    }

    /**
     * Adds thousands separators to whole numbers written as plain digits; null or empty input
     * gives "", and anything Long.parseLong rejects comes back unchanged. Example: "1234567" gives
     * "1,234,567" and "-5000" gives "-5,000", while "12.5" or a number beyond the long range is
     * returned exactly as written.
     */
    public String formatNumber(final String number){
        if(number == null || number.equals("")) {
            return "";
        }

        String result = number;

        try {
            long num = Long.parseLong(number);

            // The grouping character comes from the default locale's symbols, so it is a comma
            // only where that locale uses one.
            DecimalFormat formatter = new DecimalFormat("#,###");
            result = formatter.format(num);
        } catch (Exception ignored) {
            //숫자가 아니면 원래 값을 그대로 돌려줌
        }

        return result;
    }

    /**
     * Appends one label/value line to the row's updateview3, colouring only the value. The view is
     * looked up again on every call, so convertView must be a row inflated from
     * cnstwkdetailadapter, and preText must be non-null because its length fixes where the colour
     * starts.
     */
    public void appendHighlighted(
            final View convertView,
            final String preText,
            final String text)
    {
        final TextView view = convertView.findViewById(R.id.updateview3);

        String appendText = TextUtil.concat(preText, text, "\n");

        final SpannableString styledString = new SpannableString(appendText);

        // The yellow span starts right after the label and ends at the offset
        // TextUtil.combinedLength gives for label and value. Example: a 9-character label puts the
        // start of the span at offset 9, leaving the label in the view's default colour.
        int preLen = preText.length();
        int sum = TextUtil.combinedLength(preText, text);

        styledString.setSpan(new ForegroundColorSpan(Color.YELLOW), preLen, sum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.append(styledString);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // get view
        if (convertView == null){
            // A row is inflated only when the list view has none to recycle; otherwise the old
            // row's views are reused as they are.
            convertView = inflater.inflate(R.layout.cnstwkdetailadapter,parent,false);
        }

        final TextView updateview3 = convertView.findViewById(R.id.updateview3);


        // A recycled row still holds the lines appended for its previous notice, so the text must
        // be cleared before appending, or lines from two notices would pile up in one row.
        updateview3.setText("");

        final TextView updateview1 = convertView.findViewById(R.id.updateview1);
        updateview1.setText(items.get(position).noticeName);

        // From here each call adds one line, and moving a call moves that line on screen. Example:
        // a bidNoticeNo of "A100" shows as "입찰공고번호 : A100" with "A100" in yellow.
        appendHighlighted(convertView, "입찰공고번호 : ", items.get(position).bidNoticeNo);
        appendHighlighted(convertView, "입찰공고차수 : ", items.get(position).bidNoticeRound);
        appendHighlighted(convertView, "입찰공고분류 : ", items.get(position).bidNoticeCategory);
        appendHighlighted(convertView, "게시일시 : ", items.get(position).postedAt);
        appendHighlighted(convertView, "참조번호 : ", items.get(position).referenceNo);
        appendHighlighted(convertView, "공고명 : ", items.get(position).noticeName);
        appendHighlighted(convertView, "공고구분명 : ", items.get(position).noticeType);
        appendHighlighted(convertView, "공고기관명 : ", items.get(position).noticeOrg);
        appendHighlighted(convertView, "입찰방식명 : ", items.get(position).bidMethod);
        appendHighlighted(convertView, "계약방법명 : ", items.get(position).contractMethod);
        appendHighlighted(convertView, "낙찰방법명 : ", items.get(position).awardMethod);
        appendHighlighted(convertView, "재입찰구분명 : ", items.get(position).rebidType);
        appendHighlighted(convertView, "입찰자격명 : ", items.get(position).bidQualification);
        appendHighlighted(convertView, "담당자명 : ", items.get(position).managerName);
        appendHighlighted(convertView, "담당자전화번호 : ", items.get(position).managerPhone);
        appendHighlighted(convertView, "담당자이메일 : ", items.get(position).managerEmail);
        appendHighlighted(convertView, "입찰개시일시 : ", items.get(position).bidStartAt);
        appendHighlighted(convertView, "입찰마감일시 : ", items.get(position).bidEndAt);
        appendHighlighted(convertView, "개찰일시 : ", items.get(position).openingAt);
        appendHighlighted(convertView, "개찰장소 : ", items.get(position).openingPlace);
        appendHighlighted(convertView, "입찰보증서접수마감일시 : ", items.get(position).bondDeadline);
        appendHighlighted(convertView, "현장설명일시 : ", items.get(position).siteBriefingAt);
        appendHighlighted(convertView, "현장설명장소 : ", items.get(position).siteBriefingPlace);
        appendHighlighted(convertView, "부가가치세포함여부명 : ", items.get(position).vatIncluded);
        appendHighlighted(convertView, "기준금액사용여부 : ", items.get(position).baseAmountUsed);
        appendHighlighted(convertView, "기준금액공개여부 : ", items.get(position).baseAmountPublic);
        // Amounts are formatted before the suffix is added: "5000000" shows as "5,000,000원", while
        // an empty amount still shows a bare "원".
        appendHighlighted(convertView, "기준금액 : ", formatNumber(items.get(position).baseAmount) + "원");
        appendHighlighted(convertView, "배정예산금액 : ", formatNumber(items.get(position).allocatedBudget) + "원");
        appendHighlighted(convertView, "기준금액설명 : ", items.get(position).baseAmountNote);
        appendHighlighted(convertView, "지역제한구분명 : ", items.get(position).regionLimitType);
        appendHighlighted(convertView, "역경매공개일시 : ", items.get(position).reverseAuctionOpenAt);
        appendHighlighted(convertView, "역경매시작가격 : ", items.get(position).reverseAuctionStartPrice);
        appendHighlighted(convertView, "역경매비고 : ", items.get(position).reverseAuctionNote);
        appendHighlighted(convertView, "역경매최소인하비율 : ", items.get(position).reverseAuctionMinRate);
        appendHighlighted(convertView, "역경매투찰제한횟수 : ", items.get(position).reverseAuctionBidLimit);
        appendHighlighted(convertView, "역경매자동연장시각 : ", items.get(position).reverseAuctionAutoExtend);
        appendHighlighted(convertView, "역경매이전입찰서마감일시 : ", items.get(position).reverseAuctionPrevDeadline);
        appendHighlighted(convertView, "역경매연장입찰문서마감일시 : ", items.get(position).reverseAuctionExtDeadline);
        appendHighlighted(convertView, "물품상세목록 : ", items.get(position).detailList);

        //아파트 항목
        appendHighlighted(convertView, "아파트단지명 : ", items.get(position).aptComplexName);
        appendHighlighted(convertView, "아파트대표자주소 : ", items.get(position).aptRepAddress);
        appendHighlighted(convertView, "아파트관리사무소전화번호 : ", items.get(position).aptOfficePhone);
        appendHighlighted(convertView, "아파트홈페이지URL : ", items.get(position).aptHomepageUrl);
        appendHighlighted(convertView, "아파트연면적 : ", items.get(position).aptFloorArea);
        appendHighlighted(convertView, "아파트관리비부과면적 : ", items.get(position).aptManagedArea);
        appendHighlighted(convertView, "아파트세대수 : ", items.get(position).aptHouseholds);
        appendHighlighted(convertView, "아파트동수 : ", items.get(position).aptBuildings);
        appendHighlighted(convertView, "아파트난방방식 : ", items.get(position).aptHeatingType);
        appendHighlighted(convertView, "아파트부대및복리시설 : ", items.get(position).aptFacilities);

        // The registration time always comes last, after the apartment block.
        appendHighlighted(convertView, "등록일시 : ", items.get(position).registeredAt);

        // The same view object is returned whether it was inflated here or recycled.
        return convertView;
    }

}
