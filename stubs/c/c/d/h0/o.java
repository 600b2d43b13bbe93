// Stand-in for FirebaseRemoteConfigSettings under its obfuscated name.
package c.c.d.h0;

public class o {
    public final long minimumFetchIntervalInSeconds;

    public o(b_2 builder, Object unused) {
        minimumFetchIntervalInSeconds = builder.a;
    }

    /** Builder */
    public static class b_2 {
        /** minimum fetch interval in seconds */
        public long a = c.c.d.h0.q.l.i;

        public b_2() {}
    }
}
