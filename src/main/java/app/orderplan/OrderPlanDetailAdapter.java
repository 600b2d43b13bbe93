/*
 * Renders each OrderPlanDetail in the list as one row: a title line plus a long block of
 * label/value lines, with each value colored yellow after its label. getView reuses or inflates
 * the row view, empties the block text view, then calls appendLabelValue once per field in a fixed
 * order, so lines appear in call order. Won amounts pass through formatNumber first, which groups
 * digits with commas and falls back to the raw text when the value is not a whole number. The list
 * is kept by reference, so getCount and getView always read its current contents.
 */
package app.orderplan;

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

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.util.TextUtil;

public class OrderPlanDetailAdapter extends BaseAdapter {

    /**
     * The constructor stores the caller's list itself, not a copy, so later changes to it show up
     * in rows built afterwards.
     */
    public ArrayList<OrderPlanDetail> items = null;
    /**
     * Obtained from the context's system service and used only to inflate new rows in getView.
     */
    public LayoutInflater inflater;

    public OrderPlanDetailAdapter(Context context, ArrayList<OrderPlanDetail> data, int screenWidth, float density) {
        this.items = data;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Used only for the won amounts; the dollar amount is built without it.
     */
    public String formatNumber(String value)
    {
        // Null or empty input yields "", so the row shows the label followed by just the currency
        // suffix.
        if ((value == null) || (value.equals(""))) {
            return "";
        }

        String str;
        try {
            // Whole numbers in long range get comma grouping, for example "1234567" becomes
            // "1,234,567" and "-5000" becomes "-5,000"; decimals such as "12.5" or out-of-range
            // digits make parseLong throw.
            str = new DecimalFormat("#,###").format(Long.parseLong(value));
        } catch (Exception e) {
            // Any parse failure keeps the original text unchanged instead of dropping the value.
            str = value;
        }

        return str;
    }

    /**
     * Appends one colored line to the shared updateview3 text view rather than replacing its text,
     * so successive calls build the block in order and the caller must empty the view first.
     */
    public void appendLabelValue(View convertView, String sLabel, String sValue) {
        TextView txtSL = convertView.findViewById(R.id.updateview3);

        String sJoin = TextUtil.concat(sLabel, sValue, "\n");

        SpannableString ss=new SpannableString(sJoin);

        // The span starts right after the label and ends at TextUtil.combinedLength, so only the
        // text past the label gets the yellow color.
        int from = sLabel.length();
        int to = TextUtil.combinedLength(sLabel, sValue);

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from taking the
        // color.
        ss.setSpan(new ForegroundColorSpan(Color.YELLOW), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtSL.append(ss);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    /**
     * The position doubles as the id, so ids follow list order rather than the records themselves.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means there is no recycled row, so a fresh one is inflated; otherwise
        // the old row's views are overwritten below.
        if (convertView == null){
            // Passing parent with false gives the row the parent's layout params without attaching
            // it, leaving attachment to the list.
            convertView = this.inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
        }

        TextView txtSpan = convertView.findViewById(R.id.updateview3);
        // Required because appendLabelValue only appends: on a recycled row, skipping this would
        // stack the new lines under the previous item's lines.
        txtSpan.setText("");

        ((TextView)convertView.findViewById(R.id.updateview1)).setText(this.items.get(position).title);

        appendLabelValue(convertView, "업무구분명 : ", this.items.get(position).businessDivisionName);
        appendLabelValue(convertView, "업무유형명 : ", this.items.get(position).businessTypeName);
        appendLabelValue(convertView, "발주년도 : ", this.items.get(position).orderYear);
        appendLabelValue(convertView, "발주기관코드 : ", this.items.get(position).orderAgencyCode);
        appendLabelValue(convertView, "총괄기관명 : ", this.items.get(position).supervisingAgencyName);
        appendLabelValue(convertView, "소관구분명 : ", this.items.get(position).jurisdictionDivisionName);
        appendLabelValue(convertView, "발주기관명 : ", this.items.get(position).orderAgencyName);
        appendLabelValue(convertView, "발주계획순번 : ", this.items.get(position).orderPlanSerialNo);
        appendLabelValue(convertView, "조달방식 : ", this.items.get(position).procurementMethod);
        appendLabelValue(convertView, "발주월 : ", this.items.get(position).orderMonth);

        appendLabelValue(convertView, "공사지역명 : ", this.items.get(position).constructionRegionName);
        appendLabelValue(convertView, "공종구분명 : ", this.items.get(position).workTypeDivisionName);
        appendLabelValue(convertView, "계약방법명 : ", this.items.get(position).contractMethodName);
        // The won suffix is appended after formatting, so it appears even when the amount is
        // empty.
        appendLabelValue(convertView, "발주도급금액 : ", this.formatNumber(this.items.get(position).orderContractAmount) + "원");
        appendLabelValue(convertView, "발주관급자재비 : ", this.formatNumber(this.items.get(position).orderSuppliedMaterialCost) + "원");
        appendLabelValue(convertView, "발주기타금액 : ", this.formatNumber(this.items.get(position).orderOtherAmount) + "원");
        appendLabelValue(convertView, "합계발주금액 : ", this.formatNumber(this.items.get(position).totalOrderAmount) + "원");

        appendLabelValue(convertView, "부서명 : ", this.items.get(position).departmentName);
        appendLabelValue(convertView, "담당자명 : ", this.items.get(position).managerName);
        appendLabelValue(convertView, "전화번호 : ", this.items.get(position).phoneNumber);
        appendLabelValue(convertView, "협정여부 : ", this.items.get(position).agreementYn);
        appendLabelValue(convertView, "용도내용 : ", this.items.get(position).usageDescription);
        appendLabelValue(convertView, "수량내용 : ", this.items.get(position).quantityDescription);
        appendLabelValue(convertView, "단위 : ", this.items.get(position).unit);

        appendLabelValue(convertView, "물품분류번호 : ", this.items.get(position).productClassificationNo);
        appendLabelValue(convertView, "세부품명번호 : ", this.items.get(position).detailProductNameNo);
        appendLabelValue(convertView, "품명 : ", this.items.get(position).productName);

        appendLabelValue(convertView, "공고게시여부 : ", this.items.get(position).noticePostedYn);

        appendLabelValue(convertView, "공사관리번호 : ", this.items.get(position).constructionManagementNo);
        appendLabelValue(convertView, "발주차수 : ", this.items.get(position).orderRound);
        // The dollar amount is not passed through formatNumber, so it gets no comma grouping.
        appendLabelValue(convertView, "합계발주미화금액 : ", TextUtil.appendAll(new StringBuilder(), items.get(position).totalOrderUsdAmount, "달러"));

        appendLabelValue(convertView, "모집등록번호 : ", this.items.get(position).recruitmentRegistrationNo);
        appendLabelValue(convertView, "규격항목명1 : ", this.items.get(position).specItemName1);
        appendLabelValue(convertView, "규격항목명2 : ", this.items.get(position).specItemName2);
        appendLabelValue(convertView, "규격항목명3 : ", this.items.get(position).specItemName3);

        appendLabelValue(convertView, "규격항목명4 : ", this.items.get(position).specItemName4);
        appendLabelValue(convertView, "규격항목명5 : ", this.items.get(position).specItemName5);
        appendLabelValue(convertView, "규격항목내용1 : ", this.items.get(position).specItemContent1);

        appendLabelValue(convertView, "규격항목내용2 : ", this.items.get(position).specItemContent2);
        appendLabelValue(convertView, "규격항목내용3 : ", this.items.get(position).specItemContent3);
        appendLabelValue(convertView, "규격항목내용4 : ", this.items.get(position).specItemContent4);

        appendLabelValue(convertView, "규격항목내용5 : ", this.items.get(position).specItemContent5);
        appendLabelValue(convertView, "예산구분코드 : ", this.items.get(position).budgetDivisionCode);

        appendLabelValue(convertView, "공사기간내용 : ", this.items.get(position).constructionPeriod);
        appendLabelValue(convertView, "게시일시 : ", this.items.get(position).postedDateTime);

        // Formatted like the earlier won amounts; a non-numeric value is shown as received.
        appendLabelValue(convertView, "발주금차도급금액 : ", this.formatNumber(this.items.get(position).currentOrderContractAmount) + "원");
        appendLabelValue(convertView, "발주국고보조금액 : ", this.formatNumber(this.items.get(position).orderNationalSubsidyAmount) + "원");

        appendLabelValue(convertView, "세부품명 : ", this.items.get(position).detailProductName);

        appendLabelValue(convertView, "규격내용 : ", this.items.get(position).specContent);

        appendLabelValue(convertView, "설계문서열람장소명 : ", this.items.get(position).designDocViewingPlace);
        appendLabelValue(convertView, "설계문서열람기간내용 : ", this.items.get(position).designDocViewingPeriod);

        appendLabelValue(convertView, "비고내용 : ", this.items.get(position).remarks);
        appendLabelValue(convertView, "발주계획통합번호 : ", this.items.get(position).orderPlanIntegratedNo);
        appendLabelValue(convertView, "입찰공고번호목록 : ", this.items.get(position).bidNoticeNoList);

        return convertView;
    }
}
