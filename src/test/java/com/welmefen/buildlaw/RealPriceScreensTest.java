/*
 * Drives the real-price, apartment, regulation and indicator screens end to end. start builds an
 * activity and drains the main looper so that its first loads finish. select picks spinner entries
 * by label and drains the looper after each pick, so a dependent spinner is filled before the next
 * choice; chooseDong chains province, district and dong in that order. Results are read from the
 * latest dialog's result_text through dialogText. The expected price comes from the server's data
 * file via priceOf, keyed on the current month, so the test follows the calendar.
 */
package com.welmefen.buildlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The real-price, apartment, land-use regulation and indicator screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RealPriceScreensTest {

    @Test
    public void realPriceListsTheChosenDongsDealsOfThisMonthSortedByName() throws Exception {
        RealPriceInfo a = start(RealPriceInfo.class);
        chooseDong(a, "서울", "마포구", "아현동");
        a.findViewById(R.id.cur_apt_sale).performClick();

        String text = dialogText();
        // Formats as yyyyMM; May 2024 gives "202405", the same form that priceOf matches in column
        // 11 of the data file.
        String month = YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
        // The dialog text is the assertion message, so a failure shows what the screen actually
        // displayed.
        assertTrue(text, text.contains("아현아이파크") && text.contains(priceOf("아현아이파크", month) + " 만원"));
        // Deals are sorted by complex name, so the earlier name must appear at a smaller index in
        // the text.
        assertTrue(text, text.indexOf("래미안마포") < text.indexOf("아현아이파크"));
        assertFalse("another dong's deal is dropped: " + text, text.contains("도화현대"));

        // Choosing another dong through the same spinners queries again; a dong with no deals this
        // month shows the no-data text in the dialog.
        chooseDong(a, "서울", "마포구", "공덕동");
        a.findViewById(R.id.cur_apt_sale).performClick();
        assertTrue(dialogText().contains("데이타가 없습니다"));
    }

    @Test
    public void aNewProvinceAsksForTheDongAgain() {
        RealPriceInfo a = start(RealPriceInfo.class);
        chooseDong(a, "서울", "마포구", "아현동");
        // Changing the province after a dong was chosen clears the dong, so the button shows the
        // prompt to choose one instead of deals.
        select(a, R.id.sido_spinner, "부산");
        a.findViewById(R.id.cur_apt_sale).performClick();
        assertEquals("법정동을 선택하세요", dialogText());
    }

    @Test
    public void dealMonthsAreThisMonthAndTheTwoBefore() {
        RealPriceInfo a = start(RealPriceInfo.class);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMM");
        YearMonth now = YearMonth.now();
        // minusMonths crosses year boundaries; in January 2025 the three months are 202501, 202412
        // and 202411.
        assertEquals(now.format(f), a.currentDealMonth());
        assertEquals(now.minusMonths(1).format(f), a.previousDealMonth());
        assertEquals(now.minusMonths(2).format(f), a.twoMonthsAgoDealMonth());
    }

    @Test
    public void aptBaseInfoListsTheDongsComplexesAndShowsTheChosenOne() {
        AptBaseInfo a = start(AptBaseInfo.class);
        chooseDong(a, "서울", "마포구", "아현동");
        Spinner apt = a.findViewById(R.id.apt_spinner);
        // Three entries: the prompt at position 0 and the dong's two complexes.
        assertEquals(3, apt.getCount());
        assertEquals("아파트선택", apt.getItemAtPosition(0).toString());
        // Selecting a complex opens its info dialog directly, with no button press.
        select(a, R.id.apt_spinner, "래미안마포");

        String text = dialogText();
        assertTrue(text, text.contains("아파트코드 : A10027002") && text.contains("아파트명 : 래미안마포"));
        assertTrue(text, text.contains("세대수 : 3885") && text.contains("전용면적135㎡ 초과 : 32"));

        // A dong without complexes makes the screen toast a failure instead of opening a dialog.
        select(a, R.id.dong_spinner, "공덕동");
        assertEquals("죄송합니다. 데이타를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void regulationListsProceduresAndOpensAReference() {
        RegulationInfo a = start(RegulationInfo.class);
        // This screen reuses the sido_spinner and sigu_spinner ids for its two levels of choice.
        select(a, R.id.sido_spinner, "공동주택");
        select(a, R.id.sigu_spinner, "아파트");
        a.findViewById(R.id.getLuIndproAttrList).performClick();
        assertTrue(dialogText().contains("절차명 : 주택건설사업계획승인 신청"));

        // The reference dialog lists one row. performItemClick is given a row built from the
        // adapter, which fires the list's click listener and opens a dialog holding a WebView and
        // a description.
        a.findViewById(R.id.getLuProcRefAttrList).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.client_list1);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);

        Dialog web = ShadowDialog.getLatestDialog();
        assertEquals("https://www.law.go.kr", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(((TextView) web.findViewById(R.id.process_desc)).getText().toString().contains("주택법 제15조"));
    }

    @Test
    public void propertyJipyoShowsIndicatorValuesListsAGroupAndOpensTheStoreLink() {
        PropertyJipyo a = start(PropertyJipyo.class);
        // Choosing an indicator opens a dialog whose text starts with the indicator's name in
        // brackets and lists dated values.
        select(a, R.id.sitename_spinner, "주택매매가격지수");
        String text = dialogText();
        assertTrue(text, text.startsWith("[주택매매가격지수]") && text.contains("2026.10 전국 -> 102.1"));
        assertTrue(text, text.contains("[출처] 한국부동산원 전국주택가격동향조사"));

        // Choosing a group fills the third spinner with that group's two items and shows the
        // dialog for its first item.
        select(a, R.id.sitename_spinner2, "인구(POP)");
        Spinner items = a.findViewById(R.id.sitename_spinner3);
        assertEquals(2, items.getCount());
        assertTrue(dialogText().startsWith("[총인구]"));

        a.findViewById(R.id.aruni_app).performClick();
        // The store button starts an activity whose data is a market URI; getNextStartedActivity
        // returns that intent without running it.
        assertEquals("market://details?id=com.welmefen.aruni", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /**
     * setup runs the create, start and resume steps; the idle afterwards runs the work they posted
     * to the main looper.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void chooseDong(Activity a, String sido, String sigu, String dong) {
        select(a, R.id.sido_spinner, sido);
        select(a, R.id.sigu_spinner, sigu);
        select(a, R.id.dong_spinner, dong);
    }

    /**
     * Matches labels against each item's toString. A missing label fails the test with a clear
     * message rather than leaving the previous selection in place.
     */
    private static void select(Activity a, int spinnerId, String label) {
        Spinner spinner = a.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no " + label + " in the spinner");
    }

    /**
     * Reads the most recent dialog, whichever screen opened it; this throws if no dialog has been
     * shown yet.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.result_text)).getText().toString();
    }

    // The stand-in's price of a complex's deal in the month, read from its data file.
    private static String priceOf(String apt, String month) throws Exception {
        // The relative path resolves against the working directory of the test run. In each
        // tab-separated line, column 4 is the complex name, column 11 the month and column 0 the
        // price; lines with 11 or fewer fields are skipped, and the first match wins.
        for (String line : Files.readAllLines(Paths.get("stubs/server/openapi.molit.go.kr/OpenAPI_ToolInstallPackage/service/rest/RTMSOBJSvc/getRTMSDataSvcAptTrade.tsv"))) {
            String[] f = line.split("\t");
            if (f.length > 11 && f[4].equals(apt) && f[11].equals(month)) return f[0];
        }
        // AssertionError makes JUnit report a failure that names the complex and month.
        throw new AssertionError("no " + apt + " deal in " + month + " in the stand-in's data");
    }
}
