/*
 * Launch task that subscribes the shared OmniTaskCreateConsumer to ValmeDexOmniTaskCreate events
 * from RxBus in main thread mode, so each such event sets the "created_changed" flag.
 */
package app.valmedex.event2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.event.ValmeDexOmniTaskCreate;
import com.velbeno.gifshow.util.rx.RxBus;

import launchtask.LaunchTask;

public final class OmniTaskCreateSubscriber implements LaunchTask {

  @Override
  public void run() {
    if (PatchProxy.applyVoid(this, OmniTaskCreateSubscriber.class, "1")) {
      return;
    }
    RxBus.INSTANCE
        .toObservable(ValmeDexOmniTaskCreate.class, RxBus.ThreadMode.MAIN, false)
        .subscribe(OmniTaskCreateConsumer.INSTANCE);
  }
}
