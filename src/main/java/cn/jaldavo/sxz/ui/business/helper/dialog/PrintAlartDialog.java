/*
 * Presents a bottom sheet listing OutOfAreaBean entries, one row per item showing its index, bill
 * code and status description, with cancel and confirm buttons. The constructor inflates the
 * layout, binds the views and builds the list, so setComfirmText and setOnResultListener can be
 * used right after construction. Cancel and confirm close the sheet and then report to the
 * optional OnResultListener. Taps on the toolbar or the container only close it.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.entity.OutOfAreaBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrintAlartDialog extends BottomSheetDialog {



    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Rows come from mDatas in list order, one row per entry.
     */
    private BaseQuickAdapter<OutOfAreaBean, BaseViewHolder> mAdapter = null;
    private final List<OutOfAreaBean> mDatas;
    /**
     * Optional; when null, cancel and confirm only close the sheet.
     */
    private OnResultListener onResultListener = null;

    public interface OnResultListener {
        void onCancel();

        void onConfirm();
    }

    public PrintAlartDialog(@NonNull Context context, List<OutOfAreaBean> datas) {
        super(context, R.style.MMTheme_ChooseDataDialog);
        this.mDatas = datas;
        View contentView = View.inflate(context, R.layout.dialog_print_alart, null);
        setContentView(contentView);
        // Binding against contentView must follow setContentView and come before initView, which
        // uses the bound fields.
        ButterKnife.bind(this, contentView);
        initView(context, datas);
    }

    private void initView(Context context, List<OutOfAreaBean> datas) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseQuickAdapter<OutOfAreaBean, BaseViewHolder>(R.layout.print_rcv_item_bottom_list, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, OutOfAreaBean item) {
                // Appending an empty string turns the index into text, so 3 shows as "3"; the bill
                // code and status description pass through CommonUtils.checkIsEmpty first.
                helper.setText(R.id.item_position, item.getIndex() + "");
                helper.setText(R.id.item_willNo, CommonUtils.checkIsEmpty(item.getBillCode()));
                helper.setText(R.id.item_tip, CommonUtils.checkIsEmpty(item.getDispAreaWorkStatusDescription()));
            }
        };
        recyclerView.setAdapter(mAdapter);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling onCancel, so the listener runs while the sheet is
                // already closing.
                PrintAlartDialog.this.dismiss();
                if (onResultListener != null) {
                    onResultListener.onCancel();
                }
            }
        });

        // Toolbar and container taps close the sheet without any listener call.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintAlartDialog.this.dismiss();
            }
        });

        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintAlartDialog.this.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintAlartDialog.this.dismiss();
                if (onResultListener != null) {
                    onResultListener.onConfirm();
                }
            }
        });

        // Back-key and outside taps also close the sheet, and they do not reach onResultListener
        // either.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PrintAlartDialog.this.dismiss();
            }
        });

        //设置动画
        Window window = getWindow();
        // Anchors the sheet at the bottom at full width with a wrapped height, using the
        // comm_bottom_dialog_anim window animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.comm_bottom_dialog_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * Replaces the confirm button label; it can be called any time after construction, since the
     * views are bound then.
     */
    public void setComfirmText(String text) {
        btnConfirm.setText(text);
    }

}
