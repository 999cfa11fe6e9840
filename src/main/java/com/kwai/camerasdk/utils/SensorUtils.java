/*
 * Feeds Android motion-sensor readings into a native sensor manager named by a handle, or hands
 * raw events to a supplied listener instead. The constructor picks sensors from a bit mask and an
 * optional configured rate; onResume registers this object for each picked sensor and onPause
 * unregisters them, with the paused flag making repeated calls no-ops. onSensorChanged converts
 * each event by sensor type and calls the matching native update. release pauses, marks the object
 * disposed and zeroes the handle, after which event handling, the lifecycle calls and the
 * orientation angle stop doing work; all of these except the angle share one lock.
 */
package com.kwai.camerasdk.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.Page;
import com.kwai.framework.work.SensorInterceptor;

import app.camera2.CameraController2;
import app.camera2.NativeLibraryLoader;

import camera.compat.DeviceVendor;
import camera.util.ConfigManager;

import sensors.SensorListenerHelper;

@Keep
public class SensorUtils implements SensorEventListener, CameraController2 {
    static {
        // Runs once when the class is first loaded, before any constructor or native call below.
        NativeLibraryLoader.loadNativeLibraries();
    }

    public static final String TAG = "DaenerysSensorUtils";
    /**
     * Standard gravity in m/s²; gravity readings are divided by it so the native side receives
     * values in units of g.
     */
    public static final float G = 9.81f;

    /**
     * Handle passed as the first argument to every native call; it is zero when a listener
     * constructor is used and after release.
     */
    public long native_sensor_manager = 0;
    public Context context;
    public SensorManager sensorManager;
    public Display display_;
    public Sensor gyro_sensor_;
    public Sensor accelertion_sensor_;
    public Sensor gravity_sensor_;
    public Sensor rotation_sensor_;
    /**
     * Both flags are volatile because setActivityRequestedOrientation and
     * getDisplayOrientationAngle read disposed without taking the lock the lifecycle methods hold.
     */
    public volatile boolean disposed = false;
    /**
     * Starts true so the first onResume actually registers listeners.
     */
    public volatile boolean paused = true;
    /**
     * Surface rotation constant (0 to 3) read at construction; gravity events refresh it unless
     * the orientation is fixed.
     */
    public long displayRotation = 0;

    /**
     * While this is SCREEN_ORIENTATION_LANDSCAPE or SCREEN_ORIENTATION_PORTRAIT, gravity handling
     * stops reading the display and keeps the last displayRotation.
     */
    public volatile int activityRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;


    /**
     * Bit flags for the sensorConfig argument; OR them to choose sensors, e.g. 1 | 4 = 5 selects
     * linear acceleration and gravity only.
     */
    public static final int SENSOR_CONFIG_LINEAR_ACCELERATION = 1;
    public static final int SENSOR_CONFIG_GYROSCOPE = 1 << 1;
    public static final int SENSOR_CONFIG_GRAVITY = 1 << 2;
    public static final int SENSOR_CONFIG_ROTATION_VECTOR = 1 << 3;

    /**
     * When non-null, it receives every event unchanged and the native conversion path is skipped
     * entirely.
     */
    public SensorListener listener = null;


    /**
     * Written without the lock; the volatile field makes the new value visible to the next gravity
     * event handled on another thread.
     */
    public void setActivityRequestedOrientation(int orientation) {
        if (disposed) {
            return;
        }
        activityRequestedOrientation = orientation;
        Log.i(TAG, "setActivityRequestedOrientation = " + orientation);
    }

    /**
     * Returns null when there is no context or no window manager; the constructor calls this once
     * and keeps the result in display_.
     */
    public final Display getDisplay() {
        if (this.context == null) {
            return null;
        }
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        return wm.getDefaultDisplay();
    }

    /**
     * Subtracts the native orientation from 360, so a native value of 90 gives 270; returns 0 once
     * disposed so the cleared handle is never passed to native code.
     */
    @Override
    public int getDisplayOrientationAngle() {
        if (disposed) {
            return 0;
        }
        //屏幕方向对应的角度 取值为0-360之间
        return 360 - nativeGetSensorOrientation90(native_sensor_manager);
    }

    public interface SensorListener {
        void onSensorChanged(SensorEvent event);
    }

    /**
     * Native-handle form: all four sensors are selected and listening starts immediately.
     */
    public SensorUtils(Context context, long native_sensor_manager) {
        this(context, native_sensor_manager, false);
    }

    /**
     * Listener form: the native handle is 0 and listening is deferred, so the caller must call
     * onResume before any event arrives.
     */
    public SensorUtils(Context context, SensorListener listener) {
        this(context, 0, true);
        this.listener = listener;
    }

    public SensorUtils(Context context, long native_sensor_manager, boolean defer_resume) {
        this(context, native_sensor_manager, defer_resume, SENSOR_CONFIG_LINEAR_ACCELERATION | SENSOR_CONFIG_GYROSCOPE | SENSOR_CONFIG_GRAVITY | SENSOR_CONFIG_ROTATION_VECTOR);
    }

