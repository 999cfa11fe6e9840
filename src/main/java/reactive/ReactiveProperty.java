/*
 * Property delegate that holds a value and reports reads and changed writes to an optional
 * KeyValueSink, keyed by a per-instance id and the property name. getValue calls the sink's
 * overwrite and setValue calls write, which the hooks in this package pass on to a PagerState.
 */
package reactive;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.rx.KeyValueSink;

public class ReactiveProperty<V> implements ReadWriteProperty<Object, V> {
  /**
   * Shared counter with no synchronization; each constructor takes its current value as the id and
   * then increments it, so ids run "0", "1", "2" in creation order.
   */
  public static int instanceCounter = 0;
  public V value;
  @Nullable
  public final KeyValueSink observer;
  @NotNull
  public final String id;

  @NotNull
  public static final Companion companion = new Companion(null);

  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {}
  }

  public ReactiveProperty(V value, @Nullable KeyValueSink observer) {
    this.value = value;
    this.observer = observer;
    this.id = String.valueOf(instanceCounter++);
  }

  @Override
  public V getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
    Intrinsics.checkNotNullParameter(property, "property");
    String propertyName = property.getName();
    Intrinsics.checkNotNullParameter(propertyName, "propertyName");
    KeyValueSink observationContext2 = observer;
    if (observationContext2 != null) {
      // With a null observer, reads and writes still work but nothing is notified.
      observationContext2.overwrite(this.id, propertyName);
    }
    return this.value;
  }

  @Override
  public void setValue(@Nullable Object thisRef, @NotNull KProperty<?> property, V value) {
    Intrinsics.checkNotNullParameter(property, "property");
    // Values are compared with equals; an equal value returns early with no store and no write
    // notification, so setting 5 over 5 is silent.
    if (Intrinsics.areEqual(this.value, value)) {
      return;
    }
    this.value = value;
    String propertyName = property.getName();
    Intrinsics.checkNotNullParameter(propertyName, "propertyName");
    KeyValueSink observationContext2 = observer;
    if (observationContext2 != null) {
      observationContext2.write(this.id, propertyName);
    }
  }
}
