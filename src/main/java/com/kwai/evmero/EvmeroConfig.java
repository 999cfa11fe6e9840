package com.kwai.evmero;

import appconfig.AppConfigHolder;

import com.kwai.middleware.azeroth.ErrorReporter;

import logging.Logger;

/**
 * What the usage log's parts report their own failures to: the app's log and the middleware's
 * error reporter.
 */
public final class EvmeroConfig {

    public Logger getLogger() {
        return Logger.INSTANCE;
    }

    public ErrorReporter getErrorReporter() {
        return AppConfigHolder.getErrorReporter();
    }
}
