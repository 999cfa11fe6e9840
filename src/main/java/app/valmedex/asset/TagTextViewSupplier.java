/*
 * Function0 that supplies the tag TextView, valmedex_asset_item_tag_text, through the stored item.
 * A Robust patch under key "19" can return its own value in place of the lookup, and onMethodExit
 * runs only after an unpatched lookup.
 */
package app.valmedex.asset;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class TagTextViewSupplier implements Function0 {
  public final ValmeDexCommonAssetUiItem item;

  public TagTextViewSupplier(ValmeDexCommonAssetUiItem itemViewModel) {
    this.item = itemViewModel;
  }

  @Override
  public final Object invoke() {
    // The item is used through its ValmeDexUiComponent supertype, which provides findViewById.
    ValmeDexUiComponent component = this.item;
    // Robust hot-patch hook: a patched result replaces the lookup.
    Object apply = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexCommonAssetUiItem.class, "19");
    if (apply != PatchProxyResult.class) {
      return (TextView) apply;
    }
    TextView textView = (TextView) component.findViewById(R.id.valmedex_asset_item_tag_text);
    PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.class, "19");
    return textView;
  }
}
