// Stands in for the maker's native upload SDK (com.ks.ksuploader), which no registry serves: why
// an upload closed.
package com.ks.ksuploader;

public enum KSUploaderCloseReason {
    KSUploaderCloseReason_UploadSucceeded,
    KSUploaderCloseReason_StoppedByUser
}
