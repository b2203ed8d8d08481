/*
 * Feeds a RecyclerView thread from one mixed list in which message headers, replies and time
 * labels are told apart by their runtime class. getItemViewType picks a type for each entry,
 * onCreateViewHolder inflates one of three layouts for that type, and onBindViewHolder checks the
 * entry's class again, casts the holder to match and fills it. A reply is placed on the right when
 * its creating site id equals the companyID given to the constructor, and on the left otherwise.
 * Image taps go to an optional OnItemClicklistener, and long presses copy text to the clipboard.
 */
package cn.jaldavo.sxz.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.image.GlideRequests;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.bean.resp.MsgDetailBean;
import cn.jaldavo.sxz.R;

import java.util.List;

public class WordsAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType. Codes 1 and 2 share the center layout and
     * holder, and codes 3 and 4 share WordsViewHolder.
     */
    private static final int ITEM_CENTER_MESSAGE = 1;
    private static final int ITEM_CENTER_TIME = 2;
    private static final int ITEM_LEFT_WRODS = 3;
    private static final int ITEM_RIGHT_WRODS = 4;
    private Context mContext;
    /**
     * Must hold only MessageBean, ContentBean or String entries, since onBindViewHolder casts
     * anything else to String. The caller's list itself is kept here.
     */
    private List<Object> mData;
    private GlideRequests mGlideRequests;
    /**
     * Compared with each reply's creating site id to choose its side; it must be non-null because
     * equals is called on it.
     */
    private String companyID;
    /**
     * May stay null, since both image click handlers check it at click time.
     */
    private OnItemClicklistener mOnItemClicklistener;

    public WordsAdapter(Context mContext, List<Object> mData, GlideRequests mGlideRequests, String companyID) {
        this.mData = mData;
        this.mContext = mContext;
        this.companyID = companyID;
        this.mGlideRequests = mGlideRequests;
    }

    public OnItemClicklistener getmOnItemClicklistener() {
        return mOnItemClicklistener;
    }


    public void setmOnItemClicklistener(OnItemClicklistener mOnItemClicklistener) {
        this.mOnItemClicklistener = mOnItemClicklistener;
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        // Any entry that is neither bean gets ITEM_CENTER_TIME, whether or not it is a String.
        if (mData.get(position) instanceof MsgDetailBean.MessageBean) {
            result = ITEM_CENTER_MESSAGE;
        } else if (mData.get(position) instanceof MsgDetailBean.ContentBean) {
            MsgDetailBean.ContentBean itemBean = (MsgDetailBean.ContentBean) mData.get(position);

            // Example: with companyID "7", a reply whose getCreateSiteId() is "7" gets
            // ITEM_RIGHT_WRODS, and one with "8" gets ITEM_LEFT_WRODS.
            if (companyID.equals(itemBean.getCreateSiteId())) {
                result = ITEM_RIGHT_WRODS;
            } else {
                result = ITEM_LEFT_WRODS;
            }
        } else if (mData.get(position) instanceof String) {
            result = ITEM_CENTER_TIME;
        } else {
            result = ITEM_CENTER_TIME;
        }
        return result;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Left and right rows differ only in layout and both use WordsViewHolder, so both layouts
        // must hold its five ids. Types 1 and 2, like any other value, fall to the center layout.
        switch (viewType) {
            case ITEM_LEFT_WRODS:
                View leftView = LayoutInflater.from(mContext).inflate(R.layout.item_left_wrods, parent, false);
                holder = new WordsViewHolder(leftView);
                break;
            case ITEM_RIGHT_WRODS:
                View rightView = LayoutInflater.from(mContext).inflate(R.layout.item_right_words, parent, false);
                holder = new WordsViewHolder(rightView);
                break;

            default:
                View centerView = LayoutInflater.from(mContext).inflate(R.layout.item_center_words, parent, false);
                holder = new CenterViewHolder(centerView);
                break;
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder0, int position) {
        // Branches on the entry's class exactly as getItemViewType does, so each cast of holder0
        // matches the holder created for that type.
        if (mData.get(position) instanceof MsgDetailBean.MessageBean) {
            MsgDetailBean.MessageBean messageBean = (MsgDetailBean.MessageBean) mData.get(position);
            CenterViewHolder holder = (CenterViewHolder) holder0;
            // A center holder can be recycled between header rows and time rows, so each branch
            // sets both visibilities.
            holder.wordsDetailLayout.setVisibility(View.VISIBLE);
            holder.tvWordsTime.setVisibility(View.GONE);
            holder.tvSendPerson.setText("发起人：" + messageBean.getCreateBy());
            holder.tvSendNet.setText("发起网点：" + messageBean.getCreateSite());
            holder.tvReciverNet.setText("接收网点：" + messageBean.getDealSite());
            holder.tvWordsType.setText("类型：" + messageBean.getMessageType());
            holder.tvWordsTheme.setText("主题：" + messageBean.getTheme());
            holder.tvWordsContent.setText("留言内容：" + messageBean.getDescribe());
            // Only the first attached file is shown.
            if (messageBean.getFiles() != null && !messageBean.getFiles().isEmpty()) {
                // Captured by the click handler below, so a tap passes this path, not the
                // displayed image, to onImgClick.
                String filePath = messageBean.getFiles().get(0).getFilePath();
                if (!filePath.equals(holder.ivWordsImg.getTag())) {
                    ImageView imageView = holder.ivWordsImg;
                    // Loads into an 80 by 150 dp target, converted to pixels and cropped to fill
                    // it. The default thumbnail shows while loading and on error.
                    mGlideRequests.load(filePath)
                            .error(R.drawable.thumbnail_default)
                            .placeholder(R.drawable.thumbnail_default)
                            .dontAnimate()
                            .override(SizeUtils.dp2px(80), SizeUtils.dp2px(150))
                            .centerCrop()
                            .into(imageView);
                    imageView.setTag(R.id.id_item_img, filePath);
                }
                holder.ivWordsImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClicklistener != null) {
                            mOnItemClicklistener.onImgClick(filePath);
                        }
                    }
                });
            }

            // A long press copies the header's non-empty fields, one label per line, as built by
            // getStringBuffer. When every field is empty, nothing is copied or toasted.
            holder.cl_layout_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String stringBuffer = getStringBuffer(messageBean);
                    if (!TextUtils.isEmpty(stringBuffer)){
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(stringBuffer);
                        MyToastUtils.showSuccessToast("已复制");
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

        } else if (mData.get(position) instanceof MsgDetailBean.ContentBean) {
            MsgDetailBean.ContentBean itemBean = (MsgDetailBean.ContentBean) mData.get(position);
            WordsViewHolder holder = (WordsViewHolder) holder0;
            String createBy = itemBean.getCreateBy();
            // Avatar text is the last two characters of the creator name: for example, "ABCD"
            // gives substring(2, 4) = "CD". Names of two or fewer characters are used whole.
            // getCreateBy must not return null here.
            holder.tvHead.setText(createBy.length() > 2 ? createBy.substring(createBy.length() - 2, createBy.length()) : createBy);
            holder.tvEmployName.setText(itemBean.getCreateSite() + "—" + itemBean.getCreateBy());
            // A reply shows either its first image or its text, never both, so the text view is
            // hidden when files exist.
            if (itemBean.getFiles() != null && !itemBean.getFiles().isEmpty()) {
                holder.ivWordsImg.setVisibility(View.VISIBLE);
                holder.tvWordsContent.setVisibility(View.GONE);
                String filePath = itemBean.getFiles().get(0).getFilePath();
                if (!filePath.equals(holder.ivWordsImg.getTag())) {
                    // Side images use a 100 by 150 dp target, wider than the 80 dp header image.
                    mGlideRequests.load(filePath)
                            .error(R.drawable.thumbnail_default)
                            .placeholder(R.drawable.thumbnail_default)
                            .dontAnimate()
                            .override(SizeUtils.dp2px(100), SizeUtils.dp2px(150))
                            .centerCrop()
                            .into(holder.ivWordsImg);
                    holder.ivWordsImg.setTag(R.id.id_item_img, filePath);
                }
                holder.ivWordsImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClicklistener != null) {
                            mOnItemClicklistener.onImgClick(filePath);
                        }
                    }
                });

            } else {
                holder.ivWordsImg.setVisibility(View.GONE);
                holder.tvWordsContent.setVisibility(View.VISIBLE);
                holder.tvWordsContent.setText(itemBean.getContent());
            }

            // Reads the text from the view at press time rather than from itemBean.
            holder.tvWordsContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String content = holder.tvWordsContent.getText().toString();
                    if (!TextUtils.isEmpty(content)){
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(content);
                        MyToastUtils.showSuccessToast("已复制");
                    }
                    return false;
                }
            });
            // The failure marker shows when isIfUpload() is false. It is hidden otherwise so that
            // a recycled row does not keep it.
            if (!itemBean.isIfUpload()) {
                holder.ivUploadFail.setVisibility(View.VISIBLE);
            } else {
                holder.ivUploadFail.setVisibility(View.GONE);
            }

        } else {
            // Time rows reuse the center layout with the detail block hidden. An entry of any
            // class other than String throws ClassCastException here.
            String time = (String) mData.get(position);
            CenterViewHolder holder = (CenterViewHolder) holder0;
            holder.wordsDetailLayout.setVisibility(View.GONE);
            holder.tvWordsTime.setVisibility(View.VISIBLE);
            holder.tvWordsTime.setText(time);
        }
    }

    @NonNull
    private String getStringBuffer(MsgDetailBean.MessageBean messageBean) {
        StringBuffer sbf = new StringBuffer();
        if (!TextUtils.isEmpty(messageBean.getCreateBy())){
            sbf.append("发起人："+messageBean.getCreateBy()+"\n");
        }
        if (!TextUtils.isEmpty(messageBean.getCreateSite())){
            sbf.append("发起网点："+messageBean.getCreateSite()+"\n");
        }
        if (!TextUtils.isEmpty(messageBean.getDealSite())){
            sbf.append("接收网点："+messageBean.getDealSite()+"\n");
        }
        if (!TextUtils.isEmpty(messageBean.getMessageType())){
            sbf.append("类型："+messageBean.getMessageType()+"\n");
        }
        if (!TextUtils.isEmpty(messageBean.getTheme())){
            sbf.append("主题："+messageBean.getTheme()+"\n");
        }
        if (!TextUtils.isEmpty(messageBean.getDescribe())){
            sbf.append("留言内容："+messageBean.getDescribe());
        }
        return sbf.toString();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the mData.get calls in the other methods are never
        // reached for it.
        return mData == null ? 0 : mData.size();
    }

    /**
     * One holder serves both header rows and time rows, and which of its parts show is decided on
     * each bind.
     */
    static class CenterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wordsTime)
        TextView tvWordsTime;
        @BindView(R.id.tv_sendPerson)
        TextView tvSendPerson;
        @BindView(R.id.tv_sendNet)
        TextView tvSendNet;
        @BindView(R.id.tv_reciverNet)
        TextView tvReciverNet;
        @BindView(R.id.tv_wordsType)
        TextView tvWordsType;
        @BindView(R.id.tv_wordsTheme)
        TextView tvWordsTheme;
        @BindView(R.id.tv_wordsContent)
        TextView tvWordsContent;
        @BindView(R.id.iv_wordsImg)
        ImageView ivWordsImg;
        @BindView(R.id.wordsImg_layout)
        LinearLayout wordsImgLayout;
        @BindView(R.id.wordsDetail_layout)
        LinearLayout wordsDetailLayout;
        @BindView(R.id.cl_layout_content)
        ConstraintLayout cl_layout_content;

        public CenterViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so a missing id fails when the holder is
            // created, not when it is bound.
            ButterKnife.bind(this, itemView);
        }
    }

    static class WordsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_head)
        TextView tvHead;
        @BindView(R.id.tv_employName)
        TextView tvEmployName;
        @BindView(R.id.tv_wordsContent)
        TextView tvWordsContent;
        @BindView(R.id.iv_wordsImg)
        ImageView ivWordsImg;
        @BindView(R.id.iv_uploadFail)
        ImageView ivUploadFail;

        public WordsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 回调接口
     */
    public interface OnItemClicklistener {
        /**
         * Receives the path of the first attached file of the tapped row.
         */
        void onImgClick(String url);
    }
}
