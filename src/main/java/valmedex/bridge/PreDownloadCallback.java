/*
 * Adapts a pre-download task callback to a bridge callback for
 * BridgeModuleImpl.fetchPreDownloadAssets when the caller waits; there it is either called at once
 * or queued in the task's waitingCallbacks. A finished item becomes a ResourceInfo with URL,
 * version and file path, and a failure becomes error -1.
 */
package valmedex.bridge;

import app.bridge2.BridgeCallback;

import app.model7.ResourceInfo;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.predownload.DownloadConfig;
import com.velbeno.gifshow.valmedex.predownload.ValmeDexPreDownloadTask;

import kotlin.jvm.internal.Intrinsics;

public final class PreDownloadCallback implements ValmeDexPreDownloadTask.Callback {
public final BridgeCallback<ResourceInfo> callback;

@Override // com.velbeno.gifshow.valmedex.predownload.ValmeDexPreDownloadTask.Callback
public void onDownloaded(DownloadConfig.DownloadItem downloadItem) {
    if (PatchProxy.applyVoidOneRefs(downloadItem, this, PreDownloadCallback.class, "1")) {
        return;
    }
    Intrinsics.checkNotNullParameter(downloadItem, "downloadedItem");
    BridgeCallback<ResourceInfo> bridgeCallback = this.callback;
    ResourceInfo resourceInfo = new ResourceInfo();
    resourceInfo.setUrl(downloadItem.getUrl());
    resourceInfo.setVersion(downloadItem.getVersion());
    resourceInfo.setPath(downloadItem.filePath());
    bridgeCallback.onSuccess(resourceInfo);
}

@Override // com.velbeno.gifshow.valmedex.predownload.ValmeDexPreDownloadTask.Callback
public void onError() {
    if (PatchProxy.applyVoid(this, PreDownloadCallback.class, "2")) {
        return;
    }
    // The failure carries no detail, so every download error reaches the caller as the same code
    // -1 and message.
    this.callback.onError(-1, "ValmeDexPreDownloadTaskManager download error", null);
}

public PreDownloadCallback(BridgeCallback<ResourceInfo> bridgeCallback) {
    this.callback = bridgeCallback;
}
}
