/*
 * Runnable that calls initYodaOnce with false for the stored application; unlike the pre-init
 * task, it records no timestamp in the direct-open info first.
 */
package webview.yoda.glue;

import android.app.Application;

import com.velbeno.gifshow.webview.yoda.YodaInitModule;
import com.velbeno.gifshow.webview.yoda.utils.YodaInitializer;

import yoda.init.InitState;

public final class PreloadTask implements Runnable {
    public final Application application;

    public PreloadTask(Application application) {
        this.application = application;
    }

    @Override
    public final void run() {
        Application application = this.application;
        InitState initState = YodaInitModule.initState;

        YodaInitializer.initYodaOnce(application, false);
    }
}
