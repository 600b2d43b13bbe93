// Stand-in for androidx's NotificationCompat.Action under its obfuscated name: a button on a
// notification.
package b.h.b;

import android.app.PendingIntent;

public class e_2 {
    final int icon;
    final CharSequence title;
    final PendingIntent intent;

    public e_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = h_2.b(title);
        this.intent = intent;
    }
}
