/*
 * Holds the state and intents of a video edit item. Its audio progress model has a seek callback
 * that turns each seek into a play-progress intent. It also keeps the current video URL and the
 * last URL whose cover was requested. Binding registers EditAction as the intent type, and UI data
 * starts from an all-defaults VideoEditItemUiData. EditAction subtypes cover play status, edit
 * type, progress, exit and video use. VideoEditEvent subtypes carry a single frame thumbnail or a
 * stream of indexed sprite bitmaps. Every value type except ExitAction compares by its fields.
 */
package app.valmedex.videomask;

import android.app.Activity;
import android.graphics.Bitmap;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.UiDataComponentModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nValmeDexVideoEditItemModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexVideoEditItemModel.kt\ncom/velbeno/gifshow/valmedex/create/videomaskselect/item/ValmeDexVideoEditItemModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,90:1\n1#2:91\n*E\n"})
public final class VideoEditItemModel extends UiDataComponentModel<VideoEditItemUiData> {
    // One reused action object: each seek mutates its progress and dispatches the same instance
    // again instead of creating a new one.
    @NotNull
    public EditAction.ChangedPlayProgressAction progressState;
    @NotNull
    public String videoUrl;
    // Source of seek events; its seek callback is installed in the constructor and reads
    // progressState.
    @NotNull
    public AudioProgressComponent.AudioProgressModel playerController;
    // The video URL whose cover was last requested, so each URL is loaded at most once.
    @Nullable
    public String lastCoverVideoUrl;

    // progressState is assigned before the seek callback is installed, so the callback never finds
    // it unset on the normal construction path.
    public VideoEditItemModel() {
        if (!PatchProxy.applyVoid(this, VideoEditItemModel.class, "1")) {
            this.playerController = new AudioProgressComponent.AudioProgressModel();
            // Progress starts at 0 until the first seek.
            this.progressState = new EditAction.ChangedPlayProgressAction(0);
            // The callback receives two Longs; beyond the patch check, only the first (the
            // progress) is used.
            this.playerController.setSeekCallback(new FenmeRexModel.BiConsumer2<Long, Long>() {
                @Override
                public void accept(Long obj, Long obj2) {
                    long progress = ((Number) obj).longValue();
                    // There are two nested proxy checks. The outer one can replace the whole
                    // callback; the inner one, keyed on VideoEditItemModel with index "5",
                    // replaces only the progress update.
                    if (!PatchProxy.applyVoidLongLong(getClass(), "1", this, progress, ((Number) obj2).longValue())) {
                        VideoEditItemModel videoEditItemModel = VideoEditItemModel.this;
                        if (!PatchProxy.applyVoidLong(VideoEditItemModel.class, "5", videoEditItemModel, progress)) {
                            // Example: a seek to 3500 sets progress to 3500 and dispatches the
                            // shared object, so any earlier-held reference to it now also reads
                            // 3500.
                            EditAction.ChangedPlayProgressAction progressAction = videoEditItemModel.progressState;
                            progressAction.progress = progress;
                            videoEditItemModel.dispatchIntent(progressAction);
                        }
                    }
                }
            });
            // Set last so the @NotNull URL holds a non-null value once construction finishes.
            this.videoUrl = "";
        }
    }

    // Returns the same instance every time, so the seek callback installed in the constructor
    // stays attached.
    @NotNull
    public final AudioProgressComponent.AudioProgressModel getPlayerController() {
        return this.playerController;
    }

