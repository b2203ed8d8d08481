/*
 * Recycler adapter for the saved SMS template list: each row is a SmsTemplateViewNewHolder given
 * its template plus the order ids, send listener and entrance type that the list screen set on
 * this adapter. These three values are read at bind time, so setting them before the adapter is
 * attached applies them to every row. One footer is always appended, showing an example image and
 * title only when there are no templates.
 */
package com.milavan.sdk.common.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.common.base.adapter.ListRecyclerViewAdapter;
import com.milavan.sdk.common.base.adapter.VolleyLoader;
import com.milavan.sdk.common.model.SmsTemplate;
import com.milavan.sdk.common.module.ResultList;
import com.milavan.sdk.user.R;

import java.util.TreeMap;

import org.json.JSONObject;

public class SmsTemplateAdapter extends ListRecyclerViewAdapter<SmsTemplate> {

    private String[] mOrderIds;
    private SendMsgListener listener;
    private int entranceType;
    @Override
    protected BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent) {
        SmsTemplateViewNewHolder smsTemplateViewHolder = new SmsTemplateViewNewHolder(context, parent, R.layout.cn_sms_template_item_new);
        return smsTemplateViewHolder;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        // Only SmsTemplateViewNewHolder rows get data; a holder of another type is left as
        // created.
        if(holder instanceof SmsTemplateViewNewHolder) {
            ((SmsTemplateViewNewHolder)holder).setSmsTemplate(getList().get(position));
            ((SmsTemplateViewNewHolder)holder).setOrderIds(mOrderIds);
            ((SmsTemplateViewNewHolder)holder).setSendMsglistener(listener);
            ((SmsTemplateViewNewHolder)holder).setEntranceType(entranceType);
        }
    }

    /**
     * Exactly one footer exists, so it is shown even when the list has no templates.
     */
    @Override
    protected int getFooterViewCount() {
        return 1;
    }

    @Override
    protected BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int position) {
        return new BaseViewHolder(parent.getContext(), parent, R.layout.cn_template_list_footer_view);
    }

    /**
     * The footer's add button and divider are always hidden; the example hint shows only while the
     * list is empty, e.g. zero templates shows it and one template hides it.
     */
    @Override
    protected void onBindFooterViewHolder(BaseViewHolder holder, int position) {
        View addAttributeBtn = holder.findViewById(R.id.add_template_btn);
        addAttributeBtn.setVisibility(View.GONE);
        holder.findViewById(R.id.line).setVisibility(View.GONE);
        if(getList().size() > 0) {
            holder.findViewById(R.id.template_example_img).setVisibility(View.GONE);
            holder.findViewById(R.id.template_example_title).setVisibility(View.GONE);
        } else {
            holder.findViewById(R.id.template_example_img).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.template_example_title).setVisibility(View.VISIBLE);
        }
    }
    public void setOrderIds(String[] mOrderIds) {
        this.mOrderIds = mOrderIds;
    }
    public void setSendMsgListener(SendMsgListener listener) {
        this.listener = listener;
    }
    public int getEntranceType(){
    	return entranceType;
    }
    public void setEntranceType(int type){
    	entranceType = type;
    }
    /**
     * The loader supplies no parsing, request method or parameters, all null; the items shown come
     * from insertItems calls made by the list screen.
     */
    @Override
    public VolleyLoader getNetworkLoader() {
        return new VolleyLoader() {
            @Override
            public ResultList parseJSONObject2ResultList(JSONObject data) {
                return null;
            }

            @Override
            public String getRequestMethod() {
                return null;
            }

            @Override
            public TreeMap<String, String> getRequestParams(long startIndex) {
                return null;
            }
        };
    }
}
