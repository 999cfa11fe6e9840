/*
 * Samples the system screen brightness settings, watches them for changes and reports brightness
 * events, all gated by a remote switch. execute() must run first. It resolves the battery, sensor
 * and light-sensor services, starts a background HandlerThread, fixes maxBrightness and takes the
 * first reading. It then starts the periodic light-sensor poll, registers a settings observer and
 * posts a main-thread hook. Mutable state lives in static fields shared by the observer, the poll
 * classes and the reporters. getScreenBrightness both returns a value and refreshes
 * lastScreenBrightness and lastScreenBrightnessFloat for later readers. The observer debounces
 * changes on reportHandler, and reportBrightnessChange filters them by a threshold before queueing
 * two JSON events.
 */
package com.velbeno.gifshow.performance.monitor.battery;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import com.kwai.framework.work.SensorInterceptor;
import com.velbeno.gifshow.performance.monitor.PerformanceBaseInitModule;
import com.velbeno.gifshow.performance.monitor.PerformanceMonitorLogger;
import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.context.AppContextHolder;
import brightness2.BrightnessReportTask;
import brightness2.ForegroundHook;
import app.startup2.LogOptFlag;
import reflect.FieldReader;

/**
 * Used through INSTANCE, with all state in static fields. The observer runs on the main looper and
 * the poll timer on the screenBrightness thread. Of the methods here, only reportBrightnessChange
 * is synchronized.
 */
@SourceDebugExtension("SMAP\nScreenBrightnessReportInitModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ScreenBrightnessReportInitModule.kt\ncom/velbeno/gifshow/performance/monitor/battery/ScreenBrightnessReportInitModule\n+ 2 RefreshTokenListener.kt\ncom/kwai/component/calvalor/token/RefreshTokenListenerKt\n*L\n1#1,460:1\n48#2:461\n48#2:462\n*S KotlinDebug\n*F\n+ 1 ScreenBrightnessReportInitModule.kt\ncom/velbeno/gifshow/performance/monitor/battery/ScreenBrightnessReportInitModule\n*L\n99#1:461\n100#1:462\n*E\n")
public final class ScreenBrightnessReportInitModule extends PerformanceBaseInitModule {

    @NotNull
    public static final ScreenBrightnessReportInitModule INSTANCE = new ScreenBrightnessReportInitModule();
    /**
     * Brightness in the active scale from the latest getScreenBrightness call made by execute or
     * the observer, -1 until execute runs. The observer passes it as the old value of the next
     * change.
     */
    public static int currentBrightness = -1;
    /**
     * Factor applied to screen_brightness_float to bring it into the int range. execute replaces
     * the 255 default with PowerManager.BRIGHTNESS_ON when that reads as positive.
     */
    public static int maxBrightness = 255;

    /**
     * Null when the service is not a BatteryManager; the timer reporters then send battery level
     * -1.
     */
    @Nullable
    public static BatteryManager batteryManager;
    /**
     * Raw int and float settings from the last successful getScreenBrightness, -1 until then. The
     * observer compares fresh readings against them to work out which setting moved.
     */
    public static int lastScreenBrightness = -1;
    public static float lastScreenBrightnessFloat = -1.0f;
    /**
     * Level of the last reported change. A value of -1 means none yet, and reportBrightnessChange
     * then seeds it from its oldBrightness argument.
     */
    public static int lastReportedBrightness = -1;
    /**
     * When true, getScreenBrightness returns maxBrightness times screen_brightness_float; when
     * false, the raw screen_brightness int. Only the observer sets it.
     */
    public static boolean useFloatBrightness;
    /**
     * Starts true so the observer ignores its first notification. It is shared by both URIs the
     * observer is registered on.
     */
    public static boolean skipNextChange = true;
    /**
     * Raw int and float baseline for the stat change event. execute sets it, and it advances only
     * when reportBrightnessChange passes the threshold.
     */
    public static int statBrightnessInt = -1;
    public static float statBrightnessFloat = -1.0f;

    /**
     * Null when the sensor service is unavailable; the light listener then cannot be registered or
     * unregistered.
     */
    @Nullable
    public static SensorManager sensorManager;

