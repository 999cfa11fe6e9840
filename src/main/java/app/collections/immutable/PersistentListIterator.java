/*
 * Provides a cursor for iterators over a list of a known size, where index is the position of the
 * next element. hasNext and hasPrevious check the cursor against size and zero. A subclass's next
 * or previous can call the check methods first so that a move past either end throws.
 */
package app.collections.immutable;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Base of the list iterators here: a cursor index within a size. Read-only unless a subclass
 * overrides add, remove and set.
 */
public abstract class PersistentListIterator<E> implements ListIterator<E>, kotlin.jvm.internal.markers.KMappedMarker {
  /**
   * Cursor between elements: nextIndex returns it and previousIndex returns it minus one. For
   * example, index 0 gives previousIndex -1 and hasPrevious false.
   */
  public int index;

  public int size;

  public PersistentListIterator(int index, int size) {
    this.index = index;
    this.size = size;
  }

  public final int getIndex() {
    return index;
  }

  public final void setIndex(int index) {
    this.index = index;
  }

  public final int getSize() {
    return size;
  }

  public final void setSize(int size) {
    this.size = size;
  }

  @Override
  public boolean hasNext() {
    return index < size;
  }

  @Override
  public boolean hasPrevious() {
    return index > 0;
  }

  @Override
  public int nextIndex() {
    return index;
  }

  @Override
  public int previousIndex() {
    return index - 1;
  }

  /**
   * Throws NoSuchElementException at the end, as ListIterator requires of next.
   */
  public final void checkHasNext() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
  }

  public final void checkHasPrevious() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
  }

  /**
   * The add, remove and set methods always throw unless a subclass overrides them.
   */
  @Override
  public void add(E element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public void set(E element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
