/*
 * Sets up an erase-brush editing screen where the user paints over an image in a doodle view, with
 * brush and eraser toggles, undo/redo buttons, a brush-size slider with a live preview and a
 * one-time hint toast. bindModel creates a child submit component that shares the editorParams
 * object, then fills in its toast text and submit action. onBindModel loads the image, either from
 * a task's input source, prompt, image count and mask, or from the work item's resource. It then
 * wires every listener and starts in Doodle mode, and the mask-loading coroutine scope is
 * cancelled before each new load and on unbind.
 */
package com.velbeno.gifshow.valmedex.detail.edit.component;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import base.BaseComponentModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.view.test.ValmeDexDoodleImageView;

import doodle.OnDrawingListener;

import edit.ErasePaintBrushPreviewProvider;
import edit.ErasePaintBrushSeekBarProvider;
import edit.ErasePaintDividerProvider;
import edit.ErasePaintDoodleClickListener;
import edit.ErasePaintDoodleToolProvider;
import edit.ErasePaintDoodleViewProvider;
import edit.ErasePaintEditPanelProvider;
import edit.ErasePaintEraserClickListener;
import edit.ErasePaintEraserToolProvider;
import edit.ErasePaintHideToastRunnable;
import edit.ErasePaintMaskLoadTask;
import edit.ErasePaintPanelClickListener;
import edit.ErasePaintRedoButtonProvider;
import edit.ErasePaintRedoClickListener;
import edit.ErasePaintSubmitAction;
import edit.ErasePaintSubmitComponent;
import edit.ErasePaintToastViewProvider;
import edit.ErasePaintUndoButtonProvider;
import edit.ErasePaintUndoClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.TaskArgument;
import model.TaskInputSource;
import model.WorkItem;
import model.WorkResource;

import org.jetbrains.annotations.NotNull;

import preference.PreferenceStore;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * 消除笔-后编辑
 */
public final class ValmeDexErasePaintEditComponent extends ValmeDexUiComponent {
    /**
     * Preference key that records whether the hint toast has been shown once; onBindModel reads it
     * and sets it.
     */
    public final String toastShownKey = "erase_paint_toast_shown";
    /**
     * setEditMode handles only Doodle and Eraser, so choosing Rect only stores the value and
     * refreshes the buttons.
     */
    public enum EditMode {
        Doodle, Rect, Eraser
    }


    /**
     * Input to the component: fromInput chooses how onBindModel reads task, either from its task
     * info's input sources and arguments or from its resource and work id; both callbacks default
     * to no-ops.
     */
    public static final class ErasePaintModel extends BaseComponentModel {

        public boolean fromInput;
        public WorkItem task;

        @NotNull
        public Function1<? super Long, Unit> onWorkIdChanged = workId -> Unit.INSTANCE;

        @NotNull
        public Function0<Unit> onSubmit = () -> Unit.INSTANCE;

        public final WorkItem getTask() {
            return task;
        }

        @NotNull
        public final Function1<Long, Unit> getOnWorkIdChanged() {
            // The cast only changes the static type; generics are erased, so nothing is checked at
            // runtime.
            return (Function1<Long, Unit>) onWorkIdChanged;
        }
    }

    /**
     * Each Lazy finds its view through a provider on the first getValue and returns that same
     * instance afterwards; the typed getters below cast the result.
     */
    public final Lazy editPanel;
    public final Lazy doodleTool;
    public final Lazy eraserTool;

    public final Lazy doodleView;
    public final Lazy undoButton;
    public final Lazy toastView;
    public final Lazy redoButton;

    public final Lazy brushSeekBar;
    public final Lazy brushPreview;
    public final Lazy dividerView;

