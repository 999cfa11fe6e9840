/*
 * Shared base for persistent lists that builds the read and bulk-update operations on a few
 * members left to subclasses: listIterator(int), indexOf, builder(), I0 and b. Reads route through
 * indexOf and listIterator(0). Bulk inserts open a builder, apply the change and build a new list.
 * Bulk removal and retention hand a membership predicate to b. Each update returns a list as its
 * result and not a changed flag.
 */
package app.collections.immutable;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nAbstractPersistentList.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AbstractPersistentList.kt\nandroidx/compose/runtime/external/kotlinx/collections/immutable/implementations/immutableList/AbstractPersistentList\n+ 2 extensions.kt\nandroidx/compose/runtime/external/kotlinx/collections/immutable/ExtensionsKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,60:1\n41#2:61\n41#2:62\n1726#3,3:63\n*S KotlinDebug\n*F\n+ 1 AbstractPersistentList.kt\nandroidx/compose/runtime/external/kotlinx/collections/immutable/implementations/immutableList/AbstractPersistentList\n*L\n18#1:61\n22#1:62\n50#1:63,3\n*E\n")
public abstract class AbstractPersistentList<E> extends kotlin.collections.AbstractList<E> implements androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList<E> {
  public static final int stableFlag = 0;

  @Override
  @NotNull
  public Iterator<E> iterator() {
    // Plain iteration reuses the list iterator, so a subclass only has to supply listIterator(int)
    // for both forms.
    return listIterator();
  }

  @Override
  @NotNull
  public ListIterator<E> listIterator() {
    return listIterator(0);
  }

  @Override
  @NotNull
  public androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList<E> clear_2() {
    // Clearing ignores the current contents and returns ListUtils.persistentVectorOf() directly,
    // without removing elements one at a time.
    return ListUtils.persistentVectorOf();
  }

  @Override
  @NotNull
  public androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList<E> addAll_2(@NotNull Collection<? extends E> collection) {
    // The whole collection goes into one builder and a single list is built at the end, instead of
    // one new list per element.
    androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList.Builder<E> builder = builder();
    builder.addAll(collection);
    return builder.build();
  }

  @Override
  public boolean contains(Object element) {
    // Membership is defined by indexOf, so contains and indexOf always agree, with -1 meaning
    // absent.
    return indexOf(element) != -1;
  }

  @Override
  @NotNull
  public androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList<E> remove_2(E element) {
    // Only the first match's index is used: for [a, b, a], removing a passes 0 to I0.
    int index = indexOf(element);
    if (index != -1) {
      return I0(index);
    }
    // With no match, the same instance comes back, so reference identity shows that nothing was
    // removed.
    return this;
  }

  @Override
  @NotNull
  public androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList<E> removeAll_2(@NotNull Collection<? extends E> collection) {
    // The predicate is true for elements found in collection, and retainAll_2 passes its negation,
    // so the two calls to b differ only in that test; lookups use the argument's own contains.
    return b(new ContainsPredicate(collection));
  }

  @Override
  @NotNull
  public androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList<E> retainAll_2(@NotNull Collection<? extends E> collection) {
    return b(new NotContainsPredicate(collection));
  }

  @Override
  public boolean containsAll(@NotNull Collection<? extends Object> collection) {
    boolean isCollection = collection instanceof Collection;
    boolean result = true;
    // An empty argument returns true at once; otherwise the loop stops at the first element not in
    // this list, so [x] checked against [a, b] returns false on x.
    if (!isCollection || !collection.isEmpty()) {
      Iterator<? extends Object> iterator = collection.iterator();
      do {
        if (!iterator.hasNext()) {
          return result;
        }
      } while (contains(iterator.next()));
      result = false;
    }
    return result;
  }

  @Override
  @NotNull
  public androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList<E> subList(int fromIndex, int toIndex) {
    // The explicit interface super call selects the PersistentList default subList over the one
    // inherited from kotlin.collections.AbstractList.
    return androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList.super.subList(fromIndex, toIndex);
  }

  @Override
  @NotNull
  public androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList<E> addAll_3(int index, @NotNull Collection<? extends E> collection) {
    // Inserts the whole collection at index through one builder; checks on index are left to the
    // builder's addAll.
    androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList.Builder<E> builder = builder();
    builder.addAll(index, collection);
    return builder.build();
  }
}
