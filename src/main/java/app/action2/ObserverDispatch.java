/*
 * Main-thread task queued by ActionLiveData.setValue. It delivers the captured value to a weakly
 * held observer and does nothing if that observer was already collected.
 */
package app.action2;

import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public final class ObserverDispatch implements Runnable {
    public final WeakReference reference;
    public final Object value;

    public ObserverDispatch(WeakReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    @Override
    public void run() {
        Observer observer = (Observer)this.reference.get();
        if (observer != null) {
            observer.onChanged(this.value);
        }

    }
}
