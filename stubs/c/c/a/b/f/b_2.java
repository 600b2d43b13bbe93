// Stand-in for Play services' ConnectionResult under its obfuscated name.
package c.c.a.b.f;

import com.google.android.gms.common.ConnectionResult;

public class b_2 extends ConnectionResult {
    public b_2(int errorCode) {
        super(errorCode);
    }
}
