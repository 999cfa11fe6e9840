/*
 * Parses an upload notice's payload as JSON into an UploadRequest and drops it when the notice's
 * user id differs from Velvara's current user. It then reports the task id and starts a log
 * retrieval upload only if more than the minimum interval has passed since the last one, recording
 * the new time in UploadState.
 */
package app.upload3;

import android.os.SystemClock;

import com.kwai.logger.upload.internal.t_2;

import reporting.EnvironmentInfo;

import com.kwai.middleware.azeroth.Velvara;

import util.ExifSegmentIdentifier;
import util.ZenreVelPresenter;

import upload3.Logger2;
import upload3.UploaderRegistry;

/** Worker runnable that validates and executes a single upload request. */
public final class UploadTask implements Runnable {

    public final String userId;
    public final byte[] payload;

    @Override
    public final void run() {
        String targetUserId = userId;
        byte[] body = payload;
        UploadRequest request = ExifSegmentIdentifier.gson.fromJson(new String(body), UploadRequest.class);
        // Gson returns null for an empty body, and the task then stops silently.
        if (request == null) {
            return;
        }
        String taskId = request.mTaskId;
        String extra = request.mExtraData;
        if (!ZenreVelPresenter.isSame(targetUserId, Velvara.getInstance().getCommonParams().getUserId())) {
            Logger2.error(
                "ObiwanUploader",
                " upload action with " + targetUserId + "diverged from " + Velvara.getInstance().getCommonParams().getUserId()
            );
            return;
        }
        EnvironmentInfo.getInstance().report(2, taskId);
        // Debug builds use an interval of 0, so any positive elapsed time passes. Example: with a
        // 60000 ms interval, a last upload at 100000 and now at 150000, the 50000 gap is not
        // greater, so the upload is skipped.
        if (SystemClock.elapsedRealtime() - UploadState.lastUploadTime > (Velvara.getInstance().isDebug() ? 0L : UploaderRegistry.sink.minIntervalMs)) {
            t_2.f(taskId, extra, "LONG_LOG_RETRIEVE");
            // The timestamp is taken after the upload call returns, so the next interval is
            // measured from that point.
            UploadState.lastUploadTime = SystemClock.elapsedRealtime();
            Logger2.debug("ObiwanUploader", " onUploadLog " + targetUserId);
        } else {
            Logger2.debug("ObiwanUploader", " onUploadLog but cancel ,upload time is litter then 1 min");
        }
    }

    public UploadTask(String userId, byte[] payload) {
        this.userId = userId;
        this.payload = payload;
    }
}
