// Stand-in for versionchecklib (outside code, not served): settings of the download notification (no notification is shown).
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {
    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setContentTitle(String title) {
        return this;
    }

    public NotificationBuilder setContentText(String text) {
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        return this;
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        return this;
    }
}
