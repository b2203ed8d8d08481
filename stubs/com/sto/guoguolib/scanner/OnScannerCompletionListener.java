// Stand-in for the guoguolib scanner (outside code, not served): a code was read.
package com.sto.guoguolib.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
