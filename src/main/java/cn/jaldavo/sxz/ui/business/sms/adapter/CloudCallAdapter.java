/*
 * Adapter for an editable list of receivers, one row per ReceiverDetailBean with a phone field, a
 * waybill field and a sequence label, editing the caller's list in place. Focus on either field
 * stores that EditText in the shared editText field, reports it through OnInputVoiceResult and
 * attaches the one shared TextWatcher, which copies typed text into the bean at the row index kept
 * in the view tag. setVoiceInput appends recognized text to that same field. A valid phone entry
 * on the last row appends a blank row with the next sequence; clearing both fields of any other
 * row removes it.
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
import cn.jaldavo.bean.req.ReqVoiceSendBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * desc   : 新增云呼，去发送的适配器
 */
public class CloudCallAdapter extends RecyclerView.Adapter<CloudCallAdapter.ViewHolder> implements View.OnTouchListener {

    /**
     * Checked before a row is appended, so a list of exactly 500 rows gains no further row. The
     * warning shows once the size reaches 500.
     */
    private static final int MAX_SEND_COUNT = 500;
    /**
     * Shared with the caller and changed here (rows added, removed, fields set); adapter positions
     * index straight into it.
     */
    private final List<ReqVoiceSendBean.ReceiverDetailBean> mList;
    private final Activity context;
    /**
     * Row whose phone field should take focus on the next bind; -1 means none. It is set on touch,
     * moved down one when a row is appended, and reset after a waybill click.
     */
    private int selectedEditTextPosition = -1;
    /**
     * Last field that gained focus; setVoiceInput and the text watcher both act on it, so a focus
     * event must have set it before either runs.
     */
    private EditText editText;
    private OnInputVoiceResult onInputVoiceResult;

