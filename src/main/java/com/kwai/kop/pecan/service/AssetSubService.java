package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

/**
 * Tells the native loader, through KskAssetSubService, whether sub-assets may be loaded.
 */
@Keep
public interface AssetSubService {
    boolean supportSub();
}
