/*
 * Sets up the doodle tools and keeps the component's model in step with the drawing. setupViews
 * wires the tools: undo/redo, brush/eraser, the colour swatches, the brush-size bar with its
 * auto-hiding indicator, and a drawing listener. It then starts on the first colour in doodle
 * mode. onBindModel loads a new photo behind a temporary cover and, once the photo is set, lays
 * the model's earlier mask over it. updateUndoRedoState is called after each stroke, on each new
 * photo and after the mask loads; it sets the undo/redo buttons and, depending on whether anything
 * is drawn, either creates or clears the model's upload sources. The views come from lazy
 * suppliers and are looked up on first use.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle.components;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexDoodleImageView;

import java.io.File;

import app.image.listener.NoOpImageListener;
import app.valmedex.component.BaseViewModel;
import doodle.OnDrawingListener;
import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import util.DpConverter;
import valmedex.doodle.views.BrushIndicatorViewSupplier;
import valmedex.doodle.views.BrushSizeSeekBarSupplier;
import valmedex.doodle.views.ColorIndicatorViewSupplier;
import valmedex.doodle.views.ColorPickerContainerSupplier;
import valmedex.doodle.views.DoodleImageViewSupplier;
import valmedex.doodle.views.ImageEditBrushContainerSupplier;
import valmedex.doodle.views.ImageEditEraseContainerSupplier;
import valmedex.doodle.views.ManipulationContainerSupplier;
import valmedex.doodle.views.RedoIconSupplier;
import valmedex.doodle.views.TempCoverImageSupplier;
import valmedex.doodle.views.ToolItemClickListener;
import valmedex.doodle.views.UndoIconSupplier;
import valmedex.doodle.views.VisibilityToggleClickListener;

/**
 * The doodle area of the omni doodle page: the photo to draw over, brush and eraser, brush size,
 * brush colour and undo/redo. Once something is drawn its model offers the doodled image and the
 * colourful mask as files to upload.
 */
public final class ValmeDexOmniDoodleImageComponent extends ValmeDexUiComponent<ValmeDexOmniDoodleImageComponent.ImageComponentModel> {

    /**
     * setEditMode maps Doodle to free drawing and Eraser to erasing on the doodle view.
     */
    public enum EditMode { Doodle, Eraser }

    public static final class ImageComponentModel extends BaseViewModel {
        /**
         * A new, non-empty value here is what makes onBindModel load a photo.
         */
        public String originImageUrl = "";
        /**
         * Read only once the photo has been set, so changing it while keeping the same photo URL
         * does not reload it.
         */
        public String maskImageUrl;
        /** Each saves its file when subscribed; both are null while nothing is drawn. */
        public Observable<File> doodleFileSource;
        public Observable<File> maskFileSource;
    }

    /** The brush colours the picker offers, in its order; the first is the view's own. */
    static final int[] BRUSH_COLORS = {0x9974FF52, 0x99FF5252, 0x99FFD452, 0x995296FF, 0x99B152FF, 0x99FFFFFF};
    /**
     * The brush-size bar maps linearly onto this range in dp, and DEFAULT_BRUSH_DP is the size at
     * which the indicator is drawn at scale 1.
     */
    static final float MIN_BRUSH_DP = 20f;
    static final float MAX_BRUSH_DP = 50f;
    static final float DEFAULT_BRUSH_DP = 35f;

