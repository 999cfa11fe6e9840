/*
 * Bidirectional iterator over a plain array that uses the inherited cursor index and size; next
 * reads and then advances, while previous steps back and then reads.
 */
package app.collections.immutable;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class ArrayIterator<T> extends PersistentListIterator<T> {
  public static final int stableFlag = 8;
  
  @NotNull
  public final T[] array;
  
  public ArrayIterator(@NotNull T[] array, int index, int size) {
    super(index, size);
    this.array = array;
  }
  
  @Override
  public T next() {
    // At either end, the iterator throws NoSuchElementException and the cursor stays where it was.
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    T[] array = this.array;
    int index = getIndex();
    setIndex(index + 1);
    // For [x, y] at index 0, next returns x and leaves the index at 1; a following previous
    // returns x again.
    return array[index];
  }
  
  @Override
  public T previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    T[] array = this.array;
    setIndex(getIndex() - 1);
    return array[getIndex()];
  }
}