    /**
     * Current tool, kept in step with the tool alphas and the draw mode by setEditMode.
     */
    public EditMode editMode = EditMode.Doodle;
    /**
     * Shared with the submit component built in bindModel; this class writes the prompt, image
     * count, toast text, submit action and hasDrawing flag into it.
     */
    public final ErasePaintSubmitComponent.SubmitParams editorParams = new ErasePaintSubmitComponent.SubmitParams();

    public ErasePaintSubmitComponent editor;

    /**
     * In fromInput mode this is the input source's from-work id and stays unchanged when that
     * source is missing; otherwise it is the task's work id, or 0 when there is no task.
     */
    public long workId;

    /**
     * Scope that owns the mask-loading coroutine; null before the first load and after
     * cancellation.
     */
    private CoroutineScope maskScope;

    /**
     * Cancels every coroutine in the scope and drops it, so a rebind or unbind stops an earlier
     * mask load; with no scope it does nothing.
     */
    private void cancelMaskScope() {
        if (maskScope != null) {
            CoroutineScopeKt.cancel(maskScope, null);
            maskScope = null;
        }
    }

    /**
     * Starts empty and is set in onBindModel before being parsed into the doodle view's photo Uri.
     */
    @NotNull
    public String imageUrl = "";

    /**
     * Brush colour, parsed once from an ARGB string and handed to the doodle view in onBindModel.
     */
    public final int paintColor = Color.parseColor("#99FFFFFF");


    /**
     * Converts slider progress into both the stroke width and the preview scale, and shows the
     * preview only while the thumb is being dragged.
     */
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            View brushPreView = getBrushPreview();
            float progressFactor = progress / 100f;
            float brushWidth = 20 + progressFactor * 30; // 最小20，步进30，即progress从0-100映射到20-50
            getDoodleView().setStrokeWidth(brushWidth);

            // 画笔预览也要跟随progress调整
            float scaleFactor = 20 + progressFactor * 30; // 画笔预览尺寸也从20到50
            // The preview scale is the width relative to 35: progress 50 gives 20 + 0.5 × 30 = 35
            // and a scale of 1.0, progress 0 gives 20/35 ≈ 0.57, and progress 100 gives 50/35 ≈
            // 1.43.
            float scale = scaleFactor / 35;