    // Registers the EditAction base class, the parent of every action this model builds, including
    // the progress action sent from the seek callback.
    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, VideoEditItemModel.class, "3")) {
            registerIntentType(EditAction.class);
        }
    }

    @Override
    @NotNull
    public VideoEditItemUiData createUiData() {
        // A non-sentinel proxy result is returned as the UI data without building a new one.
        Object apply = PatchProxy.apply(this, VideoEditItemModel.class, "2");
        if (apply != PatchProxyResult.class) {
            return (VideoEditItemUiData) apply;
        }
        // In the Kotlin default-argument convention, the mask 2047 has all eleven low bits set, so
        // each of the eleven parameters takes its default and the literals passed here are
        // ignored.
        return new VideoEditItemUiData(false, false, null, 0L, 0L, null, null, null, false, false, false, 2047, null);
    }

    // Base for the item's intents. The DefaultConstructorMarker overload only forwards to the
    // no-arg constructor, and it is what each subtype's super(null) call resolves to.
    public static abstract class EditAction {

        public static final class ChangeEditTypeAction extends EditAction {
            /**
             * The single compared value of this action; true and false produce unequal actions.
             */
            public final boolean addType;

            public ChangeEditTypeAction(boolean addType) {
                super((DefaultConstructorMarker) null);
                this.addType = addType;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                // Checks identity first, then type, then the field. ChangeEditTypeAction(true)
                // equals another ChangeEditTypeAction(true) but not ChangeEditTypeAction(false).
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ChangeEditTypeAction)) {
                    return false;
                }
                return this.addType == ((ChangeEditTypeAction) obj).addType;
            }

            @Override
            public int hashCode() {
                // Hashes only the field so it agrees with equals; Boolean.hashCode gives 1231 for
                // true and 1237 for false.
                Object apply = PatchProxy.apply(this, ChangeEditTypeAction.class, "4");
                return apply != PatchProxyResult.class ? ((Number) apply).intValue() : Boolean.hashCode(this.addType);
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, ChangeEditTypeAction.class, "3");
                return apply != PatchProxyResult.class ? (String) apply : "ChangeEditType(addType=" + this.addType + ")";
            }
        }

        /**
         * Carries the requested play state in isPlay; equals, hashCode and toString depend only on
         * that flag.
         */
        public static final class ChangePlayStatusAction extends EditAction {
            public final boolean isPlay;

            public ChangePlayStatusAction(boolean isPlay) {
                super((DefaultConstructorMarker) null);
                this.isPlay = isPlay;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ChangePlayStatusAction)) {
                    return false;
                }
                // Two instances are equal exactly when both request the same play state.
                return this.isPlay == ((ChangePlayStatusAction) obj).isPlay;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, ChangePlayStatusAction.class, "4");
                return apply != PatchProxyResult.class ? ((Number) apply).intValue() : Boolean.hashCode(this.isPlay);
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, ChangePlayStatusAction.class, "3");
                return apply != PatchProxyResult.class ? (String) apply : "ChangePlayStatus(isPlay=" + this.isPlay + ")";
            }
        }

        /**
         * progress is mutable, unlike the fields of the sibling actions, which is what lets
         * progressState be reused. Equality and hash follow the current value, so an instance
         * stored in a hash-based collection is no longer found after it is mutated.
         */
        public static final class ChangedPlayProgressAction extends EditAction {
            public long progress;

            public ChangedPlayProgressAction(long progress) {
                super((DefaultConstructorMarker) null);
                this.progress = progress;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ChangedPlayProgressAction)) {
                    return false;
                }
                // Equal when the progress values match, whatever their history; for example, two
                // actions at 3500 compare equal.
                return this.progress == ((ChangedPlayProgressAction) obj).progress;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, ChangedPlayProgressAction.class, "4");
                // Long.hashCode XORs the high and low 32 bits, so for progress 3500 the hash is
                // 3500.
                return apply != PatchProxyResult.class ? ((Number) apply).intValue() : Long.hashCode(this.progress);
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, ChangedPlayProgressAction.class, "3");
                return apply != PatchProxyResult.class ? (String) apply : "ChangedPlayProgress(progress=" + this.progress + ")";
            }
        }

        /**
         * Has no equals override, so instances compare by identity; dispatch and compare against
         * INSTANCE.
         */
        public static final class ExitAction extends EditAction {
            @NotNull
            public static final ExitAction INSTANCE = new ExitAction();

            public ExitAction() {
                super((DefaultConstructorMarker) null);
            }
        }

        /**
         * Carries the Activity in which the video is used; equality, hash and text all come from
         * that Activity reference.
         */
        public static final class OnVideoUsedAction extends EditAction {
            @NotNull
            public final Activity activity;

            public OnVideoUsedAction(@NotNull Activity activity2) {
                super((DefaultConstructorMarker) null);
                // Throws on a null activity before the field is assigned, so the field is never
                // null.
                Intrinsics.checkNotNullParameter(activity2, "activity");
                this.activity = activity2;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                Object apply = PatchProxy.applyOneRefs(obj, this, OnVideoUsedAction.class, "5");
                if (apply != PatchProxyResult.class) {
                    return ((Boolean) apply).booleanValue();
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OnVideoUsedAction)) {
                    return false;
                }
                // Intrinsics.areEqual delegates to the activity's equals, so the result follows
                // that Activity's own equality.
                return Intrinsics.areEqual(this.activity, ((OnVideoUsedAction) obj).activity);
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, OnVideoUsedAction.class, "4");
                return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.activity.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, OnVideoUsedAction.class, "3");
                // The text embeds the Activity's own toString output.
                return apply != PatchProxyResult.class ? (String) apply : "OnVideoUsed(activity=" + this.activity + ")";
            }
        }

        public EditAction() {
        }

        /**
         * Exists only so subclasses can call super(null) with the marker type; it adds no
         * behaviour.
         */
        public EditAction(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Base for the events this item reports; each subtype is an immutable value.
    public static abstract class VideoEditEvent {

        /**
         * One frame bitmap paired with its time position.
         */
        public static final class VideoFrameThumbnailEvent extends VideoEditEvent {
            @NotNull
            public final Bitmap bitmap;
            public final long time;

            public VideoFrameThumbnailEvent(@NotNull Bitmap bitmap2, long time) {
                super((DefaultConstructorMarker) null);
                // Throws on a null bitmap, so the bitmap field is never null after construction.
                Intrinsics.checkNotNullParameter(bitmap2, "bitmap");
                this.bitmap = bitmap2;
                this.time = time;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                Object apply = PatchProxy.applyOneRefs(obj, this, VideoFrameThumbnailEvent.class, "5");
                if (apply != PatchProxyResult.class) {
                    return ((Boolean) apply).booleanValue();
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof VideoFrameThumbnailEvent)) {
                    return false;
                }
                VideoFrameThumbnailEvent videoFrameThumbnailEvent = (VideoFrameThumbnailEvent) obj;
                // Needs an equal bitmap, by Bitmap.equals, and then an identical time value.
                if (!Intrinsics.areEqual(this.bitmap, videoFrameThumbnailEvent.bitmap)) {
                    return false;
                }
                return this.time == videoFrameThumbnailEvent.time;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, VideoFrameThumbnailEvent.class, "4");
                // Combines the two fields in the usual 31-multiplier way: bitmap hash h and time
                // 40 give h * 31 + 40.
                return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (this.bitmap.hashCode() * 31) + Long.hashCode(this.time);
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, VideoFrameThumbnailEvent.class, "3");
                return apply != PatchProxyResult.class ? (String) apply : "VideoFrameThumbnail(bitmap=" + this.bitmap + ", time=" + this.time + ")";
            }
        }

        /**
         * Carries an Observable of (bitmap, index) pairs, the shape BitmapIndexMapper emits.
         * Subscribing to it is left to whoever receives the event.
         */
        public static final class VideoSpritePictureEvent extends VideoEditEvent {
            @NotNull
            public final io.reactivex.Observable<Pair<Bitmap, Integer>> observableData;

            public VideoSpritePictureEvent(@NotNull io.reactivex.Observable<Pair<Bitmap, Integer>> observable) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(observable, "observableData");
                this.observableData = observable;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                Object apply = PatchProxy.applyOneRefs(obj, this, VideoSpritePictureEvent.class, "5");
                if (apply != PatchProxyResult.class) {
                    return ((Boolean) apply).booleanValue();
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof VideoSpritePictureEvent)) {
                    return false;
                }
                // Compares the Observable objects with their own equals, not the items they emit.
                return Intrinsics.areEqual(this.observableData, ((VideoSpritePictureEvent) obj).observableData);
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, VideoSpritePictureEvent.class, "4");
                return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.observableData.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, VideoSpritePictureEvent.class, "3");
                return apply != PatchProxyResult.class ? (String) apply : "VideoSpritePicture(observableData=" + this.observableData + ")";
            }
        }

        public VideoEditEvent() {
        }

        /**
         * Lets subclasses call super(null) with the marker type; it simply forwards to the no-arg
         * constructor.
         */
        public VideoEditEvent(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
