/*
 * Runs the startup request by posting to the /rest/log/sdk/startup path through the ReporterClient
 * singleton's HTTP service, with a null second argument and StartupResponse as the expected type.
 * The response reaches a StartupReportCallback that wraps a HandlerResultCallback, which forwards
 * it to the host's main handler.
 */
package com.kwai.evmero;

import com.kwai.evmero.reporter.ReporterClient;
import com.kwai.evmero.reporter.StartupReportCallback;

import startup.StartupResponse;

public final class StartupLogRunnable implements Runnable {

    public final Evmero host;

    public StartupLogRunnable(Evmero host) {
        this.host = host;
    }

    @Override
    public final void run() {
        Evmero host = this.host;
        final ReporterClient reporterClient = ReporterClient.getInstance();
        final HandlerResultCallback listener = new HandlerResultCallback(host);
        reporterClient.getHttpApi().getService().post("/rest/log/sdk/startup",
                null, StartupResponse.class, new StartupReportCallback(reporterClient, listener));
    }
}
