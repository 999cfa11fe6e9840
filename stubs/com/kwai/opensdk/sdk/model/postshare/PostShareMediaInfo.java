// Stands in for the media part of a post request of the maker's open (share) SDK,
// com.kwai.opensdk, which no registry serves: the media paths or content URIs and the tag, kept
// in a bundle.
package com.kwai.opensdk.sdk.model.postshare;

import android.os.Bundle;

import java.util.ArrayList;

public class PostShareMediaInfo {

    public ArrayList<String> mMultiMediaAssets;
    public String mTag;

    /** Whether the assets are content URIs rather than local file paths. */
    public boolean isUseMediaUri() {
        if (mMultiMediaAssets == null || mMultiMediaAssets.isEmpty()) {
            return false;
        }
        for (String asset : mMultiMediaAssets) {
            if (asset == null || !asset.startsWith("content://")) {
                return false;
            }
        }
        return true;
    }

    public boolean checkArgs() {
        return mMultiMediaAssets != null && !mMultiMediaAssets.isEmpty();
    }

    public static class Builder {

        public static Bundle toBundle(PostShareMediaInfo info) {
            Bundle bundle = new Bundle();
            if (info != null) {
                bundle.putStringArrayList("kwai_bundle_media_assets", info.mMultiMediaAssets);
                bundle.putString("kwai_bundle_media_tag", info.mTag);
            }
            return bundle;
        }

        public static PostShareMediaInfo fromBundle(Bundle bundle) {
            PostShareMediaInfo info = new PostShareMediaInfo();
            info.mMultiMediaAssets = bundle.getStringArrayList("kwai_bundle_media_assets");
            info.mTag = bundle.getString("kwai_bundle_media_tag");
            return info;
        }
    }
}
