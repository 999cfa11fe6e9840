// Stands in for the bundle helper of the maker's open (share) SDK, com.kwai.opensdk, which no
// registry serves: reads from a bundle that may be null or hold a value of another type.
package com.kwai.opensdk.sdk.utils;

import android.os.Bundle;

public final class BundleUtil {

    private BundleUtil() {
    }

    public static String getStringExtra(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        try {
            return bundle.getString(key);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
