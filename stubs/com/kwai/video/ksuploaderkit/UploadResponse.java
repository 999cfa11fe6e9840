// Stands in for the maker's native upload SDK (com.kwai.video.ksuploaderkit), which no registry
// serves: the reply of a finished upload, the token of the uploaded file.
package com.kwai.video.ksuploaderkit;

public class UploadResponse {
    private final String fileToken;

    public UploadResponse(String fileToken) {
        this.fileToken = fileToken;
    }

    public String fileToken() {
        return fileToken;
    }
}
