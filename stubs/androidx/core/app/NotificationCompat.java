// Stand-in for androidx's NotificationCompat: its Builder collects the notification's parts and
// builds a platform Notification on the given channel, with a BigTextStyle and Actions (buttons).
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import java.util.ArrayList;

public class NotificationCompat {
    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
        private final Context context;
        private final String channelId;
        /** the notification whose icon and sound fields are filled directly */
        public Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        public CharSequence mSubText;
        public ArrayList<Action> mActions = new ArrayList<>();
        private BigTextStyle style;
        private CharSequence title;
        private CharSequence text;
        private boolean autoCancel;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            return text;
        }

        public Builder setStyle(BigTextStyle style) {
            this.style = style;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = limitCharSequenceLength(text);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setSound(Uri sound) {
            mNotification.sound = sound;
            return this;
        }

        /**
         * Only the small icon, title, text, sub text, content intent, auto-cancel, sound, big text
         * and actions reach the platform notification. Other fields set on mNotification, such as
         * when, defaults or vibrate, are dropped here, whereas androidx's builder copies them.
         */
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSubText(mSubText)
                    .setContentIntent(mContentIntent)
                    .setAutoCancel(autoCancel)
                    .setSound(mNotification.sound);
            if (style != null) builder.setStyle(new Notification.BigTextStyle().bigText(style.text));
            for (Action action : mActions) {
                builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, action.icon), action.title, action.intent).build());
            }
            return builder.build();
        }
    }

    public static class BigTextStyle {
        CharSequence text;

        public BigTextStyle bigText(CharSequence text) {
            this.text = Builder.limitCharSequenceLength(text);
            return this;
        }
    }

    /** A button on a notification. */
    public static class Action {
        final int icon;
        final CharSequence title;
        final PendingIntent intent;

        public Action(int icon, CharSequence title, PendingIntent intent) {
            this.icon = icon;
            this.title = Builder.limitCharSequenceLength(title);
            this.intent = intent;
        }
    }
}
