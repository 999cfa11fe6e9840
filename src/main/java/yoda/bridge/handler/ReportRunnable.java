/*
 * Task queued by AsyncHandler that sends the parsed ManagerRequest through the web view's request
 * manager and then answers the page. Success is reported only after sendRequest returns. Any
 * Throwable, including a NullPointerException from a missing manager provider or request manager,
 * is caught and reported as error 125002 with its message.
 */
package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridge.BaseBridgeHandler;
import model.ManagerRequest;

public final class ReportRunnable implements Runnable {
    public final AsyncHandler handler;
    public final YodaBaseWebView webView;
    public final ManagerRequest params;
    public final String nameSpace;
    public final String command;
    public final String callbackId;

    public ReportRunnable(AsyncHandler handler, YodaBaseWebView webView, ManagerRequest params, String nameSpace, String command, String callbackId) {
        this.handler = handler;
        this.webView = webView;
        this.params = params;
        this.nameSpace = nameSpace;
        this.command = command;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        BaseBridgeHandler bridgeHandler = this.handler;
        try {
            this.webView.getManagerProvider().getRequestManager().sendRequest(this.params);
            bridgeHandler.sendSuccess(this.webView, this.nameSpace, this.command, this.callbackId);
        } catch (Throwable error) {
            bridgeHandler.sendError(this.webView, this.nameSpace, this.command, 125002, error.getMessage(), this.callbackId);
        }
    }
}
