/*
 * Function0 that supplies the tag icon ImageView, valmedex_asset_item_tag_icon, through the stored
 * item, with Robust key "18" guarding the call. The view is not cached, so each invoke repeats the
 * lookup.
 */
package app.valmedex.asset;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class TagIconViewSupplier implements Function0 {
  public final ValmeDexCommonAssetUiItem item;

  public TagIconViewSupplier(ValmeDexCommonAssetUiItem itemViewModel) {
    this.item = itemViewModel;
  }

  @Override
  public final Object invoke() {
    ValmeDexUiComponent component = this.item;
    // Robust hot-patch hook: a patched result replaces the lookup.
    Object apply = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexCommonAssetUiItem.class, "18");
    if (apply != PatchProxyResult.class) {
      return (ImageView) apply;
    }
    // Reached only when no patch answered; onMethodExit below uses the same key as the hook.
    ImageView imageView = (ImageView) component.findViewById(R.id.valmedex_asset_item_tag_icon);
    PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.class, "18");
    return imageView;
  }
}
