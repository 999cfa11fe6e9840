/*
 * Handles a tap on a liked-work item. It first makes the tapped position the current one in the
 * view model's work list, then opens the home feed from the tapped view. The feed is given the
 * page's context, the hosting fragment's tag and the view model's class.
 */
package valmedex.personal.like;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Like item click
 */
public final class LikeItemClickListener<T, E> implements FenmeRexModel.BiConsumer2 {
    public final PersonalPageViewModel viewModel;
    public final LikePage page;

    public LikeItemClickListener(PersonalPageViewModel viewModel, LikePage page) {
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public void accept(Object position, Object target) {
        // The position arrives boxed and the target untyped, so a non-Number position or a
        // non-View target throws ClassCastException here.
        int intValue = ((Number) position).intValue();
        View view = (View) target;
        if (!PatchProxy.applyVoidIntObject(LikeItemClickListener.class, "1", this, intValue, view)) {
            Intrinsics.checkNotNullParameter(view, "view");
            PersonalPageViewModel personalPageViewModel = viewModel;
            Objects.requireNonNull(personalPageViewModel);
            if (!PatchProxy.applyVoidInt(PersonalPageViewModel.class, "3", personalPageViewModel, intValue)) {
                // The work list model is refilled from workListViewModel's current data before the
                // position is set, so a tap on item 3 sets current position 3 of that same data.
                personalPageViewModel.getWorkListModel().onRefreshResult(personalPageViewModel.workListViewModel.getDataList(), new ValmeDexRecycleViewModel.RecycleViewItem("", Integer.MAX_VALUE));
                personalPageViewModel.getWorkListModel().getCurrentPosition().setValue(Integer.valueOf(intValue));
            }
            // This runs even when the view model step above is intercepted. Only the outer
            // interception under key "1" skips opening the feed.
            ValmeDexPageJumper.openHomeFeedWithViewModel$default(ValmeDexPageJumper.INSTANCE, page.context(), page.fragment.getFragmentTag(), viewModel.getClass(), ValmeDexFeedTrackType.APP_PROFILE_SLIDE.getValue(), view, true, "", 0, 128, null);
        }
    }
}
