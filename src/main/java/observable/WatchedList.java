/*
 * Wraps a caller's list and, after each change made through it, pushes a copy of the whole
 * contents to a PublishSubject. Observers subscribe through observeChanges and receive only
 * changes made after they subscribed, with no current value on subscribe.
 */
package observable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A list that tells its observers its contents after each change (add, remove, set, clear).
 */
public class WatchedList<T> extends AbstractList<T> {
    /**
     * Held as given: changes made straight to the passed list are not signalled.
     */
    private final List<T> items;
    private final PublishSubject<List<T>> changes = PublishSubject.create();

    public WatchedList(List<T> items) {
        this.items = items;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * AbstractList routes add(E) and addAll through this method, so each appended element signals
     * once.
     */
    @Override
    public void add(int index, T element) {
        items.add(index, element);
        changed();
    }

    @Override
    public T set(int index, T element) {
        T old = items.set(index, element);
        changed();
        return old;
    }

    @Override
    public T remove(int index) {
        T old = items.remove(index);
        changed();
        return old;
    }

    @Override
    public void clear() {
        items.clear();
        changed();
    }

    /** The contents after each change, as a copy. */
    public Observable<List<T>> observeChanges() {
        return changes;
    }

    private void changed() {
        // A copy, so a snapshot an observer holds does not change with later edits.
        changes.onNext(new ArrayList<>(items));
    }
}
