/*
 * Runnable queued first on the log thread that finishes LogManager setup. It schedules a single
 * ExifSegmentIdentifier run after ExifSegmentIdentifier.INITIAL_DELAY milliseconds on the
 * reporter's scheduler, installs a ReporterCallback on the reporter, and restores a saved
 * log-control config.
 */
package com.kwai.evmero.services;

import android.content.Context;

import kanastimer.TimerConsumer;

import com.kwai.evmero.reporter.EventBatchReporter;
import com.kwai.evmero.reporter.ExifSegmentIdentifier;

import kanasconfig.EvmeroConfigHolder;

import logservice.LogManager;
import logservice.ReporterCallback;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import util.StringUtils2;

/**
 * 初始化设置
 *
 */
public final class InitTask implements Runnable {
    public final LogManager service;
    public final Context context;

    public InitTask(LogManager service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public final void run() {
        ExifSegmentIdentifier identifier = new ExifSegmentIdentifier(context, service.getLogStorage());
        Observable.timer(ExifSegmentIdentifier.INITIAL_DELAY, TimeUnit.MILLISECONDS, EventBatchReporter.getInstance().getScheduler())
                .subscribeOn(EventBatchReporter.getInstance().getScheduler())
                .subscribe(new TimerConsumer(identifier), EventBatchReporter.getInstance()::onError);
        EventBatchReporter.getInstance().callback = new ReporterCallback(service);
        // 恢复本地保存的日志控制配置
        if (!StringUtils2.isEmpty(service.logControlConfig = EvmeroConfigHolder.getInstance().getPreferences().getString("log_control_config", ""))) {
            service.getLogControl().applyConfig(service.logControlConfig);
        }
    }
}
