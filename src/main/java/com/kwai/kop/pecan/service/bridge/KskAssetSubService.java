/*
 * Reports sub-asset support straight from the singleton DebugPreferenceHolder: supportSub is true
 * exactly when that holder's isEnabled() is true.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import kotlin.Metadata;

import com.kwai.kop.pecan.service.AssetSubService;

import app.pelrara.DebugPreferenceHolder;

@Keep
@Metadata
public final class KskAssetSubService implements AssetSubService {
    @Override // services.AssetSubService
    public boolean supportSub() {
        return DebugPreferenceHolder.Companion.getInstance().isEnabled();
    }
}
