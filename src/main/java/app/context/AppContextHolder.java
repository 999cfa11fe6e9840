package app.context;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import app.settings3.DebugSettings;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Plain static fields with no synchronization. Readers see whatever was last assigned.
 *
 * <p>The program's start calls {@link #init(Application)}; until then every context is null and
 * the strings are empty. The single instance is a context wrapping the application, so it can be
 * handed wherever a context is wanted.
 */
public class AppContextHolder extends ContextWrapper {
    public static Context app;
    public static int defaultHeight;
    public static int defaultWidth;
    public static boolean inited;

    public static final String PREFERENCE_NAME = "app_context_holder";

    public static AppContextHolder instance = new AppContextHolder();

    public static Application application;
    public static Application APP;
    public static Application APPLICATION;
    public static Context context;
    public static Context appContext;
    public static Context sContext;
    public static Context CONTEXT;
    public static Context APP_CONTEXT;

    public static String packageName = "";
    public static String processName = "";
    public static String VERSION = "";
    public static String versionName = "";
    public static String appVersion = "";
    public static String sAppVersion = "";
    public static String sCurrentVersion = "";
    /** The version that ran before this start; empty on a first install. */
    public static String sLastVersion = "";
    public static int versionCode;
    public static int VERSION_CODE;
    public static String PATCH_VERSION = "";
    /** Set by the hot-patch loader: the applied patch and the version it was built against. */
    public static String patchVersion = "";
    public static String patchBaseVersion = "";

    /** Set by the start; a channel ending in 99999 is a test channel. */
    public static String CHANNEL = "";
    public static String channel = "";
    public static String ORIGIN_CHANNEL = "";
    public static String KPN = "";
    public static String kpn = "";
    public static String productName = "";
    public static String KPF = "ANDROID_PHONE";
    public static String PLATFORM = "ANDROID_PHONE";
    public static String platform = "ANDROID_PHONE";

    public static String MANUFACTURER = Build.MANUFACTURER;
    public static String sManufacturer = Build.MANUFACTURER;
    public static String model = Build.MODEL;
    public static String RELEASE = Build.VERSION.RELEASE;
    public static String sSystemVersion = Build.VERSION.RELEASE;
    public static String sys = "ANDROID_" + Build.VERSION.RELEASE;
    public static String systemName = "ANDROID_" + Build.VERSION.RELEASE;

    public static String DEVICE_ID = "";
    public static String deviceId = "";
    public static String RANDOM_DEVICE_ID = "";
    public static String RANDOM_ID = "";
    public static String DEVICE_MODEL_ID = Build.MODEL;
    public static String sUuid = "";
    public static String O_DID = "";
    public static String GID = "";
    public static String IUID = "";

    /** Set by the login: the service id, the session key names and the current session. */
    public static String sid = "";
    public static String SESSION_KEY = "";
    public static String AUTH_KEY = "";
    public static String sessionId = UUID.randomUUID().toString();

    public static boolean debugEnabled;
    /** Whether the trace monitors trace (the Saber tracer's trace config); off unless a tester sets it. */
    public static volatile boolean traceEnabled;
    public static boolean testChannelFlag;
    /** Set where the JS engine may not be upgraded on this install; false until then. */
    public static boolean v8UpgradeForbidden;
    /** Lines the switch stream log has written in this process. */
    public static volatile int logsWritten;
    public static final Set<String> enabledFeatures = new HashSet<>();
    /** Whether this is the app's main process (its process name is the package name). */
    public static boolean isMainProcess;
    /** When the program's start handed over its application (wall-clock milliseconds). */
    public static long launchTimeMillis;

    private AppContextHolder() {
        super(null);
    }

