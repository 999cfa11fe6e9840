package callbacks;

import app.bridge2.BridgeCallback;

import bridgemodel.ImageResult;

import com.quararo.post.bridge.SelectAssetFun;
import com.velbeno.utility.ImageCompressHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Ref;

/**
 * One picked image's compression for the bridge's image selection: the compressed copy becomes
 * the item's file path, a failed image keeps its own. Each image counts pendingCount down once;
 * the last one delivers all items, once (done marks the delivery).
 */
public final class CompressCallback implements ImageCompressHelper.Callback {
    public final String path;
    public final ImageResult.ImageItem image;
    public final AtomicInteger pendingCount;
    public final Ref.BooleanRef done;
    public final List<ImageResult.ImageItem> items;
    public final BridgeCallback<ImageResult> bridgeCallback;

    public CompressCallback(String path, ImageResult.ImageItem image, AtomicInteger pendingCount, Ref.BooleanRef done,
            List<ImageResult.ImageItem> items, BridgeCallback<ImageResult> bridgeCallback) {
        this.path = path;
        this.image = image;
        this.pendingCount = pendingCount;
        this.done = done;
        this.items = items;
        this.bridgeCallback = bridgeCallback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBlockComplete(String outputPath, int blockNo) {
    }

    @Override
    public void onComplete(String outputPath, int blockNo) {
        if (outputPath != null && !outputPath.isEmpty()) {
            this.image.mFilePath = outputPath;
        }
        countDown();
    }

    @Override
    public void onError(Throwable throwable) {
        countDown();
    }

    private void countDown() {
        if (this.pendingCount.decrementAndGet() == 0 && !this.done.element) {
            this.done.element = true;
            SelectAssetFun.Instance.deliverImageResult(this.items, this.bridgeCallback);
        }
    }
}
