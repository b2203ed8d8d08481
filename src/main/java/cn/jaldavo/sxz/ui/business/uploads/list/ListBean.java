/*
 * Row model for the multi-type list: a Builder collects values, build() hands them to the
 * constructor, and ListAdapter reads them back through the getters. getItemType supplies the
 * view-type code the adapter uses to choose a layout and binding branch. Unset icons and colors
 * stay at -1, which the adapter treats as "keep the layout default" for the right text color;
 * since a @ColorInt of -1 is opaque white, that color cannot be requested this way.
 */
package cn.jaldavo.sxz.ui.business.uploads.list;

import android.support.annotation.ColorInt;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ListBean implements MultiItemEntity {
    /**
     * item类型
     */
    private int mItemType = 0;
    /**
     * 每项的ID标记
     */
    private int mId = 0;
    /**
     * 左文本
     */
    private String mLeftText = null;
    /**
     * 右文本
     */
    private String mRightText = null;
    /**
     * 右Icon
     */
    private int mResRightIcon = -1;
    /**
     * 左文本颜色
     */
    private int mLeftTextColor = -1;
    /**
     * 右文本颜色
     */
    private int mRightTextColor = -1;
    /*
    左Icon
     */
    private int mResLeftIcon = -1;


    /**
     * Parameter order puts resLeftIcon last, after the two colors; build() must pass its arguments
     * in this same order.
     */
    public ListBean(int itemType, int id, String leftText, String rightText, int resRightIcon, int leftTextColor, int rightTextColor, int resLeftIcon) {
        mItemType = itemType;
        mId = id;
        mLeftText = leftText;
        mRightText = rightText;
        mResRightIcon = resRightIcon;
        mLeftTextColor = leftTextColor;
        mRightTextColor = rightTextColor;
        mResLeftIcon = resLeftIcon;
    }

    public int getId() {
        return mId;
    }

    /**
     * Null text becomes an empty string so view binding never receives null; getRightText does the
     * same.
     */
    public String getLeftText() {
        return mLeftText == null ? "" : mLeftText;
    }

    public String getRightText() {
        return mRightText == null ? "" : mRightText;
    }

    public int getResRightIcon() {
        return mResRightIcon;
    }

    public int getLeftTextColor() {
        return mLeftTextColor;
    }

    public int getRightTextColor() {
        return mRightTextColor;
    }

    public int getResLeftIcon() {
        return mResLeftIcon;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    /**
     * Defaults match the bean's own field defaults, so an unset property builds the same as one
     * never assigned. Every setter returns this for chaining, and build() may be called more than
     * once.
     */
    public static final class Builder {
        private int mItemType = 0;
        private int mId = 0;
        private String mLeftText = null;
        private String mRightText = null;
        private int mResRightIcon = -1;
        private int mResLeftIcon = -1;
        private int mLeftTextColor = -1;
        private int mRightTextColor = -1;

        public Builder() {
        }

        public Builder setItemType(int itemType) {
            mItemType = itemType;
            return this;
        }

        public Builder setId(int id) {
            mId = id;
            return this;
        }

        public Builder setLeftText(String leftText) {
            mLeftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            mRightText = rightText;
            return this;
        }

        public Builder setResRightIcon(int resRightIcon) {
            mResRightIcon = resRightIcon;
            return this;
        }

        public Builder setResLeftIcon(int resLeftIcon) {

            mResLeftIcon = resLeftIcon;
            return this;
        }

        public Builder setLeftTextColor(@ColorInt int leftTextColor) {
            mLeftTextColor = leftTextColor;
            return this;
        }

        public Builder setRightTextColor(@ColorInt int rightTextColor) {
            mRightTextColor = rightTextColor;
            return this;
        }

        public ListBean build() {
            return new ListBean(mItemType, mId, mLeftText, mRightText, mResRightIcon, mLeftTextColor, mRightTextColor, mResLeftIcon);
        }
    }
}
