// Stands in for the companion app auth SDK's resource lookup (see com.kwai.auth.KwaiAuthAPI).
package com.kwai.auth.utils;

import android.content.Context;

public final class ResourceManager {
    /** The app's animation of that name; 0 (none) when it has none. */
    public static int findAnimByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }
}
