/*
 * Process-wide static slots for the Application, a Context, an initialized flag and a volatile
 * Handler; getContext just returns the context field.
 */
package app.context3;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

public class AppContextHolder {


    public static Application application;
    public static boolean initialized;
    public static volatile Handler mainHandler;

    public static Context context;

    public static Context getContext() {
        return context;
    }

}
