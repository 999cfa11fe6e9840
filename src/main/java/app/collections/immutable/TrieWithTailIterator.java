/*
 * Read-only bidirectional iterator for lists stored as a root trie plus a tail array. Indices
 * below the trie iterator's size come from the OfflinePackageHandler, and the rest come from array
 * at the index minus that size.
 */
package app.collections.immutable;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class TrieWithTailIterator<T> extends PersistentListIterator<T> {
  public static final int stableFlag = 8;
  
  @NotNull
  public final T[] array;
  
  @NotNull
  public final OfflinePackageHandler<T> trieIterator;
  
  public TrieWithTailIterator(@NotNull Object[] root, @NotNull T[] array, int index, int size, int trieHeight) {
    super(index, size);
    this.array = array;
    int rootSize = ListUtils.rootSize(size);
    // The trie part starts at the cursor but no further than rootSize; with rootSize 64 and index
    // 70, it starts at its end, 64.
    int trieIndex = RangesKt.coerceAtMost(index, rootSize);
    this.trieIterator = new OfflinePackageHandler<>(root, trieIndex, rootSize, trieHeight);
  }
  
  @Override
  public T next() {
    checkHasNext();
    if (this.trieIterator.hasNext()) {
      setIndex(getIndex() + 1);
      return this.trieIterator.next();
    }
    // Past the trie, elements come from the tail array.
    T[] array = this.array;
    int index = getIndex();
    setIndex(index + 1);
    return array[index - this.trieIterator.getSize()];
  }
  
  @Override
  public T previous() {
    checkHasPrevious();
    // The test is strictly greater, because an index equal to the trie size means the previous
    // element is the trie's last one and not a tail slot.
    if (getIndex() > this.trieIterator.getSize()) {
      T[] array = this.array;
      setIndex(getIndex() - 1);
      return array[getIndex() - this.trieIterator.getSize()];
    }
    setIndex(getIndex() - 1);
    return this.trieIterator.previous();
  }
}
