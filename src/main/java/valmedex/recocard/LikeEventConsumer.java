/*
 * Listens for LikeEvent broadcasts and updates one card's like icon and count; every WorkCardView
 * subscribes its own consumer, so each event reaches all subscribed cards and each keeps only the
 * event for its own work.
 */
package valmedex.recocard;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import event.LikeEvent;

import io.reactivex.functions.Consumer;

import util.StringUtils2;

public final class LikeEventConsumer<T> implements Consumer {

    public final WorkCardView owner;

    public LikeEventConsumer(WorkCardView owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        LikeEvent event = (LikeEvent) o;
        if (PatchProxy.applyVoidOneRefs(event, this, LikeEventConsumer.class, "1")) {
            return;
        }
        KLogger.f("ValmeDexUserLikeEvent", "likeWorkId:" + event.getWorkId() + ":workId:" + this.owner.work.getWorkId());
        // Cards whose work id differs from the event's ignore it after logging.
        if (StringUtils2.isEqual(this.owner.work.id(), event.getWorkId())) {
            // liked / not liked icon
            this.owner.getLikeIcon().setImageResource(event.getStarred() ? 2131232849 : 2131232854);
            this.owner.getLikeCount().setText(String.valueOf(event.getStarNum()));
        }
    }
}
