/*
 * One selectable share target: execute performs it, getType names its share type, and getExtraInfo
 * may return null.
 */
package share.config;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import share.model.ShareOptions;

@kotlin.Metadata
public interface ShareAction {
    void execute();

    @Nullable
    Map<String, String> getExtraInfo();

    @NotNull
    ShareOptions.ShareType getType();
}
