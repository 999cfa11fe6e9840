package app.lifecycle;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class UploadResultLogger<T> implements Consumer {
    public static final UploadResultLogger INSTANCE = new UploadResultLogger();

    @Override
    public void accept(Object bol) {
        // A null result compares unequal to true, so it is treated as failure and not logged.
        if (Intrinsics.areEqual((Boolean) bol, true)) {
            Logger.debug("BriveRix", "BriveRix file upload success");
        }
    }
}
