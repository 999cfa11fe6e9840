/*
 * Worker thread started once a bound service connects. It reads the OAID from the binder through
 * the connection's reader, reports it to the connection's callback, and then unbinds. The binder
 * read therefore runs on this new thread.
 */
package oaid;

import android.os.IBinder;
import android.text.TextUtils;

public class OaidBindThread extends Thread {

  public final IBinder binder;

  public final OaidServiceConnection connection;

  public OaidBindThread(OaidServiceConnection connection, IBinder binder) {
    this.connection = connection;
    this.binder = binder;
  }

  @Override
  public void run() {
    super.run();
    try {
      String oaid = connection.helper.readOaid(binder);
      if (TextUtils.isEmpty(oaid)) {
        oaidcore.OaidLog.debug("HelpService get empty!");
        // An empty read counts as a failure. A thrown exception passes its message, possibly null,
        // to onError.
        connection.callback.onError("empty!!!");
      } else {
        oaidcore.OaidLog.debug("HelpService get success: " + oaid);
        connection.callback.onSuccess(oaid);
      }
    } catch (Throwable ex) {
      connection.callback.onError(ex.getMessage());
    } finally {
      try {
        // Unbinding sits in finally, so it follows every outcome; any failure during unbinding is
        // ignored.
        connection.appContext.unbindService(connection);
      } catch (Throwable ignore) {
      }
    }
  }
}
