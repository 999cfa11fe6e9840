// Stands in for the manager of the maker's React Native host engine (KRN), which no registry
// serves. It hands out the shared Gson, the application context and the React packages an
// instance is made with (the package registry's); no engine runs here, so it reports itself
// disabled and an event dispatched to the JS side has no listener to reach.
package krn;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.krn.KrnPackageRegistry;

import app.context.AppContextHolder;

public final class KrnManager {

    private static final KrnManager INSTANCE = new KrnManager();

    private final Gson gson = new Gson();

    public static KrnManager get() {
        return INSTANCE;
    }

    public static KrnManager getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }

    public Context getContext() {
        return AppContextHolder.getContext();
    }

    public boolean isEnabled() {
        return false;
    }

    /** A release build is one that is not debuggable. */
    public boolean isRelease() {
        return !AppContextHolder.debugEnabled;
    }

    /** Sends a named event with its JSON params to the JS side; no engine listens here. */
    public void dispatchEvent(String eventName, String params) {
    }

    /** The React packages an instance is made with: the registry's, registered on the first ask. */
    public List<ReactPackage> getReactPackages() {
        synchronized (KrnPackageRegistry.modulesByClass) {
            if (!KrnPackageRegistry.packagesRegistered) {
                KrnPackageRegistry.registerDefaults();
                KrnPackageRegistry.packagesRegistered = true;
            }
            return new ArrayList<>(KrnPackageRegistry.modulesByClass.values());
        }
    }
}
