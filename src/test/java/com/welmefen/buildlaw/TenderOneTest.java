/*
 * Robolectric tests of three tender screens: order plans, public bid notices and private bid
 * notices. search types the date range, presses a query button and drains the main looper. The
 * results are read from the dialog views that each activity keeps in public fields: row renders an
 * adapter row to text, openRow clicks a row and reads the detail dialog, and assertShows and
 * assertPaging check the row counts and page labels. The data returns 33 records for the main
 * ranges, which is 30 on page 1 and 3 on page 2.
 */
package com.welmefen.buildlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmefen.buildlaw.BidPublicInfoService.BidPublicInfoService;
import com.welmefen.buildlaw.OrderPlanSttusService.GetOrderPlanSttusList;
import com.welmefen.buildlaw.PrvtBidNtceService.PrvtBidNtceService;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tender screens I: order plans, public bid notices, private bid notices (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class TenderOneTest {

	/**
	 * Unlike search, this does not drain the looper, so nothing queued during setup is run yet.
	 */
	private static <T extends Activity> T start(Class<T> cls) {
		return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
	}

	/**
	 * A null end leaves end_month untouched, which suits the order-plan screen's single month. The
	 * idle after the click lets the query's results reach the dialog.
	 */
	private static void search(Activity a, int button, String start, String end) {
		((TextView) a.findViewById(R.id.start_month)).setText(start);
		if (end != null) ((TextView) a.findViewById(R.id.end_month)).setText(end);
		a.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * An adapter that was never set counts as 0 rows, so an empty result can be checked without a
	 * null error.
	 */
	private static int count(View dialog) {
		ListView list = dialog.findViewById(R.id.list1);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	/** The texts a row of the dialog's list shows, each followed by '|'. */
	private static String row(View dialog, int pos) {
		// Ids that a row layout lacks are skipped; an order-plan row gives "title|kind|number|".
		ListView list = dialog.findViewById(R.id.list1);
		View v = list.getAdapter().getView(pos, null, list);
		StringBuilder sb = new StringBuilder();
		for (int id : new int[] {R.id.updateview1, R.id.updateview3, R.id.updateview5}) {
			TextView t = v.findViewById(id);
			if (t != null) sb.append(t.getText()).append('|');
		}
		return sb.toString();
	}

	/**
	 * The click passes a null view and uses the position as the id. The detail dialog is fetched
	 * through the supplier only after the click, since the field may be set by that click.
	 */
	private static String openRow(View listDialog, Supplier<View> detailDialog, int pos) {
		((ListView) listDialog.findViewById(R.id.list1)).performItemClick(null, pos, pos);
		return row(detailDialog.get(), 0);
	}

	private static void click(View dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	/**
	 * The first row's text is the assertion message, so a mismatch shows what was listed.
	 */
	private static void assertShows(View dialog, int rows, String firstRow, String current, String next) {
		assertEquals(rows, count(dialog));
		assertTrue(row(dialog, 0), row(dialog, 0).startsWith(firstRow));
		assertEquals(current, ((TextView) dialog.findViewById(R.id.current_page)).getText().toString());
		assertEquals(next, ((TextView) dialog.findViewById(R.id.next_page)).getText().toString());
	}

	/** 33 records in range: page 1 has 30, next shows the last 3, back shows page 1, back again says so. */
	private static void assertPaging(Activity a, Supplier<View> dialog, int button, String start, String end,
			String page1, String page2) {
		// The next-page label is always the current page plus one, so it reads "3" even on the
		// last page.
		search(a, button, start, end);
		View d = dialog.get();
		assertShows(d, 30, page1, "1", "2");
		click(d, R.id.next_list);
		assertShows(d, 3, page2, "2", "3");
		click(d, R.id.prv_list);
		assertShows(d, 30, page1, "1", "2");
		click(d, R.id.prv_list);
		assertEquals("초기목록입니다.", ShadowToast.getTextOfLatestToast());
		assertShows(d, 30, page1, "1", "2");
	}

	private static void assertContains(String text, String... parts) {
		// Each part must be followed by a newline. So "추첨예가건수 : 4" does not match a line reading
		// "추첨예가건수 : 40", and an empty value such as "공동도급의무지역명3 : " matches only a line that ends
		// right there.
		for (String p : parts) assertTrue(p + " in " + text, text.contains(p + "\n"));
	}

	@Test
	public void orderPlansOfTheMonthOpenTheirDetail() {
		GetOrderPlanSttusList a = start(GetOrderPlanSttusList.class);
		search(a, R.id.getOrderPlanSttusListCnstwk, "202405", null);
		// listDialogView is the activity's own field and is read directly.
		assertEquals("강동구 도로 포장 정비공사|토목|R24BD00000100|", row(a.listDialogView, 0));
		String detail = openRow(a.listDialogView, () -> a.detailDialogView, 0);
		assertTrue(detail, detail.startsWith("강동구 도로 포장 정비공사|"));
		assertContains(detail, "발주기관명 : 조달청", "공종구분명 : 토목", "합계발주금액 : 315,000,000원",
				"발주계획통합번호 : R24BD00000100");

		// A month with no plans toasts the failure text and leaves the list with 0 rows.
		search(a, R.id.getOrderPlanSttusListThng, "202301", null);
		assertEquals(0, count(a.listDialogView));
		assertEquals("자료를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void orderPlanPagingStartsAgainOnEachSearch() {
		GetOrderPlanSttusList a = start(GetOrderPlanSttusList.class);
		assertPaging(a, () -> a.listDialogView, R.id.getOrderPlanSttusListCnstwk, "202405", null,
				"강동구 도로 포장 정비공사|", "성남시 분당구 어린이집 그린리모델링공사|");
		// The dialog is left on page 2 before searching again; the new search must return to page
		// 1 with page 2 next.
		click(a.listDialogView, R.id.next_list);
		search(a, R.id.getOrderPlanSttusListCnstwk, "202405", null);
		assertShows(a.listDialogView, 30, "강동구 도로 포장 정비공사|", "1", "2");
		click(a.listDialogView, R.id.next_list);
		assertShows(a.listDialogView, 3, "성남시 분당구 어린이집 그린리모델링공사|", "2", "3");
	}

	/** Next meets a reply that does not parse: the list is emptied and still scrolls. */
	@Test
	public void orderPlanListEmptiesWhenAPageDoesNotParse() throws Exception {
		GetOrderPlanSttusList a = start(GetOrderPlanSttusList.class);
		search(a, R.id.getOrderPlanSttusListCnstwk, "202405", null);
		// Only the next-page click made inside the try block runs while the FixedReply with an
		// empty body is open.
		try (FixedReply empty = new FixedReply("")) {
			click(a.listDialogView, R.id.next_list);
		}
		assertEquals("자료를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
		ListView list = a.listDialogView.findViewById(R.id.list1);
		// After the failed page the list is empty, so scrolling shows no child rows.
		list.scrollListBy(200);
		assertEquals(0, list.getChildCount());
	}

	@Test
	public void bidNoticesOfEachKindOpenTheirDetail() {
		BidPublicInfoService a = start(BidPublicInfoService.class);
		// The four buttons, first notice numbers and titles line up by index k.
		int[] buttons = {R.id.getBidPblancListInfoCnstwk, R.id.getBidPblancListInfoServc,
				R.id.getBidPblancListInfoThng, R.id.getBidPblancListInfoFrgcpt};
		String[] first = {"20240500101", "20240500701", "20240500801", "20240500901"};
		String[] title = {"강동구 도로 포장 정비공사", "강동구 시설물 정밀안전진단 용역", "강동구 사무용 가구 구매", "강동구 분석장비 도입"};
		for (int k = 0; k < 4; k++) {
			search(a, buttons[k], "20240501", "20240531");
			assertEquals("조달청|" + title[k] + "|" + first[k] + "|", row(a.listDialogLayout, 0));
			String detail = openRow(a.listDialogLayout, () -> a.detailDialogLayout, 0);
			assertTrue(detail, detail.startsWith(title[k] + "|"));
			assertContains(detail, "입찰공고번호 : " + first[k], "공고기관명 : 조달청", "입찰공고일시 : 2024-05-01 09:00:00");
			// Only the first kind, construction, is checked for the money and joint-contract
			// fields.
			if (k == 0) assertContains(detail, "추첨예가건수 : 4", "예산금액 : 110,000,000원", "추정가격 : 100,000,000원",
					"관급금액 : 25,000,000원", "공동도급의무지역명3 : ", "지역의무공동도급비율 : 30%");
		}
		assertPaging(a, () -> a.listDialogLayout, R.id.getBidPblancListInfoCnstwk, "20240501", "20240531",
				"조달청|강동구 도로 포장 정비공사|", "한국도로공사|성남시 분당구 어린이집 그린리모델링공사|");

		// A range with no notices toasts the failure text; an empty start date toasts the prompt
		// to enter one instead of searching.
		search(a, R.id.getBidPblancListInfoCnstwk, "20240601", "20240602");
		assertEquals(0, count(a.listDialogLayout));
		assertEquals("자료를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
		search(a, R.id.getBidPblancListInfoCnstwk, "", "20240531");
		assertEquals("조회시작일을 입력하세요", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void privateNoticesOfEachKindOpenTheirDetail() {
		PrvtBidNtceService a = start(PrvtBidNtceService.class);
		int[] buttons = {R.id.getPrvtBidPblancListInfoCnstwk, R.id.getPrvtBidPblancListInfoEtc,
				R.id.getPrvtBidPblancListInfoServc, R.id.getPrvtBidPblancListInfoThng};
		String[] first = {"20240521001", "20240524001", "20240522001", "20240523001"};
		String[] title = {"강동구 옥상 방수공사", "강동구 재활용품 매각", "강동구 경비 용역", "강동구 CCTV 교체 구매"};
		for (int k = 0; k < 4; k++) {
			search(a, buttons[k], "20240501", "20240531");
			assertEquals("강동구 아파트 입주자대표회의|" + title[k] + "|" + first[k] + "|", row(a.listDialogLayout, 0));
			String detail = openRow(a.listDialogLayout, () -> a.detailLayout, 0);
			assertTrue(detail, detail.startsWith(title[k] + "|"));
			assertContains(detail, "입찰공고번호 : " + first[k], "기준금액 : 10,000,000원", "아파트연면적 : 85000",
					"아파트세대수 : 600", "등록일시 : 2024-05-01 09:00:00");
		}
		// A single-day range returns a different first notice, whose detail is then checked on its
		// own.
		search(a, R.id.getPrvtBidPblancListInfoThng, "20240502", "20240502");
		assertEquals("해운대구 아파트 입주자대표회의|해운대구 LED 조명 구매|20240523002|", row(a.listDialogLayout, 0));
		String goods = openRow(a.listDialogLayout, () -> a.detailLayout, 0);
		assertTrue(goods, goods.startsWith("해운대구 LED 조명 구매|"));
		assertContains(goods, "입찰공고번호 : 20240523002");
		assertPaging(a, () -> a.listDialogLayout, R.id.getPrvtBidPblancListInfoCnstwk, "20240501", "20240531",
				"강동구 아파트 입주자대표회의|강동구 옥상 방수공사|", "성남시 분당구 아파트 입주자대표회의|성남시 분당구 승강기 교체공사|");
	}
}
