package app.valmedex.asset;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the ImageView with id icon_after_text. Unlike the other ids here, this one has no
 * valmedex_asset_item prefix.
 */
public final class IconAfterTextViewSupplier implements Function0 {
  public final ValmeDexCommonAssetUiItem item;

  public IconAfterTextViewSupplier(ValmeDexCommonAssetUiItem itemViewModel) {
    this.item = itemViewModel;
  }

  @Override
  public final Object invoke() {
    ValmeDexUiComponent component = this.item;
    // Robust hot-patch hook: a patched result replaces the lookup.
    Object apply = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexCommonAssetUiItem.class, "20");
    if (apply != PatchProxyResult.class) {
      return (ImageView) apply;
    }
    // The cast needs an ImageView under that id. Patched calls return before this line.
    ImageView imageView = (ImageView) component.findViewById(R.id.icon_after_text);
    PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.class, "20");
    return imageView;
  }
}
