/*
 * Robolectric tests of the lot and district lookup screens: each is built without an intent, its
 * province, district and dong spinners are set by label in that order, the lot number is typed,
 * and a query button is clicked. click reads the result from a public TextView field named by the
 * test, through reflection, so every screen with such a field shares the helpers. Input checks, a
 * reply short of fields and the legal-dong lookup behind the spinners are covered too.
 */
package com.welmefen.buildlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.util.TextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The lot and district lookup screens, started as MainActivity starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LotSearchTest {

	/**
	 * Order matters: each pick idles so the spinner below is refilled before it is searched; null
	 * skips a level, and the lot number goes to address1.
	 */
	static <T extends Activity> T start(Class<T> screen, String sido, String sigu, String dong, String bun) {
		T a = Robolectric.buildActivity(screen).setup().get();
		pick(a, R.id.sido_spinner, sido);
		pick(a, R.id.sigu_spinner, sigu);
		pick(a, R.id.dong_spinner, dong);
		if (bun != null) ((EditText) a.findViewById(R.id.address1)).setText(bun);
		return a;
	}

	static void pick(Activity a, int spinner, String label) {
		if (label == null) return;
		Spinner s = (Spinner) a.findViewById(spinner);
		Adapter items = s.getAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			// Compares by toString and keeps the last match; with no match the assertion below
			// fails instead of querying a wrong region.
			if (items.getItem(i).toString().equals(label)) s.setSelection(i);
		}
		ShadowLooper.idleMainLooper();
		assertEquals(label, s.getSelectedItem().toString());
	}

	/** Clicks the button and returns the text of the result dialog. */
	static String click(Activity a, int button, String field) throws Exception {
		a.findViewById(button).performClick();
		ShadowLooper.idleMainLooper();
		// getField sees only public fields, inherited ones included, and throws
		// NoSuchFieldException if the screen has none by that name.
		return ((TextView) a.getClass().getField(field).get(a)).getText().toString();
	}

	@Test
	public void buildingLicensingListsThePermitsOfTheLot() throws Exception {
		BuildingLicensing a = start(BuildingLicensing.class, "서울", "강남구", "역삼동", "737");
		String text = click(a, R.id.getApBasisOulnInfo, "resultText");
		// Passing text as the message prints the whole result when the check fails.
		assertTrue(text, text.contains("건물명 : 강남파이낸스센터\n특수지명 : \n대지위치 : 서울특별시 강남구 역삼동 737번지\n"));
		assertTrue(text, text.contains("연면적(㎡) : 212615.23\n") && text.contains("[자료출처]"));
		text = click(a, R.id.getApPlatPlcInfo, "resultText");
		assertTrue(text, text.contains("순번 : 2\n") && text.contains("대표여부 : 0 (0:일반, 1:대표)"));
		((EditText) a.findViewById(R.id.address1)).setText("1");
		// Lot number 1 finds no site rows, so no sequence entries appear.
		assertFalse(click(a, R.id.getApPlatPlcInfo, "resultText").contains("순번"));
	}

	@Test
	public void buildingMaintenanceListsTheInspections() throws Exception {
		BuildingMaintenance a = start(BuildingMaintenance.class, "서울", "종로구", "청운동", "56");
		((EditText) a.findViewById(R.id.address2)).setText("1");
		String text = click(a, R.id.getMcRsltInfo, "resultText");
		assertTrue(text, text.startsWith("순번 : 1\n건물명 : 청운빌라\n") && text.contains("소분류명 : 기둥 균열\n"));
	}

	@Test
	public void buildingMaintenanceItemShortOfFieldsShowsTheFailure() throws Exception {
		BuildingMaintenance a = start(BuildingMaintenance.class, "서울", "종로구", "청운동", "56");
		((EditText) a.findViewById(R.id.address2)).setText("1");
		// The item carries only bldNm, so building the result fails; the toast is read after close
		// and is still the latest.
		try (FixedReply shortItem = new FixedReply("<response><body><items><item><bldNm>청운빌라</bldNm></item></items></body></response>")) {
			click(a, R.id.getMcRsltInfo, "resultText");
		}
		assertEquals("데이타를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void landUseListsTheDistrictsNotices() throws Exception {
		LandUse a = start(LandUse.class, "서울", "강남구", null, null);
		String text = click(a, R.id.getUpSpcfcCurAttrList, "resultText");
		// Splitting on the header and subtracting one counts its occurrences: "a H b H c" gives 3
		// pieces, so 2 entries. split drops trailing empty pieces, so a header ending the text
		// would go uncounted.
		assertEquals(2, text.split("지자체명 : 서울특별시 강남구\n").length - 1);
		assertTrue(text, text.contains("지역명 : 역삼동\n면적(㎡) : 15230.4\n비고 : \n고시원문명 : 고시문_제2019-45호.pdf\n도면첨부명 : 지형도면_제2019-45호.pdf\n"));
	}

	@Test
	public void buildingStatAndClosingListTheRegistersOfTheLot() throws Exception {
		BuildingStat a = start(BuildingStat.class, "서울", "종로구", "청운동", "56");
		((EditText) a.findViewById(R.id.address2)).setText("1");
		String text = click(a, R.id.getBrTitleInfo, "resultText");
		assertTrue(text, text.contains("동명칭 : 가동\n") && text.contains("동명칭 : 나동\n") && text.contains("사용승인일 : 19981110\n"));
		BuildingClosing c = start(BuildingClosing.class, "서울", "마포구", "공덕동", "105");
		text = click(c, R.id.getBrClosedRgstInfo, "resultText");
		assertTrue(text, text.contains("건물명 : 공덕상가\n대장종류 : 일반건축물\n폐쇄말소구분 : 폐쇄\n폐쇄말소일 : 20180312\n"));
	}

	@Test
	public void architectListsTheOfficesOfTheDistrict() throws Exception {
		Architect a = start(Architect.class, "서울", "종로구", null, null);
		String text = click(a, R.id.getArchitectOfficeInfo, "resultText");
		assertTrue(text, text.contains("사무소명 : 가온건축사사무소\n건축사명 : 최가온\n") && !text.contains("강남"));
	}

	@Test
	public void lotScreensCheckTheirInput() throws Exception {
		for (Class<? extends BuildingLicensing> screen : new Class[] {BuildingLicensing.class, BuildingStat.class}) {
			int button = screen == BuildingStat.class ? R.id.getBrTitleInfo : R.id.getApBasisOulnInfo;
			BuildingLicensing a = start(screen, "서울", "강남구", null, null);
			// Without a dong the prompt is written into resultText, not toasted.
			assertEquals("법정동을 선택하세요", click(a, button, "resultText"));
			pick(a, R.id.dong_spinner, "역삼동");
			assertEquals("번지를 입력하세요.", click(a, button, "resultText"));
			// A new province puts the district back on its placeholder; the dongs shown stay.
			((EditText) a.findViewById(R.id.address1)).setText("737");
			pick(a, R.id.sido_spinner, "부산");
			click(a, button, "resultText");
			assertEquals("데이타를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void regionSpinnersLeadToTheLegalDongCode() {
		BuildingLicensing a = start(BuildingLicensing.class, "부산", "서구", "동대신동1가", null);
		Spinner sigu = (Spinner) a.findViewById(R.id.sigu_spinner);
		Adapter dongs = ((Spinner) a.findViewById(R.id.dong_spinner)).getAdapter();
		// Item 0 is an empty placeholder, so 4 items mean three dongs.
		assertEquals("", dongs.getItem(0).toString());
		assertEquals(4, dongs.getCount());
		// The code comes from the selected district plus the dong name, looked up through both
		// helpers; a dong not under that district gives null.
		assertEquals("2614010100", TextUtil.getLegalDongCode(sigu, a.dongHelper, a.dbHelper, "동대신동1가"));
		// 서구 is not 강서구: a dong of Seoul's 강서구 is not found under it.
		assertNull(TextUtil.getLegalDongCode(sigu, a.dongHelper, a.dbHelper, "화곡동"));
	}
}
