/*
 * Static access point for the upgrade manager, config and activity host, plus a singleton that
 * supplies the current activity and application from app-wide holders.
 */
package app.upgrade2;

import android.app.Activity;
import android.app.Application;

import app.context.AppContextHolder;
import app.upgrade.UpgradeHost;
import app.upgradeapi.UpgradeApiProvider;
import app.upgradeapi.UpgradeConfig;

import com.kwai.framework.activitycontext.ActivityContext;

public class UpgradeServices {
    /**
     * These three public static fields have no initializer and are not assigned in this class, so
     * each getter returns null until code elsewhere sets them.
     */
    public static UpgradeApiProvider upgradeManager;
    public static UpgradeConfig config;
    public static UpgradeHost activityHost;

    public static UpgradeApiProvider getUpgradeManager() {
        return upgradeManager;
    }

    public static UpgradeConfig getConfig() {
        return config;
    }

    public static UpgradeHost getActivityHost() {
        return activityHost;
    }

    /**
     * Created when the class loads; getInstance returns this same object on every call.
     */
    private static final UpgradeServices INSTANCE = new UpgradeServices();

    /** Where the upgrade dialogs find the app's current activity and application. */
    public static UpgradeServices getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        // Delegates to the app-wide activity context, so the result depends on which activity it
        // currently tracks and may be null.
        return ActivityContext.getInstance().getCurrentActivity();
    }

    public Application getApplication() {
        return AppContextHolder.getApplication();
    }
}
