/*
 * Holds one ConfigApi that is created on first access to configApi and then reused.
 */
package config.api;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfigApiHolder {
  @NotNull
  public static final Lazy configApi =
          LazyKt.lazy(ConfigApiFactory.INSTANCE);
  public static final ConfigApiHolder instance =
          new ConfigApiHolder();
}
