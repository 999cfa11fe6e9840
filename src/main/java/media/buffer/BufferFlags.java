package media.buffer;

public abstract class BufferFlags {

    /**
     * Flags for the buffer.
     */
    public int flags;

    public final boolean isKeyFrame() {
        return hasFlags(1);
    }

    public final boolean isFirstSample() {
        return hasFlags(134217728);
    }

    public final boolean isDecodeOnly() {
        return hasFlags(268435456);
    }

    public final boolean isEncrypted() {
        return hasFlags(67108864);
    }

    public final boolean isEndOfStream() {
        return hasFlags(4);
    }

    public final boolean isLastSample() {
        return hasFlags(536870912);
    }

    /**
     * Adds the given {@code extraFlags} to {@link #flags}.
     */
    public final void addFlags(int extraFlags) {
        // Only ORs bits in and never clears them; use setFlags or reset to drop bits.
        flags |= extraFlags;
    }

    /**
     * Returns whether all of {@code desiredFlags} are set.
     */
    public final boolean hasFlags(int desiredFlags) {
        // All requested bits must be set: hasFlags(5) is false when only 1 is set, and hasFlags(0)
        // is always true.
        return (flags & desiredFlags) == desiredFlags;
    }

    public final void setFlags(int newFlags) {
        flags = newFlags;
    }

    /**
     * Subclasses that override this must call super so the flags are cleared too.
     */
    public void reset() {
        flags = 0;
    }
}
