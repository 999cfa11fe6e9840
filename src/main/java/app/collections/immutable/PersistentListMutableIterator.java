/*
 * Mutable list iterator over a PostMaskPresenter whose elements sit in a root trie followed by a
 * tail array. Reads go to an OfflinePackageHandler over the root while it has elements, then to
 * the tail at an offset equal to the handler's size; with no root, every element comes from the
 * tail. Each call first compares the saved modCount with the list's, so a change made outside this
 * iterator fails with ConcurrentModificationException. Add, remove and set change the list and
 * then resync the trie iterator and modCount; add and remove also resync size and clear lastIndex
 * to -1.
 */
package app.collections.immutable;

import kotlin.ranges.RangesKt;

import java.util.ConcurrentModificationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PersistentListMutableIterator<T> extends PersistentListIterator<T> implements kotlin.jvm.internal.markers.KMutableListIterator {
  public static final int stableFlag = 8;
  
  @NotNull
  public final PostMaskPresenter<T> list;
  
  /**
   * Index of the element last returned by next or previous, or -1 when there is none; remove and
   * set both require it.
   */
  public int lastIndex;
  
  /**
   * The list's modCount at the last sync; a mismatch means the list changed behind this iterator.
   */
  public int modCount;
  
  /**
   * Null when the list has no root, in which case reads go straight to the tail.
   */
  @Nullable
  public OfflinePackageHandler<? extends T> trieIterator;
  
  public PersistentListMutableIterator(@NotNull PostMaskPresenter<T> list, int index) {
    super(index, list.size());
    this.list = list;
    this.modCount = list.getModCount();
    this.lastIndex = -1;
    resetTrieIterator();
  }
  
  public final void checkForComodification() {
    if (this.modCount != this.list.getModCount()) {
      throw new ConcurrentModificationException();
    }
  }
  
  public final void checkHasLastElement() {
    if (this.lastIndex == -1) {
      throw new IllegalStateException();
    }
  }
  
  public final void resetAfterModification() {
    setSize(this.list.size());
    this.modCount = this.list.getModCount();
    this.lastIndex = -1;
    resetTrieIterator();
  }
  
  @Override
  public void add(T element) {
    checkForComodification();
    // Inserts at the cursor and then moves past the new element, so at index 2 the element lands
    // at 2, the cursor becomes 3, and next still returns the element that followed.
    this.list.add(getIndex(), element);
    setIndex(getIndex() + 1);
    // The list has grown, so size, modCount and the trie iterator are rebuilt; lastIndex goes back
    // to -1, which blocks remove or set until the next move.
    resetAfterModification();
  }
  
  @Override
  public T next() {
    checkForComodification();
    checkHasNext();
    this.lastIndex = getIndex();
    OfflinePackageHandler<? extends T> trieIterator = this.trieIterator;
    if (trieIterator == null) {
      Object[] tail = this.list.getTail();
      int index = getIndex();
      setIndex(index + 1);
      return (T) tail[index];
    }
    if (trieIterator.hasNext()) {
      setIndex(getIndex() + 1);
      return trieIterator.next();
    }
    Object[] tail = this.list.getTail();
    int index = getIndex();
    setIndex(index + 1);
    // Once the trie is used up, the tail offset is the cursor minus the trie size: with 32 trie
    // elements and index 33, this reads tail[1].
    return (T) tail[index - trieIterator.getSize()];
  }
  
  @Override
  public T previous() {
    checkForComodification();
    checkHasPrevious();
    this.lastIndex = getIndex() - 1;
    OfflinePackageHandler<? extends T> trieIterator = this.trieIterator;
    if (trieIterator == null) {
      Object[] tail = this.list.getTail();
      setIndex(getIndex() - 1);
      return (T) tail[getIndex()];
    }
    // An index above the trie size means the previous element is in the tail: with size 32 and
    // index 34, the cursor moves to 33 and reads tail[1].
    if (getIndex() > trieIterator.getSize()) {
      Object[] tail = this.list.getTail();
      setIndex(getIndex() - 1);
      return (T) tail[getIndex() - trieIterator.getSize()];
    }
    setIndex(getIndex() - 1);
    return trieIterator.previous();
  }
  
  @Override
  public void remove() {
    checkForComodification();
    checkHasLastElement();
    this.list.remove(this.lastIndex);
    int i = this.lastIndex;
    // After next, the removed element was before the cursor, so the cursor shifts back by one;
    // after previous, lastIndex equals the cursor and nothing moves.
    if (i < getIndex())
      setIndex(i); 
    resetAfterModification();
  }
  
  public final void resetTrieIterator() {
    Object[] root = this.list.getRoot();
    if (root == null) {
      this.trieIterator = null;
      return;
    }
    int rootSize = ListUtils.rootSize(this.list.size());
    // The trie iterator starts at the cursor but no further than rootSize, so a cursor at 35 with
    // rootSize 32 leaves it at its end, 32.
    int trieIndex = RangesKt.coerceAtMost(getIndex(), rootSize);
    // Each trie level consumes 5 bits of the root shift.
    int trieHeight = this.list.getRootShift() / 5 + 1;
    // An existing trie iterator is reset in place and not reallocated.
    OfflinePackageHandler<? extends T> trieIterator = this.trieIterator;
    if (trieIterator == null) {
      this.trieIterator = new OfflinePackageHandler<>(root, trieIndex, rootSize, trieHeight);
    } else {
      trieIterator.reset(root, trieIndex, rootSize, trieHeight);
    }
  }
  
  @Override
  public void set(T element) {
    checkForComodification();
    checkHasLastElement();
    this.list.set(this.lastIndex, element);
    // Set leaves the size alone, so only modCount and the trie iterator are resynced, and
    // lastIndex stays valid for a further set or remove.
    this.modCount = this.list.getModCount();
    resetTrieIterator();
  }
}
