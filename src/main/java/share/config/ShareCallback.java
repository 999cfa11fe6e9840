/*
 * Result listener for a share: onSuccess and onFailure carry the share type, while onError reports
 * a problem tied only to the config.
 */
package share.config;

import org.jetbrains.annotations.NotNull;

import share.model.ShareOptions;

@kotlin.Metadata
public interface ShareCallback {
    void onError(@NotNull ShareConfig config, @NotNull Throwable error);

    void onFailure(@NotNull ShareConfig config, @NotNull ShareOptions.ShareType type, @NotNull Throwable error);

    void onSuccess(@NotNull ShareConfig config, @NotNull ShareOptions.ShareType type);
}
