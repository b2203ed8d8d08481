/*
 * Lets span press state and clicks be driven from outside.
 */
package cn.jaldavo.android.view.linktextview;

import android.view.View;

/**
 * 暴露点击事件至外部
 */
public interface ITouchableSpan {
    void setPressed(boolean isSelected);

    void onClick(View widget);
}
