/*
 * Routes log messages to Android Logcat and, once setLogger has registered an ILogAdapter, to that
 * adapter as well. Debug output goes only to Logcat and only while DEBUG is true. Info reaches
 * Logcat under DEBUG and reaches the adapter whatever DEBUG is. Warnings and errors always reach
 * both Logcat and the adapter.
 */
package com.milavan.login.support;

import android.util.Log;

public class CNLog {

	/**
	 * 是否开启DEBUG模式
	 */
	public static boolean DEBUG = false;

	/**
	 * Null until setLogger runs. While it is null, forwarding is skipped, and passing null later
	 * turns forwarding off again.
	 */
	private static ILogAdapter logAdapterImpl = null;

	public static void setLogger(ILogAdapter adm) {
		logAdapterImpl = adm;
	}
	
	/**
	 * Overloads without a tag use the fixed tag "CNLoginSDK". The Logcat copy gets a trailing
	 * space, but the adapter gets the content unchanged.
	 */
	public static void d(String content) {
		if (DEBUG) {
			Log.d("CNLoginSDK", content + " ");
		}
	}
	public static void d(String Tag, String content) {
		if (DEBUG) {
			Log.d(Tag, content + " ");
		}
	}
	public static void i(String content) {
		if (DEBUG) {
			Log.i("CNLoginSDK", content + " ");
		}
		if (logAdapterImpl != null) {
			logAdapterImpl.i("CNLoginSDK", content);
		}
	}
	public static void i(String Tag, String content) {
		if (DEBUG) {
			Log.i(Tag, content + " ");
		}
		if (logAdapterImpl != null) {
			logAdapterImpl.i(Tag, content);
		}
	}
	public static void w(String content) {
		Log.w("CNLoginSDK", content + " ");
		if (logAdapterImpl != null) {
			logAdapterImpl.w("CNLoginSDK", content);
		}
	}
	public static void w(String Tag, String content) {
		Log.w(Tag, content + " ");
		if (logAdapterImpl != null) {
			logAdapterImpl.w(Tag, content);
		}
	}
	public static void e(String content) {
		Log.e("CNLoginSDK", content + " ");
		if (logAdapterImpl != null) {
			logAdapterImpl.e("CNLoginSDK", content);
		}
	}

	public static void e(String Tag, String content) {
		Log.e(Tag, content + " ");
		if (logAdapterImpl != null) {
			logAdapterImpl.e(Tag, content);
		}
	}

}
