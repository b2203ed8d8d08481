/*
 * Static helpers for the delivery list: they place a popup next to an anchor view, fetch the list
 * through HomeRemoteRequest, and work on lists of Delivery records by grouping on receiver
 * address, counting, copying and setting the checked flag in bulk, capped by Max_Check_Count. The
 * more-actions sheet passes the checked records to the sign, SMS, call or issue screens. The COD
 * and freight-collect checks scan waybill numbers on an io thread and hand the result to a
 * listener on the main thread. decrypt Base64-decodes and DES-decrypts a string; calls share no
 * state beyond the two constants.
 */
package cn.jaldavo.sxz.ui.home.delivery;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ScreenUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.BottomSheetDialogHelper;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.bean.req.ReqCodBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.scan.utils.CheckAmountUtils;
import cn.jaldavo.sxz.ui.home.delivery.bean.DeliveryBean;
import cn.jaldavo.sxz.ui.home.utils.ToPayAndCollectUtils;
import cn.jaldavo.sxz.utils.BranchControlCacheUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import kernal.sun.misc.BASE64Decoder;

public class DeliveryHelper {
    /**
     * Upper bound on how many records isAllChecked and setCheckAll walk through; in longer lists,
     * records past this count are not looked at.
     */
    public static final int Max_Check_Count = 200;
    /**
     * Request code for opening the issue screen, so its result returns to the top activity's
     * onActivityResult under this code.
     */
    private static final int REFRESH = 100;

    /**
     * Receives the request that checkCOD builds, on the main thread.
     */
    public interface CheckCODResultListener {
        void checkCODResult(ReqCodBean result);
    }

    /**
     * Receives the comma-joined waybill numbers that pass the freight-collect check, on the main
     * thread.
     */
    public interface CheckFreightCollectListener {
        void checkFreightCollect(String orders);
    }

    /**
     * Returns screen x and y for a popup: below the anchor when the space under it fits the
     * measured content, otherwise above it, with x always 16dp. Example: screen height 1920,
     * anchor top 1700 and anchor height 100 leave 120 px below; a 300 px popup does not fit, so y
     * = 1700 - 300 = 1400.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();
        // A zero MeasureSpec means unspecified in both directions, so the content reports its
        // natural size before it is attached.
        contentView.measure(0, 0);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = CommonUtils.dp2px(16);
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = CommonUtils.dp2px(16);
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    /**
     * Only forwards to HomeRemoteRequest, which is what invokes the callback.
     */
    public static void getDeliveryListFromServer(String requestId, final WeakHashMap<String, Object> params, StoLinkResultCallBack<DeliveryBean> baseResultCallBack) {
        HomeRemoteRequest.getLinkDeliveryList(requestId, params, baseResultCallBack);
    }

    /**
     * 按照地址进行分组
     */
    public static LinkedHashMap<String, List<Delivery>> groupByAddress(List<Delivery> data) {
        // Keys keep the order in which each address is first seen, so addresses A, B, A give {A:
        // [1st, 3rd], B: [2nd]}; only the detailed receiver address is compared, not province or
        // city. A null or empty list yields an empty map.
        LinkedHashMap<String, List<Delivery>> map = new LinkedHashMap<>();
        if (data != null && data.size() > 0) {
            for (Delivery delivery : data) {
                List<Delivery> tempList = map.get(delivery.getReceiverAddress());
                if (tempList == null) {
                    tempList = new ArrayList<>();
                    tempList.add(delivery);
                    map.put(delivery.getReceiverAddress(), tempList);
                } else {
                    tempList.add(delivery);
                }
            }

        }
        return map;
    }

    /**
     * Returns false at the first unchecked record, otherwise true once Max_Check_Count checked
     * records are seen; with 250 records whose first 200 are checked, the last 50 are never looked
     * at. An empty list counts as all checked, and a null list throws.
     */
    public static boolean isAllChecked(List<Delivery> data) {
        int count = 0;
        for (Delivery entity : data) {
            if (entity.isChecked()) {
                count++;
            } else {
                return false;
            }
            if (count >= Max_Check_Count) {
                break;
            }
        }
        return true;
    }

