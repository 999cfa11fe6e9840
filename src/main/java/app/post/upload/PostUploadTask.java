/*
 * Contract for one post upload task. It exposes identity, output file, encode and upload details,
 * priority, progress and retry count. It also exposes a set of state flags, setters that change
 * those states, and reset.
 */
package app.post.upload;

import com.kwai.feature.post.api.feature.encode.model.EncodeInfo;
import com.kwai.feature.post.api.feature.upload.interfaces.IUploadInfo;
import com.velbeno.gifshow.postwork.PostStatus;

import postconfig.UploadConfig;

import java.io.File;

public interface PostUploadTask {
    EncodeInfo getEncodeInfo();

    int getId();

    File getOutputFile();

    int getPriority();

    float getProgress();

    int getRetryCount();

    String getSessionId();

    String getTag();

    UploadConfig getUploadConfig();

    IUploadInfo getUploadInfo();

    /**
     * Returns a provider rather than the request itself; call its getUploadRequest to obtain the
     * request.
     */
    UploadRequestProvider getUploadRequest();

    String getUploadUrl();

    IUploadInfo getServerInfo();

    PostStatus getStatus();

    boolean isAbandoned();

    boolean isCanceled();

    boolean isEncoded();

    boolean isEncoding();

    boolean isFinished();

    boolean isHighPriority();

    boolean isImageTask();

    boolean isPaused();

    boolean isReady();

    boolean isStarted();

    boolean isSuccess();

    boolean isUploadEnabled();

    boolean isWifiOnly();

    /**
     * Maps a raw progress value onto the task's own scale; the mapping is left to each
     * implementation.
     */
    float scaleProgress(float progress);

    void setParent(PostUploadTask parent);

    void setPublished(boolean published);

    void setRetryable(boolean retryable);

    void setCanceled(boolean canceled);

    void setStarted(boolean started);

    void setUploading(boolean uploading);

    void reset();
}
