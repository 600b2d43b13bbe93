// Stand-in for Play services' GoogleSignInOptionsExtensionParcelable: an extension carried by
// GoogleSignInOptions, keyed by its type.
package com.google.android.gms.auth.api.signin.internal;

public interface GoogleSignInOptionsExtensionParcelable {
    int getType();
}
