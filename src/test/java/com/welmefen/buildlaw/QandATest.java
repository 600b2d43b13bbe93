/*
 * Robolectric tests for the Q&A screen and the BriefDocument screen. The Q&A tests pick a category
 * in the menu spinner and drain the main looper, then read list rows straight from the adapter
 * through rowText. One of them first deletes a category's rows from the QA database so that the
 * screen finds nothing. The BriefDocument tests pass the report title and URL as intent extras,
 * then check what the WebView loaded and what toast appeared; without an active network they
 * expect a toast and a finishing activity.
 */
package com.welmefen.buildlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.qa.QaDatabaseHelper;

import com.welmefen.buildlaw.qanda.QandAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QandATest {
    /**
     * Builds the row view from the adapter rather than from laid-out children, so any position
     * works whether or not it is on screen. The title and text are joined with "|", so a row with
     * an empty text ends in "|".
     */
    private static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.qa_title)).getText() + "|" + ((TextView) row.findViewById(R.id.qa_text)).getText();
    }

    @Test
    public void categoryListsItsTitlesAndATitleOpensItsAnswer() {
        QandAActivity activity = Robolectric.buildActivity(QandAActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.menu_spinner);
        // Spinner position 3 is one category. idleMainLooper runs the selection callback queued on
        // the main looper; without it the list would not yet hold that category's rows.
        spinner.setSelection(3);
        ShadowLooper.idleMainLooper();

        ListView list = activity.findViewById(R.id.list1);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Q. 대지와 도로의 관계|", rowText(list, 0));

        // Clicking row 0 opens a dialog, and the title and answer list below are looked up in that
        // dialog. Its list1 is a different view from the activity's list1.
        Shadows.shadowOf(list).performItemClick(0);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.updateview1);
        assertEquals("대지와 도로의 관계", title.getText().toString());
        ListView answer = ShadowDialog.getLatestDialog().findViewById(R.id.list1);
        // startsWith is used because only the start of the answer row is checked.
        assertTrue(rowText(answer, 0).startsWith("Q. 건축물의 대지는 도로에 얼마나 접해야 하나요?|A. 건축법 제44조"));
    }

    @Test
    public void categoryWithoutRowsToasts() {
        // The delete runs before the activity is built, so the category at spinner position 1 has
        // no rows when it is selected.
        new QaDatabaseHelper(RuntimeEnvironment.getApplication(), null).getWritableDatabase()
                .delete("build_QA_table", "category = ?", new String[] {"건축물의 건축"});
        QandAActivity activity = Robolectric.buildActivity(QandAActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.menu_spinner)).setSelection(1);
        ShadowLooper.idleMainLooper();

        // With no rows the screen shows the failure toast and leaves the adapter empty, with a
        // count of 0.
        assertEquals("자료를 가져오지 못하였습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list1)).getAdapter().getCount());
    }

    @Test
    public void briefDocumentLoadsTheReportAndReloadsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BriefDocument.class)
                .putExtra("buildinginfo_report_title", "보고서")
                .putExtra("buildinginfo_report_url", "https://www.auri.re.kr");
        BriefDocument activity = Robolectric.buildActivity(BriefDocument.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        // Setup alone loads the URL extra into the WebView and toasts the title extra.
        assertEquals("https://www.auri.re.kr", Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals("보고서", ShadowToast.getTextOfLatestToast());

        // After the WebView goes to another page, the home button must load the original URL from
        // the extra again.
        web.loadUrl("https://www.auri.re.kr/other");
        activity.findViewById(R.id.home_button).performClick();
        assertEquals("https://www.auri.re.kr", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void briefDocumentWithoutNetworkToastsAndCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the connectivity check fail during setup. The
        // intent here carries no URL extra.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        BriefDocument activity = Robolectric.buildActivity(BriefDocument.class,
                new Intent().putExtra("buildinginfo_report_title", "보고서")).setup().get();
        assertTrue(ShadowToast.showedToast("인터넷과 연결되어 있는지 확인하세요."));
        // isFinishing is true only if the activity called finish while it was being set up.
        assertTrue(activity.isFinishing());
    }
}
