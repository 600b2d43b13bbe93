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
public class NorteDorAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    public ArrayList<NorteDorAlt> items = null;

    //생성자
    public NorteDorAdapter(Context context, ArrayList<NorteDorAlt> arr, int fontColor, float fontScale) {
        super();
        this.items = arr;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        return position;
    }

    public String formatNumber(final String number){
        if(number == null || number.equals("")) {
            return "";
        }

        String result = number;

        try {
            long num = Long.parseLong(number);

            DecimalFormat formatter = new DecimalFormat("#,###");
            String formattedStringPrice = formatter.format(num);
            result = formattedStringPrice;
        } catch (Exception ignored) {
            //숫자가 아니면 원래 값을 그대로 돌려줌
        }

        return result;
    }

    public void appendHighlighted(
            final View convertView,
            final String preText,
            final String text)
    {
        final TextView view = (TextView) convertView.findViewById(R.id.updateview3);

        String appendText = TextUtil.concat(preText, text, "\n");

        final SpannableString styledString = new SpannableString(appendText);

        int preLen = preText.length();
        int sum = TextUtil.combinedLength(preText, text);

        styledString.setSpan(new ForegroundColorSpan(Color.YELLOW), preLen, sum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.append(styledString);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // get view
        if (convertView == null){
            convertView = inflater.inflate(R.layout.cnstwkdetailadapter,parent,false);
        }

        final TextView updateview3 = (TextView) convertView.findViewById(R.id.updateview3);


        updateview3.setText("");

        final TextView updateview1 = (TextView) convertView.findViewById(R.id.updateview1);
        updateview1.setText(items.get(position).column5);

        appendHighlighted(convertView, "입찰공고번호 : ", items.get(position).column0);
        appendHighlighted(convertView, "입찰공고차수 : ", items.get(position).column1);
        appendHighlighted(convertView, "입찰공고분류 : ", items.get(position).column2);
        appendHighlighted(convertView, "게시일시 : ", items.get(position).column3);
        appendHighlighted(convertView, "참조번호 : ", items.get(position).column4);
        appendHighlighted(convertView, "공고명 : ", items.get(position).column5);
        appendHighlighted(convertView, "공고구분명 : ", items.get(position).column6);
        appendHighlighted(convertView, "공고기관명 : ", items.get(position).column7);
        appendHighlighted(convertView, "입찰방식명 : ", items.get(position).column8);
        appendHighlighted(convertView, "계약방법명 : ", items.get(position).column9);
        appendHighlighted(convertView, "낙찰방법명 : ", items.get(position).column10);
        appendHighlighted(convertView, "재입찰구분명 : ", items.get(position).column11);
        appendHighlighted(convertView, "입찰자격명 : ", items.get(position).column12);
        appendHighlighted(convertView, "담당자명 : ", items.get(position).column13);
        appendHighlighted(convertView, "담당자전화번호 : ", items.get(position).column14);
        appendHighlighted(convertView, "담당자이메일 : ", items.get(position).column15);
        appendHighlighted(convertView, "입찰개시일시 : ", items.get(position).column16);
        appendHighlighted(convertView, "입찰마감일시 : ", items.get(position).column17);
        appendHighlighted(convertView, "개찰일시 : ", items.get(position).column18);
        appendHighlighted(convertView, "개찰장소 : ", items.get(position).column19);
        appendHighlighted(convertView, "입찰보증서접수마감일시 : ", items.get(position).column20);
        appendHighlighted(convertView, "현장설명일시 : ", items.get(position).column21);
        appendHighlighted(convertView, "현장설명장소 : ", items.get(position).column22);
        appendHighlighted(convertView, "부가가치세포함여부명 : ", items.get(position).column23);
        appendHighlighted(convertView, "기준금액사용여부 : ", items.get(position).column24);
        appendHighlighted(convertView, "기준금액공개여부 : ", items.get(position).column25);
        appendHighlighted(convertView, "기준금액 : ", formatNumber(items.get(position).column26) + "원");
        appendHighlighted(convertView, "배정예산금액 : ", formatNumber(items.get(position).column27) + "원");
        appendHighlighted(convertView, "기준금액설명 : ", items.get(position).column28);
        appendHighlighted(convertView, "지역제한구분명 : ", items.get(position).column29);
        appendHighlighted(convertView, "역경매공개일시 : ", items.get(position).column30);
        appendHighlighted(convertView, "역경매시작가격 : ", items.get(position).column31);
        appendHighlighted(convertView, "역경매비고 : ", items.get(position).column32);
        appendHighlighted(convertView, "역경매최소인하비율 : ", items.get(position).column33);
        appendHighlighted(convertView, "역경매투찰제한횟수 : ", items.get(position).column34);
        appendHighlighted(convertView, "역경매자동연장시각 : ", items.get(position).column35);
        appendHighlighted(convertView, "역경매이전입찰서마감일시 : ", items.get(position).column36);
        appendHighlighted(convertView, "역경매연장입찰문서마감일시 : ", items.get(position).column37);
        appendHighlighted(convertView, "물품상세목록 : ", items.get(position).column38);

        //아파트 항목
        appendHighlighted(convertView, "아파트단지명 : ", items.get(position).column60);
        appendHighlighted(convertView, "아파트대표자주소 : ", items.get(position).column61);
        appendHighlighted(convertView, "아파트관리사무소전화번호 : ", items.get(position).column62);
        appendHighlighted(convertView, "아파트홈페이지URL : ", items.get(position).column63);
        appendHighlighted(convertView, "아파트연면적 : ", items.get(position).column64);
        appendHighlighted(convertView, "아파트관리비부과면적 : ", items.get(position).column65);
        appendHighlighted(convertView, "아파트세대수 : ", items.get(position).column66);
        appendHighlighted(convertView, "아파트동수 : ", items.get(position).column67);
        appendHighlighted(convertView, "아파트난방방식 : ", items.get(position).column68);
        appendHighlighted(convertView, "아파트부대및복리시설 : ", items.get(position).column69);

        appendHighlighted(convertView, "등록일시 : ", items.get(position).column70);

        return convertView;
    }

}
