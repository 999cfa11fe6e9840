/*
 * Serves an InputStream as a positioned media source for the video player. The stream and the
 * current read position sit in Kotlin Ref boxes passed in, so any code holding those refs shares
 * that state. getSize reports available(), the bytes still readable, not the full length.
 */
package app.player4;

import com.kwai.video.player.misc.IMediaDataSource;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Ref;

public final class ByteStreamDataSource implements IMediaDataSource {
    public final Ref.LongRef offset;
    public final Ref.ObjectRef stream;

    @Override
    public void close() throws IOException {
        InputStream input = (InputStream)this.stream.element;
        if (input != null) {
            input.close();
        }

    }

    @Override
    public long getSize() throws IOException {
        InputStream input = (InputStream)this.stream.element;
        return (long)(input != null ? input.available() : 0);
    }

    public ByteStreamDataSource(Ref.LongRef offset, Ref.ObjectRef stream) {
        this.offset = offset;
        this.stream = stream;
    }

    @Override
    public int readAt(long position, @Nullable byte[] buffer, int offset, int size) throws IOException {
        int result;
        if (buffer != null) {
            // Forward seeks skip the gap; equal or earlier positions reset and skip from there,
            // which lands on position only if reset returns to the first byte. Example: offset 100
            // and position 150 skips 50; position 100 resets, then skips 100.
            if (this.offset.element < position) {
                InputStream forwardInput = (InputStream)this.stream.element;
                if (forwardInput != null) {
                    forwardInput.skip(position - this.offset.element);
                }
            } else {
                InputStream resetInput = (InputStream)this.stream.element;
                if (resetInput != null) {
                    resetInput.reset();
                }

                InputStream seekInput = (InputStream)this.stream.element;
                if (seekInput != null) {
                    seekInput.skip(position);
                }
            }

            this.offset.element = position;
            InputStream readInput = (InputStream)this.stream.element;
            int readSize = readInput != null ? readInput.read(buffer, offset, size) : 0;
            result = readSize;
            this.offset.element += (long)readSize;
        } else {
            // A null buffer returns -1 and leaves the stream and offset alone.
            result = -1;
        }

        return result;
    }
}
