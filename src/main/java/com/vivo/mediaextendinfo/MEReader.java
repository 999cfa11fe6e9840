package com.vivo.mediaextendinfo;

import java.io.IOException;

/**
 * Reader over a media file's bytes. Reads start at the current position, which seek moves.
 */
public abstract class MEReader {

    /** Reads length bytes from the current position. */
    public abstract byte[] read(int length) throws IOException;

    public abstract int read(byte[] dest, int off, int len) throws IOException;

    public abstract void seek(long position) throws IOException;

    public abstract long size() throws IOException;

    public abstract void close() throws IOException;
}
