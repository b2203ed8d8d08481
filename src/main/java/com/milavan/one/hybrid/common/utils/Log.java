/*
 * Forwards each logging call to CNLog through static one-line delegates, so callers never touch
 * CNLog directly. The tag-plus-varargs overloads pass only the message values to CNLog and leave
 * the tag out. The Object-tag overloads replace the tag with the simple name of its runtime class.
 */
package com.milavan.one.hybrid.common.utils;

import com.milavan.android.log.CNLog;

public final class Log {
    private static String defaultTag = Log.class.getSimpleName();

    public static void i(Object msg) {
        CNLog.i(msg);
    }

    public static void i(String msg) {
        CNLog.i(msg);
    }

    public static void v(String tag, String msg) {
        CNLog.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        CNLog.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        CNLog.i(tag, msg);

    }

    public static void w(String tag, String msg) {
        CNLog.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        CNLog.e(tag, msg);
    }

    /**
     * The tag parameter is not passed on here or in the four overloads below; only the message
     * values reach CNLog.
     */
    public static void v(String tag, Object... msg) {
        CNLog.v(msg);
    }

    public static void d(String tag, Object... msg) {
        CNLog.d(msg);
    }

    public static void i(String tag, Object... msg) {
        CNLog.i(msg);

    }

    public static void w(String tag, Object... msg) {
        CNLog.w(msg);
    }

    public static void e(String tag, Object... msg) {
        CNLog.e(msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        CNLog.e(tag,msg,tr);

    }

    /**
     * The tag becomes the runtime class's simple name, so passing a String such as "Net" logs
     * under "String", and a null tag throws NullPointerException.
     */
    public static void v(Object tag, String msg) {

        CNLog.v(tag.getClass().getSimpleName(),msg);
    }

    public static void d(Object tag, String msg) {
        CNLog.d(tag.getClass().getSimpleName(),msg);

    }

    public static void i(Object tag, String msg) {

        CNLog.i(tag.getClass().getSimpleName(),msg);

    }

    public static void w(Object tag, String msg) {

        CNLog.w(tag.getClass().getSimpleName(),msg);
    }

    public static void e(Object tag, String msg) {
        CNLog.e(tag.getClass().getSimpleName(),msg);
    }


    /**
     * The private constructor allows no instances, so the class is used only through its static
     * methods.
     */
    private Log() {
        // forbidden
    }
}
