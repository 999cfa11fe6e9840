/*
 * Contract for changing the collect timeout or applying a whole JankConfig.
 */
package app.jank.config;

import androidx.annotation.NonNull;

public interface ConfigEditor {
    void setCollectTimeout(long timeout);

    void applyConfig(@NonNull JankConfig config);
}
