package cn.jaldavo.android.view.custompop;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Vertical counterpart of XGravity. Values run from 0 to 4 and are checked only by lint, never at
 * runtime.
 */
@IntDef({YGravity.CENTER, YGravity.ABOVE, YGravity.BELOW, YGravity.ALIGN_TOP, YGravity.ALIGN_BOTTOM})
@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {
    int CENTER        = 0x0;      //上-y = anchor上-y && 下-y = anchor下-y （两边对齐）
    int ABOVE         = 0x1;      //下-y = anchor上-y
    int BELOW         = 0x2;      //上-y = anchor下-y
    int ALIGN_TOP     = 0x3;      //上-y = anchor上-y
    int ALIGN_BOTTOM  = 0x4;      //下-y = anchor下-y
}