    public final Lazy doodleView$delegate = LazyKt.lazy(new DoodleImageViewSupplier(this));
    public final Lazy manipulationContainer$delegate = LazyKt.lazy(new ManipulationContainerSupplier(this));
    public final Lazy brushSizeBar$delegate = LazyKt.lazy(new BrushSizeSeekBarSupplier(this));
    public final Lazy undoIcon$delegate = LazyKt.lazy(new UndoIconSupplier(this));
    public final Lazy redoIcon$delegate = LazyKt.lazy(new RedoIconSupplier(this));
    public final Lazy brushButton$delegate = LazyKt.lazy(new ImageEditBrushContainerSupplier(this));
    public final Lazy eraseButton$delegate = LazyKt.lazy(new ImageEditEraseContainerSupplier(this));
    public final Lazy brushIndicator$delegate = LazyKt.lazy(new BrushIndicatorViewSupplier(this));
    public final Lazy colorIndicator$delegate = LazyKt.lazy(new ColorIndicatorViewSupplier(this));
    public final Lazy colorPicker$delegate = LazyKt.lazy(new ColorPickerContainerSupplier(this));
    public final Lazy tempCover$delegate = LazyKt.lazy(new TempCoverImageSupplier(this));
    /**
     * Posted when a size drag ends and removed when a new one starts, so the indicator never hides
     * in the middle of a drag.
     */
    public final Runnable hideIndicator = new HideViewRunnable(this);
    /**
     * Read by other code; changed only through setEditMode, which also updates the buttons and the
     * view.
     */
    public EditMode editMode = EditMode.Doodle;
    /**
     * The photo URL last loaded. Binding the same URL again returns early, so strokes survive a
     * rebind.
     */
    public String loadedUrl = "";

    public ValmeDexOmniDoodleImageComponent(ImageComponentModel model) {
        super(model);
    }

    public final ValmeDexDoodleImageView getDoodleView() {
        return (ValmeDexDoodleImageView) doodleView$delegate.getValue();
    }

    /** The brush-size indicator: shown while the size is changed, hidden shortly after. */
    public final View getAutoHideView() {
        return (View) brushIndicator$delegate.getValue();
    }

    public final LinearLayout getPickerPanel() {
        return (LinearLayout) colorPicker$delegate.getValue();
    }

    public final KwaiImageView getTempCover() {
        return (KwaiImageView) tempCover$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.omni_doodle_image_component;
    }

