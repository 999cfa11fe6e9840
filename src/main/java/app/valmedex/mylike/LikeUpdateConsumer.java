/*
 * On each like event, sets the like view model's starred filter to true. The event's contents are
 * not read.
 */
package app.valmedex.mylike;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel;

import io.reactivex.functions.Consumer;

import event.LikeEvent;

public final class LikeUpdateConsumer<T> implements Consumer<LikeEvent> {

    public final LikeViewModel viewModel;

    @Override
    public void accept(LikeEvent updateEvent) {
        if (PatchProxy.applyVoidOneRefs(updateEvent, this, LikeUpdateConsumer.class, "1")) {
            return;
        }
        this.viewModel.setFilterStarred(true);
    }

    public LikeUpdateConsumer(LikeViewModel likeViewModel) {
        this.viewModel = likeViewModel;
    }
}
