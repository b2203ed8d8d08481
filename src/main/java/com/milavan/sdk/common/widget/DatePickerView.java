package com.milavan.sdk.common.widget;

/**
 * The SDK's date picker: the hybrid container's picker under the name the SDK's pages use.
 */
public class DatePickerView extends com.milavan.one.hybrid.common.view.DatePickerView {
}
