/*
 * Read view of one flag: nullable group, name and value strings plus an enabled check.
 */
package hostservices;

import org.jetbrains.annotations.Nullable;

public interface FeatureFlags {
    @Nullable
    String getFlagGroup();

    @Nullable
    String getFlagName();

    @Nullable
    String getFlagValue();

    boolean isFeatureEnabled();
}
