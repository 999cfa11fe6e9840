/*
 * Captures, for Gson, the full generic type of a map from string keys to lists of PreloadBundle,
 * so the type survives erasure.
 */
package app.krn.bridge3;

import java.util.List;
import java.util.Map;

import preload.PreloadBundle;
import com.google.gson.reflect.TypeToken;

public final class BundleMapTypeToken extends TypeToken<Map<String, ? extends List<? extends PreloadBundle>>> {
}
