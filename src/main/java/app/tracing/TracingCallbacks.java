/*
 * Holds a shared executor and result callback in mutable static fields.
 */
package app.tracing;

import app.net.callback.ResultCallback;

import java.util.concurrent.Executor;

public class TracingCallbacks {

  public static Executor executor;
  public static ResultCallback callback;


}
