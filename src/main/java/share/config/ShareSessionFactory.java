/*
 * Creates share sessions for a config type: available says whether the factory can be used, and
 * createSession builds a ConfigurableProvider or returns null.
 */
package share.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import share.model.LimitConfig;

@kotlin.Metadata
public interface ShareSessionFactory<TConf extends ShareConfig> {
    boolean available();

    @Nullable
    ConfigurableProvider createSession(@Nullable LimitConfig.ImageFileLimit fileLimit, @NotNull TConf configuration, @Nullable String photoSource, @Nullable String photoReason, @NotNull ActionTarget target);
}
