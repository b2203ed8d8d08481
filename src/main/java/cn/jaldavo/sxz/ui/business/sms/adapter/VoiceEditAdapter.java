package cn.jaldavo.sxz.ui.business.sms.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldavo.bean.resp.TemplateBean;
import cn.jaldavo.sxz.R;

import java.util.List;

/**
 * One row per template variable: its description and an input whose text becomes the variable's
 * value (cut to the variable's limit when it has one).
 */
public class VoiceEditAdapter extends RecyclerView.Adapter<VoiceEditAdapter.ViewHolder> {

    public interface OnTextChangeResult {
        void onResult(int position, String result);
    }

    private final Context mContext;
    private final List<TemplateBean.ExtendBean> mList;
    private final OnTextChangeResult mListener;

    public VoiceEditAdapter(Context context, List<TemplateBean.ExtendBean> list, OnTextChangeResult listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_voice_edit_rcv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        TemplateBean.ExtendBean bean = mList.get(position);
        holder.tvName.setText(bean.getDesc());
        if (holder.watcher != null) {
            holder.etValue.removeTextChangedListener(holder.watcher);
        }
        String limit = bean.getLimit();
        if (!TextUtils.isEmpty(limit) && TextUtils.isDigitsOnly(limit)) {
            holder.etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(limit))});
        } else {
            holder.etValue.setFilters(new InputFilter[0]);
        }
        holder.etValue.setHint(bean.getDesc());
        holder.etValue.setText(bean.getValue());
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int at = holder.getAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                mList.get(at).setValue(s.toString());
                if (mListener != null) {
                    mListener.onResult(at, s.toString());
                }
            }
        };
        holder.etValue.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final EditText etValue;
        TextWatcher watcher;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            etValue = itemView.findViewById(R.id.etValue);
        }
    }
}
