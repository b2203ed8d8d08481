/*
 * Dialog for typing or editing a remark, built through the nested Builder. Setter calls record
 * options in a Paraments object, and create() builds the dialog, applying only non-empty texts and
 * non-null listeners. Each wired button dismisses the dialog and then passes the EditText's
 * current text to its listener. A button with no listener has no click handler attached here.
 * Closing by back or an outside touch calls neither listener.
 */
package cn.jaldavo.sxz.ui.business;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldavo.sxz.R;

public class EditExpRemarkDialog extends Dialog {
    private TextView tvTitle;
    private EditText etRemark;
    private TextView tv_cancel;
    private TextView tv_confirm;
    /**
     * The constructor sets the layout and looks up the views, so create() can fill them as soon as
     * the dialog exists.
     */
    public EditExpRemarkDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Alert);
        setContentView(R.layout.dialog_edittext_express_remark);
        initView();
    }
    private void initView(){
        tvTitle = findViewById(R.id.tv_title);
        etRemark = findViewById(R.id.et_Remark);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        // Back and outside touches close the dialog without calling either button listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setWindowAnimations(R.style.left_in_right_out_anim);
    }

    public static class Builder{
        private Paraments p;
        private Context context;

        public Builder(Context context){
            this.context = context;
            p = new Paraments();
        }

        /**
         * 设置标题
         */
        public Builder setTitle(String title){
            p.title = title;
            return this;
        }

        /**
         * 设置编辑提示
         */
        public Builder setEtHintText(CharSequence hintText){
            p.etHintText = hintText;
            return this;
        }

        /**
         * 设置备注信息
         */
        public Builder setRemark(CharSequence remark){
            p.remark = remark;
            return this;
        }

        /**
         * 取消按钮
         */
        public Builder setNegativeOption(OnOptionClickListener onClickListener){
            p.mNegativeButtonListener = onClickListener;
            return this;
        }

        /**
         * 确认按钮
         */
        public Builder setPositiveOption(OnOptionClickListener onClickListener){
            p.mPositiveButtonListener = onClickListener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current options. An empty title or hint keeps
         * whatever the layout defines. An empty remark leaves the field blank.
         */
        public EditExpRemarkDialog create(){

            EditExpRemarkDialog dialog = new EditExpRemarkDialog(context);
            if(!TextUtils.isEmpty(p.title)) {
                dialog.tvTitle.setText(p.title);
            }
            if(!TextUtils.isEmpty(p.etHintText)) {
                dialog.etRemark.setHint(p.etHintText);
            }
            if(!TextUtils.isEmpty(p.remark)) {
                dialog.etRemark.setText(p.remark);
            }
            if(p.mNegativeButtonListener != null){
                dialog.tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs after dismiss, and the text is read from the EditText,
                        // which still holds the user's input. For example, typing "late" and
                        // tapping confirm passes "late".
                        dialog.dismiss();
                        if(p.mNegativeButtonListener != null){
                            p.mNegativeButtonListener.onOptionClick(dialog.etRemark.getText().toString());
                        }
                    }
                });
            }
            if(p.mPositiveButtonListener != null){
                dialog.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if(p.mPositiveButtonListener != null){
                            p.mPositiveButtonListener.onOptionClick(dialog.etRemark.getText().toString());
                        }
                    }
                });
            }

            return dialog;
        }
    }

    /**
     * The text options default to empty strings, so create() skips any that were never set.
     */
    private static class Paraments{
        String title = "";
        CharSequence etHintText = "";
        CharSequence remark = "";
        OnOptionClickListener mNegativeButtonListener;
        OnOptionClickListener mPositiveButtonListener;
    }

    /**
     * Receives the remark text as it stood when the button was tapped.
     */
    public interface OnOptionClickListener{
        void onOptionClick(String remark);
    }
}
