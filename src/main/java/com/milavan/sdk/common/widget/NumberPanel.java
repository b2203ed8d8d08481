/*
 * Four-digit keypad shown full width at the bottom of an activity in a PopupWindow. Each digit key
 * carries its value as a view tag; onClick appends it to numList, mirrors the list into four
 * display boxes, and when the fourth digit lands passes the joined code to
 * NumberCallback.onComplete. The panel view is inflated once in the constructor and reused, while
 * showPanel clears the input and creates a new PopupWindow on every call. showError marks and
 * shakes the boxes and shows a message; the next key press redraws the boxes, which clears both.
 */
package com.milavan.sdk.common.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavan.sdk.user.R;

import java.util.ArrayList;

public class NumberPanel implements View.OnClickListener {

    /**
     * Entered digits as one-character strings, in order, never more than MAX_LEN of them.
     */
    private ArrayList<String> numList = new ArrayList<>();
    /**
     * The four boxes in display order, so they can be reset, highlighted and shaken together.
     */
    private ArrayList<TextView> showTextList = new ArrayList<>();
    private static final int MAX_LEN = 4; //最多显示的字数
    private Activity activity;
    private NumberCallback numberCallback;

    private ImageView closeButton;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;

    private TextView tipText; //提示文字,错误提示信息等
    private TextView titleText;
    private PopupWindow popupWindow;

    private TextView num1;
    private TextView num2;
    private TextView num3;
    private TextView num4;
    private TextView num5;
    private TextView num6;
    private TextView num7;
    private TextView num8;
    private TextView num9;
    private TextView numBlank;
    private TextView num0;
    private ImageView numDel;

    View panelView;
    public NumberPanel(Activity activity, NumberCallback numberCallback) {
        this.activity = activity;
        this.numberCallback = numberCallback;

        panelView = LayoutInflater.from(activity).inflate(R.layout.view_take_order_num_panel, null);
        findViews(panelView);
    }

    private void findViews(View rootView) {
        this.closeButton = (ImageView) rootView.findViewById(R.id.closeButton);
        this.text1 = (TextView) rootView.findViewById(R.id.text1);
        this.text2 = (TextView) rootView.findViewById(R.id.text2);
        this.text3 = (TextView) rootView.findViewById(R.id.text3);
        this.text4 = (TextView) rootView.findViewById(R.id.text4);
        this.tipText = (TextView) rootView.findViewById(R.id.tipText);
        this.titleText = (TextView) rootView.findViewById(R.id.title);

        this.num1 = (TextView) rootView.findViewById(R.id.num1);
        this.num2 = (TextView) rootView.findViewById(R.id.num2);
        this.num3 = (TextView) rootView.findViewById(R.id.num3);
        this.num4 = (TextView) rootView.findViewById(R.id.num4);
        this.num5 = (TextView) rootView.findViewById(R.id.num5);
        this.num6 = (TextView) rootView.findViewById(R.id.num6);
        this.num7 = (TextView) rootView.findViewById(R.id.num7);
        this.num8 = (TextView) rootView.findViewById(R.id.num8);
        this.num9 = (TextView) rootView.findViewById(R.id.num9);

        // numBlank gets no click listener or tag, so it never reaches onClick.
        this.numBlank = (TextView) rootView.findViewById(R.id.numBlank);
        this.num0 = (TextView) rootView.findViewById(R.id.num0);
        this.numDel = (ImageView) rootView.findViewById(R.id.numDel);



        this.numDel.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.num0.setOnClickListener(this);
        this.num1.setOnClickListener(this);
        this.num2.setOnClickListener(this);
        this.num3.setOnClickListener(this);
        this.num4.setOnClickListener(this);
        this.num5.setOnClickListener(this);
        this.num6.setOnClickListener(this);
        this.num7.setOnClickListener(this);
        this.num8.setOnClickListener(this);
        this.num9.setOnClickListener(this);

        // Each digit key's tag is its boxed Integer value, and onClick reads the digit from the
        // tag, not from the view's text.
        this.num0.setTag(0);
        this.num1.setTag(1);
        this.num2.setTag(2);
        this.num3.setTag(3);
        this.num4.setTag(4);
        this.num5.setTag(5);
        this.num6.setTag(6);
        this.num7.setTag(7);
        this.num8.setTag(8);
        this.num9.setTag(9);

        showTextList.add(text1);
        showTextList.add(text2);
        showTextList.add(text3);
        showTextList.add(text4);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {//关闭按钮
            this.dismiss();

        } else if (v == numDel) { //删除
            // Delete on an empty list removes nothing but still redraws, which clears any error
            // tip and highlight.
            if (numList.size() > 0) {
                numList.remove(numList.size() - 1);
            }
            putNumIntoTextView(numList);

        } else { //0-9
            // closeButton and numDel are handled above; any other view without a tag is ignored.
            Integer tag = (Integer) v.getTag();
            if (tag != null) {
                String num = String.valueOf(tag);
                if (numList.size() < MAX_LEN) {
                    numList.add(num);
                } else {
                    // A key pressed when four digits are already in starts a new code: after 1, 2,
                    // 3, 4, pressing 5 leaves only "5".
                    numList.clear();
                    numList.add(num);
                }
                putNumIntoTextView(numList);

                // Fires each time the list reaches four digits, also after a delete: 1234, delete,
                // 7 calls onComplete with "1234" and then "1237".
                if (numList.size() == MAX_LEN && numberCallback != null) {
                    String code = "";
                    for (int i = 0; i < MAX_LEN; i++) {
                        code += numList.get(i);
                    }
                    numberCallback.onComplete(code);
                }
            }
        }
    }

