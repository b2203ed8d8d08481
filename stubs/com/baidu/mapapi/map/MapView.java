// Stand-in for the Baidu map SDK (outside code, not served): a plain view that holds a BaiduMap and draws its markers and the user's position around the map centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF3F1EC);
        MapStatus status = map.getMapStatus();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).position != null) {
                paint.setColor(0xFFE53935);
                drawPoint(canvas, status, ((Marker) overlay).position, 8);
            }
        }
        MyLocationData data = map.shownLocation();
        if (data != null) {
            paint.setColor(0xFF1E88E5);
            drawPoint(canvas, status, new LatLng(data.latitude, data.longitude), 10);
        }
    }

    private void drawPoint(Canvas canvas, MapStatus status, LatLng p, float radiusDp) {
        float density = getResources().getDisplayMetrics().density;
        double scale = 256 * Math.pow(2, status.zoom) / 360.0 * density / 2;
        LatLng c = status.target != null ? status.target : p;
        float x = (float) (getWidth() / 2f + (p.longitude - c.longitude) * scale);
        float y = (float) (getHeight() / 2f - (p.latitude - c.latitude) * scale);
        canvas.drawCircle(x, y, radiusDp * density, paint);
    }
}
