// Stand-in for the post SDK's mixed-media select-and-upload task (no registry serves the SDK, and
// its album and uploader are not here): it answers the page that nothing was selected.
package sh;

import android.app.Activity;

import app.bridge2.BridgeCallback;

import g50.MixMediaParams;

public final class MixMediaRunnable implements Runnable {
    private final Activity activity;
    private final MixMediaParams params;
    private final BridgeCallback<Object> callback;

    public MixMediaRunnable(Activity activity, MixMediaParams params, BridgeCallback<Object> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError(0, "no media selected", null);
    }
}
