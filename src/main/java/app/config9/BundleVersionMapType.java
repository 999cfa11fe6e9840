/*
 * Gson type token that keeps the nested Map<PlatformType, Map<String, Long>> type at runtime.
 */
package app.config9;

import com.kwai.kxb.PlatformType;

import java.util.Map;

public final class BundleVersionMapType extends com.google.gson.reflect.TypeToken<Map<PlatformType, ? extends Map<String, ? extends Long>>> {
}
