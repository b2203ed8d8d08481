/*
 * Provides a number stepper: a minus button, an editable number field and a plus button keep an
 * integer inside [mMinNumber, mMaxNumber], read from layout attributes. A short tap changes the
 * value by one. Holding a button for 500 ms starts a Timer that hands off to the view's Handler,
 * which repeats mTask every 50 ms until release. Typed text is clamped in the TextWatcher. setNum
 * is the shared path that writes the text, stores mCurrentNumber, notifies OnChangeListener and
 * refreshes the button icons.
 */
package cn.jaldavo.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldavo.android.R;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.SizeUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 加减控件，长按加减按钮时持续增减
 */
public class FreightTimeView extends FrameLayout implements View.OnClickListener {

    /**
     * Milliseconds between repeated steps while a button is held; after the 500 ms wait, a
     * one-second hold gives about ten steps (at 550, 600, ... 1000 ms).
     */
    private static final int DELAY_TIME = 50;

    private ImageView mMinus;
    private ImageView mPlus;
    private EditText mMumber;
    private TextView tvUint;
    /**
     * Lower bound, default 1 from minNumber; smaller values are raised to it, and the minus icon
     * turns gray when the value equals it.
     */
    private int mMinNumber = 1;
    /**
     * Upper bound, default 500 from maxNumber; larger values are lowered to it, and the plus icon
     * shows as disabled once the value reaches or passes it.
     */
    private int mMaxNumber;
    /**
     * When true, the unit label shows "kg" and switchIvMinusImg picks the second icon set.
     */
    private boolean mShowUnit;
    /**
     * Last accepted value. It differs from getNum() when the field is empty: getNum() gives 0
     * while this keeps the last value.
     */
    private int mCurrentNumber = 1;
    /**
     * Button width and height in pixels from ivDiameter, default 18 dp, applied once in init.
     */
    private float mIvDiameter;
    private float mTextImgMargin = SizeUtils.dp2px(16);
    /**
     * Receives getNum() after every text change, including ones made by setNum.
     */
    private NumChangeListener listener;

    /**
     * Timer waiting out the 500 ms before repetition; it is replaced on each press and is
     * cancelled and cleared on release.
     */
    private Timer timer;
    /**
     * True only from the end of that wait until release; mTask reposts itself only while it is
     * set.
     */
    private boolean isLongMode = false;

    /**
     * Bound to the looper of the thread that creates the view, so mTask and the timer's hand-off
     * change views on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Notified with the new value by setNum, onClick and the keyboard GO action.
     */
    private OnChangeListener onChangeListener;

    /**
     * One repeat step: moves the value by mUnit through setNum, which clamps it, then reschedules
     * itself 50 ms later while the hold lasts. At a bound the value stays put, but listeners still
     * fire on every tick.
     */
    private Runnable mTask = new Runnable() {
        @Override
        public void run() {
            setNum(getNum() + mUnit);
            if (isLongMode) {
                mHandler.postDelayed(mTask, DELAY_TIME);
            }
        }
    };
    /**
     * Drives both buttons. A press starts a delayed repeat; a release stops it and, if the press
     * lasted under 500 ms, applies one step. Returning true consumes every event, so the button's
     * own touch handling does not run.
     */
    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // The release branch compares against this time to tell a tap from a hold.
                    downTime = System.currentTimeMillis();
                    v.setAlpha(0.2f);
                    v.setBackgroundColor(0x88ffffff);
                    if (v.getId() == R.id.iv_minus) {
                        // Only the sign changes and the magnitude stays 1: a press on minus turns
                        // 1 into -1, and a later press on plus turns it back to 1.
                        mUnit = Math.abs(mUnit) * -1;
                    } else if (v.getId() == R.id.iv_plus) {
                        mUnit = Math.abs(mUnit);
                    }
                    // Repetition starts after 500 ms of holding. The timer thread must not touch
                    // views, so it only hands the work to mHandler.
                    if (timer != null) {
                        // Cancelling the timer left from an earlier press keeps at most one wait
                        // pending.
                        timer.cancel();
                    }
                    final Timer t = new Timer();
                    timer = t;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Drops a hand-off from a timer that was cancelled or replaced
                                    // after it had already fired, so a quick release or a new
                                    // press cannot start repetition.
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
                    // Restores the pressed look: the highlight is cleared and alpha fades from 0.2
                    // back to 1 over 200 ms.
                    v.setBackgroundResource(0);
                    v.animate()
                            .alpha(1.0f)
                            .setDuration(200)
                            .start();
                    // Removing the pending mTask, cancelling the timer and clearing isLongMode
                    // ends repetition at whatever stage the hold reached.
                    mHandler.removeCallbacks(mTask);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    isLongMode = false;
                    long upTime = System.currentTimeMillis();
                    // 短按时只增减一次
                    if (upTime - downTime < 500) {
                        // Steps from the field's text and lets setNum clamp: plus on 500 with a
                        // maximum of 500 gives 501, which is set back to 500.
                        int num = getNum();
                        int id = v.getId();
                        if (id == R.id.iv_plus) {
                            num++;
                        } else if (id == R.id.iv_minus) {
                            num--;
                        }
                        setNum(num);
                    }

