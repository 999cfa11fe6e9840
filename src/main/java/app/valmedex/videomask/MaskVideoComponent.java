/*
 * Binds a video item's ui data to an editing panel with these parts: a play toggle and preview
 * cover, two icon-and-label pairs that switch edit type, a use-video button with a blocking
 * overlay, a tracking area, and a progress strip with frame thumbnails. Views are held in Lazy
 * fields and resolved on first access through the getters. onInitView wires taps that dispatch
 * intents to VideoEditItemModel and patch ui data through updateUi. renderData is the reverse
 * path: it pushes each VideoEditItemUiData into the views, the player controller's LiveData, and
 * one-off cover and sprite-frame requests. Most methods consult PatchProxy first and return early
 * on its result.
 */
package app.valmedex.videomask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.exception.AppContext;
import app.valmedex.component.BaseModelComponent;

public final class MaskVideoComponent extends BaseModelComponent {

    /**
     * Its drawable follows isPlay, and its view tag remembers the last cover URL loaded into
     * previewImage, so renderData does not reload the same URL.
     */
    @NotNull
    public final Lazy playIcon;

    @NotNull
    public final Lazy previewImage;

    /**
     * Resolved through PlayClickAreaProvider; onInitView makes a tap on it flip the play state.
     */
    @NotNull
    public final Lazy addTextButton;

    /**
     * Resolved through UseVideoButtonProvider; a tap dispatches OnVideoUsedAction only while an
     * activity is attached.
     */
    @NotNull
    public final Lazy redoButton;

    /**
     * Overlay that is visible while canSubmit is false and gone once it is true.
     */
    @NotNull
    public final Lazy undoContainerView;

    /**
     * undoButton and undoLabel form one pair. Both are fully opaque while isMaskAddType is true
     * and at 0.5 otherwise, and both use toggleClickListener.
     */
    @NotNull
    public final Lazy undoButton;

    /**
     * clearButton and deleteLabel form the opposite pair. They are at 0.5 in add mode and fully
     * opaque otherwise, and both use actionClickListener.
     */
    @NotNull
    public final Lazy clearButton;

    @NotNull
    public final Lazy undoLabel;

    @NotNull
    public final Lazy deleteLabel;

    /**
     * Its measured width fixes how many 48dp thumbnail slots are requested. Before layout the
     * width is 0, so sprite loading waits.
     */
    @NotNull
    public final Lazy progressContainer;

    /**
     * Built from the view model rather than from this component, and attached as a child in
     * onBindModel.
     */
    @NotNull
    public final Lazy progressComponent;

    /**
     * Half transparent unless canTracking is true; a tap exits only in that case.
     */
    @NotNull
    public final Lazy thumbnailContainer;

    @NotNull
    public final View.OnClickListener toggleClickListener;

    @NotNull
    public final View.OnClickListener actionClickListener;

    /**
     * Sends ExitAction straight to the constructor's model, and only when the current ui data
     * allows tracking; otherwise the tap does nothing.
     */
    @NotNull
    public final View.OnClickListener progressClickListener;

    /**
     * Every getter has the same shape. A PatchProxy result other than the PatchProxyResult.class
     * sentinel replaces the view; otherwise Lazy.getValue runs the provider once and caches the
     * view for later calls.
     */
    public final ImageView getUndoButton() {
        Object apply = PatchProxy.apply(this, MaskVideoComponent.class, "6");
        return apply != PatchProxyResult.class ? (ImageView) apply : (ImageView) this.undoButton.getValue();
    }

    public final ImageView getClearButton() {
        Object apply = PatchProxy.apply(this, MaskVideoComponent.class, "7");
        return apply != PatchProxyResult.class ? (ImageView) apply : (ImageView) this.clearButton.getValue();
    }

    public final View getUndoContainerView() {
        Object apply = PatchProxy.apply(this, MaskVideoComponent.class, "5");

        if (apply != PatchProxyResult.class) {
            return (View) apply;
        } else {
            return (View) undoContainerView.getValue();
        }
    }

