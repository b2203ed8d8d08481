package cn.jaldavo.sxz.ui.business.createorder;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.bean.req.ReqFreightListBean;
import cn.jaldavo.bean.resp.RespFreightListBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

/**
 * Goods, weight, payment and COD of one receiver of a multi-receiver order. Confirming writes them
 * into the receiver and hands it back to the create-order screen (event 2), which replaces the
 * receiver with the same MyId.
 */
@Route(path = "/business/order/GoodsTypeForecastWeight")
public class GoodsTypeForecastWeightActivity extends OrderBusinessActivity {

    private static final String FRESH = "生鲜";

    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.check_fresh)
    CheckBox check_fresh;

    @Autowired
    AddressBookReq senderBook;
    @Autowired
    AddressBookReq receiverBook;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_type_forecast_weight;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("物品信息");
        if (receiverBook == null) {
            return;
        }
        if (!TextUtils.isEmpty(receiverBook.getWeight())) {
            etWeight.setText(receiverBook.getWeight());
        }
        if (!TextUtils.isEmpty(receiverBook.getGoodsTypeName())) {
            mLabelType = new LabelType(receiverBook.getGoodsTypeName(), receiverBook.getGoodsTypeCode());
            tv_goodstype.setText(receiverBook.getGoodsTypeName());
        }
        if (!TextUtils.isEmpty(receiverBook.getPayMode())) {
            mPayMode = receiverBook.getPayMode();
            setRadioButtonChecked();
        }
        if (!TextUtils.isEmpty(receiverBook.getFreight())) {
            et_freight.setText(receiverBook.getFreight());
        }
        etCOD.setText(receiverBook.getPayForGoodsPrice());
        check_fresh.setChecked(FRESH.equals(receiverBook.getProductType()));
    }

    /**
     * Quotes this receiver at the weight entered here, as the create screen quotes a sole
     * receiver: a freight edited by hand is kept, and a failure resets both prices to "0.00".
     */
    @Override
    protected void getFreightLimitation(boolean forceFight) {
        if (senderBook == null || receiverBook == null) {
            return;
        }
        ReqFreightListBean req = new ReqFreightListBean();
        req.setOriginProvince(SendUtils.checkIsEmpty(senderBook.getProv())); // 始发地省
        req.setOriginCity(SendUtils.checkIsEmpty(senderBook.getCity())); //  始发地市
        req.setOriginDistrict(SendUtils.checkIsEmpty(senderBook.getArea())); // 始发地区
        ReqFreightListBean.ListBean listBean = new ReqFreightListBean.ListBean();
        listBean.setDestinationProvince(SendUtils.checkIsEmpty(receiverBook.getProv())); // 目的地省
        listBean.setDestinationCity(SendUtils.checkIsEmpty(receiverBook.getCity())); // 目的地市
        listBean.setDestinationDistrict(SendUtils.checkIsEmpty(receiverBook.getArea())); // 目的地区县
        listBean.setYkg(SendUtils.checkIsEmpty(etWeight.getText().toString().trim())); // 实际重量
        req.getList().add(listBean);
        showLoadingProgress("");
        BusinessRemoteRequest.freightLimitationList(getRequestId(), req, new BaseResultCallBack<HttpResult<RespFreightListBean>>() {
            @Override
            public void onSuccess(HttpResult<RespFreightListBean> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    if (result.data != null) {
                        List<RespFreightListBean.FreightListBean> beanList = result.data.getList();
                        if (!receiverBook.isEditFreight() && beanList != null && beanList.size() == 1) {
                            String price = beanList.get(0).getPrice();
                            et_freight.setText(TextUtils.isEmpty(price) ? "0.00" : price); //运费
                        }
                        handlerWebsitePrice(result.data);
                    }
                } else {
                    et_freight.setText("0.00");
                    setWebsitePrice("0.00");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                et_freight.setText("0.00");
                setWebsitePrice("0.00");
                hideLoadingProgress();
            }
        });
    }

    @OnClick({R.id.textButton, R.id.ll_fresh})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_fresh:
                check_fresh.setChecked(!check_fresh.isChecked());
                break;
            case R.id.textButton:
                if (receiverBook == null || !validateWeight() || !validateCOD()) {
                    return;
                }
                receiverBook.setWeight(etWeight.getText().toString().trim());
                if (mLabelType != null) {
                    receiverBook.setGoodsTypeName(mLabelType.getTypeName());
                    receiverBook.setGoodsTypeCode(mLabelType.getTypeCode());
                }
                receiverBook.setPayMode(mPayMode);
                receiverBook.setFreight(et_freight.getText().toString().trim());
                receiverBook.setPayForGoodsPrice(isCODBoolean() ? etCOD.getText().toString().trim() : "");
                receiverBook.setProductType(check_fresh.isChecked() ? FRESH : "");
                EventBusUtil.sendEvent(new Event<>(2, receiverBook));
                finish();
                break;
        }
    }
}
