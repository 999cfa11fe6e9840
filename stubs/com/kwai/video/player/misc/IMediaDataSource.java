// Stands in for the media data source type of the maker's video player SDK
// (com.kwai.video.player), which no registry serves: the app hands the player its own bytes
// through it, read at a given position.
package com.kwai.video.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    /** Reads up to size bytes at position into buffer from offset; -1 at the end. */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    /** Total size in bytes, or -1 when unknown. */
    long getSize() throws IOException;

    void close() throws IOException;
}
