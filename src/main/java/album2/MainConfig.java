package album2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * Settings of the album's main page, such as whether its bottom selection bar shows. Built by
 * {@link Builder}; travels to the album page in its bundle.
 */
public final class MainConfig {
    private boolean bottomSelectVisible;

    private MainConfig(Builder builder) {
        bottomSelectVisible = builder.bottomSelectVisible;
    }

    @NotNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isBottomSelectVisible() {
        return bottomSelectVisible;
    }

    public void setBottomSelectVisible(boolean visible) {
        bottomSelectVisible = visible;
    }

    /** Writes each value whose key the bundle does not hold yet. */
    public void saveToBundle(@NotNull Bundle bundle) {
        if (!bundle.containsKey("album_main_bottom_select_visible")) {
            bundle.putBoolean("album_main_bottom_select_visible", bottomSelectVisible);
        }
    }

    /** The main bottom selection bar shows unless a builder turns it off. */
    public static final class Builder {
        public boolean bottomSelectVisible = true;

        public Builder setBottomSelectVisible(boolean bottomSelectVisible) {
            this.bottomSelectVisible = bottomSelectVisible;
            return this;
        }

        @NotNull
        public MainConfig build() {
            return new MainConfig(this);
        }
    }
}