    /**
     * Counts across the whole list with no cap, unlike isAllChecked and setCheckAll.
     */
    public static int getCheckedCount(List<Delivery> data) {
        int count = 0;
        for (Delivery entity : data) {
            if (entity.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns a new ArrayList holding the same Delivery objects; showMoreDialog depends on it
     * being an ArrayList when it casts the result for the router.
     */
    public static List<Delivery> getCheckedData(List<Delivery> data) {
        List<Delivery> checkedList = new ArrayList<>();
        for (Delivery entity : data) {
            if (entity.isChecked()) {
                checkedList.add(entity);
            }
        }
        return checkedList;
    }
    /**
     * Copies the references into a new ArrayList whatever their checked flag; the records
     * themselves are shared with the input.
     */
    public static List<Delivery> getData(List<Delivery> data) {
        List<Delivery> checkedList = new ArrayList<>();
        for (Delivery entity : data) {
            checkedList.add(entity);
        }
        return checkedList;
    }


    /**
     * 全选或反选
     */
    public static void setCheckAll(List<Delivery> data, boolean checked) {
        // Sets the flag on at most Max_Check_Count records from the front: with 250 records the
        // first 200 change and the last 50 keep their old state. The warning toast fires when the
        // 200th record is reached, so a list of exactly 200 also shows it.
        int count = 0;
        for (Delivery entity : data) {
            count++;
            entity.setChecked(checked);
            if (count >= Max_Check_Count) {
                MyToastUtils.showWarnToast("");
                break;
            }
        }
    }

    /**
     * 更多操作
     */
    public static void showMoreDialog(final List<Delivery> data) {
        // Positions 0 to 3 of the deliveryMore array map to the cases below, so that array's order
        // must match them; every action works on the currently checked records.
        final List<String> headList = Arrays.asList(CommonUtils.getArrays(R.array.deliveryMore));
        BottomSheetDialogHelper bottomSheetDialogHelper = new BottomSheetDialogHelper(headList);
        bottomSheetDialogHelper.setOnItemClickListener(new BottomSheetDialogHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                switch (position) {
                    case 0:
                        // Position 0 only goes ahead when the branch cache allows signing;
                        // otherwise a one-button notice says the function is disabled.
                        if (BranchControlCacheUtils.getInstance().isCanSign()) {
                            MobclickAgent.onEvent(Utils.getTopActivity(), "");//add u-mengbaidian
                            ToPayAndCollectUtils.newInstance(Utils.getTopActivity()).checkToPayAndCollect(getCheckedData(data));
                        } else {
                            showRepeatDialog("", "由于当前网点虚假签收考核未达标，该功能已禁用", "");
                        }
                        break;
                    case 1://短信发送
                        MobclickAgent.onEvent(Utils.getTopActivity(), "");//add u-mengbaidian
                        // The cast holds because getCheckedData returns an ArrayList.
                        ARouter.getInstance()
                                .build("/business/sms/SmsSend")
                                .withParcelableArrayList("list_data",
                                        (ArrayList<? extends Parcelable>) DeliveryHelper.getCheckedData(data))
                                .navigation();
                        break;
                    case 2://云呼
                        MobclickAgent.onEvent(Utils.getTopActivity(), "");//add u-mengbaidian
                        ARouter.getInstance()
                                .build("/business/voice/CloudCall")
                                .withParcelableArrayList("list_data",
                                        (ArrayList<? extends Parcelable>) DeliveryHelper.getCheckedData(data))
                                .navigation();
                        break;
                    case 3://订单异常
                        MobclickAgent.onEvent(Utils.getTopActivity(), "");//add u-mengbaidian
                        // Unlike the other routes, this one starts the screen for a result, on the
                        // top activity with REFRESH as the request code.
                        ARouter.getInstance()
                                .build("/sto/scan/issue")
                                .withParcelableArrayList("list_data",
                                        (ArrayList<? extends Parcelable>) DeliveryHelper.getCheckedData(data))
                                .navigation(Utils.getTopActivity(), REFRESH);
                        break;
                }
            }
        });
    }

    /**
     * 构建提示对话框
     */
    protected static void showRepeatDialog(String title, String content, String confirm) {
        // Builds the dialog on the current top activity without a cancel button; a null or empty
        // title is replaced before it is set.
        final ScanDialog scanDialog = new ScanDialog(Utils.getTopActivity());
        scanDialog.builder()
                .setTitile(TextUtils.isEmpty(title) ? "" : title)
                .setContent(content)
                .setConfirmBtn(confirm)
                .hideCancelBtn()
                .create();
    }

    @SuppressLint("CheckResult")
    public static void checkCOD(List<Delivery> list, CheckCODResultListener checkCODResultListener) {
        // fromArray with the one list emits the whole list as a single item, so the map runs once:
        // getReqCodBean is built on an io thread and its result arrives on the main thread. When
        // the listener is null, the result is discarded.
        Observable.fromArray(list)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<Delivery>, ReqCodBean>() {
                    @Override
                    public ReqCodBean apply(@NonNull List<Delivery> strings) throws Exception {
                        return getReqCodBean(strings);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReqCodBean>() {
                    @Override
                    public void accept(@NonNull ReqCodBean result) throws Exception {
                        if (checkCODResultListener != null) {
                            checkCODResultListener.checkCODResult(result);
                        }
                    }
                });
    }

    /**
     * 把扫描的订单转换成对象
     */
    public static ReqCodBean getReqCodBean(List<Delivery> list) {
        // Only waybill numbers that CheckAmountUtils.checkCOD accepts become entries, each stamped
        // with the current time as "yyyy-MM-dd HH:mm:ss"; if none pass, the bean holds an empty
        // list.
        ReqCodBean reqCodBean = new ReqCodBean();
        reqCodBean.setEccompanyid("");
        List<ReqCodBean.CodsBean> cods = new ArrayList<>();
        for (Delivery scanCodeBean : list) {
            String waybillNo = scanCodeBean.getWaybillNo();
            if (CheckAmountUtils.checkCOD(waybillNo)) {
                ReqCodBean.CodsBean codsBean = new ReqCodBean.CodsBean();
                codsBean.setBillCode(waybillNo);
                codsBean.setQueryTime(DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
                cods.add(codsBean);
            }
        }
        reqCodBean.setCods(cods);
        return reqCodBean;
    }

    @SuppressLint("CheckResult")
    public static void checkFreightCollect(List<Delivery> list, CheckFreightCollectListener checkFreightCollectListener) {
        // Same single-item, io-to-main threading as checkCOD, except that the stream passes
        // through RxLifecycleUtils.bindToLifecycle before subscribing.
        Observable.fromArray(list)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<Delivery>, String>() {
                    @Override
                    public String apply(@NonNull List<Delivery> strings) throws Exception {
                        List<String> stringList = new ArrayList<>();
                        for (Delivery scanCodeBean : strings) {
                            String waybillNo = scanCodeBean.getWaybillNo();
                            if (CheckAmountUtils.checkFreightCollect(waybillNo)) {
                                stringList.add(scanCodeBean.getWaybillNo());
                            }
                        }
                        // Joins the matching numbers with commas and no trailing comma, so [A, B,
                        // C] gives "A,B,C"; with no matches the result is an empty string.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < stringList.size(); i++) {
                            stringBuffer.append(stringList.get(i));
                            if (i < stringList.size() - 1) {
                                stringBuffer.append(",");
                            }
                        }
                        return stringBuffer.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<String>bindToLifecycle())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String result) throws Exception {
                        if (checkFreightCollectListener != null) {
                            checkFreightCollectListener.checkFreightCollect(result);
                        }
                    }
                });
    }

