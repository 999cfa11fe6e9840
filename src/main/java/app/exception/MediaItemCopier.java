/*
 * Builds a new media item from an existing one by copying its fields one by one. Object-valued
 * fields such as the frame list and thumbnail file are assigned by reference, so the copy shares
 * them with the source.
 */
package app.exception;

import com.velbeno.gifshow.models.AlbumMedia;

import androidx.annotation.NonNull;

public class MediaItemCopier {
    @NonNull
    public static AlbumMedia copy(@NonNull AlbumMedia item) {
        AlbumMedia ret = new AlbumMedia(item.id, item.path, item.duration, item.created, item.mModified, item.type);
        ret.mAlbum = item.mAlbum;
        ret.size = item.size;
        ret.mClipDuration = item.mClipDuration;
        ret.mClipStart = item.mClipStart;
        ret.mExportFilePath = item.mExportFilePath;
        ret.mExportHeight = item.mExportHeight;
        ret.mExportWidth = item.mExportWidth;
        ret.mExportPositionX = item.mExportPositionX;
        ret.mExportPositionY = item.mExportPositionY;
        ret.mHeight = item.mHeight;
        ret.mWidth = item.mWidth;
        ret.mIsNeedInvisible = item.mIsNeedInvisible;
        ret.mRatio = item.mRatio;
        ret.mThumbnailFile = item.mThumbnailFile;
        ret.mVideoFrameList = item.mVideoFrameList;
        // Assigned again after the constructor, which already received the same value.
        ret.created = item.created;
        ret.position = item.position;
        // The live-photo flag is copied only if it was set on the source, so an unset flag stays
        // unset on the copy instead of becoming an explicit false.
        if (item.getHasSetLivePhoto()) {
            ret.setIsLivePhoto(item.getIsLivePhoto());
        }
        return ret;
    }
}
