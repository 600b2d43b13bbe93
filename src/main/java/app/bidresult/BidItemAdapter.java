/*
 * Adapter that shows a list of BidItem objects, one row per item, using the cnstwkdetailadapter
 * layout. The notice name goes into a title view, and the other fourteen fields are appended as
 * labelled lines into a second text view. Rows are recycled, so getView rebuilds the text of a
 * reused view from scratch.
 */
package app.bidresult;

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

import java.util.ArrayList;

import app.util.TextUtil;

// 각각 입찰결과 하나당 15개의 상세항목이 있는데
// 그 상세항목을 목록으로 보여주는 객체
public class BidItemAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public ArrayList<BidItem> item;
	
	public BidItemAdapter(Context context, ArrayList<BidItem> item, int screenWidth, float density) {
		super();
		this.item = item;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// TextView 연결 도와주는 메서드
	public void appendField(View v, String name, String value){
		// Looks up updateview3 on every call and appends rather than replaces, so getView must
		// clear that view before a row's first field.
		TextView tv = v.findViewById(R.id.updateview3);
		String content = TextUtil.concat(name, value, "\n");
		// Only the range from name.length() to TextUtil.combinedLength(name, value) turns yellow,
		// so the label keeps the view's default colour.
		SpannableString span = new SpannableString(content);
		
		// 이름 뒤의 값 부분을 노란색으로 표시
		span.setSpan(new ForegroundColorSpan(Color.YELLOW), name.length(), TextUtil.combinedLength(name, value), 
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.append(span);
	}

	@Override
	public int getCount() {
		// The count follows the shared list directly, so items added after construction appear
		// once the adapter is notified of the change.
		return item.size();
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
	public View getView(int position, View v, ViewGroup p) {
		// A null v means no recycled row is available, so a new one is inflated without attaching
		// it to the parent, which the list view does itself.
		if(v == null)
			v = inflater.inflate(R.layout.cnstwkdetailadapter, p, false);
		
		// ⓐ첫번 째 레이아웃: 입찰항목명(bidNoticeName) => 상세항목 15개중에서는 index 4번(5번째)
		((TextView) v.findViewById(R.id.updateview1)).setText(item.get(position).bidNoticeName);
		
		// ⓑ두번째 레이아웃: 나머지 상세항목 14개
		TextView tv = v.findViewById(R.id.updateview3);
		// Clearing is needed because a recycled row still holds the previous item's appended
		// lines, which would otherwise pile up ahead of the new ones.
		tv.setText("");
		
		// 나머지 레이아웃을 appendField함수로 연결해준다!
		appendField(v, "입찰공고번호 : ", item.get(position).bidNoticeNo);
		appendField(v, "입찰공고차수 : ", item.get(position).bidOrder);
		appendField(v, "입찰분류번호 : ", item.get(position).bidClassNo);
		appendField(v, "재입찰번호 : ", item.get(position).rebidNo);
		appendField(v, "개찰일시 : ", item.get(position).openDate);
		appendField(v, "참가업체수 : ", item.get(position).participantCount);
		appendField(v, "개찰업체정보(업체명 사업자번호 대표자명 투찰금액 투찰율) : ", item.get(position).openCompanyInfo);
		appendField(v, "진행구분코드명 : ", item.get(position).progressTypeName);
		appendField(v, "입력일시 : ", item.get(position).inputDate);
		appendField(v, "예비가격파일존재여부 : ", item.get(position).priceFileExists);
		appendField(v, "공고기관코드 : ", item.get(position).agencyCode);
		appendField(v, "공고기관명 : ", item.get(position).agencyName);
		appendField(v, "수요기관코드 : ", item.get(position).demandAgencyCode);
		appendField(v, "수요기관명 : ", item.get(position).demandAgencyName);
		
		return v;
	}
}
