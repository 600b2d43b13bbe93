// Stand-in for Play services' GoogleSignInOptions: what a sign-in asks for (scopes, the server
// client id for the ID token). Fields and members under the obfuscated names the app reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope v = new Scope("profile");
    /** email */
    public static final Scope w = new Scope("email");
    /** openid */
    public static final Scope x = new Scope("openid");
    /** games_lite */
    public static final Scope y = new Scope("https://www.googleapis.com/auth/games_lite");
    /** games */
    public static final Scope z = new Scope("https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN: the user's id and basic profile. */
    public static final GoogleSignInOptions A = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(x, v)),
            null, false, false, false, null, null, new HashMap<>(), null);

    /** scopes */
    public final Collection<Scope> m;
    public final Account n;
    /** idTokenRequested */
    public final boolean o;
    /** serverAuthCodeRequested */
    public final boolean p;
    /** forceCodeForRefreshToken */
    public final boolean q;
    /** serverClientId */
    public final String r;
    /** hostedDomain */
    public final String s;
    /** extensions */
    public final ArrayList<c.c.a.b.c.a.e.d.a_2> t;
    /** logSessionId */
    public final String u;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, c.c.a.b.c.a.e.d.a_2> extensions, String logSessionId) {
        m = scopes;
        n = account;
        o = idTokenRequested;
        p = serverAuthCodeRequested;
        q = forceCodeForRefreshToken;
        r = serverClientId;
        s = hostedDomain;
        t = new ArrayList<>(extensions.values());
        u = logSessionId;
    }

    /** The extensions keyed by their type. */
    public static Map<Integer, c.c.a.b.c.a.e.d.a_2> z(ArrayList<c.c.a.b.c.a.e.d.a_2> extensions) {
        Map<Integer, c.c.a.b.c.a.e.d.a_2> map = new HashMap<>();
        if (extensions != null) {
            for (c.c.a.b.c.a.e.d.a_2 extension : extensions) map.put(extension.getType(), extension);
        }
        return map;
    }
}
