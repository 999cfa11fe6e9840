/*
 * Binds to an OAID service and hands the binder to OaidBindThread, which reads the value, reports
 * to the callback and unbinds. bindService is the entry point. A refused or throwing bind reports
 * onError at once, and no thread is started.
 */
package oaid;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kuaishou.romid.inlet.OaidBinderReader;

public class OaidServiceConnection implements ServiceConnection {
  public final Context appContext;

  public final OaidCallback callback;

  public final OaidBinderReader helper;


  public OaidServiceConnection(Context context, OaidCallback callback, OaidBinderReader helper) {
    // The application context is always kept, so the binding and the later unbind do not depend on
    // the lifetime of the context passed in.
    if (context instanceof Application) {
      appContext = context;
    } else {
      appContext = context.getApplicationContext();
    }
    this.callback = callback;
    this.helper = helper;
  }

  public static void bindService(
      Context context,
      Intent intent,
      OaidCallback callback,
      OaidBinderReader helper
  ) {
    OaidServiceConnection connection = new OaidServiceConnection(context, callback, helper);
    try {
      // BIND_AUTO_CREATE starts the service if needed. A false return means the bind was not made,
      // and it is reported as unsupported.
      if (!connection.appContext
          .bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        connection.callback.onError("not support!");
      }
    } catch (Throwable t) {
      connection.callback.onError(t.getMessage());
    }
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // The read runs on a new, named thread rather than on the thread delivering this callback.
    OaidBindThread runn = new OaidBindThread(this, service);
    runn.setName("OaidHelpService_thread");
    runn.start();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // A disconnect is only logged; the callback is not told.
    oaidcore.OaidLog.warn("Service has been disconnected: " + name.getClassName());
  }
}
