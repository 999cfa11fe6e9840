/*
 * Hooks the Yoda web container into app-wide services when run. It enables the Yoda API handler
 * and installs YodaApiHandler, then logs the current memory-pressure level. It adds a
 * memory-pressure listener and registers a receiver for power-save mode change broadcasts. Finally
 * it subscribes YodaEventHandler to connectivity events on the main thread. Each step uses the
 * application passed to the constructor or a process-wide singleton.
 */
package yoda.webview;

import android.app.Application;
import android.content.IntentFilter;

import app.utils.LogUtil2;

import com.kwai.performance.component.manager.receiver.UniversalReceiver;
import com.kwai.performance.overhead.memory.monitor.pressure.MemoryPressureMonitor;
import com.kwai.yoda.Yoda;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.webview.yoda.utils.MemoryPressureListener;
import com.velbeno.gifshow.webview.yoda.utils.PowerSaveModeReceiver;
import com.velbeno.gifshow.webview.yoda.utils.YodaApiHandler;
import com.velbeno.gifshow.webview.yoda.utils.YodaEventHandler;
import com.velbeno.gifshow.webview.yoda.utils.YodaInitializer;

import events.ConnectivityEvent;

import schedulers.AppSchedulers;

public final class YodaInitTask implements Runnable {

    public final Application application;

    public YodaInitTask(Application application) {
        this.application = application;
    }

    @Override
    public final void run() {
        Application application = this.application;
        // The enable flag is set before the handler is assigned.
        Yoda.get().getYodaApi().apiHandlerEnabled = true;
        Yoda.get().getYodaApi().apiHandler = YodaApiHandler.INSTANCE;
        // Records the memory level at setup time, before the listener starts receiving later
        // changes.
        YodaInitializer.eventLogger.logEvent(MemoryPressureMonitor.Companion.getInstance().getCurrentLevel());
        MemoryPressureMonitor monitor = MemoryPressureMonitor.Companion.getInstance();
        // Locks the monitor's listener collection while adding, so other code synchronizing on it
        // does not see a concurrent modification.
        synchronized (monitor.listeners) {
            monitor.listeners.add(MemoryPressureListener.INSTANCE);
        }
        UniversalReceiver.registerReceiver(application, new PowerSaveModeReceiver(), new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"));
        // Events are delivered on the main thread and errors go to logThrowable; the returned
        // Disposable is not stored, so this subscription is never disposed here.
        RxBus.INSTANCE.toObservable(ConnectivityEvent.class).observeOn(AppSchedulers.mainThread).subscribe(YodaEventHandler.INSTANCE, LogUtil2::logThrowable);
    }
}
