/*
 * Read-only ListIterator over a SnapshotSubList. The IntRef holds the index of the element before
 * the cursor, so -1 means at the start; next moves it up and previous moves it down. Every read
 * goes through subList.get, which checks for outside changes. add, remove and set all throw
 * through SnapshotSubList.unsupported.
 */
package compose.state.snapshots;

import kotlin.jvm.internal.Ref;

import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

public final class SubListIterator<T> implements ListIterator<T> {
    public final SnapshotSubList<T> subList;
    public final Ref.IntRef ref;

    @Override
    public void add(T t) {
        unsupportedAdd(t);
        throw null;
    }

    @Override
    public boolean hasNext() {
        // True while the cursor is below size - 1, e.g. size 3 with the cursor at 1 still has
        // index 2 to return.
        return this.ref.element < this.subList.size() - 1;
    }

    @Override
    public boolean hasPrevious() {
        return this.ref.element >= 0;
    }

    @Override
    public T next() {
        Ref.IntRef ref = this.ref;
        int i = ref.element + 1;
        // Checking before the cursor moves means a failing next leaves the cursor unchanged.
        SnapshotSubList.checkIndex(i, this.subList.size());
        ref.element = i;
        return this.subList.get(i);
    }

    @Override
    public int nextIndex() {
        return this.ref.element + 1;
    }

    @Override
    public T previous() {
        Ref.IntRef ref = this.ref;
        int i = ref.element;
        // Returns the element at the cursor and then steps back one; at cursor -1 the check
        // throws.
        SnapshotSubList.checkIndex(i, this.subList.size());
        ref.element = i - 1;
        return this.subList.get(i);
    }

    @Override
    public int previousIndex() {
        return this.ref.element;
    }

    @Override
    public void remove() {
        unsupportedRemove();
        throw null;
    }

    @Override
    public void set(T t) {
        unsupportedSet(t);
        throw null;
    }

    public SubListIterator(Ref.IntRef ref, SnapshotSubList<T> subList) {
        this.ref = ref;
        this.subList = subList;
    }

    @NotNull
    public Void unsupportedAdd(T t) {
        SnapshotSubList.unsupported();
        throw null;
    }

    @NotNull
    public Void unsupportedRemove() {
        SnapshotSubList.unsupported();
        throw null;
    }

    @NotNull
    public Void unsupportedSet(T t) {
        SnapshotSubList.unsupported();
        throw null;
    }
}
