// Stands in for the maker's native upload SDK (com.ks.ksuploader), which no registry serves: the
// level of an uploader log line. No native uploader runs here, so no line and no level is ever
// produced; callers only read a level's name().
package com.ks.ksuploader;

public enum KSUploaderLogLevel {
}
