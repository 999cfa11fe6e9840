/*
 * Relays a page's photo updates and removals through two PublishSubjects. An observer gets only
 * the items notified after it subscribes; nothing is replayed.
 */
package feedsource;

import com.velbeno.gifshow.entity.QPhoto;

import feedevent.PageEventSource;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A page's photo changes, handed to whoever observes at the time.
 */
public class DefaultPageEventSource implements PageEventSource<QPhoto> {
    private final PublishSubject<QPhoto> updated = PublishSubject.create();
    private final PublishSubject<QPhoto> removed = PublishSubject.create();

    @Override
    public void notifyUpdated(QPhoto item) {
        // RxJava 2 subjects reject null, so a null item throws here.
        updated.onNext(item);
    }

    @Override
    public void notifyRemoved(QPhoto item) {
        removed.onNext(item);
    }

    @Override
    public Observable<QPhoto> observeUpdated() {
        return updated;
    }

    @Override
    public Observable<QPhoto> observeRemoved() {
        return removed;
    }
}
