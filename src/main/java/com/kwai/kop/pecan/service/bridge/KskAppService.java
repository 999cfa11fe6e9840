/*
 * Wraps another AppService and forwards each interface call to it after rejecting null arguments,
 * so a null fails here with the parameter's name. It adds two helpers of its own that read only
 * Android state. isInMainThread checks the calling thread's looper, and getAppVersion reads this
 * app's package info through KskGlobals' context.
 */
package com.kwai.kop.pecan.service.bridge;

import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import app.ksk.load.KskGlobals;

import services.AppService;

@Keep
@Metadata
public final class KskAppService implements AppService {

    /**
     * The wrapped service that receives each AppService call; it is set once in the constructor.
     */
    public final AppService delegate;

    public final boolean isInMainThread() {
        // Looper.myLooper() is null on a thread without a looper, so such threads report false;
        // only the main thread's looper matches.
        return Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
    }

    @NotNull
    public final String getAppVersion() throws PackageManager.NameNotFoundException {
        // Looks up this app's own package with flags 0; a missing package surfaces to the caller
        // as NameNotFoundException.
        String version = KskGlobals.getContext().getPackageManager().getPackageInfo(KskGlobals.getContext().getPackageName(), 0).versionName;
        // versionName can be unset in the manifest; a null here throws instead of returning null
        // to a caller that expects a non-null String.
        Intrinsics.checkNotNullExpressionValue(version, "KskContext.packageManage…ckageName, 0).versionName");
        return version;
    }

    public KskAppService(@NotNull AppService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        delegate = service;
    }

    @Override // services.AppService
    public void debugToast(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        delegate.debugToast(msg);
    }

    @Override // services.AppService
    public long getAppCreateTime() {
        return delegate.getAppCreateTime();
    }

    @Override // services.AppService
    public long getAppLaunchFinishTime() {
        return delegate.getAppLaunchFinishTime();
    }

    @Override // services.AppService
    @NotNull
    public String getAssetsToCompress(@NotNull String rootPath, @NotNull String pathInfoList) throws JSONException {
        // Both strings are forwarded untouched, and any JSONException from the delegate propagates
        // to the caller.
        Intrinsics.checkNotNullParameter(rootPath, "rootPath");
        Intrinsics.checkNotNullParameter(pathInfoList, "pathInfoList");
        return delegate.getAssetsToCompress(rootPath, pathInfoList);
    }

    @Override // services.AppService
    @NotNull
    public Map<String, String> getFeatsVersion() {
        return delegate.getFeatsVersion();
    }

    @Override // services.AppService
    public boolean isAppLowDiskMode() {
        return delegate.isAppLowDiskMode();
    }

    @Override // services.AppService
    public boolean isAssetCleanable(@NotNull String bizType, @NotNull KskAsset asset) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(asset, "asset");
        return delegate.isAssetCleanable(bizType, asset);
    }

    @Override // services.AppService
    public boolean isAssetInCleanBlacklist(@NotNull String bizType, @NotNull KskAsset asset) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(asset, "asset");
        return delegate.isAssetInCleanBlacklist(bizType, asset);
    }
}
