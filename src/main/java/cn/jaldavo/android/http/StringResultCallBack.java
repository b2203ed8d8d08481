/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package cn.jaldavo.android.http;

public class StringResultCallBack {
}
