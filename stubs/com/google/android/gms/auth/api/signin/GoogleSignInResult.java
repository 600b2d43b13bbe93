// Stand-in for Play services' GoogleSignInResult: the outcome of a sign-in, a() = isSuccess and
// m = the signed-in account (null on failure).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    public final GoogleSignInAccount m;

    public GoogleSignInResult(GoogleSignInAccount account) {
        m = account;
    }

    /** isSuccess */
    public boolean a() {
        return m != null;
    }
}
