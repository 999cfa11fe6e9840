// Stands in for the command list of the maker's open (share) SDK, com.kwai.opensdk, which no
// registry serves: each request names its command, and the command names the bundle key its
// payload travels under.
package com.kwai.opensdk.sdk.constants;

import java.util.Locale;

public enum KwaiOpenSdkCmdEnum {
    CMD_SHARE_MESSAGE,
    CMD_SINGLE_VIDEO_PUBLISH,
    CMD_SINGLE_PICTURE_PUBLISH,
    CMD_SINGLE_VIDEO_EDIT,
    CMD_SINGLE_PICTURE_EDIT,
    CMD_MULTI_PICTURE_EDIT,
    CMD_SINGLE_VIDEO_CLIP,
    CMD_MULTI_MEDIA_CLIP,
    CMD_AI_CUT_MEDIAS;

    public String getBundleKey() {
        return "kwai_" + name().toLowerCase(Locale.US);
    }
}
