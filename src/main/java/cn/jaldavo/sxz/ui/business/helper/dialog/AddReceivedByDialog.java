/*
 * Bottom-sheet form for adding or editing a sign person's name and code. A caller sets an
 * OnUpdateListener and may prefill the form through setEditReceivedBy. Confirm builds a fresh
 * RespSignPersonBean from the trimmed inputs, copies over the id of the bean being edited if it
 * has one, passes the bean to the listener and closes. The confirm button follows the name field:
 * it is enabled while the field holds any text and disabled when it is empty.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.bean.resp.RespSignPersonBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.scan.handler.EditTextFilterUtils;

public class AddReceivedByDialog extends BottomSheetDialog {

    @BindView(R.id.closeDialog)
    RelativeLayout closeDialog;
    @BindView(R.id.etSignName)
    EditText etSignName;
    @BindView(R.id.etSignNum)
    EditText etSignNum;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Watches only the name field; the code field never affects whether confirm is enabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Tests the raw length, so whitespace alone enables the button; confirm then trims it
            // and sends an empty name.
            if (s.toString().length() > 0) {
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Remembers the bean being edited, only to carry its id into the result.
     */
    private RespSignPersonBean mRespSignPersonBean = null;
    private OnUpdateListener mOnUpdateListener = null;

    public AddReceivedByDialog(@NonNull Context context) {
        super(context, R.style.MMTheme_ChooseDataDialog);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_receiverd_by);
        ButterKnife.bind(this);
        // Tapping outside, pressing back or using the close area all dismiss without calling the
        // listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.comm_bottom_dialog_anim);
        // Anchored to the bottom at full width, with the height wrapping the form.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditTextFilterUtils.setEtFilter(etSignName,25);
        // Attached after the length filter is applied to the name field.
        etSignName.addTextChangedListener(textWatcher);


    }

    @OnClick({R.id.closeDialog, R.id.btnConfirm})
    public void clickListener(View view){
        switch (view.getId()){
            case R.id.closeDialog:
                dismiss();
                break;
            case R.id.btnConfirm:
                String signName = etSignName.getText().toString().trim();
                String signNum = etSignNum.getText().toString().trim();

                RespSignPersonBean respSignPersonBean = new RespSignPersonBean();
                respSignPersonBean.setName(signName);
                respSignPersonBean.setCode(signNum);

                // The result carries an id only when the loaded bean had a non-empty one. When
                // adding, or when the edited bean had no id, the id is left unset.
                if(mRespSignPersonBean != null && !TextUtils.isEmpty(mRespSignPersonBean.getId())){
                    respSignPersonBean.setId(mRespSignPersonBean.getId());
                }

                // With no listener set, confirm does nothing and the sheet stays open.
                if(mOnUpdateListener != null){
                    mOnUpdateListener.onUpdate(respSignPersonBean);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Needs the views bound in onCreate, so call it after the dialog has been shown. Null clears
     * both fields. Setting the name text fires the watcher, so a non-empty name enables confirm.
     * The cursor moves to the trimmed length, so for "Li " it lands at position 2.
     */
    public void setEditReceivedBy(RespSignPersonBean respSignPersonBean){

        mRespSignPersonBean = respSignPersonBean;
        if(respSignPersonBean == null){
            etSignName.setText("");
            etSignNum.setText("");
        }else{
            etSignName.setText(TextUtils.isEmpty(respSignPersonBean.getName()) ? "": respSignPersonBean.getName());
            etSignName.setSelection(etSignName.getText().toString().trim().length());

            etSignNum.setText(TextUtils.isEmpty(respSignPersonBean.getCode()) ? "": respSignPersonBean.getCode());
            etSignNum.setSelection(etSignNum.getText().toString().trim().length());
        }

    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.mOnUpdateListener = onUpdateListener;
    }

    /**
     * Receives a new bean on every confirm, never the one passed to setEditReceivedBy.
     */
    public interface OnUpdateListener{
        void onUpdate(RespSignPersonBean respSignPersonBean);
    }

}
