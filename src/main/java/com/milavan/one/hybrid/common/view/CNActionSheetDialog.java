/*
 * Builds and shows a bottom-anchored action sheet: a translucent Dialog whose list shows one row
 * per CNWXButtonConfig title, plus a cancel button. Both constructors end in initActionSheet,
 * which stores the items and context shared with the inner adapter, inflates the layout and sets
 * window dimming, gravity and animation. The array constructor numbers items by index and passes
 * the caller's listener through. The callback constructor wraps the callback so a row click
 * dismisses the sheet and reports the clicked item's id in a successful HybridResponse.
 * setCancelButton can then relabel the cancel button and make it report its own id the same way.
 */
package com.milavan.one.hybrid.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milavan.one.hybrid.common.base.BaseHybridModel;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.base.IHybridCallback;
import com.milavan.weex.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * actionsheet对话框
 */
public class CNActionSheetDialog {

    public static final String CANCEL = "cancel";
    private Dialog mActionSheet;
    /**
     * Shared with ActionSheetItemAdapter, which reads it on every getCount, getItem and getView
     * call, so replacing it changes what the list renders.
     */
    private List<CNWXButtonConfig> mItems;
    private Context mContext;
    /**
     * Kept so setCancelButton can replace the default dismiss-only listener installed in
     * initActionSheet.
     */
    private Button mCancelButton;

    /**
     * 普通方式展示
     *
     * @param context
     * @param items
     * @param clickListener
     */
    public CNActionSheetDialog(Context context, String items[], AdapterView.OnItemClickListener clickListener) {
        // Ids follow array order: for two labels the rows get ids 0 and 1, and these configs
        // become mItems.
        mItems = new ArrayList<CNWXButtonConfig>();
        for (int i = 0; i < items.length; i++) {
            mItems.add(new CNWXButtonConfig(i, items[i]));
        }
        initActionSheet(context, mItems, clickListener);
    }

    /**
     * 点击条目后通过回调返回条目id,必须要有回调
     *
     * @param context
     * @param itemData
     * @param callback
     */
    public CNActionSheetDialog(Context context, List<CNWXButtonConfig> itemData, final IHybridCallback callback) {
        AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before answering, so the sheet is already gone when the callback runs.
                dismiss();
                JSONObject jsonObject = new JSONObject();
                // position indexes mItems, which initActionSheet sets to itemData. The id reported
                // is the config's own id, not the row position: a config with id 7 shown in row 0
                // reports 7.
                jsonObject.put("id", mItems.get(position).id);
                HybridResponse<JSONObject> response = new HybridResponse<>(true);
                response.data = jsonObject;
                callback.onResult(response);
            }
        };

        initActionSheet(context, itemData, clickListener);
    }

    /**
     * Must run before show, dismiss or setCancelButton, because it creates mActionSheet and
     * mCancelButton. Calling it again builds a fresh dialog and replaces the stored items and
     * context.
     */
    public void initActionSheet(Context context, List<CNWXButtonConfig> itemts, AdapterView.OnItemClickListener clickListener) {
        mContext = context;
        mItems = itemts;
        mActionSheet = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        View content = LayoutInflater.from(context).inflate(R.layout.cnwx_action_sheet, null);
        mCancelButton = (Button) content.findViewById(R.id.cn_wx_btn_cancel);

        // Default cancel behaviour only dismisses and calls nothing back; setCancelButton
        // overrides this listener.
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionSheet.dismiss();
            }
        });
        ListView itemListView = (ListView) content.findViewById(R.id.cn_wx_list);
        ActionSheetItemAdapter adapter = new ActionSheetItemAdapter();
        itemListView.setAdapter(adapter);
        itemListView.setOnItemClickListener(clickListener);

        // Attributes are edited and then written back with setAttributes. MATCH_PARENT width with
        // bottom gravity spans the sheet across the bottom, and dimAmount 0.5 with FLAG_DIM_BEHIND
        // half-dims what lies behind.
        WindowManager.LayoutParams lp = mActionSheet.getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        lp.x = 0;
        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mActionSheet.getWindow().setWindowAnimations(R.style.cn_wx_anim_translate_bottom);
        mActionSheet.getWindow().setGravity(Gravity.BOTTOM);
        mActionSheet.getWindow().setAttributes(lp);
        mActionSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActionSheet.setContentView(content);
        // The back key and taps outside dismiss without running the item or cancel-button
        // handlers; a listener from setDissmissListener still fires.
        mActionSheet.setCancelable(true);
        mActionSheet.setCanceledOnTouchOutside(true);
    }

    /**
     * The listener runs on every dismissal, whether from an item click, the cancel button, the
     * back key or an outside tap.
     */
    public void setDissmissListener(DialogInterface.OnDismissListener listener){
        if (mActionSheet != null){
            mActionSheet.setOnDismissListener(listener);
        }
    }

    public void show() {
        // A null or empty item list keeps the sheet hidden, even if a cancel button was
        // configured.
        if (mItems != null && mItems.size() > 0) {
            mActionSheet.show();
        }
    }

    public void dismiss() {
        // Skipped when not showing, so repeated calls do nothing.
        if (mActionSheet != null && mActionSheet.isShowing()) {
            mActionSheet.dismiss();
        }
    }

    /**
     * A null config leaves the default label and the dismiss-only behaviour in place.
     */
    public void setCancelButton(final CNWXButtonConfig config, final IHybridCallback callback) {
        if (config == null || mCancelButton == null)
            return;

        mCancelButton.setText(config.title);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionSheet.dismiss();
                JSONObject jsonObject = new JSONObject();
                // Uses the same "id" payload as row clicks, so the caller can tell cancel from an
                // item only by its id.
                jsonObject.put("id", config.id);
                HybridResponse<JSONObject> response = new HybridResponse<>(true);
                response.data = jsonObject;
                callback.onResult(response);
            }
        });
    }

    /**
     * Inner adapter that reads the enclosing mItems and mContext directly rather than holding its
     * own copy.
     */
    class ActionSheetItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public CNWXButtonConfig getItem(int position) {
            return mItems != null ? mItems.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, not the config id; the click handler looks up the config
            // id itself.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built for every row and convertView is not reused. Height and text
            // size come from dimension resources in pixels.
            int height = mContext.getResources().getDimensionPixelSize(R.dimen.cn_wx_actionsheet_item_height);
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.cn_wx_actionsheet_textsize));
            // A null entry still yields a sized, blank row, so list positions stay aligned with
            // mItems.
            if (mItems != null && mItems.get(position) != null) {
                textView.setTextColor(mContext.getResources().getColor(R.color.cn_wx_actionsheet_text_normal));
                textView.setText(mItems.get(position).title);
            }
            return textView;
        }
    }

    /**
     * id is the value reported to callbacks; title is the row or button label.
     */
    public static class CNWXButtonConfig extends BaseHybridModel {
        public int id;
        public String title;

        public CNWXButtonConfig() {

        }

        public CNWXButtonConfig(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    /**
     * Pairs the row buttons with an optional cancelButton; buttons starts as an empty list rather
     * than null.
     */
    public static class CNWXActionConfig extends BaseHybridModel {
        public List<CNWXButtonConfig> buttons;
        public CNWXButtonConfig cancelButton;

        public CNWXActionConfig() {
            buttons = new ArrayList<>();
        }
    }
}