    @Override
    public void setupViews() {
        ((ImageView) undoIcon$delegate.getValue()).setOnClickListener(new UndoClickListener(this));
        ((ImageView) redoIcon$delegate.getValue()).setOnClickListener(new RedoClickListener(this));
        ((View) brushButton$delegate.getValue()).setOnClickListener(new DoodleModeClickListener(this));
        ((View) eraseButton$delegate.getValue()).setOnClickListener(new EraserModeClickListener(this));
        ((View) colorIndicator$delegate.getValue()).setOnClickListener(new VisibilityToggleClickListener(this));
        LinearLayout picker = getPickerPanel();
        // Each swatch is a 28 dp square, and clicking swatch i calls back with index i into
        // BRUSH_COLORS.
        int size = (int) DpConverter.toPx(28f);
        for (int i = 0; i < BRUSH_COLORS.length; i++) {
            View item = new View(context());
            // Setting the alpha byte to full makes the swatch opaque, while the brush keeps the
            // listed colour with its own alpha.
            item.setBackgroundColor(BRUSH_COLORS[i] | 0xFF000000);
            item.setOnClickListener(new ToolItemClickListener(this, i));
            picker.addView(item, new LinearLayout.LayoutParams(size, size));
        }
        ((SeekBar) brushSizeBar$delegate.getValue()).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 gives 20 dp, 50 gives 20 + 0.5 × 30 = 35 dp, and 100 gives 50 dp.
                float dp = MIN_BRUSH_DP + progress / 100f * (MAX_BRUSH_DP - MIN_BRUSH_DP);
                getDoodleView().setStrokeWidth(dp);
                // The indicator is scaled against the default size, so 35 dp shows at 1.0 and 50
                // dp at about 1.43.
                getAutoHideView().setScaleX(dp / DEFAULT_BRUSH_DP);
                getAutoHideView().setScaleY(dp / DEFAULT_BRUSH_DP);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                getAutoHideView().removeCallbacks(hideIndicator);
                // A pending hide is cancelled first, so a quick second drag keeps the indicator
                // up.
                getAutoHideView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The indicator hides 500 ms after the finger lifts.
                getAutoHideView().postDelayed(hideIndicator, 500);
            }
        });
        // The tools step aside while a stroke is drawn, keeping their room (the colour picker folds once
        // it ends): the picture stays under the finger.
        getDoodleView().setOnDrawingListener(new OnDrawingListener() {
            @Override
            public void onDrawingStateChanged(boolean isDrawing) {
                ((View) manipulationContainer$delegate.getValue()).setVisibility(isDrawing ? View.INVISIBLE : View.VISIBLE);
                if (!isDrawing) {
                    getPickerPanel().setVisibility(View.GONE);
                    // The undo/redo state and the upload sources are refreshed once per finished
                    // stroke.
                    updateUndoRedoState();
                }
            }
        });
        // The brush colour and the colour indicator start on swatch 0, and the brush tool starts
        // as the active one.
        selectPickerItem(0);
        setEditMode(EditMode.Doodle);
    }

    @Override
    public void onBindModel(ImageComponentModel model) {
        String url = model.originImageUrl;
        // A null or empty URL, or the one already loaded, leaves the view and its strokes as they
        // are.
        if (url == null || url.isEmpty() || url.equals(loadedUrl)) {
            return;
        }
        // Recorded before loading starts, so a second bind of this URL during the load is also
        // skipped.
        loadedUrl = url;
        // a new picture has no strokes yet: undo and redo start dimmed
        updateUndoRedoState();
        // The cover shows the photo while the doodle view loads it, and it is hidden once the
        // final image is set.
        getTempCover().setVisibility(View.VISIBLE);
        getTempCover().bindUrl(url);
        // The earlier mask goes on once the photo is in, as the strokes are kept at its size.
        getDoodleView().bindUri(Uri.parse(url), 0, 0, new NoOpImageListener<Object>() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                getTempCover().setVisibility(View.GONE);
                // The mask URL is read at this moment, not when the model was bound.
                String maskUrl = getModel().maskImageUrl;
                if (maskUrl != null && !maskUrl.isEmpty()) {
                    // Runs on the main thread, and so does its completion, which offers the mask for upload.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> OriginMaskLoadCoroutineKt.loadOriginMask(ValmeDexOmniDoodleImageComponent.this, maskUrl, continuation))
                            .invokeOnCompletion(cause -> {
                                // invokeOnCompletion also runs when loading fails or is cancelled,
                                // so the buttons are refreshed in every case.
                                updateUndoRedoState();
                                return Unit.INSTANCE;
                            });
                }
            }
        }, null);
    }

    public final void setEditMode(EditMode mode) {
        // The active tool is shown at full alpha and the other at half.
        editMode = mode;
        ((View) brushButton$delegate.getValue()).setAlpha(mode == EditMode.Doodle ? 1.0f : 0.5f);
        ((View) eraseButton$delegate.getValue()).setAlpha(mode == EditMode.Eraser ? 1.0f : 0.5f);
        getDoodleView().setDrawMode(mode == EditMode.Doodle ? ValmeDexDoodleImageView.DrawMode.FREE_DRAW : ValmeDexDoodleImageView.DrawMode.ERASER);
    }

    public final void selectPickerItem(int position) {
        // The position indexes BRUSH_COLORS, so it must be 0 to 5, or the array access throws.
        getDoodleView().setPaintColor(BRUSH_COLORS[position]);
        ((View) colorIndicator$delegate.getValue()).setBackgroundColor(BRUSH_COLORS[position] | 0xFF000000);
    }

    /** Undo and redo as the history allows; the files to upload exist only while there is a drawing. */
    public final void updateUndoRedoState() {
        ValmeDexDoodleImageView view = getDoodleView();
        ImageView undo = (ImageView) undoIcon$delegate.getValue();
        ImageView redo = (ImageView) redoIcon$delegate.getValue();
        // A button that cannot act is both disabled and dimmed to 0.3.
        undo.setEnabled(view.hasUndo());
        undo.setAlpha(view.hasUndo() ? 1.0f : 0.3f);
        redo.setEnabled(view.hasRedo());
        redo.setAlpha(view.hasRedo() ? 1.0f : 0.3f);
        ImageComponentModel model = getModel();
        // New sources are made on every call, so they always export the drawing as it is when
        // subscribed.
        if (view.hasContent()) {
            model.doodleFileSource = Observable.create(new DoodledImageEmitter<File>(this));
            model.maskFileSource = Observable.create(new ColorfulMaskEmitter<File>(this));
        } else {
            model.doodleFileSource = null;
            model.maskFileSource = null;
        }
    }
}
