/*
 * Tests the company and general-user registration screens under Robolectric, using MessagingTest's
 * signIn and click helpers. Each test signs in to a registration screen and first presses register
 * with the required field empty. It then registers, and checks that a second press is refused.
 * Next it finds the entry through FindUserInfoActivity, then signs in again and deletes the entry
 * from the dialog that shows it. The steps depend on that order, because each one reads state left
 * by the step before: after the deletion, a further search shows the no-data toast.
 */
package com.welmefen.buildlaw;

import static com.welmefen.buildlaw.MessagingTest.click;
import static com.welmefen.buildlaw.MessagingTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;
import com.welmefen.buildlaw.UserInfo.FindUserInfoActivity;
import com.welmefen.buildlaw.UserInfo.GeneralPutUserInfoActivity;
import com.welmefen.buildlaw.UserInfo.PutUserInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Company and general-user registration: required field, one per e-mail, find by date, delete. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * Assumes the id names a TextView (or a subclass such as EditText) on the screen; otherwise
     * the cast or the null view fails.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Finds today's registrations of one kind as the find screen shows them. */
    static String find(String kind) {
        // A fresh find screen is built on each call, so its spinner and result start from their
        // initial state.
        FindUserInfoActivity find = Robolectric.buildActivity(FindUserInfoActivity.class, new Intent()).setup().get();
        Spinner kinds = find.findViewById(R.id.user_class_spinner);
        // Position 0 is the general-user kind. Any other string, such as "사업체", selects position
        // 1.
        kinds.setSelection(kind.equals("사용자") ? 0 : 1);
        // click's return value is not used here. The result is read from the screen's text view,
        // and a failed search is seen only through its toast.
        click(find, R.id.find_user_info_btn);
        return ((TextView) find.findViewById(R.id.find_result)).getText().toString();
    }

    /** Signs in again: the stored registration shows in dialog 1, whose 삭제 button deletes it. */
    static String reopenAndDelete(Class<? extends Activity> screen) {
        signIn(screen, true);
        // The stored registration's dialog is the newest one after signing in again. It is cast to
        // AlertDialog so that its buttons can be reached.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The shown text is captured before the button is pressed, so the caller can check what
        // was displayed.
        String shown = ((TextView) dialog.findViewById(R.id.start_label_text1)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work posted to the main looper, so the deletion's toast exists before the
        // caller reads it.
        ShadowLooper.idleMainLooper();
        return shown;
    }

    @Test
    public void companyRegistersOnceIsFoundAndDeleted() {
        // click returns the message that the press produced, and each assertion compares that
        // message.
        PutUserInfoActivity put = signIn(PutUserInfoActivity.class, true);
        // Pressing register with 상호 empty gives the required-field message and registers nothing,
        // so the next press can succeed.
        assertEquals("상호는 필수입력항목입니다.", click(put, R.id.put_user_info_btn));
        type(put, R.id.company_name, "한빛건설");
        type(put, R.id.company_interests, "철근콘크리트");
        assertEquals("감사합니다. 등록하였습니다.", click(put, R.id.put_user_info_btn));
        // A second press with the same account is refused: one registration per e-mail.
        assertEquals("이미 등록되어 있습니다. 수정은 삭제 후 다시 등록하세요.", click(put, R.id.put_user_info_btn));

        // The find result lists the company's fields, each on its own line, starting with 상호 and
        // 사업종목.
        assertTrue(find("사업체").startsWith("상    호 : 한빛건설\n사업종목 : 철근콘크리트\n"));
        // The registration dialog includes the signed-in account's e-mail line.
        assertTrue(reopenAndDelete(PutUserInfoActivity.class).contains("E-mail : local.user@example.com"));
        assertEquals("삭제하였습니다.", ShadowToast.getTextOfLatestToast());
        // The result text is ignored. After the deletion only the no-data toast matters.
        find("사업체");
        assertEquals("자료가 없습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void generalUserRegistersOnceIsFoundAndDeleted() {
        GeneralPutUserInfoActivity put = signIn(GeneralPutUserInfoActivity.class, true);
        // 직업 is the one required field for a general user.
        assertEquals("직업은 필수입력항목입니다.", click(put, R.id.put_user_info_btn));
        type(put, R.id.job, "건축사");
        assertEquals("감사합니다. 등록하였습니다.", click(put, R.id.put_user_info_btn));
        assertEquals("이미 등록되어 있습니다. 수정은 삭제 후 다시 등록하세요.", click(put, R.id.put_user_info_btn));

        // The region is never chosen, so the find text shows its initial 시/도 value.
        assertTrue(find("사용자").startsWith("직    업 : 건축사\n시    도 : 시/도\n"));
        assertTrue(reopenAndDelete(GeneralPutUserInfoActivity.class).startsWith("직    업 : 건축사"));
        assertEquals("삭제하였습니다.", ShadowToast.getTextOfLatestToast());
    }
}
