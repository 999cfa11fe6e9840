// Stands in for the advertising-ID client of Honor's ads identifier SDK, which Maven Central and
// Google Maven do not serve. Without the vendor's identifier service no device here has an ID:
// getAdvertisingIdInfo answers null.
package com.hihonor.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static final class Info {
        public String id;
        public boolean isLimit;
    }
}
