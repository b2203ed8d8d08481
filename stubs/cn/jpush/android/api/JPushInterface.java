// Stand-in for the JPush SDK (outside code, not served): holds the alias, tags and the stopped state; no push server is reached.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static boolean stopped;

    public static synchronized void setAlias(Context context, int sequence, String value) {
        alias = value;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setAliasAndTags(Context context, String value, Set<String> tagSet, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            alias = value;
            tags = tagSet == null ? Collections.<String>emptySet() : new LinkedHashSet<>(tagSet);
        }
        if (callback != null) {
            callback.gotResult(0, value, tagSet);
        }
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized Set<String> getTags() {
        return tags;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }
}