    private void putNumIntoTextView(ArrayList<String> numList) {
        // Every redraw clears the tip and the selected (error) state, so any key press ends a
        // shown error.
        tipText.setText("");
        for (TextView v : this.showTextList) { //清空数字和错误状态
            v.setText("");
            v.setSelected(false);
        }

        // Box i shows digit i; boxes past the list size stay empty from the reset above.
        for (int i = 0; i < numList.size(); i++) {
            String code = numList.get(i);
            if (i == 0) {
                text1.setText(code);
            } else if (i == 1) {
                text2.setText(code);
            } else if (i == 2) {
                text3.setText(code);
            } else if (i == 3) {
                text4.setText(code);
            }
        }
    }

    //对外接口

    public void showTitle(String tip) {
        // A null or empty title keeps the current one.
        if (!TextUtils.isEmpty(tip)) {
            titleText.setText(tip);
        }
    }

    public boolean isShowing() {
        // Reports false while the activity is finishing, even if the popup is still up.
        return popupWindow != null && popupWindow.isShowing() && !activity.isFinishing();
    }

    /**
     * 关闭面板
     */
    public void dismiss() {
        // Also dismisses while the activity is finishing, and any exception from dismiss is
        // printed and swallowed.
        if(popupWindow != null && this.popupWindow.isShowing()){
            try {
                this.popupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 输出错误提示
     *
     * @param tips 错误信息提示
     */
    public void showError(String tips) {
        // Moves each box from 0 to 30 pixels to the right over 100 ms, played four times (one run
        // plus three repeats); one animation object is shared by all four boxes.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 30, 0, 0);
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setInterpolator(new LinearInterpolator());

        for (TextView v : showTextList) {
            // The entered digits are kept; only the boxes' selected state and the tip change.
            v.setSelected(true);
            v.startAnimation(translateAnimation);
        }
        tipText.setText(tips);
    }

    /**
     * 显示面板
     */
    public void showPanel() {
        // Each show starts with empty input and no error state.
        numList.clear();
        putNumIntoTextView(numList);

        this.popupWindow = new PopupWindow(this.panelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        // Focusable so the popup takes key input; the background together with outside-touchable
        // lets a touch outside the panel dismiss it.
        this.popupWindow.setFocusable(true);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface NumberCallback {
        void onComplete(String value);
    }
}
