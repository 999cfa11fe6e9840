package page;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Something that knows whether its page is shown and reports changes.
 */
public interface InvertedPageSelectionAware {
    /** The current state followed by each change. */
    @NotNull
    Observable<Boolean> observeShown();

    /** Only the changes after the current state. */
    @NotNull
    Observable<Boolean> observeShownChanges();

    boolean isShown();
}
