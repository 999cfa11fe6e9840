// Stands in for the maker's native upload SDK (com.ks.ksuploader), which no registry serves: told
// of each uploader log line with its level and a size. No native uploader runs here, so it is
// never called.
package com.ks.ksuploader;

public interface KSUploaderLogListener {

    void onLog(KSUploaderLogLevel level, String msg, long size);
}
