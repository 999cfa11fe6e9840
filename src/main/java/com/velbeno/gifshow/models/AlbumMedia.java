package com.velbeno.gifshow.models;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import app.feed.SessionRegistry;
import app.media.ExtraMedia;
import app.media.MediaItem;
import com.velbeno.gifshow.album.vm.viewdata.DataType;

import media.QMedia;

/**
 * A picture (type 0) or video (type 1) of the device's media, as the album lists it: its media
 * store id and file, times, size, and what the user did with it (the clip, the export area,
 * selection). A picture may be a live photo; the flag counts only once set.
 */
public class AlbumMedia extends QMedia implements MediaItem, Serializable {

    public long id;
    public String path;
    /** Length in ms; 0 for a picture. */
    public long duration;
    public long created;
    public long mModified;
    public int type;

    public String mAlbum;
    public long size;
    public int position;
    public int mWidth;
    public int mHeight;
    public float mRatio;
    public long mClipStart;
    public long mClipDuration;
    public String mExportFilePath;
    public int mExportWidth;
    public int mExportHeight;
    public float mExportPositionX;
    public float mExportPositionY;
    public boolean mIsNeedInvisible;
    public File mThumbnailFile;
    public List<String> mVideoFrameList;
    public boolean selected;

    private boolean isLivePhoto;
    private boolean hasSetLivePhoto;

    public AlbumMedia(long id, String path, long duration, long created, int type) {
        this(id, path, duration, created, 0L, type);
    }

    public AlbumMedia(long id, String path, long duration, long created, long modified, int type) {
        this.id = id;
        this.path = path;
        this.duration = duration;
        this.created = created;
        this.mModified = modified;
        this.type = type;
    }

    public boolean isImage() {
        return type == 0;
    }

    public boolean isVideo() {
        return type == 1;
    }

    public boolean getIsLivePhoto() {
        return isLivePhoto;
    }

    public void setIsLivePhoto(boolean livePhoto) {
        isLivePhoto = livePhoto;
        hasSetLivePhoto = true;
    }

    /** Whether the live-photo flag has been set at all. */
    public boolean getHasSetLivePhoto() {
        return hasSetLivePhoto;
    }

    /** The video of a live photo: the extra media registered for it, else the file itself. */
    public String getLivePhotoVideoPath() {
        return getPathWithExtraMedia();
    }

    /** Names the file's current state: its id and when it was last modified. */
    public String getIdentifier() {
        return id + "_" + mModified;
    }

    @Override
    public String getPathWithExtraMedia() {
        SessionRegistry registry = SessionRegistry.instance;
        ExtraMedia extra;
        synchronized (registry.lock) {
            extra = registry.entries.get(id);
        }
        return extra != null && extra.getMPath() != null ? extra.getMPath() : path;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getClipDuration() {
        return mClipDuration;
    }

    @Override
    public void setClipDuration(long clipDuration) {
        mClipDuration = clipDuration;
    }

    @Override
    public boolean isVideoType() {
        return isVideo();
    }

    @Override
    public DataType getDataType() {
        return isVideo() ? DataType.VIDEO : DataType.IMAGE;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The same media store item at the same file. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlbumMedia)) {
            return false;
        }
        AlbumMedia other = (AlbumMedia) o;
        return id == other.id && (path == null ? other.path == null : path.equals(other.path));
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(id) + (path == null ? 0 : path.hashCode());
    }

    @Override
    public String toString() {
        return "AlbumMedia(id=" + id + ", path=" + path + ", type=" + type + ")";
    }
}
