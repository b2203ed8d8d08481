// Stand-in for the courier IM SDK (outside code, not served): small list helpers.
package com.milavan.wireless.im.support;

import java.util.ArrayList;
import java.util.List;

public final class Queryable {
    private Queryable() {
    }

    public static <T> void each(List<T> list, Action<T> action) {
        if (list == null) {
            return;
        }
        for (T item : new ArrayList<T>(list)) {
            action.done(item);
        }
    }

    public static <A, B> List<B> each(List<A> list, Func<A, B> func) {
        List<B> result = new ArrayList<B>();
        if (list != null) {
            for (A item : list) {
                result.add(func.map(item));
            }
        }
        return result;
    }

    public static String join(List<String> list, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
