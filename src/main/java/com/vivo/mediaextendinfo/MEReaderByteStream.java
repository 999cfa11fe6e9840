/*
 * Adapts an in-memory stream to MEReader. The size is fixed when the reader is made, and every
 * read and seek acts on the one shared stream.
 */
package com.vivo.mediaextendinfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reader over a ByteArrayInputStream. Reads start at the stream's position, which seek moves
 * (back to the stream's mark, then forward).
 */
public class MEReaderByteStream extends MEReader {
    public ByteArrayInputStream mStream;
    private final long mSize;

    public MEReaderByteStream(ByteArrayInputStream stream) {
        mStream = stream;
        // available() counts only unread bytes, so the size is measured from the stream's position
        // at construction.
        mSize = stream.available();
    }

    @Override
    public byte[] read(int length) throws IOException {
        byte[] buffer = new byte[length];
        int n = mStream.read(buffer, 0, length);
        if (length > 0 && n < length) {
            throw new IOException("Short read: expected " + length + " bytes, got " + Math.max(n, 0));
        }
        return buffer;
    }

    @Override
    public int read(byte[] dest, int off, int len) throws IOException {
        return mStream.read(dest, off, len);
    }

    @Override
    public void seek(long position) throws IOException {
        // position is counted from the mark, which starts where the stream began; skip stops at
        // the end.
        mStream.reset();
        mStream.skip(position);
    }

    @Override
    public long size() throws IOException {
        return mSize;
    }

    @Override
    public void close() throws IOException {
        mStream.close();
    }
}
