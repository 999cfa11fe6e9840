/*
 * Runnable that initializes the Yoda web module on the application context; it marks the
 * direct-open info as a synchronous pre-init before calling initYoda with true, so the flag is
 * already set when initialization starts.
 */
package webview.yoda.glue;

import app.context.AppContextHolder;

import com.kwai.yoda.Yoda;
import com.velbeno.gifshow.webview.yoda.YodaInitModule;

import java.util.Objects;

import yoda.init.InitState;

public final class InitYodaTask implements Runnable {
    public final YodaInitModule initModule;

    public InitYodaTask(YodaInitModule yodaInitModule) {
        this.initModule = yodaInitModule;
    }

    @Override
    public final void run() {
        YodaInitModule yodaInitModule = this.initModule;
        InitState initState = YodaInitModule.initState;
        Objects.requireNonNull(yodaInitModule);
        Yoda.get().getDirectOpenInfo().syncPreInitYoda = true;
        yodaInitModule.initYoda(AppContextHolder.application, true);
    }
}
