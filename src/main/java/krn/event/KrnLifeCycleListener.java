/*
 * Receives one call per lifecycle stage, from create through destroy, each with the
 * KrnLifeCycleEvent for that stage.
 */
package krn.event;

import com.kuaishou.krn.event.KrnLifeCycleEvent;

public interface KrnLifeCycleListener {
    void onCreate(KrnLifeCycleEvent event);
    void onStart(KrnLifeCycleEvent event);
    void onResume(KrnLifeCycleEvent event);
    void onPause(KrnLifeCycleEvent event);
    void onStop(KrnLifeCycleEvent event);
    void onDestroy(KrnLifeCycleEvent event);
}
