package imshare;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import panel.ShareSection;

/**
 * Emits one section to the panel and completes: the IM entries with the aggregate "last share" entry put back in front.
 */
public final class RestoredSectionSource implements ObservableOnSubscribe<ShareSection> {
    private final ShareSection section;

    public RestoredSectionSource(ShareSection section) {
        this.section = section;
    }

    @Override
    public void subscribe(ObservableEmitter<ShareSection> emitter) {
        emitter.onNext(section);
        emitter.onComplete();
    }
}
