package app.valmedex.ui2;

import feedplay.PlayControlEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the play control events of the bottom bar's dialogs to the item, which pauses or
 * resumes its player.
 */
public final class DialogPlayControlConsumer implements Function1<PlayControlEvent, Unit> {
    private final DetailPageFeedItemComponent owner;

    public DialogPlayControlConsumer(DetailPageFeedItemComponent owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke(PlayControlEvent event) {
        this.owner.onPlayControlEvent(event);
        return Unit.INSTANCE;
    }
}
