package imshare;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import panel.ShareSection;

/**
 * Emits one section to the panel and completes: the IM entries with the last share's targets put in front, while several are picked.
 */
public final class MergedSectionSource implements ObservableOnSubscribe<ShareSection> {
    private final ShareSection section;

    public MergedSectionSource(ShareSection section) {
        this.section = section;
    }

    @Override
    public void subscribe(ObservableEmitter<ShareSection> emitter) {
        emitter.onNext(section);
        emitter.onComplete();
    }
}
