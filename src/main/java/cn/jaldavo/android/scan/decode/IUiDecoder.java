package cn.jaldavo.android.scan.decode;

import android.os.Handler;

import cn.jaldavo.android.scan.IScanArea;

/**
 * 扫码界面：提供解码配置并接收结果
 */
public interface IUiDecoder {

    void handleDecode(String result);

    int[] getDecodeType();

    /** false 时只把原始帧交给 handlerData，不解码 */
    boolean isAutoParse();

    void handlerData(byte[] data, int imgW, int imgH);

    IScanArea getScanArea();

    Handler getHandler();
}
