/*
 * Holds the UI state of one video-edit item: a play flag and position, the duration, a list of
 * float marks, cover, URL and path strings, and flags for mask-add mode, submission, tracking and
 * sprite picture retrieval. A constructor takes a bit mask that picks a default for each field,
 * and the no-argument constructor uses it with every bit set. equals, hashCode and toString each
 * cover all eleven fields. equals, hashCode, toString and setMarkList first let PatchProxy supply
 * the result, and only setMarkList checks its argument.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoEditItemUiData {
    /**
     * Set to true when its mask bit is set, unlike the other flags, which fall back to false.
     */
    public boolean isMaskAddType;
    public boolean isPlay;
    public long progress;
    /**
     * The constructor and setMarkList both reject null, and the default is a fresh empty list.
     */
    @NotNull
    public ArrayList<Float> markList;
    public long duration;
    @NotNull
    public String videoCoverUrl;
    @NotNull
    public String videoUrl;
    @NotNull
    public String videoPath;
    public boolean canSubmit;
    public boolean canTracking;
    public boolean spritePictureRetrieved;

    @NotNull
    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final boolean getCanTracking() {
        return this.canTracking;
    }

    @NotNull
    public final String getVideoCoverUrl() {
        return this.videoCoverUrl;
    }

    public final void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public final long getProgress() {
        return this.progress;
    }

    public final long getDuration() {
        return this.duration;
    }

    @NotNull
    public final ArrayList<Float> getMarkList() {
        return this.markList;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setMaskAddType(boolean isMaskAddType) {
        this.isMaskAddType = isMaskAddType;
    }

    public final void setCanTracking(boolean canTracking) {
        this.canTracking = canTracking;
    }

    public final boolean getIsPlay() {
        return this.isPlay;
    }

    public final void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public final void setProgress(long progress) {
        this.progress = progress;
    }

    public final void setMarkList(@NotNull ArrayList<Float> arrayList) {
        if (PatchProxy.applyVoidOneRefs(arrayList, this, VideoEditItemUiData.class, "1")) {
            return;
        }
        // Throws on null before the field changes, so markList keeps its old value.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.markList = arrayList;
    }

    // Bits of defaultMask select the default value for the corresponding parameter.
    public VideoEditItemUiData(boolean isPlay, boolean isMaskAddType, ArrayList markList, long progress, long duration, String videoCoverUrl, String videoUrl, String videoPath, boolean canSubmit, boolean canTracking, boolean spritePictureRetrieved, int defaultMask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // Bit layout: 1 isPlay, 2 isMaskAddType, 4 markList, 8 progress, 16 duration, 32
        // videoCoverUrl, 64 videoUrl, 128 videoPath, 256 canSubmit, 512 canTracking, 1024
        // spritePictureRetrieved. For example, mask 6 sets bits 2 and 4, so isMaskAddType becomes
        // true and markList becomes a new empty list, while the other nine fields take the values
        // passed in.
        ArrayList<Float> list = (defaultMask & 4) != 0 ? new ArrayList<>() : markList;
        // This tests the bit the other way round from its neighbours but has the same effect: with
        // bit 16 set, the duration is 0.
        long durationValue = (defaultMask & 16) == 0 ? duration : 0L;
        String coverUrl = (defaultMask & 32) != 0 ? "" : videoCoverUrl;
        String url = (defaultMask & 64) != 0 ? "" : videoUrl;
        String path = (defaultMask & 128) != 0 ? "" : videoPath;
        // These checks run after the defaults are applied. A null reference argument is therefore
        // accepted only when its bit is set; otherwise the constructor throws before any field is
        // assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "markList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coverUrl, "videoCoverUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "videoUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "videoPath");
        this.isPlay = (defaultMask & 1) != 0 ? false : isPlay;
        this.isMaskAddType = (defaultMask & 2) != 0 ? true : isMaskAddType;
        this.markList = list;
        this.progress = (defaultMask & 8) != 0 ? 0L : progress;
        this.duration = durationValue;
        this.videoCoverUrl = coverUrl;
        this.videoUrl = url;
        this.videoPath = path;
        this.canSubmit = (defaultMask & 256) != 0 ? false : canSubmit;
        this.canTracking = (defaultMask & 512) != 0 ? false : canTracking;
        this.spritePictureRetrieved = (defaultMask & 1024) != 0 ? false : spritePictureRetrieved;
    }

    public VideoEditItemUiData() {
        // 2047 sets all eleven low bits, so every field takes its default and the null arguments
        // pass the checks. The result has isMaskAddType true and every other field false, zero or
        // an empty string or list.
        this(false, false, null, 0L, 0L, null, null, null, false, false, false, 2047, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Any value other than the PatchProxyResult.class sentinel is returned as the answer, and
        // the field comparison is skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, VideoEditItemUiData.class, "9");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoEditItemUiData)) {
            return false;
        }
        VideoEditItemUiData other = (VideoEditItemUiData) obj;
        if (this.isPlay != other.isPlay) {
            return false;
        }
        if (this.isMaskAddType != other.isMaskAddType) {
            return false;
        }
        // areEqual is a null-tolerant equals, so the lists match when they hold equal Float
        // elements in the same order.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.markList, other.markList)) {
            return false;
        }
        if (this.progress != other.progress) {
            return false;
        }
        if (this.duration != other.duration) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoCoverUrl, other.videoCoverUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoUrl, other.videoUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoPath, other.videoPath)) {
            return false;
        }
        if (this.canSubmit != other.canSubmit) {
            return false;
        }
        if (this.canTracking != other.canTracking) {
            return false;
        }
        return this.spritePictureRetrieved == other.spritePictureRetrieved;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, VideoEditItemUiData.class, "8");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Folds the fields in the same order as equals with a multiplier of 31, so objects that
        // are equal also hash alike. markList's hash depends on its elements, so changing the list
        // after the item is stored in a hash-based collection changes its hash.
        return (((((((((Boolean.hashCode(this.isPlay) * 31 + Boolean.hashCode(this.isMaskAddType)) * 31 + this.markList.hashCode()) * 31 + Long.hashCode(this.progress)) * 31 + Long.hashCode(this.duration)) * 31 + this.videoCoverUrl.hashCode()) * 31 + this.videoUrl.hashCode()) * 31 + this.videoPath.hashCode()) * 31 + Boolean.hashCode(this.canSubmit)) * 31 + Boolean.hashCode(this.canTracking)) * 31 + Boolean.hashCode(this.spritePictureRetrieved);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, VideoEditItemUiData.class, "7");
        return apply != PatchProxyResult.class ? (String) apply : "ValmeDexVideoEditItemUiData(isPlay=" + this.isPlay + ", isMaskAddType=" + this.isMaskAddType + ", markList=" + this.markList + ", progress=" + this.progress + ", duration=" + this.duration + ", videoCoverUrl=" + this.videoCoverUrl + ", videoUrl=" + this.videoUrl + ", videoPath=" + this.videoPath + ", canSubmit=" + this.canSubmit + ", canTracking=" + this.canTracking + ", spritePictureRetrieved=" + this.spritePictureRetrieved + ")";
    }
}
