// Stands in for the platform lookup of the maker's open (share) SDK, com.kwai.opensdk, which no
// registry serves. The SDK's table of share apps is not part of this build, so no platform a
// request names resolves to an installed app.
package com.kwai.opensdk.sdk.utils;

import android.content.Context;

import com.kwai.opensdk.sdk.model.base.BaseReq;

public final class KwaiPlatformUtil {

    private KwaiPlatformUtil() {
    }

    /** The package of the first installed app among the request's platforms; none here. */
    public static String getPackageNameByReq(Context context, BaseReq req) {
        return null;
    }
}
