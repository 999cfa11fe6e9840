/*
 * Kotlin Function1 that handles a click on an asset item according to its selection state in the
 * item's view model. A clickable item forwards the click as an action. A selectable one flips its
 * state and reports the new selection. A CanNotSelected one may show a toast. The Robust hook
 * under key "25" can replace all of this; unpatched, the result is Unit.
 */
package app.valmedex.asset;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem.ItemViewModel;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem.ItemViewModel.Action;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem.SelectedState;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.toast2.ToastUtil;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SelectClickListener implements Function1 {
  public final ValmeDexCommonAssetUiItem item;

  public SelectClickListener(ValmeDexCommonAssetUiItem itemViewModel) {
    this.item = itemViewModel;
  }

  @Override
  public final Object invoke(Object clickedView) {
    ValmeDexUiComponent component = this.item;
    View view = (View) clickedView;
    // Robust hot-patch hook: a patched result replaces the click handling.
    Object apply = PatchProxy.applyTwoRefsWithListener(component, view, null, ValmeDexCommonAssetUiItem.class, "25");
    if (apply != PatchProxyResult.class) {
      return (Unit) apply;
    }
    // The null check on the view comes after the patch hook, so a patched handler receives the
    // view unchecked.
    Intrinsics.checkNotNullParameter(view, "it");
    SelectedState selectedState = (SelectedState) ((ItemViewModel) component.getViewModel()).selectedState().getValue();
    // A missing state value counts as CanClick, so an item with no state yet forwards the click.
    if (selectedState == null) {
      selectedState = SelectedState.CanClick;
    }
    // Toggle example: UnSelected becomes Selected and SelectChanged(true) is sent, while Selected
    // becomes UnSelected with SelectChanged(false). The flag is read back from selectedState()
    // after the set.
    if (selectedState == SelectedState.CanClick) {
      ((ItemViewModel) component.getViewModel()).dispatch(new Action.ViewClicked(view));
    } else if (selectedState != SelectedState.CanNotSelected) {
      ((ItemViewModel) component.getViewModel()).selectedState().setValue(selectedState != SelectedState.Selected ? SelectedState.Selected : SelectedState.UnSelected);
      ((ItemViewModel) component.getViewModel()).dispatch(new Action.SelectChanged(((ItemViewModel) component.getViewModel()).selectedState().getValue() == SelectedState.Selected));
    } else if (selectedState.getValue().length() > 0) {
      // The message is the CanNotSelected state's own string, shown only when it is non-empty.
      ToastUtil.show(2131887156, selectedState.getValue());
    }
    Unit unit = Unit.INSTANCE;
    PatchProxy.onMethodExit(ValmeDexCommonAssetUiItem.class, "25");
    return unit;
  }
}
