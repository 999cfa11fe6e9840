package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import app.context.AppContextHolder;

import backend.BackendServer;

import com.velbeno.gifshow.valmedex.ValmeDexApplication;

import java.util.Arrays;
import java.util.List;

/**
 * ValmeDexApplication as it starts on a tester's device, whose debug environment was set before:
 * the start command (start/Start.java) has Robolectric create this, which starts the backend
 * stand-in and points the app at it (BackendServer.pointApp) before the app's own start, as that
 * start already builds services on the host set then (the switch config's, asked at once).
 * Robolectric takes an application class by its package, so this one has its own.
 */
public class TesterApplication extends ValmeDexApplication {
    public static BackendServer backend;
    private static final List<String> NORMAL_PERMISSIONS = Arrays.asList(Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.VIBRATE);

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
        // the system granted the permissions of the normal level the manifest asks for as it installed the app
        try {
            for (String permission : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (NORMAL_PERMISSIONS.contains(permission)) {
                    shadowOf(this).grantPermissions(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
