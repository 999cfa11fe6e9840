// Stands in for the KCube tab framework's node observable (the framework is not in the tree).
package ce0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TabNodeObservable {

    public final List<TabNodeObserver> observers = new CopyOnWriteArrayList<>();

    public void notifySelect(int index) {
        for (TabNodeObserver observer : observers) {
            observer.onSelect(index);
        }
    }
}
