/*
 * Builds a horizontal row from the common_llh_view layout, with a category image, description
 * text, status image, content image and content text. The constructor inflates the children first,
 * then reads every styled attribute into fields. initData then passes each field through its
 * public setter, so layout attributes and later calls take the same path. Each setter applies its
 * value to the child view and stores it in the matching field. Image setters ignore null drawables
 * and text setters ignore empty strings, leaving the view as it was.
 */
package cn.jaldavo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.R;

/**
 * 横向通用条目：分类图片、描述文字、状态图片、内容图片和内容文字
 */
public class HCommonLinearLayout extends LinearLayout {
    /**
     * These drawables are shown as view backgrounds, not as image sources.
     */
    private Drawable categoryImage, statusImage, contentImage;
    private String desText, contentText;
    private int desTextColor, contentTextColor;
    /**
     * Sizes are in pixels; a missing attribute gives a raw 16 px, because getDimensionPixelSize
     * returns its default unchanged.
     */
    private float desTextSize, statusImage_width, statusImage_height, contentTextSize, contentImage_width, contentImage_height;
    /**
     * Defaults to true; false hides the category image with GONE, so it takes no space.
     */
    private boolean isShowCategoryImage;
    private ImageView iv_category, iv_status, iv_content;
    private TextView tv_des, tv_content;

    public HCommonLinearLayout(Context context) {
        this(context, null);
    }

    public HCommonLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HCommonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children must exist before initData runs, since every setter writes to them.
        init();
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.HCommonLinearLayout);
        // Both text colors default to #333333 when their attribute is absent.
        desTextColor = mTypedArray.getColor(R.styleable.HCommonLinearLayout_desTextColor, Color.parseColor("#333333"));
        categoryImage = mTypedArray.getDrawable(R.styleable.HCommonLinearLayout_categoryImage);
        desText = mTypedArray.getString(R.styleable.HCommonLinearLayout_desText);
        desTextSize = mTypedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_desTextSize, 16);

        isShowCategoryImage = mTypedArray.getBoolean(R.styleable.HCommonLinearLayout_isShowCategoryImage, true);

        statusImage = mTypedArray.getDrawable(R.styleable.HCommonLinearLayout_statusImage);
        statusImage_width = mTypedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_statusImage_width, 16);
        statusImage_height = mTypedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_statusImage_height, 16);

        contentImage = mTypedArray.getDrawable(R.styleable.HCommonLinearLayout_contentImage);
        contentImage_width = mTypedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_contentImage_width, 16);
        contentImage_height = mTypedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_contentImage_height, 16);
        contentText = mTypedArray.getString(R.styleable.HCommonLinearLayout_contentText);
        contentTextSize = mTypedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_contentTextSize, 16);
        contentTextColor = mTypedArray.getColor(R.styleable.HCommonLinearLayout_contentTextColor, Color.parseColor("#333333"));
        mTypedArray.recycle();
        initData();
    }

    /**
     * Edits the layout params the inflated view already has; floats are truncated, e.g. 16.7
     * becomes 16 px.
     */
    public void setStatusImageWH(float statusImage_width, float statusImage_height) {
        ViewGroup.LayoutParams layoutParams = iv_status.getLayoutParams();
        layoutParams.width = (int) statusImage_width;
        layoutParams.height = (int) statusImage_height;
        iv_status.setLayoutParams(layoutParams);
        this.statusImage_width = statusImage_width;
        this.statusImage_height = statusImage_height;
    }

    /**
     * A null drawable is ignored and the previous one stays.
     */
    public void setStatusImage(Drawable statusImage) {
        if (statusImage != null) {
            iv_status.setBackgroundDrawable(statusImage);
            this.statusImage = statusImage;

        }
    }

    public void setIsShowCategoryImage(boolean isShowCategoryImage) {
        if (isShowCategoryImage) {
            iv_category.setVisibility(View.VISIBLE);
        } else {
            iv_category.setVisibility(View.GONE);
        }
        this.isShowCategoryImage = isShowCategoryImage;
    }

    /**
     * Applies the size as pixels, matching how the attribute was read, so it is not scaled again
     * as sp.
     */
    public void setDesTextSize(float desTextSize) {
        tv_des.setTextSize(TypedValue.COMPLEX_UNIT_PX, desTextSize);
        this.desTextSize = desTextSize;
    }

    /**
     * Empty or null text is ignored, so a row without desText keeps the layout's text.
     */
    public void setDesText(String desText) {
        if (!TextUtils.isEmpty(desText)) {
            tv_des.setText(desText);
            this.desText = desText;
        }
    }

    public void setCategoryImage(Drawable categoryImage) {
        if (categoryImage != null) {
            iv_category.setBackgroundDrawable(categoryImage);
            this.categoryImage = categoryImage;
        }
    }

    public void setDesTextColor(int desTextColor) {
        tv_des.setTextColor(desTextColor);
        this.desTextColor = desTextColor;
    }

    public void setContentTextColor(int contentTextColor) {
        tv_content.setTextColor(contentTextColor);
        this.contentTextColor = contentTextColor;
    }

    public void setContentTextSize(float contentTextSize) {
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        this.contentTextSize = contentTextSize;
    }

    /**
     * Unlike the description, content text also makes its view visible; empty text leaves
     * visibility as it was.
     */
    public void setContentText(String contentText) {
        if (!TextUtils.isEmpty(contentText)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(contentText);
            this.contentText = contentText;
        }
    }

    public void setContentImageWH(float contentImage_width, float contentImage_height) {
        ViewGroup.LayoutParams layoutParams = iv_content.getLayoutParams();
        layoutParams.width = (int) contentImage_width;
        layoutParams.height = (int) contentImage_height;
        iv_content.setLayoutParams(layoutParams);
        this.contentImage_width = contentImage_width;
        this.contentImage_height = contentImage_height;
    }

    /**
     * Follows the same visibility rule as setContentText: a non-null image also makes the content
     * view visible.
     */
    public void setContentImage(Drawable contentImage) {
        if (contentImage != null) {
            iv_content.setVisibility(View.VISIBLE);
            iv_content.setBackgroundDrawable(contentImage);
            this.contentImage = contentImage;
        }
    }


    private void init() {
        View view = View.inflate(getContext(), R.layout.common_llh_view, this);
        iv_category = (ImageView) view.findViewById(R.id.common_llh_view_iv_category);
        iv_status = (ImageView) view.findViewById(R.id.common_llh_view_iv_status);
        tv_des = (TextView) view.findViewById(R.id.common_llh_view_tv_des);
        iv_content = (ImageView) view.findViewById(R.id.common_llh_view_iv_content);
        tv_content = (TextView) view.findViewById(R.id.common_llh_view_tv_content);
    }

    /**
     * Absent drawables and texts are skipped by the setters' null and empty checks.
     */
    private void initData() {
        setDesTextColor(desTextColor);
        setCategoryImage(categoryImage);
        setDesText(desText);
        setDesTextSize(desTextSize);
        setIsShowCategoryImage(isShowCategoryImage);
        setStatusImage(statusImage);
        setStatusImageWH(statusImage_width, statusImage_height);
        setContentText(contentText);
        setContentTextSize(contentTextSize);
        setContentTextColor(contentTextColor);
        setContentImage(contentImage);
        setContentImageWH(contentImage_width, contentImage_height);

    }

    /**
     * Also makes the view visible, so callers can fill it directly.
     */
    public ImageView getContentImageView(){
        iv_content.setVisibility(VISIBLE);
        return iv_content;
    }
}
