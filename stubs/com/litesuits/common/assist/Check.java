// Stand-in for LiteSuits (outside code, not served): emptiness checks.
package com.litesuits.common.assist;

public final class Check {
    private Check() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
