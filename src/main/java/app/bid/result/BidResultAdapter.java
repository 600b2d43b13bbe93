/*
 * Shows BidResult rows in a list, one cell each. The title goes on one text view and a block of
 * labelled lines for the other fields goes on a second, with each value tinted yellow. getView
 * clears the second view and then calls appendField once per field, in a fixed display order that
 * differs from BidResult's field order. The award amount is grouped by thousands, and the rate is
 * shown with a percent sign.
 */
package app.bid.result;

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

public class BidResultAdapter extends BaseAdapter{

    /**
     * This is the caller's list, held by reference, so getCount and getView always reflect its
     * current contents.
     */
    public ArrayList<BidResult> items;
    public LayoutInflater inflater;

    public BidResultAdapter(Context context, ArrayList<BidResult> list, int screenWidth, float density) {
        super();

        items = list;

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null)
            convertView = inflater.inflate(R.layout.cnstwkdetailadapter, parent,false);

        TextView tname = convertView.findViewById(R.id.updateview1);
        tname.setText(items.get(position).title);

        TextView tvInfo = convertView.findViewById(R.id.updateview3);
        // Cells are recycled and appendField only appends. Without this clearing, a reused cell
        // would keep the previous row's lines above the new ones.
        tvInfo.setText("");

        // ----------------------------------
        appendField(convertView, "입찰공고번호 : ", items.get(position).bidNtceNo);
        appendField(convertView, "입찰공고차수 : ", items.get(position).bidNtceOrd);
        appendField(convertView, "입찰분류번호 : ", items.get(position).bidClsfNo);
        appendField(convertView, "재입찰번호 : ", items.get(position).reBidNo);
        appendField(convertView, "공고구분코드(1:조달청, 2:연계기관) : ", items.get(position).ntceKindCd);
        appendField(convertView, "연계기관명 : ", items.get(position).cntrctInsttNm);
        appendField(convertView, "참가업체수 : ", items.get(position).prtcptCmpnyCnt);
        appendField(convertView, "최종낙찰일자 : ", items.get(position).finalBidDt);
        appendField(convertView, "최종낙찰업체명 : ", items.get(position).finalBidderNm);
        appendField(convertView, "최종낙찰업체사업자등록번호 : ", items.get(position).bizrno);
        appendField(convertView, "최종낙찰업체대표자명 : ", items.get(position).ceoNm);
        appendField(convertView, "최종낙찰업체담당자 : ", items.get(position).chargerNm);
        appendField(convertView, "최종낙찰업체주소 : ", items.get(position).finalBidderAddr);
        appendField(convertView, "최종낙찰업체전화번호 : ", items.get(position).finalBidderTel);
        {
            String price = items.get(position).sucsfbidAmt;
            // A null or empty amount is shown as nothing after its label.
            if(price==null || price.equals(""))
                price = "";
            else {
                try {
                    // A numeric amount is grouped by thousands, so 1234567 becomes 1,234,567.
                    // Anything parseLong rejects, such as 12.5, is shown unchanged because the
                    // catch leaves price as it was.
                    long amount=Long.parseLong(price);

                    DecimalFormat df = new DecimalFormat("#,###");
                    price = df.format(amount);
                }catch (Exception e){

                }
            }
            appendField(convertView, "최종낙찰금액 : ", price);
        }

        appendField(convertView, "최종낙찰률 : ", app.util.TextUtil.appendAll(new StringBuilder(), items.get(position).sucsfbidRate, "%"));
        appendField(convertView, "실개찰일시 : ", items.get(position).opengDt);
        appendField(convertView, "수요기관코드 : ", items.get(position).dminsttCd);
        appendField(convertView, "수요기관명 : ", items.get(position).dminsttNm);
        appendField(convertView, "등록일시 : ", items.get(position).rgstDt);

        return convertView;
    }

    /**
     * Appends one line to the second text view, made of the label, the value and a newline, and
     * tints only the value. The span starts right after the label and ends at the offset
     * TextUtil.combinedLength gives for label and info. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge from taking the colour.
     */
    public void appendField(View convertView, String label, String info){
        TextView tvInfo = convertView.findViewById(R.id.updateview3);

        String str = app.util.TextUtil.concat(label, info, "\n");

        SpannableString t = new SpannableString(str);

        t.setSpan(new ForegroundColorSpan(Color.YELLOW), label.length(), app.util.TextUtil.combinedLength(label, info),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInfo.append(t);
    }
}
