/*
 * Keeps one static listener list shared by the whole process; addListener appends to its items.
 */
package hybrid.preload;

import com.kwai.yoda.model.LaunchModel;

import yoda.launch.LaunchListener;
import yoda.launch.ListenerList;

public final class LaunchListenerRegistry {
    public static ListenerList listeners = new ListenerList();

    public static void addListener(LaunchListener<LaunchModel> launchListener) {
        listeners.items.add(launchListener);
    }
}
