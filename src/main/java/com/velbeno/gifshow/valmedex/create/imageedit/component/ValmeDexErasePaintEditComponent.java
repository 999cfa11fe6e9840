/*
 * UI component for painting an erase mask over an image before submitting an edit. onBindModel
 * first runs onLoadData, which picks the image, prompt, count and mask either from a history task
 * or from a work item's resource. It then wires the doodle view, undo/redo, tool switching and the
 * stroke seek bar, and finally adds a ValmeDexImageEditSubmitComponent child. That child shares
 * the editState model, which this component writes hint text, prompt, count and the disabled flag
 * into. Views come from lazy fields resolved on first access through provider objects, and
 * updateToolIcons keeps the undo/redo and preview views in step with the doodle view's history
 * after each stroke and mode switch.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import kotlin.jvm.internal.Intrinsics;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexTaskInput;
import valmedex.model.VideoResource;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.view.ValmeDexDoodleImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.Objects;

import valmedex.imageedit.panel.EraseBrushControlProvider;
import valmedex.imageedit.panel.EraseBrushDividerProvider;
import valmedex.imageedit.panel.EraseBrushIndicatorProvider;
import valmedex.imageedit.panel.EraseBrushSeekBarProvider;
import valmedex.imageedit.panel.EraseDoodleContainerProvider;
import valmedex.imageedit.panel.EraseDoodleViewProvider;
import valmedex.imageedit.panel.EraseEraserContainerProvider;
import valmedex.imageedit.panel.EraseRedoButtonProvider;
import valmedex.imageedit.panel.EraseUndoButtonProvider;
import valmedex.imageedit.panel.HideEraseToolbarTask;
import valmedex.imageedit.panel.PromptSubmitAction;
import valmedex.imageedit.panel.RedrawHintProvider;

import doodle.OnDrawingListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import storage.KeyValueStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValmeDexErasePaintEditComponent extends ValmeDexUiComponent<ValmeDexErasePaintEditComponent.ErasePaintEditModel> {

    /**
     * fromHistory selects which branch of onLoadData runs. The two callbacks start as shared
     * INSTANCE function objects rather than null.
     */
    public static final class ErasePaintEditModel extends BaseViewModel {
        public boolean fromHistory;
        public ValmeDexWorkItem task;
        public Function1<? super Long, Unit> workIdCallback = LongUnitFunction1Alt.INSTANCE;
        public Function0<Unit> dismissCallback = ReturnUnitFunction0Alt.INSTANCE;

        /**
         * Narrows the stored Function1<? super Long, Unit> with an unchecked cast. A function that
         * accepts a supertype of Long can take any Long.
         */
        public final Function1<Long, Unit> getWorkIdCallback() {
            return (Function1<Long, Unit>) workIdCallback;
        }

        public final ValmeDexWorkItem getTask() {
            return task;
        }
    }

    /**
     * setEditMode has no Rect branch, so choosing Rect only records the mode and refreshes the
     * tool icons.
     */
    public enum EditMode {
        Doodle,
        Rect,
        Eraser
    }

    public EditMode editMode;

    /**
     * The active tool's container is drawn fully opaque and the other at half alpha, and the
     * doodle view's draw mode is switched to match.
     */
    public final void setEditMode(EditMode mode) {
        editMode = mode;
        switch (mode) {
            case Doodle:
                getDoodleLayout().setAlpha(1f);
                getEraserLayout().setAlpha(0.5f);
                getDoodleImageView().setDrawMode(ValmeDexDoodleImageView.DrawMode.FREE_DRAW);
                break;
            case Eraser:
                getDoodleLayout().setAlpha(0.5f);
                getEraserLayout().setAlpha(1f);
                getDoodleImageView().setDrawMode(ValmeDexDoodleImageView.DrawMode.ERASER);
                break;
            default:
                break;
        }
        updateToolIcons();
    }

    /**
     * Null until onBindModel creates the child and attaches it to the image_edit_submit_stub
     * container.
     */
    public ValmeDexImageEditSubmitComponent maskEditor;
    /**
     * Created once in the constructor and handed to the child submit component, so values set here
     * (hintText, promptText, count, disabled) are read by that child.
     */
    public final ValmeDexImageEditSubmitComponent.ImageEditModel editState;

    public String imageUrl;
    /**
     * Stays null on the history path when there is no input source; the non-history path sets 0
     * when there is no task.
     */
    public Long sourceWorkId;
    public final int paintColor;
    /**
     * Preference key for the first-run hint: the first load stores true and leaves the hint
     * visible, and later loads hide it immediately.
     */
    public final String toastShownKey;

    public ValmeDexErasePaintEditComponent(ErasePaintEditModel model) {
        super(model);
        toastShownKey = "erase_paint_toast_shown";
        editMode = EditMode.Doodle;
        editState = new ValmeDexImageEditSubmitComponent.ImageEditModel();
        imageUrl = "";
        paintColor = Color.parseColor("#99FFFFFF");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.kl_fragment_erase_paint_editor;
    }

    /**
     * onLoadData runs before the child exists, so it writes promptText and count into editState
     * ahead of the child reading them. The submit callback gets both the model and this component.
     */
    @Override
    public void onBindModel(ErasePaintEditModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        onLoadData(data);
        ValmeDexImageEditSubmitComponent maskEditor = new ValmeDexImageEditSubmitComponent(editState);
        this.maskEditor = maskEditor;
        Intrinsics.checkNotNull(maskEditor);
        addChildComponent(maskEditor, R.id.image_edit_submit_stub);
        ValmeDexImageEditSubmitComponent.ImageEditModel editState = this.editState;
        String placeholder = getString(R.string.kl_ui_kl_create_image_edit_erase);
        Objects.requireNonNull(editState);
        Intrinsics.checkNotNullParameter(placeholder, "<set-?>");
        editState.hintText = placeholder;
        editState.setCallback(new PromptSubmitAction(data, this));
    }

    public void onLoadData(ErasePaintEditModel data) {
        String str = null;
        Intrinsics.checkNotNullParameter(data, "data");
        // Each lookup re-reads the task and guards every level against null, so a missing task or
        // task info only skips that value.
        if (data.fromHistory) {
            ValmeDexWorkItem task = data.getTask();
            ValmeDexTaskInfo taskInfo = task == null ? null : task.getTaskInfo();
            ValmeDexTaskInput inputSource = taskInfo == null ? null : taskInfo.findInputSrc("input");
            if (inputSource != null) {
                // Replaced only when an input source exists; otherwise imageUrl keeps its previous
                // value, which is "" on a fresh component.
                imageUrl = inputSource.getUrl();
                sourceWorkId = inputSource.getFromWorkId();
            }
            ValmeDexWorkItem task2 = data.getTask();
            ValmeDexTaskInfo taskInfo2 = task2 == null ? null : task2.getTaskInfo();
            ValmeDexArgument promptArgument = taskInfo2 == null ? null : taskInfo2.findArgumentValue("prompt");
            String value = promptArgument == null ? null : promptArgument.getValue();
            if (value != null) {
                ValmeDexImageEditSubmitComponent.ImageEditModel editState = this.editState;
                Objects.requireNonNull(editState);
                Intrinsics.checkNotNullParameter(value, "<set-?>");
                editState.promptText = value;
            }
            ValmeDexWorkItem task3 = data.getTask();
            ValmeDexTaskInfo taskInfo3 = task3 == null ? null : task3.getTaskInfo();
            ValmeDexArgument imageCountArgument = taskInfo3 == null ? null : taskInfo3.findArgumentValue("imageCount");
            String value2 = imageCountArgument == null ? null : imageCountArgument.getValue();
            if (value2 != null) {
                // The stored argument must be a decimal integer; any other text makes
                // Integer.parseInt throw NumberFormatException.
                this.editState.getCountLive().setValue(Integer.parseInt(value2));
            }
            ValmeDexWorkItem task4 = data.getTask();
            ValmeDexTaskInfo taskInfo4 = task4 == null ? null : task4.getTaskInfo();
            ValmeDexTaskInput findInputSrc = taskInfo4 == null ? null : taskInfo4.findInputSrc("mask_image");
            // The mask load starts even when there is no mask_image source, in which case
            // bindErasePaintData receives null.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> ErasePaintBindDataCoroutineKt.bindErasePaintData(findInputSrc, this, continuation));
        } else {
            ValmeDexWorkItem task5 = data.getTask();
            if (task5 != null) {
                VideoResource resource = task5.getResource();
                if (resource != null) {
                    str = resource.getUrl();
                }
            }
            // str is null when the task or its resource is missing, and String.valueOf then yields
            // the four-letter text "null", which is parsed as the photo URI below.
            imageUrl = String.valueOf(str);
            ValmeDexWorkItem task6 = data.getTask();
            sourceWorkId = task6 == null ? 0L : task6.getWorkId();
        }
        // Both branches meet here, so imageUrl has already been set by whichever branch ran.
        ValmeDexDoodleImageView doodleImageView = getDoodleImageView();
        Uri parse = Uri.parse(imageUrl);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(imageUrl)");
        doodleImageView.setPhotoUri(parse);
        getUndoView().setOnClickListener(new ErasePaintUndoClickListener(this));
        getRedoView().setOnClickListener(new ErasePaintRedoClickListener(this));
        // The hint is hidden right away only when the flag is already set; on the first load the
        // flag is written and the hint stays until hidden later.
        if (KeyValueStore.INSTANCE.getBoolean(toastShownKey, false)) {
            getHintView().setVisibility(View.GONE);
        } else {
            KeyValueStore.INSTANCE.putBoolean(toastShownKey, true);
        }
        getDoodleImageView().setPaintColor(paintColor);

        // Resets to Doodle on every load, which also sets the draw mode and refreshes the icons
        // from the doodle view's current undo/redo state.
        setEditMode(EditMode.Doodle);
        getEraserLayout().setOnClickListener(new ErasePaintEraserClickListener(this));
        getDoodleLayout().setOnClickListener(new ErasePaintDoodleClickListener(this));

        ((SeekBar) strokeSeekBar.getValue()).setOnSeekBarChangeListener(seekBarListener);
        getDoodleImageView().setOnDrawingListener(this.drawingListener);

        // Gives the panel its own click listener, ErasePaintClickNoop.
        getPanelLayout().setOnClickListener(ErasePaintClickNoop.instance);
        // Schedules HideEraseToolbarTask on the hint view's handler to run on the UI thread 5000
        // ms later.
        getHintView().postDelayed(new HideEraseToolbarTask(this), 5000);
    }

    /**
     * While a stroke is in progress the tool panel and hint are hidden, and the hint does not come
     * back afterwards. The content flag is refreshed on both the start and the end of a stroke, so
     * editState follows the canvas.
     */
    public final OnDrawingListener drawingListener = new OnDrawingListener() {
        @Override
        public void onDrawingStateChanged(boolean isDrawing) {
            if (isDrawing) {
                getPanelLayout().setVisibility(View.GONE);
                getHintView().setVisibility(View.GONE);
            } else {
                getPanelLayout().setVisibility(View.VISIBLE);
                updateToolIcons();
            }
            // DisabledLive receives hasContent() directly, so a canvas with content sets it to
            // true.
            editState.getDisabledLive().setValue(getDoodleImageView().hasContent());
        }
    };
    public final void hideHint() {
        getHintView().setVisibility(View.GONE);
    }

    /**
     * Each button gets its enabled or disabled drawable from its own history check. When both undo
     * and redo are empty, both buttons and the brush preview are hidden together.
     */
    public final void updateToolIcons() {

        if (getDoodleImageView().hasRedo()) {
            getRedoView().setImageDrawable(getDrawableRes(R.drawable.ic_valmedex_redo_enable));
        } else {
            getRedoView().setImageDrawable(getDrawableRes(R.drawable.ic_valmedex_redo_disable));
        }

        if (getDoodleImageView().hasUndo()) {
            getUndoView().setImageDrawable(getDrawableRes(R.drawable.ic_valmedex_undo_enable));
        } else {
            getUndoView().setImageDrawable(getDrawableRes(R.drawable.ic_valmedex_undo_disable));
        }

        if (!getDoodleImageView().hasUndo() && !getDoodleImageView().hasRedo()) {
            getUndoView().setVisibility(View.GONE);
            getRedoView().setVisibility(View.GONE);
            getBrushPreview().setVisibility(View.GONE);
        } else {
            getBrushPreview().setVisibility(View.VISIBLE);
            getUndoView().setVisibility(View.VISIBLE);
            getRedoView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void unbind() {
    }

    /**
     * Each getter casts the cached lazy value; the first call runs the provider and later calls
     * return the same view.
     */
    public final LinearLayout getPanelLayout() {
        return (LinearLayout) panelLayout.getValue();
    }

    public final LinearLayout getDoodleLayout() {
        return (LinearLayout) doodleLayout.getValue();
    }

    public final LinearLayout getEraserLayout() {
        return (LinearLayout) eraserLayout.getValue();
    }

    public final ValmeDexDoodleImageView getDoodleImageView() {
        return (ValmeDexDoodleImageView) doodleImageView.getValue();
    }

    public final ImageView getRedoView() {
        return (ImageView) redoView.getValue();
    }

    public final TextView getHintView() {
        return (TextView) hintView.getValue();
    }

    public final ImageView getUndoView() {
        return (ImageView) undoView.getValue();
    }

    public final View getBrushPreview() {
        return (View) brushPreview.getValue();
    }

    public final View getStrokePreview() {
        return (View) strokePreview.getValue();
    }

    /**
     * Lazy values resolve once on first access and are then cached. These initializers run before
     * the constructor body, so the providers already exist when onBindModel runs.
     */
    public final Lazy panelLayout = LazyKt.lazy(new EraseBrushControlProvider(this));
    public final Lazy doodleLayout = LazyKt.lazy(new EraseDoodleContainerProvider(this));
    public final Lazy eraserLayout = LazyKt.lazy(new EraseEraserContainerProvider(this));
    public final Lazy doodleImageView = LazyKt.lazy(new EraseDoodleViewProvider(this));
    public final Lazy undoView = LazyKt.lazy(new EraseUndoButtonProvider(this));
    public final Lazy redoView = LazyKt.lazy(new EraseRedoButtonProvider(this));
    public final Lazy hintView = LazyKt.lazy(new RedrawHintProvider(this));
    public final Lazy strokeSeekBar = LazyKt.lazy(new EraseBrushSeekBarProvider(this));
    public final Lazy strokePreview = LazyKt.lazy(new EraseBrushIndicatorProvider(this));
    public final Lazy brushPreview = LazyKt.lazy(new EraseBrushDividerProvider(this));
    /**
     * The stroke preview is visible only while the thumb is being dragged.
     */
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            getStrokePreview().setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            getStrokePreview().setVisibility(View.GONE);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            View view = getStrokePreview();

            // progress 0..100 maps to a stroke width of 20..50; the preview is scaled relative to 35
            ValmeDexErasePaintEditComponent.this.getDoodleImageView().setStrokeWidth(20 + (float) progress / 100 * 30);
            // Worked example: progress 50 gives width 20 + 0.5 * 30 = 35 and scale 35 / 35 = 1.0.
            // Progress 0 gives width 20 and scale about 0.57, and progress 100 gives width 50 and
            // scale about 1.43.
            float scale = ((20 + (float) progress / 100 * 30)/35f);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    };

}
