/*
 * Checks a SampleBuffer's data before handing it to a subclass's decodeBuffer, which produces the
 * Metadata.
 */
package media.decoder;

import androidx.media3.common.Metadata;

import java.nio.ByteBuffer;

import androidx.media3.common.util.Assertions;

public abstract class AbstractDecoder implements BufferDecoder {

    public abstract Metadata decodeBuffer(
            SampleBuffer inputBuffer,
            ByteBuffer inputByteBuffer);

    @Override
    public final Metadata decode(SampleBuffer inputBuffer) {
        // inputBuffer.data must be set; a null buffer fails this check.
        ByteBuffer buffer = Assertions.checkNotNull(inputBuffer.data);
        // Subclasses can rely on the data being array-backed and starting at array index 0, so
        // offsets into buffer.array() match buffer positions.
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return decodeBuffer(inputBuffer, buffer);
    }
}
