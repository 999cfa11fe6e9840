/*
 * Adapts a java.nio FileChannel to the MEReader interface, so the extend-info parsers can seek
 * near the end of a file and read fixed-size trailers. Every call works at the channel's own
 * position and moves it forward.
 */
package com.vivo.mediaextendinfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Objects;

public class MEReaderFileChannel extends MEReader {
    public FileChannel mFileChannel;

    public MEReaderFileChannel(FileChannel fileChannel) throws NullPointerException {
        Objects.requireNonNull(fileChannel);
        mFileChannel = fileChannel;
    }

    public MEReaderFileChannel(FileInputStream fileInputStream) throws NullPointerException {
        Objects.requireNonNull(fileInputStream);
        mFileChannel = fileInputStream.getChannel();
    }

    @Override
    public byte[] read(int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length);
        // One channel read is made. If it fills fewer than length bytes, the buffer still has room
        // and an IOException reports how many bytes arrived.
        mFileChannel.read(buffer);
        if (buffer.hasRemaining()) {
            throw new IOException("Short read: expected " + length + " bytes, got " + buffer.position());
        }
        return buffer.array();
    }

    @Override
    public int read(byte[] dest, int off, int len) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(len);
        // count is -1 at end of stream and is returned unchanged; only a positive count is copied
        // into dest at off.
        int count = mFileChannel.read(buffer);
        byte[] array = buffer.array();
        if (count > 0) {
            System.arraycopy(array, 0, dest, off, count);
        }
        return count;
    }

    @Override
    public void seek(long position) throws IOException {
        mFileChannel.position(position);
    }

    @Override
    public long size() throws IOException {
        return mFileChannel.size();
    }

    @Override
    public void close() throws IOException {
        mFileChannel.close();
    }
}
