package cn.jaldavo.sxz.ui.business.createorder;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.helper.LabelType;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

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
