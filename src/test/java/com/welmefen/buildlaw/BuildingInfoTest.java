/*
 * Robolectric tests that start each building-information screen with a launch intent, drive it
 * through list clicks and button presses, and check row counts, row text, started intents, toasts
 * and dialogs. Every helper acts on a view and then drains the main looper, so work the listeners
 * posted has run before any assertion. Row text comes from a fresh adapter view, so it shows the
 * adapter's data, not what happens to be laid out. The parse-failure test wraps its requests in
 * FixedReply so every reply body is empty while it is open.
 */
package com.welmefen.buildlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welmefen.buildlaw.ArtKnwldgBildngService.ArtKnwldgBildngService;
import com.welmefen.buildlaw.BuildingPart.BuildingPart;
import com.welmefen.buildlaw.RentalHouseList.RentalHouseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The building_info screens, started as MainActivity's info_spinner starts them. */
@RunWith(RobolectricTestRunner.class)
public class BuildingInfoTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so views exist and
     * listeners are attached before lookup; part_code is added only when given, so screens started
     * without it see no extra at all.
     */
    private static <T extends Activity> T start(Class<T> c, String partCode) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (partCode != null) intent.putExtra("part_code", partCode);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Text of row pos (updateview1, or the row itself, plus updateview3 when present). */
    private static String row(ListView list, int pos) {
        // A null convertView makes the adapter build a new row, so this works for positions far
        // past the visible rows, such as 315.
        View v = list.getAdapter().getView(pos, null, list);
        // One-text rows are returned as they are; other rows are layouts whose first text sits in
        // updateview1.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        String s = ((TextView) v.findViewById(R.id.updateview1)).getText().toString();
        TextView t3 = v.findViewById(R.id.updateview3);
        // Two-column rows join as "first|second", for example "221015|토공기계"; rows without
        // updateview3 give the first column alone.
        return t3 == null ? s : s + "|" + t3.getText();
    }

    private static void click(ListView list, int pos) {
        // No row view is passed and id equals position, so the listener works from the position
        // alone; idling then runs the list refills, dialogs and toasts it posted.
        list.performItemClick(null, pos, pos);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The id is looked up under root, so the same helper works on the decor view or inside a
     * dialog layout such as listLayout.
     */
    private static void press(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void photoRowOpensItsLinkOrAsksForNetwork() {
        BuildingPhotoActivity a = start(BuildingPhotoActivity.class, null);
        ListView list = a.findViewById(R.id.list1);
        assertEquals(a.photoUrls.length, list.getAdapter().getCount());
        // A far row checks that position maps straight to the array index: row 315 must open
        // photoUrls[315].
        click(list, 315);
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, it.getAction());
        assertEquals(a.photoUrls[315], it.getDataString());

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The intent from row 315 was already taken off the queue, so the null below concerns only
        // this offline click.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(list, 0);
        assertEquals("와이파이등 네트워크와 연결하세요", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void contractRowOpensItsFileAndPrintHelpShows() {
        BuildingContract a = start(BuildingContract.class, null);
        ListView list = a.findViewById(R.id.list1);
        // Six rows; the last, row 5, must open fileUrls[5].
        assertEquals(6, list.getAdapter().getCount());
        click(list, 5);
        assertEquals(a.fileUrls[5], shadowOf(a).getNextStartedActivity().getDataString());

        press(a.getWindow().getDecorView(), R.id.info_manage_btn);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        TextView text = d.findViewById(R.id.start_label_text1);
        assertTrue(text.getText().toString().startsWith("1. 프린터를 켜세요."));
    }

    @Test
    public void machineryCodeGoesDownToTheProductDialog() {
        // Each click on row 0 goes one level deeper as the code grows by two digits: 2210, 221015,
        // 22101522, then the 10-digit leaf, which opens a product dialog instead of a new list.
        BuildingPart a = start(BuildingPart.class, "2210");
        ListView list = a.findViewById(R.id.list1);
        assertEquals("221015|토공기계", row(list, 0));
        click(list, 0);
        assertEquals("22101522|굴착기", row(list, 0));
        click(list, 0);
        assertEquals(2, list.getAdapter().getCount());
        click(list, 0);                                  // 2210152201, a 10-digit leaf
        // dialogLayout has its own list1, separate from the activity's, holding the products of
        // the clicked leaf.
        ListView detail = a.dialogLayout.findViewById(R.id.list1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, detail.getAdapter().getCount());
        assertTrue(row(detail, 0).startsWith("무한궤도식굴착기(DX-220)|무한궤도식굴착기, 0.8㎥, 22톤급\n제조업체명 : 대륙중공업"));
    }

    @Test
    public void previousGoesOneLevelUpAndHomeToTheBase() {
        BuildingPart a = start(BuildingPart.class, "30");
        ListView list = a.findViewById(R.id.list1);
        View root = a.getWindow().getDecorView();
        click(list, 0);                                  // 3011
        click(list, 0);                                  // 301115
        click(list, 0);                                  // 30111505
        click(list, 0);                                  // 3011150501: dialog, the list stays
        // Opening the leaf's dialog leaves currentCode on the last list level.
        assertEquals("30111505", a.currentCode);
        press(root, R.id.prv_click);                  // the list that holds 30111505
        assertEquals("30111505|레미콘", row(list, 0));
        // Each further press shows the list one level up, here the children of 3011.
        press(root, R.id.prv_click);
        assertEquals("301115|콘크리트 및 모르타르", row(list, 0));
        press(root, R.id.prv_click);
        press(root, R.id.prv_click);                  // at the base it stays there
        assertEquals("30", a.currentCode);
        assertEquals("3011|콘크리트, 시멘트 및 석고", row(list, 0));
        click(list, 1);                                  // 3014 has no sub-classes
        assertEquals("자료를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
        // Home returns to the base list of 30, three rows, even after the failed click above.
        press(root, R.id.home_click);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void artBuildingsPageByPageWithDetail() {
        ArtKnwldgBildngService a = start(ArtKnwldgBildngService.class, null);
        // The fetch button fills listLayout with page 1, 30 rows.
        press(a.getWindow().getDecorView(), R.id.getArtKnwldgBildng);
        ListView list = a.listLayout.findViewById(R.id.list1);
        assertEquals(30, list.getAdapter().getCount());
        assertEquals("명동성당|근대건축-서울", row(list, 0));
        press(a.listLayout, R.id.prv_list);
        assertEquals("초기목록입니다.", ShadowToast.getTextOfLatestToast());
        // Page 2 holds just 3 rows, and current_page follows to 2.
        press(a.listLayout, R.id.next_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("2", ((TextView) a.listLayout.findViewById(R.id.current_page)).getText().toString());
        assertEquals("봉정사 극락전|전통건축-경북", row(list, 1));
        click(list, 1);
        ListView detail = a.detailLayout.findViewById(R.id.list1);
        assertEquals("2032|고려시대의 목조 불전, 안동 서후면", row(detail, 0));
    }

    @Test
    public void artBuildingsReplyThatFailsToParseLeavesNoStaleRows() throws Exception {
        ArtKnwldgBildngService a = start(ArtKnwldgBildngService.class, null);
        press(a.getWindow().getDecorView(), R.id.getArtKnwldgBildng);
        ListView list = a.listLayout.findViewById(R.id.list1);
        // One good detail load first, so detail holds a row that a failed load could leave behind.
        click(list, 0);
        ListView detail = a.detailLayout.findViewById(R.id.list1);
        assertEquals(1, detail.getCount());

        // While open, every request the screen makes gets an empty 200 reply, which cannot be
        // parsed.
        try (FixedReply empty = new FixedReply("")) {
            click(list, 1);
            // The failed detail load clears the old row instead of keeping it.
            assertEquals(0, detail.getCount());
            press(a.listLayout, R.id.next_list);
            // A failed page load likewise empties the list and toasts the failure message.
            assertEquals(0, list.getCount());
            assertEquals("자료를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void rentalHousingOfTheChosenDistrict() {
        RentalHouseService a = start(RentalHouseService.class, null);
        View root = a.getWindow().getDecorView();
        press(root, R.id.rentalHouseList);
        assertEquals("시/도를 선택하세요", ShadowToast.getTextOfLatestToast());

        Spinner sido = a.findViewById(R.id.sido_spinner), sigu = a.findViewById(R.id.sigu_spinner);
        select(sido, "서울");
        select(sigu, "강남구");
        press(root, R.id.rentalHouseList);
        // Results go to dialogView's list, one row per housing complex.
        ListView list = a.dialogView.findViewById(R.id.list1);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(row(list, 0).startsWith("강남세곡 행복주택 26형|공급유형 : 행복주택\n세대수 : 300\n"));

        // a district the region data does not hold ends in the screen's message
        a.db.delete("law_dong_table", "dong_name LIKE ?", new String[] {"%종로구%"});
        select(sigu, "종로구");
        press(root, R.id.rentalHouseList);
        // The list is emptied, not left with the three rows of the previous district.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("자료를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rentalHousingIsNotListedForTheDistrictOfTheProvinceBefore() {
        RentalHouseService a = start(RentalHouseService.class, null);
        View root = a.getWindow().getDecorView();
        select(a.findViewById(R.id.sido_spinner), "서울");
        select(a.findViewById(R.id.sigu_spinner), "강남구");
        select(a.findViewById(R.id.sido_spinner), "경기");   // the district goes back to its placeholder
        press(root, R.id.rentalHouseList);
        assertEquals(0, ((ListView) a.dialogView.findViewById(R.id.list1)).getAdapter().getCount());
        assertEquals("자료를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Selects the item whose text equals label; with no match nothing changes and nothing fails,
     * and with duplicates the last match wins. Idling runs the listener, which may refill the
     * dependent spinner.
     */
    private static void select(Spinner s, String label) {
        for (int i = 0; i < s.getCount(); i++) {
            if (label.equals(s.getItemAtPosition(i).toString())) s.setSelection(i);
        }
        ShadowLooper.idleMainLooper();
    }
}
