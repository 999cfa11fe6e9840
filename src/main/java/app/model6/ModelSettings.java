/*
 * Settings model with default behavior. By default the display name is the title, there is no
 * subtitle, the model is visible and enabled, and both flag streams fall back to getDefaultFlag.
 */
package app.model6;

import io.reactivex.Observable;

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

    default Observable<Boolean> getPrimaryFlag() {
        return getDefaultFlag();
    }

    default Observable<Boolean> getSecondaryFlag() {
        return getDefaultFlag();
    }

    @Deprecated
    default Observable<Boolean> getDefaultFlag() {
        return null;
    }
}
