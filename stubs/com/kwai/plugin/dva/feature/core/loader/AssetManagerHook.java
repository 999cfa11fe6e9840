// Stands in for the resource loader of the maker's dynamic-feature plugin SDK (Dva), which no
// registry serves: it adds a downloaded feature's split resources to a page's resources. No
// feature is downloaded here, so there is nothing to add.
package com.kwai.plugin.dva.feature.core.loader;

import android.content.Context;
import android.content.res.Resources;

public final class AssetManagerHook {
    private AssetManagerHook() {
    }

    public static void loadSplitResourcesIfResourceOpening(Context context, Resources resources) {
    }
}
