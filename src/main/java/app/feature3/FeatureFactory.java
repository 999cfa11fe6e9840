/*
 * Builds the feature list that FeatureRegistry wraps once at class initialization. Each candidate
 * class has a static isSupported check, and an instance is added only when that check passes, so
 * the list holds zero to fifteen entries in the fixed order written here. Each call creates a new
 * list and reruns every check against the current Build values.
 */
package app.feature3;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

// 根据机型决定注册哪些特性
public class FeatureFactory {

    @NonNull
    public static List<Quirk> createFeatures() {
        final List<Quirk> list = new ArrayList<>();

        // The checks are independent of each other, so reordering them changes only the order of
        // the resulting list.
        if (StorageFeature.isSupported()) {
            list.add(new StorageFeature());
        }
        if (ClipboardFeature.isSupported()) {
            list.add(new ClipboardFeature());
        }
        if (NotificationFeature.isSupported()) {
            list.add(new NotificationFeature());
        }
        if (ScreenshotFeature.isSupported()) {
            list.add(new ScreenshotFeature());
        }
        if (WallpaperFeature.isSupported()) {
            list.add(new WallpaperFeature());
        }
        if (BiometricFeature.isSupported()) {
            list.add(new BiometricFeature());
        }
        if (LocationFeature.isSupported()) {
            list.add(new LocationFeature());
        }
        if (AudioFeature.isSupported()) {
            list.add(new AudioFeature());
        }
        if (SamsungLegacyFeature.isSupported()) {
            list.add(new SamsungLegacyFeature());
        }
        if (BelowApi34Feature.isSupported()) {
            list.add(new BelowApi34Feature());
        }
        if (PhotoFeature.isSupported()) {
            list.add(new PhotoFeature());
        }
        if (CalendarFeature.isSupported()) {
            list.add(new CalendarFeature());
        }
        if (BluetoothFeature.isSupported()) {
            list.add(new BluetoothFeature());
        }
        if (VibrationFeature.isSupported()) {
            list.add(new VibrationFeature());
        }
        if (SensorFeature.isSupported()) {
            list.add(new SensorFeature());
        }
        return list;
    }
}
