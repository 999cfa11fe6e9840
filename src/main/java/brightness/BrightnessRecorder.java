/*
 * Decides which of the two system brightness values, int or float, reflects real changes, and
 * stores that choice in BrightnessState. The first call for a type caches the current value from
 * BrightnessMonitor. A later call compares the cached value with the current one and, if they
 * differ, fixes BrightnessState to that type. Once the type leaves DEFAULT, every call does
 * nothing and the map stops changing.
 */
package brightness;

import brightnessmonitor.BrightnessMonitor;

import brightnessutil.BrightnessState;

import com.kwai.performance.fluency.hardware.monitor.utils.BrightnessType;

import java.util.LinkedHashMap;
import java.util.Map;

import monitorbase.MonitorLog;

import org.jetbrains.annotations.NotNull;

public final class BrightnessRecorder {

    public static final BrightnessRecorder INSTANCE = new BrightnessRecorder();

    /**
     * Static and never cleared: it holds the first-seen baseline per type, an Integer for INT and
     * a Float for FLOAT, plus a DEFAULT marker after an unknown type.
     */
    public static final Map<BrightnessType, Object> brightnessMap = new LinkedHashMap();

    public final void record(@NotNull BrightnessType type) {
        // The whole method is guarded, so recording stops for good once one type has been chosen.
        if (BrightnessState.INSTANCE.getType() == BrightnessType.DEFAULT) {
            Map<BrightnessType, Object> map = brightnessMap;
            Object latest = map.get(type);
            if (latest != null) {
                switch (type) {
                    // A DEFAULT entry exists only after the unknown-type branch below stored it; a
                    // repeat call then settles on INT instead of throwing again.
                    case DEFAULT:
                        BrightnessState.INSTANCE.setType(BrightnessType.INT);
                        MonitorLog.log("ScreenBrightnessLog","latestBrightness = mBrightnessMap.get(uri?.lastPathSegment ?: \"none\")");
                        return;
                    case INT:
                        // 当前亮度和缓存亮度不一致，以此类型作为准确亮度值
                        if ((Integer)latest != BrightnessMonitor.Companion.getInstance().getCurrentBrightness()) {
                            BrightnessState.INSTANCE.setType(BrightnessType.INT);
                            MonitorLog.log("ScreenBrightnessLog","设置 Int 为准确值 latest:" + latest + " current:" + BrightnessMonitor.Companion.getInstance().getCurrentBrightness());
                            return;
                        }
                        return;
                    case FLOAT:
                        // 当前亮度和缓存亮度不一致，以此类型作为准确亮度值
                        if ((Float)latest != BrightnessMonitor.Companion.getInstance().getFloatBrightness()) {
                            BrightnessState.INSTANCE.setType(BrightnessType.FLOAT);
                            MonitorLog.log("ScreenBrightnessLog","设置 Float 为准确值 latest:" + latest + " current:" + BrightnessMonitor.Companion.getInstance().getFloatBrightness());
                        }
                        return;
                    default:
                        return;
                }
            } else {
                // 初次记录，直接存储当前亮度值
                switch (type) {
                    // The first call for a type only stores the baseline; no decision is made
                    // until a later call sees a different value.
                    case INT:
                        map.put(BrightnessType.INT, BrightnessMonitor.Companion.getInstance().getCurrentBrightness());
                        MonitorLog.log("ScreenBrightnessLog","初次获取 Int 亮度 " + map.get(BrightnessType.INT));
                        return;
                    case FLOAT:
                        map.put(BrightnessType.FLOAT, BrightnessMonitor.Companion.getInstance().getFloatBrightness());
                        MonitorLog.log("ScreenBrightnessLog","初次获取 Float 亮度 " + map.get(BrightnessType.FLOAT));
                        return;
                    default:
                        // The marker is stored before throwing, so the next call with this type
                        // takes the DEFAULT branch above; the caller catches the exception.
                        Object obj = BrightnessType.DEFAULT;
                        map.put(BrightnessType.DEFAULT, obj);
                        throw new RuntimeException("unknown uri?.lastPathSegment:" + obj);
                }
            }
        }
    }
}
