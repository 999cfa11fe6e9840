/*
 * Kotlin Function0 that resolves the collected-state ImageView anew each time invoke runs. invoke
 * first offers the call to Robust's PatchProxy under ValmeDexCommonAssetUiItem.class and key "21".
 * Any result other than the PatchProxyResult.class sentinel is cast and returned at once, which
 * skips both the lookup and onMethodExit. Otherwise the view is found through the stored item, and
 * onMethodExit is signalled with the same key.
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
 * Supplies the ImageView with id valmedex_asset_item_collected from the item's root.
 */
public final class CollectedViewSupplier implements Function0 {
  public final ValmeDexCommonAssetUiItem item;

  public CollectedViewSupplier(ValmeDexCommonAssetUiItem item) {
    this.item = item;
  }

  @Override
  public final Object invoke() {
    ValmeDexUiComponent component = this.item;
    // Robust hot-patch hook: a patched result replaces the lookup.
    Object apply = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexCommonAssetUiItem.class, "21");
    if (apply != PatchProxyResult.class) {
      return (ImageView) apply;
    }
    ImageView imageView = (ImageView) component.findViewById(R.id.valmedex_asset_item_collected);
    PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.class, "21");
    return imageView;
  }
}
