package cn.jaldavo.sxz.ui.home.customer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.scan.utils.QrCodeUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 月结寄件码：协议客户的客户编码画成二维码，同协议客户二维码
 */
@Route(path = "/home/MonthSendCode")
public class MonthSendCodeActivity extends MineBusinessActivity {

    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_customer_code)
    TextView tvCustomerCode;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_month_send_code;
    }

    @SuppressLint("CheckResult")
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("月结寄件码");
        String code = getIntent().getStringExtra(ProtocolCustomerDetailsActivity.CUSTOMER_CODE_KEY);
        tvCustomer.setText(getIntent().getStringExtra(ProtocolCustomerDetailsActivity.CUSTOMER_NAME));
        tvCustomerCode.setText(code);
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Observable.just(code)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(data -> QrCodeUtils.createQRCodeBitmap(data, SizeUtils.dp2px(231)))
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(bitmap -> ivQrCode.setImageBitmap(bitmap), Throwable::printStackTrace);
    }
}
