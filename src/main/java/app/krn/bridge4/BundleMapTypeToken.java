/*
 * Gson type token for a map from strings to lists of KrnBundle, which keeps the generic type for
 * deserialization.
 */
package app.krn.bridge4;

import java.util.List;
import java.util.Map;

import app.krn.bundle.KrnBundle;
import com.google.gson.reflect.TypeToken;

public final class BundleMapTypeToken extends TypeToken<Map<String, ? extends List<? extends KrnBundle>>> {
}
