// Stand-in for the share lib's section stream, which no registry serves: the sections a source
// emits, handed to whoever subscribes (as an RxJava Observable underneath).
package stream;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SectionStream<T> {
    private final Observable<T> observable;

    private SectionStream(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> SectionStream<T> create(ObservableOnSubscribe<T> source) {
        return new SectionStream<>(Observable.create(source));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }
}
