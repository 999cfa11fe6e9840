/*
 * A single shared instance exposes the asset_use_most_rep setting from KeyValueStore. It reads the
 * setting on every call and treats an unset key as true, unless the proxy supplies a value first.
 */
package app.valmedex.asset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import storage.KeyValueStore;

import org.jetbrains.annotations.NotNull;

public final class AssetConfig {
    @NotNull
    public static final AssetConfig instance = new AssetConfig();

    public final boolean isUseMostRepEnabled() {
        Object apply = PatchProxy.apply(this, AssetConfig.class, "1");

        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        } else {
            return KeyValueStore.INSTANCE.getBoolean("asset_use_most_rep", true);
        }
    }
}
