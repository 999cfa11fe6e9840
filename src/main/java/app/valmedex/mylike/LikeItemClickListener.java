/*
 * Handles a tap on a like-list item, given its position and view. It copies the list's current
 * data into the work list model and selects the tapped position. It then opens the home feed
 * through ValmeDexPageJumper with the view model's class, the MY_LIKE track type and the tapped
 * view. The first PatchProxy check can skip everything, while the second skips only the work-list
 * update.
 */
package app.valmedex.mylike;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.my.like.LikePage;
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.Intrinsics;

public final class LikeItemClickListener<T, E> implements FenmeRexModel.BiConsumer2 {

    public final LikeViewModel viewModel;

    public final LikePage pageHost;

    @Override
    public void accept(Object obj, Object obj2) {
        Class<LikeItemClickListener> listenerClass = LikeItemClickListener.class;
        // The arguments arrive untyped. The first must be a Number position and the second a View,
        // otherwise the casts throw.
        int intValue = ((Number) obj).intValue();
        View view = (View) obj2;
        if (PatchProxy.applyVoidIntObject(listenerClass, "1", this, intValue, view)) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        LikeViewModel likeViewModel = this.viewModel;
        Objects.requireNonNull(likeViewModel);
        if (!PatchProxy.applyVoidInt(LikeViewModel.class, "4", likeViewModel, intValue)) {
            likeViewModel.getWorkListModel().onRefreshResult(likeViewModel.getListViewModel().getDataList(), null);
            likeViewModel.getWorkListModel().getCurrentPosition().setValue(intValue);
        }
        // mask 128 leaves the last parameter at its default value
        ValmeDexPageJumper.openHomeFeedWithViewModel$default(ValmeDexPageJumper.INSTANCE, this.pageHost.getFragment().getSafeContext(), "ValmeDexMyLikeFragment", this.viewModel.getClass(), ValmeDexFeedTrackType.MY_LIKE.getValue(), view, true, "", 0, 128, null);
    }

    public LikeItemClickListener(LikeViewModel likeViewModel, LikePage likePage) {
        this.viewModel = likeViewModel;
        this.pageHost = likePage;
    }
}