    /**
     * Called by the program's start with its application. A host that starts the program again in
     * the same process hands over a new application, which replaces the one that ended.
     */
    public static synchronized void init(Application app) {
        if (app == null || app == application) {
            return;
        }
        application = APP = APPLICATION = app;
        AppContextHolder.app = context = appContext = sContext = CONTEXT = APP_CONTEXT = app;
        if (instance.getBaseContext() != null) {
            instance = new AppContextHolder();
        }
        instance.attachBaseContext(app);
        packageName = app.getPackageName();
        processName = Application.getProcessName();
        isMainProcess = processName == null || processName.equals(packageName);
        launchTimeMillis = System.currentTimeMillis();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(packageName, 0);
            if (info.versionName != null) {
                VERSION = versionName = appVersion = sAppVersion = sCurrentVersion = info.versionName;
            }
            versionCode = VERSION_CODE = info.versionCode;
        } catch (Exception ignored) {
            // an unknown package keeps the empty version
        }
        debugEnabled = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            DEVICE_ID = deviceId = androidId;
        }
        SharedPreferences prefs = app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String random = prefs.getString("random_device_id", null);
        if (random == null) {
            random = UUID.randomUUID().toString();
            prefs.edit().putString("random_device_id", random).apply();
        }
        RANDOM_DEVICE_ID = RANDOM_ID = sUuid = random;
        sLastVersion = prefs.getString("last_version", "");
        testChannelFlag = isTestChannel(CHANNEL);
        inited = true;
    }

    /** Takes the running application when the start has not handed it over yet. */
    public static void ensureInitialized() {
        if (inited) {
            return;
        }
        try {
            Object current = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current instanceof Application) {
                init((Application) current);
            }
        } catch (ReflectiveOperationException ignored) {
            // not on a running Android host
        }
    }

    public static void initialize() {
        ensureInitialized();
    }

    public static void setChannel(String name) {
        CHANNEL = channel = ORIGIN_CHANNEL = name == null ? "" : name;
        testChannelFlag = isTestChannel(CHANNEL);
    }

    private static boolean isTestChannel(String name) {
        return name != null && name.endsWith("99999");
    }

    public static AppContextHolder get() {
        return instance;
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public static AppContextHolder getApp() {
        return instance;
    }

    public static AppContextHolder getHolder() {
        return instance;
    }

    public static AppContextHolder getAppConfig() {
        return instance;
    }

    public static AppContextHolder getAppInfo() {
        return instance;
    }

    public static AppContextHolder getEnvironment() {
        return instance;
    }

    public static AppContextHolder getChannelInfo() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static Application getAppContext() {
        return application;
    }

    public static Application appContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Resources getAppResources() {
        return application == null ? null : application.getResources();
    }

    public boolean isTestChannel() {
        return testChannelFlag;
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static boolean isDebugMode() {
        return debugEnabled;
    }

    public static boolean isDebugToolsEnabled() {
        return debugEnabled || testChannelFlag;
    }

    public static boolean isInternalBuild() {
        return debugEnabled || testChannelFlag;
    }

    public static boolean isInternalMode() {
        return debugEnabled || testChannelFlag;
    }

    /** True under an automated UI exerciser (monkey). */
    public static boolean isMonkeyTest() {
        return android.app.ActivityManager.isUserAMonkey();
    }

    /** True once the start has handed over the application. */
    public static boolean isEnabled() {
        return inited;
    }

    /** Called by the switch stream log after each line it writes. */
    public static synchronized void onLogWritten() {
        logsWritten++;
    }

    /** The heap this process may grow to, in megabytes. */
    public String getAppMaxMemory() {
        return String.valueOf(Runtime.getRuntime().maxMemory() / (1024 * 1024));
    }

    public boolean isV8UpgradeForbidden() {
        return v8UpgradeForbidden;
    }

    /** The build flavor, named in {@link DebugSettings#buildFlavor}. */
    public static Flavor getFlavor() {
        return "pro".equalsIgnoreCase(DebugSettings.buildFlavor) ? Flavor.PRO : Flavor.STANDARD;
    }

    public enum Flavor {
        STANDARD,
        PRO;

        public boolean isPro() {
            return this == PRO;
        }
    }

    public static String getSessionKey() {
        return SESSION_KEY;
    }

    public static String getTokenCookieName() {
        return SESSION_KEY.isEmpty() ? "" : SESSION_KEY + "_st";
    }
}
