/*
 * Single-method source of an upload request, returned by PostUploadTask.getUploadRequest.
 */
package app.post.upload;

import com.kwai.feature.post.api.feature.upload.interfaces.IUploadRequest;

public interface UploadRequestProvider {
    IUploadRequest getUploadRequest();
}
