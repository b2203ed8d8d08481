/*
 * Adds a scan-count lucky draw to a business scanning screen. Subclasses pass each scan's
 * operation code to handlerDoubleEleven, which counts delivery and pickup scans separately and
 * saves the counts through LuckyDrawCacheUtils. Once a type reaches ten scans it is flagged with
 * the server time, and from then on every fifth scan of that type asks the server for a draw,
 * using the campaign id fetched at creation. A positive amount opens a red packet dialog while
 * scanning is paused. The dialog's share button hands its bitmap to a share dialog and on to the
 * Umeng share SDK.
 */
package cn.jaldavo.sxz.ui.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.view.dialog.ShareDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.LuckBean;
import cn.jaldavo.bean.RespLuckBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.elevenlib.RedPacketDialog;
import cn.jaldavo.sxz.engine.LuckRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LuckyDrawCacheUtils;
import cn.jaldavo.sxz.utils.LuckyDrawUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chinaums.commondhjt.utils.MyLog;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;

public abstract class DoubleElevenActivity extends FBusinessActivity {

    /**
     * Compared with the server's received value, saved per type as the continue-luck flag; a
     * stored LUCK_NO stops further draws of that type.
     */
    public static final String LUCK_OK = "1"; //领取成功
    public static final String LUCK_NO = "0";  //领取失败

    /**
     * Keys into mWeakHashMap, which requestLuckList fills by each campaign's type string, so these
     * must match the server's type values.
     */
    private static final String TYPE_PJ = "PJ";  //派件活动
    private static final String TYPE_LJ = "LJ";  //揽收活动

    /**
     * Set once ten scans of the type are counted and saved with a server timestamp; readCache
     * clears it when LuckyDrawUtils says that time has expired.
     */
    protected boolean isTenDelivery = false;    //是否派件满10次
    protected boolean isTenReceiver = false; //是否揽收满10次
    protected int mScanDeliveryCount = 0; //派件扫码次数
    protected int mScanReceiverCount = 0; //揽件扫码次数

    /**
     * SCAN_SUM scans unlock a type; after that a draw is tried every SCAN_NUM scans.
     */
    private final int SCAN_NUM = 5;
    private final int SCAN_SUM = 10;
    private User mLoginUser = null;
    private String prizeId;
    private RedPacketDialog mRedDialog;
    private ShareDialog mShareDialog;
    /**
     * Plain HashMap keyed by campaign type; holds nothing until the list request succeeds.
     */
    private HashMap<String, LuckBean> mWeakHashMap = new HashMap<>();
    private LuckyDrawCacheUtils mLuckyDrawCacheUtils = null;
    private Bitmap shareBit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cache helper is built from this user, so the user must be read first; a null user is
        // passed through as is.
        mLoginUser = LoginUserManager.getInstance(getApplicationContext()).getUser();
        mLuckyDrawCacheUtils = new LuckyDrawCacheUtils(mLoginUser);
        // Both the campaign list and the cached counters are loaded only while the draw is active,
        // so counters stay at their defaults otherwise.
        if (LuckyDrawUtils.isStartLuckyDraw(getContext())) {
            requestLuckList();
            readCache();
        }
        initShareDialog();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the window goes away, and the shared bitmap is recycled
        // only if no one has recycled it already.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }

        if (mRedDialog != null) {
            mRedDialog.dismiss();
            mRedDialog = null;
        }