                    break;
            }
            return true;
        }
    };

    /**
     * Does no clamping itself. Once init has attached the TextWatcher, the setText call clamps
     * out-of-range values through setNum.
     */
    public void setCurrentNumber(int currentNumber) {
        mCurrentNumber = currentNumber;
        mMumber.setText(String.valueOf(currentNumber));
        switchIvMinusImg();
    }

    /**
     * Only stores the flag; the label and icons change on the next setCurrentNumber() or icon
     * refresh.
     */
    public void setShowUnit(boolean showUnit) {
        mShowUnit = showUnit;
    }

    public FreightTimeView(@NonNull Context context) {
        this(context, null);
    }

    public FreightTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreightTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The initial text is written before the TextWatcher is attached, so construction notifies no
     * listener.
     */
    private void init(Context context, AttributeSet attrs) {
        View rooView = View.inflate(context, R.layout.freight_count_view, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountView);
        // Bounds are read as floats and truncated, e.g. 2.9 gives 2.
        mMinNumber = (int) ta.getFloat(R.styleable.CountView_minNumber, 1f);
        mMaxNumber = (int) ta.getFloat(R.styleable.CountView_maxNumber, 500f);
        mTextImgMargin = ta.getDimension(R.styleable.CountView_textImgMargin, SizeUtils.dp2px(16));
        mIvDiameter = ta.getDimension(R.styleable.CountView_ivDiameter, SizeUtils.dp2px(18));
        mShowUnit = ta.getBoolean(R.styleable.CountView_showUnit, false);
        // The value starts at the minimum, so the minus icon starts gray.
        mCurrentNumber = mMinNumber;
        ta.recycle();

        mMinus = (ImageView) rooView.findViewById(R.id.iv_minus);
        mPlus = (ImageView) rooView.findViewById(R.id.iv_plus);
        mMumber = (EditText) rooView.findViewById(R.id.tv_number);
        tvUint = (TextView) rooView.findViewById(R.id.tv_uint);

        mMinus.setOnClickListener(this);
        mPlus.setOnClickListener(this);
        mMumber.setOnClickListener(this);

        setCurrentNumber();
        setShowUnit(mShowUnit);
        setIvDiameter((int) mIvDiameter);
        autoChangeWithLongClick(mPlus, mMinus);
        // Puts the cursor after the initial digits.
        mMumber.setSelection(mMumber.getText().toString().length());
        mMumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, including setText calls from setNum and setCurrentNumber.
            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString().trim();
                if (!TextUtils.isEmpty(value)) {
                    // Text that is not a plain int, including values beyond int range, is treated
                    // as beyond the bound on its side.
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        parseInt = value.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
                    }
                    // Out-of-range text is replaced through setNum. Its setText re-enters this
                    // method once with an in-range value, which ends the nesting; typing 600 with
                    // a maximum of 500 shows 500.
                    if (parseInt < mMinNumber) {
                        setNum(mMinNumber);
                    } else if (parseInt > mMaxNumber) {
                        setNum(mMaxNumber);
                    }
                    // Keeps the cursor at the end after the text may have been replaced.
                    mMumber.setSelection(mMumber.getText().length());
                    // Stores the clamped value: 37 stays 37, and -5 with a minimum of 1 becomes 1.
                    mCurrentNumber = Math.max(mMinNumber, Math.min(parseInt, mMaxNumber));
                }

                // Reports getNum(), which is 0 when the field was emptied.
                if (listener != null) {
                    listener.getNum(getNum());
                }

                switchIvMinusImg();
            }
        });

        mMumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Only the GO action reports, and it reports mCurrentNumber, the last accepted
                // value rather than raw text.
                if (actionId == EditorInfo.IME_ACTION_GO && onChangeListener != null) {
                    onChangeListener.onChange(mCurrentNumber);
                }
                // Returning false lets the keyboard action keep its default handling.
                return false;
            }
        });
    }

    public void setNumChangeListener(NumChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 为加减按钮设置支持长按连续增减的触摸监听
     *
     * @param ivs
     */
    @SuppressLint("ClickableViewAccessibility")
    private void autoChangeWithLongClick(ImageView... ivs) {
        // Both buttons share mTouchListener, which tells them apart by view id.
        for (final ImageView iv : ivs) {
            iv.setOnTouchListener(mTouchListener);
        }
    }

    /**
     * A value past a bound is moved back onto it, e.g. 501 with a maximum of 500 becomes 500.
     * Listeners fire on every call, including each long-press tick.
     */
    public void setNum(int num) {
        // The maximum is checked before the minimum, so if the minimum exceeds the maximum the
        // result is the minimum.
        if (num > mMaxNumber) {
            num = mMaxNumber;
        }
        if (num < mMinNumber) {
            num = mMinNumber;
        }
        String s = String.valueOf(num);
        if (mMumber != null) {
            mMumber.setText(s);
        }
        mCurrentNumber = num;
        if (onChangeListener != null) {
            onChangeListener.onChange(mCurrentNumber);
        }
        switchIvMinusImg();
    }

    /**
     * Reads the field's text rather than mCurrentNumber; empty text gives 0.
     */
    public int getNum() {
        String numStr = mMumber.getText().toString();
        return TextUtils.isEmpty(numStr) ? 0 : Integer.valueOf(numStr);
    }

    /**
     * Fills the unit label only when mShowUnit is set; otherwise the label is left unchanged.
     */
    public void setCurrentNumber() {
        if (mShowUnit) {
            tvUint.setText("kg");
        }
        mMumber.setText(String.valueOf(mCurrentNumber));
    }

    /**
     * Sets the number field's left margin and the unit label's right margin to the same value,
     * truncated to whole pixels.
     */
    private void setTextImgMargin(float margin) {
        CommonUtils.setMargins(mMumber, (int) margin, 0, 0, 0);
        CommonUtils.setMargins(tvUint, 0, 0, (int) margin, 0);
    }

    /**
     * Gives both buttons the same square size in pixels.
     */
    public void setIvDiameter(int diameter) {
        CommonUtils.setWidth(mMinus, diameter);
        CommonUtils.setHeight(mMinus, diameter);
        CommonUtils.setWidth(mPlus, diameter);
        CommonUtils.setHeight(mPlus, diameter);
    }

    /**
     * Only stores the bound; the value and icons are rechecked at the next setNum, text change or
     * icon refresh.
     */
    public void setMinNumber(int minNumber) {
        mMinNumber = minNumber;
    }

    public int getCurrentNumber() {
        return mCurrentNumber;
    }

    private void switchIvMinusImg() {
        // The minimum check uses equality, while the maximum check below uses >=.
        boolean isCurrentMinNumber = mCurrentNumber == mMinNumber;
        if (isCurrentMinNumber) {
            mMinus.setImageResource(mShowUnit ? R.mipmap.icon_reduce_gray3x : R.mipmap.list_reduce_gray3x);
        } else {
            mMinus.setImageResource(mShowUnit ? R.mipmap.icon_reduce3x : R.mipmap.list_reduce3x);
        }
        boolean isCurrentMaxNumber = mCurrentNumber >= mMaxNumber;
        if (isCurrentMaxNumber) {
            mPlus.setImageResource(mShowUnit ? R.mipmap.add_disabled3x : R.mipmap.add_disabled3x);
        } else {
            mPlus.setImageResource(mShowUnit ? R.mipmap.icon_add3x : R.mipmap.list_add3x);
        }
    }

    /**
     * The next switchIvMinusImg call replaces this icon.
     */
    public void setMinusImgRes(int resId) {
        mMinus.setImageResource(resId);
    }

    public void setPlusImgRes(int resId) {
        mPlus.setImageResource(resId);
    }

    /**
     * Steps mCurrentNumber by one within the bounds, rewrites the field and notifies
     * OnChangeListener. A click on the number field matches neither branch and changes nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_minus) {
            //减少按钮
            if (mCurrentNumber > mMinNumber) {
                mCurrentNumber--;
                setCurrentNumber();
                switchIvMinusImg();
                if (onChangeListener != null) {
                    onChangeListener.onChange(mCurrentNumber);
                }
            }
        } else if (id == R.id.iv_plus) {
            //增加按钮
            if (mCurrentNumber < mMaxNumber) {
                mCurrentNumber++;
                setCurrentNumber();
                switchIvMinusImg();
                if (onChangeListener != null) {
                    onChangeListener.onChange(mCurrentNumber);
                }
            }
        }
    }

    public interface OnChangeListener {
        void onChange(int number);
    }

    /**
     * Step used by mTask, always +1 or -1; its sign is set on each press.
     */
    private int mUnit = 1;
    /**
     * Time of the last press, in milliseconds.
     */
    private long downTime = 0L;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Called from the TextWatcher with getNum() after each text change.
     */
    public interface NumChangeListener {
        void getNum(int num);
    }

}
