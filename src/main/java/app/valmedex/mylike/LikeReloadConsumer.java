/*
 * On a reload event, refreshes the like page's list view model and then its work list model. The
 * event's contents are not read.
 */
package app.valmedex.mylike;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel;

import io.reactivex.functions.Consumer;

import user.session.ReloadEvent;

public final class LikeReloadConsumer<T> implements Consumer<ReloadEvent> {

    public final LikeViewModel viewModel;

    @Override
    public void accept(ReloadEvent userSessionChanged) {
        if (PatchProxy.applyVoidOneRefs(userSessionChanged, this, LikeReloadConsumer.class, "1")) {
            return;
        }
        this.viewModel.getListViewModel().refresh();
        this.viewModel.getWorkListModel().refresh();
    }

    public LikeReloadConsumer(LikeViewModel likeViewModel) {
        this.viewModel = likeViewModel;
    }
}
