package cn.jaldavo.android.view.micrview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 语音输入时的麦克风动画
 */
public class MicrAnimationView extends VoiceAnimationView {

    public MicrAnimationView(Context context) {
        super(context);
    }

    public MicrAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MicrAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