    /**
     * Default light sensor, or null. With null, the poll timer sends -1 lux instead of registering
     * the listener.
     */
    @Nullable
    public static Sensor lightSensor;
    /**
     * Latest lux reading, written by the sensor listener.
     */
    public static float lux;
    /**
     * Both are set in execute. reportHandler runs on handlerThread and holds the observer's
     * delayed report tasks.
     */
    public static Handler reportHandler;
    public static HandlerThread handlerThread;

    /**
     * Suppliers.memoize computes on the first get and caches the result for the life of the
     * process. The same applies to all three switches, so later switch changes are not seen.
     */
    public static final Supplier<Boolean> reportEnabledSwitch = Suppliers.memoize(ReportEnabledSupplier.INSTANCE);

    public static final Supplier<Long> reportIntervalSwitch = Suppliers.memoize(ReportIntervalSupplier.INSTANCE);

    public static final Supplier<Long> reportThresholdSwitch = Suppliers.memoize(ReportThresholdSupplier.INSTANCE);

    /**
     * A single listener instance, so the unregister in its callback matches the register done by
     * the poll timer.
     */
    @NotNull
    public static final BrightnessSensorListener sensorListener = new BrightnessSensorListener();

    /**
     * Receives each lux reading from the listener, and -1 when the device has no light sensor.
     */
    @NotNull
    public static final Function1<Float, Unit> luxCallback = ScreenBrightnessReporter.INSTANCE;

    @NotNull
    public final Function1<Float, Unit> getLuxCallback() {
        return luxCallback;
    }

