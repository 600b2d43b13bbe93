// Stand-in for androidx's FragmentActivity under its obfuscated name.
package b.l.a;

import androidx.fragment.app.FragmentActivity;

public class e_2 extends FragmentActivity {
}
