/*
 * Shows a works list inside a fragment nested in a personal page, using that page's
 * PersonalPageViewModel instead of its own LikeViewModel. buildPage walks from this fragment to
 * its parent fragment and then to that fragment's page. Only when the parent is a FenmeRexFragment
 * whose page is a ValmeDexPersonalPage does it add a recycler bound to getWorksRecycleModel, with
 * items from ListItemFactory. Otherwise, nothing is added to the layout.
 */
package valmedex.personal.like;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.personalpage.ValmeDexPersonalPage;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalLikePage extends FenmeRexPage {

    @NotNull
    public final FenmeRexFragment fragment;

    public PersonalLikePage(@NotNull FenmeRexFragment lifecycle) {
        // LikeViewModel is registered with the base page, but buildPage only null-checks it and
        // reads its data from the parent page's view model.
        super(lifecycle, LikeViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.fragment = lifecycle;
    }

    @Override
    public void onPageCreated(ValmeDexPageViewModel valmeDexPageViewModel) {
        LikeViewModel likeViewModel = (LikeViewModel) valmeDexPageViewModel;
        if (!PatchProxy.applyVoidOneRefs(likeViewModel, this, PersonalLikePage.class, "2")) {
            // Only the null check runs here, with no listener or adapter setup as LikePage has.
            Intrinsics.checkNotNullParameter(likeViewModel, "viewModel");
        }
    }

    @Override
    public void buildPage(ValmeDexPageViewModel valmeDexPageViewModel) {
        LikeViewModel likeViewModel = (LikeViewModel) valmeDexPageViewModel;
        if (!PatchProxy.applyVoidOneRefs(likeViewModel, this, PersonalLikePage.class, "1")) {
            Intrinsics.checkNotNullParameter(likeViewModel, "viewModel");
            PersonalPageViewModel personalPageViewModel2;
            // Under key "3", a result other than the sentinel skips the parent lookup and is used
            // as the view model directly.
            Object apply = PatchProxy.apply(this, PersonalLikePage.class, "3");
            if (apply == PatchProxyResult.class) {
                // Reuse the view model of the enclosing personal page, if there is one
                personalPageViewModel2 = null;
                // getParentFragment gives null for a fragment that is not nested. Each step below
                // turns a missing or mismatched link into null rather than throwing.
                Fragment parentFragment = this.fragment.getParentFragment();
                FenmeRexFragment parentComponentFragment = parentFragment instanceof FenmeRexFragment ? (FenmeRexFragment) parentFragment : null;
                FenmeRexPage page = parentComponentFragment == null ? null : parentComponentFragment.getPage();
                ValmeDexPersonalPage valmeDexPersonalPage = page instanceof ValmeDexPersonalPage ? (ValmeDexPersonalPage) page : null;
                if (valmeDexPersonalPage != null) {
                    // Throws ClassCastException if the parent page's view model is not a
                    // PersonalPageViewModel.
                    personalPageViewModel2 = (PersonalPageViewModel) valmeDexPersonalPage.pageViewModel();
                }
            } else {
                personalPageViewModel2 = (PersonalPageViewModel) apply;
            }
            // Null means no usable parent page or view model, so the page is left without a
            // recycler component.
            if (personalPageViewModel2 != null) {
                addComponent(new ValmeDexRecycleViewComponent<>(personalPageViewModel2.getWorksRecycleModel(), new ListItemFactory(personalPageViewModel2)), R.id.containerView);
            }
        }

    }

    @Override
    public int layoutId() {
        // This is the same layout id as LikePage; buildPage adds its component into
        // R.id.containerView.
        return 2131558829;
    }
}
