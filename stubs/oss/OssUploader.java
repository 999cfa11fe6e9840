// Stands in for the object-storage upload client of the face-verification SDK (the cloud storage
// SDK it uploads a capture's files with), which no registry serves. No storage service is reached
// here, so every upload fails.
package oss;

import com.veldavan.face.network.APICallback;

import java.util.Map;

public final class OssUploader {
    private static final OssUploader INSTANCE = new OssUploader();

    public static OssUploader getInstance() {
        return INSTANCE;
    }

    /** params: fileName, fileContent (bytes) and ossConfig; the callback hears the outcome. */
    public void upload(Map<String, Object> params, APICallback callback) {
        callback.onError("-1", "no storage service here", "");
    }
}
