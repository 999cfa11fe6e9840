/*
 * Returns, on each call, a new ValmeDexRecycleViewDataHelper wrapping the view model's
 * workListViewModel, unless PatchProxy supplies a helper instead.
 */
package valmedex.personal.like;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

public final class LikeListProvider implements kotlin.jvm.functions.Function0 {
    public final PersonalPageViewModel viewModel;

    public LikeListProvider(PersonalPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        PersonalPageViewModel personalPageViewModel = this.viewModel;
        Object apply = PatchProxy.applyOneRefsWithListener(personalPageViewModel, null, PersonalPageViewModel.class, "5");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexRecycleViewDataHelper) apply;
        }
        ValmeDexRecycleViewDataHelper valmeDexRecycleViewDataHelper = new ValmeDexRecycleViewDataHelper<>(personalPageViewModel.workListViewModel);
        // The exit notice is reached only on the path that builds the helper. Nothing is cached,
        // so repeated calls allocate separate helpers over the same list.
        PatchProxy.onMethodExit(PersonalPageViewModel.class, "5");
        return valmeDexRecycleViewDataHelper;
    }
}
