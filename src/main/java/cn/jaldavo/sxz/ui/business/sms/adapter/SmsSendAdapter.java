/*
 * Shows an editable list of SMS send rows in a RecyclerView, each with a phone field, a waybill
 * field and a sequence number, and writes edits straight into the DetailBean list passed in, so
 * the caller's list sees every change. When a field gains focus, it becomes editText and gets the
 * one shared textWatcher. Typed text and setVoiceInput both update the bean at the field's tag
 * position, then check the input. Valid input on the last row appends an empty row with the next
 * sequence. The delete buttons clear a field and drop the row when both fields are empty and it is
 * not the last row, and the callback is told about focus, deletions and added rows.
 */
package cn.jaldavo.sxz.ui.business.sms.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.view.dialog.EditTextDialog;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.bean.req.ReqSmsSendBean.DetailBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.SmsUtils;

import com.orhanobut.logger.Logger;

import java.util.List;

public class SmsSendAdapter extends RecyclerView.Adapter<SmsSendAdapter.ViewHolder> implements View.OnTouchListener {

    /**
     * May be null; every call through it is guarded by a null check.
     */
    private OnInputVoiceResult onInputVoiceResult;
    private final Activity context;
    private final List<DetailBean> mList;
    /**
     * The EditText that last gained focus in either column; it stays null until the first focus
     * change. The watcher, voice input and the colour updates all act on it.
     */
    private EditText editText;
    /**
     * Row whose phone field last received a touch-up, or -1 for none. onBindViewHolder uses it to
     * give that row's phone field focus again after a rebind.
     */
    private int selectedEditTextPosition = -1;
    /**
     * True while a row is being bound, so text set by the adapter is not written back to the list.
     */
    private boolean binding;

