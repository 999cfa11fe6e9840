// Stands in for the maker's native upload SDK (com.kwai.video.ksuploaderkit), which no registry
// serves: one upload's token, file, media type and service.
package com.kwai.video.ksuploaderkit;

public class KSUploaderKitConfig {
    public final String token;
    public final String filePath;
    public final String coverPath;
    public final KSUploaderKitCommon.MediaType mediaType;
    public final KSUploaderKitCommon.ServiceType serviceType;

    public KSUploaderKitConfig(String token, String filePath, String coverPath,
            KSUploaderKitCommon.MediaType mediaType, KSUploaderKitCommon.ServiceType serviceType) {
        this.token = token;
        this.filePath = filePath;
        this.coverPath = coverPath;
        this.mediaType = mediaType;
        this.serviceType = serviceType;
    }
}
