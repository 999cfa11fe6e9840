// Stands in for the KCube tab framework's listener registry of a tab node (the framework is not in
// the tree).
package ce0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TabRegistry {

    private final List<TabListener> listeners = new CopyOnWriteArrayList<>();

    public void add(TabListener listener) {
        listeners.add(listener);
    }

    public void remove(TabListener listener) {
        listeners.remove(listener);
    }

    void dispatchSelectRequest(TabNode child) {
        for (TabListener listener : listeners) {
            listener.onSelectRequest(child);
        }
    }
}
