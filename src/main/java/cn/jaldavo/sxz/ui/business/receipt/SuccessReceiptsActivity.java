/*
 * Shows the amount paid and lets the user leave. The "完成" toolbar action and the back key both
 * post an Event carrying 24 through EventBusUtil before closing. The toolbar action also sets
 * RESULT_OK.
 */
package cn.jaldavo.sxz.ui.business.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 支付成功收款界面
 */
@Route(path = "/business/pay/SuccessReceipts")
public class SuccessReceiptsActivity extends FBusinessActivity {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_success_receipts;
    }

    @Override
    public void setListener() {
        setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the same event as the back key, so both exits notify any listeners.
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                EventBusUtil.sendEvent(new Event<>(24));
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        EventBusUtil.sendEvent(new Event<>(24));
        super.onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Hides the toolbar icon on this screen.
        toolbarIcon.setVisibility(View.GONE);
        String realPrice = getIntent().getStringExtra("realPrice");
        // The escape is the fullwidth yuan sign. A missing or empty realPrice is shown as 0.00.
        tv_money.setText("\uffe5" + (TextUtils.isEmpty(realPrice) ? "0.00" : realPrice));
    }
}
