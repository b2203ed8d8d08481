/*
 * Shows a sheet of tappable options anchored to the bottom of the screen. The Builder collects the
 * title, text sizes, row height, row layout and an ordered list of options into a Paraments
 * holder. create() builds the dialog, whose constructor inflates the layout and finds its views,
 * then sets title and cancel visibility and attaches a RecyclerView adapter built from those
 * params. Tapping a row dismisses the dialog first and then runs that option's listener. dismiss()
 * in turn notifies the dismiss listener registered through the builder.
 */
package cn.jaldavo.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldavo.android.R;
import cn.jaldavo.android.utils.SizeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is private, so instances come only from Builder.create(); the view fields below
 * are assigned in initView and then configured by create().
 */
public class BottomDialog extends Dialog {

    private TextView title;
    private TextView cancelTv;
    private RecyclerView options_ll;
    private ImageView title_line;
    private ImageView divider;
    /**
     * Passed to TextView.setTextSize(float), whose default unit is sp; it only matters when a
     * title is shown.
     */
    private static final int DEFAULT_TITLE_SIZE = 12;
    private static final int DEFAULT_OPTION_SIZE = 16;
    /**
     * Assigned by create() from the builder and may remain null, in which case dismiss() notifies
     * no one.
     */
    private BottomDialogDismissListener dismissListener;

    private BottomDialog(Context context) {
        // The style resource supplies the dialog theme; the content layout must be set before
        // initView, because findViewById searches that content.
        super(context, R.style.comm_bottomDialog);
        setContentView(R.layout.comm_bottom_dialog);
        // Must follow setContentView, or every lookup in initView would find nothing and the later
        // casts and calls would fail.
        initView(context);
    }

