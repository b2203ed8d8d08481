package cn.jaldavo.sxz.ui.scan;

import android.content.Context;

import com.honeywell.barcode.HSMDecoder;

/**
 * 极速扫码解码器的持有者, 页面onResume时设置, onPause时移除
 */
public class HSMDecode {
    private static final HSMDecode INSTANCE = new HSMDecode();
    private HSMDecoder hsmDecoder;

    public static HSMDecode getInstance() {
        return INSTANCE;
    }

    public void setHsmDecoder(Context context) {
        hsmDecoder = HSMDecoder.getInstance(context);
    }

    public HSMDecoder getHsmDecoder() {
        return hsmDecoder;
    }

    public void removeHsmDecoder() {
        hsmDecoder = null;
        HSMDecoder.disposeInstance();
    }
}
