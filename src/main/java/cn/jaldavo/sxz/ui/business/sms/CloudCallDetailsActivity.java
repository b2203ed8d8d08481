package cn.jaldavo.sxz.ui.business.sms;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.bean.resp.CallMsgBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * One placed call of the outbox: number, mobile, waybill, time, status and voice template. The mobile
 * row dials it, resend opens the cloud call screen with this mobile and waybill.
 */
@Route(path = "/business/sms/CloudCallDetails")
public class CloudCallDetailsActivity extends FBusinessActivity {

    RelativeLayout rlNumber;
    View lineNumber;
    TextView tvNumber;
    RelativeLayout rlMobile;
    View lineMobile;
    TextView tvMobile;
    RelativeLayout rlWaybillno;
    View lineWaybillno;
    TextView tvWaybillNo;
    RelativeLayout rlSendtime;
    View lineSendTime;
    TextView tvSendTime;
    RelativeLayout rlSendStatus;
    View lineSendStatus;
    TextView tvSendStatus;
    RelativeLayout rlContent;
    TextView tvContentType;
    TextView tvContent;
    Button btnReSend;

    private CallMsgBean callMsgBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_call_details;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("云呼详情");
        callMsgBean = getIntent().getParcelableExtra("callMsgBean");
        if (callMsgBean == null) {
            return;
        }
        tvNumber.setText(SendUtils.checkIsEmpty(callMsgBean.getSeqNo()));
        tvMobile.setText(SendUtils.checkIsEmpty(callMsgBean.getMobile()));
        tvWaybillNo.setText(SendUtils.checkIsEmpty(callMsgBean.getMailNo()));
        tvSendTime.setText(SendUtils.checkIsEmpty(callMsgBean.getCreateTime()));
        String status = callMsgBean.getStatus();
        if (TextUtils.equals("1", status)) {
            tvSendStatus.setText("呼叫成功");
            tvSendStatus.setTextColor(SendUtils.getColor(R.color.color_0077FF));
        } else if (TextUtils.equals("0", status)) {
            tvSendStatus.setText("呼叫失败");
            tvSendStatus.setTextColor(SendUtils.getColor(R.color.color_FF6868));
        } else if (TextUtils.equals("2", status)) {
            tvSendStatus.setText("用户拒接");
            tvSendStatus.setTextColor(SendUtils.getColor(R.color.color_FF6868));
        }
        tvContentType.setText("语音模板");
        tvContent.setText(SendUtils.checkIsEmpty(callMsgBean.getTitle()));
    }

    public void onViewClicked(View view) {
        if (callMsgBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_mobile:
                if (!TextUtils.isEmpty(callMsgBean.getMobile())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callMsgBean.getMobile())));
                }
                break;
            case R.id.rl_waybillno:
                if (!TextUtils.isEmpty(callMsgBean.getMailNo())) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("waybillNo", callMsgBean.getMailNo()));
                    MyToastUtils.showInfoToast("运单号已复制");
                }
                break;
            case R.id.btnReSend:
                ArrayList<Delivery> list = new ArrayList<>();
                Delivery delivery = new Delivery();
                delivery.setWaybillNo(callMsgBean.getMailNo());
                delivery.setReceiverMobile(callMsgBean.getMobile());
                list.add(delivery);
                ARouter.getInstance().build("/business/voice/CloudCall")
                        .withParcelableArrayList("list_data", list).navigation();
                finish();
                break;
        }
    }
}