        if (shareBit != null && !shareBit.isRecycled()) {
            shareBit.recycle();
        }
        super.onDestroy();
        // Released after super.onDestroy so the share SDK drops its hold on this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the share platforms come back here and must be passed on so the share SDK
        // can fire umShareListener.
        UMShareAPI.get(DoubleElevenActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 回调通知后台
     */
    private void callBackWallet() {
        // Reports the prize id of the last win to the server; both outcomes are ignored, and
        // nothing is sent before a draw has set prizeId.
        if (TextUtils.isEmpty(prizeId)) return;
        LuckRemoteRequest.shareCallBack(prizeId, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> response) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
    * 读取缓存数据
    *
    */
    private void readCache() {
        isTenDelivery = mLuckyDrawCacheUtils.getTenScanDelivery();
        isTenReceiver = mLuckyDrawCacheUtils.getTenScanReceiver();
        mScanDeliveryCount = mLuckyDrawCacheUtils.getScanDeliveryCount();
        mScanReceiverCount = mLuckyDrawCacheUtils.getScanReceiverCount();
        long nowTime = TimeSyncManager.getInstance(this).getServerTime();
        long deliveryTime = mLuckyDrawCacheUtils.getDeliveryTime();

        // A stored time of -1 skips the expiry check. Delivery and pickup are checked on their
        // own, and both use the same LuckyDrawUtils check.
        if (deliveryTime != -1 && LuckyDrawUtils.isResetDeliveryLuckyStatus(nowTime, deliveryTime)) {
            resetDeliveryStatus();
        }

        long receiverTime = mLuckyDrawCacheUtils.getReceiverTime();
        if (receiverTime != -1 && LuckyDrawUtils.isResetDeliveryLuckyStatus(nowTime, receiverTime)) {
            resetReceiverStatus();
        }
    }


    /**
     * 是否为派件或者揽收
     */
    private boolean isDeliveryOrReceiveOpCode(String opCode) {
        // 110 and 120 count as pickup and 710 as delivery; any other code is ignored by
        // handlerDoubleEleven.
        return (TextUtils.equals("110", opCode) || TextUtils.equals("120", opCode))  //揽收
                || TextUtils.equals("710", opCode);  //派件
    }


    /**
     * 处理双十一活动功能
     */
    protected void handlerDoubleEleven(String opCode) {

        // Counting comes first, so a scan is counted even when neither type is unlocked yet and
        // the method returns at the next check.
        if (!LuckyDrawUtils.isStartLuckyDraw(getContext())) return;

        if (!isDeliveryOrReceiveOpCode(opCode)) return;

        if (TextUtils.equals("710", opCode)) {
            updateScanDeliveryCount();
        } else {
            updateScanReceiverCount();
        }

        if (!isTenDelivery && !isTenReceiver) return;

        Logger.i("hbp：mScanDeliveryCount=" + mScanDeliveryCount + "--->> mScanReceiverCount=" + mScanReceiverCount);
        if (mLoginUser == null) return;
        String uid = mLoginUser.getId();
        String ucode = mLoginUser.getCode();

        //开始抽奖
        String type;
        // Trace for delivery: the tenth scan sets the flag and resets the count to 0, so no draw
        // then. Five scans later the count is 5, 5 % 5 == 0, and a draw is tried on the fifteenth
        // scan, then every fifth after. The delivery branch is checked first, so one scan triggers
        // at most one draw.
        if (isTenDelivery && mScanDeliveryCount > 0 && mScanDeliveryCount % SCAN_NUM == 0) {
            //派件抽奖
            resetScanDeliveryCount();
            String continueLuck = mLuckyDrawCacheUtils.getDeliveryContinueLuck();
            if (TextUtils.equals(continueLuck, LUCK_NO)) return;
            type = TYPE_PJ;
            // LuckyDrawUtils decides from the campaign map whether a draw of this type may run
            // now; returning here sends no request.
            if (!LuckyDrawUtils.luckyDraw(mWeakHashMap, type)) return;
        } else if (isTenReceiver && mScanReceiverCount > 0 && mScanReceiverCount % SCAN_NUM == 0) {
            //揽件抽奖
            resetScanReceiverCount();
            String continueLuck = mLuckyDrawCacheUtils.getReceiverContinueLuck();
            if (TextUtils.equals(continueLuck, LUCK_NO)) return;
            type = TYPE_LJ;
            if (!LuckyDrawUtils.luckyDraw(mWeakHashMap, type)) return;
        } else {
            return;
        }
        requestLuckyDraw(uid, ucode, "EMPLOYEE", type);

    }

    /**
     * 开始抽奖
     */
    private void requestLuckyDraw(String uid, String ucode, String roleType, String type) {

        // Depends on a campaign being stored under this type; requestLuckList must have succeeded
        // before the first draw.
        String thisLuckyDrawId = mWeakHashMap.get(type).getId();
        LuckRemoteRequest.luck(getRequestId(), uid, ucode, roleType, thisLuckyDrawId, new BaseResultCallBack<HttpResult<RespLuckBean>>() {
            @Override
            public void onSuccess(HttpResult<RespLuckBean> response) {
                if (HttpResultHandler.handler(getContext(), response, false)) {
                    RespLuckBean respLuckBean = response.data;
                    if (respLuckBean == null) return;

                    // The prize id is kept in a field so callBackWallet can report it once a win
                    // is confirmed.
                    prizeId = respLuckBean.getId();
                    String amount = respLuckBean.getAmount();
                    String received = respLuckBean.getReceived();

                    // The received flag is saved even when nothing is won, so the server can stop
                    // later draws of this type through a losing result.
                    if (TextUtils.equals(type, TYPE_LJ)) {
                        //更新揽收连抽状态
                        mLuckyDrawCacheUtils.putReceiverContinueLuck(received);
                    } else if (TextUtils.equals(type, TYPE_PJ)) {
                        //更新派件连抽状态
                        mLuckyDrawCacheUtils.putDeliveryContinueLuck(received);
                    }
                    if (TextUtils.isEmpty(amount)) {
                        return;
                    } else {
                        // Example: amount "0.00" parses to 0 and ends here with no dialog; "1.88"
                        // goes on to report the win and show the packet.
                        if (Double.parseDouble(amount) <= 0) {
                            //未中奖
                            return;
                        }
                        callBackWallet();
                        // Scanning stays paused until the dialog's onDismiss calls openScanCode.
                        pauseScanCode();
                        mRedDialog = new RedPacketDialog.Builder(getContext(), mLoginUser.getRealName())
                                .setShowData("", "", amount, "").setFlag("-1")
                                .setShareFlag(TYPE_PJ.equals(type)?"send":"reciver")
                                .setOnClick(new RedPacketDialog.OnOptionClickListener() {
                                    @Override
                                    public void shareAction(Bitmap narrowBit) {
                                        //开始分享
                                        shareBit = narrowBit;
                                        mShareDialog.show();
                                    }

                                    @Override
                                    public void lookAnyMore() {
                                        //点击活动详情
                                        ARouter.getInstance()
                                                .build("/home/red_pack_web")
                                                .withString("url", "https://h5.example/double11/index.html")
                                                .navigation();
                                    }

                                    @Override
                                    public void onDismiss() {
                                        // Resumes the scanning paused above whenever the packet
                                        // dialog closes.
                                        openScanCode();
                                    }
                                }).create();
                        mRedDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });

    }

    private void initShareDialog() {
        // Created once per activity; the listener is set after the null check, so each call sends
        // the three buttons to the shared shareAction.
        if (mShareDialog == null) {
            mShareDialog = ShareDialog.create(this);
        }
        mShareDialog.setBotClickListener(new ShareDialog.BottomClickListener() {
            @Override
            public void shareQQ() {
                shareAction(SHARE_MEDIA.QQ);
            }

            @Override
            public void shareFriendGroup() {
                shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void shareWeChart() {
                shareAction(SHARE_MEDIA.WEIXIN);
            }
        });
    }

    private UMImage getUMImage() {
        // Returns null until the red packet dialog has supplied a bitmap, and shareAction then
        // does nothing.
        if (shareBit == null) return null;
        UMImage image = new UMImage(Utils.getApp(), shareBit);
        // The thumbnail is built from the same bitmap and uses SCALE compression, so platforms
        // that need a small preview get a scaled copy.
        UMImage thumb = new UMImage(Utils.getApp(), shareBit);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(thumb);
        return image;
    }


    private void shareAction(SHARE_MEDIA shareMedia) {
        UMImage image = getUMImage();
        if (image == null) return;
        new ShareAction(this).withMedia(image)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Only logs each share outcome; a successful share changes no draw state.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
            MyLog.e("share", "分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功的回调
            MyLog.e("share", "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的回调
            MyLog.e("share", "分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
            MyLog.e("share", "分享取消");
        }
    };

    /**
     * 查询活动列表
     */
    private void requestLuckList() {
        if (mLoginUser == null) return;
        String uid = mLoginUser.getId();

        // The map is emptied before the request, so draws find no campaign until the response
        // arrives; on failure it stays empty.
        mWeakHashMap.clear();
        LuckRemoteRequest.getLuckList(getRequestId(), uid, "EMPLOYEE", new BaseResultCallBack<HttpResult<List<LuckBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<LuckBean>> listHttpResult) {
                if (HttpResultHandler.handler(getContext(), listHttpResult, false)) {
                    List<LuckBean> listData = listHttpResult.data;
                    if (listData == null) return;
                    if (listData.isEmpty()) return;

                    for (LuckBean bean : listData) {
                        // Entries without a type are dropped, and when two entries share a type
                        // the later one replaces the earlier.
                        if (!TextUtils.isEmpty(bean.getType())) {
                            mWeakHashMap.put(bean.getType(), bean);
                        }
                    }

                    Logger.i("---->> resp 活动列表：" + GsonUtils.toJson(mWeakHashMap));
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }


    /**
     * 派件 + 1
     */
    private void updateScanDeliveryCount() {
        mScanDeliveryCount++;
        // Reaching ten unlocks draws and resets the count to zero. Once unlocked,
        // handlerDoubleEleven resets at five, so ten is not reached again.
        if (mScanDeliveryCount >= SCAN_SUM) {
            isTenScanDelivery(true);
            resetScanDeliveryCount();
        }
        // Saved after every scan, so the count survives when the activity is recreated.
        mLuckyDrawCacheUtils.putScanDeliveryCount(mScanDeliveryCount);
    }

    private void resetScanDeliveryCount() {
        mScanDeliveryCount = 0;
        mLuckyDrawCacheUtils.putScanDeliveryCount(mScanDeliveryCount);
    }

    /**
     * 派件 设置扫码是否满10次
     */
    private void isTenScanDelivery(boolean isReceiver) {
        // The parameter only holds the new flag value; it is used for delivery even though it is
        // named isReceiver.
        this.isTenDelivery = isReceiver;
        mLuckyDrawCacheUtils.putTenScanDelivery(this.isTenDelivery);
        // The server time, not the device clock, is saved so that readCache's expiry check
        // compares like with like.
        long nowTime = TimeSyncManager.getInstance(this).getServerTime();
        mLuckyDrawCacheUtils.putDeliveryTime(nowTime);
    }


    /**
     * 揽收 + 1
     */
    private void updateScanReceiverCount() {
        mScanReceiverCount++;
        if (mScanReceiverCount >= SCAN_SUM) {
            // Works the same way as the delivery count: ten pickup scans set the flag, save the
            // server time and restart the count at zero.
            isTenScanReceiver(true);
            resetScanReceiverCount();
        }
        mLuckyDrawCacheUtils.putScanReceiverCount(mScanReceiverCount);
    }

    private void resetScanReceiverCount() {
        mScanReceiverCount = 0;
        mLuckyDrawCacheUtils.putScanReceiverCount(mScanReceiverCount);
    }


    /**
     * 揽收 设置扫码是否满10次
     */
    private void isTenScanReceiver(boolean isReceiver) {
        this.isTenReceiver = isReceiver;
        mLuckyDrawCacheUtils.putTenScanReceiver(this.isTenReceiver);
        long nowTime = TimeSyncManager.getInstance(this).getServerTime();
        // This timestamp is what readCache later passes to LuckyDrawUtils to decide whether pickup
        // status has expired.
        mLuckyDrawCacheUtils.putReceiverTime(nowTime);
    }


    private void resetDeliveryStatus() {
        isTenDelivery = false;
        mScanDeliveryCount = 0;
        // Clears the in-memory flag and count and then the cached delivery state, so a reopened
        // screen does not restore the expired status.
        mLuckyDrawCacheUtils.resetDeliveryStatus();
    }

    private void resetReceiverStatus() {
        isTenReceiver = false;
        mScanReceiverCount = 0;
        // Same reset for pickup; only readCache calls these, when a stored unlock time has
        // expired.
        mLuckyDrawCacheUtils.resetReceiverStatus();
    }

}
