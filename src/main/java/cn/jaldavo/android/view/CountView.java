/*
 * Numeric stepper with minus and plus buttons around an editable number, held between a minimum
 * and a maximum read from XML. A short tap on a button steps by one, and a held press repeats the
 * step through a Timer and a Handler. Both paths go through setNum, which clamps, rewrites the
 * text and notifies the OnChangeListener. switchIvMinusImg greys each button when the stored value
 * sits at its bound. With showUnit on, a unit suffix is appended to the text, and getNum strips it
 * before parsing.
 */
package cn.jaldavo.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jaldavo.android.R;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MoneyTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

public class CountView extends FrameLayout implements View.OnClickListener {

    /**
     * 数量变化时执行的操作
     */
    private OnChangeListener onChangeListener;
    /**
     * Delays the switch into repeat mode; it is replaced on each press and cancelled on release.
     */
    private Timer timer;
    /**
     * Milliseconds between repeated steps while a button is held.
     */
    private static final int DELAY_TIME = 50;
    /**
     * True only while a hold is repeating; mTask reschedules itself only while this is set.
     */
    private boolean isLongMode = false;
    /**
     * Press start time, compared on release to tell a tap (under 500 ms) from a hold.
     */
    private long downTime = 0;

    private ImageView mMinus;//-
    private ImageView mPlus;//+
    private EditText mMumber;// 数量

    private double mMinNumber = 1d;// 最少
    private double mMaxNumber;// 最多
    /**
     * Last accepted value; the text box may hold user edits not yet copied here.
     */
    private double mCurrentNumber = 1d;

    /**
     * This 16dp start value is overwritten in init by the textImgMargin attribute, which defaults
     * to 0.
     */
    private float mTextImgMargin = dp2px(16);//mMumber与两ImageView的距离
    private float mIvDiameter;//mMinus和mPlus的直径
    private boolean mShowUnit;// 是否显示单位

