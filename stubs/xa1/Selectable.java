// Stands in for the KCube tab framework's selection contract (the framework is not in the tree):
// a tab tells whether its pager has it selected.
package xa1;

import io.reactivex.Observable;

public interface Selectable {

    /** Whether the tab is the selected page of its pager, now and on each change. */
    Observable<Boolean> observePageSelectChanged();
}
