/*
 * Adds a secondary session to the session factory. createSecondarySession requires a non-null file
 * limit, while createSession, declared here again with the same signature, still accepts null for
 * it.
 */
package share.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import share.model.LimitConfig;

@kotlin.Metadata
public interface ShareSessionFactoryExt<TConf extends ShareConfig> extends ShareSessionFactory<TConf> {
    @Nullable
    ConfigurableProvider createSecondarySession(@NotNull LimitConfig.ImageFileLimit fileLimit, @NotNull TConf configuration, @Nullable String photoSource, @Nullable String photoReason, @NotNull ActionTarget target);

    @Override
    @Nullable
    ConfigurableProvider createSession(@Nullable LimitConfig.ImageFileLimit fileLimit, @NotNull TConf configuration, @Nullable String photoSource, @Nullable String photoReason, @NotNull ActionTarget target);
}