    private Handler mHandler = new Handler();
    /**
     * Step size whose sign is set on each press: -1 for minus, +1 for plus.
     */
    private int mUnit = 1;
    private Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // Reads the shown text rather than mCurrentNumber, so holding plus on a typed 7 gives
            // 8, 9 and so on until setNum clamps at the maximum.
            setNum(getNum() + mUnit);
            if (isLongMode) {
                mHandler.postDelayed(mTask, DELAY_TIME);
            }
        }
    };

    public EditText getEditText() {
        return mMumber;
    }

    public double getMinNumber() {
        return mMinNumber;
    }

    /**
     * Refreshes the icons for the new bound but leaves the current value unclamped.
     */
    public void setmMaxNumber(double mMaxNumber) {
        this.mMaxNumber = mMaxNumber;
        switchIvMinusImg();
    }

    public double getMaxNumber() {
        return mMaxNumber;
    }

    /**
     * Shows the value without clamping, without the unit suffix and without notifying the
     * listener.
     */
    public void setCurrentNumber(double mCurrentNumber) {
        this.mCurrentNumber = mCurrentNumber;
        mMumber.setText(CommonUtils.formatTwoDecimal(mCurrentNumber));
        switchIvMinusImg();
    }

    /**
     * Takes effect on the next setCurrentNumber() render or icon refresh.
     */
    public void setShowUnit(boolean mShowUnit) {
        this.mShowUnit = mShowUnit;
    }

    public CountView(@NonNull Context context) {
        this(context, null);
    }

    public CountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating; for example, 18dp at
        // density 2.75 is 49.5 + 0.5, giving 50 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_count, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountView);
        // Missing attributes give min 1, max 500, current 1, no margin, 18dp buttons and no unit.
        mMinNumber = ta.getFloat(R.styleable.CountView_minNumber, 1);
        mMaxNumber = ta.getFloat(R.styleable.CountView_maxNumber, 500);
        mCurrentNumber = ta.getFloat(R.styleable.CountView_currentNumber, 1);
        mTextImgMargin = ta.getDimension(R.styleable.CountView_textImgMargin, dp2px(0));
        mIvDiameter = ta.getDimension(R.styleable.CountView_ivDiameter, dp2px(18));
        mShowUnit = ta.getBoolean(R.styleable.CountView_showUnit, false);
        ta.recycle();
        mMinus = view.findViewById(R.id.count_view_iv_minus);
        mPlus = view.findViewById(R.id.count_view_iv_plus);
        mMumber = view.findViewById(R.id.count_view_tv_number);
        mMinus.setOnClickListener(this);
        mPlus.setOnClickListener(this);
        mMumber.setOnClickListener(this);
        // Renders the first value before any listener that reacts to text is attached.
        setCurrentNumber();
        setTextImgMargin(mTextImgMargin);
        setShowUnit(mShowUnit);
        setIvDiameter((int) mIvDiameter);
        switchIvMinusImg();
        // Puts the cursor after the number.
        mMumber.setSelection(mMumber.getText().length());
        // Added after the initial text, so that text does not pass through the watcher.
        mMumber.addTextChangedListener(new MoneyTextWatcher(mMumber));
        autoChangeWithLongClick(mPlus, mMinus);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void autoChangeWithLongClick(ImageView... ivs) {
        for (ImageView iv : ivs) {
            iv.setOnTouchListener(mTouchListener);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // A press records its time, dims the button and sets the sign of mUnit from the
                // button's id.
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    v.setAlpha(0.2f);
                    v.setBackgroundColor(0x88ffffff);
                    if (v.getId() == R.id.count_view_iv_minus) {
                        mUnit = Math.abs(mUnit) * -1;
                    } else if (v.getId() == R.id.count_view_iv_plus) {
                        mUnit = Math.abs(mUnit);
                    }
                    // The Timer runs on a background thread. It only posts to mHandler, so the
                    // flag and the value always change on the handler's thread.
                    if (timer != null) {
                        // A still-pending timer from an earlier press is cancelled, so only one
                        // hold can start repeating.
                        timer.cancel();
                    }
                    final Timer t = new Timer();
                    timer = t;
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The identity check drops a late post from a timer that was
                                    // replaced, or cleared on release, so a quick tap never enters
                                    // repeat mode.
                                    if (timer == t) {
                                        isLongMode = true;
                                        mHandler.postDelayed(mTask, DELAY_TIME);
                                    }
                                }
                            });
                        }
                    }, 500);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setBackgroundResource(0);
                    v.animate().alpha(1f).setDuration(200).start();
                    // Stops repeating: removes the pending step, cancels the timer and clears the
                    // flag so mTask does not reschedule.
                    mHandler.removeCallbacks(mTask);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    isLongMode = false;
                    long upTime = System.currentTimeMillis();

                    // Only presses shorter than 500 ms count as a tap. A tap on plus turns 3 into
                    // 4, while a 1 s hold adds no extra step on release because mTask already
                    // stepped.
                    if (upTime - downTime < 500) {
                        double num = getNum();
                        int i = v.getId();
                        if (i == R.id.count_view_iv_plus) {
                            num++;
                        } else if (i == R.id.count_view_iv_minus) {
                            num--;
                        }
                        setNum(num);
                    }
                    break;
            }
            // Returning true keeps this listener receiving the later UP or CANCEL events of the
            // gesture.
            return true;
        }
    };

    /**
     * Clamps to the maximum first and then the minimum, so the minimum wins if it exceeds the
     * maximum; with bounds 1 to 500, 0 becomes 1 and 501 becomes 500.
     */
    public void setNum(double num) {
        if (num > mMaxNumber) {
            num = mMaxNumber;
        }
        if (num < mMinNumber) {
            num = mMinNumber;
        }
        if (mMumber != null) {
            // Writes the plain formatted number, without the unit suffix even when showUnit is on.
            mMumber.setText(CommonUtils.formatTwoDecimal(num));
        }
        // The stored value passes through formatTwoDecimalDouble; the listener and the icon check
        // both see this stored value.
        this.mCurrentNumber = CommonUtils.formatTwoDecimalDouble(num);

        if (onChangeListener != null) {
            onChangeListener.onChange(this.mCurrentNumber);
        }
        switchIvMinusImg();
    }

    public double getNum() {
        // Reads the live text, so numbers the user typed are used.
        String numStr = mMumber.getText().toString().replace("公斤", "").trim();
        // The unit suffix is ignored. Empty or unparsable text reads as 0, which setNum then
        // raises to the minimum.
        if (TextUtils.isEmpty(numStr)) {
            return 0;
        }
        try {
            // The parsed text goes through formatTwoDecimalDouble, as stored values do.
            return CommonUtils.formatTwoDecimalDouble(Double.parseDouble(numStr));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setCurrentNumber() {
        if (!mShowUnit) {
            mMumber.setText(CommonUtils.formatTwoDecimal(mCurrentNumber));
        } else {
            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append(CommonUtils.formatTwoDecimal(mCurrentNumber));
            int end = span.length();
            span.append("公斤");
            // Only the number, characters 0 to end, is sized to 32 dip; the unit keeps the box's
            // own text size.
            span.setSpan(new AbsoluteSizeSpan(32, true), 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mMumber.setText(span);
        }
    }

    private void setTextImgMargin(float margin) {
        // Applies the same margin left and right of the number, and none above or below.
        CommonUtils.setMargins(mMumber, (int) margin, 0, (int) margin, 0);
    }

    public void setIvDiameter(int mIvDiameter) {
        CommonUtils.setWidth(mMinus, mIvDiameter);
        CommonUtils.setHeight(mMinus, mIvDiameter);
        CommonUtils.setWidth(mPlus, mIvDiameter);
        CommonUtils.setHeight(mPlus, mIvDiameter);
    }

    /**
     * Stores the bound only; the icons and the shown value change on the next setNum.
     */
    public void setMinNumber(int mMinNumber) {
        this.mMinNumber = mMinNumber;
    }

    /**
     * Returns the raw trimmed text, including any unit suffix, unlike getNum.
     */
    public String getCurrentNumber() {
        return mMumber.getText().toString().trim();
    }

    private void switchIvMinusImg() {
        // Both sides pass through formatTwoDecimalDouble before comparing; with bounds 1 to 500, a
        // value of 1 greys only minus, and 500 disables only plus.
        if (CommonUtils.formatTwoDecimalDouble(mCurrentNumber) <= CommonUtils.formatTwoDecimalDouble(mMinNumber)) {
            mMinus.setImageResource(mShowUnit ? R.mipmap.icon_reduce_gray3x : R.mipmap.list_reduce_gray3x);
        } else {
            mMinus.setImageResource(mShowUnit ? R.mipmap.icon_reduce3x : R.mipmap.list_reduce3x);
        }

        if (CommonUtils.formatTwoDecimalDouble(mCurrentNumber) >= CommonUtils.formatTwoDecimalDouble(mMaxNumber)) {
            mPlus.setImageResource(mShowUnit ? R.mipmap.add_disabled3x : R.mipmap.add_disabled3x);
        } else {
            mPlus.setImageResource(mShowUnit ? R.mipmap.icon_add3x : R.mipmap.list_add3x);
        }
    }

    /**
     * Overrides the icon until the next switchIvMinusImg call; setPlusImgRes below behaves the
     * same.
     */
    public void setMinusImgRes(int res) {
        mMinus.setImageResource(res);
    }

    public void setPlusImgRes(int res) {
        mPlus.setImageResource(res);
    }

    @Override
    public void onClick(View v) {
        // Steps mCurrentNumber by one within the bounds and re-renders with setCurrentNumber(),
        // keeping any unit suffix; it does not read the text box. For example, minus at 1.5 with
        // minimum 1 gives 0.5, which is raised to 1.
        int i = v.getId();
        if (i == R.id.count_view_iv_minus) {
            if (mCurrentNumber > mMinNumber) {
                mCurrentNumber -= 1;
                if (mCurrentNumber < mMinNumber) {
                    mCurrentNumber = mMinNumber;
                }
                setCurrentNumber();
                switchIvMinusImg();
                if (onChangeListener != null) {
                    onChangeListener.onChange(mCurrentNumber);
                }
            }

        } else if (i == R.id.count_view_iv_plus) {
            if (mCurrentNumber < mMaxNumber) {
                mCurrentNumber += 1;
                setCurrentNumber();
                switchIvMinusImg();
                if (onChangeListener != null) {
                    onChangeListener.onChange(mCurrentNumber);
                }
            }

        }
    }

    /**
     * 设置CountView是否可用
     */
    public void setAllEnabled(boolean b) {
        mMumber.setEnabled(b);
        mMinus.setEnabled(b);
        mPlus.setEnabled(b);
        // These fixed icons ignore showUnit and the bounds; a later setNum or setmMaxNumber
        // restores the bound-based icons.
        if (!b) {
            mMinus.setImageResource(R.mipmap.icon_reduce_gray3x);
            mPlus.setImageResource(R.mipmap.add_disabled3x);
        } else {
            mMinus.setImageResource(R.mipmap.icon_reduce3x);
            mPlus.setImageResource(R.mipmap.icon_add3x);
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange(double number);
    }
}
