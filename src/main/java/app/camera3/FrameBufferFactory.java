/*
 * Object-pool factory that makes FrameBuffer instances of one fixed byte size and passes along the
 * reusable setting that the pool sets through configure.
 */
package app.camera3;

import app.camera2.ObjectPool;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

public class FrameBufferFactory implements ObjectPool.ObjectFactory {
    public boolean reusable;
    public int size;

    public FrameBufferFactory(int size) {
        this.reusable = false;
        this.size = size;
    }

    @Override
    public void configure(boolean reusable) {
        this.reusable = reusable;
    }

    @Override
    public ObjectPool.PooledObject create() {
        // Each call builds a new buffer, so a size or reusable value changed later affects only
        // buffers created after the change.
        return new FrameBuffer(this.size, this.reusable);
    }
}
