// Stand-in for Play services' Auth entry points: e = GOOGLE_SIGN_IN_API, f = GoogleSignInApi.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {
    /** GOOGLE_SIGN_IN_API */
    public static final Api<GoogleSignInOptions> e = new Api<>("Auth.GOOGLE_SIGN_IN_API");
    /** GoogleSignInApi */
    public static final c.c.a.b.c.a.e.d.h_2 f = new c.c.a.b.c.a.e.d.h_2();

    private Auth() {}
}
