// Stands in for the maker's native upload SDK (com.ks.ksuploader), which no registry serves: the
// file uploader's stop calls. No native uploader runs here, so there is nothing to stop or free.
package com.ks.ksuploader;

public class KSFileUploader {

    /** Stops the running upload. */
    public void cancel() {
    }

    /** Frees the uploader's native resources. */
    public void release() {
    }
}
