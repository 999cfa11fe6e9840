/*
 * Lazily creates a platform CancellationSignal tied to a one-shot cancel flag guarded by this
 * object's monitor. cancel() copies the listener and signal under the lock, calls them outside it,
 * then clears cancelling and calls notifyAll.
 */
package app.concurrent;

import android.os.CancellationSignal;

public final class CancelSignalHolder {
  public boolean canceled;
  public CancelListener listener;
  public Object signal;
  public boolean cancelling;

  public Object getCancellationSignal() {
    synchronized (this) {
      if (signal == null) {
        CancellationSignal signalObj = new CancellationSignal();
        signal = signalObj;
        // A signal created after cancel() has run starts out cancelled.
        if (canceled) {
          signalObj.cancel();
        }
      }
      return signal;
    }
  }

  public void cancel() {
    CancelListener listener;
    Object signal;
    synchronized (this) {
      // Later calls return here, so the listener and signal fire at most once.
      if (canceled) {
        return;
      }
      canceled = true;
      cancelling = true;
      listener = this.listener;
      signal = this.signal;
    }

    try {
      if (listener != null) {
        listener.onCancel();
      }

      if (signal != null) {
        ((CancellationSignal) signal).cancel();
      }
    } finally {
      synchronized (this) {
        cancelling = false;
        notifyAll();
      }
    }

  }

  public interface CancelListener {
    void onCancel();
  }
}
