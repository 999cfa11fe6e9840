/*
 * Runs the debounced handling of one screen-brightness setting change, built by the observer from
 * that change's uri and flags. It first seeds BrightnessRecorder with both brightness types. It
 * then returns early when the shared event's switches, parameter check or auto-brightness state
 * rule the change out, and drops the notification whose type BrightnessState has not chosen. When
 * the system brightness differs from the event's last value, it updates the shared event and
 * either hands it to BrightnessMonitor or ends the adjustment as a manual change; any Throwable is
 * caught and logged.
 */
package brightness;

import android.net.Uri;
import android.util.Log;

import brightnessapply.BrightnessApplier;

import brightnessevent.BrightnessEvent;

import brightnessmonitor.BrightnessMonitor;

import brightnessutil.BrightnessState;

import com.kwai.performance.fluency.hardware.monitor.utils.ActivityLifecycle;
import com.kwai.performance.fluency.hardware.monitor.utils.BrightnessType;

import monitorbase.AppContext;
import monitorbase.MonitorLog;

import kotlin.text.StringsKt;

import screenbrightness.ScreenBrightnessMonitor;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Kotlin function, so Debouncer can run it; invoke delegates to invokeBody and
 * returns Unit.
 */
public final class BrightnessChangeAction extends Lambda implements Function0 {

    public final boolean selfChange;

    public final Uri uri;

    public final int flags;

    public BrightnessChangeAction(boolean selfChange, Uri uri, int flags) {
        super(0);
        this.selfChange = selfChange;
        this.uri = uri;
        this.flags = flags;
    }

