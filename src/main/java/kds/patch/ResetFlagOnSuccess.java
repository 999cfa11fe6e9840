/*
 * Sets PreloadManager's last-interface-result flag to false; checkUpdate runs it when an
 * all-bundle update query succeeds.
 */
package kds.patch;

import app.preload2.PreloadManager;

public final class ResetFlagOnSuccess<T> implements io.reactivex.functions.Consumer {
    public static final ResetFlagOnSuccess INSTANCE = new ResetFlagOnSuccess<>();

    @Override
    public void accept(Object o) {
        PreloadManager.INSTANCE.getLastInterfaceResult().set(false);
    }
}
