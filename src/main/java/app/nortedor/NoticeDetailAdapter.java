/*
 * Builds a list adapter that renders each PrivateOtherNotice as one row: a title TextView set to
 * the notice name and a body TextView filled by appending one label-and-value line per field.
 * getView clears the body, then calls appendHighlightedLine in a fixed sequence, so the order of
 * those calls is the order on screen. Each line colors only its value part yellow. Two amount
 * fields go through formatNumber first, which groups digits with commas when the text parses as a
 * long.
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

/**
 * Shows each PrivateOtherNotice as a title plus one text block of label and value lines, all built in
 * getView.
 */
public class NoticeDetailAdapter extends BaseAdapter {
    /**
     * Obtained once from the context in the constructor and reused by getView whenever a row has
     * to be inflated.
     */
    public LayoutInflater inflater;
    /**
     * Held by reference as passed in; getCount and getView read it directly, so later changes to
     * the list appear once notifyDataSetChanged is called.
     */
    public ArrayList<PrivateOtherNotice> items;

    /**
     * The context is used only to fetch the layout inflater service.
     */
    public NoticeDetailAdapter(Context context, ArrayList<PrivateOtherNotice> items, int screenWidth, float density) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The row id is the position itself, so an id follows the position, not the notice, when
        // the list is reordered.
        return position;
    }

    /**
     * Returns "" for null or empty input, a comma-grouped string when the whole text parses as a
     * long, and the input unchanged otherwise; for example "1234567" becomes "1,234,567" and
     * "-5000" becomes "-5,000", while "12.5" or a number beyond the long range fails to parse and
     * comes back as is.
     */
    public String formatNumber(String valueStr) {
        String result = "";
        if (valueStr != null && !valueStr.equals("")) {
            result = valueStr;
            try {
                // If parsing throws, the catch below leaves result holding the original text set
                // just above.
                long value = Long.parseLong(valueStr);
                // DecimalFormat uses the default locale, so the grouping separator shown depends
                // on the device settings.
                result =
                        new DecimalFormat("#,###").format(value);
            } catch (Exception e) {
                // not a plain number: keep the original text
            }
        }
        return result;
    }

    /**
     * Looks the body TextView up again on every call and adds one line to it. The yellow span
     * starts right after the label and ends at the offset TextUtil.combinedLength gives for label
     * and value, so the label keeps the default color; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge uncolored.
     */
    public void appendHighlightedLine(View view, String label, String value) {
        TextView tv = view.findViewById(R.id.updateview3);
        String full = TextUtil.concat(label,value, "\n");
        SpannableString ss = new SpannableString(full);
        ss.setSpan(new ForegroundColorSpan(Color.YELLOW), label.length(), TextUtil.combinedLength(label, value), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This appends instead of replacing, so getView must clear the body before the first line
        // of a row.
        tv.append(ss);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled row skips inflation but still carries the previous item's text.
        if (view == null) {
            view = this.inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
        }

        TextView updateview3 = view.findViewById(R.id.updateview3);
        // Without this reset, a reused row would show the earlier notice's lines followed by the
        // current ones.
        updateview3.setText("");

        TextView updateview1 = view.findViewById(R.id.updateview1);
        // The notice name appears here as the title and again as a labelled line in the body.
        updateview1.setText(items.get(position).noticeName);

        appendHighlightedLine(view, "입찰공고번호 : ", items.get(position).bidNoticeNo);
        appendHighlightedLine(view, "입찰공고차수 : ", items.get(position).bidNoticeRound);
        appendHighlightedLine(view, "입찰공고분류 : ", items.get(position).bidNoticeCategory);
        appendHighlightedLine(view, "게시일시 : ", items.get(position).postedAt);
        appendHighlightedLine(view, "참조번호 : ", items.get(position).referenceNo);
        appendHighlightedLine(view, "공고명 : ", items.get(position).noticeName);
        appendHighlightedLine(view, "공고구분명 : ", items.get(position).noticeType);
        appendHighlightedLine(view, "공고기관명 : ", items.get(position).noticeOrg);
        appendHighlightedLine(view, "입찰방식명 : ", items.get(position).bidMethod);
        appendHighlightedLine(view, "계약방법명 : ", items.get(position).contractMethod);
        appendHighlightedLine(view, "낙찰방법명 : ", items.get(position).awardMethod);
        appendHighlightedLine(view, "재입찰구분명 : ", items.get(position).rebidType);
        appendHighlightedLine(view, "입찰자격명 : ", items.get(position).bidQualification);
        appendHighlightedLine(view, "담당자명 : ", items.get(position).managerName);
        appendHighlightedLine(view, "담당자전화번호 : ", items.get(position).managerPhone);
        appendHighlightedLine(view, "담당자이메일 : ", items.get(position).managerEmail);
        appendHighlightedLine(view, "입찰개시일시 : ", items.get(position).bidStartAt);
        appendHighlightedLine(view, "입찰마감일시 : ", items.get(position).bidEndAt);
        appendHighlightedLine(view, "개찰일시 : ", items.get(position).openingAt);
        appendHighlightedLine(view, "개찰장소 : ", items.get(position).openingPlace);
        appendHighlightedLine(view, "입찰보증서접수마감일시 : ", items.get(position).bondDeadline);
        appendHighlightedLine(view, "현장설명일시 : ", items.get(position).siteBriefingAt);
        appendHighlightedLine(view, "현장설명장소 : ", items.get(position).siteBriefingPlace);
        appendHighlightedLine(view, "부가가치세포함여부명 : ", items.get(position).vatIncluded);
        appendHighlightedLine(view, "기준금액사용여부 : ", items.get(position).baseAmountUsed);
        appendHighlightedLine(view, "기준금액공개여부 : ", items.get(position).baseAmountPublic);
        // For a missing amount formatNumber returns "", so the line then shows only the 원 suffix.
        appendHighlightedLine(view, "기준금액 : ", formatNumber(items.get(position).baseAmount)+ "원");
        appendHighlightedLine(view, "배정예산금액 : ", formatNumber(items.get(position).allocatedBudget) + "원");
        appendHighlightedLine(view, "기준금액설명 : ", items.get(position).baseAmountNote);
        appendHighlightedLine(view, "지역제한구분명 : ", items.get(position).regionLimitType);
        appendHighlightedLine(view, "역경매공개일시 : ", items.get(position).reverseAuctionOpenAt);
        appendHighlightedLine(view, "역경매시작가격 : ", items.get(position).reverseAuctionStartPrice);
        appendHighlightedLine(view, "역경매비고 : ", items.get(position).reverseAuctionNote);
        appendHighlightedLine(view, "역경매최소인하비율 : ", items.get(position).reverseAuctionMinRate);
        appendHighlightedLine(view, "역경매투찰제한횟수 : ", items.get(position).reverseAuctionBidLimit);
        appendHighlightedLine(view, "역경매자동연장시각 : ", items.get(position).reverseAuctionAutoExtend);
        appendHighlightedLine(view, "역경매이전입찰서마감일시 : ", items.get(position).reverseAuctionPrevDeadline);
        appendHighlightedLine(view, "역경매연장입찰문서마감일시 : ", items.get(position).reverseAuctionExtDeadline);
        // 아파트 정보
        appendHighlightedLine(view, "아파트단지명 : ", items.get(position).aptComplexName);
        appendHighlightedLine(view, "아파트대표자주소 : ", items.get(position).aptRepAddress);
        appendHighlightedLine(view, "아파트관리사무소전화번호 : ", items.get(position).aptOfficePhone);
        appendHighlightedLine(view, "아파트홈페이지URL : ", items.get(position).aptHomepageUrl);
        appendHighlightedLine(view, "아파트연면적 : ", items.get(position).aptFloorArea);
        appendHighlightedLine(view, "아파트관리비부과면적 : ", items.get(position).aptManagedArea);
        appendHighlightedLine(view, "아파트세대수 : ", items.get(position).aptHouseholds);
        appendHighlightedLine(view, "아파트동수 : ", items.get(position).aptBuildings);
        appendHighlightedLine(view, "아파트난방방식 : ", items.get(position).aptHeatingType);
        appendHighlightedLine(view, "아파트부대및복리시설 : ", items.get(position).aptFacilities);

        appendHighlightedLine(view, "등록일시 : ", items.get(position).registeredAt);

        // The same view object is returned whether it was reused or newly inflated.
        return view;
    }
}
