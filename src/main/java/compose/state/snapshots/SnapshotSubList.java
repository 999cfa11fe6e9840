/*
 * Exposes the parent range as a java.util.List by adding offset to every view index before calling
 * the SnapshotStateList. Most operations first run validateModification, which compares the
 * parent's structure counter with modCount. Each successful write then adjusts size and copies the
 * counter back. Iteration goes through SubListIterator, which keeps its cursor in a shared IntRef
 * and reads through get, so each step is checked as well. A write through a nested view from
 * subList changes the parent's counter, so the outer view's next checked call throws.
 */
package compose.state.snapshots;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.PreconditionsKt;

import kotlin.collections.IntIterator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.RangesKt;

/**
 * Live view of the parent range [offset, offset + size). Every write goes to the parent and then
 * resets modCount to list.getStructure$runtime_release(), so the view stays valid. A change made any other way makes the next
 * checked call throw.
 */
public final class SnapshotSubList<T> implements List<T> {
    /**
     * Holds all the elements; the view keeps only offset, size and the counter.
     */
    @NotNull
    public final SnapshotStateList<T> list;
    /**
     * Parent index of view index 0; it never changes after construction.
     */
    public final int offset;
    /**
     * Parent counter recorded at construction or after this view's last write.
     */
    public int modCount;
    /**
     * Changed only by writes through this view; changes made to the parent in other ways are
     * caught by the counter check rather than applied here.
     */
    public int size;

    @Override
    public boolean add(T t) {
        validateModification();
        // Inserts just after the view's last element, e.g. offset 2 and size 3 insert at parent
        // index 5, which shifts later parent elements up by one.
        this.list.add(this.offset + size(), t);
        this.size = size() + 1;
        // Reading the counter after the write adopts the parent's change, so the next
        // validateModification passes.
        this.modCount = this.list.getStructure$runtime_release();
        return true;
    }

    @Override
    public void add(int index, T element) {
        validateModification();
        // The index is not checked against size here; an index equal to size appends.
        this.list.add(this.offset + index, element);
        this.size = size() + 1;
        this.modCount = this.list.getStructure$runtime_release();
    }

    @Override
    public boolean addAll(@NotNull Collection<? extends T> collection) {
        return addAll(size(), collection);
    }

    @Override
    public boolean addAll(int index, @NotNull Collection<? extends T> collection) {
        validateModification();
        // Size and modCount change only when the parent reports a change, so an empty collection
        // leaves both as they were.
        boolean addAll = this.list.addAll(this.offset + index, collection);
        if (addAll) {
            this.size = size() + collection.size();
            this.modCount = this.list.getStructure$runtime_release();
        }
        return addAll;
    }

    public int getSize() {
        return this.size;
    }