    public final LinearLayout getThumbnailContainer() {
        Object apply = PatchProxy.apply(this, MaskVideoComponent.class, "12");
        return apply != PatchProxyResult.class ? (LinearLayout) apply : (LinearLayout) this.thumbnailContainer.getValue();
    }

    public final ImageView getPlayIcon() {
        Object apply = PatchProxy.apply(this, MaskVideoComponent.class, "1");
        return apply != PatchProxyResult.class ? (ImageView) apply : (ImageView) this.playIcon.getValue();
    }

    public final KwaiImageView getPreviewImage() {
        Object apply = PatchProxy.apply(this, MaskVideoComponent.class, "2");
        return apply != PatchProxyResult.class ? (KwaiImageView) apply : (KwaiImageView) this.previewImage.getValue();
    }

    public final LinearLayout getProgressContainer() {
        Object apply = PatchProxy.apply(this, MaskVideoComponent.class, "10");
        return apply != PatchProxyResult.class ? (LinearLayout) apply : (LinearLayout) this.progressContainer.getValue();
    }

    public final TextView getUndoLabel() {
        Object apply = PatchProxy.apply(this, MaskVideoComponent.class, "8");
        return apply != PatchProxyResult.class ? (TextView) apply : (TextView) this.undoLabel.getValue();
    }

    public final TextView getDeleteLabel() {
        Object apply = PatchProxy.apply(this, MaskVideoComponent.class, "9");
        return apply != PatchProxyResult.class ? (TextView) apply : (TextView) this.deleteLabel.getValue();
    }

    public final AudioProgressComponent getProgressComponent() {
        Object apply = PatchProxy.apply(this, MaskVideoComponent.class, "11");
        return apply != PatchProxyResult.class ? (AudioProgressComponent) apply : (AudioProgressComponent) this.progressComponent.getValue();
    }

