// Stand-in for the pickview library's single-column picker (outside code, not served): its listener.
package com.milavan.pickview.cp;

public class SinglePicker {

    public interface SinglePickerListener {
        void selected(int position);

        void onDrawFinish();
    }
}
