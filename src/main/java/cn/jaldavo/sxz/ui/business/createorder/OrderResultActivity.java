/*
 * Shows the result of a batch order submission. init injects the routed extras, takes the bean's
 * result list and sets the header, icon and tip text for one of three cases: all orders succeeded,
 * all failed, or some failed. Clicks start a new order, open the order list or one order's detail,
 * or close the screen. When notJump is true, both viewing the order and pressing back return
 * RESULT_OK to the caller instead.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.bean.resp.RespSendOrdersBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/business/order/OrderResult")
public class OrderResultActivity extends FBusinessActivity {

    /**
     * Per-order results from respSendOrdersBean; its size decides the result case and the
     * navigation in doJumpActivity.
     */
    private List<RespSendOrdersBean.ResultListBean> resultList = null;
    @Autowired
    public int fail;
    @Autowired
    public int success;
    @Autowired
    public boolean notJump;
    @Autowired
    public RespSendOrdersBean respSendOrdersBean;

    @BindView(R.id.iv_order_result)
    ImageView ivOrderResult;
    @BindView(R.id.tv_order_result)
    TextView tvOrderResult;
    @BindView(R.id.tv_order_result_tip)
    TextView tvOrderResultTip;
    @BindView(R.id.ll_bottom_order)
    LinearLayout llBottomOrder;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.btn_fail_confirm)
    Button btnFailConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must run before the next line, because respSendOrdersBean is filled only by
        // it.
        ARouter.getInstance().inject(this);

        resultList = respSendOrdersBean.getResultList();
        setOrderResultStatus();
    }

    @Override
    public void setListener() {

    }

    private void setOrderResultStatus() {
        // With no results the views keep their layout defaults.
        if(resultList == null || resultList.isEmpty()){
            return;
        }
        // Success needs success equal to the list size and fail equal to 0. With 3 results:
        // success 3 and fail 0 gives full success, fail 3 and success 0 gives full failure, and
        // success 2 with fail 1 gives partial success.
        if (success == resultList.size() && fail == 0) {
//            全部 成功
            btnFailConfirm.setVisibility(View.GONE);
            llBottomOrder.setVisibility(View.VISIBLE);
            ivOrderResult.setImageResource(R.mipmap.order_success);
            tvOrderResult.setText(getResources().getString(R.string.string_create_success));
            tvOrderResultTip.setText(getResources().getString(R.string.string_create_success_tip));
        } else {
            btnFailConfirm.setVisibility(View.VISIBLE);
            llBottomOrder.setVisibility(View.GONE);
            ivOrderResult.setImageResource(R.mipmap.order_fail);

            if (fail == resultList.size() && success == 0) {
                tvOrderResult.setText(getResources().getString(R.string.string_create_fail));
            } else {
                tvOrderResult.setText(getResources().getString(R.string.string_create_part_success));
            }

            StringBuffer sbf = new StringBuffer();

            // Every result whose status is not exactly "Y" is treated as failed and adds one line
            // of the receiver's name and message. A newline goes in only once the buffer holds
            // text, so two failures give two lines with no leading or trailing newline.
            for (RespSendOrdersBean.ResultListBean listBean : resultList) {
                String status = listBean.getStatus();
                if (!TextUtils.equals("Y", status)) {
                    String receiverName = listBean.getReceiverName();
                    String message = listBean.getMessage();
                    if (!TextUtils.isEmpty(sbf.toString())) {
                        sbf.append("\n");

                    }
                    String appendStrTip = String.format("收件人/%s：%s", receiverName, message);
                    sbf.append(appendStrTip);
                }
            }
            tvOrderResultTip.setText(sbf.toString());

        }
    }

    @OnClick({R.id.rl_continue_to_order, R.id.rl_view_order, R.id.btn_fail_confirm})
    public void clickListener(View view) {
        switch (view.getId()) {

            case R.id.rl_continue_to_order:
                // notJump is passed to the new order screen so its result-return behaviour carries
                // over.
                ARouter.getInstance().
                        build("/business/order/CreateOrder").
                        withBoolean("notJump", notJump).
                        navigation();
                finish();
                break;
            case R.id.rl_view_order:
                doJumpActivity();
                break;
            case R.id.btn_fail_confirm:
                finish();
                break;
            default:
                break;

        }

    }

    private void doJumpActivity() {
        // With notJump false and an empty or null list, nothing happens
        // and the screen stays open.
        if (notJump) {
            Intent intent = new Intent();
            // 请注意调用该方法
            setResult(RESULT_OK, intent);
            finish();
        } else if (resultList != null && resultList.size() > 1) {
//        全部订单
            ARouter.getInstance().build("/order/list").withInt("pos",0).navigation();
            finish();


        } else if (resultList != null && resultList.size() == 1) {
//          某一个订单详情
            RespSendOrdersBean.ResultListBean resultListBean = resultList.get(0);
            String orderId = resultListBean.getOrderId();

            ARouter.getInstance().build("/order/info").withString("orderId", orderId).navigation();
            finish();


        }
    }

    @Override
    public void onBackPressed() {
    // Matches the notJump branch of doJumpActivity, so back also reports RESULT_OK instead of the
    // default back handling.
    if(notJump){
        Intent intent = new Intent();
        // 请注意调用该方法
        setResult(RESULT_OK, intent);
        finish();
    }else{
        super.onBackPressed();
    }

    }
}
