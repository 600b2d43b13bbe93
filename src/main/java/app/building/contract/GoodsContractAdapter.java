/*
 * Renders each GoodsContract in the caller's list as a row, with the contract name as title and
 * every field appended as a labelled line whose value is coloured yellow. Amounts are grouped with
 * formatAmount and given a 원 suffix. getView clears the detail text first because rows are
 * recycled and lines are only ever appended.
 */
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

public class GoodsContractAdapter extends BaseAdapter
{
	public LayoutInflater inflater;
	/**
	 * The caller's list, held by reference, so the adapter reflects changes made to it.
	 */
	public ArrayList<GoodsContract> items;

	public GoodsContractAdapter(Context context,ArrayList<GoodsContract> list,int screenWidth,float density)
	{
		this.items=list;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Null or empty input gives an empty string. A value that parses as a long is grouped, so
	 * 2500000 becomes 2,500,000, and anything else, such as a decimal or a number past the long
	 * range, is returned as given.
	 */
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

	/**
	 * Appends label, value and newline as one span. Colouring starts at label.length() and ends at
	 * TextUtil.combinedLength(label, value), so only the part after the label is yellow; for "공고번호
	 * : " the colour starts at index 7.
	 */
	public void appendLabeledValue(View view,String label,String value)
	{
		TextView textView=view.findViewById(R.id.updateview3);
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
		TextView textView=view.findViewById(R.id.updateview3);
		// Cleared before appending, since a recycled view would otherwise keep the previous item's
		// lines under the new ones.
		textView.setText("");
		TextView titleView=view.findViewById(R.id.updateview1);
		titleView.setText(items.get(pos).contractName);
		appendLabeledValue(view, "통합계약번호 : ", items.get(pos).integratedContractNo);
		appendLabeledValue(view, "업무구분명 : ", items.get(pos).businessDivisionName);
		appendLabeledValue(view, "확정계약번호 : ", items.get(pos).confirmedContractNo);
		appendLabeledValue(view, "계약참조번호 : ", items.get(pos).contractReferenceNo);
		appendLabeledValue(view, "계약명 : ", items.get(pos).contractName);
		appendLabeledValue(view, "공동계약여부 : ", items.get(pos).jointContract);
		appendLabeledValue(view, "장기계속구분명 : ", items.get(pos).longTermContinuationDivision);
		appendLabeledValue(view, "계약체결일자 : ", items.get(pos).contractDate);
		appendLabeledValue(view, "계약기간 : ", items.get(pos).contractPeriod);
		appendLabeledValue(view, "근거법률명 : ", items.get(pos).legalBasisName);
		// The 원 suffix is added after formatting, so an empty amount shows as 원 alone and an
		// unparsable one keeps its raw text before it.
		appendLabeledValue(view, "총계약금액 : ", formatAmount(items.get(pos).totalContractAmount)+"원");
		appendLabeledValue(view, "금차계약금액 : ", formatAmount(items.get(pos).currentContractAmount)+"원");
		// The rate and a percent sign go through TextUtil.appendAll with a fresh StringBuilder,
		// and its result becomes the value text.
		appendLabeledValue(view, "보증금률 : ", TextUtil.appendAll(new StringBuilder(), items.get(pos).guaranteeRate, "%"));
		appendLabeledValue(view, "계약정보URL : ", items.get(pos).contractInfoUrl);
		appendLabeledValue(view, "지급구분명 : ", items.get(pos).paymentDivisionName);
		appendLabeledValue(view, "요청번호 : ", items.get(pos).requestNo);
		appendLabeledValue(view, "공고번호 : ", items.get(pos).noticeNo);
		appendLabeledValue(view, "계약기관코드 : ", items.get(pos).contractingAgencyCode);
		appendLabeledValue(view, "계약기관명 : ", items.get(pos).contractingAgencyName);
		appendLabeledValue(view, "계약기관소관구분명 : ", items.get(pos).agencyJurisdictionName);
		appendLabeledValue(view, "계약기관담당부서명 : ", items.get(pos).agencyDepartmentName);
		appendLabeledValue(view, "계약기관담당자명 : ", items.get(pos).managerName);
		appendLabeledValue(view, "계약기관담당자전화번호 : ", items.get(pos).managerPhone);
		appendLabeledValue(view, "계약기관담당자팩스번호 : ", items.get(pos).managerFax);
		appendLabeledValue(view, "수요기관목록 : ", items.get(pos).demandingAgencyList);
		appendLabeledValue(view, "업체목록 : ", items.get(pos).companyList);
		appendLabeledValue(view, "계약상세정보URL : ", items.get(pos).contractDetailUrl);
		appendLabeledValue(view, "채권자명 : ", items.get(pos).creditorName);
		appendLabeledValue(view, "근거내역 : ", items.get(pos).legalBasisDetails);
		appendLabeledValue(view, "계약체결방법명 : ", items.get(pos).contractMethodName);
		appendLabeledValue(view, "등록일시 : ", items.get(pos).registrationDateTime);
		appendLabeledValue(view, "변경일시 : ", items.get(pos).changeDateTime);
		return(view);
	}
}