    public SensorUtils(Context context, SensorListener listener, int sensorConfig) {
        this(context, 0, true, sensorConfig);
        this.listener = listener;
    }

    /**
     * Sensors not selected by the mask stay null, as does any sensor the lookup returns as null,
     * and onResume and onPause skip every null sensor.
     */
    public SensorUtils(Context context, long native_sensor_manager, boolean defer_resume, int sensorConfig) {
        this.native_sensor_manager = native_sensor_manager;
        this.context = context;
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);

        if ((sensorConfig & SENSOR_CONFIG_LINEAR_ACCELERATION) != 0)
            accelertion_sensor_ = SensorInterceptor.getDefaultSensor(sensorManager,Sensor.TYPE_LINEAR_ACCELERATION);
        if ((sensorConfig & SENSOR_CONFIG_GYROSCOPE) != 0)
            gyro_sensor_ =SensorInterceptor.getDefaultSensor(sensorManager,Sensor.TYPE_GYROSCOPE);
        if ((sensorConfig & SENSOR_CONFIG_GRAVITY) != 0)
            gravity_sensor_ =SensorInterceptor.getDefaultSensor(sensorManager,Sensor.TYPE_GRAVITY);
        if ((sensorConfig & SENSOR_CONFIG_ROTATION_VECTOR) != 0)
            rotation_sensor_ = SensorInterceptor.getDefaultSensor(sensorManager,Sensor.TYPE_ROTATION_VECTOR);

        display_ = getDisplay();
        if (display_ != null) {
            displayRotation = display_.getRotation();
        }

        // A configured rate applies only when the common-page config, its sensor section and its
        // enable flag are all present and the rate is positive; milliseconds become microseconds,
        // so 20 ms gives 20000.
        if (ConfigManager.getConfig(Page.kCommonPage) != null
                && ConfigManager.getConfig(Page.kCommonPage).mSensorConfig != null
                && ConfigManager.getConfig(Page.kCommonPage).mSensorConfig.enable) {
            if (ConfigManager.getConfig(Page.kCommonPage).mSensorConfig.daenerysSensorRateMs > 0) {
                mSensorRateUs = ConfigManager.getConfig(Page.kCommonPage).mSensorConfig.daenerysSensorRateMs * 1000;
            }
        }

