/*
 * Init module whose execute waits six seconds and then hands itself to DelayedConfigConsumer on
 * the AppSchedulers.WORKER scheduler, with ConfigErrorConsumer receiving any error.
 */
package com.kwai.framework.config;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import schedulers.AppSchedulers;

public class ConfigInitModule extends com.kwai.framework.init.InitModule{

    public static final int DEFAULT_PRIORITY =  0;

    public volatile boolean enabled = true;

    @Override
    public void onInit() {
    }


    @Override
    public int getPriority() {
        return 21;
    }

    @Override
    public void execute() {
        // The timer fires once; execute returns at once and the consumer runs later on the worker
        // scheduler.
        Observable.timer(6, TimeUnit.SECONDS).observeOn(AppSchedulers.WORKER).subscribe(new configinit.DelayedConfigConsumer(this), app.kswitch.ConfigErrorConsumer.INSTANCE);
    }
}
