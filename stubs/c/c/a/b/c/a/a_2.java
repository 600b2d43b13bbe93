// Stand-in for Play services' Auth under its obfuscated name: the same API and sign-in objects.
package c.c.a.b.c.a;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class a_2 {
    /** GOOGLE_SIGN_IN_API */
    public static final Api<GoogleSignInOptions> e = Auth.e;
    /** GoogleSignInApi */
    public static final c.c.a.b.c.a.e.d.h_2 f = Auth.f;

    private a_2() {}
}
