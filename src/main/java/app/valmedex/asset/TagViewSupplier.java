package app.valmedex.asset;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the tag as a plain View with no cast, so any view type under valmedex_asset_item_tag
 * works.
 */
public final class TagViewSupplier implements Function0 {
  public final ValmeDexCommonAssetUiItem item;

  public TagViewSupplier(ValmeDexCommonAssetUiItem itemViewModel) {
    this.item = itemViewModel;
  }

  @Override
  public final Object invoke() {
    ValmeDexUiComponent component = this.item;
    // Robust hot-patch hook: a patched result replaces the lookup.
    Object apply = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexCommonAssetUiItem.class, "17");
    if (apply != PatchProxyResult.class) {
      return (View) apply;
    }
    View view = component.findViewById(R.id.valmedex_asset_item_tag);
    // Reached only when no patch result came back. Key "17" pairs with the hook's key.
    PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.class, "17");
    return view;
  }
}
