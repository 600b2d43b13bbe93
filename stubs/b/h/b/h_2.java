// Stand-in for androidx's NotificationCompat.Builder under its obfuscated name: collects the
// notification's parts and builds a platform Notification on the given channel.
package b.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import java.util.ArrayList;

public class h_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
    private final Context context;
    private final String channelId;
    /** the notification whose icon and sound fields are filled directly */
    public Notification s = new Notification();
    /** contentIntent */
    public PendingIntent f;
    /** subText */
    public CharSequence l;
    /** actions */
    public ArrayList<e_2> b = new ArrayList<>();
    private g_2 style;
    private CharSequence title;
    private CharSequence text;
    private boolean autoCancel;

    public h_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** limitCharSequenceLength */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        return text;
    }

    /** setStyle */
    public h_2 h(g_2 style) {
        this.style = style;
        return this;
    }

    /** setContentTitle */
    public h_2 e(CharSequence title) {
        this.title = b(title);
        return this;
    }

    /** setContentText */
    public h_2 d(CharSequence text) {
        this.text = b(text);
        return this;
    }

    /** setAutoCancel */
    public h_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** setSound */
    public h_2 g(Uri sound) {
        s.sound = sound;
        return this;
    }

    /** build */
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(l)
                .setContentIntent(f)
                .setAutoCancel(autoCancel)
                .setSound(s.sound);
        if (style != null) builder.setStyle(new Notification.BigTextStyle().bigText(style.text));
        for (e_2 action : b) {
            builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, action.icon), action.title, action.intent).build());
        }
        return builder.build();
    }
}
