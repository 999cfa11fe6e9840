// Stands in for the maker's native upload SDK (com.kwai.video.ksuploaderkit), which no registry
// serves: the kinds of media it uploads, the states an upload passes and the service it goes to.
package com.kwai.video.ksuploaderkit;

public final class KSUploaderKitCommon {
    private KSUploaderKitCommon() {
    }

    public enum MediaType {
        Unknown,
        Video,
        Image,
        VideoWithCover,
        File
    }

    public enum Status {
        Success,
        Fail
    }

    public enum ServiceType {
        General
    }
}
