/*
 * Runnable that holds a link service and a rebind Intent; when run, it logs the rebind and passes
 * the Intent to the service's handleRebind, so the rebind can be posted to run later.
 */
package calvalor;

import android.content.Intent;

import com.kwai.chat.kwailink.log.LinkLog;
import com.kwai.chat.kwailink.service.LinkServiceInternal;

public final class ServiceRebindTask implements Runnable {
  public final LinkServiceInternal service;
  public final Intent intent;

  public ServiceRebindTask(LinkServiceInternal service, Intent intent) {
    this.service = service;
    this.intent = intent;
  }

  @Override
  public final void run() {
    LinkLog.log("CalvaLorServiceInternal", "CalvaLorService onRebind");
    service.handleRebind(intent);
  }
}
