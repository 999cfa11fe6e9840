/*
 * Sets PreloadManager's last-interface-result flag to true; checkUpdate runs it when an all-bundle
 * update query fails.
 */
package kds.patch;

import app.preload2.PreloadManager;

public final class SetFlagOnError<T> implements io.reactivex.functions.Consumer {
    public static final SetFlagOnError INSTANCE = new SetFlagOnError<>();

    @Override
    public void accept(Object o) {
        PreloadManager.INSTANCE.getLastInterfaceResult().set(true);
    }
}
