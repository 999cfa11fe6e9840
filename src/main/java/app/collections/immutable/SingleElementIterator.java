/*
 * Iterator over a one-element list: the size is fixed at 1, so the index moves only between 0 and
 * 1, and both next and previous return the stored element.
 */
package app.collections.immutable;

public final class SingleElementIterator<E> extends PersistentListIterator<E> {
  public static final int stableFlag = 0;
  
  public final E element;
  
  public SingleElementIterator(E element, int index) {
    super(index, 1);
    this.element = element;
  }
  
  @Override
  public E next() {
    checkHasNext();
    setIndex(getIndex() + 1);
    return this.element;
  }
  
  @Override
  public E previous() {
    checkHasPrevious();
    setIndex(getIndex() - 1);
    return this.element;
  }
}
