/*
 * Launches one activity under Robolectric and prints what its screen shows. It picks the class
 * from the activity system property or from the package's launcher entry, and accepts a sign-in
 * request if the activity starts one. It then walks the window's view tree, and that of the latest
 * dialog if it is showing, printing visible texts and spinner selections.
 */
package com.welmefen.buildlaw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The host's part of the start: launches the launcher activity (or -Dactivity) and prints its window's texts and a dialog it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // An empty property means "use the launcher activity". A leading dot is resolved against
        // the package, so ".Foo" becomes "com.welmefen.buildlaw.Foo".
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0);
            name = info.activityInfo.name;
        }
        if (name.startsWith(".")) name = "com.welmefen.buildlaw" + name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // A screen that signs in on start asks the sign-in stand-in for its one local account:
        // the person at the device accepts it.
        ShadowActivity.IntentForResult signIn = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The null check guards intents with no action. Any action containing SIGN_IN counts, and
        // the request intent itself is returned as the result data.
        if (signIn != null && signIn.intent.getAction() != null && signIn.intent.getAction().contains("SIGN_IN")) {
            Shadows.shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("== " + name);
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is printed, and only while it is still showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // An invisible view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // A spinner prints its selected item in brackets and its children are not walked, so its
        // adapter views are never printed. Other text views print only non-empty text.
        if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
            System.out.println("[" + ((Spinner) view).getSelectedItem() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
