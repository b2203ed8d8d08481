/*
 * Bottom sheet that lists scanned waybill records with their amounts and asks whether to continue
 * signing. The constructor inflates the layout and binds views with ButterKnife, then initView
 * sets up the list adapter, the buttons and the window placement. Every way of closing passes
 * through the dismiss listener. That listener uses the mConfirmed flag to tell a confirm apart
 * from any other close and reports the result to the listener given to setOnResultListener.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.helper.dialog.SignConfirmDialog;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/***
 * 签收提醒弹框
 */
public class SignRemindDialog extends BottomSheetDialog {


    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * The adapter is built over this same list, so rows show whatever it holds when they are
     * bound.
     */
    private final List<ScanDataTemp> mDatas;
    private BaseQuickAdapter<ScanDataTemp, BaseViewHolder> mAdapter = null;

    private SignConfirmDialog.OnResultListener onResultListener = null;

    /**
     * Set only by the confirm button just before dismissing; the dismiss listener reads it and
     * resets it, so each showing starts unconfirmed.
     */
    private boolean mConfirmed = false;

    public SignRemindDialog(@NonNull Context context, List<ScanDataTemp> datas) {
        super(context, R.style.MMTheme_ChooseDataDialog);
        mDatas = datas;
        View contentView = View.inflate(context, R.layout.dialog_sign_confirm, null);
        setContentView(contentView);
        // Fields marked with BindView stay null until this call, so it must come before initView.
        ButterKnife.bind(this, contentView);
        initView(context, datas);
    }

    private void initView(Context context, List<ScanDataTemp> datas) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseQuickAdapter<ScanDataTemp, BaseViewHolder>(R.layout.item_dialog_sign_confirm, mDatas) {

            @Override
            protected void convert(BaseViewHolder helper, ScanDataTemp item) {
                helper.setText(R.id.tv_waybillNo, item.getWaybillNo());
                double codAmount = 0.0;
                // Null or empty strings count as zero; any other text must parse as a number, or
                // Double.parseDouble throws while the row is bound.
                if (!TextUtils.isEmpty(item.getCodAmount())) {
                    codAmount = Double.parseDouble(item.getCodAmount());
                }
                double freightCollectAmount = 0.0;
                if (!TextUtils.isEmpty(item.getFreightCollectAmount())) {
                    freightCollectAmount = Double.parseDouble(item.getFreightCollectAmount());
                }

                if (codAmount > 0) {
                    helper.setText(R.id.tv_type, "代收");
                    helper.setText(R.id.tv_money, SendUtils.getFormatterNum(codAmount));
                } else if (freightCollectAmount > 0) {
                    helper.setText(R.id.tv_type, "到付");
                    helper.setText(R.id.tv_money, SendUtils.getFormatterNum(freightCollectAmount));
                } else {
                    helper.setText(R.id.tv_type, "");
                    helper.setText(R.id.tv_money,"0.00");
                }
            }
        };
        recyclerView.setAdapter(mAdapter);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onResultListener != null) {
                    onResultListener.onCancel();
                }
            }
        });
        // Taps on the toolbar and on the outer container close the sheet without setting
        // mConfirmed, so the dismiss listener reports them as a cancel.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setText("继续签收");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is raised before dismiss so that the dismiss listener does not report
                // this close as a cancel.
                mConfirmed = true;
                dismiss();
                if (onResultListener != null) {
                    onResultListener.onConfirm();
                }
            }
        });
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Runs for the buttons, the toolbar, the container, outside touches and the back key
        // alike, since both cancel options are enabled above; only a close without a confirm
        // reaches onCancel.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
                if (!mConfirmed && onResultListener != null) {
                    onResultListener.onCancel();
                }
                mConfirmed = false;
            }
        });
        Window window = getWindow();
        // Anchors the sheet to the bottom edge at full screen width, with its height following the
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.comm_bottom_dialog_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Takes the listener type declared by SignConfirmDialog; it may stay null, and each callback
     * site checks for that.
     */
    public void setOnResultListener(SignConfirmDialog.OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public interface OnResultListener {
        void onCancel();

        void onConfirm();
    }
}
