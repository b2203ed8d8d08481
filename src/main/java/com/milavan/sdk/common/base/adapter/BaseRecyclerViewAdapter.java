/*
 * Base RecyclerView adapter that defines view type constants and ready-made holders for loading,
 * error and empty rows. Subclasses supply the item data and the type mapping. Each status holder
 * inflates its own layout from the parent, and the error and empty holders expose setters that
 * fill in message, retry callback, image and button.
 */
package com.milavan.sdk.common.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.common.widget.LoadingErrorView;
import com.milavan.sdk.user.R;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    protected static final int ITEM_ID = 0x00000010;
    protected static final int DIVIDER_ID = 0x00000011;

    protected static final int DIVIDER_WITH_DESC_ID = 0x00000111;

    protected static final int GROUP_ID = 0x00010000;
    protected static final int LOADING_ID = 0x00000000;
    protected static final int ERROR_ID = 0x00100000;
    protected static final int EMPTY_ID = 0x00001000;

    /**
     * The mask is HEADER_TYPE | FOOTER_TYPE (0x10000000 | 0x01000000). For example, HEADER_TYPE &
     * mask equals HEADER_TYPE, and FOOTER_TYPE & mask equals FOOTER_TYPE.
     */
    protected static final int HEADER_FOOTER_TYPE_MASK = 0x11000000;
    protected static final int HEADER_TYPE = 0x10000000;
    protected static final int FOOTER_TYPE = 0x01000000;

    public static class LoadingViewHolder extends BaseViewHolder {
        public LoadingViewHolder(Context context, ViewGroup parent) {
            this(LayoutInflater.from(context).inflate(R.layout.cn_loading_item, parent, false));
        }

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }

    }

    public static class ErrorViewHolder extends BaseViewHolder {

        public LoadingErrorView loadingErrorView;

        /**
         * Only this constructor assigns loadingErrorView. setRetry therefore needs a holder built
         * this way, since the View constructor leaves the field null.
         */
        public ErrorViewHolder(Context context, ViewGroup parent) {
            this(LayoutInflater.from(context).inflate(R.layout.cn_error_item, parent, false));
            loadingErrorView = (LoadingErrorView) itemView;
        }

        public ErrorViewHolder(View itemView) {
            super(itemView);
        }

        public void setRetry(LoadingErrorView.LoadRetry call){
            loadingErrorView.setCallBack(call);
        }

        public void setRetry(String errorMsg,LoadingErrorView.LoadRetry call){
            loadingErrorView.setErrorMessage(errorMsg);
            loadingErrorView.setCallBack(call);
        }


    }

    public static class EmptyViewHolder extends BaseViewHolder {

        private TextView emptyTextView;
        private Button emptyButton;
        private ImageView emptyImage;

        public EmptyViewHolder(Context context, ViewGroup parent) {
            this(LayoutInflater.from(context).inflate(R.layout.cn_empty_item, parent, false));
        }

        /**
         * The three views are looked up once here. cn_empty_item, or any view passed in, must
         * contain android.R.id.empty, error_bad and empty_button for the setters to work.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
            emptyTextView = (TextView) itemView.findViewById(android.R.id.empty);
            emptyImage = (ImageView) itemView.findViewById(R.id.error_bad);
            emptyButton = (Button) itemView.findViewById(R.id.empty_button);
        }

        public void setEmptyText(String emptyText) {
            // A null or empty text falls back to the cn_default_empty_msg string, so the row never
            // shows blank text.
            if (!TextUtils.isEmpty(emptyText)) {
                emptyTextView.setText(emptyText);
            } else {
                emptyTextView.setText(getResources().getString(R.string.cn_default_empty_msg));
            }
        }

        public void setEmptyImageRes(int emptyImageRes) {
            // -1 means "keep the layout's image"; any other value is treated as a drawable
            // resource id.
            if (emptyImageRes != -1) {
                emptyImage.setImageResource(emptyImageRes);
            }
        }

        public void setEmptyButton(int text, View.OnClickListener onClickListener) {
            // With -1 the button is left untouched. With any other value it is made visible, given
            // that string resource and the listener.
            if (text != -1) {
                emptyButton.setVisibility(View.VISIBLE);
                emptyButton.setText(text);
                emptyButton.setOnClickListener(onClickListener);
            }
        }
    }

}
