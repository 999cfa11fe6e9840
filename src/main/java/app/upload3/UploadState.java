package app.upload3;

import app.signal.SignalReceiver;

/**
 * Stores the KLink notice {@link SignalReceiver} and the time of the last upload.
 * <p>
 * The {@link #lastUploadTime} timestamp is used to enforce a minimum interval
 * between uploads.
 */
public class UploadState {
    /** Timestamp of the most recent upload in milliseconds since boot, or -1 if none. */
    public static volatile long lastUploadTime = -1L;

    /** Listener for KLink notifications. Defaults to {@link UploadNoticeListener}. */
    public static SignalReceiver noticeListener = UploadNoticeListener.instance;
}
