// Stand-in for androidx's NotificationCompat.BigTextStyle under its obfuscated name.
package b.h.b;

public class g_2 {
    CharSequence text;

    /** bigText */
    public g_2 b(CharSequence text) {
        this.text = h_2.b(text);
        return this;
    }
}
