/*
 * Wraps a CommonAssetsPageViewModel as a Function0 that returns the CommonAssetItem built by
 * createAssetsState, unless the proxy returns a value first. Nothing is cached, so every invoke
 * runs createAssetsState again.
 */
package app.valmedex.asset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetItem;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;

import kotlin.jvm.functions.Function0;

public final class AssetManagerProvider implements Function0 {
    public final CommonAssetsPageViewModel component;

    public AssetManagerProvider(CommonAssetsPageViewModel component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        CommonAssetsPageViewModel component = this.component;
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, CommonAssetsPageViewModel.class, "30");

        if (apply != PatchProxyResult.class) {
            return (CommonAssetItem) apply;
        } else {
            CommonAssetItem commonAssetItem = component.createAssetsState();
            // onMethodExit follows only the createAssetsState path; the early proxy return skips
            // it.
            PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "30");
            return commonAssetItem;
        }
    }
}
