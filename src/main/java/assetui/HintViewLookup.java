package assetui;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.common.R;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

import kotlin.jvm.functions.Function0;

/** Finds the hint line under the title of the item's view on first use (the item holds it in a Lazy). */
public final class HintViewLookup implements Function0<View> {
    public final ValmeDexCommonAssetUiItem item;

    public HintViewLookup(ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }

    @Override
    public View invoke() {
        return this.item.findViewById(R.id.valmedex_asset_ui_item_hint);
    }
}
