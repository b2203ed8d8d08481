// Stand-in for the Honeywell SwiftDecoder SDK (outside parts, not served): a plugin view drawn over the preview.
package com.honeywell.plugins;

import android.content.Context;
import android.widget.FrameLayout;

public class SwiftPlugin extends FrameLayout {
    public SwiftPlugin(Context context) {
        super(context);
    }
}
