/*
 * Lowers negative latitude and longitude values by 0.0001 when a BelowApi34Feature is registered,
 * and otherwise returns the pair unchanged.
 */
package camera;

import android.util.Pair;

import androidx.annotation.NonNull;

import app.feature3.BelowApi34Feature;
import app.feature3.FeatureRegistry;

public final class CoordinateUtil {

  // 负数时再减去 1/10000
  public static double adjustValue(double value) {
    if (value >= 0) return value;
    // Example: -12.5 gives (-125000 - 1) / 10000 = -12.5001; zero and positive values pass
    // through.
    return (value * 10000 - 1) / 10000;
  }

  public static @NonNull Pair<Double, Double> adjustPair(double latitude,
      double longitude) {
    if (FeatureRegistry.getFeature(BelowApi34Feature.class) != null) {
      latitude = adjustValue(latitude);
      longitude = adjustValue(longitude);
    }
    return Pair.create(latitude, longitude);
  }
}
