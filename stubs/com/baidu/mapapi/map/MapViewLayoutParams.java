// Stand-in for the Baidu map SDK (outside code, not served): places a child view on the map view.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class MapViewLayoutParams extends FrameLayout.LayoutParams {
    public enum ELayoutMode { mapMode, absoluteMode }

    final Point point;

    MapViewLayoutParams(int width, int height, Point point) {
        super(width, height);
        this.point = point;
        if (point != null) {
            leftMargin = point.x - width / 2;
            topMargin = point.y - height;
        }
    }

    public static final class Builder {
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private Point point;

        public Builder layoutMode(ELayoutMode mode) {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder point(Point point) {
            this.point = point;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(width, height, point);
        }
    }
}
