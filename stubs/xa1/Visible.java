// Stands in for the KCube tab framework's visibility contract (the framework is not in the tree):
// a tab tells whether it is shown (not hidden by its fragment manager).
package xa1;

import io.reactivex.Observable;

public interface Visible {

    /** Whether the tab is shown, now and on each change. */
    Observable<Boolean> observeVisibleChanged();
}
