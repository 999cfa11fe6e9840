/*
 * Describes the request and response for the single-video edit command, with the same structure as
 * the clip command but with a default target page of 2. Req validates its PostShareMediaInfo with
 * checkArgs, then serializes the media, base fields, page and optional plc bind info into one
 * Bundle with toBundle. fromBundle restores the media and bind info, but not the page. Resp has no
 * fields of its own and accepts any content.
 */
package com.kwai.opensdk.sdk.model.postshare;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;
import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.postshare.plc.AbstractPlcBindInfo;
import com.kwai.opensdk.sdk.model.postshare.plc.PlcBindInfoFactory;

import java.io.File;
import java.util.Iterator;

public class SingleVideoEdit {
    public static class Req extends BaseReq {
        /**
         * The default of 2 is the only page value a Req rebuilt through fromBundle can have,
         * because "targetPage" is not read back.
         */
        public int mPage = 2;

        public PostShareMediaInfo mediaInfo;

        public AbstractPlcBindInfo mPlcBindInfo;

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_SINGLE_VIDEO_EDIT;
        }

        public int getPage() {
            return mPage;
        }

        @Override
        public boolean checkArgs() {
            boolean flag = true;
            // A null mediaInfo fails here, before the helper methods dereference it without a
            // guard.
            if (mediaInfo == null || !mediaInfo.checkArgs())
                return false;
            // File mode requires every listed path to pass both the video-type check and the
            // existence check; URI mode relies only on mediaInfo.checkArgs.
            if (!mediaInfo.isUseMediaUri()) {
                flag = isMediaFile() && isMediaFileExist();
            }
            return flag;
        }

        @Override
        public String getBundleKey() {
            return getCommand().getBundleKey();
        }

        /**
         * A null or empty asset list counts as invalid; the scan rejects the whole list at the
         * first path FileTypeUtil does not accept.
         */
        public final boolean isMediaFile() {
            if (mediaInfo.mMultiMediaAssets == null || mediaInfo.mMultiMediaAssets.size() == 0)
                return false;

            if (mediaInfo.mMultiMediaAssets != null && mediaInfo.mMultiMediaAssets.size() > 0) {
                Iterator localIterator = mediaInfo.mMultiMediaAssets.iterator();
                while (localIterator.hasNext()) {
                    String str = (String) localIterator.next();
                    if (FileTypeUtil.isVideoFile(str)) {
                        continue;
                    } else {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Checks only existence, not readability or type.
         */
        public final boolean isMediaFileExist() {
            if (mediaInfo.mMultiMediaAssets == null || mediaInfo.mMultiMediaAssets.size() == 0)
                return false;

            if (mediaInfo.mMultiMediaAssets != null && mediaInfo.mMultiMediaAssets.size() > 0) {
                Iterator localIterator = mediaInfo.mMultiMediaAssets.iterator();
                while (localIterator.hasNext()) {
                    String str = (String) localIterator.next();
                    File file = new File(str);
                    if (!file.exists()) {
                        return false;
                    } else {
                        continue;
                    }
                }
            }
            return true;
        }

        public Req() {

        }

        /**
         * mPage is already 2 here, so fromBundle leaves it unchanged.
         */
        public Req(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            mediaInfo = PostShareMediaInfo.Builder.fromBundle(bundle);
            mPlcBindInfo = PlcBindInfoFactory.fromBundle(bundle);
        }

        @Override
        public void toBundle(Bundle bundle) {
            // 通用参数
            Bundle bundle2 = PostShareMediaInfo.Builder.toBundle(mediaInfo);
            // Base fields are added to the bundle built from mediaInfo, which is then merged into
            // the target.
            super.toBundle(bundle2);
            // Merging before the page key lets mPage override any same-named key from the media
            // bundle.
            bundle.putAll(bundle2);
            // 页面索引
            bundle.putInt("targetPage", mPage);
            if (mPlcBindInfo != null) {
                // Keys from the bind info are added last, and only when it is set.
                mPlcBindInfo.toBundle(bundle);
            }
        }
    }

    /**
     * Response for the edit command; any content passes checkArgs.
     */
    public static class Resp extends BaseResp {
        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_SINGLE_VIDEO_EDIT;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public Resp() {}

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }
    }
}
