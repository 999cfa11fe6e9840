// Stands in for the exposure call of the maker's A/B-test SDK, which no registry serves. No
// experiment server is reached here, so recording that a user saw an experiment's switch does
// nothing beyond what the caller does next.
package abtest;

import org.jetbrains.annotations.NotNull;

public final class AbTestManager {
    @NotNull
    public static final AbTestManager INSTANCE = new AbTestManager();

    private AbTestManager() {
    }

    /** Records that the experiment named key was exposed to the user (a no-op here). */
    public final void recordExposure(@NotNull String key) {
    }
}
