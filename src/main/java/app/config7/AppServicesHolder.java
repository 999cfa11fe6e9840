/*
 * Lazily supplies a shared AppServices, building an all-default one and marking initialized false
 * when none is set.
 */
package app.config7;

public class AppServicesHolder {
    public static AppServices instance;
    public static boolean initialized = false;

    public static AppServices getInstance() {
        if (instance == null) {
            instance = new AppServices.Builder().build();
            initialized = false;
        }
        return instance;
    }
}
