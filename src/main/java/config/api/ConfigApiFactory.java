/*
 * Builds the ConfigApi service through the app-wide ServiceCreator held lazily by AppConfigHolder;
 * as a no-argument Kotlin function object it serves as the initializer for ConfigApiHolder's lazy
 * value.
 */
package config.api;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import apiclient.ServiceCreator;

import appconfig.AppConfigHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConfigApiFactory extends Lambda<ConfigApi>
        implements Function0<ConfigApi> {
  public static final ConfigApiFactory INSTANCE =
          new ConfigApiFactory();

  @Override
  public final @NotNull ConfigApi invoke() {
    // Throws NullPointerException at once if the companion is null.
    Objects.requireNonNull(AppConfigHolder.Companion);
    ConfigApi config = ((ServiceCreator) AppConfigHolder.serviceCreator.getValue())
            .create(ConfigApi.class);
    return config;
  }

  public ConfigApiFactory() {
    // Arity 0 matches Function0's no-argument invoke.
    super(0);
  }
}
