/*
 * Shows each ForeignContract in the caller's list as one row. The contract name goes in the title
 * view, and every field is appended to a detail TextView as a labelled line with its value
 * coloured yellow. Amount fields pass through formatAmount for thousands grouping, and getView
 * clears the detail text before appending because rows are recycled.
 */
package app.building.contract;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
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

import app.util.TextUtil;

public class ForeignContractAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied, so getCount and getView always see the caller's current list
     * contents.
     */
    public ArrayList<ForeignContract> items;


    public ForeignContractAdapter(Context context, ArrayList<ForeignContract> list, int screenWidth, float density) {
        items = list;
        // Fetched once from the context and reused for every row inflated in getView.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returns empty for null or empty input; otherwise it parses a whole number and groups it with
     * the default locale's grouping character, so 1234567 becomes 1,234,567. Text that does not
     * parse as a long, such as 12.5, comes back unchanged.
     */
    public String formatAmount(String s) {
        if (s == null || s.equals(""))
            return "";
        try {
            long d = Long.parseLong(s);
            DecimalFormat df = new DecimalFormat("#,###");
            s = df.format(d);
        } catch (Exception e) {
        }
        return s;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if (view == null)
            view = inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
        TextView detailView = view.findViewById(R.id.updateview3);
        // appendField only appends, so a recycled row must be cleared first or it would still show
        // the previous item's lines.
        detailView.setText("");
        TextView titleView = view.findViewById(R.id.updateview1);
        titleView.setText(items.get(i).contractName);
        appendField(view, "통합계약번호 : ", items.get(i).integratedContractNo);
        appendField(view, "업무구분명 : ", items.get(i).businessDivisionName);
        appendField(view, "확정계약번호 : ", items.get(i).confirmedContractNo);
        appendField(view, "계약참조번호 : ", items.get(i).contractReferenceNo);
        appendField(view, "계약명 : ", items.get(i).contractName);
        appendField(view, "공동계약여부 : ", items.get(i).jointContract);
        appendField(view, "장기계속구분명 : ", items.get(i).longTermContinuationDivision);
        appendField(view, "계약체결일자 : ", items.get(i).contractDate);
        appendField(view, "계약기간 : ", items.get(i).contractPeriod);
        appendField(view, "근거법률명 : ", items.get(i).legalBasisName);
        // The currency is shown on its own line below the amount rather than joined to it.
        appendField(view, "총계약금액 : ", formatAmount(items.get(i).totalContractAmount));
        appendField(view, "총계약금액통화 : ", items.get(i).totalContractCurrency);
        appendField(view, "금차계약금액 : ", formatAmount(items.get(i).currentContractAmount));
        appendField(view, "금차계약금액통화 : ", items.get(i).currentContractCurrency);
        // The percent sign is added even when the rate is empty, giving a line with just %.
        appendField(view, "보증금률 : ", items.get(i).guaranteeRate+"%");
        appendField(view, "계약정보URL : ", items.get(i).contractInfoUrl);
        appendField(view, "지급구분명 : ", items.get(i).paymentDivisionName);
        appendField(view, "요청번호 : ", items.get(i).requestNo);
        appendField(view, "공고번호 : ", items.get(i).noticeNo);
        appendField(view, "계약기관코드 : ", items.get(i).contractingAgencyCode);
        appendField(view, "계약기관명 : ", items.get(i).contractingAgencyName);
        appendField(view, "계약기관소관구분명 : ", items.get(i).agencyJurisdictionName);
        appendField(view, "계약기관담당부서명 : ", items.get(i).agencyDepartmentName);
        appendField(view, "계약기관담당자명 : ", items.get(i).managerName);
        appendField(view, "계약기관담당자전화번호 : ", items.get(i).managerPhone);
        appendField(view, "계약기관담당자팩스번호 : ", items.get(i).managerFax);
        appendField(view, "수요기관목록 : ", items.get(i).demandingAgencyList);
        appendField(view, "업체목록 : ", items.get(i).companyList);
        appendField(view, "계약상세정보URL : ", items.get(i).contractDetailUrl);
        appendField(view, "채권자명 : ", items.get(i).creditorName);
        appendField(view, "근거내역 : ", items.get(i).legalBasisDetails);
        appendField(view, "계약체결방법명 : ", items.get(i).contractMethodName);
        appendField(view, "등록일시 : ", items.get(i).registrationDateTime);
        appendField(view, "변경일시 : ", items.get(i).changeDateTime);

        return view;
    }

    /**
     * Builds label, value and newline through TextUtil.concat. Colour runs from the end of the
     * label to TextUtil.combinedLength(prompt, data), so the label keeps the view's own colour;
     * for the six-character label "계약명 : " the span starts at index 6.
     */
    public void appendField(View view, String prompt, String data) {
        TextView detailView = view.findViewById(R.id.updateview3);
        String content = TextUtil.concat(prompt, data, "\n");
        Spannable span = new SpannableString(content);
        span.setSpan(new ForegroundColorSpan(Color.YELLOW), prompt.length(), TextUtil.combinedLength(prompt, data), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        detailView.append(span);
    }

}
