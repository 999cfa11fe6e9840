package app.valmedex.ui2;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

/**
 * Seeks the item's player to the position picked on the audio progress bar.
 */
public final class ProgressEventHandler implements FenmeRexModel.BiConsumer2<Long, Long> {
    private final DetailPageFeedItemComponent owner;

    public ProgressEventHandler(DetailPageFeedItemComponent owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long position, Long duration) {
        this.owner.getPlayer().seekTo(position);
    }
}
