/*
 * Shows one scanned waybill photo full screen, with its waybill number and labels for cash on
 * delivery and freight collect. Only the first record passed to the constructor is read. onCreate
 * looks up the views, wires their clicks to onClick, and then fills labels, text and image from
 * that record. The cancel view just closes the dialog. The retake view tells the optional listener
 * and closes. The delete view first asks for confirmation in a second dialog and only then tells
 * the listener and closes.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.view.PinchImageView;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.utils.StoSpUtils;

import java.util.Arrays;
import java.util.List;

public class ScanImageDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout iv_cancel;
    private PinchImageView pinchImageView;
    private TextView tv_waybillNo, tv_delete, tv_again, labelNoArrival, labelFreightCollect;
    private TextView labelCOD;
    /**
     * Built from the constructor's varargs; with no arguments it is empty and the dialog shows no
     * data.
     */
    private List<ScanDataTemp> bannerBeanList;
    private OnFunctionListener onFunctionListener;

    /**
     * Private, so every instance goes through the varargs constructor with the dialog_black theme.
     */
    private ScanImageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ScanImageDialog(@NonNull Context context, ScanDataTemp... scanDataTemp) {
        this(context, R.style.dialog_black);
        bannerBeanList = Arrays.asList(scanDataTemp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_imgae);
        Window window = getWindow();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window.setLayout(-1, -1);
        iv_cancel = (RelativeLayout) findViewById(R.id.iv_cancel);
        pinchImageView = (PinchImageView) findViewById(R.id.piv);
        tv_waybillNo = (TextView) findViewById(R.id.tv_waybillNo);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_again = (TextView) findViewById(R.id.tv_again);
        labelNoArrival = (TextView) findViewById(R.id.labelNoArrival);
        labelFreightCollect = (TextView) findViewById(R.id.labelFreightCollect);
        labelCOD = (TextView) findViewById(R.id.labelCOD);

        iv_cancel.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_again.setOnClickListener(this);
        // Views must be found before these calls, which write into them.
        setLabelVisible();
        setWaybillNoAndImageUrl();
    }

    /**
     * Toggles only the cash on delivery and freight collect labels from the first record.
     * labelNoArrival keeps whatever visibility the layout gives it.
     */
    private void setLabelVisible() {
        if (bannerBeanList != null && !bannerBeanList.isEmpty()) {
            ScanDataTemp scanDataTemp = bannerBeanList.get(0);
            if (scanDataTemp.getIsCod()) {
                labelCOD.setVisibility(View.VISIBLE);
            } else {
                labelCOD.setVisibility(View.GONE);
            }
            if (scanDataTemp.getIsFreightCollect()) {
//            到付
                labelFreightCollect.setVisibility(View.VISIBLE);
            } else {
                labelFreightCollect.setVisibility(View.GONE);
            }

        }
    }

    private void setWaybillNoAndImageUrl() {
        if (bannerBeanList != null && bannerBeanList.size() > 0) {
            ScanDataTemp scanDataTemp = bannerBeanList.get(0);
            tv_waybillNo.setText(String.format("当前拍照面单 %s", scanDataTemp.getWaybillNo()));
            String imgUrl = scanDataTemp.getImgUrl();
            // The stored URL is passed through getStoImageUrl before loading into the zoomable
            // image view.
            ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(imgUrl), pinchImageView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            // The listener is told before dismissing; if none is set, the dialog still closes.
            case R.id.tv_again:
                if (onFunctionListener != null) {
                    onFunctionListener.again();
                }
                dismiss();
                break;
            // This opens a confirmation dialog and nothing happens until its confirm button calls
            // onClick. Cancelling there leaves this dialog open and the photo untouched.
            case R.id.tv_delete:
                new ScanDialog(getContext()).builder()
                        .setTitile("提示")
                        .setContent("确认删除此照片")
                        .setConfirmBtn("删除")
                        .setCancelBtn("取消")
                        .setOnFinishListener(new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                if (onFunctionListener != null) {
                                    onFunctionListener.delete();
                                }
                                // Qualified so that the photo dialog closes, not the confirmation
                                // dialog whose callback this is.
                                ScanImageDialog.this.dismiss();
                            }
                        }).create();

                break;
        }
    }

    /**
     * May be left unset; every action then only dismisses.
     */
    public void setOnFunctionListener(OnFunctionListener onFunctionListener) {
        this.onFunctionListener = onFunctionListener;
    }

    public interface OnFunctionListener {
        void again();

        void delete();
    }
}
