package assetui;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.common.R;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

import kotlin.jvm.functions.Function0;

/** Finds the block holding the title and hint of the item's view on first use (the item holds it in a Lazy). */
public final class RootViewLookup implements Function0<View> {
    public final ValmeDexCommonAssetUiItem item;

    public RootViewLookup(ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }

    @Override
    public View invoke() {
        return this.item.findViewById(R.id.valmedex_asset_ui_item_text);
    }
}
