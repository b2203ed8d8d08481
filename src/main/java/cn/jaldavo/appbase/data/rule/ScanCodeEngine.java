/*
 * Classifies a scanned code with ProcessScanCode, using the operation's scan-data engine when an
 * operation type is given, and maps each classification to a ScanRuleCallBack method.
 * handlerScanCode calls the callback directly on the calling thread, while handlerSyncScanCode
 * posts its callback calls to a Handler on the main looper. In both methods scanRuleFinish is
 * issued after the case-specific call. Waybill and bag codes are handed to InterceptManager rather
 * than answered here. One instance is kept per process, and it holds the Context it was first
 * created with.
 */
package cn.jaldavo.appbase.data.rule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jaldavo.appbase.data.upload.ScanDataEnum;

public class ScanCodeEngine {

    private static ScanCodeEngine engine;
    private Context context;
    /**
     * Bound to the main looper, so every Runnable posted by handlerSyncScanCode runs on the UI
     * thread whatever thread called it.
     */
    private Handler handler;

    private ScanCodeEngine(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Later calls ignore their context argument; the engine keeps the one passed when it was first
     * created.
     */
    public static ScanCodeEngine getInstance(Context context) {
        if (engine == null) {
            engine = new ScanCodeEngine(context);
        }
        return engine;
    }

    /**
     * 处理扫描码，回调在调用线程执行
     */
    public void handlerScanCode(String code, ScanDataEnum enumType, ScanRuleCallBack callBack) {
        // A null callback makes the method do nothing at all, not even classify the code.
        if (callBack != null) {
            // A null enumType is passed through with a null engine, so getScanDataEngine is only
            // called on a real constant.
            EnumScanCode scanCode = ProcessScanCode.getInstance(context).ScanCodeResolve(code, enumType, (enumType == null ? null : enumType.getScanDataEngine(context)));
            switch (scanCode) {
                case CODE_EMPTY:
                    callBack.empty(code);
                    break;
                case CODE_REPEAT:
                    callBack.repeat(code);
                    break;
                case CODE_ILLEGAL:
                    callBack.illegal(code);
                    break;
                case CODE_EBAY_BILL:
                    // Example: a 30-character code reaches ebay as its first 15 characters, while
                    // a 20-character code is passed unchanged.
                    if (code.length() >= 28) {
                        //源码不少于28位时取前15位
                        code = code.substring(0, 15);
                    }
                    callBack.ebay(code);
                    break;
                case CODE_WAY_BILL:
                case CODE_BAG_TYPE:
                    // Waybill and bag codes go to InterceptManager with no handler, so its callback
                    // runs here on the caller's thread before scanRuleFinish.
                    InterceptManager.getInstance().intercept(code, callBack, scanCode, null);
                    break;
                case CODE_SEAL_OK:
                    callBack.sealOk(code);
                    break;
                // Any other classification produces no outcome callback, only the scanRuleFinish
                // below.
                default:
                    break;
            }
            // Reached after every branch, intercepted codes included, so a listener can treat it
            // as the end of one scan.
            callBack.scanRuleFinish();
        }
    }

    /**
     * 处理扫描码，回调通过主线程Handler执行
     */
    public void handlerSyncScanCode(String code, ScanDataEnum enumType, ScanRuleCallBack callBack) {
        if (callBack != null) {
            EnumScanCode scanCode = ProcessScanCode.getInstance(context).ScanCodeResolve(code, enumType, (enumType == null ? null : enumType.getScanDataEngine(context)));
            switch (scanCode) {
                case CODE_EMPTY:
                    // Each outcome is posted rather than called, so the callback runs on the main
                    // thread and not inline in this method.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.empty(code);
                        }
                    });
                    break;
                case CODE_REPEAT:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.repeat(code);
                        }
                    });
                    break;
                case CODE_ILLEGAL:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.illegal(code);
                        }
                    });
                    break;
                case CODE_EBAY_BILL:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A separate local is needed because code is captured by the Runnable
                            // and must stay effectively final. Codes of 28 or more characters are
                            // cut to their first 15 here.
                            String fixEbayCode = code;
                            if (code.length() >= 28) {
                                //源码不少于28位时取前15位
                                fixEbayCode = code.substring(0, 15);
                            }
                            callBack.ebay(fixEbayCode);
                        }
                    });
                    break;
                case CODE_WAY_BILL:
                case CODE_BAG_TYPE:
                    // Unlike handlerScanCode, the main-thread handler is passed on here instead of
                    // null.
                    InterceptManager.getInstance().intercept(code, callBack, scanCode, handler);
                    break;
                case CODE_SEAL_OK:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.sealOk(code);
                        }
                    });
                    break;
                default:
                    break;
            }
            // Posted last: posts from one thread run on the main looper in the order they were
            // made, so scanRuleFinish follows any outcome posted above.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.scanRuleFinish();
                }
            });
        }
    }

}
