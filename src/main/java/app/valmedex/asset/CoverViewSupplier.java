/*
 * Function0 returning the cover image view, cast to the imported image view class, found by
 * valmedex_asset_item_cover through the stored item on every invoke.
 */
package app.valmedex.asset;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CoverViewSupplier implements Function0 {
  public final ValmeDexCommonAssetUiItem item;

  public CoverViewSupplier(ValmeDexCommonAssetUiItem item) {
    this.item = item;
  }

  @Override
  public final Object invoke() {
    ValmeDexUiComponent component = this.item;
    // Robust hot-patch hook: a patched result replaces the lookup.
    Object apply = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexCommonAssetUiItem.class, "15");
    // A patched result replaces the whole body: it is cast and returned without the lookup or the
    // onMethodExit call, which only the unpatched path reaches with key "15".
    if (apply != PatchProxyResult.class) {
      return (KwaiImageView) apply;
    }
    KwaiImageView kwaiImageView = (KwaiImageView) component.findViewById(R.id.valmedex_asset_item_cover);
    PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.class, "15");
    return kwaiImageView;
  }
}
