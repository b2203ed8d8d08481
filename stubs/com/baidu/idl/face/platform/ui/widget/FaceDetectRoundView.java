// Stand-in for the Baidu face (idl) SDK (outside code, not served): the round face frame view.
package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FaceDetectRoundView extends View {
    public FaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
