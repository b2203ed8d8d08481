package cn.jaldavo.android.view.custompop;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only IntDef: lint checks the arguments, but at runtime these are plain ints from 0 to 4
 * and are not validated.
 */
@IntDef({XGravity.CENTER, XGravity.LEFT, XGravity.RIGHT, XGravity.ALIGN_LEFT, XGravity.ALIGN_RIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {
    int CENTER      = 0x0;      //右-x = anchor右-x && 左-x = anchor左-x (即两边都对齐）
    int LEFT        = 0x1;      //右-x = anchor的左-x
    int RIGHT       = 0x2;      //左-x = anchor的右-x
    int ALIGN_LEFT  = 0x3;      //左-x = anchor左-x
    int ALIGN_RIGHT = 0x4;      //右-x = anchor右-x

}