    public final void invokeBody() {
            Uri uri = this.uri;
            int flags = this.flags;

        try {
            // Both types are recorded on every run, so the first change caches both baselines and
            // a later change can show which stored value moved; record does nothing once
            // BrightnessState has left DEFAULT.
            BrightnessRecorder.INSTANCE.record(BrightnessType.INT);
            BrightnessRecorder.INSTANCE.record(BrightnessType.FLOAT);

            // Each guard reads the static event set by ScreenBrightnessTracker.start; if it is
            // null, the resulting exception is caught and logged at the end.
            if (!ScreenBrightnessTracker.SettingsObserver.event.isUserSwitchOn()) {
                MonitorLog.log("ScreenBrightnessLog","ContentObserverScreenBrightnessTracker 用户开关关闭");
                return;
            }
            if (ScreenBrightnessTracker.SettingsObserver.event.isUserAdjustDisabled()) {
                MonitorLog.log("ScreenBrightnessLog","ContentObserverScreenBrightnessTracker 用户修改亮度 功能不生效");
                return;
            }
            if (!ScreenBrightnessTracker.SettingsObserver.event.isParamsValid()) {
                MonitorLog.log("ScreenBrightnessLog","ContentObserverScreenBrightnessTracker 参数检查失败 功能不生效");
                return;
            }
            // Skips only when the event asks for auto-brightness handling and the system currently
            // has auto-brightness on.
            if (ScreenBrightnessTracker.SettingsObserver.event.isAutoBrightnessOn()
                    && ScreenBrightnessMonitor.INSTANCE.isAutoBrightness(AppContext.getApplication())) {
                MonitorLog.log("ScreenBrightnessLog","ContentObserverScreenBrightnessTracker 自动亮度开启 功能不生效");
                return;
            }
            // A segment equal to "screen_brightness" (case-sensitive) records INT; any other
            // segment, or a null uri, records FLOAT.
            BrightnessRecorder.INSTANCE.record(
                    StringsKt.equals(uri != null ? uri.getLastPathSegment() : null, "screen_brightness",
                            false)
                            ? BrightnessType.INT
                            : BrightnessType.FLOAT);
            BrightnessState mBrightnessState = BrightnessState.INSTANCE;
            // The filtering only applies once a type has been chosen; while the type is DEFAULT,
            // both notifications pass.
            if (mBrightnessState.getType() != BrightnessType.DEFAULT) {
                String lastPathSegment = uri != null ? uri.getLastPathSegment() : null;
                if (lastPathSegment != null) {
                    // The hash comparison is a string-switch pattern, and each branch still
                    // confirms the literal with equals before it returns. For example, with type
                    // FLOAT and segment "screen_brightness", the method returns here, so only the
                    // float notification goes on.
                    int hashCode = lastPathSegment.hashCode();
                    // 屏幕亮度 数据的改变，两种方式，返回的数据只有一种类型，会通知两次，都是取同样的数据，过滤第二次
                    if (hashCode != -16943007) {
                        if (hashCode == 1735689732 && lastPathSegment.equals("screen_brightness")
                                && mBrightnessState.getType() == BrightnessType.FLOAT) {
                            MonitorLog.log("ScreenBrightnessLog","以 Int 为准模式 Float 数据改变，忽略");
                            return;
                        }
                    } else if (lastPathSegment.equals("screen_brightness_float")
                            && mBrightnessState.getType() == BrightnessType.INT) {
                        MonitorLog.log("ScreenBrightnessLog","以 Float 为准模式 Int 数据改变，忽略");
                        return;
                    }
                }
            }
            // If this equals the event's last brightness, nothing is updated, so a second
            // notification carrying the same value does no work.
            int lastBrightness = BrightnessMonitor.Companion.getInstance().getSystemBrightness();
            if (ScreenBrightnessTracker.SettingsObserver.event.getLastBrightness() != lastBrightness) {

                // The diff reads getLastBrightness after apply has run, so reordering these lines
                // changes the diff whenever apply updates that value. If the value is unchanged,
                // last 100 and new 130 give a diff of 30.
                BrightnessApplier.INSTANCE.apply(ScreenBrightnessTracker.SettingsObserver.event, lastBrightness);
                ScreenBrightnessTracker.SettingsObserver.event.setBrightnessDiff(lastBrightness - ScreenBrightnessTracker.SettingsObserver.event.getLastBrightness());
                ScreenBrightnessTracker.SettingsObserver.event.changedFlag = flags;
                BrightnessEvent brightnessEvent = ScreenBrightnessTracker.SettingsObserver.event;
                // A null uri is stored as an empty string, so changedUri is never null after this.
                String changedUri;
                if (uri != null) {
                    changedUri = uri.toString();
                } else {
                    changedUri = null;
                }
                if (changedUri == null) {
                    changedUri = "";
                }
                brightnessEvent.changedUri = changedUri;
                // Bit 2 of the event flags takes precedence over bit 1: the new value is followed
                // and the event is passed to BrightnessMonitor.apply with mode 2.
                if ((ScreenBrightnessTracker.SettingsObserver.event.getFlags() & 2) != 0) {
                    MonitorLog.log("ScreenBrightnessLog","ContentObserverScreenBrightnessTracker 亮度跟随调节");
                    ScreenBrightnessTracker.SettingsObserver.event.setBrightness(lastBrightness);
                    BrightnessMonitor.Companion.getInstance().apply(2, ScreenBrightnessTracker.SettingsObserver.event);
                } else if ((ScreenBrightnessTracker.SettingsObserver.event.getFlags() & 1) == 0
                        || ActivityLifecycle.INSTANCE.getForeground()) {
                    // Reached when bit 1 is clear or the app is in the foreground. The change is
                    // marked manual, auto brightness is restored and the monitor session is
                    // finished. With bit 1 set in the background, it is only logged.
                    ScreenBrightnessTracker.SettingsObserver.event.setBrightness(lastBrightness);
                    ScreenBrightnessTracker.SettingsObserver.event.setManualAdjust(true);
                    BrightnessMonitor.Companion.getInstance().restoreAutoBrightness();
                    ScreenBrightnessMonitor.INSTANCE.finish("ScreenBrightnessObserver#onChange");
                    MonitorLog.log("ScreenBrightnessLog","ScreenBrightnessLifecycleObserver 用户手工调整亮度,结束亮度自动调整");
                } else {
                    MonitorLog.log("ScreenBrightnessLog","ContentObserverScreenBrightnessTracker 前台亮度跟随调节 忽略");
                }
            }
        } catch (Throwable th) {
            // Catching Throwable keeps every failure inside this callback, so nothing propagates
            // back into Debouncer.
            MonitorLog.log("ScreenBrightnessLog","crash:" + Log.getStackTraceString(th));
        }
    }

    @Override
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }
}
