/*
 * Bounded image queue that admits only frames whose capture metadata shows autofocus,
 * auto-exposure and auto white balance all settled; any other frame goes straight to the eviction
 * listener instead of being queued.
 */
package camera.capture.queue;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.ImageProxy;

import androidx.camera.core.ImageInfo;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraCaptureResults;

public final class ConvergedFrameQueue extends BoundedItemQueue<ImageProxy> {
    public ConvergedFrameQueue(int capacity, @androidx.annotation.NonNull EvictionListener<ImageProxy> evictionListener) {
        super(capacity, evictionListener);
    }

    // 重写push方法
    @Override
    public void push(@androidx.annotation.NonNull ImageProxy item) {
        if (isConverged(item.getImageInfo())) {
            super.push(item);
        } else {
            // The listener must be non-null here, because rejected frames go to it just like
            // frames evicted by a full queue.
            evictionListener.onEvicted(item);
        }
    }

    public final boolean isConverged(@androidx.annotation.NonNull ImageInfo metadata) {
        CameraCaptureResult state = CameraCaptureResults.retrieveCameraCaptureResult(metadata);
        // Check Af
        if (state.getAfState() != CameraCaptureMetaData.AfState.LOCKED_FOCUSED && state.getAfState() != CameraCaptureMetaData.AfState.PASSIVE_FOCUSED) {
            return false;
        }
        // Check Ae
        if (state.getAeState() != CameraCaptureMetaData.AeState.CONVERGED) {
            return false;
        }
        // Check Awb
        return state.getAwbState() == CameraCaptureMetaData.AwbState.CONVERGED;
    }
}
