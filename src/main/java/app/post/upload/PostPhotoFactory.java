/*
 * Builds a QPhoto from a post upload task, with a second variant that takes an extra boolean flag.
 */
package app.post.upload;

import app.exception.Marker;

import com.velbeno.gifshow.entity.QPhoto;

public interface PostPhotoFactory extends Marker {
    QPhoto buildPhoto(PostUploadTask postUploadTask);

    QPhoto buildPhotoWithFlag(PostUploadTask postUploadTask, boolean flag);
}
