/*
 * Handles a batch-downloading event for a tab page view model by taking the page's current model
 * out of batch-download mode. The owner and event go to PatchProxy first, and the local body runs
 * only when it returns the PatchProxyResult.class sentinel. That body checks the event is an exit
 * event, then walks from owner.pageHost to the fragment, the component page and its model. Both
 * the normal return and the throw call onMethodExit with the same key before leaving.
 */
package app.valmedex.event2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.RalviRiaTabPageViewModel;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModelClearer implements Function1 {

  public final RalviRiaTabPageViewModel owner;

  @Override
  public final Object invoke(Object object) {
    RalviRiaTabPageViewModel owner = this.owner;
    AssetsCountBarComponent.Event.BatchDownloadingEvent it =
        (AssetsCountBarComponent.Event.BatchDownloadingEvent) object;
    Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(
        owner,
        it,
        null,
        RalviRiaTabPageViewModel.class,
        "7"
    );
    Unit result;
    if (applyTwoRefsWithListener != PatchProxyResult.class) {
      result = (Unit) applyTwoRefsWithListener;
    } else {
      Intrinsics.checkNotNullParameter(it, "it");
      // Only the exit event is expected here.
      if (!(it instanceof AssetsCountBarComponent.Event.BatchDownloadingEvent.ExitEvent)) {
        // Any other event subtype ends in NoWhenBranchMatchedException, which is thrown only after
        // the exit notification so that it stays paired with the apply call.
        NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
        PatchProxy.onMethodExit(RalviRiaTabPageViewModel.class, "7");
        throw exception;
      }
      Objects.requireNonNull(owner);
      // A second PatchProxy check on the owner can replace the whole walk; when it returns true,
      // nothing below runs but the result is still Unit.
      if (!PatchProxy.applyVoid(owner, RalviRiaTabPageViewModel.class, "2")) {
        FenmeRexFragment fragment = owner.pageHost.getFragment();
        // A null fragment, page or model at any step skips the exit call without error, and only a
        // CommonAssetsPageViewModel receives exitBatchDownloading.
        if (fragment != null) {
          FenmeRexPage page = fragment.getComponentPage();
          if (page != null) {
            ValmeDexPageViewModel model = page.model();
            if (model != null && model instanceof CommonAssetsPageViewModel) {
              ((CommonAssetsPageViewModel) model).exitBatchDownloading();
            }
          }
        }
      }
      result = Unit.INSTANCE;
      PatchProxy.onMethodExit(RalviRiaTabPageViewModel.class, "7");
    }
    return result;
  }

  public ModelClearer(RalviRiaTabPageViewModel owner) {
    this.owner = owner;
  }
}
