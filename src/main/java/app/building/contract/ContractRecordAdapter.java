package app.building.contract;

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

public class ContractRecordAdapter extends BaseAdapter
{
	public LayoutInflater inflater;
	public ArrayList<ContractItem2> item;

	public ContractRecordAdapter(Context context, ArrayList<ContractItem2> rank,int count,float mStartMapPoint)
	{
		this.item=rank;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount()
	{
		return item.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return position;
	}

	public String formatAmount(String rawValue)
	{
		if(rawValue==null || rawValue.equals("")) return "";
		String groupedValue=rawValue;
		try
		{
			long numericValue=Long.parseLong(rawValue);
			DecimalFormat formatter=new DecimalFormat("#,###");
			groupedValue=formatter.format(numericValue);
		}
		catch(Exception exception)
		{
		}
		return groupedValue;
	}

	public void appendLabeledValue(View view,String label,String value)
	{
		TextView textView=(TextView)view.findViewById(R.id.updateview3);
		String sourceText=TextUtil.concat(label, value, "\n");
		SpannableString span=new SpannableString(sourceText);
		span.setSpan(new ForegroundColorSpan(Color.YELLOW), label.length(), TextUtil.combinedLength(label, value), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.append(span);
	}

	@Override
	public View getView(final int pos, View view, ViewGroup parent)
	{
		if(view==null)
		{
			view=inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
		}
		TextView textView=(TextView)view.findViewById(R.id.updateview3);
		textView.setText("");
		TextView titleView=(TextView)view.findViewById(R.id.updateview1);
		titleView.setText(item.get(pos).item04);
		appendLabeledValue(view, "통합계약번호 : ", item.get(pos).item00);
		appendLabeledValue(view, "업무구분명 : ", item.get(pos).item01);
		appendLabeledValue(view, "확정계약번호 : ", item.get(pos).item02);
		appendLabeledValue(view, "계약참조번호 : ", item.get(pos).item03);
		appendLabeledValue(view, "계약명 : ", item.get(pos).item04);
		appendLabeledValue(view, "공동계약여부 : ", item.get(pos).item05);
		appendLabeledValue(view, "장기계속구분명 : ", item.get(pos).item06);
		appendLabeledValue(view, "계약체결일자 : ", item.get(pos).item07);
		appendLabeledValue(view, "계약기간 : ", item.get(pos).item08);
		appendLabeledValue(view, "근거법률명 : ", item.get(pos).item09);
		appendLabeledValue(view, "총계약금액 : ", formatAmount(item.get(pos).item10)+"원");
		appendLabeledValue(view, "금차계약금액 : ", formatAmount(item.get(pos).item11)+"원");
		appendLabeledValue(view, "보증금률 : ", TextUtil.appendAll(new StringBuilder(), item.get(pos).item12, "%"));
		appendLabeledValue(view, "계약정보URL : ", item.get(pos).item13);
		appendLabeledValue(view, "지급구분명 : ", item.get(pos).item14);
		appendLabeledValue(view, "요청번호 : ", item.get(pos).item15);
		appendLabeledValue(view, "공고번호 : ", item.get(pos).item16);
		appendLabeledValue(view, "계약기관코드 : ", item.get(pos).item17);
		appendLabeledValue(view, "계약기관명 : ", item.get(pos).item18);
		appendLabeledValue(view, "계약기관소관구분명 : ", item.get(pos).item19);
		appendLabeledValue(view, "계약기관담당부서명 : ", item.get(pos).item20);
		appendLabeledValue(view, "계약기관담당자명 : ", item.get(pos).item21);
		appendLabeledValue(view, "계약기관담당자전화번호 : ", item.get(pos).item22);
		appendLabeledValue(view, "계약기관담당자팩스번호 : ", item.get(pos).item23);
		appendLabeledValue(view, "수요기관목록 : ", item.get(pos).item24);
		appendLabeledValue(view, "업체목록 : ", item.get(pos).item25);
		appendLabeledValue(view, "계약상세정보URL : ", item.get(pos).item26);
		appendLabeledValue(view, "채권자명 : ", item.get(pos).item27);
		appendLabeledValue(view, "근거내역 : ", item.get(pos).item28);
		appendLabeledValue(view, "계약체결방법명 : ", item.get(pos).item29);
		appendLabeledValue(view, "등록일시 : ", item.get(pos).item30);
		appendLabeledValue(view, "변경일시 : ", item.get(pos).item31);
		return(view);
	}
}
