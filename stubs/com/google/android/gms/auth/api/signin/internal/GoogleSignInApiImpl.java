// Stand-in for Play services' GoogleSignInApi implementation. There is one local account on this
// host. The sign-in intent carries that account as the sign-in screen would hand it back, limited
// to what the client's options ask for (email only with the email scope, name only with the
// profile scope): the host accepts by returning that intent as the result data, or cancels by
// returning none.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApiImpl implements GoogleSignInApi {
    public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String LOCAL_EMAIL = "local.user@example.com";
    static final String LOCAL_NAME = "Local User";

    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = (GoogleSignInOptions) client.apis.get(Auth.GOOGLE_SIGN_IN_API);
        // A missing sign-in API throws here; Play services builds the intent without consulting
        // the client's options this way.
        if (options == null) throw new IllegalStateException("GoogleApiClient is not configured to use Auth.GOOGLE_SIGN_IN_API");
        Intent intent = new Intent(ACTION).putExtra("granted", true);
        if (options.scopes.contains(GoogleSignInOptions.SCOPE_EMAIL)) intent.putExtra("email", LOCAL_EMAIL);
        if (options.scopes.contains(GoogleSignInOptions.SCOPE_PROFILE)) intent.putExtra("displayName", LOCAL_NAME);
        return intent;
    }

    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        // Only the account is kept, so a cancelled or ungranted result carries no Status, unlike
        // Play services.
        if (data == null || !ACTION.equals(data.getAction()) || !data.getBooleanExtra("granted", false)) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("displayName")));
    }
}
