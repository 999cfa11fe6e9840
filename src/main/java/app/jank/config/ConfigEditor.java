package app.jank.config;

import g0.a_2;

public interface ConfigEditor {
    void setCollectTimeout(long timeout);

    /**
     * Replaces every setting at once from one built JankConfig.
     */
    void applyConfig(@a_2 JankConfig config);
}
