package com.milavan.one.hybrid.common.utils;

/**
 * The hybrid layer's name for the SDK's string helpers (isEmpty, isNotBlank ...).
 */
public class StringUtil extends com.milavan.sdk.common.util.StringUtil {
}
