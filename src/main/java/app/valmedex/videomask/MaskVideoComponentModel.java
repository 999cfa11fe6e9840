/*
 * Holds the state of the mask video component: a scroll ratio, duration, play progress, a guide
 * model, a pending-click model and a selected frame. It also defines the MaskAction intents that
 * onBind registers with the base UiDataComponentModel. These are a click at a position on a frame,
 * a delete of a mask area given by a MaskFrame and point, a shared no-op and a play progress
 * update. The click, delete and progress actions compare by value through equals and hashCode over
 * all their fields, so two actions built from the same values are equal.
 */
package app.valmedex.videomask;

import android.graphics.PointF;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.UiDataComponentModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import segmentation.MaskFrame;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nValmeDexMaskVideoComponentModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexMaskVideoComponentModel.kt\ncom/velbeno/gifshow/valmedex/create/videomaskselect/item/ValmeDexMaskVideoComponentModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,80:1\n1863#2,2:81\n*S KotlinDebug\n*F\n+ 1 ValmeDexMaskVideoComponentModel.kt\ncom/velbeno/gifshow/valmedex/create/videomaskselect/item/ValmeDexMaskVideoComponentModel\n*L\n56#1:81,2\n*E\n")
public final class MaskVideoComponentModel extends UiDataComponentModel<ValmeDexMaskVideoComponent.VideoComponentUiData> {
    /**
     * Plain float ratio, changed only through setScrollRatio in this class and read back through
     * getScrollRatio.
     */
    public float scrollRatio;
    /**
     * Starts at the default 0 and is exposed read-only through getDurationMs.
     */
    public long durationMs;
    public long playProgress;
    @NotNull
    public VideoMaskGuideComponent.VideoMaskGuideModel maskState;
    @NotNull
    public VideoEditComponent.VideoEditViewModel pendingClick;
    /**
     * The constructor sets this to -1 instead of leaving the default 0.
     */
    public long selectedFrame;

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, MaskVideoComponentModel.class, "5")) {
            return;
        }
        // Registers MaskAction as the intent type of this model when it is bound; the hook keyed
        // "5" can skip the registration.
        registerIntentType(MaskAction.class);
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final float getScrollRatio() {
        return this.scrollRatio;
    }

    @NotNull
    public final VideoEditComponent.VideoEditViewModel getPendingClick() {
        return this.pendingClick;
    }

    @NotNull
    public final VideoMaskGuideComponent.VideoMaskGuideModel getMaskState() {
        return this.maskState;
    }

    public MaskVideoComponentModel() {
        // The three field assignments run only when the hook keyed "1" does not handle
        // construction.
        if (PatchProxy.applyVoid(this, MaskVideoComponentModel.class, "1")) {
            return;
        }
        this.maskState = new VideoMaskGuideComponent.VideoMaskGuideModel();
        this.pendingClick = new VideoEditComponent.VideoEditViewModel();
        this.selectedFrame = -1L;
    }

    @Override
    @NotNull
    public ValmeDexMaskVideoComponent.VideoComponentUiData createUiData() {
        Object apply = PatchProxy.apply(this, MaskVideoComponentModel.class, "4");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexMaskVideoComponent.VideoComponentUiData) apply;
        }
        // The hook keyed "4" may supply the UI data; otherwise a new VideoComponentUiData is built
        // on every call.
        return new ValmeDexMaskVideoComponent.VideoComponentUiData("");
    }

    public final void setScrollRatio(float scrollRatio) {
        this.scrollRatio = scrollRatio;
    }

    /**
     * Base of the intents this model registers; each subtype passes null to the marker
     * constructor, which chains to the no-argument one.
     */
    public static abstract class MaskAction {

        /**
         * A tap on a frame: the frame index plus the x and y position of the tap.
         */
        public static final class MaskAreaClickAction extends MaskAction {
            public final int frameIndex;
            public final float xPos;
            public final float yPos;

            @Override
            public boolean equals(@Nullable Object obj) {
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, MaskAreaClickAction.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof MaskAreaClickAction)) {
                    return false;
                }
                MaskAreaClickAction maskAreaClickAction = (MaskAreaClickAction) obj;
                if (this.frameIndex != maskAreaClickAction.frameIndex) {
                    return false;
                }
                // Float.compare is used instead of ==, so two NaN positions count as equal and
                // 0.0f and -0.0f count as different.
                if (Float.compare(this.xPos, maskAreaClickAction.xPos) != 0) {
                    return false;
                }
                if (Float.compare(this.yPos, maskAreaClickAction.yPos) != 0) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, MaskAreaClickAction.class, "4");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                // For frameIndex 2 and both positions 0f, Integer.hashCode gives 2 and
                // Float.hashCode gives 0, so the result is (2*31+0)*31+0 = 1922.
                return (((Integer.hashCode(this.frameIndex) * 31) + Float.hashCode(this.xPos)) * 31) + Float.hashCode(this.yPos);
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, MaskAreaClickAction.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "MaskAreaClickAction(frameIndex=" + this.frameIndex + ", xPos=" + this.xPos + ", yPos=" + this.yPos + ')';
            }

            /**
             * The first parameter is stored as frameIndex, and x and y are taken as given without
             * a range check.
             */
            public MaskAreaClickAction(int i, float xPos, float yPos) {
                super(null);
                this.frameIndex = i;
                this.xPos = xPos;
                this.yPos = yPos;
            }
        }

        public MaskAction() {
        }

        public MaskAction(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Asks for a mask area to be removed, given its run-length frame data and the point that
         * picked it.
         */
        public static final class MaskAreaDeleteAction extends MaskAction {
            @NotNull
            public final MaskFrame rleData;
            @NotNull
            public final PointF point;

            @Override
            public boolean equals(@Nullable Object obj) {
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, MaskAreaDeleteAction.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof MaskAreaDeleteAction)) {
                    return false;
                }
                MaskAreaDeleteAction maskAreaDeleteAction = (MaskAreaDeleteAction) obj;
                // Intrinsics.areEqual compares with equals and is null-safe, so value-equal
                // MaskFrame and PointF objects make the actions equal.
                if (!Intrinsics.areEqual(this.rleData, maskAreaDeleteAction.rleData)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.point, maskAreaDeleteAction.point)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, MaskAreaDeleteAction.class, "4");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                // Combines the two field hashes as rleData*31 + point, matching the fields that
                // equals compares.
                return (this.rleData.hashCode() * 31) + this.point.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, MaskAreaDeleteAction.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "MaskAreaDelete(rleData=" + this.rleData + ", point=" + this.point + ')';
            }

            public MaskAreaDeleteAction(@NotNull MaskFrame rleData, @NotNull PointF point) {
                super(null);
                // Each check throws when its argument is null, so both fields are set only with
                // non-null values.
                Intrinsics.checkNotNullParameter(rleData, "rleData");
                Intrinsics.checkNotNullParameter(point, "point");
                this.rleData = rleData;
                this.point = point;
            }
        }

        /**
         * Carries no data; the shared INSTANCE can be reused, and with no equals override,
         * distinct instances compare by identity.
         */
        public static final class NoOpAction extends MaskAction {
            @NotNull
            public static final NoOpAction INSTANCE = new NoOpAction();

            public NoOpAction() {
                super(null);
            }
        }

        /**
         * A playback update carrying the current progress and the duration; both fields are
         * mutable.
         */
        public static final class PlayProgressAction extends MaskAction {
            public long progress;
            public long duration;

            /**
             * Unlike the other actions, this equals has no PatchProxy hook and always compares
             * both longs directly.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PlayProgressAction)) {
                    return false;
                }
                PlayProgressAction playProgressAction = (PlayProgressAction) obj;
                if (this.progress != playProgressAction.progress) {
                    return false;
                }
                if (this.duration != playProgressAction.duration) {
                    return false;
                }
                return true;
            }

            public final long getProgress() {
                return this.progress;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, PlayProgressAction.class, "4");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                // For progress 1000 and duration 5000, Long.hashCode returns each value itself, so
                // the result is 1000*31+5000 = 36000. Because both fields are mutable and feed
                // this hash, an instance changed after being stored as a hash key is no longer
                // found under its old hash.
                return (Long.hashCode(this.progress) * 31) + Long.hashCode(this.duration);
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, PlayProgressAction.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "PlayProgressAction(progress=" + this.progress + ", duration=" + this.duration + ')';
            }

            public PlayProgressAction(long progress, long duration) {
                super(null);
                this.progress = progress;
                this.duration = duration;
            }
        }
    }
}