    @Override
    public void onInitView() {
        // A true PatchProxy result skips all the wiring below, leaving every listener unattached.
        if (PatchProxy.applyVoid(this, MaskVideoComponent.class, "13")) {
            return;
        }
        // addTextButton has no getter, so its PatchProxy check is written inline here, as it is
        // for redoButton below.
        Object apply2 = PatchProxy.apply(this, MaskVideoComponent.class, "3");
        ((View) (apply2 != PatchProxyResult.class ? apply2 : this.addTextButton.getValue())).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // isPlay is read before updateUi flips it, so the action carries the new target
                // state. With isPlay false, ChangePlayStatusAction(true) is sent, then
                // ToggleGestureAction sets the flag to true.
                VideoEditItemModel.EditAction.ChangePlayStatusAction action = new VideoEditItemModel.EditAction.ChangePlayStatusAction(!((VideoEditItemUiData) MaskVideoComponent.this.getUiData()).getIsPlay());
                ((VideoEditItemModel) MaskVideoComponent.this.getViewModel()).dispatchIntent(action);
                ((VideoEditItemModel) MaskVideoComponent.this.getViewModel()).updateUi(ToggleGestureAction.INSTANCE);
            }
        });
        // Each icon shares one listener with its label, so tapping either view of a pair has the
        // same effect.
        getUndoButton().setOnClickListener(toggleClickListener);
        getUndoLabel().setOnClickListener(toggleClickListener);
        getClearButton().setOnClickListener(actionClickListener);
        getDeleteLabel().setOnClickListener(actionClickListener);
        getThumbnailContainer().setOnClickListener(progressClickListener);
        ((VideoEditItemModel) getViewModel()).onInAction(this, VideoEditItemModel.VideoEditEvent.class, new PlayStateHandler(this));
        Object apply3 = PatchProxy.apply(this, MaskVideoComponent.class, "4");
        ((View) (apply3 != PatchProxyResult.class ? apply3 : this.redoButton.getValue())).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // OnVideoUsedAction needs the hosting activity. Taps while the component has no
                // activity are ignored.
                androidx.fragment.app.FragmentActivity activity = MaskVideoComponent.this.getActivity();
                // A null activity drops the tap without dispatching anything.
                if (activity != null) {
                    ((VideoEditItemModel) MaskVideoComponent.this.getViewModel()).dispatchIntent(new VideoEditItemModel.EditAction.OnVideoUsedAction(activity));
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return 2131559067;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        VideoEditItemModel videoEditItemModel = (VideoEditItemModel) fenmeRexModel;

        // A true PatchProxy result skips the null check, the base binding and the child attachment
        // together.
        if (PatchProxy.applyVoidOneRefs(videoEditItemModel, this, MaskVideoComponent.class, "15")) {
            return;
        } else {
            Intrinsics.checkNotNullParameter(videoEditItemModel, "data");
        }

        // The base binding runs first. The getProgressComponent call below then creates the child
        // on its first use and passes it along with the valmedex_stub_video_progress id.
        super.onBindModel(videoEditItemModel);

        addChildComponent(getProgressComponent(), R.id.valmedex_stub_video_progress);
    }

    @Override
    public void renderData(Object obj) {
        VideoEditItemUiData data = (VideoEditItemUiData) obj;

        if (PatchProxy.applyVoidOneRefs(data, this, MaskVideoComponent.class, "14")) {
            return;
        } else {
            Intrinsics.checkNotNullParameter(data, "data");
        }

        // Chooses between two drawable resources by isPlay.
        getPlayIcon().setImageResource(data.getIsPlay() ? 2131232533 : 2131232534);

        boolean maskAddType = data.isMaskAddType;

        if (maskAddType) {
            getUndoButton().setAlpha(1.0F);
            getUndoLabel().setAlpha(1.0F);
            getClearButton().setAlpha(0.5F);
            getDeleteLabel().setAlpha(0.5F);
        } else {
            getUndoButton().setAlpha(0.5F);
            getUndoLabel().setAlpha(0.5F);
            getClearButton().setAlpha(1.0F);
            getDeleteLabel().setAlpha(1.0F);
        }

        boolean canTracking = data.getCanTracking();

        if (canTracking) {
            getThumbnailContainer().setAlpha(1.0F);
        } else {
            getThumbnailContainer().setAlpha(0.5F);
        }

        // Only sizes are compared, and a null LiveData value counts as 0. Marks [a, b, c] against
        // null give 3 versus 0, so a mutable copy is pushed; a same-size list with different
        // values is not pushed.
        int i = data.getMarkList().size();
        List list = (List) ((VideoEditItemModel) getViewModel()).getPlayerController().getNodePositions().getValue();
        int size = 0;

        if (list != null) {
            size = list.size();
        }

        if (i != size) {
            ((VideoEditItemModel) getViewModel()).getPlayerController().getNodePositions().setValue(kotlin.collections.CollectionsKt.toMutableList(data.getMarkList()));
        }

        VideoEditItemModel progressModel = (VideoEditItemModel) getViewModel();
        long progress = data.getProgress();
        long duration = data.getDuration();
        Objects.requireNonNull(progressModel);
        // Unless PatchProxy takes over, duration and progress are copied into the player's
        // LiveData and the model's ui data.
        if (!PatchProxy.applyVoidLongLong(VideoEditItemModel.class, "4", progressModel, progress, duration)) {
            progressModel.playerController.getDuration().setValue(duration);
            progressModel.getUiData().setProgress(progress);
            progressModel.getUiData().setDuration(duration);
            Object currentProgress = progressModel.playerController.getCurrentProgress().getValue();
            // checkNotNull throws if currentProgress has no value yet. With current 1000 and
            // progress 1005 the gap is 5, so nothing is written; with progress 1020 the gap is 20,
            // so the value is set.
            Intrinsics.checkNotNull(currentProgress);
            // Only seek the player when the position differs noticeably
            if (Math.abs(((Number) currentProgress).longValue() - progress) > 10L) {
                progressModel.playerController.getCurrentProgress().setValue(progress);
            }
        }

        String cover = data.getVideoCoverUrl();

        // A non-empty cover URL is loaded only when it differs from the URL kept in playIcon's
        // tag, so repeated renders of the same data do not reload the image.
        if (cover.length() > 0) {
            Object tag = getPlayIcon().getTag();

            if (!Intrinsics.areEqual(tag, data.getVideoCoverUrl())) {
                getPreviewImage().setImageURI(data.getVideoCoverUrl());
                getPlayIcon().setTag(data.getVideoCoverUrl());
            }
        } else {
            // Without a cover URL, the model builds a cover from the video URL instead.
            VideoEditItemModel coverModel = (VideoEditItemModel) getViewModel();
            String videoUrl = data.getVideoUrl();
            Objects.requireNonNull(coverModel);
            if (!PatchProxy.applyVoidOneRefs(videoUrl, coverModel, VideoEditItemModel.class, "6")) {
                Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
                // Empty URLs and the URL last requested are ignored. lastCoverVideoUrl is set
                // before the launch, so later renders skip that URL; if the scope is null nothing
                // launches, but the URL is still recorded.
                if (videoUrl.length() != 0 && !Intrinsics.areEqual(coverModel.lastCoverVideoUrl, videoUrl)) {
                    coverModel.lastCoverVideoUrl = videoUrl;
                    kotlinx.coroutines.CoroutineScope scope = coverModel.getScope();
                    if (scope != null) {
                        // VideoCoverBitmapTask runs in a coroutine on the model's scope, with an
                        // empty context and default start.
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                            new VideoCoverBitmapTask(videoUrl, coverModel).updateCoverBitmap();
                            return kotlin.Unit.INSTANCE;
                        });
                    }
                }
            }
        }

        // The overlay is shown only while canSubmit is false, and NoOpClickListener is
        // reattached on every update.
        if (data.canSubmit) {
            getUndoContainerView().setVisibility(View.GONE);
        } else {
            getUndoContainerView().setVisibility(View.VISIBLE);
            // setOnClickListener also makes the overlay clickable, so taps that land on it are
            // consumed.
            getUndoContainerView().setOnClickListener(NoOpClickListener.INSTANCE);
        }

        boolean needSprite = !data.spritePictureRetrieved;

        // Frames are requested once per ui data object, and only when all four conditions hold.
        // The flag is set before extraction so later renders do not ask again. While width or
        // duration is still 0 the flag stays false, and a later render retries.
        if (needSprite && !kotlin.text.StringsKt.isBlank(data.getVideoUrl()) && getProgressContainer().getMeasuredWidth() > 0 && data.getDuration() > 0) {
            data.spritePictureRetrieved = true;

            // Example: a 1000 px container with 48dp at 144 px gives 1000 / 144 + 1 = 7 slots, and
            // a duration of 7000 then gives an interval of 1000.
            int count = getProgressContainer().getMeasuredWidth() / AppContext.dpToPx(48.0F) + 1;
            long interval = data.getDuration() / count;

            VideoEditItemModel spriteModel = (VideoEditItemModel) getViewModel();
            Objects.requireNonNull(spriteModel);
            if (!PatchProxy.isSupport(VideoEditItemModel.class) || !PatchProxy.applyVoidTwoRefs(count, interval, spriteModel, VideoEditItemModel.class, "7")) {
                // Indices run from 0 through count inclusive, so there are count + 1 timestamps,
                // each index * interval * 1000. With the numbers above these are 0, 1000000, and
                // so on up to 7000000.
                ArrayList<Long> timeList = new ArrayList<>();
                if (count >= 0) {
                    int index = 0;
                    while (true) {
                        timeList.add(Long.valueOf(index * interval * 1000L));
                        if (index == count) {
                            break;
                        }
                        index++;
                    }
                }
                // A mutable int holder handed to BitmapIndexMapper and kept across emissions of
                // the mapped stream.
                kotlin.jvm.internal.Ref.IntRef indexRef = new kotlin.jvm.internal.Ref.IntRef();
                // When videoPath is blank the model's video URL is used as the source instead.
                String sourceUrl = ((VideoEditItemUiData) spriteModel.getUiData()).videoPath;
                // Frames come from videoPath unless the check on it fails, in which case the
                // video URL is used. Results arrive on the Android main thread, where views can be
                // touched.
                io.reactivex.Observable observable = com.velbeno.gifshow.util.VideoFrameUtils.extractFrames(kotlin.text.StringsKt.isBlank(sourceUrl) ? spriteModel.getUiData().getVideoUrl() : sourceUrl, timeList)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .map(new BitmapIndexMapper<>(indexRef));
                Intrinsics.checkNotNullExpressionValue(observable, "map(...)");
                // The observable is not subscribed here; it goes to the model inside a lifecycle
                // event.
                spriteModel.dispatchLifecycleIntent(new VideoEditItemModel.VideoEditEvent.VideoSpritePictureEvent(observable));
            }
        }
    }

    public MaskVideoComponent(@NotNull VideoEditItemModel videoEditItemModel) {
        super(videoEditItemModel);
        VideoEditItemModel videoModel = videoEditItemModel;

        // Throws on a null model, after super has already received it.
        Intrinsics.checkNotNullParameter(videoModel, "videModel");

        // Each Lazy stores only its provider; nothing is looked up until the matching getter is
        // first called.
        Lazy lazy = LazyKt.lazy(new PlayButtonProvider(this));
        this.playIcon = lazy;
        Lazy lazy2 = LazyKt.lazy(new PlayButtonBackgroundProvider(this));
        this.previewImage = lazy2;
        Lazy lazy3 = LazyKt.lazy(new PlayClickAreaProvider(this));
        this.addTextButton = lazy3;
        Lazy lazy4 = LazyKt.lazy(new UseVideoButtonProvider(this));
        this.redoButton = lazy4;
        Lazy lazy5 = LazyKt.lazy(new UseVideoDisableMaskProvider(this));
        this.undoContainerView = lazy5;
        Lazy lazy6 = LazyKt.lazy(new AddButtonProvider(this));
        this.undoButton = lazy6;
        Lazy lazy7 = LazyKt.lazy(new DeleteButtonProvider(this));
        this.clearButton = lazy7;
        Lazy lazy8 = LazyKt.lazy(new EditTextAddViewProvider(this));
        this.undoLabel = lazy8;
        Lazy lazy9 = LazyKt.lazy(new EditTextDeleteViewProvider(this));
        this.deleteLabel = lazy9;
        Lazy lazy10 = LazyKt.lazy(new ProgressContainerProvider(this));
        this.progressContainer = lazy10;
        // This provider receives the model itself, while the view providers receive this
        // component.
        this.progressComponent = LazyKt.lazy(new ComponentModelProvider(videoEditItemModel));
        Lazy lazy11 = LazyKt.lazy(new MultiModalTrackingLayoutProvider(this));
        this.thumbnailContainer = lazy11;
        // Shared by the undo button and label. It sends ChangeEditTypeAction(true) and sets add mode in
        // the ui data so the next updateUi relights that pair.
        this.toggleClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ((VideoEditItemModel) MaskVideoComponent.this.getViewModel()).dispatchIntent(new VideoEditItemModel.EditAction.ChangeEditTypeAction(true));
                ((VideoEditItemModel) MaskVideoComponent.this.getViewModel()).updateUi(ShowAction.INSTANCE);
            }
        };
        // Shared by the clear button and delete label. It sends ChangeEditTypeAction(false) and leaves
        // add mode.
        this.actionClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ((VideoEditItemModel) MaskVideoComponent.this.getViewModel()).dispatchIntent(new VideoEditItemModel.EditAction.ChangeEditTypeAction(false));
                ((VideoEditItemModel) MaskVideoComponent.this.getViewModel()).updateUi(FlagOffFunction.INSTANCE);
            }
        };
        this.progressClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // canTracking is read from the ui data at tap time, not at setup.
                if (((VideoEditItemUiData) MaskVideoComponent.this.getUiData()).getCanTracking()) {
                    videoEditItemModel.dispatchIntent(VideoEditItemModel.EditAction.ExitAction.INSTANCE);
                }
            }
        };
    }
}
