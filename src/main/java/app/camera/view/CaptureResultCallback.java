/*
 * Adapts a call to e_2.c into a CallbackToFutureAdapter resolver. attachCompleter passes the held
 * view, callback holder, pending request list and completer to that static method, then returns a
 * string that the adapter uses only as the future's debug tag.
 */
package app.camera.view;

import androidx.camera.view.e_2;

import java.util.List;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultCallback implements CallbackToFutureAdapter.Resolver {
    public final e_2 view;
    public final b1.j_2 callbackHolder;
    public final List pendingRequests;

    public CaptureResultCallback(e_2 view, b1.j_2 callbackHolder, List pendingRequests) {
        this.view = view;
        this.callbackHolder = callbackHolder;
        this.pendingRequests = pendingRequests;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer result) {
        e_2.c(this.view, this.callbackHolder, this.pendingRequests, result);
        return "waitForCaptureResult";
    }
}