    /**
     * Posts SensorPollStarter to handlerThread so the CountDownTimer is built there; a
     * CountDownTimer delivers its callbacks on the looper of the thread that constructs it. This
     * needs handlerThread already started by execute, and errors are only logged.
     */
    public final void startDeviceInfoTimer() {
        try {
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("ScreenBrightnessReportInitModule", "deviceInfoTimerReport 注册");
            }
            HandlerThread handlerThread = ScreenBrightnessReportInitModule.handlerThread;
            if (handlerThread == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHandlerThread");
                handlerThread = null;
            }
            new Handler(handlerThread.getLooper()).post(SensorPollStarter.INSTANCE);
        } catch (Throwable th) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th));
            }
        }
    }

    /**
     * True when screen_brightness_mode is 1, the automatic mode. A missing setting counts as
     * manual.
     */
    public final boolean isAutoBrightness() {
        try {
            return Settings.System.getInt(AppContextHolder.context.getContentResolver(), "screen_brightness_mode") == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads both brightness settings, each defaulting to -1 when absent, and returns the one
     * chosen by useFloatBrightness. Example: with maxBrightness 255 and a float of 0.5, (int)
     * 127.5 gives 127; in int mode, screen_brightness 128 is returned as is. On success, the raw
     * values are stored in lastScreenBrightness and lastScreenBrightnessFloat. On any exception, a
     * BrightnessException event is logged, -1 is returned and the stored values stay as they were.
     */
    public final int getScreenBrightness() {
        try {
            ContentResolver contentResolver = AppContextHolder.getAppContext().getContentResolver();
            int screenBrightness = Settings.System.getInt(contentResolver, "screen_brightness", -1);
            float screenBrightnessFloat = Settings.System.getFloat(contentResolver, "screen_brightness_float", -1.0f);
            if (LogOptFlag.logOptFlag != 0) {
                // The sub term logs how far the scaled float lies from the int setting.
                Log.info("ScreenBrightnessReportInitModule", "screenBrightness:" + screenBrightness + " screenBrightnessFloat:" + screenBrightnessFloat + " sub:" + ((maxBrightness * screenBrightnessFloat) - screenBrightness));
            }
            // The cast truncates toward zero. A float of -1.0 read in float mode would scale to
            // -maxBrightness.
            int brightness = useFloatBrightness ? (int) (maxBrightness * screenBrightnessFloat) : screenBrightness;
            lastScreenBrightness = screenBrightness;
            lastScreenBrightnessFloat = screenBrightnessFloat;
            return brightness;
        } catch (Throwable th) {
            PerformanceMonitorLogger performanceMonitorLogger = PerformanceMonitorLogger.INSTANCE;
            String f = Log.getStackTraceString(th);
            Intrinsics.checkNotNullExpressionValue(f, "getStackTraceString(...)");
            performanceMonitorLogger.logCustomEvent("BrightnessException", f);
            return -1;
        }
    }

    /**
     * Registers one BrightnessContentObserver on both screen_brightness and
     * screen_brightness_float, so a change to either runs the same onChange. notifyForDescendants
     * is true, and registration failures are only logged.
     */
    public final void registerBrightnessObserver() {
        try {
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("ScreenBrightnessReportInitModule", "registerContentObserver");
            }
            BrightnessContentObserver observer = new BrightnessContentObserver();
            ContentResolver contentResolver = AppContextHolder.getAppContext().getContentResolver();
            if (contentResolver != null) {
                contentResolver.registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, observer);
            }
            ContentResolver contentResolver2 = AppContextHolder.getAppContext().getContentResolver();
            if (contentResolver2 != null) {
                contentResolver2.registerContentObserver(Settings.System.getUriFor("screen_brightness_float"), true, observer);
            }
        } catch (Throwable th) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th));
            }
        }
    }

    /**
     * Returns early when the app context is not ready or the enabled switch is off. The order of
     * the steps below matters. reportHandler must exist before the observer can fire.
     * maxBrightness must be fixed before the first getScreenBrightness could scale a float. That
     * call must come before the baseline copy because it fills lastScreenBrightness. Any failure
     * skips the remaining steps and is only logged.
     */
    @Override
    public void execute() {
        if (!AppContextHolder.inited) {
            return;
        }
        Supplier<Boolean> enabledSwitch = reportEnabledSwitch;
        if (!enabledSwitch.get().booleanValue()) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("ScreenBrightnessReportInitModule", "mIsReportScreenBrightnessChange:" + enabledSwitch.get());
                return;
            }
            return;
        }
        try {
            Object batteryService = AppContextHolder.context.getSystemService("batterymanager");
            Intrinsics.checkNotNullExpressionValue(batteryService, "getSystemService(...)");
            // Each service is kept only when it has the expected type, otherwise the field is
            // null.
            batteryManager = batteryService instanceof BatteryManager ? (BatteryManager) batteryService : null;
            Object systemService = AppContextHolder.context.getApplicationContext().getSystemService("sensor");
            Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
            Sensor sensor = null;
            sensorManager = systemService instanceof SensorManager ? (SensorManager) systemService : null;
            SensorManager manager = sensorManager;
            if (manager != null) {
                // Type 5 is Sensor.TYPE_LIGHT. Without a sensor manager or a light sensor,
                // lightSensor stays null.
                sensor = SensorInterceptor.getDefaultSensor(manager, 5);
            }
            lightSensor = sensor;
            // A dedicated looper thread for the delayed report tasks and the poll timer.
            handlerThread = new HandlerThread("screenBrightness");
            handlerThread.start();
            HandlerThread startedThread = handlerThread;
            HandlerThread thread = null;
            if (startedThread == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHandlerThread");
            } else {
                thread = startedThread;
            }
            reportHandler = new Handler(thread.getLooper());
            int brightnessMax = 255;
            try {
                // BRIGHTNESS_ON is read by reflection. A non-positive value keeps 255, and a
                // failure also keeps 255 after logging a BrightnessException event.
                Object g = FieldReader.getStaticField(PowerManager.class, "BRIGHTNESS_ON");
                Intrinsics.checkNotNullExpressionValue(g, "getStaticField(...)");
                int intValue = ((Number) g).intValue();
                if (intValue > 0) {
                    brightnessMax = intValue;
                }
            } catch (Throwable th) {
                PerformanceMonitorLogger performanceMonitorLogger2 = PerformanceMonitorLogger.INSTANCE;
                String f = Log.getStackTraceString(th);
                Intrinsics.checkNotNullExpressionValue(f, "getStackTraceString(...)");
                performanceMonitorLogger2.logCustomEvent("BrightnessException", f);
            }
            maxBrightness = brightnessMax;
            // With useFloatBrightness at its initial false, this first value is the raw int
            // setting.
            currentBrightness = getScreenBrightness();
            // Copies the raw values stored by the call above as the baseline for the first stat
            // change event.
            statBrightnessInt = lastScreenBrightness;
            statBrightnessFloat = lastScreenBrightnessFloat;
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("ScreenBrightnessReportInitModule", "当前屏幕亮度:" + currentBrightness + " 屏幕最大亮度:" + maxBrightness);
            }
            startDeviceInfoTimer();
            registerBrightnessObserver();
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("ScreenBrightnessReportInitModule", "registerLifecycleListener");
            }
            new Handler(Looper.getMainLooper()).post(ForegroundHook.INSTANCE);
        } catch (Throwable th2) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th2));
            }
        }
    }

    /**
     * Compares newBrightness with the last reported level, not with oldBrightness; oldBrightness
     * only seeds that level the first time. Example with threshold 5 and last reported 100: 104 is
     * dropped and the baseline stays 100, so a later 106 is reported as 100 to 106 with isBrighter
     * true and becomes the new baseline. A change that passes queues two events on AsyncExecutor:
     * the scaled-level event, and a stat event built from raw settings.
     */
    public final synchronized void reportBrightnessChange(int oldBrightness, int newBrightness, boolean isForeground) {
        try {
            if (lastReportedBrightness < 0) {
                lastReportedBrightness = oldBrightness;
            }
            Supplier<Long> threshold = reportThresholdSwitch;
            // The test is inclusive, so a difference equal to the threshold is not reported.
            if (Math.abs(newBrightness - lastReportedBrightness) <= threshold.get().longValue()) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.info("ScreenBrightnessReportInitModule", "差值太小 不上报 上次上报值:" + lastReportedBrightness + " 本次亮度:" + newBrightness + ' ');
                    return;
                }
                return;
            }
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("ScreenBrightnessReportInitModule", "差值太小 不上报 上次上报值:" + lastReportedBrightness + " 本次亮度:" + newBrightness + " 插值:" + Math.abs(newBrightness - lastReportedBrightness));
            }
            int previousReported = lastReportedBrightness;
            // The baseline moves before the sends are queued, so a failed send leaves it at the
            // new level.
            lastReportedBrightness = newBrightness;
            ScreenBrightnessChangeEvent screenBrightnessChangeEvent = new ScreenBrightnessChangeEvent(previousReported, newBrightness, newBrightness > previousReported, isForeground, useFloatBrightness);
            com.kwai.async.AsyncExecutor.execute(new ChangeEventReporter(screenBrightnessChangeEvent));
            ContentResolver contentResolver = AppContextHolder.getAppContext().getContentResolver();
            // Raw settings are read again here instead of being taken from lastScreenBrightness.
            int screenBrightness = Settings.System.getInt(contentResolver, "screen_brightness", -1);
            float screenBrightnessFloat = Settings.System.getFloat(contentResolver, "screen_brightness_float", -1.0f);
            Object g = FieldReader.getStaticField(PowerManager.class, "BRIGHTNESS_ON");
            Intrinsics.checkNotNullExpressionValue(g, "getStaticField(...)");
            int intValue = ((Number) g).intValue();
            // The stat event runs from the previous stat baseline to these raw values, with the
            // maximum read fresh, and the baseline then advances. If a step after the first queued
            // send throws, that first event still goes out but the stat baseline stays as it was.
            StatScreenBrightnessChangeEvent eventx = new StatScreenBrightnessChangeEvent(statBrightnessInt, statBrightnessFloat, screenBrightness, screenBrightnessFloat, intValue, isForeground, INSTANCE.isAutoBrightness());
            statBrightnessInt = screenBrightness;
            statBrightnessFloat = screenBrightnessFloat;
            com.kwai.async.AsyncExecutor.execute(new StatChangeEventReporter(eventx));
        } catch (Throwable th) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th));
            }
        }
    }

    /**
     * Gson payload of PERF_ScreenBrightnessChange; its JSON keys come from SerializedName.
     * currentBrightness holds the previously reported level and newBrightness the level now
     * reported, both in the scale marked by isFloat.
     */
    public static final class ScreenBrightnessChangeEvent {

        @com.google.gson.annotations.SerializedName("currentBrightness")
        public int currentBrightness;

        @com.google.gson.annotations.SerializedName("isFloat")
        public boolean isFloat;

        @com.google.gson.annotations.SerializedName("isForeground")
        public boolean isForeground;

        @com.google.gson.annotations.SerializedName("isBrighter")
        public boolean isBrighter;

        @com.google.gson.annotations.SerializedName("newBrightness")
        public int newBrightness;

        public ScreenBrightnessChangeEvent(int currentBrightness, int newBrightness, boolean isBrighter, boolean isForeground, boolean isFloat) {
            this.currentBrightness = currentBrightness;
            this.newBrightness = newBrightness;
            this.isBrighter = isBrighter;
            this.isForeground = isForeground;
            this.isFloat = isFloat;
        }

        /**
         * Value equality over all five fields. hashCode combines the same fields with the usual
         * times-31 scheme, so the two stay consistent.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScreenBrightnessChangeEvent)) {
                return false;
            }
            ScreenBrightnessChangeEvent screenBrightnessChangeEvent = (ScreenBrightnessChangeEvent) obj;
            return this.currentBrightness == screenBrightnessChangeEvent.currentBrightness && this.newBrightness == screenBrightnessChangeEvent.newBrightness && this.isBrighter == screenBrightnessChangeEvent.isBrighter && this.isForeground == screenBrightnessChangeEvent.isForeground && this.isFloat == screenBrightnessChangeEvent.isFloat;
        }

        @Override
        public int hashCode() {
            return (((((((Integer.hashCode(this.currentBrightness) * 31) + Integer.hashCode(this.newBrightness)) * 31) + Boolean.hashCode(this.isBrighter)) * 31) + Boolean.hashCode(this.isForeground)) * 31) + Boolean.hashCode(this.isFloat);
        }

        @Override
        @NotNull
        public String toString() {
            return "ScreenBrightnessChangeEvent(currentBrightness=" + this.currentBrightness + ", newBrightness=" + this.newBrightness + ", isBrighter=" + this.isBrighter + ", isForeground=" + this.isForeground + ", isFloat=" + this.isFloat + ')';
        }
    }

    /**
     * Settings observer whose callbacks arrive on the main looper. Every change after the first
     * works out which brightness setting moved and refreshes currentBrightness. It then replaces
     * any pending report on reportHandler with one delayed by 1000 ms.
     */
    public static final class BrightnessContentObserver extends ContentObserver {

        public BrightnessContentObserver() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                // The first notification after registration is ignored.
                if (skipNextChange) {
                    skipNextChange = false;
                    return;
                }
                ContentResolver contentResolver = AppContextHolder.getAppContext().getContentResolver();
                int screenBrightness = Settings.System.getInt(contentResolver, "screen_brightness", -1);
                float screenBrightnessFloat = Settings.System.getFloat(contentResolver, "screen_brightness_float", -1.0f);
                // Decide which setting actually changed: the int one or the float one.
                if (screenBrightnessFloat < 0.0f) {
                    // A float of -1 means the setting is absent, so the int setting is used.
                    useFloatBrightness = false;
                } else if (Integer.valueOf(screenBrightness).equals(lastScreenBrightness)) {
                    // An int unchanged since the last read means the float setting moved.
                    useFloatBrightness = true;
                } else if (Float.valueOf(screenBrightnessFloat).equals(lastScreenBrightnessFloat)) {
                    // A float unchanged since the last read means the int setting moved. If both
                    // changed, no branch applies and useFloatBrightness keeps its previous value.
                    useFloatBrightness = false;
                }
                // Reads in the mode just chosen and stores the new raw values for the next
                // comparison.
                int newBrightness = INSTANCE.getScreenBrightness();
                int oldBrightness = currentBrightness;
                Handler handler = reportHandler;
                // Clearing every pending task on reportHandler debounces changes: a burst within
                // 1000 ms leaves only the last task posted. Tasks posted through other Handler
                // objects on the same thread are not touched.
                handler.removeCallbacksAndMessages(null);
                reportHandler.postDelayed(new BrightnessReportTask(oldBrightness, newBrightness, true), 1000L);
                // currentBrightness advances on every notification, so the next task's old value
                // is this new value even if this task is later cancelled.
                currentBrightness = newBrightness;
            } catch (Throwable th) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.d("ScreenBrightnessReportInitModule", Log.getStackTraceString(th));
                }
            }
        }

        /**
         * ContentObserver's two-argument onChange forwards to onChange(boolean) by default, so
         * notifications still reach the handler above.
         */
        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri) {
            super.onChange(selfChange, uri);
        }
    }

    /**
     * Gson payload of PERF_STAT_ScreenBrightnessChange. It holds the raw int and float settings
     * before and after a reported change, the platform maximum, the foreground flag and the auto
     * mode.
     */
    public static final class StatScreenBrightnessChangeEvent {

        @com.google.gson.annotations.SerializedName("maxScreenBrightness")
        public int maxScreenBrightness;

        @com.google.gson.annotations.SerializedName("isForeground")
        public boolean isForeground;

        @com.google.gson.annotations.SerializedName("beforeScreenBrightnessInt")
        public int beforeScreenBrightnessInt;

        @com.google.gson.annotations.SerializedName("isAutoBrightness")
        public boolean isAutoBrightness;

        @com.google.gson.annotations.SerializedName("afterScreenBrightnessFloat")
        public float afterScreenBrightnessFloat;

        @com.google.gson.annotations.SerializedName("afterScreenBrightnessInt")
        public int afterScreenBrightnessInt;

        @com.google.gson.annotations.SerializedName("beforeScreenBrightnessFloat")
        public float beforeScreenBrightnessFloat;

        public StatScreenBrightnessChangeEvent(int beforeScreenBrightnessInt, float beforeScreenBrightnessFloat, int afterScreenBrightnessInt, float afterScreenBrightnessFloat, int maxScreenBrightness, boolean isForeground, boolean isAutoBrightness) {
            this.beforeScreenBrightnessInt = beforeScreenBrightnessInt;
            this.beforeScreenBrightnessFloat = beforeScreenBrightnessFloat;
            this.afterScreenBrightnessInt = afterScreenBrightnessInt;
            this.afterScreenBrightnessFloat = afterScreenBrightnessFloat;
            this.maxScreenBrightness = maxScreenBrightness;
            this.isForeground = isForeground;
            this.isAutoBrightness = isAutoBrightness;
        }

        /**
         * Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
         * which matches Float.hashCode.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StatScreenBrightnessChangeEvent)) {
                return false;
            }
            StatScreenBrightnessChangeEvent statScreenBrightnessChangeEvent = (StatScreenBrightnessChangeEvent) obj;
            return this.beforeScreenBrightnessInt == statScreenBrightnessChangeEvent.beforeScreenBrightnessInt && Float.compare(this.beforeScreenBrightnessFloat, statScreenBrightnessChangeEvent.beforeScreenBrightnessFloat) == 0 && this.afterScreenBrightnessInt == statScreenBrightnessChangeEvent.afterScreenBrightnessInt && Float.compare(this.afterScreenBrightnessFloat, statScreenBrightnessChangeEvent.afterScreenBrightnessFloat) == 0 && this.maxScreenBrightness == statScreenBrightnessChangeEvent.maxScreenBrightness && this.isForeground == statScreenBrightnessChangeEvent.isForeground && this.isAutoBrightness == statScreenBrightnessChangeEvent.isAutoBrightness;
        }

        @Override
        public int hashCode() {
            return (((((((((((Integer.hashCode(this.beforeScreenBrightnessInt) * 31) + Float.hashCode(this.beforeScreenBrightnessFloat)) * 31) + Integer.hashCode(this.afterScreenBrightnessInt)) * 31) + Float.hashCode(this.afterScreenBrightnessFloat)) * 31) + Integer.hashCode(this.maxScreenBrightness)) * 31) + Boolean.hashCode(this.isForeground)) * 31) + Boolean.hashCode(this.isAutoBrightness);
        }

        @Override
        @NotNull
        public String toString() {
            return "StatScreenBrightnessChangeEvent(beforeScreenBrightnessInt=" + this.beforeScreenBrightnessInt + ", beforeScreenBrightnessFloat=" + this.beforeScreenBrightnessFloat + ", afterScreenBrightnessInt=" + this.afterScreenBrightnessInt + ", afterScreenBrightnessFloat=" + this.afterScreenBrightnessFloat + ", maxScreenBrightness=" + this.maxScreenBrightness + ", isForeground=" + this.isForeground + ", isAutoBrightness=" + this.isAutoBrightness + ')';
        }
    }

    /**
     * Gson payload of PERF_STAT_ScreenBrightnessTimer. It holds the raw settings, platform
     * maximum, auto mode, battery percentage (or -1) and ambient lux.
     */
    public static final class StatTimerEvent {

        @com.google.gson.annotations.SerializedName("batteryLevel")
        public int batteryLevel;

        @com.google.gson.annotations.SerializedName("isAutoBrightness")
        public boolean isAutoBrightness;

        @com.google.gson.annotations.SerializedName("screenBrightnessInt")
        public int screenBrightnessInt;

        @com.google.gson.annotations.SerializedName("ambientBrightness")
        public float ambientBrightness;

        @com.google.gson.annotations.SerializedName("screenBrightnessFloat")
        public float screenBrightnessFloat;

        @com.google.gson.annotations.SerializedName("maxScreenBrightness")
        public int maxScreenBrightness;

        public StatTimerEvent(int screenBrightnessInt, float screenBrightnessFloat, int maxScreenBrightness, boolean isAutoBrightness, int batteryLevel, float ambientBrightness) {
            this.screenBrightnessInt = screenBrightnessInt;
            this.screenBrightnessFloat = screenBrightnessFloat;
            this.maxScreenBrightness = maxScreenBrightness;
            this.isAutoBrightness = isAutoBrightness;
            this.batteryLevel = batteryLevel;
            this.ambientBrightness = ambientBrightness;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StatTimerEvent)) {
                return false;
            }
            StatTimerEvent statTimerEvent = (StatTimerEvent) obj;
            return this.screenBrightnessInt == statTimerEvent.screenBrightnessInt && Float.compare(this.screenBrightnessFloat, statTimerEvent.screenBrightnessFloat) == 0 && this.maxScreenBrightness == statTimerEvent.maxScreenBrightness && this.isAutoBrightness == statTimerEvent.isAutoBrightness && this.batteryLevel == statTimerEvent.batteryLevel && Float.compare(this.ambientBrightness, statTimerEvent.ambientBrightness) == 0;
        }

        @Override
        public int hashCode() {
            return (((((((((Integer.hashCode(this.screenBrightnessInt) * 31) + Float.hashCode(this.screenBrightnessFloat)) * 31) + Integer.hashCode(this.maxScreenBrightness)) * 31) + Boolean.hashCode(this.isAutoBrightness)) * 31) + Integer.hashCode(this.batteryLevel)) * 31) + Float.hashCode(this.ambientBrightness);
        }

        @Override
        @NotNull
        public String toString() {
            return "StatTimerEvent(screenBrightnessInt=" + this.screenBrightnessInt + ", screenBrightnessFloat=" + this.screenBrightnessFloat + ", maxScreenBrightness=" + this.maxScreenBrightness + ", isAutoBrightness=" + this.isAutoBrightness + ", batteryLevel=" + this.batteryLevel + ", ambientBrightness=" + this.ambientBrightness + ')';
        }
    }

    /**
     * Gson payload of PERF_ScreenBrightnessTimer. It holds the brightness in the scale marked by
     * isFloat, the battery percentage (or -1), ambient lux and the auto mode.
     */
    public static final class TimerEvent {

        @com.google.gson.annotations.SerializedName("batteryLevel")
        public int batteryLevel;

        @com.google.gson.annotations.SerializedName("screenBrightness")
        public int screenBrightness;

        @com.google.gson.annotations.SerializedName("isAutoBrightness")
        public boolean isAutoBrightness;

        @com.google.gson.annotations.SerializedName("ambientBrightness")
        public float ambientBrightness;

        @com.google.gson.annotations.SerializedName("isFloat")
        public boolean isFloat;

        public TimerEvent(int screenBrightness, int batteryLevel, float ambientBrightness, boolean isFloat, boolean isAutoBrightness) {
            this.screenBrightness = screenBrightness;
            this.batteryLevel = batteryLevel;
            this.ambientBrightness = ambientBrightness;
            this.isFloat = isFloat;
            this.isAutoBrightness = isAutoBrightness;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimerEvent)) {
                return false;
            }
            TimerEvent timerEvent = (TimerEvent) obj;
            return this.screenBrightness == timerEvent.screenBrightness && this.batteryLevel == timerEvent.batteryLevel && Float.compare(this.ambientBrightness, timerEvent.ambientBrightness) == 0 && this.isFloat == timerEvent.isFloat && this.isAutoBrightness == timerEvent.isAutoBrightness;
        }

        @Override
        public int hashCode() {
            return (((((((Integer.hashCode(this.screenBrightness) * 31) + Integer.hashCode(this.batteryLevel)) * 31) + Float.hashCode(this.ambientBrightness)) * 31) + Boolean.hashCode(this.isFloat)) * 31) + Boolean.hashCode(this.isAutoBrightness);
        }

        @Override
        @NotNull
        public String toString() {
            return "TimerEvent(screenBrightness=" + this.screenBrightness + ", batteryLevel=" + this.batteryLevel + ", ambientBrightness=" + this.ambientBrightness + ", isFloat=" + this.isFloat + ", isAutoBrightness=" + this.isAutoBrightness + ')';
        }
    }
}
