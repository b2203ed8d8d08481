package cn.jaldavo.android.scan.decode;

import cn.jaldavo.android.scan.zbar.Symbol;

/**
 * 可解的码制
 */
public final class DecodeType {

    /** 一维码 */
    public static final int[] SIMPLE = {Symbol.CODE128, Symbol.CODE39, Symbol.CODE93, Symbol.CODABAR,
            Symbol.I25, Symbol.EAN13, Symbol.EAN8, Symbol.UPCA, Symbol.UPCE};

    /** 一维码与二维码 */
    public static final int[] ALL = {Symbol.CODE128, Symbol.CODE39, Symbol.CODE93, Symbol.CODABAR,
            Symbol.I25, Symbol.EAN13, Symbol.EAN8, Symbol.UPCA, Symbol.UPCE, Symbol.QRCODE, Symbol.PDF417};

    private DecodeType() {
    }
}