        Log.i(TAG, "displayRotation = " + displayRotation + ",sensorRateUs = " + mSensorRateUs);
        // defer_resume indicates users want to control onResume/onPause manually.
        if (!defer_resume) {
            this.onResume();
        }
    }

    /**
     * Although declared after the constructors, this initializer sets -1 before any constructor
     * body runs, so the config check above can overwrite it.
     */
    public int mSensorRateUs = -1;

    /**
     * paused is cleared before registration, and a registration exception is logged rather than
     * thrown.
     */
    @Override
    public synchronized void onResume() {
        if (!disposed && paused) {
            paused = false;
            if (sensorManager != null) {
                try {
                    int rate;
                    // Zero or negative means no configured rate, so the normal delay constant is
                    // used; a positive value is passed on as a period in microseconds.
                    if (mSensorRateUs <= 0) {
                        rate = SensorManager.SENSOR_DELAY_NORMAL;
                    } else {
                        rate = mSensorRateUs;
                    }
                    if (accelertion_sensor_ != null) {
                        SensorListenerHelper.registerListener(sensorManager, this, accelertion_sensor_, rate);
                    }
                    if (gyro_sensor_ != null) {
                        SensorListenerHelper.registerListener(sensorManager, this, gyro_sensor_, rate);
                    }
                    if (rotation_sensor_ != null) {
                        SensorListenerHelper.registerListener(sensorManager, this, rotation_sensor_, rate);
                    }
                    if (gravity_sensor_ != null) {
                        SensorListenerHelper.registerListener(sensorManager, this, gravity_sensor_, rate);
                    }
                    Log.i(TAG, "onResume registerListener, useSensorRate:" + (mSensorRateUs > 0) + ",rate:" + rate);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "sensorManager register failed, the function may be not effect");
                }
            }
        }
    }

    /**
     * Mirrors onResume: it unregisters each non-null sensor once and logs rather than throws on
     * failure.
     */
    @Override
    public synchronized void onPause() {
        if (!disposed && !paused) {
            paused = true;
            if (sensorManager != null) {
                try {
                    if (gyro_sensor_ != null) {
                        SensorListenerHelper.unregisterListener(sensorManager, this, gyro_sensor_);
                    }
                    if (accelertion_sensor_ != null) {
                        SensorListenerHelper.unregisterListener(sensorManager, this, accelertion_sensor_);
                    }
                    if (rotation_sensor_ != null) {
                        SensorListenerHelper.unregisterListener(sensorManager, this, rotation_sensor_);
                    }
                    if (gravity_sensor_ != null) {
                        SensorListenerHelper.unregisterListener(sensorManager, this, gravity_sensor_);
                    }
                    Log.i(TAG, "onPause unregisterListener");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "sensorManager unregister failed");
                }
            }
        }
    }

    /**
     * onPause must run before disposed is set, because it does nothing once disposed; the lock is
     * reentrant, so the nested synchronized call does not block. A second release does nothing.
     */
    public synchronized void release() {
        if (!disposed) {
            onPause();
            disposed = true;
            sensorManager = null;
            native_sensor_manager = 0;
            Log.i(TAG, "release");
        }
    }

    /**
     * Synchronized with release, so once release returns this method sees disposed and never uses
     * the zeroed handle.
     */
    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        if (disposed || event.sensor == null) {
            return;
        }
        if (listener != null) {
            listener.onSensorChanged(event);
            return;
        }
        // Gravity is negated and divided by G, so a device lying flat face up (about 9.81 on z)
        // gives an az of about -1.
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            float ax = -event.values[0] / G;
            float ay = -event.values[1] / G;
            float az = -event.values[2] / G;
            // 未固定横竖屏时跟随当前屏幕旋转
            if (activityRequestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE &&
                    activityRequestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // Reads the live display rotation on each gravity event while the orientation
                // follows the screen.
                displayRotation = display_.getRotation();
            }

            // With the display upside down, both in-screen axes are flipped.
            if (displayRotation == Surface.ROTATION_180) {
                ax = -ax;
                ay = -ay;
            }

            if (DeviceVendor.isVivo()) {
                // vivo 设备上 x 轴取反
                ax = -ax;
            }
            nativeSensorUpdateOrientation(native_sensor_manager, ax, ay, az);

        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            nativeSensorUpdateRotationRate(native_sensor_manager, event.values[0], event.values[1], event.values[2]);

        } else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            nativeSensorUpdateAcceleration(native_sensor_manager, event.values[0], event.values[1], event.values[2]);

        } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            float[] q = new float[4];
            float[] values = event.values;
            // Longer vectors are copied into a zero-padded 16-slot array; for example, 5 values
            // fill slots 0 to 4 and the rest stay 0.
            if (values.length > 4) {
                // Pass at most the first 16 values on.
                float[] truncatedRotationVector = new float[16];
                final int maxSize = 16;
                if (values.length <= maxSize) {
                    System.arraycopy(values, 0, truncatedRotationVector, 0,
                            values.length);
                } else {
                    System.arraycopy(values, 0, truncatedRotationVector, 0,
                            16);
                }
                SensorManager.getQuaternionFromVector(q, truncatedRotationVector);
            } else {
                SensorManager.getQuaternionFromVector(q, values);
            }
            // getQuaternionFromVector writes w first, so q[0] moves to the last argument to give
            // the native side x, y, z, w order.
            nativeSensorUpdateQuaternion(native_sensor_manager, q[1], q[2], q[3], q[0]);

            // A 16-element array makes getRotationMatrixFromVector fill a 4x4 row-major matrix, so
            // the 3x3 entries used below sit at indices 0-2, 4-6 and 8-10.
            float[] R = new float[16];
            SensorManager.getRotationMatrixFromVector(R, event.values);

            // First angle is atan2 of entries 6 and 10; for the identity matrix that is atan2(0,
            // 1) = 0.
            float yaw = (float) Math.atan2(
                    R[6], R[10]);
            float vzx = (float)Math.cos(yaw);
            float vzy = (float)Math.sin(yaw);
            float vzz;
            // vzz recovers the length of the (R[6], R[10]) pair by dividing by whichever of cos
            // and sin is not near zero, so it never divides by a cosine under 0.01.
            if (Math.abs(vzx) < 0.01f) {
                vzz = R[6] / vzy;
            } else {
                vzz = R[10] / vzx;
            }
            // For the identity matrix all three angles are 0; pitch is negated before the native
            // call.
            float pitch = (float)Math.atan2(-R[2], vzz);
            float roll = (float) Math.atan2(R[1], R[0]);
            nativeSensorUpdateRotation(native_sensor_manager, yaw, -pitch, roll);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Each native update takes the handle first, followed by the values onSensorChanged computed
     * for that sensor type.
     */
    public final native void nativeSensorUpdateRotationRate(long native_sensor_manager, float x, float y, float z);

    public final native void nativeSensorUpdateAcceleration(long native_sensor_manager, float x, float y, float z);

    public final native void nativeSensorUpdateOrientation(long native_sensor_manager, float x, float y, float z);

    public final native void nativeSensorUpdateQuaternion(long native_sensor_manager, float x, float y, float z, float w);

    public final native void nativeSensorUpdateRotation(long native_sensor_manager, float x, float y, float z);

    /**
     * getDisplayOrientationAngle subtracts this result from 360.
     */
    public final native int nativeGetSensorOrientation90(long native_sensor_manager);
}
