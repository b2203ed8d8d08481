/*
 * Provides a title bar that inflates title_layout into itself once when constructed. Setters then
 * look up child views by id and change text, colour, background, visibility or click handlers. The
 * left icon, back area, right text and both right icons are made visible by their own setters.
 * Overloads without a colour fall back to the title_default colour resource, and a null listener
 * leaves any earlier listener in place.
 */
package cn.jaldavo.android.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jaldavo.android.R;

/**
 * 标题栏
 */
public class TitleLayout extends RelativeLayout {

    /**
     * Holds the result of View.inflate with this as root, which is the root itself, so lookups
     * search the inflated children of this layout.
     */
    private View view;

    /**
     * Only the XML-inflation constructor exists, so init has inflated the children before any
     * setter can call findViewById.
     */
    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        view = View.inflate(getContext(), R.layout.title_layout, this);
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setTopTitle(String title) {
        setTopTitle(getResources().getColor(R.color.title_default), title);
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setTopTitle(int color, String title) {
        // The colour is always applied, but a null or empty title keeps whatever text the view
        // already shows.
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTextColor(color);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    /**
     * The icon is set as the view's background, not its image source, so it scales to the view's
     * bounds.
     */
    public void setLeftIv(int resource, OnClickListener listener) {
        ImageView iv_left = (ImageView) view.findViewById(R.id.iv_left);
        iv_left.setVisibility(VISIBLE);
        iv_left.setBackgroundResource(resource);
        if (listener != null) {
            iv_left.setOnClickListener(listener);
        }
    }


    /**
     * 设置标题栏背景
     *
     * @param resource
     */
    public void setTopBg(int resource) {
        RelativeLayout rl_top = (RelativeLayout) view.findViewById(R.id.rl_top);
        rl_top.setBackgroundResource(resource);
    }

    public void setTopColor(int color) {
        RelativeLayout rl_top = (RelativeLayout) view.findViewById(R.id.rl_top);
        rl_top.setBackgroundColor(color);
    }

    /**
     * Installs the default back behaviour: tapping the back area finishes the hosting Activity.
     */
    public void setBack() {
        setBack(null);
    }

    public void setBack(OnClickListener listener) {
        RelativeLayout rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        rl_back.setVisibility(VISIBLE);
        if (listener != null) {
            rl_back.setOnClickListener(listener);
        } else {
            rl_back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = getContext();
                    // A view's context can be a wrapper rather than an Activity; in that case the
                    // default back click does nothing.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        }

    }


    /**
     * 设置顶部导航右边TextView的内容
     *
     * @param str                         内容
     * @param clickOnr_TopRightTextViewLi 监听
     */
    public void setRightTv(String str, OnClickListener clickOnr_TopRightTextViewLi) {
        setRightTv(str, getResources().getColor(R.color.title_default), clickOnr_TopRightTextViewLi);
    }

    /**
     * 设置顶部导航右边TextView的内容
     *
     * @param str                         内容
     * @param clickOnr_TopRightTextViewLi 监听
     */
    public void setRightTv(String str, int TextColor, OnClickListener clickOnr_TopRightTextViewLi) {
        // A null or empty str changes nothing at all: visibility, colour and listener stay as they
        // were.
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(str)) {
            tv_right.setVisibility(VISIBLE);
            tv_right.setTextColor(TextColor);
            if (!TextUtils.isEmpty(str)) {
                tv_right.setText(str);
            }
            if (clickOnr_TopRightTextViewLi != null) {
                tv_right.setOnClickListener(clickOnr_TopRightTextViewLi);
            }
        }
    }

    /**
     * 设置顶部导航右边ImgView的内容&资源文件
     *
     * @param resource                   资源文件
     * @param clickOnr_TopRightImgViewLi 监听
     */
    public void setRightIv(int resource, OnClickListener clickOnr_TopRightImgViewLi) {
        // Like setLeftIv: background resource, made visible, and a null listener keeps the
        // previous one.
        ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
        iv_right.setVisibility(VISIBLE);
        iv_right.setBackgroundResource(resource);
        if (clickOnr_TopRightImgViewLi != null) {
            iv_right.setOnClickListener(clickOnr_TopRightImgViewLi);
        }
    }

    /**
     * 不改变右边图标的属性
     */
    public void setRightIv2(int resource, OnClickListener clickOnr_TopRightImgViewLi) {
        // Works on the separate iv_right_2 view and leaves iv_right untouched.
        ImageView iv_right_2 = (ImageView) view.findViewById(R.id.iv_right_2);
        iv_right_2.setVisibility(VISIBLE);
        iv_right_2.setBackgroundResource(resource);
        if (clickOnr_TopRightImgViewLi != null) {
            iv_right_2.setOnClickListener(clickOnr_TopRightImgViewLi);
        }
    }

}
