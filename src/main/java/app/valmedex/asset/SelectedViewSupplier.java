/*
 * Function0 that wraps one lookup in the Robust patch protocol under key "22".
 * applyOneRefsWithListener takes the stored item as its single reference. The result is either the
 * patched value cast to ImageView, or the real findViewById result followed by onMethodExit.
 */
package app.valmedex.asset;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the selection ImageView, valmedex_asset_item_selected_view, from the item's root on every
 * invoke.
 */
public final class SelectedViewSupplier implements Function0 {
  public final ValmeDexCommonAssetUiItem item;

  public SelectedViewSupplier(ValmeDexCommonAssetUiItem itemViewModel) {
    this.item = itemViewModel;
  }

  @Override
  public final Object invoke() {
    ValmeDexUiComponent component = this.item;
    // Robust hot-patch hook: a patched result replaces the lookup.
    Object apply = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexCommonAssetUiItem.class, "22");
    // Identity comparison with the PatchProxyResult.class sentinel picks the path; a patched null
    // is also returned here, since null differs from the sentinel.
    if (apply != PatchProxyResult.class) {
      return (ImageView) apply;
    }
    ImageView imageView = (ImageView) component.findViewById(R.id.valmedex_asset_item_selected_view);
    PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.class, "22");
    return imageView;
  }
}
