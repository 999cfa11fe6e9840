/*
 * Receives KLink upload notices, logs the user id, the action and the extra bytes as text, and
 * hands the user id and raw extra bytes to TaskExecutor as a new UploadTask.
 */
package app.upload3;

import app.signal.SignalReceiver;

import executor.TaskExecutor;

import upload3.Logger2;

/**
 * Handles KLink upload notices by logging them and scheduling an {@link UploadTask}.
 */
public final class UploadNoticeListener implements SignalReceiver {

    /**
     * The single shared listener, which UploadState also uses as its default noticeListener.
     */
    public static final UploadNoticeListener instance = new UploadNoticeListener();

    @Override
    public final void onSignalReceive(String userId, String action, byte[] extra) {
        SignalReceiver receiver = UploadState.noticeListener;
        Logger2.debug(
            "ObiwanUploader",
            "KLink onNoticeAccept = " + userId + ", action = " + action + ",extra = " + new String(extra)
        );
        TaskExecutor.execute(new UploadTask(userId, extra));
    }
}
