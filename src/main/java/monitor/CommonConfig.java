package monitor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What every performance monitor is set up with: the application, the handler loop monitors run
 * their checks on, and where their files go.
 */
public final class CommonConfig {
    private final Application application;
    private final Function0<Handler> loopHandlerInvoker;
    private final Function1<String, File> fileResolver;

    public CommonConfig(Application application, Function0<Handler> loopHandlerInvoker, Function1<String, File> fileResolver) {
        this.application = application;
        this.loopHandlerInvoker = loopHandlerInvoker;
        this.fileResolver = fileResolver;
    }

    public Application getApplication() {
        return application;
    }

    public Function0<Handler> getLoopHandlerInvoker() {
        return loopHandlerInvoker;
    }

    /** A file of the monitors by name; without a resolver, under the app's files dir. */
    public Function1<String, File> fileResolver() {
        return fileResolver != null ? fileResolver : name -> new File(application.getFilesDir(), name);
    }

    /** The app's private preferences by name. */
    public Function1<String, SharedPreferences> getSharedPreferencesInvoker() {
        return name -> application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static final class Builder {
        public Application application;
        public Function0<Handler> loopHandlerInvoker;
        public Function1<String, File> fileResolver;

        public CommonConfig build() {
            Function0<Handler> loop = loopHandlerInvoker;
            if (loop == null) {
                HandlerThread thread = new HandlerThread("monitor-loop");
                thread.start();
                Handler handler = new Handler(thread.getLooper());
                loop = () -> handler;
            }
            return new CommonConfig(application, loop, fileResolver);
        }
    }
}
