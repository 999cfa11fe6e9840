/*
 * Function0 that returns the TextView with id valmedex_asset_item_duration, looked up through the
 * stored item on each invoke. If the Robust hook under key "16" yields a patched value instead,
 * that value is cast to TextView and returned directly.
 */
package app.valmedex.asset;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class DurationViewSupplier implements Function0 {
  public final ValmeDexCommonAssetUiItem item;

  public DurationViewSupplier(ValmeDexCommonAssetUiItem itemViewModel) {
    this.item = itemViewModel;
  }

  @Override
  public final Object invoke() {
    ValmeDexUiComponent component = this.item;
    // Robust hot-patch hook: a patched result replaces the lookup.
    Object apply = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexCommonAssetUiItem.class, "16");
    // PatchProxyResult.class is the no-patch sentinel; only when it comes back does the lookup
    // run.
    if (apply != PatchProxyResult.class) {
      return (TextView) apply;
    }
    TextView textView = (TextView) component.findViewById(R.id.valmedex_asset_item_duration);
    PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.class, "16");
    return textView;
  }
}