    // Throws when the parent list was changed other than through this view.
    public final void validateModification() {
        if (this.list.getStructure$runtime_release() != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public void clear() {
        // An empty view returns without validating, so clearing it never throws.
        if (size() > 0) {
            validateModification();
            int size = size();
            // The end is exclusive, so this removes exactly parent [offset, offset + size).
            this.list.removeRange(this.offset, this.offset + size);
            this.size = 0;
            this.modCount = this.list.getStructure$runtime_release();
        }
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public boolean containsAll(@NotNull Collection<? extends Object> collection) {
        boolean z = collection instanceof Collection;
        if (!z || !collection.isEmpty()) {
            // Stops at the first element that is not found; each contains call validates again
            // through indexOf.
            for (Object contains : collection) {
                if (!contains(contains)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public T get(int index) {
        validateModification();
        // Checking against the view's size keeps parent elements outside the slice unreachable.
        SnapshotSubList.checkIndex(index, size());
        return this.list.get(this.offset + index);
    }

    @Override
    @NotNull
    public Iterator<T> iterator() {
        return listIterator();
    }

    @Override
    public int indexOf(Object element) {
        validateModification();
        // Scans parent indices offset through offset + size - 1 and returns the first match as a
        // view index, e.g. offset 3 with a match at parent 5 gives 2. Intrinsics.areEqual treats
        // two nulls as equal.
        Iterator iterator = RangesKt.until(this.offset, this.offset + size()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return -1;
            }
            int nextInt = ((IntIterator) iterator).nextInt();
            if (Intrinsics.areEqual(element, this.list.get(nextInt))) {
                return nextInt - this.offset;
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public int lastIndexOf(Object element) {
        validateModification();
        // Walks from the slice's last parent index down to offset, so the highest matching view
        // index wins.
        for (int size = (this.offset + size()) - 1; size >= this.offset; size--) {
            if (Intrinsics.areEqual(element, this.list.get(size))) {
                return size - this.offset;
            }
        }
        return -1;
    }

    @Override
    @NotNull
    public ListIterator<T> listIterator() {
        return listIterator(0);
    }

    @Override
    @NotNull
    public ListIterator<T> listIterator(int index) {
        validateModification();
        Ref.IntRef ref = new Ref.IntRef();
        // The iterator stores the index just before its cursor, so starting at index means storing
        // index - 1.
        ref.element = index - 1;
        return new SubListIterator<>(ref, this);
    }

    @Override
    public boolean remove(Object element) {
        // Only the first occurrence is removed.
        int indexOf = indexOf(element);
        if (indexOf >= 0) {
            remove(indexOf);
            return true;
        }
        return false;
    }

    @Override
    public final T remove(int index) {
        return removeAt(index);
    }

    public T removeAt(int index) {
        validateModification();
        // The element is removed from the parent at offset + index, and the view shrinks by one.
        T removed = this.list.remove(this.offset + index);
        this.size = size() - 1;
        this.modCount = this.list.getStructure$runtime_release();
        return removed;
    }

    @Override
    public boolean removeAll(@NotNull Collection<? extends Object> collection) {
        boolean z = false;
        // Each element removes at most one occurrence, and the result is true if any call removed
        // something.
        for (Object remove : collection) {
            boolean remove2 = remove(remove);
            if (remove2 || z) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean retainAll(@NotNull Collection<? extends Object> collection) {
        validateModification();
        // k is the number of elements removed from the parent range, e.g. size 5 with k = 2 leaves
        // size 3. When k is 0, nothing changes.
        int k = this.list.retainAllInRange$runtime_release((Collection<? extends T>) collection, this.offset, this.offset + size());
        if (k > 0) {
            this.modCount = this.list.getStructure$runtime_release();
            this.size = size() - k;
        }
        return k > 0;
    }

    @Override
    public T set(int index, T element) {
        SnapshotSubList.checkIndex(index, size());
        validateModification();
        // Replacing an element keeps the size, but the counter is still read back afterwards.
        T previous = this.list.set(index + this.offset, element);
        this.modCount = this.list.getStructure$runtime_release();
        return previous;
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    @NotNull
    public List<T> subList(int fromIndex, int toIndex) {
        boolean z;
        boolean z2;
        // Bounds are relative to this view: 0 <= fromIndex <= toIndex <= size. The nested offset
        // adds this offset, e.g. offset 3 with subList(1, 4) covers parent [4, 7).
        if (fromIndex < 0 || fromIndex > toIndex) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            if (toIndex > size()) {
                z2 = false;
            } else {
                z2 = true;
            }
            if (z2) {
                validateModification();
                SnapshotStateList<T> list = this.list;
                int offset = this.offset;
                return new SnapshotSubList<>(list, fromIndex + offset, offset + toIndex);
            }
        }
        // Reached when either bound fails, e.g. subList(2, 1) or a toIndex above size.
        PreconditionsKt.throwIllegalArgumentException("fromIndex or toIndex are out of bounds");
        throw null;
    }

    @Override
    @NotNull
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    @NotNull
    public <T> T[] toArray(@NotNull T[] tArr) {
        return (T[]) CollectionToArray.toArray(this, tArr);
    }

    /**
     * fromIndex and toIndex are parent indices; size is toIndex - fromIndex and modCount starts
     * at the parent's current value.
     */
    public SnapshotSubList(@NotNull SnapshotStateList<T> list, int fromIndex, int toIndex) {
        super();
        this.list = list;
        this.offset = fromIndex;
        // The new view is valid until the parent next changes other than through it.
        this.modCount = list.getStructure$runtime_release();
        this.size = toIndex - fromIndex;
    }

    /** Index must lie in [0, size). */
    static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ")");
        }
    }

    static Void unsupported() {
        // add, remove and set on SubListIterator all end here.
        throw new IllegalStateException("Cannot modify a state list through an iterator");
    }
}
