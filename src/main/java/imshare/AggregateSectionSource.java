package imshare;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import panel.ShareSection;

/**
 * Emits one section to the panel and completes: the IM entries that follow the aggregate "last share" entry, shown without it.
 */
public final class AggregateSectionSource implements ObservableOnSubscribe<ShareSection> {
    private final ShareSection section;

    public AggregateSectionSource(ShareSection section) {
        this.section = section;
    }

    @Override
    public void subscribe(ObservableEmitter<ShareSection> emitter) {
        emitter.onNext(section);
        emitter.onComplete();
    }
}
