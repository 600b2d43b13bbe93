package app.bid.detail;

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
 * Adapter that shows each NorteDor3 as a title in updateview1 and a body of labelled lines in
 * updateview3, using the cnstwkdetailadapter layout.
 */
public class NorteDorAdapter2 extends BaseAdapter{
	public ArrayList<NorteDor3> items;
	public LayoutInflater inflater=null;
	public NorteDorAdapter2(Context c,ArrayList<NorteDor3> items,int width,float txtSize){
		// The list is held by reference, not copied, so getCount always reflects its current size.
		this.items=items;
		inflater =(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() { return items.size();}
	@Override
	public Object getItem(int position) { return null;}
	@Override
	public long getItemId(int position) { return position;}
	/** 금액 문자열을 천단위 콤마 포맷으로 변환 (숫자가 아니면 그대로 반환) */
	public String formatAmount(String raw) {
		// Null or "" gives "". Callers add "원" after the result, so a missing amount shows as "원"
		// alone.
		if (raw == null || raw.equals("")) return "";
		try {
			// For example, "1234567" becomes "1,234,567" and "-5000" becomes "-5,000". Text with
			// decimals, commas, or digits beyond the long range fails to parse here.
			long val = Long.parseLong(raw);
			return new DecimalFormat("#,###").format(val);
		} catch (Exception e) {
			return raw;
		}
	}

	/** 라벨 뒤에 노란색 값을 붙여 한 줄 추가 */
	public void appendField(View v, String label, String value) {
		// Each call looks updateview3 up again, so it is the same view that getView cleared and
		// appends to.
		TextView tv = (TextView)v.findViewById(R.id.updateview3);
		String text = TextUtil.concat(label, value, "\n");
		SpannableString spannable = new SpannableString(text);
		// The span starts at label.length(), so only the value part is yellow. This holds only
		// while joinLines puts the label at the start of the text.
		spannable.setSpan(new ForegroundColorSpan(Color.YELLOW),
				label.length(), TextUtil.combinedLength(label, value), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.append(spannable);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Passing parent with attachToRoot false applies its layout params, but the AdapterView
		// adds the returned view itself.
		if (v == null) v = inflater.inflate(R.layout.cnstwkdetailadapter, parent, false);
		TextView tv = (TextView)v.findViewById(R.id.updateview3);
		// A recycled convertView still holds the previous item's lines, and appendField only
		// appends. Without this reset, rows would pile up text from earlier items. Every call
		// below adds to the end, so call order is display order.
		tv.setText("");
		TextView tv2 = (TextView)v.findViewById(R.id.updateview1);
		// The title uses field i, which also appears again in the body as 입찰공고명.
		tv2.setText(items.get(position).i);

		// 입찰 공고 정보 영역
		appendField(v, "입찰공고번호 : ", items.get(position).a);
		appendField(v, "입찰공고차수 : ", items.get(position).b);
		appendField(v, "재공고여부 : ", items.get(position).c_4);
		appendField(v, "등록유형명 : ", items.get(position).d);
		appendField(v, "공고종류명 : ", items.get(position).e);
		appendField(v, "국제입찰여부 : ", items.get(position).f);
		appendField(v, "입찰공고일시 : ", items.get(position).g);
		appendField(v, "변경일시 : ", items.get(position).v0);
		appendField(v, "참조번호 : ", items.get(position).h);
		appendField(v, "입찰공고명 : ", items.get(position).i);

		// 공고기관 정보 섹션
		appendField(v, "공고기관코드 : ", items.get(position).j);
		appendField(v, "공고기관명 : ", items.get(position).k);
		appendField(v, "연계기관명 : ", items.get(position).w0);
		appendField(v, "수요기관코드 : ", items.get(position).l);
		appendField(v, "수요기관명 : ", items.get(position).m);
		appendField(v, "수요기관담당자이메일주소 : ", items.get(position).x0);

		// 입찰 방식 및 집행 정보 섹션
		appendField(v, "입찰방식명 : ", items.get(position).n);
		appendField(v, "계약체결방법명 : ", items.get(position).o);
		appendField(v, "공고기관담당자명 : ", items.get(position).p);
		appendField(v, "공고기관담당자전화번호 : ", items.get(position).q);
		appendField(v, "공고기관담당자이메일주소 : ", items.get(position).r);
		appendField(v, "집행관명 : ", items.get(position).s);
		appendField(v, "입찰참가자격등록마감일시 : ", items.get(position).t);

		// 날짜 및 시간 정보 섹션
		appendField(v, "공동수급협정서접수방식 : ", items.get(position).u);
		appendField(v, "공동수급협정마감일시 : ", items.get(position).v);
		appendField(v, "공동수급업체지역제한여부 : ", items.get(position).w);
		appendField(v, "입찰개시일시 : ", items.get(position).x);
		appendField(v, "입찰마감일시 : ", items.get(position).y);
		appendField(v, "개찰일시 : ", items.get(position).z);
		appendField(v, "재입찰허용여부 : ", items.get(position).A);

		// PQ 및 TP 정보 섹션
		appendField(v, "PQ신청서접수방법명 : ", items.get(position).B);
		appendField(v, "PQ신청서접수일시 : ", items.get(position).C);
		appendField(v, "TP심사신청방법명 : ", items.get(position).D);
		appendField(v, "TP심사신청마감일시 : ", items.get(position).E);

		// 지역 제한 및 기준 정보 섹션
		appendField(v, "공동도급의무지역명1 : ", items.get(position).F);
		appendField(v, "공동도급의무지역명2 : ", items.get(position).G);
		appendField(v, "공동도급의무지역명3 : ", items.get(position).H);
		appendField(v, "지역의무공동도급비율 : ", TextUtil.appendAll(new StringBuilder(), items.get(position).I, "%"));
		appendField(v, "내역입찰여부 : ", items.get(position).J);
		appendField(v, "입찰참가제한여부 : ", items.get(position).K);
		appendField(v, "예정가격결정방법명 : ", items.get(position).L);

		// 물량 및 금액 정보 섹션
		appendField(v, "총예가건수 : ", items.get(position).M);
		appendField(v, "추첨예가건수 : ", items.get(position).N);
		appendField(v, "배정예산금액 : ", formatAmount(items.get(position).O) + "원");
		appendField(v, "추정가격 : ", formatAmount(items.get(position).P) + "원");

		// 개찰 및 설명회 정보 섹션
		appendField(v, "개찰장소 : ", items.get(position).Q);
		appendField(v, "설명회실시일시 : ", items.get(position).R);
		appendField(v, "설명회실시장소 : ", items.get(position).S);
		appendField(v, "입찰참가수수료납부여부 : ", items.get(position).T);
		appendField(v, "입찰참가수수료 : ", formatAmount(items.get(position).U) + "원");

		appendField(v, "입찰보증금납부여부 : ", items.get(position).V);
		appendField(v, "채권자명 : ", items.get(position).W);
		appendField(v, "조달청일반용역여부 : ", items.get(position).X);
		appendField(v, "용역구분명 : ", items.get(position).Y);
		appendField(v, "물품분류제한여부 : ", items.get(position).Z);
		appendField(v, "제조여부 : ", items.get(position).a0);
		appendField(v, "구매대상물품목록 : ", items.get(position).b0);

		// 공동수급 정보 섹션
		appendField(v, "통합공고번호 : ", items.get(position).c0);
		appendField(v, "공동수급방식코드 : ", items.get(position).d0);
		appendField(v, "공동수급구성방식명 : ", items.get(position).e0);
		appendField(v, "지사투찰허용여부 : ", items.get(position).f0);
		appendField(v, "지명경쟁여부 : ", items.get(position).g0);
		appendField(v, "실적경쟁여부 : ", items.get(position).h0);
		appendField(v, "PQ심사여부 : ", items.get(position).i0);
		appendField(v, "TP심사여부 : ", items.get(position).j0);

		// 공고 설명 및 업체 정보 섹션
		appendField(v, "업종제한여부 : ", items.get(position).y0);
		appendField(v, "공고설명여부 : ", items.get(position).k0);
		appendField(v, "예비가격재작성방법명 : ", items.get(position).l0);
		appendField(v, "실적신청서접수방법명 : ", items.get(position).m0);
		appendField(v, "실적신청서접수일시 : ", items.get(position).n0);
		appendField(v, "발주계획통합번호 : ", items.get(position).o0);
		appendField(v, "낙찰하한율 : ", items.get(position).p0);
		appendField(v, "등록일시 : ", items.get(position).q0);

		appendField(v, "사전규격등록번호 : ", items.get(position).r0);
		appendField(v, "정보화사업여부 : ", items.get(position).s0);
		appendField(v, "낙찰방법코드 : ", items.get(position).t0);
		appendField(v, "낙찰방법명 : ", items.get(position).u0);

		// 방사청 추가 정보 섹션 - 공사/운영
		appendField(v, "방사청관리지역제한여부 : ", items.get(position).z0);
		appendField(v, "방사청관리게재장소명 : ", items.get(position).A0);
		appendField(v, "방사청관리계약종류명 : ", items.get(position).B0);
		appendField(v, "방사청관리공사개요내용 : ", items.get(position).C0);
		appendField(v, "방사청관리공사기간내용 : ", items.get(position).D0);
		appendField(v, "방사청관리국채납기시작일자 : ", items.get(position).E0);
		appendField(v, "방사청관리국채납기종료일자 : ", items.get(position).F0);
		appendField(v, "방사청관리공사규모내용 : ", items.get(position).G0);
		appendField(v, "방사청관리예비가격기초공개여부 : ", items.get(position).H0);
		appendField(v, "방사청관리예비가격기초적용여부 : ", items.get(position).I0);
		appendField(v, "방사청관리기초금액 : ", formatAmount(items.get(position).J0) + "원");
		appendField(v, "방사청관리단가제도유형명 : ", items.get(position).K0);
		appendField(v, "방사청관리등록심사면제여부 : ", items.get(position).L0);
		appendField(v, "방사청관리복수업체연구대상여부 : ", items.get(position).M0);
		appendField(v, "방사청관리본조납기시작일자 : ", items.get(position).N0);
		appendField(v, "방사청관리본조납기종료일자 : ", items.get(position).O0);
		appendField(v, "방사청관리사전심사대상여부 : ", items.get(position).P0);
		appendField(v, "방사청관리사전심사마감일시 : ", items.get(position).Q0);
		appendField(v, "방사청관리사정상한율 : ", TextUtil.appendAll(new StringBuilder(), items.get(position).R0, "%"));
		appendField(v, "방사청관리사정하한율 : ", TextUtil.appendAll(new StringBuilder(), items.get(position).S0, "%"));

		// 방사청 추가 정보 섹션 - 산업분류/생산능력
		appendField(v, "방사청관리표준산업분류코드목록 : ", items.get(position).T0);
		appendField(v, "방사청관리생산능력제출마감일시 : ", items.get(position).U0);
		appendField(v, "방사청관리공사위치명 : ", items.get(position).V0);
		appendField(v, "방사청관리진행상태명 : ", items.get(position).W0);
		appendField(v, "방사청관리집행유형명 : ", items.get(position).X0);
		appendField(v, "방사청관리집행유형코드 : ", items.get(position).Y0);
		appendField(v, "방사청관리품목명 : ", items.get(position).Z0);
		appendField(v, "방사청관리품목코드 : ", items.get(position).a1);
		appendField(v, "방사청관리항목번호 : ", items.get(position).b1);
		appendField(v, "방사청관리협상형태명 : ", items.get(position).c1);
		appendField(v, "방사청관리협상계획일자 : ", items.get(position).d1);

		// 방사청 추가 정보 섹션 - 사업/공사
		appendField(v, "방사청관리요구년도 : ", items.get(position).e1);
		appendField(v, "방사청관리판단번호 : ", items.get(position).f1);
		appendField(v, "방사청관리공사번호 : ", items.get(position).g1);
		appendField(v, "변경공고사유 : ", items.get(position).h1);
		appendField(v, "재입찰개찰일시 : ", items.get(position).i1);
		return v;
	}
}
