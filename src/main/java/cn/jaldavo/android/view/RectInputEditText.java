/*
 * Wraps an EditText inside a TextInputLayout, with an optional clear action and an optional
 * show-password toggle. init reads the styled attributes into fields and finds the child views.
 * initLayout then pushes each field through its public setter and wires the listeners, so the same
 * setters can change that state later. Text changes, focus changes and toggle clicks go to one
 * optional listener each. The stored inputType string is what the toggle restores when the
 * password is hidden again.
 */
package cn.jaldavo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AnyRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jaldavo.android.R;

/**
 * 输入框
 *
 */
public class RectInputEditText extends FrameLayout {
    protected EditText inputEdit;//输入框
    private TextInputLayout mTextInput;
    private RelativeLayout mClearAction;
    private RelativeLayout mSeePwAction;//眼睛显示隐藏密码
    private ImageView seePwsImg;//密码隐藏图
    /**
     * Resource id set as the toggle image's background, defaulting to selector_default_see_pwd.
     */
    @AnyRes
    private int evePwImg;
    /**
     * When the attributes are missing, showDelete defaults to true and showEyePw to false.
     */
    private boolean showDelete,showEyePw;//是否显示删除、眼睛显示隐藏密码
    /**
     * inputType holds the last string passed to setInputType(String); the int overload leaves it
     * untouched.
     */
    private String hintText,inputType;//提示
    private int hintColor,textSize;//提示颜色、文字尺寸
    private OnTextWatcher onTextWatcher;//TextWatcher
    private OnSeePWListener onSeePWListener;//SeePW监听
    private OnFocusChange onFocusChange;//焦点监听、



    public RectInputEditText(@NonNull Context context) {
        this(context, null);
    }

    public RectInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectInputEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        // Must run after init has found the child views, since every setter writes to one of them.
        setHintText(hintText);
        setShowDelete(showDelete);
        setHintColor(hintColor);
        setTextSize(textSize);
        setInputType(inputType);
        setShowEyePw(showEyePw);
        setEvePwImg(evePwImg);

