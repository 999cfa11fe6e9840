/*
 * Read-only view of whether a page is shown, as a current value and as streams.
 */
package app.page3;

import io.reactivex.Observable;

public interface PageState {
    Observable<Boolean> observeChanges();

    boolean isShown();

    Observable<Boolean> observeState();
}
