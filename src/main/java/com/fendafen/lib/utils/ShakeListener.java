/*
 * Detects a shake from accelerometer readings, reports it through OnShakeListener and then plays a
 * short vibration. The constructor registers with the sensor service straight away at game rate.
 * Readings then arrive in onSensorChanged, which accepts at most one every 70 ms, compares it with
 * the previous accepted sample and turns the change into a speed figure. setPause and setStart
 * only gate that processing while the listener stays registered, and stop unregisters it.
 */
package com.fendafen.lib.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

/**
 * 抖动监听
 *
 * 使用方法如下：
 * shakeListener = new ShakeListener(this);
 * shakeListener.setOnShakeListener(new OnShakeListener() {
 * public void onShake() {
 * ...业务代码...
 * }
 * });
 *
 */
public final class ShakeListener implements SensorEventListener {

    //速度阈值，当摇晃速度达到这值后产生作用
    private static final int SPEED_SHRESHOLD = 3500;
    //两次检测的时间间隔
    private static final int UPDATE_INTERVAL_TIME = 70;
    //传感器管理器
    private SensorManager sensorManager;
    //传感器
    private Sensor sensor;
    //摇晃监听器
    private OnShakeListener onShakeListener;
    //上下文
    private Context mContext;
    //手机上一个位置时重力感应坐标
    private float lastX;
    private float lastY;
    private float lastZ;
    //上次检测时间
    private long lastUpdateTime;

    private Vibrator mVibrator;
    /**
     * While true, onSensorChanged drops readings without updating the stored time or coordinates,
     * so the first reading after setStart measures its change across the whole pause, which
     * shrinks the computed speed.
     */
    private boolean isPause = false;

    //构造器
    public ShakeListener(Context c) {
        //保存上下文
        mContext = c;
        start();
    }

    public void setPause() {
        isPause = true;
    }

    public void setStart() {
        isPause = false;
    }

    //开始
    public void start() {
        //获得传感器管理器
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // Each step is guarded, so a missing service or a device without an accelerometer leaves
        // the listener unregistered instead of throwing here.
        if (sensorManager != null) {
            //获得重力传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        //注册
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    //停止
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    //设置摇晃监听器
    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void onAccuracyChanged(Sensor sendor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        if (!isPause) {
            //现在检测时间
            long currentUpdateTime = System.currentTimeMillis();
            //两次检测的时间间隔
            long timeInterval = currentUpdateTime - lastUpdateTime;
            //判断是否达到了检测时间间隔
            if (timeInterval < UPDATE_INTERVAL_TIME) return;
            //现在的时间变成last时间
            lastUpdateTime = currentUpdateTime;
            //获得x,y,z坐标
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            //获得x,y,z的变化值
            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;
            //将现在的坐标变成last坐标
            lastX = x;
            lastY = y;
            lastZ = z;
            // Change magnitude per millisecond, scaled by 10000. For example, a change of 24.5
            // over 70 ms gives 24.5 / 70 * 10000 = 3500, exactly the threshold. On the first
            // reading lastUpdateTime is 0, so the interval is the whole clock value and the speed
            // is near zero, which keeps start-up from counting as a shake.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
            //达到速度阀值，发出提示
            if (speed >= SPEED_SHRESHOLD) {
                onShakeListener.onShake();
                // Pattern: wait 100 ms, vibrate 10 ms, pause 100 ms, vibrate 1000 ms; -1 plays it
                // once without repeating.
                mVibrator.vibrate(new long[]{100, 10, 100, 1000}, -1);
            }
        }
    }

    //摇晃监听接口
    public interface OnShakeListener {
        public void onShake();
    }
}