    public SmsSendAdapter(Activity context, List<DetailBean> list, OnInputVoiceResult onInputVoiceResult) {
        this.context = context;
        // The list is stored as given, and every add, remove and field update below changes the
        // caller's list.
        this.mList = list;
        this.onInputVoiceResult = onInputVoiceResult;
        selectedEditTextPosition = -1;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_sms_send, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final DetailBean detailBean = mList.get(position);
        // Set before any setText, so the watcher, if it is attached to this recycled field, skips
        // writing bound text back into the list.
        binding = true;
        // Rows whose number SmsUtils.isTx accepts show a fixed label in the phone field instead of
        // the mobile.
        if (SmsUtils.isTx(detailBean.getNumber())) {
            holder.et_phone.setText("淘系单号");
        } else {
            holder.et_phone.setText(detailBean.getMobile());
        }
        holder.et_phone.setOnTouchListener(this);

        holder.et_phone.setOnFocusChangeListener(phoneFocusChangeListener);
        holder.et_waybillno.setOnFocusChangeListener(mailFocusChangeListener);

        // The tag holds this bind's adapter position. onTouch, the watcher and setVoiceInput read
        // it to find the bean, and the full rebinds after each add or remove refresh it.
        holder.et_phone.setTag(position);

        holder.et_waybillno.setTag(position);
        if (-1 != selectedEditTextPosition && position == selectedEditTextPosition) {
            holder.et_phone.requestFocus();
        } else {
            holder.et_phone.clearFocus();
        }

        holder.et_waybillno.setText(detailBean.getNumber());
        // Dark text when the row is a tx row, a valid mobile or a security number, red otherwise.
        // For example, "950131234567890" (15 chars, prefix 95013) stays dark.
        if (SmsUtils.isTx(detailBean.getNumber()) || RegexUtils.isMobileNo(detailBean.getMobile())) {
            holder.et_phone.setTextColor(SendUtils.getColor(R.color.color_333333));
        } else if (isSecurityNumber(detailBean.getMobile())) {
            holder.et_phone.setTextColor(SendUtils.getColor(R.color.color_333333));
        } else {
            holder.et_phone.setTextColor(SendUtils.getColor(R.color.color_FF6868));
        }
        holder.tv_idnum.setText(String.valueOf(detailBean.getSequence()));

        // Listeners are created again on every bind and capture this bind's position and bean.
        holder.tv_idnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberDialog(position, detailBean);
            }
        });

        holder.et_waybillno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onInputVoiceResult) {
                    onInputVoiceResult.onResult(holder.et_waybillno);
                }
                selectedEditTextPosition = -1;
            }
        });

        // Example: with 5 rows, deleting the phone on row 2 while its number is empty removes row
        // 2 and reports onDel(2). On row 4, the last one, only the mobile is cleared, so the
        // trailing input row stays.
        holder.rl_del_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailBean.setMobile("");
                if (TextUtils.isEmpty(detailBean.getNumber())) {
                    if (position != mList.size() - 1) {
                        mList.remove(position);
                        if (null != onInputVoiceResult) {
                            onInputVoiceResult.onDel(position);
                        }
                    }
                }
                // A full rebind is needed because removal shifts the positions stored in later
                // rows' tags.
                notifyDataSetChanged();
            }
        });

        holder.rl_del_waybillno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailBean.setNumber("");
                if (TextUtils.isEmpty(detailBean.getMobile())) {
                    if (position != mList.size() - 1) {
                        mList.remove(position);
                        if (null != onInputVoiceResult) {
                            onInputVoiceResult.onDel(position);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });

        binding = false;
    }

    /**
     * Waybill counterpart of addNewInputData. The check runs through ScanRuleManager, and it
     * colours editText, so a field must have gained focus first.
     */
    private void addNewInputDataWaybillNo(int position, String tempMobileStr) {
        if (!TextUtils.isEmpty(tempMobileStr) && ScanRuleManager.getInstance().isWaybillCode(tempMobileStr)) {
            addEmpData(position);
        } else {
            editText.setTextColor(SendUtils.getColor(R.color.color_FF6868));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The position is recorded only on touch-up. Returning false lets the touch continue to
        // normal handling, so the field still takes focus and places the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EditText editText = (EditText) v;
            selectedEditTextPosition = (int) editText.getTag();
        }
        return false;
    }

    /**
     * editText焦点监听
     */
    View.OnFocusChangeListener phoneFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // On gain, this view becomes editText, the callback receives it and the shared watcher
            // is attached. On loss, the watcher is removed from the stored editText rather than
            // from v.
            if (hasFocus) {
                editText = (EditText) v;
                if (null != onInputVoiceResult) {
                    onInputVoiceResult.onResult(editText);
                }
                editText.addTextChangedListener(textWatcher);
            } else {
                editText.removeTextChangedListener(textWatcher);
            }
        }
    };

    /**
     * editText焦点监听
     */
    View.OnFocusChangeListener mailFocusChangeListener = new View.OnFocusChangeListener() {
        // Same steps as the phone listener. The focused field's id later decides whether the
        // watcher writes the mobile or the number.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                editText = (EditText) v;
                if (null != onInputVoiceResult) {
                    onInputVoiceResult.onResult(editText);
                }
                editText.addTextChangedListener(textWatcher);
            } else {
                editText.removeTextChangedListener(textWatcher);
            }
        }
    };

    /**
     * 语音输入
     */
    public void setVoiceInput(String data) {
        // Voice input is ignored until a focus change has set editText. The bound check guards
        // against a tag left over from a row that has since been removed.
        if (null == editText) {
            return;
        }
        // The bound check covers a tag left over from a row that is no longer in the list.
        int position = (int) editText.getTag();
        if (position < mList.size()) {
            DetailBean detailBean = mList.get(position);
            // Voice text is appended to the stored value. For example, mobile "138" plus data
            // "0012" becomes "1380012", and the cursor is moved to the end.
            if (editText.getId() == R.id.et_phone) {
                String s;
                if (TextUtils.isEmpty(detailBean.getMobile())) {
                    s = "" + data;
                } else {
                    s = detailBean.getMobile() + data;
                }
                detailBean.setMobile(s);
                editText.setText(s);
                editText.setSelection(editText.getText().length());
                addNewInputData(position, s);
            } else {
                String s;
                if (TextUtils.isEmpty(detailBean.getNumber())) {
                    s = "" + data;
                } else {
                    s = detailBean.getNumber() + data;
                }
                editText.setText(s);
                editText.setSelection(editText.getText().length());
                detailBean.setNumber(s);
                addNewInputDataWaybillNo(position, s);
            }
        }
    }

    /**
     * One watcher is shared by every field. It is attached only to the focused one, and editText
     * names that field.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //根据手动输入的手机号或单号判断是否新增一条输入框
            if (editText != null && !binding) {
                // The focused field's tag picks the bean, and its id picks which of the bean's
                // fields gets the text.
                int position = (int) editText.getTag();
                if (editText.getId() == R.id.et_phone) {
                    mList.get(position).setMobile(s.toString());
                    addNewInputData(position, s.toString());
                } else {
                    mList.get(position).setNumber(s.toString());
                    addNewInputDataWaybillNo(position, s.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The 500 limit is checked before validity. For example, at 500 rows a valid mobile still adds
     * no row.
     */
    private void addNewInputData(int position, String tempMobileStr) {
        // From 500 rows on only a warning is shown; no row is added and the text colour is left as
        // it is.
        if (mList.size() >= 500) {
            MyToastUtils.showWarnToast("短信单次发送条数为500条");
        } else if (RegexUtils.isMobileNo(tempMobileStr)) {
            addEmpData(position);
        } else if (isSecurityNumber(tempMobileStr)) {
            addEmpData(position);
        } else {
            editText.setTextColor(SendUtils.getColor(R.color.color_FF6868));
        }
    }

    private boolean isSecurityNumber(String tempMobileStr) {
        // True only for exactly 15 characters beginning with 95013. For example, "950131234567890"
        // passes and "95013123" fails.
        return !TextUtils.isEmpty(tempMobileStr) && tempMobileStr.startsWith("95013") && tempMobileStr.length() == 15;
    }

    /**
     * Resets the focused field to dark text and appends only when position is the last index.
     * Example: last index 4 with sequence 7 appends DetailBean(8, "", "") at index 5, then reports
     * onAddResult(editText, 4).
     */
    private void addEmpData(int position) {
        editText.setTextColor(SendUtils.getColor(R.color.color_333333));
        //若为list中最后一条，添加新一条数据
        if (position == mList.size() - 1) {
            int sequence = mList.get(position).getSequence();
            mList.add(new DetailBean(sequence + 1, "", ""));
            if (-1 != selectedEditTextPosition) {
                selectedEditTextPosition++;
            }
            notifyDataSetChanged();
            Logger.i("---- 添加数据：" + GsonUtils.toJson(mList));
            if (null != onInputVoiceResult) {
                onInputVoiceResult.onAddResult(editText, position);
            }
        }
    }

    /**
     * 自定义编号
     */
    private void showNumberDialog(int pos, DetailBean detailBean) {
        // Example: on row 2 of 5, confirming "10" with the checkbox set numbers rows 2, 3 and 4 as
        // 10, 11 and 12. Without the checkbox, only this row's bean gets 10.
        new EditTextDialog.Builder()
                .setTitle("自定义编号")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setOnFinishListener(new EditTextDialog.OnFinishListener() {
                    @Override
                    public void onConfirm(String inputString, boolean checkbox) {
                        // Input that does not parse as an int is ignored.
                        int i;
                        try {
                            i = Integer.parseInt(inputString);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (checkbox) {
                            for (int j = pos; j < mList.size(); j++) {
                                mList.get(j).setSequence(i);
                                i++;
                            }
                        } else {
                            detailBean.setSequence(i);
                        }
                        notifyDataSetChanged();
                    }
                }).build().createDialog(context);
    }

    /**
     * Implemented by the adapter's owner. Each method is called only when a listener was supplied.
     */
    public interface OnInputVoiceResult {

        /**
         * 语音输入结果
         */
        void onResult(EditText editText);

        /**
         * 删除该条数据
         */
        void onDel(int position);

        /**
         * 新增输入框
         */
        void onAddResult(EditText editText, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_idnum)
        TextView tv_idnum;
        @BindView(R.id.et_phone)
        EditText et_phone;
        @BindView(R.id.iv_del_phone)
        ImageView iv_del_phone;
        @BindView(R.id.rl_del_phone)
        LinearLayout rl_del_phone;

        @BindView(R.id.et_waybillno)
        EditText et_waybillno;
        @BindView(R.id.iv_del_waybillno)
        ImageView iv_del_waybillno;
        @BindView(R.id.rl_del_waybillno)
        LinearLayout rl_del_waybillno;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. The rl_ layouts are the click targets for
            // the two delete actions.
            ButterKnife.bind(this, itemView);
        }
    }
}
