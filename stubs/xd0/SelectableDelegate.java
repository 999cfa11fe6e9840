// Stands in for the KCube tab framework's selection delegate (the framework is not in the tree):
// the container pushes its pager's hint into subject; observers get each change.
package xd0;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import xa1.Selectable;

public class SelectableDelegate implements Selectable {

    public final BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(false);

    @Override
    public Observable<Boolean> observePageSelectChanged() {
        return subject.distinctUntilChanged();
    }
}
