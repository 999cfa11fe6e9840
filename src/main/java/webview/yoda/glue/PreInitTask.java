/*
 * Runnable that starts Yoda pre-initialization for the given application: it stamps the current
 * wall-clock time as the pre-init time in the direct-open info, then calls initYodaOnce with true.
 */
package webview.yoda.glue;

import android.app.Application;

import com.kwai.yoda.Yoda;
import com.velbeno.gifshow.webview.yoda.YodaInitModule;
import com.velbeno.gifshow.webview.yoda.utils.YodaInitializer;

import yoda.init.InitState;

public final class PreInitTask implements Runnable {
    public final Application application;

    public PreInitTask(Application application) {
        this.application = application;
    }

    @Override
    public final void run() {
        Application application = this.application;
        InitState initState = YodaInitModule.initState;

        Yoda.get().getDirectOpenInfo().preInitYodaTime = System.currentTimeMillis();
        YodaInitializer.initYodaOnce(application, true);
    }
}
