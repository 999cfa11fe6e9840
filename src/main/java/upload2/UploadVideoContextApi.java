/*
 * Interface that asynchronously fetches the VideoContext for an upload, returned as an RxJava
 * Single.
 */
package upload2;

import app.exception.Marker;

import com.kwai.feature.post.api.feature.upload.interfaces.IUploadInfo;
import com.kwai.gifshow.post.api.core.camerasdk.model.VideoContext;

import io.reactivex.Single;

public interface UploadVideoContextApi extends Marker {
    Single<VideoContext> getVideoContext(IUploadInfo iUploadInfo);
}
