/*
 * Supplies a Boolean read from KeyValueStore, using the item state's title as the key and passing
 * true as the default.
 */
package valmedex.detail.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;

import storage.KeyValueStore;
import kotlin.jvm.functions.Function0;

public final class FavoriteStateSupplier implements Function0<Boolean> {
    public final ValmeDexDownloadInfoComponent.ViewModel2 itemState;

    public FavoriteStateSupplier(ValmeDexDownloadInfoComponent.ViewModel2 viewModel2) {
        this.itemState = viewModel2;
    }

    @Override
    public final Boolean invoke() {
        // A non-marker patch result is returned directly, which skips both the store read and the
        // onMethodExit call.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.itemState, (Object) null, ValmeDexDownloadInfoComponent.ViewModel2.class, "9");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Boolean) applyOneRefsWithListener;
        }
        boolean value = KeyValueStore.INSTANCE.getBoolean(this.itemState.getTitle(), true);
        // On the normal path, this pairs with the applyOneRefsWithListener call made on entry.
        PatchProxy.onMethodExit(ValmeDexDownloadInfoComponent.ViewModel2.class, "9");
        return Boolean.valueOf(value);
    }
}
