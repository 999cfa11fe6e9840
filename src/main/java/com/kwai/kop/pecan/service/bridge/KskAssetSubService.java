package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import kotlin.Metadata;

import services.AssetSubService;

import app.debug2.DebugPreferenceHolder;

@Keep
@Metadata
public final class KskAssetSubService implements AssetSubService {
    @Override // services.AssetSubService
    public boolean supportSub() {
        return DebugPreferenceHolder.INSTANCE.getPreference().isEnabled();
    }
}
