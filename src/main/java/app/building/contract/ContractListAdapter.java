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

public class ContractListAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList<ContractRecordLoader> items;


    public ContractListAdapter(Context context, ArrayList<ContractRecordLoader> contract_info_list, int font_size, float font_xdpi) {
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
        updateview.setText(items.get(i).field5);
        appendField(ix, "통합계약번호 : ", items.get(i).field1);
        appendField(ix, "업무구분명 : ", items.get(i).field2);
        appendField(ix, "확정계약번호 : ", items.get(i).field3);
        appendField(ix, "계약참조번호 : ", items.get(i).field4);
        appendField(ix, "계약명 : ", items.get(i).field5);
        appendField(ix, "공동계약여부 : ", items.get(i).field6);
        appendField(ix, "장기계속구분명 : ", items.get(i).field7);
        appendField(ix, "계약체결일자 : ", items.get(i).field8);
        appendField(ix, "계약기간 : ", items.get(i).field9);
        appendField(ix, "근거법률명 : ", items.get(i).field10);
        appendField(ix, "총계약금액 : ", formatAmount(items.get(i).field11));
        appendField(ix, "총계약금액통화 : ", items.get(i).field12);
        appendField(ix, "금차계약금액 : ", formatAmount(items.get(i).field13));
        appendField(ix, "금차계약금액통화 : ", items.get(i).field14);
        appendField(ix, "보증금률 : ", items.get(i).field15+"%");
        appendField(ix, "계약정보URL : ", items.get(i).field16);
        appendField(ix, "지급구분명 : ", items.get(i).field17);
        appendField(ix, "요청번호 : ", items.get(i).field18);
        appendField(ix, "공고번호 : ", items.get(i).field19);
        appendField(ix, "계약기관코드 : ", items.get(i).field20);
        appendField(ix, "계약기관명 : ", items.get(i).field21);
        appendField(ix, "계약기관소관구분명 : ", items.get(i).field22);
        appendField(ix, "계약기관담당부서명 : ", items.get(i).field23);
        appendField(ix, "계약기관담당자명 : ", items.get(i).field24);
        appendField(ix, "계약기관담당자전화번호 : ", items.get(i).field25);
        appendField(ix, "계약기관담당자팩스번호 : ", items.get(i).field26);
        appendField(ix, "수요기관목록 : ", items.get(i).field27);
        appendField(ix, "업체목록 : ", items.get(i).field28);
        appendField(ix, "계약상세정보URL : ", items.get(i).field29);
        appendField(ix, "채권자명 : ", items.get(i).field30);
        appendField(ix, "근거내역 : ", items.get(i).field31);
        appendField(ix, "계약체결방법명 : ", items.get(i).field32);
        appendField(ix, "등록일시 : ", items.get(i).field33);
        appendField(ix, "변경일시 : ", items.get(i).field34);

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
