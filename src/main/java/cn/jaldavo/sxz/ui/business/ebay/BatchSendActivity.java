/*
 * Main batch screen that lists the records returned by getNoSuccessData, each with its car number,
 * bag count, operation time and an action button. A status of "0" makes the button open the
 * add-batch screen with the record; any other status makes it send a sign-in request. When that
 * request succeeds, the record is marked as signed, stamped with server time, saved, and removed
 * from the list. The toolbar opens the history screen, the add button asks for a car licence and
 * opens the add-batch screen with it, and any event received reloads the list from the database.
 */
package cn.jaldavo.sxz.ui.business.ebay;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.TimeUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.bean.EBayResultBean;
import cn.jaldavo.appbase.data.EBayRemoteRequest;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.scan.db.engine.BitchDispatchDbEngine;
import cn.jaldavo.scan.db.table.BitchDispatch;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * eBay 批次主页面
 */
@Route(path = "/business/scan/batchSend")
public class BatchSendActivity extends FBusinessActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.iv_rightIcon)
    ImageView iv_rightIcon;
    @BindView(R.id.rlNotice)
    RelativeLayout rlNotice;
    private BaseQuickAdapter<BitchDispatch, BaseViewHolder> adapter;
    /**
     * This list backs the adapter; it is replaced on every event refresh, and a successful sign-in
     * removes items from it.
     */
    private List<BitchDispatch> datas;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_send;
    }

    @Override
    public void setListener() {
        initRcv();
    }

    private void initRcv() {
        // Sets the toolbar's right icon to the history image; a click on toolbar_right opens the
        // history screen.
        iv_rightIcon.setBackgroundResource(R.drawable.nav_history_white);
        datas = DbEngineUtils.getScanDbEngine(BitchDispatchDbEngine.class).getNoSuccessData();
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BitchDispatch, BaseViewHolder>(R.layout.item_batch_send, datas) {
            @Override
            protected void convert(BaseViewHolder helper, BitchDispatch item) {
                helper.setText(R.id.tvCarNo, item.getCarNo());
                String bags = item.getBagNos();
                // Bag count is the number of comma-separated codes, e.g. "A,B,C" shows 3; an empty
                // or missing string shows 0.
                helper.setText(R.id.tvNumber, ((bags == null || bags.isEmpty()) ? 0 : bags.split(",").length) + "");
                helper.setText(R.id.tvTime, item.getOpTime());
                // The status is captured when the row is bound, and the click listener decides
                // between add and sign using this captured value.
                final String bitchStatus = item.getBitchStatus();
                TextView tvBatch = helper.getView(R.id.tvBatch);
                // Only the exact string "0" shows the orange add button; any other value,
                // including null, shows the blue sign button.
                if ("0".equals(bitchStatus)) {
                    tvBatch.setBackgroundResource(R.drawable.btn_orange);
                    tvBatch.setTextColor(Color.parseColor("#ffffff"));
                    tvBatch.setText("添加");
                } else {
                    tvBatch.setBackgroundResource(R.drawable.btn_blue_ov_bg);
                    tvBatch.setTextColor(Color.parseColor("#0077FF"));
                    tvBatch.setText("签收");
                }
                //添加或签收
                tvBatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("0".equals(bitchStatus)) {
                            //添加
                            ARouter.getInstance().build("/business/scan/add_batch")
                                    .withParcelable("batch_entity",item)
                                    .navigation();
                        } else {
                            // Any status other than "0" sends the sign-in request for this record.
                            toSign(item);
                        }
                    }
                });
            }
        };
        rcv.setAdapter(adapter);
    }

    @OnClick({R.id.iv_close_warn, R.id.toolbar_right, R.id.tvAdd})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_warn:
                // Hides the notice banner for this screen instance only; nothing here stores that
                // choice.
                rlNotice.setVisibility(View.GONE);
                break;
            case R.id.toolbar_right:           //历史记录
                ARouter.getInstance().build("/business/scan/batchHistory")
                        .navigation();
                break;
            case R.id.tvAdd:                   //add
                // After a car licence is committed in the dialog, the add-batch screen opens with
                // that licence under "batch_car_no", while a row's add button passes the whole
                // record instead.
                final SelectCarLicenseDialog selectCarLicenseDialog = new SelectCarLicenseDialog(this);
                selectCarLicenseDialog.builder().setCarLicenseListener(new SelectCarLicenseDialog.CarLicenseListener() {
                    @Override
                    public void commit(String carLicense) {
                        ARouter.getInstance().build("/business/scan/add_batch")
                                .withString("batch_car_no",carLicense)
                                .navigation();
                    }
                }).show();
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        // Opts this screen in to event delivery, which arrives through onReciverEvent.
        return true;
    }

    @Override
    public void onReciverEvent(Event event) {
        super.onReciverEvent(event);
        //刷新数据
        datas = DbEngineUtils.getScanDbEngine(BitchDispatchDbEngine.class).getNoSuccessData();
        adapter.setNewData(datas);
    }

    private void toSign(final BitchDispatch bitchDispatch) {
        showLoadingProgress("");
        // Sends the record's batch number and car number with the platform string "Android"; the
        // loading indicator shown above is hidden in both callbacks.
        EBayRemoteRequest.toPcQianS(bitchDispatch.getBitchNo(), bitchDispatch.getCarNo(),
                "Android", new BaseResultCallBack<EBayResultBean>() {
                    @Override
                    public void onSuccess(EBayResultBean result) {
                        hideLoadingProgress();
                        // A response with a false status or a null or empty body only hides the
                        // progress indicator, with no message and no change to the record.
                        if (result.isRespStatus() && null != result.getRespBody() && result.getRespBody().size() > 0) {
                            if (result.getRespBody().get(0).isSuccess()) {
                                // The upload time comes from TimeSyncManager's server time rather
                                // than the device clock, and the record is then written back to
                                // the database.
                                bitchDispatch.setBitchStatus(BitchDispatchDbEngine.BITCH_STATUS_SUCCESS_SIGN_IN);
                                bitchDispatch.setUploadTime(TimeUtils.getStringDate(TimeSyncManager.getInstance(getApplicationContext()).getServerTime()));
                                DbEngineUtils.getScanDbEngine(BitchDispatchDbEngine.class).update(bitchDispatch);
                                // The item came from datas, so it is found and removed, and
                                // setNewData redraws the list without it.
                                datas.remove(bitchDispatch);
                                adapter.setNewData(datas);
                                MyToastUtils.showSuccessToast("签收成功");
                            } else {
                                // When the first body entry reports failure, its reason is placed
                                // in a reminder dialog and the record is left unchanged.
                                RemindDialog remindDialog = new RemindDialog(BatchSendActivity.this);
                                remindDialog.builder()
                                        .setTitile("提示")
                                        .setConfirmBtn("确定")
                                        .setCancelBtn("取消")
                                        .setContent(result.getRespBody().get(0).getReason())
                                        .create();
                            }

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        hideLoadingProgress();
                        // A failed request puts the error message in the same kind of reminder
                        // dialog.
                        RemindDialog remindDialog = new RemindDialog(BatchSendActivity.this);
                        remindDialog.builder()
                                .setTitile("提示")
                                .setConfirmBtn("确定")
                                .setCancelBtn("取消")
                                .setContent(msg)
                                .create();
                    }
                });
    }
}
