/*
 * Callback for an upload task's progress changes and status changes, each call passing the task.
 */
package app.post.upload;

import com.velbeno.gifshow.postwork.PostStatus;

public interface PostWorkCallback {
    void onProgressChanged(float progress, PostUploadTask postUploadTask);

    void onStatusChanged(PostStatus postStatus, PostUploadTask postUploadTask);
}