    /**
     * 初始化控件
     */
    private void initView(Context context) {
        title = (TextView) findViewById(R.id.bottom_dialog_title_tv);
        title_line = (ImageView) findViewById(R.id.bottom_dialog_title_line);
        options_ll = (RecyclerView) findViewById(R.id.options_ll);
        cancelTv = (TextView) findViewById(R.id.bottom_dialog_cancel_tv);
        divider = (ImageView) findViewById(R.id.divider);
        // A RecyclerView lays out no rows without a layout manager; a default LinearLayoutManager
        // stacks the options vertically.
        options_ll.setLayoutManager(new LinearLayoutManager(context));

        // Looks up the same view already held in cancelTv, so tapping cancel goes through the
        // overridden dismiss() and still fires the dismiss listener.
        findViewById(R.id.bottom_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //点击其他区域, 是否消失
        setCanceledOnTouchOutside(true);
        //手机返回键是否响应
        setCancelable(true);

        //设置Dialog的位置在底部
        Window window = getWindow();
        // Bottom gravity pins the dialog window to the lower edge; the width set below makes it
        // span the screen.
        window.setGravity(Gravity.BOTTOM);
        //设置Dialog位置改变的动画
        window.setWindowAnimations(R.style.comm_bottom_dialog_anim);

        //设置宽度, 这里是使用MATCH_PARENT(也可以设置具体值), 高度使用自适应
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * dialog消失
     */
    @Override
    public void dismiss() {
        // The window is closed first and the listener runs afterwards, so the listener sees the
        // dialog already gone.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Private, and called only from Builder.create(), which may pass null.
     */
    private void setBottomDialogDismissListener(BottomDialogDismissListener listener) {
        dismissListener = listener;
    }

    public interface BottomDialogDismissListener {
        void onDismiss();
    }

    /**
     * Takes no arguments, so each option's listener must capture whatever it needs itself.
     */
    public interface OnOptionClickListener {
        void onOptionClick();
    }

    /**
     * Holds the builder's settings with their defaults: no title, cancel row shown, 45 dp rows and
     * the first item layout.
     */
    private static class Paraments {
        /**
         * An empty title means no title: create() hides the title and its line. Passing null to
         * setTitle would make create() throw on isEmpty().
         */
        String title = "";
        int titleColor = Color.BLACK;
        boolean cancelable = true;
        List<Option> options = new ArrayList<>();
        int titleSize = DEFAULT_TITLE_SIZE;
        int optionTextSize = DEFAULT_OPTION_SIZE;
        BottomDialogDismissListener dismisslistener;
        /**
         * Row height before conversion, passed through SizeUtils.dp2px and used as the pixel
         * height of each row's text view.
         */
        int itemHeight = 45;
        /**
         * create() fills in text and icon only for the two known layouts; any other layout gets
         * only the background, height, click handler and divider.
         */
        @LayoutRes
        int itemLayoutId = R.layout.item_bottom_dialog_layout1;
    }

    /**
     * One row's data: text, text color, row background drawable, an optional icon drawable and a
     * click listener.
     */
    private static class Option {
        private String tvName;
        private int color;
        @DrawableRes
        private int background;
        /**
         * Stays 0 unless the five-argument constructor sets it; with layout2, 0 shows a
         * transparent image instead of an icon.
         */
        @DrawableRes
        private int ivImg;
        private OnOptionClickListener listener;

        public Option() {
        }

        /**
         * @param background 文字背景选择器, eg R.drawable.dialog_item_background
         */
        Option(String name, int color, @DrawableRes int background, OnOptionClickListener listener) {
            // ivImg is left at 0 here, so with layout2 this option shows the transparent
            // placeholder.
            this.tvName = name;
            this.color = color;
            this.background = background;
            this.background = background;
            this.listener = listener;
        }


        Option(String name, OnOptionClickListener listener) {
            this.tvName = name;
            this.color = Color.parseColor("#333333");          //默认文字色为      #333
            this.background = R.drawable.item_back;                  //默认选择器
            this.listener = listener;
        }

        Option(String name, int color, OnOptionClickListener listener) {
            this.tvName = name;
            this.color = color;
            this.background = R.drawable.item_back;                  //默认选择
            this.listener = listener;
        }


        /**
         * The icon comes before the background in the parameter order, the same order as the
         * five-argument Builder.addOption.
         */
        Option(String tvName, int color, @DrawableRes int ivImg, @DrawableRes int background, OnOptionClickListener listener) {
            this.tvName = tvName;
            this.color = color;
            this.ivImg = ivImg;
            this.background = background;
            this.listener = listener;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getBackground() {
            return background;
        }

        public void setBackground(@DrawableRes int background) {
            this.background = background;
        }

        /**
         * Package-private; the adapter's row click reads it after dismissing the dialog and skips
         * the call when it is null.
         */
        OnOptionClickListener getListener() {
            return listener;
        }

        public void setListener(OnOptionClickListener listener) {
            this.listener = listener;
        }

        public int getIvImg() {
            return ivImg;
        }

        public void setIvImg(int ivImg) {
            this.ivImg = ivImg;
        }
    }

    /**
     * 对外类
     */
    public static class Builder {
        /**
         * Kept only to construct the dialog in create().
         */
        private Context context;
        /**
         * The adapter's convert reads this object's itemHeight, itemLayoutId, optionTextSize and
         * option count each time a row is bound, so changes made through the builder after
         * create() can reach rows bound later.
         */
        private Paraments params;

        public Builder(Context context) {
            this.params = new Paraments();
            this.context = context;
        }

        /**
         * 设置标题
         */
        public Builder setTitle(String title, int titleColor) {
            // Any non-empty string shows the title and its line; an empty string hides both.
            params.title = title;
            params.titleColor = titleColor;
            return this;
        }

        /**
         * 设置标题文字大小
         */
        public Builder setTitleSize(int textSize) {
            // Has no visible effect when the title is empty, since create() only applies it to a
            // shown title.
            params.titleSize = textSize;
            return this;
        }

        /**
         * 设置选项文字大小
         */
        public Builder setOptionTextSize(int textSize) {
            params.optionTextSize = textSize;
            return this;
        }

        /**
         * 添加选项
         *
         * @param name 名称
         */
        public Builder addOption(String name, OnOptionClickListener listener) {
            // Options are appended, so rows appear in the order of the calls; adding the same name
            // twice gives two separate rows.
            params.options.add(new Option(name, listener));
            return this;
        }

        /**
         * 添加选项
         *
         * @param name  名称
         * @param color 颜色, eg Color.parseColor("#333333")
         */
        public Builder addOption(String name, int color, OnOptionClickListener listener) {
            params.options.add(new Option(name, color, listener));
            return this;
        }

        /**
         * 添加选项
         *
         * @param color      name的颜色, eg Color.parseColor("#333333")
         * @param selector   点击后的背景
         * @param listener   点击事件
         */
        public Builder addOption(String name, int color, @DrawableRes int selector, OnOptionClickListener listener) {
            // The selector becomes the background of the whole row; no icon is set.
            params.options.add(new Option(name, color, selector, listener));
            return this;
        }

        /**
         * 添加图标item
         *
         * @param color      name的颜色, eg Color.parseColor("#333333")
         * @param selector   点击后的背景
         * @param listener   点击事件
         */
        public Builder addOption(String name, int color, @DrawableRes int ivItem, @DrawableRes int selector, OnOptionClickListener listener) {
            // The icon is shown only when the item layout is layout2; with other layouts it is
            // ignored.
            params.options.add(new Option(name, color, ivItem, selector, listener));
            return this;
        }

        public Builder setDialogDismissListener(BottomDialogDismissListener listener) {
            params.dismisslistener = listener;
            return this;
        }

        /**
         * 设置item高度
         *
         * @param height 文字高度
         */
        public Builder setItemHeight(int height) {
            // Applies to the text view of every row, not to the dialog as a whole.
            params.itemHeight = height;
            return this;
        }

        /**
         * 设置item布局
         *
         * @param layoutId 使用id方式设置item布局
         */
        public Builder setLayoutId(@LayoutRes int layoutId) {
            // Picks the branch convert uses to fill each row.
            params.itemLayoutId = layoutId;
            return this;
        }

        /**
         * 是否显示取消
         */
        public Builder setCancelable(boolean isShowCancel) {
            // Controls only whether the cancel text and its divider are visible; back-key and
            // outside-touch dismissal stay enabled by initView.
            params.cancelable = isShowCancel;
            return this;
        }

        /**
         * 创建dialog
         */
        public BottomDialog create() {
            // The constructor has already run initView, so every view field is set before it is
            // configured below.
            final BottomDialog dialog = new BottomDialog(context);

            if (params.title.isEmpty()) {
                dialog.title.setVisibility(View.GONE);
                dialog.title_line.setVisibility(View.GONE);
            } else {
                dialog.title.setText(params.title);
                dialog.title.setTextColor(params.titleColor);
                dialog.title.setTextSize(params.titleSize);
                dialog.title.setVisibility(View.VISIBLE);
                dialog.title_line.setVisibility(View.VISIBLE);
            }
            if (params.cancelable) {
                dialog.cancelTv.setVisibility(View.VISIBLE);
                dialog.divider.setVisibility(View.VISIBLE);
            } else {
                dialog.cancelTv.setVisibility(View.GONE);
                dialog.divider.setVisibility(View.GONE);
            }
            // With no options the list is hidden and no adapter is attached, leaving only the
            // title and/or the cancel row.
            if (params.options.size() == 0) {
                dialog.options_ll.setVisibility(View.GONE);
            } else {
                dialog.options_ll.setAdapter(new BaseQuickAdapter<Option, BaseViewHolder>(params.itemLayoutId, params.options) {

                    @Override
                    protected void convert(BaseViewHolder helper, final Option item) {
                        // Every Option constructor in use sets a background, so each row gets a
                        // drawable here.
                        helper.itemView.setBackgroundResource(item.getBackground());
                        // The item layout must contain views with ids tv_item and item_layout, or
                        // these lookups have nothing to change.
                        helper.getView(R.id.tv_item).getLayoutParams().height = SizeUtils.dp2px(params.itemHeight);
                        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing first fires the dismiss listener, so it runs before
                                // the option's own listener.
                                dialog.dismiss();
                                if (item.getListener() != null) {
                                    item.getListener().onOptionClick();
                                }
                            }
                        });


                        // Compares the resource id by value; only layout1 and layout2 get text,
                        // color and size applied here.
                        if (params.itemLayoutId == R.layout.item_bottom_dialog_layout1) {
                            helper.setText(R.id.tv_item, item.getTvName());
                            helper.setTextColor(R.id.tv_item, item.getColor());
                            ((TextView) helper.getView(R.id.tv_item)).setTextSize(params.optionTextSize);
                        } else if (params.itemLayoutId == R.layout.item_bottom_dialog_layout2) {
                            helper.setText(R.id.tv_item, item.getTvName());
                            helper.setTextColor(R.id.tv_item, item.getColor());
                            ((TextView) helper.getView(R.id.tv_item)).setTextSize(params.optionTextSize);
                            // 0 means no icon was given; the transparent image keeps the icon slot
                            // filled so text stays aligned.
                            if (item.getIvImg() != 0) {
                                helper.setImageResource(R.id.iv_item, item.getIvImg());
                            } else {
                                //外部未进行设置时为透明
                                helper.setImageResource(R.id.iv_item, R.drawable.transparent);
                            }
                        }


                        // Hides the divider only under the last row: with 3 options, positions 0
                        // and 1 show it and position 2 (== 3 - 1) does not.
                        helper.setVisible(R.id.divider, helper.getAdapterPosition() != params.options.size() - 1);
                    }
                });
            }

            // Set after the adapter is built, and may be null when the builder never received a
            // listener.
            dialog.setBottomDialogDismissListener(params.dismisslistener);
            return dialog;
        }
    }
}
