package com.milavan.sdk.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Read-only rating bar whose stars are tinted in the SDK's accent colour.
 */
public class TintRatingBar extends RatingBar {

    public TintRatingBar(Context context) {
        this(context, null);
    }

    public TintRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public TintRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIsIndicator(true);
        setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FFA209")));
    }

    /**
     * A score as the server sends it, e.g. "4.5"; an empty or unparsable one shows no stars.
     */
    public void setRating(String score) {
        float rating = 0f;
        if (score != null) {
            try {
                rating = Float.parseFloat(score.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        setRating(rating);
    }
}
