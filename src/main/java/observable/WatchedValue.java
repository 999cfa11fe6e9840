package observable;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value that tells its observers each new value, starting with the current one.
 */
public class WatchedValue<T> {
    private final BehaviorSubject<T> subject;

    public WatchedValue(T value) {
        this.subject = BehaviorSubject.createDefault(value);
    }

    public T get() {
        return subject.getValue();
    }

    public void set(T value) {
        subject.onNext(value);
    }

    public Observable<T> observe() {
        return subject;
    }
}
