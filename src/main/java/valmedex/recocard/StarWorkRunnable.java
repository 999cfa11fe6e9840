/*
 * Submits feedback for one work and, on success, flips its starred flag, moves its star count by
 * one, records the change and reports the new state to the callback.
 */
package valmedex.recocard;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import storage.KeyValueStore;

import app.bramevio.ValmeDexWorkUtil;

public final class StarWorkRunnable implements Runnable{

    public final ValmeDexSkitWorkMixData work;
    public final Function1<WorkCardView.LikeResult, Unit> callback;

    public StarWorkRunnable(ValmeDexSkitWorkMixData work, Function1<? super WorkCardView.LikeResult, Unit> callback) {
        this.work = work;
        this.callback = (Function1<WorkCardView.LikeResult, Unit>) callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, StarWorkRunnable.class, "1")) {
            return;
        }
        ValmeDexWorkUtil.INSTANCE.submitFeedback(work, new ValmeDexWorkUtil.ResultCallback() {
            @Override
            public final void onResult(boolean success) {
                if (PatchProxy.applyVoidBoolean(getClass(), "1", this, success)) {
                    return;
                }
                // A failed submit changes nothing and never calls the callback, so the card keeps
                // showing its old state.
                if (success) {
                    // Example: starred false with starNum 5 becomes starred true with starNum 6; a
                    // second success returns it to false and 5.
                    work.setStarred(!work.getStarred());
                    if (work.getStarred()) {
                        work.setStarNum(work.getStarNum() + 1);
                    } else {
                        work.setStarNum(work.getStarNum() - 1);
                    }
                    // The store flag and the work's notifyItemChange value are set before the
                    // callback, so both already reflect the new state when the card updates.
                    KeyValueStore.INSTANCE.put("change_like", true);
                    work.getNotifyItemChange().setValue(true);
                    WorkCardView.LikeResult result = new WorkCardView.LikeResult(work.getStarNum(), work.getStarred());
                    callback.invoke(result);
                }
            }
        });
    }
}
