// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): receives decoded barcodes.
package com.honeywell.plugins.decode;

import com.honeywell.barcode.HSMDecodeResult;

public interface DecodeResultListener {
    void onHSMDecodeResult(HSMDecodeResult[] decodeResult);
}
