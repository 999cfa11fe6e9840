package com.velbeno.gifshow.performance.monitor;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwai.framework.init.HomeCreateInitModule;
import com.velbeno.gifshow.util.rx.RxBus;

import launch.LaunchEvent;
import tr1.InitFinishedEvent;

/**
 * A performance monitor's init module: init sets the monitor up when the Application starts,
 * onInitEvent runs once the start's init has finished (the sticky InitFinishedEvent), and
 * onMainActivityCreate when the main (home) activity is created.
 */
public abstract class PerformanceBaseInitModule extends HomeCreateInitModule {

    public void init() {
    }

    public void onInitEvent(InitFinishedEvent event) {
    }

    public void onMainActivityCreate(@Nullable LaunchEvent event) {
    }

    @Override
    public void onInit() {
        init();
        RxBus.INSTANCE.toObservable(InitFinishedEvent.class, RxBus.ThreadMode.POSTING, true).take(1).subscribe(this::onInitEvent);
    }

    @Override
    public void onHomeActivityCreate(Activity activity, Bundle bundle) {
        onMainActivityCreate(null);
    }
}