    /***
     * 解密
     */
    public static String decrypt(String data) {
        // Base64-decodes the input, DES-decrypts the bytes and reads them as UTF-8; null input
        // returns null. Any exception is printed and the method returns the value decryptData was
        // set to before the try.
        if (data == null)
            return null;
        BASE64Decoder decoder = new BASE64Decoder();
        String decryptData = "";
        try {
            byte[] buf = decoder.decodeBuffer(data);
            byte[] bt = decrypt(buf, "".getBytes("UTF-8"));
            decryptData = new String(bt, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptData;
    }

    private static byte[] decrypt(byte[] src, byte[] key) throws Exception {
        // The transformation string names only the algorithm, so the cipher uses the provider's
        // default mode and padding for DES.
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance("DES");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        // 真正开始解密操作
        return cipher.doFinal(src);
    }

    public static String getReceiverAddress(Delivery item) {
        // Joins province, city, area, town and detailed address with no separator, each part first
        // passed through CommonUtils.checkIsEmpty; groupByAddress, in contrast, keys on the
        // detailed address alone.
        return CommonUtils.checkIsEmpty(item.getReceiverProv()) + CommonUtils.checkIsEmpty(item.getReceiverCity()) +
                CommonUtils.checkIsEmpty(item.getReceiverArea()) + CommonUtils.checkIsEmpty(item.getReceiverTown()) +
                CommonUtils.checkIsEmpty(item.getReceiverAddress());
    }
}
