// Stand-in for the guoguolib scanner (outside code, not served): look of the scan frame.
package com.sto.guoguolib.scanner;

public final class ScannerOptions {
    public enum LaserStyle { NONE, COLOR_LINE, COLOR_GRID, RES_LINE, RES_GRID }

    final String tipText;

    ScannerOptions(String tipText) {
        this.tipText = tipText;
    }

    public static final class Builder {
        private String tipText;

        public Builder setMediaResId(int resId) {
            return this;
        }

        public Builder setFrameCornerColor(int color) {
            return this;
        }

        public Builder setFrameCornerInside(boolean inside) {
            return this;
        }

        public Builder setTipText(String text) {
            tipText = text;
            return this;
        }

        public Builder setFrameSize(int width, int height) {
            return this;
        }

        public Builder setLaserMoveSpeed(int speed) {
            return this;
        }

        public Builder setScanFullScreen(boolean fullScreen) {
            return this;
        }

        public Builder setCameraZoomRatio(double ratio) {
            return this;
        }

        public Builder setLaserLineHeight(int height) {
            return this;
        }

        public Builder setLaserStyle(LaserStyle style, int resId) {
            return this;
        }

        public ScannerOptions build() {
            return new ScannerOptions(tipText);
        }
    }
}
