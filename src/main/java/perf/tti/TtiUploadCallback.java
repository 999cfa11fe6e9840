/*
 * Kotlin Function1 that logs the upload result under tag "TTIAttributor". The generic invoke
 * unboxes its argument as Boolean, so a null or non-Boolean argument throws, and it returns Unit.
 */
package perf.tti;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

public final class TtiUploadCallback extends Lambda implements Function1 {
    public static final TtiUploadCallback INSTANCE = new TtiUploadCallback();
    @Override
    public Object invoke(Object p1) {
        invoke(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean uploadSuccess) {
        Logger.d("TTIAttributor", "uploadFile: " + uploadSuccess);
    }
    public TtiUploadCallback() {
        super(1);
    }
}
