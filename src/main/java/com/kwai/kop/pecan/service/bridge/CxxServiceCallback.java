/*
 * Adapts ServiceCallback to native code: onCompleted hands the request id and error straight to
 * nativeInvoke, which runs against the native peer held in mHybridData.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.facebook.jni.HybridData;
import com.kwai.kop.pecan.model.KskError;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Keep
@Metadata
public final class CxxServiceCallback implements ServiceCallback {
    public HybridData mHybridData;

    public CxxServiceCallback(HybridData hybridData) {
        mHybridData = hybridData;
    }

    @Override
    public void onCompleted(@Nullable String reqId, @Nullable KskError error) {
        // Both arguments may be null and are passed on unchanged.
        nativeInvoke(reqId, error);
    }

    public final native void nativeInvoke(String reqId, KskError error);
}
