/*
 * Mutable box around one nullable value, read and replaced through getValue and setValue, with no
 * synchronization of its own.
 */
package app.collections.immutable;

import org.jetbrains.annotations.Nullable;

public final class ValueCell {
  public static final int stableFlag = 8;

  @Nullable
  public Object value;

  @Nullable
  public final Object getValue() {
    return value;
  }

  public ValueCell(@Nullable Object value) {
    this.value = value;
  }

  public final void setValue(@Nullable Object value) {
    this.value = value;
  }
}
