// Stand-in for Play services' GoogleSignInAccount: the signed-in account, email (o) and display
// name (p) under the obfuscated names the app reads.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    /** email */
    public final String o;
    /** display name */
    public final String p;

    public GoogleSignInAccount(String email, String displayName) {
        o = email;
        p = displayName;
    }
}
