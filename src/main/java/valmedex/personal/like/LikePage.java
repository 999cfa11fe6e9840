/*
 * Shows the liked works of the user id given at construction, using a PersonalPageViewModel.
 * buildPage copies the user id into the view model and adds a recycler component fed by the work
 * list view model, with items made by LikeItemFactory. onPageCreated installs
 * LikeItemClickListener on the like store that those items share, and tags the adapter with
 * MY_LIKE_LIST. Together these make taps on any built item open the feed.
 */
package valmedex.personal.like;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedFromType;
import com.velbeno.gifshow.valmedex.personalpage.ValmeDexOtherLikeFragment;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Like list of a given user, hosted by ValmeDexOtherLikeFragment and backed by PersonalPageViewModel.
 */
public final class LikePage extends FenmeRexPage {

    @NotNull
    public final ValmeDexOtherLikeFragment fragment;
    @Nullable
    public final String userId;

    public LikePage(@NotNull ValmeDexOtherLikeFragment lifecycle, @Nullable String str) {
        super(lifecycle, PersonalPageViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.fragment = lifecycle;
        this.userId = str;
    }

    @Override
    public int layoutId() {
        // This is the same layout resource as PersonalLikePage; buildPage places the recycler into
        // its R.id.containerView.
        return 2131558829;
    }

    @Override
    public void buildPage(ValmeDexPageViewModel valmeDexPageViewModel) {
        PersonalPageViewModel personalPageViewModel = (PersonalPageViewModel) valmeDexPageViewModel;
        if (!PatchProxy.applyVoidOneRefs(personalPageViewModel, this, LikePage.class, "1")) {
            Intrinsics.checkNotNullParameter(personalPageViewModel, "viewModel");
            // This overwrites any userId already on the view model, even with null.
            personalPageViewModel.userId = userId;
            addComponent(new ValmeDexRecycleViewComponent<>(personalPageViewModel.getWorkListViewModel(), new LikeItemFactory(personalPageViewModel)), R.id.containerView);
        }
    }

    @Override
    public void onPageCreated(ValmeDexPageViewModel valmeDexPageViewModel) {
        PersonalPageViewModel personalPageViewModel = (PersonalPageViewModel) valmeDexPageViewModel;
        if (!PatchProxy.applyVoidOneRefs(personalPageViewModel, this, LikePage.class, "2")) {
            Intrinsics.checkNotNullParameter(personalPageViewModel, "viewModel");
            // The listener keeps this page so that, on a tap, it can read the context and the
            // fragment tag.
            personalPageViewModel.getLikeStore().setItemClickListener(new LikeItemClickListener<>(personalPageViewModel, this));
            personalPageViewModel.getAdapter().setFromType(ValmeDexFeedFromType.MY_LIKE_LIST);
        }
    }
}
