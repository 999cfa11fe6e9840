/*
 * Stateless singleton that attaches a new FirstFrameOverlay to the given view group on every call,
 * wrapping the React callback so the overlay can fire it with no arguments.
 */
package app.krn.bridge;

import android.view.ViewGroup;

import com.facebook.react.bridge.Callback;

import page.monitor2.FirstFrameOverlay;
import app.react.ViewAttacher;

public final class ViewGroupCallbackBridge implements ViewAttacher {

  public static final ViewGroupCallbackBridge INSTANCE = new ViewGroupCallbackBridge();


  @Override
  public final void attach(ViewGroup view, Callback callback) {
    new FirstFrameOverlay().attachOverlay(view, new ResolveCallbackInvoker(callback));
  }

}
