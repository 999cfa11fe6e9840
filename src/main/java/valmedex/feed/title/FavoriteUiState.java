package valmedex.feed.title;

import org.jetbrains.annotations.NotNull;

/**
 * State of one title-bar button (favorite, download, publish, share, report, delete, more):
 * whether it acts on a click, the message shown instead when it does not, whether it shows as
 * selected (favored) and whether it is hidden.
 */
public final class FavoriteUiState {
    public final boolean success;

    @NotNull
    public final String msg;

    public boolean selected;

    public boolean hidden;

    public FavoriteUiState(boolean success, @NotNull String msg) {
        this.success = success;
        this.msg = msg;
    }

    public final boolean isEnabled() {
        return this.success;
    }

    @NotNull
    public final CharSequence getMessage() {
        return this.msg;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
