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

public class ContractDetailAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList<ContractInfo> items;


    public ContractDetailAdapter(Context context, ArrayList<ContractInfo> contract_info_list, int font_size, float font_xdpi) {
        items = contract_info_list;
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
    public View getView(int i, View ix, ViewGroup parent) {
        if (ix == null)
            ix = inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
        TextView updateview2 = (TextView) ix.findViewById(R.id.updateview3);
        updateview2.setText("");
        TextView updateview = (TextView) ix.findViewById(R.id.updateview1);
        updateview.setText(items.get(i).contractName);
        appendField(ix, "통합계약번호 : ", items.get(i).integratedContractNo);
        appendField(ix, "업무구분명 : ", items.get(i).businessDivisionName);
        appendField(ix, "확정계약번호 : ", items.get(i).confirmedContractNo);
        appendField(ix, "계약참조번호 : ", items.get(i).contractReferenceNo);
        appendField(ix, "계약명 : ", items.get(i).contractName);
        appendField(ix, "공동계약여부 : ", items.get(i).jointContract);
        appendField(ix, "장기계속구분명 : ", items.get(i).longTermContinuationDivision);
        appendField(ix, "계약체결일자 : ", items.get(i).contractDate);
        appendField(ix, "계약기간 : ", items.get(i).contractPeriod);
        appendField(ix, "근거법률명 : ", items.get(i).legalBasisName);
        appendField(ix, "총계약금액 : ", formatAmount(items.get(i).totalContractAmount)+"원");
        appendField(ix, "금차계약금액 : ", formatAmount(items.get(i).currentContractAmount)+"원");
        appendField(ix, "보증금률 : ", items.get(i).guaranteeRate + "%");
        appendField(ix, "계약정보URL : ", items.get(i).contractInfoUrl);
        appendField(ix, "지급구분명 : ", items.get(i).paymentDivisionName);
        appendField(ix, "요청번호 : ", items.get(i).requestNo);
        appendField(ix, "공고번호 : ", items.get(i).noticeNo);
        appendField(ix, "계약기관코드 : ", items.get(i).contractingAgencyCode);
        appendField(ix, "계약기관명 : ", items.get(i).contractingAgencyName);
        appendField(ix, "계약기관소관구분명 : ", items.get(i).agencyJurisdictionName);
        appendField(ix, "계약기관담당부서명 : ", items.get(i).agencyDepartmentName);
        appendField(ix, "계약기관담당자명 : ", items.get(i).managerName);
        appendField(ix, "계약기관담당자전화번호 : ", items.get(i).managerPhone);
        appendField(ix, "계약기관담당자팩스번호 : ", items.get(i).managerFax);
        appendField(ix, "수요기관목록 : ", items.get(i).demandingAgencyList);
        appendField(ix, "업체목록 : ", items.get(i).companyList);
        appendField(ix, "계약상세정보URL : ", items.get(i).contractDetailUrl);
        appendField(ix, "채권자명 : ", items.get(i).creditorName);
        appendField(ix, "근거내역 : ", items.get(i).legalBasisDetails);
        appendField(ix, "계약체결방법명 : ", items.get(i).contractMethodName);
        appendField(ix, "물가변동적용기준코드 : ", items.get(i).priceFluctuationCode);
        appendField(ix, "물가변동적용기준명 : ", items.get(i).priceFluctuationName);
        appendField(ix, "등록일시 : ", items.get(i).registrationDateTime);
        appendField(ix, "변경일시 : ", items.get(i).changeDateTime);

        return ix;
    }

    public void appendField(View ix, String prompt, String data) {
        TextView updateview2 = ix.findViewById(R.id.updateview3);
        String content = TextUtil.concat(prompt, data, "\n");
        Spannable content2 = new SpannableString(content);
        content2.setSpan(new ForegroundColorSpan(Color.YELLOW), prompt.length(), TextUtil.combinedLength(prompt, data), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        updateview2.append(content2);
    }

}
