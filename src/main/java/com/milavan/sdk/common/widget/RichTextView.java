/*
 * TextView that fills a template with values and colors each inserted value. setRichText stores
 * the template and attributes, clears old spans and calls getSpanInfos, which replaces every
 * "$title$" marker with its attribute's value and records one SpanInfo per replacement;
 * stringToRichString then turns those records into color spans on the result. When color changing
 * is on, an attribute whose color equals beforeColor is drawn in afterColor instead.
 */
package com.milavan.sdk.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.milavan.sdk.common.model.SmsTemplateAttribute;
import com.milavan.sdk.common.module.SpanInfo;

import java.util.ArrayList;

/**
 * 富文本控件
 *
 */
public class RichTextView extends TextView {

    private SmsTemplateAttribute[] mSmsTemplateAttributes;
    private String mContent;
    private int mBeforColor;
    private int mAfterColor;
    /**
     * Set only by the five-argument setRichText; the two-argument form keeps the colors and flag
     * from any earlier call.
     */
    private boolean mNeedChangeColor;
    private ArrayList<SpanInfo> mSpanInfos = new ArrayList<>();
    int index;

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public String getSpanInfos() {
        String result;
        result = mContent;
        // mContent and mSmsTemplateAttributes must be non-null, so a setRichText call has to come
        // first.
        for (int i = 0; i < mSmsTemplateAttributes.length; i++) {
            // Each pass substitutes only the first occurrence and records a span at its index.
            while (result.contains("$" + mSmsTemplateAttributes[i].getTitle() + "$")) {
                int index = result.indexOf("$" + mSmsTemplateAttributes[i].getTitle() + "$", 0 );
                String strings = mSmsTemplateAttributes[i].getValue();
                // A null or empty value removes the marker and leaves a zero-length span.
                if (TextUtils.isEmpty(strings)) {
                    strings = "";
                }
                // The marker is the title plus two dollar signs, hence the + 2. Example: "Hi
                // $name$!" with value "Bob" gives index 3, "Hi Bob!" and a span from 3 to 6.
                result = result.substring(0, index) + strings
                        + result.substring(index + mSmsTemplateAttributes[i].getTitle().length() + 2);
                if (mNeedChangeColor && mSmsTemplateAttributes[i].getColor() == mBeforColor) {
                    mSpanInfos.add(new SpanInfo(index, strings.length() + index,
                            mAfterColor));
                } else {
                    mSpanInfos.add(new SpanInfo(index, strings.length() + index,
                            mSmsTemplateAttributes[i].getColor()));
                }
                // Spans starting after the replaced marker move by value length minus marker
                // length: "Bob" for "$name$" shifts them by 3 - 6 = -3. The span just added starts
                // at index, so it is not moved.
                for (SpanInfo spanInfo : mSpanInfos) {
                    if (spanInfo.getStartIndex() > index) {
                        spanInfo.setStartIndex(spanInfo.getStartIndex() + strings.length() - mSmsTemplateAttributes[i].getTitle().length() - 2);
                        spanInfo.setEndIndex(spanInfo.getEndIndex() + strings.length() - mSmsTemplateAttributes[i].getTitle().length() - 2);
                    }
                }
            }
         }
        return result;
    }

    public void setRichText(String content, SmsTemplateAttribute mSmsTemplateAttributes[]) {
        mContent = content;
        this.mSmsTemplateAttributes = mSmsTemplateAttributes;
        mSpanInfos.clear();
        setText(stringToRichString(getSpanInfos()));
    }

    public void setRichText(String content, SmsTemplateAttribute mSmsTemplateAttributes[], int beforeColor, int afterColor, boolean needChangeColor) {
        mContent = content;
        this.mSmsTemplateAttributes = mSmsTemplateAttributes;
        mSpanInfos.clear();
        mBeforColor = beforeColor;
        mAfterColor = afterColor;
        mNeedChangeColor = needChangeColor;
        setText(stringToRichString(getSpanInfos()));
    }

    public SpannableString stringToRichString(String string) {
        SpannableString spanString;
        if (TextUtils.isEmpty(string)) {
            spanString = new SpannableString("");
        } else {
            spanString = new SpannableString(string);
            for (int i = 0; i < mSpanInfos.size(); i++) {
                // Inclusive-exclusive spans color text later inserted at their start but not at
                // their end; empty text gets no spans at all.
                spanString.setSpan(new ForegroundColorSpan(mSpanInfos.get(i).getColor()), mSpanInfos.get(i).getStartIndex(), mSpanInfos.get(i).getEndIndex(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spanString;
    }
}
