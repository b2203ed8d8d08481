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
import cn.jaldavo.bean.resp.RespSmsSentBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * One sent message of the outbox: number, mobile, waybill, time, status and content. The mobile
 * row dials it, resend opens the send screen with this mobile and waybill.
 */
@Route(path = "/business/sms/SmsRecordDetails")
public class SmsRecordDetailsActivity extends FBusinessActivity {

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

    private RespSmsSentBean.SmsSentBean smsSentBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_record_details;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("短信详情");
        smsSentBean = getIntent().getParcelableExtra("smsSentBean");
        if (smsSentBean == null) {
            return;
        }
        tvNumber.setText(SendUtils.checkIsEmpty(smsSentBean.getSequence()));
        tvMobile.setText(SendUtils.checkIsEmpty(smsSentBean.getMobile()));
        tvWaybillNo.setText(SendUtils.checkIsEmpty(smsSentBean.getMailNo()));
        tvSendTime.setText(SendUtils.checkIsEmpty(smsSentBean.getCreateTime()));
        boolean success = TextUtils.equals("1", smsSentBean.getStatus());
        tvSendStatus.setText(success ? "成功" : "失败");
        tvSendStatus.setTextColor(SendUtils.getColor(success ? R.color.color_0077FF : R.color.color_FF6868));
        tvContentType.setText("短信内容");
        tvContent.setText(SendUtils.checkIsEmpty(smsSentBean.getContent()));
    }

    public void onViewClicked(View view) {
        if (smsSentBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_mobile:
                if (!TextUtils.isEmpty(smsSentBean.getMobile())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + smsSentBean.getMobile())));
                }
                break;
            case R.id.rl_waybillno:
                if (!TextUtils.isEmpty(smsSentBean.getMailNo())) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("waybillNo", smsSentBean.getMailNo()));
                    MyToastUtils.showInfoToast("运单号已复制");
                }
                break;
            case R.id.btnReSend:
                ArrayList<Delivery> list = new ArrayList<>();
                Delivery delivery = new Delivery();
                delivery.setWaybillNo(smsSentBean.getMailNo());
                delivery.setReceiverMobile(smsSentBean.getMobile());
                list.add(delivery);
                ARouter.getInstance().build("/business/sms/SmsSend")
                        .withParcelableArrayList("list_data", list).navigation();
                finish();
                break;
        }
    }
}
