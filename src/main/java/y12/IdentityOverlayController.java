// The identity tab's filter controller: its overlay (as FilterPageModel) and the
// filter it applies. A filter picked in the overlay is committed; without one the default
// (all identities) is applied.
package y12;

import observable.ObservableValue;
import s22.FilterPageModel;

public final class IdentityOverlayController extends FilterPageModel {
    public static final String DEFAULT_FILTER = "ALL";

    /** The filter last committed from the overlay; null when none. */
    public String committedFilter;
    private final ObservableValue<String> appliedFilter = new ObservableValue<>(DEFAULT_FILTER);

    public ObservableValue<Boolean> visibleState() {
        return liveState();
    }

    public String defaultFilter() {
        return DEFAULT_FILTER;
    }

    public void applyFilter(String filter) {
        appliedFilter.setValue(filter);
    }

    public ObservableValue<String> appliedFilter() {
        return appliedFilter;
    }
}
