/*
 * Mutable progress record for one file upload. The path and token are fixed, while progress and
 * fileKey are filled in as the upload proceeds.
 */
package app.upload;

import androidx.annotation.NonNull;

public final class UploadState {
    @NonNull
    public final String filePath;

    public final String uploadToken;

    public int progress;

    public String fileKey;

    public UploadState(@NonNull String filePath, String uploadToken) {
        this.filePath = filePath;
        this.uploadToken = uploadToken;
    }
}
