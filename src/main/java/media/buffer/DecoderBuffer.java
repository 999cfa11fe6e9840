/*
 * Base for decoder buffers that adds a timestamp, size and cleared flag to the inherited flag
 * bits. reset zeroes all of them, and subclasses define release6.
 */
package media.buffer;

public abstract class DecoderBuffer extends BufferFlags {

    public interface Releaser<S extends DecoderBuffer> {
        void onReleased(S buffer);
    }

    public long timeUs;

    public int size;

    public boolean cleared;

    @Override
    public void reset() {
        super.reset();
        timeUs = 0;
        size = 0;
        cleared = false;
    }

    public abstract void release6();
}
