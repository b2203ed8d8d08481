// Stand-in for the ImageSelector library (outside code, not served): starts the picker screen for a result.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera;
        private boolean crop;
        private boolean single;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra("single", single);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
