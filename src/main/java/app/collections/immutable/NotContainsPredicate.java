package app.collections.immutable;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import zi2.n0_2;

/**
 * True for elements missing from the captured collection, and used by retainAll.
 */
public final class NotContainsPredicate extends n0_2 implements yi2.l_2 {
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
