// Stand-in for the weex renderer (outside code, not served): the host runs no JS engine; called members only.
package com.taobao.weex;

import android.content.Context;
import android.widget.FrameLayout;

public class RenderContainer extends FrameLayout {
    public RenderContainer(Context context) {
        super(context);
    }
}
