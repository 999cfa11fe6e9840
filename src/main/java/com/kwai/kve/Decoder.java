/*
 * Contract for media decoders: open a file, read frames with ReadFrameParam, query metadata, then
 * close. By default, openWithParams passes only the file name to open, and release does nothing.
 */
package com.kwai.kve;

import app.startup2.LogOptFlag;

public interface Decoder {
    @Deprecated
    OpenResult open(String filePath);
    default OpenResult openWithParams(MediaOpenParam openParam) {
        if(LogOptFlag.logOptFlag != 0){ return open(openParam.getFileName()); }
        return open(openParam.getFileName());
    }
    FrameResult readFrame(ReadFrameParam readFrameParam);
    boolean isOpened();
    MediaMetadata getMediaMetadata();
    void close();
    default void release() {
        if(LogOptFlag.logOptFlag != 0){  }
    }
}
