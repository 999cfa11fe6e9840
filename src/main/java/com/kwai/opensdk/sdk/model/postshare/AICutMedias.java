/*
 * Pairs a request and a response for the CMD_AI_CUT_MEDIAS command. A caller fills Req.mediaInfo,
 * runs checkArgs to validate it, then calls toBundle to flatten the base request fields, the media
 * info and a targetPage int into one Bundle. The Bundle constructor goes the other way through
 * fromBundle. Resp only names the same command and accepts any content.
 */
package com.kwai.opensdk.sdk.model.postshare;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;
import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;

import java.io.File;

public class AICutMedias {

    public static class Req extends BaseReq {
        public int mPage = 1;
        public PostShareMediaInfo mediaInfo;

        public Req() {

        }

        public Req(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            // Order matters because the operators short-circuit. The null test guards the later
            // calls. When media is passed by URI, the local file checks are skipped. Otherwise
            // every path must pass the type check and also exist.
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
            return KwaiOpenSdkCmdEnum.CMD_AI_CUT_MEDIAS;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            mediaInfo = PostShareMediaInfo.Builder.fromBundle(bundle);
        }

        @Override
        public void toBundle(Bundle bundle) {
            // Base fields are written into the media bundle before it is merged. targetPage is put
            // after the merge, so it replaces any same key carried over.
            Bundle mediaBundle = PostShareMediaInfo.Builder.toBundle(mediaInfo);
            super.toBundle(mediaBundle);
            bundle.putAll(mediaBundle);
            bundle.putInt("targetPage", mPage);
        }

        public int getPage() {
            return mPage;
        }

        public final boolean isMediaFile() {
            // A null or empty asset list fails, so a request with no assets can pass checkArgs
            // only in URI mode.
            if (mediaInfo.mMultiMediaAssets == null || mediaInfo.mMultiMediaAssets.size() == 0) {
                return false;
            } else if (mediaInfo.mMultiMediaAssets != null && mediaInfo.mMultiMediaAssets.size() > 0) {
                for (String path : mediaInfo.mMultiMediaAssets) {
                    // A path is rejected only if FileTypeUtil classes it as neither image nor
                    // video. For example, with one image and one other file, the loop returns
                    // false at the second.
                    if (!FileTypeUtil.isImageFile(path) && !FileTypeUtil.isVideoFile(path)) {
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
                    // Each path is checked with File.exists, and the loop stops at the first
                    // missing one.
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
            // Responses are accepted without any field check.
            return true;
        }

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_AI_CUT_MEDIAS;
        }
    }
}
