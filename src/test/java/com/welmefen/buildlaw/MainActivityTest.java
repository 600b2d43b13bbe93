/*
 * Robolectric tests of the main screen: it is started as the launcher starts it, then its three
 * menu spinners, report dialogs, promo dialog and subscription gate are driven by selections and
 * clicks. Each action is followed by idling the main looper, and nextStarted drains the queue of
 * started intents so each check sees only what the latest action opened. Analytics events, remote
 * config values and billing state are read straight from the activity's fields.
 */
package com.welmefen.buildlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import c.a.a.a.d_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by launch and used by select and nextStarted, so every test calls launch first.
     */
    private MainActivity activity;

    /**
     * Asserting the resolved launcher target fails the test if the manifest's launcher entry stops
     * pointing at MainActivity; the activity is then started with that same intent.
     */
    private MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
        activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void select(int spinnerId, int position) {
        // setSelection(int) under Robolectric also calls the listener at once; the animated form
        // notifies only on layout, as a device does.
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position, false);
        ShadowLooper.idleMainLooper();
    }

    /** The intent started since the last call, or null. */
    private Intent nextStarted() {
        // Reading the queue to its end keeps only the newest intent, so leftovers from startup or
        // earlier steps never reach a later check; an immediate second call returns null.
        Intent last = null;
        for (Intent i = Shadows.shadowOf(activity).getNextStartedActivity(); i != null; i = Shadows.shadowOf(activity).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    @After
    public void forgetPurchases() {
        d_2.clearPurchases();
    }

    @Test
    public void launcherOpensTheThreeMenusFromTheirArrays() {
        launch();
        // Pairs of spinner id and expected item count.
        int[][] menus = {{R.id.law_spinner, 15}, {R.id.ipchal_spinner, 15}, {R.id.info_spinner, 25}};
        for (int[] menu : menus) {
            Spinner spinner = activity.findViewById(menu[0]);
            assertEquals(menu[1], spinner.getAdapter().getCount());
        }
        assertEquals("건축법", ((Spinner) activity.findViewById(R.id.law_spinner)).getAdapter().getItem(1).toString());
        assertEquals("건설안전교재", ((Spinner) activity.findViewById(R.id.info_spinner)).getAdapter().getItem(24).toString());
    }

    @Test
    public void menuLinksOpenTheirDocuments() {
        launch();
        select(R.id.law_spinner, 1);
        Intent law = nextStarted();
        assertEquals(Intent.ACTION_VIEW, law.getAction());
        // Positions are offset by one: position 1 opens lawUrls[0], and the logged item_name pairs
        // the label with index 0.
        assertEquals(activity.lawUrls[0], law.getDataString());
        Bundle event = activity.analytics.measurement.events.get(activity.analytics.measurement.events.size() - 1);
        assertEquals("건축법 : 0", event.getString("item_name"));

        select(R.id.law_spinner, 14);
        assertEquals("https://drive.google.com/drive/folders/0ByVU4MqGuCyQNVJaOWpBMU5YS28?usp=sharing", nextStarted().getDataString());
        select(R.id.ipchal_spinner, 10);
        assertEquals("https://drive.google.com/drive/folders/1A1k-WRl54_AtdArnKp22rc3_-lznNPKh?usp=sharing", nextStarted().getDataString());
        select(R.id.info_spinner, 24);
        assertEquals("https://drive.google.com/drive/folders/15lvNehteV_exIBMhN6HGYhAOjIoSnxzz?usp=sharing", nextStarted().getDataString());
        select(R.id.info_spinner, 3);
        // Info position 3 starts a screen instead of a view intent.
        assertEquals(BuildingLicensing.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkALinkToastsAndOpensNothing() {
        launch();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        select(R.id.law_spinner, 2);
        assertEquals("와이파이등 네트워크와 연결하세요", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void eightGatedChoicesPassAndTheNinthAsksForTheSubscription() {
        launch();
        for (int i = 0; i < 8; i++) {
            // Positions alternate between 1 and 2 with a reset to 0 after each, since selecting
            // the current position again would not call the listener; so all eight count.
            select(R.id.law_spinner, 1 + i % 2);
            assertTrue("choice " + (i + 1), nextStarted() != null);
            select(R.id.law_spinner, 0);
        }
        // The ninth gated choice starts nothing.
        select(R.id.law_spinner, 3);
        assertNull(nextStarted());
        assertFalse(activity.billing.isPurchased);
        // The lookup found the subscription and the purchase flow was refused: no payment here.
        assertEquals("구독 결제를 진행할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.billing.isPurchased);
    }

    @Test
    public void aRecordedSubscriptionPassesTheSpentGate() {
        // Recorded before launch, since isPurchased is checked straight after startup.
        d_2.recordPurchase(RuntimeEnvironment.getApplication().getString(R.string.purchasing_string));
        launch();
        assertTrue(activity.billing.isPurchased);
        // Sets start_check_table's row_count to 8, the number of choices that passed before the
        // refusal above; with the purchase the click must still go through.
        activity.dbHelper.getWritableDatabase().execSQL("UPDATE start_check_table SET row_count = 8");
        // The click handler is called directly with the plan_icon view, not through a spinner.
        activity.buildingLicensingClick(activity.findViewById(R.id.plan_icon));
        assertEquals(BuildingLicensing.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void remoteConfigFillsTheReportButtons() {
        launch();
        assertEquals("주택공급 업무 메뉴얼", activity.brief1Title);
        // Info position 9 opens the report dialog whose first button text and link come from the
        // remote config fields.
        select(R.id.info_spinner, 9);
        Dialog reports = ShadowDialog.getLatestDialog();
        Button first = reports.findViewById(R.id.brief_1);
        assertEquals("주택공급 업무 메뉴얼", first.getText().toString());
        first.performClick();
        assertEquals(activity.brief1Url, nextStarted().getDataString());
        // A button with no report toasts and opens nothing.
        reports.findViewById(R.id.brief_4).performClick();
        assertEquals("서비스 중인 보고서가 없습니다.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void thePublishedPromoShowsItsDialogAndBothLinksOpenIt() {
        launch();
        AlertDialog promo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("건축법 개정 안내", Shadows.shadowOf(promo).getTitle().toString());
        TextView text = promo.findViewById(R.id.start_label_text1);
        assertEquals("개정 건축법 시행에 따른 주요 변경 사항을 안내합니다.\n\n2026.12.01 ~ 2027.01.31", text.getText().toString());
        // The dialog's positive button and promo_button must open the same link.
        promo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://www.molit.go.kr", nextStarted().getDataString());
        activity.findViewById(R.id.promo_button).performClick();
        assertEquals("https://www.molit.go.kr", nextStarted().getDataString());
    }

    @Test
    public void menuDialogsListTheirDocuments() {
        launch();
        select(R.id.info_spinner, 13);
        ListView devPermit = ShadowDialog.getLatestDialog().findViewById(R.id.list1);
        assertEquals(3, devPermit.getAdapter().getCount());
        Shadows.shadowOf(devPermit).performItemClick(1);
        assertEquals("https://drive.google.com/file/d/1C_1UyFSIyX6FQyxILGhN8_u4qWDfnPMp/view?usp=sharing", nextStarted().getDataString());

        // Managed dialog 2 holds a list of 11 entries.
        activity.showDialog(2);
        ListView qa = ShadowDialog.getLatestDialog().findViewById(R.id.list1);
        assertEquals(11, qa.getAdapter().getCount());
    }

    @Test
    public void reportListsOpenTheChosenReport() {
        launch();
        select(R.id.ipchal_spinner, 11);
        // Ipchal position 11 fills reportLayout's list; row 0 opens its link directly.
        ListView costs = activity.reportLayout.findViewById(R.id.list1);
        assertEquals("공공건축물 유형별 공사비 분석 (조달청)", costs.getAdapter().getItem(0).toString());
        Shadows.shadowOf(costs).performItemClick(0);
        assertEquals("https://www.pps.go.kr", nextStarted().getDataString());

        select(R.id.info_spinner, 1);
        ListView plans = activity.reportLayout.findViewById(R.id.list1);
        // Row 1 here starts BriefDocument with the report's address and title as extras instead.
        Shadows.shadowOf(plans).performItemClick(1);
        Intent brief = nextStarted();
        assertEquals(BriefDocument.class.getName(), brief.getComponent().getClassName());
        assertEquals("https://www.auri.re.kr", brief.getStringExtra("buildinginfo_report_url"));
        assertEquals("건축 정책 연구 보고서 (건축공간연구원)", brief.getStringExtra("buildinginfo_report_title"));
    }
}
