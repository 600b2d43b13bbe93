/*
 * Drives five tender search screens and the consigned-works screen under Robolectric and checks
 * what their list dialogs show. open builds a screen and fills its date fields, and its
 * notice-number field when one is given. search presses a button and takes the ListView from the
 * newest dialog. row flattens one row into '|'-joined text, and next turns the page in that same
 * dialog. The counts assume 30 rows per page: 32 matches give 30 and then 2, and 33 give 30 and
 * then 3.
 */
package com.welmefen.buildlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmefen.buildlaw.CntrctInfoService.CntrctInfoService;
import com.welmefen.buildlaw.ConstructInfoService.ConstructInfoService;
import com.welmefen.buildlaw.LhOpenBidInfoList.LhOpenBidInfoService;
import com.welmefen.buildlaw.LhOpenContractInfoList.LhOpenContractInfoService;
import com.welmefen.buildlaw.ScsbidInfoService.ScsbidInfoService;
import com.welmefen.buildlaw.ScsbidInfoService1.ScsbidInfoService1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tender screens II (contracts, openings, awards, LH e-procurement, consigned works) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TenderScreens2Test {

    /** Starts the screen as MainActivity's ipchal_spinner does and fills the search fields. */
    private static <T extends Activity> T open(Class<T> screen, String start, String end, String bidNtceNo) {
        // setup() runs create, start and resume, so the views exist before the search fields are
        // written.
        T a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        ((TextView) a.findViewById(R.id.start_month)).setText(start);
        ((TextView) a.findViewById(R.id.end_month)).setText(end);
        // A null number leaves the field alone, so screens opened with null never look the view
        // up. An empty string clears it, so the search goes by the dates alone.
        if (bidNtceNo != null) ((TextView) a.findViewById(R.id.bidNtceNo)).setText(bidNtceNo);
        return a;
    }

    /** Presses a search button and returns the list of the dialog it opens. */
    private static ListView search(Activity a, int button) {
        // The click must have shown its dialog by the time it returns, because the next line reads
        // whatever dialog was shown last.
        a.findViewById(button).performClick();
        // A detail dialog opened later becomes the latest one in turn, which is why the contracts
        // test reads its detail the same way.
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list1);
    }

    /** The texts a row shows, joined by '|'. */
    private static String row(ListView list, int i) {
        // A null convertView makes the adapter inflate a fresh row, so the text comes from the
        // adapter's data and not from whatever is on screen.
        View v = list.getAdapter().getView(i, null, list);
        StringBuilder sb = new StringBuilder();
        for (int id : new int[] {R.id.updateview1, R.id.updateview3, R.id.updateview5}) {
            TextView t = v.findViewById(id);
            // Ids that a row layout lacks are skipped. A row with all three texts gives, for
            // example, "조달청|종로구청 별관 증축공사|R24TA00005000|". Every text found is followed by '|', so
            // the result ends with '|', or is empty if no id is present.
            if (t != null) sb.append(t.getText()).append('|');
        }
        return sb.toString();
    }

    /** Presses next in the list dialog and returns its "current page" label. */
    private static String next(ListView list) {
        // The next button and the page label sit in the list's parent view, so the list must be a
        // direct child of the dialog's page layout.
        View page = (View) list.getParent();
        page.findViewById(R.id.next_list).performClick();
        // Returns the label text after the press, so the first press from page 1 gives "2". The
        // same list then holds page 2's rows.
        return ((TextView) page.findViewById(R.id.current_page)).getText().toString();
    }

    /**
     * 33 contracts: page 1 holds numbers ending 000 to 029, and page 2 holds 030 to 032, so its
     * third row ends in 032. Each of the four kinds is then searched, and its first row is
     * clicked.
     */
    @Test
    public void contractsListByDatePageAndOpenEachKindOfDetail() {
        CntrctInfoService a = open(CntrctInfoService.class, "20240501", "20240531", null);
        ListView list = search(a, R.id.getCntrctInfoListCnstwk);
        assertEquals(30, list.getCount());
        assertEquals("조달청|종로구청 별관 증축공사|R24TA00005000|", row(list, 0));
        assertEquals("2", next(list));
        assertEquals(3, list.getCount());
        assertTrue(row(list, 2).endsWith("R24TA00005032|"));

        // buttons and titles are parallel arrays: index k pairs a search button with the title of
        // the first record it lists.
        int[] buttons = {R.id.getCntrctInfoListCnstwk, R.id.getCntrctInfoListServc,
                R.id.getCntrctInfoListThng, R.id.getCntrctInfoListFrgcpt};
        String[] titles = {"종로구청 별관 증축공사", "시설물 안전점검 용역", "철근 구매", "타워크레인 부품 구매(외자)"};
        for (int k = 0; k < 4; k++) {
            list = search(a, buttons[k]);
            // Clicking position 0 with id 0 opens that row's detail dialog, which then becomes the
            // latest dialog.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            // The detail is read with the same row helper: the title comes first, then one
            // multi-line text block, which must begin with the contract number and name the
            // contracting body.
            String detail = row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list1), 0);
            // Passing detail as the message shows the actual text whenever the assertion fails.
            assertTrue(detail, detail.startsWith(titles[k] + "|통합계약번호 : R24"));
            assertTrue(detail, detail.contains("계약기관명 : 조달청\n"));
        }
    }

    @Test
    public void openingResultsByDatesWhenNoNoticeNumber() {
        // An empty notice number makes the search use the dates: 32 openings, split into 30 and 2.
        ScsbidInfoService a = open(ScsbidInfoService.class, "20240501", "20240531", "");
        ListView list = search(a, R.id.getOpengResultListInfoCnstwk);
        assertEquals(30, list.getCount());
        // The first row's second text begins with the first notice number, ending in 000, followed
        // by a newline.
        assertTrue(row(list, 0).startsWith("종로구청 별관 증축공사|입찰공고번호 : 20240510000\n"));
        assertEquals("2", next(list));
        assertEquals(2, list.getCount());
    }

    @Test
    public void openingResultsByNoticeNumberWhenGiven() {
        // 20240510032 opened in June: the number alone selects it, the May dates are not sent
        ScsbidInfoService a = open(ScsbidInfoService.class, "20240501", "20240531", "20240510032");
        ListView list = search(a, R.id.getOpengResultListInfoCnstwk);
        // Exactly one row comes back, even though its opening falls outside the dates still typed
        // in the fields.
        assertEquals(1, list.getCount());
        String row = row(list, 0);
        assertTrue(row, row.contains("입찰공고번호 : 20240510032\n") && row.contains("개찰일시 : 2024-06-05"));
    }

    @Test
    public void awardsListByDateAndNumberAndPage() {
        // 32 awards by date. Row 1 is checked, not row 0, to pin the order of results.
        ScsbidInfoService1 a = open(ScsbidInfoService1.class, "20240501", "20240531", "");
        ListView list = search(a, R.id.getScsbidListSttusCnstwk);
        assertEquals(30, list.getCount());
        assertTrue(row(list, 1), row(list, 1).startsWith("시립도서관 리모델링 공사|"));
        assertEquals("2", next(list));
        assertEquals(2, list.getCount());

        ((TextView) a.findViewById(R.id.bidNtceNo)).setText("20240590001");
        list = search(a, R.id.getScsbidListSttusFrgcpt);
        assertEquals(1, list.getCount());
        assertTrue(row(list, 0).startsWith("구조해석 소프트웨어 구매(외자)|"));
    }

    @Test
    public void awardsRefuseAnEmptyDate() {
        // An empty start date must be refused before any search runs.
        ScsbidInfoService1 a = open(ScsbidInfoService1.class, "", "20240531", "");
        a.findViewById(R.id.getScsbidListSttusCnstwk).performClick();
        assertEquals("조회시작일을 입력하세요", ShadowToast.getTextOfLatestToast());
        // A null here means no dialog was shown in this test. This relies on Robolectric clearing
        // the latest dialog between tests.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lhBidNoticesByDateAndNumberAndPage() {
        // LH notices show office, title and number. Numbers count up from 2404000, and 32 of them
        // match by date.
        LhOpenBidInfoService a = open(LhOpenBidInfoService.class, "20240501", "20240531", "");
        ListView list = search(a, R.id.openBidInfoList);
        assertEquals(30, list.getCount());
        assertEquals("서울지역본부|화성동탄 1BL 아파트 건설공사|2404000|", row(list, 0));
        assertEquals("2", next(list));
        assertEquals(2, list.getCount());

        // 2404031 is May's 32nd notice: its number alone selects it
        ((TextView) a.findViewById(R.id.bidNtceNo)).setText("2404031");
        // The same button is pressed again, now with a number, and gives one row instead of a
        // page.
        list = search(a, R.id.openBidInfoList);
        assertEquals(1, list.getCount());
        assertEquals("경기남부지역본부|세종 5BL 주거복지동 보수공사|2404031|", row(list, 0));
    }

    @Test
    public void lhContractsByDateAndPage() {
        // LH contracts use their own numbering, starting at 2406000, and 32 match by date: 30 and
        // 2.
        LhOpenContractInfoService a = open(LhOpenContractInfoService.class, "20240501", "20240531", "");
        ListView list = search(a, R.id.openContractInfoList);
        assertEquals(30, list.getCount());
        assertEquals("서울지역본부|화성동탄 1BL 아파트 건설공사|2406000|", row(list, 0));
        assertEquals("2", next(list));
        assertEquals(2, list.getCount());
    }

    @Test
    public void consignedWorksOneRowPerRecordAndPage() {
        // Consigned works: 33 records give one row each, 30 and then 3. A row's second text begins
        // with the contractor line.
        ConstructInfoService a = open(ConstructInfoService.class, "20240501", "20240531", null);
        ListView list = search(a, R.id.getConstructInfoQry);
        assertEquals(30, list.getCount());
        assertTrue(row(list, 0), row(list, 0).startsWith("종로구 도로 포장 보수공사|공사업체 : (주)한빛건설\n"));
        assertEquals("2", next(list));
        assertEquals(3, list.getCount());
    }
}
