/*
 * Negated form of ContainsPredicate: it is true for elements absent from the captured collection
 * and is what retainAll_2 passes to b; membership uses that collection's contains.
 */
package app.collections.immutable;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class NotContainsPredicate extends Lambda implements kotlin.jvm.functions.Function1 {
  public final Collection $elements;

  @Override
  @NotNull
  public final Boolean invoke(Object element) {
    return !$elements.contains(element);
  }

  public NotContainsPredicate(Collection collection) {
    super(1);
    $elements = collection;
  }
}
