/*
 * Implements a hint label over an EditText that acts as a floating label. When collapsed, the hint
 * is 14sp and the input is GONE; when expanded, the hint is 10sp and the input is visible and
 * focused. A tap on the whole view or a call to setText expands it. Losing focus with blank text,
 * or clearing while unfocused, collapses it. Styled attributes read in init set the hint, length
 * limit, input type and whether the clear action tracks the text, and all inner text events go to
 * one optional OnTextWatcher.
 */
package cn.jaldavo.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jaldavo.android.R;

public class InputEditText extends FrameLayout {
    private TextView mTvHint;
    private EditText mEtInput;
    private String mTopHint = "";
    private int maxLength;
    private String inputType;
    private RelativeLayout clearAction;
    /**
     * Single forwarded listener, replaced by setTextChangedListener; while null, text events are
     * not forwarded.
     */
    private OnTextWatcher onTextWatcher;
    /**
     * From the showDelete attribute, default false; while false the text watcher never changes the
     * clear action's visibility.
     */
    private boolean showDelete;

    public InputEditText(@NonNull Context context) {
        this(context,null);
    }

    public InputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(final Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_value_animator_edittext, this);
        // The attributes are applied only after the child lookups below, because each setter
        // writes to a child view.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.valueAnimatorEditText);
        mTopHint = typedArray.getString(R.styleable.valueAnimatorEditText_topHint);
        // A missing or zero etMaxLenth installs no LengthFilter; only a positive value does.
        maxLength = typedArray.getInt(R.styleable.valueAnimatorEditText_etMaxLenth,0);
        inputType = typedArray.getString(R.styleable.valueAnimatorEditText_etInputType);
        showDelete = typedArray.getBoolean(R.styleable.valueAnimatorEditText_showDelete,false);

        mTvHint = view.findViewById(R.id.tv_hint);
        mEtInput = view.findViewById(R.id.et_input);
        clearAction = view.findViewById(R.id.clear_action);
        setHint(mTopHint);
        if (maxLength > 0){
            setMaxLength(maxLength);
        }
        setInputType(inputType);

        // The listener sits on this FrameLayout, so a tap anywhere on the compound view expands
        // it, and a caller's own setOnClickListener on this view would replace it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                mEtInput.setVisibility(View.VISIBLE);
                //拿去焦点
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();

                //弹出软键盘
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtInput, 0);
            }
        });

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (null != onTextWatcher){
                    onTextWatcher.beforeTextChanged(s,start,count,after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != onTextWatcher){
                    onTextWatcher.onTextChanged(s,start,before,count);
                }
                // Uses the untrimmed text, so a field holding only spaces counts as non-empty
                // here, while the focus listener below trims before testing.
                if (showDelete)
                    clearAction.setVisibility(TextUtils.isEmpty(mEtInput.getText().toString())? GONE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != onTextWatcher){
                    onTextWatcher.afterTextChanged(s);
                }
            }
        });

        mEtInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus does nothing here; expanding is left to the click listener and
                // setText.
                if (!hasFocus) {
                    String trim = mEtInput.getText().toString().trim();
                    //输入框内容为空时,提示恢复大字体并隐藏输入框
                    if (TextUtils.isEmpty(trim)){
                        mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        mEtInput.setVisibility(View.GONE);
                    }
                }
            }
        });
        clearAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text runs the watcher above first. The field then collapses only if
                // it is unfocused, so clearing while typing keeps the input open.
                mEtInput.setText("");
                boolean focused = mEtInput.isFocused();
                if (!focused){
                    mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    mEtInput.setVisibility(View.GONE);
                }
            }
        });
        typedArray.recycle();
    }

    /**
     * Replaces every filter on the EditText with one LengthFilter, so a later call overrides the
     * earlier limit.
     */
    public void setMaxLength(int maxLength) {
        //设置最大输入长度
        mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Zero or negative counts are ignored, keeping the current max lines.
     */
    public void setMaxLine(int line) {
        if (line > 0) {
            mEtInput.setMaxLines(line);
        }
    }

    /**
     * Exact, case-sensitive matches on "numer", "phone", "text" and "password"; null or any other
     * string leaves the input type unchanged.
     */
    public void setInputType(String inputType) {
        if ("numer".equals(inputType)){
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if ("phone".equals(inputType)){
            mEtInput.setInputType(InputType.TYPE_CLASS_PHONE);
        }else if ("text".equals(inputType)){
            mEtInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }else if ("password".equals(inputType)){
            mEtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public void setEtInput(int type) {
        mEtInput.setInputType(type);
    }

    public void setSelection(int length) {
        mEtInput.setSelection(length);
    }

    /**
     * Adds a watcher directly to the inner EditText next to the internal one, whereas
     * setTextChangedListener swaps the single forwarded listener.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        mEtInput.addTextChangedListener(textWatcher);
    }

    public void setHint(String hint){
        mTvHint.setText(hint);
    }

    /**
     * Trims both ends, so "  ab " comes back as "ab".
     */
    public String getText(){
        return mEtInput.getText().toString().trim();
    }

    /**
     * Expands even for an empty str and requests focus without asking for the soft keyboard,
     * unlike the click listener.
     */
    public void setText(String str){
        mEtInput.setText(str);
        mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mEtInput.setVisibility(View.VISIBLE);
        //拿去焦点
        mEtInput.setFocusable(true);
        mEtInput.setFocusableInTouchMode(true);
        mEtInput.requestFocus();
    }

    public void setTextChangedListener(OnTextWatcher onTextWatcher){
        this.onTextWatcher = onTextWatcher;
    }

    public interface OnTextWatcher{

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
