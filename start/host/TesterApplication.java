package host;

import app.context.AppContextHolder;

import backend.BackendServer;

import com.velbeno.gifshow.valmedex.ValmeDexApplication;

/**
 * ValmeDexApplication as it starts on a tester's device, whose debug environment was set before:
 * the start command (start/Start.java) has Robolectric create this, which starts the backend
 * stand-in and points the app at it (BackendServer.pointApp) before the app's own start, as that
 * start already builds services on the host set then (the switch config's, asked at once).
 * Robolectric takes an application class by its package, so this one has its own.
 */
public class TesterApplication extends ValmeDexApplication {
    public static BackendServer backend;

    @Override
    public void onCreate() {
        try {
            backend = new BackendServer().start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // the key-value store the setting is kept in is the application's
        AppContextHolder.init(this);
        backend.pointApp();
        super.onCreate();
    }
}
