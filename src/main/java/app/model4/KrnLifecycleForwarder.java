/*
 * Relays each KRN lifecycle callback to the app-wide RxBus by posting the received event object
 * unchanged. All six methods skip a null event and share no state, so subscribers can tell stages
 * apart only from the event's own contents, not from which method ran.
 */
package app.model4;

import com.kuaishou.krn.event.KrnLifeCycleEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import krn.event.KrnLifeCycleListener;

public class KrnLifecycleForwarder implements KrnLifeCycleListener {
  @Override
  public void onCreate(KrnLifeCycleEvent event) {
    if (event != null) {
      RxBus.INSTANCE.post(event);
    }
  }

  @Override
  public void onStart(KrnLifeCycleEvent event) {
    if (event != null) {
      RxBus.INSTANCE.post(event);
    }
  }

  @Override
  public void onResume(KrnLifeCycleEvent event) {
    if (event != null) {
      RxBus.INSTANCE.post(event);
    }
  }

  @Override
  public void onPause(KrnLifeCycleEvent event) {
    if (event != null) {
      RxBus.INSTANCE.post(event);
    }
  }

  @Override
  public void onStop(KrnLifeCycleEvent event) {
    if (event != null) {
      RxBus.INSTANCE.post(event);
    }
  }

  @Override
  public void onDestroy(KrnLifeCycleEvent event) {
    if (event != null) {
      RxBus.INSTANCE.post(event);
    }
  }
}
