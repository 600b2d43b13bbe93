// Stand-in for Play services' GoogleSignInAccount: the signed-in account's email and display name.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public final String email;
    public final String displayName;

    public GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }
}
