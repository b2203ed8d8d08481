/*
 * Checks a scanned waybill number against intercept data and reports the outcome through a
 * ScanRuleCallBack. A lazily created singleton wraps an OnlineInterceptClient that is given the
 * AndroidBloom singleton as its Bloom data template. When the client marks the number as
 * intercepted, its result is copied into a new InterceptExpress and reported to interceptWaybill
 * for type 1 or interceptRange for any other type. Otherwise, or when the number is empty or the
 * check throws, the scan continues as a normal waybill or bag code, depending on the status passed
 * in. Callbacks are posted to the Handler when one is given, else run on the calling thread.
 */
package cn.jaldavo.appbase.data.rule;

import android.os.Handler;
import android.text.TextUtils;

import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.intercept.bo.BloomOnlineInterceptVO;
import cn.jaldavo.intercept.client.OnlineInterceptClient;

import java.util.UUID;

public class InterceptManager {
    /**
     * Created on first use by getInstance, without locking.
     */
    private static InterceptManager manager;
    private OnlineInterceptClient client;

    private InterceptManager() {
        client = new OnlineInterceptClient();
        client.setBloomDataTriggerTemplate(AndroidBloom.getInstance());
    }

    public static InterceptManager getInstance() {
        if (manager == null) {
            manager = new InterceptManager();
        }
        return manager;
    }

    /**
     * Does nothing when callBack is null; status only matters for the non-intercepted fallback.
     */
    public void intercept(final String waybillNo, final ScanRuleCallBack callBack, final EnumScanCode status, final Handler handler) {
        if (callBack != null) {
            if (!TextUtils.isEmpty(waybillNo)) {
                try{
                    // Runs on the calling thread; the handler only decides where callbacks run.
                    BloomOnlineInterceptVO onlineVo = client.interceptCheck(waybillNo);
                    if (onlineVo != null && onlineVo.isInterceptIsOrNot()) {
                        final InterceptExpress interceptExpress = new InterceptExpress();
                        interceptExpress.setWaybillNo(onlineVo.getWaybillNo());
                        interceptExpress.setWaybillStart(onlineVo.getWaybillNoStart());
                        interceptExpress.setWaybillEnd(onlineVo.getWaybillNoEnd());
                        // The value is truncated to int and stored as a decimal string, so 2
                        // becomes "2".
                        interceptExpress.setDataSource((int) onlineVo.getDataSource() + "");
                        interceptExpress.setRemark(onlineVo.getRemark());
                        interceptExpress.setInterceptType((int) onlineVo.getInterceptType() + "");
                        interceptExpress.setCreateOrgCode(onlineVo.getCreateOrgCode());
                        interceptExpress.setCreateOrgName(onlineVo.getCreateOrgName());
                        // Each intercept gets a fresh random id, so repeated scans of one number
                        // give distinct records.
                        interceptExpress.setId(UUID.randomUUID().toString());
                        if (onlineVo.getInterceptType() == 1) {
                            if (handler == null) {
                                callBack.interceptWaybill(waybillNo, interceptExpress);
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callBack.interceptWaybill(waybillNo, interceptExpress);
                                    }
                                });
                            }
                        } else {
                            interceptRange(callBack, waybillNo, interceptExpress, handler);
                        }
                        // Returning here keeps an intercepted number from also reaching next or
                        // bagNext.
                        return;
                    }
                }catch (Exception e){
                    // A failed check falls through to the normal path, so the scan proceeds as not
                    // intercepted.
                    e.printStackTrace();
                }
                handlerNo(waybillNo,callBack,status,handler);
            } else {
                handlerNo(waybillNo,callBack,status,handler);
            }
        }
    }

    private void interceptRange(final ScanRuleCallBack callBack, final String waybillNo, final InterceptExpress interceptExpress, Handler handler) {
        if (handler == null) {
            callBack.interceptRange(waybillNo, interceptExpress);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.interceptRange(waybillNo, interceptExpress);
                }
            });
        }
    }

    /**
     * Only CODE_WAY_BILL leads to next and only CODE_BAG_TYPE to bagNext; any other status
     * produces no callback at all.
     */
    private void handlerNo(final String waybillNo, final ScanRuleCallBack callBack, final EnumScanCode status, Handler handler) {
        if (handler == null) {
            if (status == EnumScanCode.CODE_WAY_BILL) {
                callBack.next(waybillNo);
            }
            if (status == EnumScanCode.CODE_BAG_TYPE) {
                callBack.bagNext(waybillNo);
            }
        } else {
            if (status == EnumScanCode.CODE_WAY_BILL) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.next(waybillNo);
                    }
                });
            }
            if (status == EnumScanCode.CODE_BAG_TYPE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.bagNext(waybillNo);
                    }
                });
            }
        }
    }

}
