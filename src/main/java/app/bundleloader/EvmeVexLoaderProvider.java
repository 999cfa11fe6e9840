/*
 * Returns the React Native native module named "EvmeVexLoader" as a TransientBundleLoaderSpec when
 * FeatureFlags.evmeVexEnabled is set, and null otherwise.
 */
package app.bundleloader;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.transientpage.TransientBundleLoaderSpec;

import config.FeatureFlags;

public class EvmeVexLoaderProvider {

    public static TransientBundleLoaderSpec loadBundleLoader(ReactContext reactContext) {
        if (FeatureFlags.evmeVexEnabled) {
            TransientBundleLoaderSpec evmeVexLoaderSpec = null;
            try {
                // An AssertionError from getNativeModule leaves the value null, so callers must
                // handle null even with the flag on.
                evmeVexLoaderSpec = (TransientBundleLoaderSpec) reactContext.getCatalystInstance().getNativeModule("EvmeVexLoader");
            } catch (AssertionError ignored) {
                // the module may not be registered
            }
            return evmeVexLoaderSpec;
        }
        return null;
    }
}
