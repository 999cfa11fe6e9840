package guestpage;

import android.view.View;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedFromType;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.my.kmp.guest.ValmeDexOtherLikeFragment_KMP;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bramevio.ValmeDexPageJumper;
import valmedex.personal.like.LikeItemFactory;

/**
 * Another user's liked works, as the like tab of the engine's guest page: the list of the
 * personal page model for the given user id. A tap hands the list to the detail model and opens
 * the detail page at that work, under the fragment's page tag.
 */
public final class OtherLikePage extends FenmeRexPage<PersonalPageViewModel> {
    @NotNull
    public final ValmeDexOtherLikeFragment_KMP fragment;
    @Nullable
    public final String userId;

    public OtherLikePage(@NotNull ValmeDexOtherLikeFragment_KMP fragment, @Nullable String userId) {
        super(fragment, PersonalPageViewModel.class);
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public int layoutId() {
        return R.layout.valme_dex_my_published_fragment_kmp;
    }

    @Override
    public void buildPage(@NotNull PersonalPageViewModel viewModel) {
        // The list reads the user id, so it is set before the list component is added.
        viewModel.userId = this.userId;
        addComponent(new ValmeDexRecycleViewComponent<>(viewModel.getWorkListViewModel(), new LikeItemFactory(viewModel)), R.id.containerView);
    }

    @Override
    public void onPageCreated(@NotNull PersonalPageViewModel viewModel) {
        super.onPageCreated(viewModel);
        viewModel.getLikeStore().setItemClickListener((FenmeRexModel.BiConsumer2<Integer, View>) (position, view) -> {
            viewModel.getWorkListModel().onRefreshResult(viewModel.getWorkListViewModel().getDataList(), new ValmeDexRecycleViewModel.RecycleViewItem("", Integer.MAX_VALUE));
            viewModel.getWorkListModel().getCurrentPosition().setValue(position);
            ValmeDexPageJumper.openHomeFeedWithViewModel$default(ValmeDexPageJumper.INSTANCE, context(), this.fragment.getPageTag(), viewModel.getClass(), ValmeDexFeedTrackType.APP_PROFILE_SLIDE.getValue(), view, true, "", 0, 128, null);
        });
        viewModel.getAdapter().setFromType(ValmeDexFeedFromType.MY_LIKE_LIST);
    }
}
