/*
 * Decides which waybill stock a print job uses and whether enough of it is available. Unless the
 * order already has a bill code, the constructor reads the cached bill selection from HomeUtils
 * and then either fills totalNum locally or fetches it. For the two purchase types it fetches the
 * wallet balance first and then the bill list. Callers register an OnReqFinish through the Builder
 * to learn when the values are ready, and call isCanPrint after that to compare them with the
 * order count.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.text.TextUtils;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.BigDecimalUtils;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.WalletBean;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.SurfaceSingleType;
import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;
import cn.jaldavo.sxz.ui.home.utils.HomeUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WaybillType {
    /**
     * Defaults of "0" mean that isCanPrint compares against a zero balance if the wallet request
     * never sets one.
     */
    public String billType = "0";
    public String salePwd = null;
    public String sendSiteName = null;
    public String sendCustomerName = null;
    public String balance = "0";// 账户余额
    /**
     * For the two purchase types this is the cost, salePrice times orderNum, and it is compared
     * with balance; for other types it is the number of bills left, and it is compared with
     * orderNum.
     */
    public double totalNum;// 可用面单数量

    private Builder builder;
    private BillListRes mBillListRes;

    public WaybillType(Builder builder) {
        this.builder = builder;
        // With a bill code already bound, nothing is read or requested and billType becomes "5";
        // otherwise the cached selection supplies the type, password, site name and customer name.
        if (!builder.hasBillCode) {
            mBillListRes = HomeUtils.getBillListRes();
            billType = mBillListRes.getBillType();
            salePwd = mBillListRes.getCusPwd();
            sendSiteName = mBillListRes.getSiteName();
            sendCustomerName = mBillListRes.getCusName();
            // An empty cached billType skips both branches, so onReqFinish is not called. With
            // request(true), the values arrive through network callbacks; without it, they are
            // computed here and onReqFinish runs inside the constructor, before build() returns.
            if (!TextUtils.isEmpty(billType)) {
                if (builder.isRequest) {
                    if (TextUtils.equals(billType, SurfaceSingleType.BILL99BUY.billType) || TextUtils.equals(billType, SurfaceSingleType.Bill522BUY.billType)) {
                        getMyWallet();
                    } else {
                        getBillList();
                    }
                } else {
                    // For example, a salePrice of "1.5" with orderNum 2 gives totalNum 3.0; for
                    // other types an empty total count is read as zero.
                    if (TextUtils.equals(billType, SurfaceSingleType.BILL99BUY.billType) || TextUtils.equals(billType, SurfaceSingleType.Bill522BUY.billType))
                        totalNum = BigDecimalUtils.multiply(Double.parseDouble(mBillListRes.getSalePrice()), builder.orderNum);
                    else
                        totalNum = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(mBillListRes.getTotalNum()));
                    if (builder.onReqFinish != null) {
                        builder.onReqFinish.onReqFinish(this);
                    }
                }
            }
        } else {//面单绑定单号
            billType = "5";
        }
    }

    /**
     * 是否可以打印
     */
    public boolean isCanPrint() {
        // Examples: a purchase type with totalNum 3.0 and balance "2.5" fails with the wallet
        // warning; another type with orderNum 3 and totalNum 2 fails with the quantity warning; an
        // order with a bound bill code always passes.
        if (!builder.hasBillCode) {
            if ((TextUtils.equals(billType, SurfaceSingleType.BILL99BUY.billType) || TextUtils.equals(billType, SurfaceSingleType.Bill522BUY.billType))
                    && totalNum > Double.parseDouble(balance)) {
                MyToastUtils.showWarnToast("您的钱包余额不足，请充值后再进行打印");
                return false;
            } else if (!TextUtils.equals(billType, SurfaceSingleType.BILL99BUY.billType) && !TextUtils.equals(billType, SurfaceSingleType.Bill522BUY.billType)) {
                if (builder.orderNum > totalNum) {
                    MyToastUtils.showWarnToast("该面单数量不足,请选择其他面单");
                    return false;
                }
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * 获取单据信息
     */
    public void getBillList() {

        Map<String, Object> map = new HashMap<>();
        map.put("billType", billType);
        // Requests the bills of the current type. For the purchase types, the first entry's
        // salePrice sets the cost. For other types, the first entry that matches the cached
        // customer name and password sets the remaining count; with no match, totalNum keeps its
        // earlier value.
        HomeRemoteRequest.getBillList(builder.requestId, map, new BaseResultCallBack<HttpResult<List<BillListRes>>>() {
            @Override
            public void onSuccess(HttpResult<List<BillListRes>> response) {
                if (HttpResultHandler.handler(Utils.getApp(), response)) {
                    if (response.data != null && response.data.size() > 0) {
                        for (BillListRes mBillListRes : response.data) {
                            if (TextUtils.equals(billType, SurfaceSingleType.BILL99BUY.billType) || TextUtils.equals(billType, SurfaceSingleType.Bill522BUY.billType)) {
                                totalNum = BigDecimalUtils.multiply(Double.parseDouble(mBillListRes.getSalePrice()), builder.orderNum);
                                break;
                            } else {
                                if (TextUtils.equals(mBillListRes.getCusName(), WaybillType.this.mBillListRes.getCusName()) && TextUtils.equals(mBillListRes.getCusPwd(), WaybillType.this.mBillListRes.getCusPwd())) {
                                    totalNum = Double.parseDouble(CommonUtils.checkIsEmptyReplaceZero(mBillListRes.getTotalNum()));
                                    break;
                                }
                            }
                        }
                    }
                }
                // onReqFinish runs after any successful response, even one that the handler
                // rejects or where no entry matched; onFailure only shows a toast.
                if (builder.onReqFinish != null) {
                    builder.onReqFinish.onReqFinish(WaybillType.this);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                MyToastUtils.showErrorToast(errorMsg);
            }
        });
    }

    /**
     * 获取钱包余额信息
     */
    private void getMyWallet() {
        // Fetches the logged-in user's wallet as "EMPLOYEE" and moves on to getBillList only if
        // the handler accepts the response. A rejected response or a failure ends the chain
        // without calling onReqFinish.
        UserRemoteRequest.getMyWallet(builder.requestId, LoginUserManager.getInstance().getUser().getId(), "EMPLOYEE", new BaseResultCallBack<HttpResult<WalletBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBean> response) {
                if (HttpResultHandler.handler(Utils.getApp(), response)) {
                    if (response.data != null) {
                        WalletBean data = response.data;
                        balance = data.getBalance();
                    }
                    getBillList();//获取可用面单
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                MyToastUtils.showErrorToast(errorMsg);
            }
        });
    }

    /**
     * Settings left unset default to false, zero or null. addOrderNum replaces orderNum rather
     * than adding to it, and request must be set true for the constructor to fetch data.
     */
    public static class Builder {
        private OnReqFinish onReqFinish;
        private boolean isRequest, hasBillCode;
        private int orderNum;
        private String requestId;

        public Builder bindRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder addOrderNum(int orderNum) {
            this.orderNum = orderNum;
            return this;
        }

        public Builder request(boolean isRequest) {
            this.isRequest = isRequest;
            return this;
        }

        /**
         * 是否绑定了单号
         */
        public Builder hasBillCode(boolean hasBillCode) {
            this.hasBillCode = hasBillCode;
            return this;
        }

        public Builder onResult(OnReqFinish onReqFinish) {
            this.onReqFinish = onReqFinish;
            return this;
        }

        public WaybillType build() {
            return new WaybillType(this);
        }
    }

    /**
     * Receives the finished WaybillType, called either from inside the constructor or from a
     * network callback.
     */
    public interface OnReqFinish {
        void onReqFinish(WaybillType waybillType);
    }

}
