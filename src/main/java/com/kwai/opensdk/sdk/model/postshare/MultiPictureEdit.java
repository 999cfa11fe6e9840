/*
 * Builds and validates the request for CMD_MULTI_PICTURE_EDIT and holds its response type. Req
 * combines a PostShareMediaInfo with an optional AbstractPlcBindInfo. checkArgs accepts media by
 * URI or as existing image files. toBundle merges the base fields, media, targetPage and bind info
 * into one Bundle, and fromBundle reads them back when a Req is built from a Bundle. Resp only
 * names the same command.
 */
package com.kwai.opensdk.sdk.model.postshare;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;
import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.postshare.plc.AbstractPlcBindInfo;
import com.kwai.opensdk.sdk.model.postshare.plc.PlcBindInfoFactory;

import java.io.File;

public class MultiPictureEdit {

    public static class Req extends BaseReq {
        /**
         * Sent under the key targetPage by toBundle; this command defaults it to 2.
         */
        public int mPage = 2;
        public PostShareMediaInfo mediaInfo;
        public AbstractPlcBindInfo mPlcBindInfo;

        public Req() {

        }

        public Req(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            // The short-circuit order keeps the file helpers from running on a null mediaInfo. It
            // also skips disk checks entirely when media is given by URI.
            return mediaInfo != null
                    && mediaInfo.checkArgs()
                    && (mediaInfo.isUseMediaUri() || (isMediaFile() && isMediaFileExist()));
        }

        @Override
        public String getBundleKey() {
            return getCommand().getBundleKey();
        }

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_MULTI_PICTURE_EDIT;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            mediaInfo = PostShareMediaInfo.Builder.fromBundle(bundle);
            mPlcBindInfo = PlcBindInfoFactory.fromBundle(bundle);
        }

        @Override
        public void toBundle(Bundle bundle) {
            // The base request fields are added to the media bundle, and the combined result is
            // copied into the caller's bundle before targetPage.
            Bundle mediaBundle = PostShareMediaInfo.Builder.toBundle(mediaInfo);
            super.toBundle(mediaBundle);
            bundle.putAll(mediaBundle);
            bundle.putInt("targetPage", mPage);
            // Bind info is optional, and its keys land last in the caller's bundle, overriding any
            // duplicates.
            if (mPlcBindInfo != null) {
                mPlcBindInfo.toBundle(bundle);
            }
        }

        public int getPage() {
            return mPage;
        }

        public final boolean isMediaFile() {
            // A null or empty asset list is rejected, so file mode needs at least one path.
            if (mediaInfo.mMultiMediaAssets == null || mediaInfo.mMultiMediaAssets.size() == 0) {
                return false;
            } else if (mediaInfo.mMultiMediaAssets != null && mediaInfo.mMultiMediaAssets.size() > 0) {
                for (String path : mediaInfo.mMultiMediaAssets) {
                    // Only images count here. Any path that FileTypeUtil.isImageFile rejects
                    // fails, even one that would pass isVideoFile. For example, an image plus a
                    // video returns false at the video.
                    if (!FileTypeUtil.isImageFile(path)) {
                        return false;
                    }
                }
            }
            return true;
        }

        public final boolean isMediaFileExist() {
            if (mediaInfo.mMultiMediaAssets == null || mediaInfo.mMultiMediaAssets.size() == 0) {
                return false;
            } else if (mediaInfo.mMultiMediaAssets != null && mediaInfo.mMultiMediaAssets.size() > 0) {
                for (String path : mediaInfo.mMultiMediaAssets) {
                    // The first path whose File.exists is false ends the check.
                    if (!new File(path).exists()) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public static class Resp extends BaseResp {
        public Resp() {

        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            // Any response content is accepted.
            return true;
        }

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_MULTI_PICTURE_EDIT;
        }
    }
}
