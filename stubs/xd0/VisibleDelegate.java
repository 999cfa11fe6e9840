// Stands in for the KCube tab framework's visibility delegate (the framework is not in the tree):
// the container pushes !hidden into subject; observers get each change.
package xd0;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import xa1.Visible;

public class VisibleDelegate implements Visible {

    public final BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(true);

    @Override
    public Observable<Boolean> observeVisibleChanged() {
        return subject.distinctUntilChanged();
    }
}
