/*
 * Receives events from photo post work. Implementers must handle onBatchReady, which gets the
 * photos and their upload task; the other callbacks do nothing unless overridden.
 */
package app.photo.callback;

import com.google.common.collect.ImmutableList;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.postwork.PostStatus;

import app.post.upload.PostUploadTask;

public interface PhotoPostListener {
    void onBatchReady(ImmutableList<QPhoto> photos, PostUploadTask postUploadTask, boolean flag);

    default void onPhotoAdded(QPhoto qPhoto) {
    }

    default void onProgress(PostStatus postStatus, int i, float f) {
    }

    default void onStart() {
    }
}
