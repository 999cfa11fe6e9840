/*
 * Lets the user mark areas of an image on a doodle view with freehand strokes, rectangles or an
 * eraser, and passes the result to a child submit component. bindModel creates that
 * ValmeDexImageEditSubmitComponent over the shared configBuilder and fills in its texts and a
 * PartialRedrawSubmitAction callback. onBindModel then loads the image: when editing, from an
 * earlier task's "input" source, prompt, image count and mask; otherwise from the task's resource.
 * setEditMode switches the doodle view's draw mode and the tool panel layout, and
 * updateHistoryIcons keeps the undo/redo buttons in step with the doodle view's history. The
 * listeners built in the constructor set the stroke width and write the doodle view's content
 * state into configBuilder's disabled value.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexTaskInput;
import valmedex.model.VideoResource;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexDoodleImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import valmedex.imageedit.panel.BrushControlLayoutProvider;
import valmedex.imageedit.panel.ControlContainerProvider;
import valmedex.imageedit.panel.DoodleContainerProvider;
import valmedex.imageedit.panel.HideSeekbarTask;
import valmedex.imageedit.panel.ModeChoiceLayoutProvider;
import valmedex.imageedit.panel.NoOpClickListener;
import valmedex.imageedit.panel.PartialBrushDividerProvider;
import valmedex.imageedit.panel.PartialBrushIndicatorProvider;
import valmedex.imageedit.panel.PartialBrushSeekBarProvider;
import valmedex.imageedit.panel.PartialDoodleViewProvider;
import valmedex.imageedit.panel.PartialEraserContainerProvider;
import valmedex.imageedit.panel.PartialRedoButtonProvider;
import valmedex.imageedit.panel.PartialRedrawSubmitAction;
import valmedex.imageedit.panel.PartialUndoButtonProvider;
import valmedex.imageedit.panel.RectangleContainerProvider;
import valmedex.imageedit.panel.SeekbarContainerProvider;
import valmedex.imageedit.panel.ToastHintViewProvider;

import doodle.OnDrawingListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import storage.KeyValueStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValmeDexPartialRedrawEditComponent extends ValmeDexUiComponent<ValmeDexPartialRedrawEditComponent.PartialRedrawModel> {

    /**
     * State the component is bound with: task supplies the image and, when editing is true, the
     * earlier inputs to restore; both callbacks start as shared default instances rather than
     * null.
     */
    public static final class PartialRedrawModel extends BaseViewModel {
        public ValmeDexWorkItem task;
        public boolean editing;
        public Function1<? super Long, Unit> onWorkIdChanged = LongUnitFunction1.INSTANCE;
        public Function0<Unit> onFinished = ReturnUnitFunction0.INSTANCE;

        public final ValmeDexWorkItem getTask() {
            return task;
        }

        /**
         * The unchecked cast narrows the wildcard so callers get a Function1 taking Long; a
         * function typed as accepting any supertype of Long still accepts a Long argument.
         */
        public final Function1<Long, Unit> getOnWorkIdChanged() {
            return (Function1<Long, Unit>) onWorkIdChanged;
        }

        public final Function0<Unit> getOnFinished() {
            return onFinished;
        }

    }


    /**
     * Each view is produced by its provider on the first getter call and then cached by
     * kotlin.Lazy, so every getter below returns the same view object each time.
     */
    public final Lazy doodleView$delegate = LazyKt.lazy(new PartialDoodleViewProvider(this));
    public final Lazy redoButton$delegate = LazyKt.lazy(new PartialRedoButtonProvider(this));
    public final Lazy undoButton$delegate = LazyKt.lazy(new PartialUndoButtonProvider(this));
    public final Lazy hintText$delegate = LazyKt.lazy(new ToastHintViewProvider(this));
    public final Lazy mainPanel$delegate = LazyKt.lazy(new BrushControlLayoutProvider(this));
    public final Lazy sliderPanel$delegate = LazyKt.lazy(new SeekbarContainerProvider(this));
    public final Lazy strokePanel$delegate = LazyKt.lazy(new ControlContainerProvider(this));
    public final Lazy zoomPanel$delegate = LazyKt.lazy(new ModeChoiceLayoutProvider(this));
    public final Lazy rectButton$delegate = LazyKt.lazy(new RectangleContainerProvider(this));
    public final Lazy doodleButton$delegate = LazyKt.lazy(new DoodleContainerProvider(this));
    public final Lazy eraserButton$delegate = LazyKt.lazy(new PartialEraserContainerProvider(this));
    public final Lazy strokeSeekBar$delegate = LazyKt.lazy(new PartialBrushSeekBarProvider(this));
    public final Lazy strokeIndicator$delegate = LazyKt.lazy(new PartialBrushIndicatorProvider(this));
    public final Lazy historyDivider$delegate = LazyKt.lazy(new PartialBrushDividerProvider(this));
    /**
     * KeyValueStore key recording that the first-use hint has already been shown.
     */
    public final String toastKey = "partial_redraw_toast_shown";
    /**
     * Current tool; changed only through setEditMode, which updates the buttons, panels and draw
     * mode together with it.
     */
    public EditMode editMode;
    /**
     * Child submit component; null until bindModel creates it.
     */
    public ValmeDexImageEditSubmitComponent controller;
    /**
     * Settings object handed to the controller; the constructor creates it, bindModel fills its
     * texts and callback, onBindModel its prompt and count, and drawingListener its disabled
     * value.
     */
    public final ValmeDexImageEditSubmitComponent.ImageEditModel configBuilder;
    /**
     * Image shown in the doodle view; replaced in onBindModel, except when editing finds no
     * "input" source, where it keeps its current value.
     */
    public String imageUrl;
    /**
     * Work the image came from; stays null when editing finds no "input" source, and is 0 when not
     * editing and the task is null.
     */
    public Long workId;
    public final SeekBar.OnSeekBarChangeListener strokeSeekListener;
    public final OnDrawingListener drawingListener;

    public final LinearLayout getMainPanel() {
        return (LinearLayout) this.mainPanel$delegate.getValue();
    }

    public final LinearLayout getDoodleButton() {
        return (LinearLayout) this.doodleButton$delegate.getValue();
    }

    public final LinearLayout getEraserButton() {
        return (LinearLayout) this.eraserButton$delegate.getValue();
    }

    public final LinearLayout getRectButton() {
        return (LinearLayout) this.rectButton$delegate.getValue();
    }

    public final LinearLayout getStrokePanel() {
        return (LinearLayout) this.strokePanel$delegate.getValue();
    }

    public final LinearLayout getZoomPanel() {
        return (LinearLayout) this.zoomPanel$delegate.getValue();
    }

    public final LinearLayout getSliderPanel() {
        return (LinearLayout) this.sliderPanel$delegate.getValue();
    }

    public final ValmeDexDoodleImageView getDoodleView() {
        return (ValmeDexDoodleImageView) this.doodleView$delegate.getValue();
    }

    public final ImageView getUndoButton() {
        return (ImageView) this.undoButton$delegate.getValue();
    }

    public final TextView getHintText() {
        return (TextView) this.hintText$delegate.getValue();
    }

    public final ImageView getRedoButton() {
        return (ImageView) this.redoButton$delegate.getValue();
    }

    public final View getHistoryDivider() {
        return (View) this.historyDivider$delegate.getValue();
    }

    public final View getStrokeIndicator() {
        return (View) this.strokeIndicator$delegate.getValue();
    }

    public final void hideHintText() {
        getHintText().setVisibility(View.GONE);
    }

    /**
     * Layout for the Doodle and Eraser tools: main panel and stroke slider shown, and the panel
     * stretched to its parent's width, undoing the WRAP_CONTENT width set by the Rect tool.
     * Passing the params back through setLayoutParams is what makes the view apply the new width.
     */
    public final void showFullWidthPanel() {
        getMainPanel().setVisibility(View.VISIBLE);
        getSliderPanel().setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = getMainPanel().getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getMainPanel().setLayoutParams(layoutParams);
    }

    /**
     * Chooses one of two drawables each for undo and redo from hasUndo and hasRedo, then shows
     * both buttons and the divider if either history exists. For example, after one stroke with
     * nothing undone, all three are visible and redo uses its no-redo drawable.
     */
    public final void updateHistoryIcons() {
        if (!getDoodleView().hasUndo()) {
            getUndoButton().setImageDrawable(getDrawableRes(2131231927));
        } else {
            getUndoButton().setImageDrawable(getDrawableRes(2131231928));
        }
        if (!getDoodleView().hasRedo()) {
            getRedoButton().setImageDrawable(getDrawableRes(2131231931));
        } else {
            getRedoButton().setImageDrawable(getDrawableRes(2131231932));
        }

        // The early return keeps all three views hidden when there is nothing to undo or redo.
        if (!getDoodleView().hasUndo() && !getDoodleView().hasRedo()) {
            getRedoButton().setVisibility(View.GONE);
            getUndoButton().setVisibility(View.GONE);
            getHistoryDivider().setVisibility(View.GONE);

            return;
        }
        getHistoryDivider().setVisibility(View.VISIBLE);
        getRedoButton().setVisibility(View.VISIBLE);
        getUndoButton().setVisibility(View.VISIBLE);

    }

    /**
     * The controller is attached before the builder's texts and submit callback are filled in.
     */
    @Override
    public void bindModel(PartialRedrawModel partialRedrawModel) {
        super.bindModel(partialRedrawModel);
        this.controller = new ValmeDexImageEditSubmitComponent(this.configBuilder);
        ValmeDexImageEditSubmitComponent doodleController = this.controller;
        addChildComponent(doodleController, R.id.image_edit_submit_stub);
        this.configBuilder.setPromptTitle(getString(2131829831));
        this.configBuilder.setConsumeDetail(getString(2131829926));
        this.configBuilder.setHintText(getString(2131829829));
        // The submit callback receives both the bound model and this component.
        this.configBuilder.setCallback(new PartialRedrawSubmitAction(partialRedrawModel, this));
    }

    @Override
    public void onBindModel(PartialRedrawModel partialRedrawModel) {
        // editing restores a prior task's inputs from its task info; otherwise the task's resource
        // URL and work id are used directly.
        if (partialRedrawModel.editing) {
            ValmeDexArgument findArgumentValue;
            String value;
            ValmeDexTaskInfo taskInfo;
            ValmeDexWorkItem inputTask = partialRedrawModel.getTask();
            ValmeDexTaskInput workInputSource = null;
            // Each lookup below checks the task and its task info for null separately, so a
            // missing task leaves imageUrl, workId, the prompt and the count unchanged.
            ValmeDexTaskInput findInputSrc = (inputTask == null || (taskInfo = inputTask.getTaskInfo()) == null) ? null : taskInfo.findInputSrc("input");
            if (findInputSrc != null) {
                this.imageUrl = findInputSrc.getUrl();
                this.workId = findInputSrc.getFromWorkId();
            }
            ValmeDexWorkItem promptTask = partialRedrawModel.getTask();
            if (!(promptTask == null || (taskInfo = promptTask.getTaskInfo()) == null || (findArgumentValue = taskInfo.findArgumentValue("prompt")) == null ||
                    (value = findArgumentValue.getValue()) == null)) {
                this.configBuilder.setPromptText(value);
            }
            ValmeDexWorkItem countTask = partialRedrawModel.getTask();
            if (!(countTask == null || (taskInfo = countTask.getTaskInfo()) == null || (findArgumentValue = taskInfo.findArgumentValue("imageCount")) == null ||
                    (value = findArgumentValue.getValue()) == null)) {
                // Integer.parseInt throws NumberFormatException if the stored imageCount is not a
                // decimal integer: "3" sets 3, but "three" aborts the bind.
                this.configBuilder.getCountLive().setValue(Integer.parseInt(value));
            }
            ValmeDexWorkItem maskTask = partialRedrawModel.getTask();
            if (!(maskTask == null || (taskInfo = maskTask.getTaskInfo()) == null)) {
                workInputSource = taskInfo.findInputSrc("mask_image");
            }
            // Copied into a separate local because workInputSource is assigned twice, and the
            // lambda below can only capture a variable that is never reassigned.
            ValmeDexTaskInput maskSource = workInputSource;
            // The mask is applied in a coroutine on a new MainScope, which is dispatched rather
            // than run inline. The rest of onBindModel, including setting the photo and the mode,
            // therefore runs before bindPartialRedrawData starts.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> PartialRedrawBindDataCoroutineKt.bindPartialRedrawData(maskSource, this, continuation));
        } else {
            VideoResource resource;
            ValmeDexWorkItem resourceTask = partialRedrawModel.getTask();
            String str = null;
            if (!(resourceTask == null || (resource = resourceTask.getResource()) == null)) {
                str = resource.getUrl();
            }
            // String.valueOf on a null String yields the text "null", so a task without a resource
            // passes that text to Uri.parse.
            this.imageUrl = String.valueOf(str);
            ValmeDexWorkItem workTask = partialRedrawModel.getTask();
            // A null task gives work id 0 on this path instead of leaving it null.
            this.workId = workTask == null ? 0L : workTask.getWorkId();
        }

        ValmeDexDoodleImageView doodleView = getDoodleView();
        Uri parse = Uri.parse(this.imageUrl);
        doodleView.setPhotoUri(parse);

        getUndoButton().setOnClickListener(new PartialRedrawUndoClickListener(this));
        getRedoButton().setOnClickListener(new PartialRedrawRedoClickListener(this));
        // The hint is shown only until it has been displayed once
        if (KeyValueStore.INSTANCE.getBoolean(this.toastKey, false)) {
            hideHintText();
        } else {
            // The flag is written when the hint is first shown, not when it is dismissed, so every
            // later bind takes the hideHintText branch.
            KeyValueStore.INSTANCE.putBoolean(this.toastKey, true);
        }
        // Starting in Doodle mode sets the button alphas, the full-width panel, the draw mode and
        // the history icons before any listener is attached.
        setEditMode(EditMode.Doodle);
        getEraserButton().setOnClickListener(new PartialRedrawEraserClickListener(this));
        getDoodleButton().setOnClickListener(new PartialRedrawDoodleClickListener(this));
        getRectButton().setOnClickListener(new RectModeClickListener(this));
        ((SeekBar) this.strokeSeekBar$delegate.getValue()).setOnSeekBarChangeListener(this.strokeSeekListener);
        getDoodleView().setOnDrawingListener(this.drawingListener);
        getMainPanel().setOnClickListener(NoOpClickListener.instance);
        // After 5000 ms, a HideSeekbarTask holding this component runs through the hint view's
        // message queue.
        getHintText().postDelayed(new HideSeekbarTask(this), 5000);
    }

    @Override
    public void unbind() {
    }

    @Override
    public int getLayoutRes() {
        return 2131558855;
    }

    /**
     * Creates the shared configBuilder and both listeners; the views stay unresolved until their
     * getters are first used.
     */
    public ValmeDexPartialRedrawEditComponent(PartialRedrawModel partialRedrawModel) {
        super(partialRedrawModel);

        this.editMode = EditMode.Doodle;
        this.configBuilder = new ValmeDexImageEditSubmitComponent.ImageEditModel();
        this.imageUrl = "";
        this.strokeSeekListener = new SeekBar.OnSeekBarChangeListener() {
            // Progress 0..100 maps to a stroke width of MIN..MAX
            final private float MIN = 20f;
            final private float MAX = 50f;
            final private float STEP = MAX - MIN;
            // The stroke width at which the indicator is drawn at its natural scale of 1.
            final private float MODEL_BASE = 35f;

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The size preview is visible only while the thumb is being dragged.
                getStrokeIndicator().setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                getStrokeIndicator().setVisibility(View.GONE);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                View indicator = getStrokeIndicator();
                // Worked example: progress 50 gives width 0.5 × 30 + 20 = 35 and scale 35 / 35 =
                // 1.0; progress 0 gives 20 and about 0.57; progress 100 gives 50 and about 1.43.
                float rate = (progress / 100f * STEP + MIN) / MODEL_BASE;
                getDoodleView().setStrokeWidth(progress / 100f * STEP + MIN);
                indicator.setScaleX(rate);
                indicator.setScaleY(rate);
            }
        };
        // Called as a stroke starts and ends. The tool panel and hint are hidden while drawing; on
        // release the panel returns and undo/redo are refreshed for the new history.
        this.drawingListener = new OnDrawingListener() {
            @Override
            public void onDrawingStateChanged(boolean isDrawing) {
                if (isDrawing) {
                    getMainPanel().setVisibility(View.GONE);
                    hideHintText();
                } else {
                    getMainPanel().setVisibility(View.VISIBLE);
                    updateHistoryIcons();
                }
                // Runs on both start and end of drawing, so the controller's content flag always
                // mirrors the doodle view (the submit's cover shows while it has no content).
                configBuilder.getDisabledLive().setValue(
                        getDoodleView().hasContent()
                );
            }
        };
    }

    /**
     * Stores the tool, shows its button at full opacity and dims the other two to half, sets the
     * panel layout and the doodle view's draw mode, then refreshes undo/redo so the history
     * controls match the panel shown.
     */
    public final void setEditMode(EditMode editMode) {
        this.editMode = editMode;
        switch (editMode) {
            case Doodle:
                getDoodleButton().setAlpha(1.0f);
                getRectButton().setAlpha(0.5f);
                getEraserButton().setAlpha(0.5f);
                showFullWidthPanel();
                getDoodleView().setDrawMode(ValmeDexDoodleImageView.DrawMode.FREE_DRAW);
                break;
            case Rect:
                getDoodleButton().setAlpha(0.5f);
                getEraserButton().setAlpha(0.5f);
                getRectButton().setAlpha(1.0f);
                // Rect has no stroke slider, so the main panel is shown only when there is undo or
                // redo history to display in it.
                if (getDoodleView().hasRedo() || getDoodleView().hasUndo()) {
                    getMainPanel().setVisibility(View.VISIBLE);
                } else {
                    getMainPanel().setVisibility(View.GONE);
                }
                getSliderPanel().setVisibility(View.GONE);
                ViewGroup.LayoutParams mainPanelLayoutParams = getMainPanel().getLayoutParams();

                // Narrowed to fit its content; showFullWidthPanel restores MATCH_PARENT for the
                // other tools.
                mainPanelLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                getMainPanel().setLayoutParams(mainPanelLayoutParams);
                getDoodleView().setDrawMode(ValmeDexDoodleImageView.DrawMode.RECTANGLE);
                break;
            case Eraser:
                getDoodleButton().setAlpha(0.5f);
                getEraserButton().setAlpha(1.0f);
                getRectButton().setAlpha(0.5f);
                showFullWidthPanel();
                getDoodleView().setDrawMode(ValmeDexDoodleImageView.DrawMode.ERASER);
                break;
        }
        updateHistoryIcons();
    }

    public enum EditMode {
        Doodle,
        Rect,
        Eraser
    }
}
