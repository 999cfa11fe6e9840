package com.velbeno.gifshow.webview.yoda;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.context.AppContextHolder;

import com.kwai.async.AsyncExecutor;
import com.kwai.framework.init.InitModule;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.utils.YodaInitializer;

import launch.LaunchEvent;
import webview.yoda.glue.InitYodaTask;
import webview.yoda.glue.PreInitTask;
import webview.yoda.glue.PreloadTask;
import yoda.init.InitState;

/**
 * Start-up module of the Yoda web view. When the Application is created Yoda is pre-initialised
 * on a background thread; a web view activity created before that has finished initialises it
 * on the spot; after the launch any init still missing is done in the background.
 */
public class YodaInitModule extends InitModule {
    public static final InitState initState = new InitState();

    @Override
    public void onInit() {
        initState.preInitScheduled = true;
        AsyncExecutor.execute(new PreInitTask(AppContextHolder.application));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity) {
        if (activity instanceof KwaiYodaWebViewActivity && !YodaInitializer.initFinished) {
            new InitYodaTask(this).run();
        }
    }

    @Override
    public void onLaunchFinish(@Nullable LaunchEvent event) {
        initState.launchFinished = true;
        AsyncExecutor.execute(new PreloadTask(AppContextHolder.application));
    }

    /**
     * Initialises Yoda once for the process; a second call returns at once.
     */
    public void initYoda(Application application, boolean debug) {
        YodaInitializer.initYodaOnce(application, debug);
    }
}
