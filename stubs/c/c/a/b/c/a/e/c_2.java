// Stand-in for Play services' GoogleSignInResult under its obfuscated name.
package c.c.a.b.c.a.e;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class c_2 extends GoogleSignInResult {
    public c_2(GoogleSignInAccount account) {
        super(account);
    }
}
