package page;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Something that knows whether its page is the active (selected) one and reports changes.
 */
public interface PageSelectionAware {
    /** The current state followed by each change. */
    @NotNull
    Observable<Boolean> observeActive();

    /** Only the changes after the current state. */
    @NotNull
    Observable<Boolean> observeActiveChanges();

    boolean isActive();
}
