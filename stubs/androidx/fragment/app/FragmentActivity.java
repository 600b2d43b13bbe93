// Stand-in for androidx's FragmentActivity: the app uses no fragments, so it is a plain Activity
// whose dialog and result callbacks the app's screens override.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
