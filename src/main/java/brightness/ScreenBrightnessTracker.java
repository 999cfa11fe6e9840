/*
 * Watches the two system brightness settings through one ContentObserver and debounces each change
 * into a BrightnessChangeAction. start must run first. It stores the event on the tracker and in
 * the static SettingsObserver.event that the action reads, then registers the observer for both
 * URIs. Notifications arrive on the main looper, and changes to the same setting key collapse
 * through Debouncer.
 */
package brightness;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import brightnessevent.BrightnessEvent;

import brightnessutil.Debouncer;

import monitorbase.AppContext;
import monitorbase.MonitorLog;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 通过 ContentObserver 监听 屏幕亮度 数据的改变，由 System.Settings 系统通知
 */
public final class ScreenBrightnessTracker extends BrightnessTracker {

    public final String tag = "ScreenBrightnessLog";

    public BrightnessEvent event;

    @Override
    public void start(@NotNull BrightnessEvent brightnessEvent) {
        event = brightnessEvent;
        // The static must be set before registration, because every callback's action reads it
        // rather than the instance field.
        ScreenBrightnessTracker.SettingsObserver.event = brightnessEvent;
        if (AppContext.getApplication().getContentResolver() == null) {
            MonitorLog.log(tag,"AppContext.getApplication().contentResolver == null");
        }
        ContentResolver contentResolver = AppContext.getApplication().getContentResolver();
        if (contentResolver != null) {
            // The same observer is registered for both URIs with descendants included. A null
            // resolver is logged once above and each registration is skipped.
            contentResolver.registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, SettingsObserver.INSTANCE);
        }
        ContentResolver contentResolver2 = AppContext.getApplication().getContentResolver();
        if (contentResolver2 != null) {
            contentResolver2.registerContentObserver(Settings.System.getUriFor("screen_brightness_float"), true, SettingsObserver.INSTANCE);
        }
        MonitorLog.log(tag,"注册 SCREEN_BRIGHTNESS and SCREEN_BRIGHTNESS_FLOAT 监听回调");
    }

    public static final class SettingsObserver extends ContentObserver {

        /**
         * One shared instance, so both settings report to the same onChange.
         */
        public static final SettingsObserver INSTANCE = new SettingsObserver();

        public static BrightnessEvent event;

        public SettingsObserver() {
            // The main-looper Handler makes onChange run on the main thread.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange, @Nullable Uri uril, int flags) {
            MonitorLog.log("ScreenBrightnessLog","onChange:" + selfChange + " scheme:" + (uril != null ? uril.getLastPathSegment() : null) + " uri:" + uril + " flags:" + flags);
            String lastPathSegment;
            String field = "screen_brightness";
            // Any segment containing "_float" maps to the float key; everything else, including a
            // null uri, maps to the int key. Int and float notifications are therefore debounced
            // separately, and each runs its own action.
            field = (uril != null && (lastPathSegment = uril.getLastPathSegment()) != null
                    && StringsKt.contains(lastPathSegment, "_float", false)) ? "screen_brightness_float" : field;
            // A 500L window per key keeps only the latest action for that setting when changes
            // arrive in quick succession.
            Debouncer.INSTANCE.debounce(500L, field, new BrightnessChangeAction(selfChange, uril, flags));
        }
    }
}
