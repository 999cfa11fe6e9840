/*
 * Runnable that posts a SettingsCheckTask, built from the host's context and settings, to the main
 * handler, but only when config checking is enabled and the host is initialized.
 */
package com.kwai.evmero;

import app.evmero.report.SettingsCheckTask;

/**
 * 开启配置检查且已初始化时，在主线程执行配置检查
 */
public final class ConfigCheckRunnable implements Runnable {

    public final Evmero host;

    public ConfigCheckRunnable(Evmero host) {
        this.host = host;
    }

    @Override
    public final void run() {
        final Evmero host = this.host;
        if (host.getConfig().isConfigCheckEnabled() && host.isInitialized()) {
            host.mainHandler.post(new SettingsCheckTask(host.context, host.settings));
        }
    }

}