    public CloudCallAdapter(Activity context, List<ReqVoiceSendBean.ReceiverDetailBean> mList, OnInputVoiceResult onInputVoiceResult) {
        this.context = context;
        this.mList = mList;
        this.onInputVoiceResult = onInputVoiceResult;
        selectedEditTextPosition = -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_sms_send, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReqVoiceSendBean.ReceiverDetailBean receiverDetailBean = mList.get(position);
        // Touching the phone field records this row as the one whose phone field keeps focus
        // across rebinds.
        holder.et_phone.setOnTouchListener(this);

        //设置焦点监听
        holder.et_phone.setOnFocusChangeListener(phoneFocusChangeListener);
        holder.et_waybillno.setOnFocusChangeListener(mailFocusChangeListener);

        //设置索引
        holder.et_phone.setTag(position);
        holder.et_waybillno.setTag(position);

        //设置是否有焦点
        if (selectedEditTextPosition != -1 && position == selectedEditTextPosition) {
            holder.et_phone.requestFocus();
        } else {
            holder.et_phone.clearFocus();
        }

        // A null or empty mobile or waybill shows as empty text.
        holder.et_phone.setText(TextUtils.isEmpty(receiverDetailBean.getMobile()) ? "" : receiverDetailBean.getMobile());
        holder.et_waybillno.setText(TextUtils.isEmpty(receiverDetailBean.getMailNo()) ? "" : receiverDetailBean.getMailNo());

        // The phone text gets the normal color for a mobile number or a number isSecurityNumber
        // accepts, otherwise the warning color; this is the same test addNewInputData applies
        // while typing.
        if (RegexUtils.isMobileNo(receiverDetailBean.getMobile())) {
            holder.et_phone.setTextColor(SendUtils.getColor(R.color.color_333333));
        } else {
            //特殊号
            boolean isSecurityNumber = isSecurityNumber(receiverDetailBean.getMobile());
            if (isSecurityNumber) {
                holder.et_phone.setTextColor(SendUtils.getColor(R.color.color_333333));
            } else {
                holder.et_phone.setTextColor(SendUtils.getColor(R.color.color_FF6868));
            }
        }
        holder.tv_idnum.setText(String.valueOf(receiverDetailBean.getSequence()));
        holder.tv_idnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so with the dialog's checkbox the
                // renumbering starts at that row.
                showNumberDialog(position, receiverDetailBean);
            }
        });

        //去输入运单号 / 音频识别
        holder.et_waybillno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputVoiceResult != null) {
                    // Passing the waybill field lets the host start input for it; clearing the
                    // remembered row keeps the next rebind from pulling focus back to a phone
                    // field.
                    onInputVoiceResult.onResult(holder.et_waybillno);
                }
                selectedEditTextPosition = -1;
            }
        });

        //删除号码
        holder.rl_del_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空手机号，运单号也为空且多于一行时删除整行（最后一行除外）
                receiverDetailBean.setMobile("");
                holder.et_phone.setText("");
                String sendName = receiverDetailBean.getMailNo();
                if (TextUtils.isEmpty(sendName)) {
                    // The layout position is read at click time, since rows may have shifted after
                    // this holder was bound.
                    int position = holder.getLayoutPosition();
                    if (mList == null) return;
                    // Removal skips a one-row list and the last row, so the trailing entry row
                    // stays; with 3 rows, index 0 or 1 is removed and index 2 is only cleared.
                    if (mList.size() > 1 && position != mList.size() - 1) {
                        mList.remove(position);
                        if (onInputVoiceResult != null){
                            onInputVoiceResult.onDel(position);
                         }
                        // A full refresh is used because every later row's tag must be rewritten
                        // to its new index.
                        notifyDataSetChanged();
                    }
                }
            }
        });

        //删除运单号
        holder.rl_del_waybillno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空运单号，手机号也为空且多于一行时删除整行（最后一行除外）
                receiverDetailBean.setMailNo("");
                holder.et_waybillno.setText("");
                // Same removal rule as the phone delete, this time gated on the phone being empty.
                if (TextUtils.isEmpty(receiverDetailBean.getMobile())) {
                    int position = holder.getLayoutPosition();
                    if (mList == null) return;
                    if (mList.size() > 1 && position != mList.size() - 1) {
                        mList.remove(position);
                        if (onInputVoiceResult != null){
                            onInputVoiceResult.onDel(position);
                         }
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 手机号
     */
    View.OnFocusChangeListener phoneFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus makes this field the target of voice input and typed-text syncing;
            // losing it detaches the watcher from the field held in editText.
            if (hasFocus) {
                editText = (EditText) v;
                if (onInputVoiceResult != null) {
                    onInputVoiceResult.onResult(editText);
                }
                editText.addTextChangedListener(textWatcher);
            } else {
                editText.removeTextChangedListener(textWatcher);
            }

        }
    };

    /**
     * maildNo
     */
    View.OnFocusChangeListener mailFocusChangeListener = new View.OnFocusChangeListener() {
        // Handled the same way as the phone listener; the shared watcher tells the two fields
        // apart by view id.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                editText = (EditText) v;
                if (onInputVoiceResult != null) {
                    onInputVoiceResult.onResult(editText);
                }
                editText.addTextChangedListener(textWatcher);
            } else {
                editText.removeTextChangedListener(textWatcher);
            }
        }
    };

    /**
     * Host callbacks: onResult fires on every focus gain and waybill click, onAddResult after a
     * row is appended (with the row that triggered it), and onDel with the removed index.
     */
    public interface OnInputVoiceResult {
        /**
         * @param editText 获取焦点的编辑框，便于获取id
         */
        void onResult(EditText editText);

        /**
         * @param editText 获取焦点的编辑框，便于获取id
         */
        void onAddResult(EditText editText, int position);

        /**
         * @param position 删除的id
         */
        void onDel(int position);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger-up event records the row; returning false lets the EditText still handle
        // the touch normally.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EditText editText = (EditText) v;
            selectedEditTextPosition = (int) editText.getTag();
        }
        return false;
    }

    public void setVoiceInput(String data) {
        // The size check skips input when the focused row's index is no longer in the list.
        int tag = (int) editText.getTag();
        if (tag < mList.size()) {
            ReqVoiceSendBean.ReceiverDetailBean receiverDetailBean = mList.get(tag);
            if (editText.getId() == R.id.et_phone) {
                String s;
                if (TextUtils.isEmpty(receiverDetailBean.getMobile())) {
                    // Input is appended, not replaced: mobile "138" plus data "0013" gives
                    // "1380013"; an empty mobile starts from data alone.
                    s = "" + data;
                } else {
                    s = receiverDetailBean.getMobile() + data;
                }
                receiverDetailBean.setMobile(s);
                editText.setText(s);
                // The caret moves to the end so further input continues after the appended text.
                editText.setSelection(editText.getText().length());

                /*给手机号EditText赋值后主动判断一次，号码合法时自动新增一行*/
                addNewInputData(tag, s);
            } else {
                String s;
                if (TextUtils.isEmpty(receiverDetailBean.getMailNo())) {
                    s = "" + data;
                } else {
                    s = receiverDetailBean.getMailNo() + data;
                }
                editText.setText(s);
                editText.setSelection(editText.getText().length());
                receiverDetailBean.setMailNo(s);
            }
        }
    }

    private void addNewInputData(int position, String tempMobileStr) {
        if (mList.size() >= MAX_SEND_COUNT) {
            MyToastUtils.showWarnToast("云呼单次发送条数为500条");
            return;
        }
        // A mobile number or a number isSecurityNumber accepts appends a row; anything else only
        // turns the focused text to the warning color.
        if (RegexUtils.isMobileNo(tempMobileStr)) {//判断手机号码的合法性
            addEmpData(position);
        } else {
            boolean isSecurityNumber = isSecurityNumber(tempMobileStr);
            if (isSecurityNumber) {
                addEmpData(position);
            } else {
                editText.setTextColor(SendUtils.getColor(R.color.color_FF6868));
            }
        }
    }

    private void addEmpData(int position) {
        editText.setTextColor(SendUtils.getColor(R.color.color_333333));
        // Only the last row grows the list, so editing an earlier row's phone never adds rows; a
        // last row with sequence 7 gets a new row with sequence 8.
        if (position == mList.size() - 1) {
            //新添加一行，sequence自增1
            int sequence = mList.get(position).getSequence();
            mList.add(new ReqVoiceSendBean.ReceiverDetailBean(sequence + 1, "", ""));
            //让下一行的手机号输入框获取焦点
            if (selectedEditTextPosition != -1) {
                selectedEditTextPosition = selectedEditTextPosition + 1;
            }
            notifyDataSetChanged();

            Logger.i("---- 添加数据：" + GsonUtils.toJson(mList));
            if (onInputVoiceResult != null) {
                onInputVoiceResult.onAddResult(editText, position);
            }
        }
    }

    /**
     * Returns true only for the exact prefix and length checked below; any other length fails.
     */
    private boolean isSecurityNumber(String tempMobileStr) {
        boolean isSecurityNumber = false;
        if (!TextUtils.isEmpty(tempMobileStr)) {
            //隐私号：以95013开头的15位号码
            if (tempMobileStr.startsWith("95013") && tempMobileStr.length() == 15) {
                isSecurityNumber = true;
            }
        }
        return isSecurityNumber;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on each text change of the focused field: phone text is stored and checked for
            // auto-adding a row, while waybill text is only stored. The tag must still index a
            // live row, or get throws.
            if (editText != null) {
                int tag = (int) editText.getTag();
                if (editText.getId() == R.id.et_phone) {
                    mList.get(tag).setMobile(s.toString());
                    addNewInputData(tag, s.toString());
                } else {
                    mList.get(tag).setMailNo(s.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void showNumberDialog(int position, ReqVoiceSendBean.ReceiverDetailBean receiverDetailBean) {
        new EditTextDialog.Builder()
                .setTitle("自定义编号")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setOnFinishListener(new EditTextDialog.OnFinishListener() {
                    @Override
                    public void onConfirm(String inputString,boolean checkbox) {
                        // Input that does not parse as an int is ignored.
                        int sequence;
                        try {
                            sequence = Integer.parseInt(inputString);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // With the box checked, numbering restarts at this row and counts up to
                        // the end: entering 10 on row 2 of 5 sets rows 2, 3 and 4 to 10, 11 and
                        // 12. Unchecked, only this row changes.
                        if (checkbox) {
                            for (int i = position; i < mList.size(); i++) {
                                mList.get(i).setSequence(sequence);
                                sequence++;
                            }
                        } else {
                            receiverDetailBean.setSequence(sequence);
                        }
                        notifyDataSetChanged();
                    }

                }).build().createDialog(context);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the generated binding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_idnum)
        TextView tv_idnum;
        @BindView(R.id.et_phone)
        EditText et_phone;
        @BindView(R.id.et_waybillno)
        EditText et_waybillno;
        @BindView(R.id.iv_del_phone)
        ImageView iv_del_phone;
        @BindView(R.id.iv_del_waybillno)
        ImageView iv_del_waybillno;
        @BindView(R.id.rl_del_phone)
        LinearLayout rl_del_phone;
        @BindView(R.id.rl_del_waybillno)
        LinearLayout rl_del_waybillno;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
