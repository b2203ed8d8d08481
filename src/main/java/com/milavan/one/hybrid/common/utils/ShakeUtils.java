package com.milavan.one.hybrid.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the device: an acceleration well above gravity, at most once a second.
 */
public class ShakeUtils implements SensorEventListener {
    private static final float SHAKE_THRESHOLD = 2.2f * SensorManager.GRAVITY_EARTH;
    private static final long SHAKE_INTERVAL_MS = 1000;

    public interface OnShakeListener {
        void onShake();
    }

    private final SensorManager sensorManager;
    private OnShakeListener listener;
    private long lastShake;

    public ShakeUtils(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double force = Math.sqrt(x * x + y * y + z * z);
        long now = System.currentTimeMillis();
        if (force > SHAKE_THRESHOLD && now - lastShake > SHAKE_INTERVAL_MS) {
            lastShake = now;
            if (listener != null) {
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
