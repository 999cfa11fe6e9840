package app.model6;

import mh2.t_2;

import state.StateProvider;

public interface ModelSettings extends StateProvider {

    String getTitle();

    default String getDisplayName() {
        return getTitle();
    }

    default String getSubtitle() {
        return null;
    }

    default boolean isHidden() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }

    /**
     * Both flags fall back to getDefaultFlag(), which returns null unless overridden, so callers
     * must handle a null flag.
     */
    default t_2<Boolean> getPrimaryFlag() {
        return getDefaultFlag();
    }

    default t_2<Boolean> getSecondaryFlag() {
        return getDefaultFlag();
    }

    @Deprecated
    default t_2<Boolean> getDefaultFlag() {
        return null;
    }
}
