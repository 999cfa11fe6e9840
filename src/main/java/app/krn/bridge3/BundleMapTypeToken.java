package app.krn.bridge3;

import java.util.List;
import java.util.Map;

import preload.PreloadBundle;
import types.TypeToken2;

/**
 * Map from scene name to its preload bundles, used to read the switch config in preloadScene.
 */
public final class BundleMapTypeToken extends TypeToken2<Map<String, ? extends List<? extends PreloadBundle>>> {
}
