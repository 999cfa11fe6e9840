package camera.capture.queue;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;
import androidx.camera.core.r_2;

import camera2.f0_2;

import e1.j_2;
import e1.k_2;

/**
 * Holds only frames whose focus, exposure and white balance have settled; the listener sees every
 * other frame.
 */
public final class ConvergedFrameQueue extends BoundedItemQueue<r_2> {
    public ConvergedFrameQueue(int capacity, @g0.a_2 EvictionListener<r_2> evictionListener) {
        super(capacity, evictionListener);
    }

    // 重写push方法
    @Override
    public void push(@g0.a_2 r_2 item) {
        if (isConverged(item.k0())) {
            super.push(item);
        } else {
            // Needs a non-null listener, unlike the base class; a null one throws here on the
            // first unsettled frame.
            evictionListener.onEvicted(item);
        }
    }

    /**
     * All three must hold: focus locked or passively focused, exposure converged, white balance
     * converged.
     */
    public final boolean isConverged(@g0.a_2 f0_2 metadata) {
        j_2 state = k_2.a(metadata);
        // Check Af
        if (state.c() != CameraCaptureMetaData$AfState.LOCKED_FOCUSED && state.c() != CameraCaptureMetaData$AfState.PASSIVE_FOCUSED) {
            return false;
        }
        // Check Ae
        if (state.f() != CameraCaptureMetaData$AeState.CONVERGED) {
            return false;
        }
        // Check Awb
        return state.d() == CameraCaptureMetaData$AwbState.CONVERGED;
    }
}
