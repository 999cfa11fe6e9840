// Stands in for the single-video post request of the maker's open (share) SDK, com.kwai.opensdk,
// which no registry serves: one local video (or content URI) with an optional cover.
package com.kwai.opensdk.sdk.model.postshare;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;
import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;

import java.io.File;

public class SingleVideoPublish {

    public static class Req extends BaseReq {
        public PostShareMediaInfo mediaInfo;
        public String mCover;

        public Req() {
        }

        public Req(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_SINGLE_VIDEO_PUBLISH;
        }

        @Override
        public boolean checkArgs() {
            if (mediaInfo == null || !mediaInfo.checkArgs() || mediaInfo.mMultiMediaAssets.size() != 1) {
                return false;
            }
            if (mediaInfo.isUseMediaUri()) {
                return true;
            }
            String path = mediaInfo.mMultiMediaAssets.get(0);
            return FileTypeUtil.isVideoFile(path) && new File(path).exists();
        }

        @Override
        public String getBundleKey() {
            return getCommand().getBundleKey();
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            mediaInfo = PostShareMediaInfo.Builder.fromBundle(bundle);
            mCover = bundle.getString("kwai_bundle_post_cover");
        }

        @Override
        public void toBundle(Bundle bundle) {
            Bundle mediaBundle = PostShareMediaInfo.Builder.toBundle(mediaInfo);
            super.toBundle(mediaBundle);
            bundle.putAll(mediaBundle);
            bundle.putString("kwai_bundle_post_cover", mCover);
        }
    }

    public static class Resp extends BaseResp {
        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_SINGLE_VIDEO_PUBLISH;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }
    }
}
