// Stand-in for Play services' GoogleSignInResult: the outcome of a sign-in, the signed-in account
// (null on failure).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    public final GoogleSignInAccount signInAccount;

    public GoogleSignInResult(GoogleSignInAccount account) {
        signInAccount = account;
    }

    public boolean isSuccess() {
        return signInAccount != null;
    }
}
