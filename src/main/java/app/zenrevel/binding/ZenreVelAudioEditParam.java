/*
 * Holds three long values for an audio edit: a start time in the video, plus start and end. It
 * provides value equality, a matching hashCode and a readable toString. The fields are public and
 * mutable. Changing one after the object has been used as a hash key changes its hash.
 */
package app.zenrevel.binding;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZenreVelAudioEditParam {
    public long startTimeInVideo;
    public long start;
    public long end;

    /**
     * The no-arg form delegates with all three values set to zero.
     */
    public ZenreVelAudioEditParam() {
        this(0L, 0L, 0L);
    }

    public final long getStartTimeInVideo() {
        return this.startTimeInVideo;
    }

    public final long getStart() {
        return this.start;
    }

    public final long getEnd() {
        return this.end;
    }

    public ZenreVelAudioEditParam(long startTimeInVideo, long start2, long end2) {
        // When PatchProxy handles the constructor, it returns early and every field keeps the
        // default 0.
        if (PatchProxy.isSupport(ZenreVelAudioEditParam.class) && PatchProxy.applyVoidThreeRefs(startTimeInVideo, start2, end2, this, ZenreVelAudioEditParam.class, "1")) {
            return;
        }
        this.startTimeInVideo = startTimeInVideo;
        this.start = start2;
        this.end = end2;
    }

    /**
     * Unlike hashCode and toString, equals has no PatchProxy hook. It compares the same three
     * fields that hashCode mixes, so equal objects hash alike.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZenreVelAudioEditParam)) {
            return false;
        }
        ZenreVelAudioEditParam zenreVelAudioEditParam = (ZenreVelAudioEditParam) other;
        if (this.startTimeInVideo != zenreVelAudioEditParam.startTimeInVideo) {
            return false;
        }
        if (this.start != zenreVelAudioEditParam.start) {
            return false;
        }
        if (this.end != zenreVelAudioEditParam.end) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object patchResult = PatchProxy.apply(this, ZenreVelAudioEditParam.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        // Uses the usual 31-multiplier combination. Example: for values 1, 2 and 3, whose Long
        // hashes are 1, 2 and 3, the result is (1*31+2)*31+3 = 1026.
        return (((Long.hashCode(this.startTimeInVideo) * 31) + Long.hashCode(this.start)) * 31) + Long.hashCode(this.end);
    }

    @Override
    @NotNull
    public String toString() {
        Object patchResult = PatchProxy.apply(this, ZenreVelAudioEditParam.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        // The printed prefix is ValmeDexZenreVelAudioEditParam. The no-arg instance prints
        // ValmeDexZenreVelAudioEditParam(startTimeInVideo=0, start=0, end=0).
        return "ValmeDexZenreVelAudioEditParam(startTimeInVideo=" + this.startTimeInVideo + ", start=" + this.start + ", end=" + this.end + ")";
    }
}
