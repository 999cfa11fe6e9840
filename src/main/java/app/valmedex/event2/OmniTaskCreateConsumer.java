/*
 * Records that a ValmeDexOmniTaskCreate event arrived by writing true under "created_changed" in
 * the key-value store, unless PatchProxy takes the call.
 */
package app.valmedex.event2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.event.ValmeDexOmniTaskCreate;

import io.reactivex.functions.Consumer;

import storage.KeyValueStore;

public final class OmniTaskCreateConsumer<T> implements Consumer {

  public static final OmniTaskCreateConsumer INSTANCE = new OmniTaskCreateConsumer();

  @Override
  public void accept(Object it) {
    // The cast throws ClassCastException if anything other than a ValmeDexOmniTaskCreate is
    // delivered.
    if (PatchProxy.applyVoidOneRefs((ValmeDexOmniTaskCreate) it, this, OmniTaskCreateConsumer.class, "1")) {
      return;
    }
    KeyValueStore.instance.put(
        "created_changed",
        Boolean.valueOf(true)
    );
  }
}
