/*
 * Adapts a RandomAccessFile, either passed in or opened from a path and mode, to the MEReader
 * interface used by the extend-info parsers.
 */
package com.vivo.mediaextendinfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.startup2.LogOptFlag;

public class MEReaderRAFile extends MEReader {
    public RandomAccessFile mRandomAccessFile;
    public MEReaderRAFile(RandomAccessFile randomAccessFile) {
        mRandomAccessFile = randomAccessFile;
    }
    public MEReaderRAFile(String file, String mode) throws FileNotFoundException {
        File f = new File(file);
        if (!f.exists()) {
            int logFlag = LogOptFlag.logOptFlag;
        } else {
            mRandomAccessFile = new RandomAccessFile(f, mode);
        }
    }
    @Override
    public byte[] read(int length) throws IOException {
        byte[] buffer = new byte[length];
        // readFully blocks until all length bytes arrive and throws EOFException if the file ends
        // first, so callers get exactly length bytes or an exception.
        mRandomAccessFile.readFully(buffer);
        return buffer;
    }

    @Override
    public int read(byte[] dest, int off, int len) throws IOException {
        // Unlike read(int), this may return fewer than len bytes, or -1 at end of file.
        return mRandomAccessFile.read(dest, off, len);
    }

    @Override
    public void seek(long position) throws IOException {
        mRandomAccessFile.seek(position);
    }

    @Override
    public long size() throws IOException {
        return mRandomAccessFile.length();
    }

    @Override
    public void close() throws IOException {
        mRandomAccessFile.close();
    }
}
