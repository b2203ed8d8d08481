/*
 * Builds a centred tips dialog from a custom layout with a title, content, confirm and cancel
 * text, and reports taps through an OnFinishListener. The setters only store values and return
 * this for chaining. builder() creates, wires and shows a new AlertDialog and looks up its views,
 * and create() then copies the stored texts and the cancelable flag onto those views. Calls must
 * therefore run as setters, then builder(), then create(). hideCancelBtn() also needs builder()
 * first. A tap on confirm, cancel or content dismisses the dialog before the matching listener
 * method is called.
 */
package cn.jaldavo.android.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jaldavo.android.R;
import cn.jaldavo.android.utils.ScreenUtils;

/**
 * 提示弹窗
 */
public class ScanDialog {

    private TextView tv_title;
    private TextView tvCancel;
    private View line;
    private TextView tv_confirm;
    private OnFinishListener onFinishListener;
    /**
     * Each of these strings stays null until its setter runs. create() skips a null or empty
     * value, so the layout's own text stays in place.
     */
    @NonNull
    private String mTitle;
    @NonNull
    private String mContent;
    @NonNull
    private String mConfirmBtn;
    @NonNull
    private String mCancelBtn;
    @NonNull
    private Context mContext;
    private TextView tv_content;
    /**
     * Only the two-argument setContent sets this flag. The one-argument form keeps whatever value
     * an earlier call left.
     */
    private boolean mIsHtml=false;

    /**
     * Read only in create(), so a change made after create() has no effect until create() runs
     * again.
     */
    private boolean isCancelable=true;
    /**
     * Null until builder() runs. While it is null, isShowing() returns false and dismiss() and
     * show() do nothing.
     */
    private AlertDialog mAlertDialog =null;

    public ScanDialog(@NonNull final Context context) {
        this.mContext = context;
    }

    public ScanDialog setContent(@NonNull String content, boolean isHtml) {
        this.mContent = content;
        this.mIsHtml=isHtml;
        return this;
    }

    public ScanDialog setContent(@NonNull String content) {
        this.mContent = content;
        return this;
    }

    public ScanDialog setTitile(@NonNull String title) {
        this.mTitle = title;
        return this;
    }

    public ScanDialog setConfirmBtn(@NonNull String confirmBtn) {
        this.mConfirmBtn = confirmBtn;
        return this;
    }

    public ScanDialog setCancelBtn(@NonNull String cancelBtn) {
        this.mCancelBtn = cancelBtn;
        return this;
    }

    public ScanDialog setCancelable(boolean isCancelable){
        this.isCancelable=isCancelable;
        return this;
    }

    /**
     * Needs builder() to have run, because tvCancel and line are assigned there; before that both
     * are null. The view named line is hidden together with the button.
     */
    public ScanDialog hideCancelBtn(){
        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    /**
     * Replaces any earlier AlertDialog with a new one and inflates a new view each time, so earlier
     * view references are replaced. The dialog is shown here; create() only fills in texts afterwards.
     */
    public ScanDialog builder() {
        // The old dismiss listener is removed first, so replacing a dialog does not send onDismiss
        // to the listener.
        if(mAlertDialog!=null) {
            mAlertDialog.setOnDismissListener(null);
            mAlertDialog.dismiss();
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(mContext, R.layout.dialog_conmmon_tips, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_content = view.findViewById(R.id.tv_content);
        tvCancel=view.findViewById(R.id.tv_cancel);
        line = view.findViewById(R.id.line);
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(onFinishListener!=null){
                    onFinishListener.onDismiss();
                }
            }
        });
        // Each click handler dismisses first, which also fires the dismiss listener above. The
        // listener therefore gets onDismiss as well as the specific callback.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                if(onFinishListener!=null){
                    onFinishListener.onCancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                if(onFinishListener!=null){
                    onFinishListener.onClick();
                }
            }
        });
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                if(onFinishListener!=null){
                    onFinishListener.onClickContent();
                }
            }
        });
        mAlertDialog.setView(view);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mAlertDialog.show();
        // The width is 80% of the screen width, truncated to int (1000 px gives 800), and the
        // height wraps the content. This is set after show() so that it applies to the window
        // being shown.
        mAlertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth()*0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public boolean isShowing(){
        return mAlertDialog==null?false:mAlertDialog.isShowing();
    }

    public void dismiss(){
        if(mAlertDialog!=null){
            mAlertDialog.dismiss();
        }
    }

    public void show(){
        if(mAlertDialog!=null){
            mAlertDialog.show();
        }
    }

    /**
     * Writes into the views from the most recent builder() call. Values set after create() appear
     * only if create() runs again.
     */
    public ScanDialog create() {
        if (!TextUtils.isEmpty(mTitle))
            tv_title.setText(mTitle);
        if (!TextUtils.isEmpty(mContent)) {
            if (mIsHtml) {
                tv_content.setText(Html.fromHtml(mContent));
            } else {
                tv_content.setText(mContent);
            }
        }
        if (!TextUtils.isEmpty(mConfirmBtn))
            tv_confirm.setText(mConfirmBtn);
        if (!TextUtils.isEmpty(mCancelBtn))
            tvCancel.setText(mCancelBtn);
        // After this, mAlertDialog.setCancelable(false) also stops a tap outside the dialog from
        // cancelling it.
        mAlertDialog.setCancelable(isCancelable);//防止按返回键
        return this;

    }

    public ScanDialog setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        return this;
    }

    /**
     * Only onClick must be implemented; the other three methods do nothing by default.
     */
    public static abstract class OnFinishListener {
        public abstract void onClick();

        public void onClickContent(){

        }

        public void onCancel(){

        }

        public void onDismiss(){

        }
    }

}
