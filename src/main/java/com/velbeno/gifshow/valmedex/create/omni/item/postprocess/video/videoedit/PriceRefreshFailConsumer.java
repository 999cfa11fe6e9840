/*
 * Logs a failed price refresh together with the request version it captured, so the log line can
 * be matched to its request; no state is changed.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.postprocess.video.videoedit;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

public final class PriceRefreshFailConsumer<T> implements io.reactivex.functions.Consumer {
  public final int version;

  public PriceRefreshFailConsumer(int requestVersion) {
    this.version = requestVersion;
  }

  @Override
  public final void accept(Object obj) {
    Throwable th = (Throwable) obj;
    if (PatchProxy.applyVoidOneRefs(th, this, PriceRefreshFailConsumer.class, "1")) {
      return;
    }
    // A throwable with no message prints as null in this log line.
    KLogger.info("ValmeDexPostProcessVideoEditVM", "refreshPrice fail v" + this.version + ": " + th.getMessage());
  }
}