        // A tap anywhere on the wrapper moves focus into the inner EditText.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputEdit.requestFocus();
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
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
                // Uses the untrimmed length, so text of only spaces still shows the clear action.
                if (showDelete){
                    mClearAction.setVisibility(inputEdit.getText().toString().length() > 0 ? VISIBLE : GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != onTextWatcher){
                    onTextWatcher.afterTextChanged(s);
                }
            }
        });
        // On focus, when showDelete is on, the clear button follows the text: shown when non-empty, hidden when empty.
        // Losing focus always hides it.
        inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mClearAction.setVisibility(GONE);
                } else if (showDelete) {
                    mClearAction.setVisibility(TextUtils.isEmpty(inputEdit.getText().toString()) ? GONE : VISIBLE);
                }
                // The caller's listener runs after the clear action has been updated.
                if (null != onFocusChange){
                    onFocusChange.onChange(v,hasFocus);
                }
            }
        });
        mClearAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the text watcher, which hides the clear action when
                // showDelete is true and forwards the change.
                inputEdit.setText("");
            }
        });
        mSeePwAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image's selected state is the only record of visibility. Unselected switches
                // to visible-password text; selected restores the stored string through
                // setInputType, which means plain text for null or an unknown string.
                if (!seePwsImg.isSelected()){
                    inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    seePwsImg.setSelected(true);
                }else{
                    setInputType(inputType);
                    seePwsImg.setSelected(false);
                }
                //切换模式后重置光标位置
                inputEdit.setSelection(inputEdit.getText().length());

                if (null != onSeePWListener){
                    // Receives the new state, true when the password is now visible.
                    onSeePWListener.seePwClick(seePwsImg.isSelected());
                }
            }
        });
    }

    private void init(Context context, AttributeSet attrs) {

        View view = View.inflate(context, R.layout.view_rect_input_edittext, this);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RectInputEditText);
        evePwImg = mTypedArray.getResourceId(R.styleable.RectInputEditText_comm_evePwImg,R.drawable.selector_default_see_pwd);
        showDelete = mTypedArray.getBoolean(R.styleable.RectInputEditText_comm_showDelete,true);
        hintText = mTypedArray.getString(R.styleable.RectInputEditText_comm_hintText);
        hintColor = mTypedArray.getColor(R.styleable.RectInputEditText_comm_hintColor, Color.parseColor("#D8D8D8"));
        // getDimension returns pixels, so dividing by scaledDensity and rounding yields sp: 36px
        // at scaledDensity 2 gives 18. Without the attribute the size is 18.
        textSize = mTypedArray.hasValue(R.styleable.RectInputEditText_comm_textSize) ? Math.round(mTypedArray.getDimension(R.styleable.RectInputEditText_comm_textSize, 0) / context.getResources().getDisplayMetrics().scaledDensity) : 18;
        showEyePw = mTypedArray.getBoolean(R.styleable.RectInputEditText_comm_showEyePw,false);
        inputType = mTypedArray.getString(R.styleable.RectInputEditText_comm_inputType);
        // Recycling before initLayout is fine because initLayout only uses the copied field
        // values.
        mTypedArray.recycle();

        inputEdit = view.findViewById(R.id.editTextName);
        mClearAction = view.findViewById(R.id.rect_clear_action);
        mSeePwAction = view.findViewById(R.id.seePwAction);
        seePwsImg = view.findViewById(R.id.seePwImg);
        mTextInput = view.findViewById(R.id.textInputLayoutName);

        initLayout();
    }



    /**
     * 设置hint文字
     * @param hintText
     */
    public void setHintText(String hintText){
        // The hint goes to the TextInputLayout rather than the EditText.
        mTextInput.setHint(hintText);
        this.hintText = hintText;
    }

    /**
     * 设置hint颜色
     * @param hintColor
     */
    public void setHintColor(int hintColor){
        inputEdit.setHintTextColor(hintColor);
        this.hintColor = hintColor;
    }

    /**
     * 设置显示清空按钮
     * @param showDelete
     */
    public void setShowDelete(boolean showDelete){
        // Disabling hides the clear action at once, but enabling shows nothing until the next text
        // or focus change.
        if (!showDelete){
            mClearAction.setVisibility(View.GONE);
        }
        this.showDelete = showDelete;
    }

    /**
     * 设置txet字体大小
     * @param textSize
     */
    public void setTextSize(int textSize){
        // EditText.setTextSize(float) takes sp, matching the value derived in init.
        inputEdit.setTextSize(textSize);
        this.textSize = textSize;
    }

    /**
     * 设置密码眼睛图标
     * @param evePwImg
     */
    public void setEvePwImg(@AnyRes int evePwImg){
        seePwsImg.setBackgroundResource(evePwImg);
        this.evePwImg = evePwImg;
    }

    /**
     * 设置显示密码眼睛模式
     * @param showEyePw
     */
    public void setShowEyePw(boolean showEyePw){
        if (showEyePw){
            mSeePwAction.setVisibility(View.VISIBLE);
        }else{
            mSeePwAction.setVisibility(View.GONE);
        }
        this.showEyePw = showEyePw;
    }

    /**
     * 设置输入类型
     * @param inputType
     */
    public void setInputType(String inputType) {
        // Any string other than "number", "phone" or "password", null included, falls back to
        // plain text; the string is stored for the toggle to restore.
        if ("number".equals(inputType)){
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if ("phone".equals(inputType)){
            inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        }else if ("password".equals(inputType)){
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else{
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        this.inputType = inputType;
    }

    /**
     * 设置最大输入字符数
     * @param maxLength
     */
    public void setMaxLength(int maxLength) {
        // Replaces every existing filter with one LengthFilter.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Returns the inner Editable as is, untrimmed.
     */
    public CharSequence getText(){
        return inputEdit.getText();
    }

    public void setText(CharSequence text){
        inputEdit.setText(text);
    }

    public void setSelection(int index){
        try {
            // An index outside the text makes EditText.setSelection throw; the exception is caught
            // and printed.
            inputEdit.setSelection(index);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets raw flags without updating the stored string, so hiding the password again restores the
     * string-based type, not these flags.
     */
    public void setInputType(int inputType) {
        inputEdit.setInputType(inputType);
    }

    /**
     * 设置text内容变化监听
     * @param onTextWatcher
     */
    public void setTextChangedListener(OnTextWatcher onTextWatcher){
        this.onTextWatcher = onTextWatcher;
    }

    /**
     * 设置密码是查看监听
     *
     *
     * @param onSeePWListener
     */
    public void setOnSeePWListener(OnSeePWListener onSeePWListener){
        this.onSeePWListener = onSeePWListener;
    }

    /**
     * 设置焦点监听
     *
     *
     * @param onFocusChange
     */
    public void setOnFocusChange(OnFocusChange onFocusChange){
        this.onFocusChange = onFocusChange;
    }

    /**
     * editText的TextWatcher
     *
     */
    public interface OnTextWatcher{

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    /**
     * 密码可见/隐藏监听
     *
     */
    public interface OnSeePWListener{

        void seePwClick(boolean isSee);
    }

    /**
     * 焦点监听
     *
     */
    public interface OnFocusChange{

        void onChange(View v, boolean hasFocus);
    }




}
