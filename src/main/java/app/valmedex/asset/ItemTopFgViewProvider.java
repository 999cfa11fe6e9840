/*
 * Adapts one ValmeDexCommonAssetUiItem to a Function0 that yields its top foreground view. The
 * view is looked up again on every invoke unless the proxy supplies one.
 */
package app.valmedex.asset;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

import kotlin.jvm.functions.Function0;

/**
 * Returns the view with id valmedex_item_top_fg under the item's root each time it is invoked.
 */
public final class ItemTopFgViewProvider implements Function0 {
    public final ValmeDexCommonAssetUiItem item;

    public ItemTopFgViewProvider(ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        ValmeDexCommonAssetUiItem item = this.item;
        Object apply = PatchProxy.applyOneRefsWithListener(item, null, ValmeDexCommonAssetUiItem.class, "23");

        // When the proxy returns a value other than the PatchProxyResult.class sentinel, that
        // value is the view and onMethodExit is not called.
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        } else {
            View view = item.findViewById(R.id.valmedex_item_top_fg);
            PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.class, "23");
            return view;
        }
    }
}
