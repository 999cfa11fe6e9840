/*
 * Holds either one non-null reference (Present) or nothing (Absent); fromNullable picks the case
 * and callers read the value through get or one of the fallback methods. All absent values share
 * one untyped Absent instance. Fallbacks must not be null: orDefault checks its argument in both
 * cases, and orSupplier on Absent checks the supplier's result.
 */
package com.kwai.imsdk.internal.util;

import com.google.common.base.Preconditions;

import java.util.concurrent.Callable;

public abstract class Optional<T> {
  public static <T> Optional<T> fromNullable(T nullableReference) {
    // The shared raw Absent instance serves every type parameter.
    return (nullableReference == null) ? Absent.absentInstance
        : new Present<>(nullableReference);
  }

  public abstract boolean isPresent();

  public abstract T get();

  public abstract T orDefault(@androidx.annotation.NonNull T defaultValue);

  public abstract Optional<T> orOptional(Optional<? extends T> secondChoice);

  public abstract T orSupplier(Callable<? extends T> supplier) throws Exception;

  public abstract T orNull();

  public static class Absent<T> extends Optional<T> {
    public static final Absent absentInstance = new Absent<>();

    @Override
    public boolean isPresent() {
      return false;
    }

    @Override
    public T get() {
      // Callers must check isPresent first or use a fallback method.
      throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public T orDefault(@androidx.annotation.NonNull T defaultValue) {
      Preconditions.checkNotNull(defaultValue,
          "use Optional.orNull() instead of Optional.or(null)");
      return defaultValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Optional<T> orOptional(Optional<? extends T> secondChoice) {
      Preconditions.checkNotNull(secondChoice);
      return (Optional<T>) secondChoice;
    }

    @Override
    public T orSupplier(Callable<? extends T> supplier) throws Exception {
      // The supplier is called only when the value is absent, and any exception it throws
      // propagates.
      T defaultValue = supplier.call();
      Preconditions.checkNotNull(defaultValue,
          "use Optional.orNull() instead of a Supplier that returns null");
      return defaultValue;
    }

    @Override
    public T orNull() {
      return null;
    }
  }

  public static class Present<T> extends Optional<T> {
    public final T reference;

    public Present(T reference) {
      this.reference = reference;
    }

    @Override
    public boolean isPresent() {
      return true;
    }

    @androidx.annotation.NonNull
    @Override
    public T get() {
      return reference;
    }

    @Override
    public T orDefault(@androidx.annotation.NonNull T defaultValue) {
      // The default is null-checked even though the present reference is returned, so a null
      // default fails in both cases.
      Preconditions.checkNotNull(defaultValue,
          "use Optional.orNull() instead of Optional.or(null)");
      return reference;
    }

    @Override
    public Optional<T> orOptional(Optional<? extends T> secondChoice) {
      Preconditions.checkNotNull(secondChoice);
      return this;
    }

    @Override
    public T orSupplier(Callable<? extends T> supplier) {
      // The supplier is not called here; only its non-nullness is checked.
      Preconditions.checkNotNull(supplier);
      return reference;
    }

    @Override
    public T orNull() {
      return reference;
    }
  }
}
