package com.oplus.mmediakit.mediainfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.SeekableByteChannel;

/**
 * The media file being read, as a seekable channel; BoxParser and LivePhotoExtensionReader move
 * its position and read boxes from it.
 */
public class IccSegmentIdentifier implements ReadableByteChannel {
    public final SeekableByteChannel channel;

    public IccSegmentIdentifier(SeekableByteChannel channel) {
        this.channel = channel;
    }

    @Override
    public int read(ByteBuffer dst) throws IOException {
        return channel.read(dst);
    }

    @Override
    public boolean isOpen() {
        return channel.isOpen();
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