            brushPreView.setScaleX(scale);
            brushPreView.setScaleY(scale);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            getBrushPreview().setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            getBrushPreview().setVisibility(View.GONE);
        }
    };

    /**
     * While a stroke is in progress, the panel and the hint toast are hidden off the canvas. When
     * the stroke ends, the panel comes back and the undo/redo icons are refreshed, because the
     * stroke changed the history.
     */
    public final OnDrawingListener drawingListener = new OnDrawingListener() {
        @Override
        public void onDrawingChanged(boolean isDrawing) {
            if (isDrawing) {
                getEditPanel().setVisibility(View.GONE);
                getToastView().setVisibility(View.GONE);
            } else {
                getEditPanel().setVisibility(View.VISIBLE);
                refreshButtons();
            }

            // Runs at both the start and the end of a stroke, so the submit component always sees
            // whether the doodle view currently holds any drawing.
            editorParams.getHasDrawing().setValue(getDoodleView().hasDrawing());

        }
    };



    /**
     * Dims the inactive tool to half alpha, shows the active tool at full alpha and switches the
     * doodle view's draw mode. refreshButtons runs last, so the icons match the current history.
     */
    public final void setEditMode(EditMode mode) {
        editMode = mode;

        switch (editMode) {
            case Doodle:
                getEraserTool().setAlpha(0.5f);
                getDoodleTool().setAlpha(1f);
                getDoodleView().setDrawMode(ValmeDexDoodleImageView.DrawMode.FREE_DRAW);
                break;
            case Eraser:
                getDoodleTool().setAlpha(0.5f);
                getEraserTool().setAlpha(1f);
                getDoodleView().setDrawMode(ValmeDexDoodleImageView.DrawMode.ERASER);
                break;
        }

        refreshButtons();
    }

    public final void hideToast() {
        getToastView().setVisibility(View.GONE);
    }

    /**
     * Picks the active or inactive icon from canUndo and canRedo. When neither is possible, undo,
     * redo and the divider are hidden together; otherwise all three are shown.
     */
    public final void refreshButtons() {
        if (getDoodleView().canUndo()) {
            getUndoButton().setImageDrawable(getDrawableRes(R.drawable.kl_icon_undo_active));
        } else {
            getUndoButton().setImageDrawable(getDrawableRes(R.drawable.kl_icon_undo_inactive));
        }
        if (getDoodleView().canRedo()) {
            getRedoButton().setImageDrawable(getDrawableRes(R.drawable.kl_icon_redo_active));
        } else {
            getRedoButton().setImageDrawable(getDrawableRes(R.drawable.kl_icon_redo_inactive));
        }

        if (!getDoodleView().canRedo() && !getDoodleView().canUndo()) {
            getRedoButton().setVisibility(View.GONE);
            getUndoButton().setVisibility(View.GONE);
            getDividerView().setVisibility(View.GONE);
        } else {
            getDividerView().setVisibility(View.VISIBLE);
            getRedoButton().setVisibility(View.VISIBLE);
            getUndoButton().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only creates the lazy holders; no view is looked up until a getter first needs it.
     */
    public ValmeDexErasePaintEditComponent(ErasePaintModel model) {
        super(model);
        // 新建模式和重新编辑模式都走这里，返回编辑也走这里
        // 两种模式的区别：前者直接设置图片组件，后者有taskinfo需要调用接口
        doodleView = LazyKt.lazy(new ErasePaintDoodleViewProvider(this));
        redoButton = LazyKt.lazy(new ErasePaintRedoButtonProvider(this));
        undoButton = LazyKt.lazy(new ErasePaintUndoButtonProvider(this));
        toastView = LazyKt.lazy(new ErasePaintToastViewProvider(this));
        editPanel = LazyKt.lazy(new ErasePaintEditPanelProvider(this));
        doodleTool = LazyKt.lazy(new ErasePaintDoodleToolProvider(this));
        eraserTool = LazyKt.lazy(new ErasePaintEraserToolProvider(this));
        brushSeekBar = LazyKt.lazy(new ErasePaintBrushSeekBarProvider(this));
        brushPreview = LazyKt.lazy(new ErasePaintBrushPreviewProvider(this));
        dividerView = LazyKt.lazy(new ErasePaintDividerProvider(this));
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        ErasePaintModel data = (ErasePaintModel) model;
        super.bindModel(data);
        // A new submit component is built and attached into the submit stub on each bindModel
        // call. It shares editorParams, so values written later in onBindModel and the drawing
        // listener reach it.
        editor = new ErasePaintSubmitComponent(editorParams);
        final int submitStubId = R.id.image_edit_submit_stub;
        addChildComponent(editor, submitStubId);

        editorParams.toastText = getString(R.string.kl_erase_mode_image_edit_toast);
        editorParams.onSubmit = new ErasePaintSubmitAction(data, this);
    }

    @Override
    public void unbind() {
        // Stops a mask load that may still be running.
        cancelMaskScope();
    }

    public final LinearLayout getEditPanel() {
        return (LinearLayout) this.editPanel.getValue();
    }

    public final LinearLayout getDoodleTool() {
        return (LinearLayout) this.doodleTool.getValue();
    }

    public final LinearLayout getEraserTool() {
        return (LinearLayout) this.eraserTool.getValue();
    }


    public final ValmeDexDoodleImageView getDoodleView() {
        return (ValmeDexDoodleImageView) this.doodleView.getValue();
    }

    public final ImageView getUndoButton() {
        return (ImageView) this.undoButton.getValue();
    }

    public final TextView getToastView() {
        return (TextView) this.toastView.getValue();
    }

    public final ImageView getRedoButton() {
        return (ImageView) this.redoButton.getValue();
    }


    public final View getDividerView() {
        return (View) this.dividerView.getValue();
    }


    public final View getBrushPreview() {
        return (View) this.brushPreview.getValue();
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        ErasePaintModel data = (ErasePaintModel) model;
        // Each lookup goes through a null-checked chain, so a missing task, task info or entry
        // leaves the related field as it was.
        if (data.fromInput) {
            TaskInputSource src = data.task!=null?data.task.getTaskInfo()!=null?
                    data.task.getTaskInfo().findInputSrc("input"):null:null;
            if (src != null) {
                imageUrl = src.getUrl();
                workId = src.getFromWorkId();
            }
            TaskArgument promptArg = data.task!=null?data.task.getTaskInfo()!=null?
                    data.task.getTaskInfo().findArgumentValue("prompt"):null:null;
            String prompt = promptArg!=null?promptArg.getValue():null;
            if (prompt != null) {
                editorParams.prompt = prompt;
            }
            TaskArgument imageCountArg = data.task!=null?data.task.getTaskInfo()!=null?
                    data.task.getTaskInfo().findArgumentValue("imageCount"):null:null;
            String imageCountStr = imageCountArg!=null?imageCountArg.getValue():null;
            if (imageCountStr != null) {
                // A non-numeric imageCount makes parseInt throw NumberFormatException out of
                // onBindModel.
                editorParams.getImageCount().setValue(Integer.parseInt(imageCountStr));
            }
            TaskInputSource maskSrc = data.task!=null?data.task.getTaskInfo()!=null?
                    data.task.getTaskInfo().findInputSrc("mask_image"):null:null;
            // The old scope is cancelled before a new main-thread scope is made, so only the
            // latest mask load runs; the task receives maskSrc even when it is null.
            cancelMaskScope();
            maskScope = CoroutineScopeKt.MainScope();
            kotlinx.coroutines.BuildersKt.launch(
                    maskScope,
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ErasePaintMaskLoadTask(maskSrc, this, null));
        } else {
            // String.valueOf turns a missing resource or URL into the text "null" rather than a
            // null reference.
            WorkResource mediaResource = data.task!=null?data.task.getResource():null;
            imageUrl = String.valueOf(mediaResource!=null?mediaResource.getUrl():null);
            workId = data.task!=null?data.task.getWorkId():0L;
        }
        // 初始化
        getDoodleView().setPhotoUri(Uri.parse(imageUrl));
        getRedoButton().setOnClickListener(new ErasePaintRedoClickListener(this));

        getUndoButton().setOnClickListener(new ErasePaintUndoClickListener(this));

        // On the first bind ever, the flag is stored and the toast stays as the layout shows it;
        // on later binds it is hidden at once.
        if (PreferenceStore.INSTANCE.getBoolean(toastShownKey, false)) {
            // 显示过
            getToastView().setVisibility(View.GONE);
        } else {
            // 没显示过
            PreferenceStore.INSTANCE.put(toastShownKey, true);
        }

        // Setting Doodle mode here also refreshes the undo/redo state for the newly loaded image.
        getDoodleView().setPaintColor(paintColor);
        setEditMode(EditMode.Doodle);

        getEraserTool().setOnClickListener(new ErasePaintEraserClickListener(this));

        getDoodleTool().setOnClickListener(new ErasePaintDoodleClickListener(this));

        ((SeekBar) brushSeekBar.getValue()).setOnSeekBarChangeListener(seekBarListener);

        getDoodleView().setOnDrawingListener(drawingListener);

        // 底板消费事件，防止穿透
        getEditPanel().setOnClickListener(ErasePaintPanelClickListener.INSTANCE);

        // Hides the hint toast 5000 ms after binding, whether or not it was visible.
        getToastView().postDelayed(new ErasePaintHideToastRunnable(this), 5000);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.kl_image_edit_detail_feature_view_edit_erase_paint;
    }
}
