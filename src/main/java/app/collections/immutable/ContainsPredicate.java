/*
 * Function object that answers whether an element is in the captured collection;
 * AbstractPersistentList passes it to b from removeAll_2, and membership uses that collection's
 * contains.
 */
package app.collections.immutable;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class ContainsPredicate extends Lambda implements kotlin.jvm.functions.Function1 {
  public final Collection $elements;

  @Override
  @NotNull
  public final Boolean invoke(Object element) {
    return $elements.contains(element);
  }

  public ContainsPredicate(Collection collection) {
    super(1);
    $elements = collection;
  }
}
