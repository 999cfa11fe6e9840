/*
 * Sets up a partial-redraw editing screen where the user marks regions of an image by free
 * drawing, erasing or drawing rectangles, with undo/redo, a brush-size slider with a preview and a
 * one-time hint toast. bindModel attaches a child submit component that shares editorParams and
 * fills its toast, title, tip and submit action. onBindModel loads the image from task info
 * (input, prompt, image count, mask) or from the work item's resource, wires the listeners and
 * starts in Doodle mode. setEditMode also resizes and shows or hides the edit panel, and
 * showRectPanel undoes Rect mode's layout.
 */
package com.velbeno.gifshow.valmedex.detail.edit.component;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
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

import edit.PartialRedrawBrushPreviewProvider;
import edit.PartialRedrawBrushSeekBarProvider;
import edit.PartialRedrawDividerProvider;
import edit.PartialRedrawDoodleClickListener;
import edit.PartialRedrawDoodleToolProvider;
import edit.PartialRedrawDoodleViewProvider;
import edit.PartialRedrawEditPanelProvider;
import edit.PartialRedrawEraserClickListener;
import edit.PartialRedrawEraserToolProvider;
import edit.PartialRedrawHideToastRunnable;
import edit.PartialRedrawMaskLoadTask;
import edit.PartialRedrawPanelClickListener;
import edit.PartialRedrawRectButtonPanelProvider;
import edit.PartialRedrawRectCanvasToolProvider;
import edit.PartialRedrawRectClickListener;
import edit.PartialRedrawRectPanelProvider;
import edit.PartialRedrawRectToolProvider;
import edit.PartialRedrawRedoButtonProvider;
import edit.PartialRedrawRedoClickListener;
import edit.PartialRedrawSubmitAction;
import edit.PartialRedrawSubmitComponent;
import edit.PartialRedrawToastViewProvider;
import edit.PartialRedrawUndoButtonProvider;
import edit.PartialRedrawUndoClickListener;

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

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * 局部重绘-后编辑
 */
public final class ValmeDexPartialRedrawEditComponent extends ValmeDexUiComponent {
    /**
     * Preference key that records whether the hint toast has been shown once; onBindModel reads it
     * and sets it.
     */
    public final String toastShownKey = "partial_redraw_toast_shown";
    /**
     * setEditMode gives each of these its own tool alpha, panel layout and doodle draw mode.
     */
    public enum EditMode {
        Doodle, Rect, Eraser
    }


    /**
     * Input to the component: fromInput chooses whether onBindModel reads task from its task info
     * or from its resource and work id; both callbacks default to no-ops.
     */
    public static final class PartialRedrawModel extends BaseComponentModel {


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

        @NotNull
        public final Function0<Unit> getOnSubmit() {
            return onSubmit;
        }

        public boolean fromInput;
        public WorkItem task;
    }

    /**
     * Each Lazy finds its view through a provider on the first getValue and returns that same
     * instance afterwards; the typed getters below cast the result.
     */
    public final Lazy editPanel;
    public final Lazy doodleTool;
    public final Lazy eraserTool;
    /**
     * Tool button that selects Rect mode; full alpha marks it as active.
     */
    public final Lazy rectCanvasTool;

    public final Lazy rectPanel;
    public final Lazy rectButtonPanel;
    /**
     * Shown by showRectPanel in Doodle and Eraser modes and hidden in Rect mode.
     */
    public final Lazy rectTool;

    public final Lazy doodleView;
    public final Lazy undoButton;
    public final Lazy toastView;

    public final Lazy redoButton;

    public final Lazy brushSeekBar;
    public final Lazy brushPreview;
    public final Lazy dividerView;

    public EditMode editMode = EditMode.Doodle;
    /**
     * Shared with the submit component built in bindModel; this class writes the prompt, image
     * count, texts, submit action and hasDrawing flag into it.
     */
    public final PartialRedrawSubmitComponent.SubmitParams editorParams = new PartialRedrawSubmitComponent.SubmitParams();

    public PartialRedrawSubmitComponent editor;

    /**
     * In fromInput mode this is the input source's from-work id and stays unchanged when that
     * source is missing; otherwise it is the task's work id, or 0 when there is no task.
     */
    public long workId;

    /**
     * Job of the running mask load, kept so a rebind or unbind can cancel it; null when none is
     * tracked.
     */
    private Job maskLoadJob;

    @NotNull
    public String imageUrl = "";

    /**
     * Converts slider progress into both the stroke width and the preview scale, and shows the
     * preview only while the thumb is being dragged.
     */
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 实时更新预览视图的大小
            View brushPreView = getBrushPreview();
            // 画笔预览也要跟随progress调整
            float progressFactor = progress / 100f;
            float brushWidth = 20 + progressFactor * 30; // 最小20，步进30，即progress从0-100映射到20-50
            getDoodleView().setStrokeWidth(brushWidth);

            // 画笔预览也要跟随progress调整
            float scaleFactor = 20 + progressFactor * 30; // 画笔预览尺寸也从20到50
            // The preview scale is the width relative to 35: progress 50 gives 20 + 0.5 × 30 = 35
            // and a scale of 1.0, progress 0 gives about 0.57, and progress 100 gives about 1.43.
            float scale = scaleFactor / 35;

            brushPreView.setScaleX(scale);
            brushPreView.setScaleY(scale);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 显示预览画笔
            getBrushPreview().setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 隐藏预览画笔
            getBrushPreview().setVisibility(View.GONE);
        }
    };

    /**
     * While a stroke is in progress, the panel and the hint toast are hidden. When it ends, the
     * panel is shown again, even in Rect mode, and the undo/redo icons are refreshed for the
     * changed history.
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
            // whether anything is drawn.
            editorParams.getHasDrawing().setValue(getDoodleView().hasDrawing());

        }
    };



    /**
     * Shows the edit panel and the rect tool row and sets the panel back to full width, reversing
     * the narrow, rect-tool-hidden layout that Rect mode applies.
     */
    public final void showRectPanel() {
        getEditPanel().setVisibility(View.VISIBLE);
        getRectTool().setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = getEditPanel().getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getEditPanel().setLayoutParams(params);
    }

    /**
     * Stores the mode, sets the active tool to full alpha and the other two to half, arranges the
     * panel and switches the doodle view's draw mode; refreshButtons runs last so the icons match
     * the history.
     */
    public final void setEditMode(EditMode mode) {
        editMode = mode;

        switch (editMode) {
            case Doodle:
                getDoodleTool().setAlpha(1f);
                getRectCanvasTool().setAlpha(0.5f);
                getEraserTool().setAlpha(0.5f);
                showRectPanel();
                getDoodleView().setDrawMode(ValmeDexDoodleImageView.DrawMode.FREE_DRAW);
                break;
            case Eraser:
                getDoodleTool().setAlpha(0.5f);
                getEraserTool().setAlpha(1f);
                getRectCanvasTool().setAlpha(0.5f);
                showRectPanel();
                getDoodleView().setDrawMode(ValmeDexDoodleImageView.DrawMode.ERASER);
                break;
            case Rect:
                getDoodleTool().setAlpha(0.5f);
                getEraserTool().setAlpha(0.5f);
                getRectCanvasTool().setAlpha(1f);


                // In Rect mode the panel only holds undo/redo, so it is shown only when there is
                // history to step through; with a fresh image it is hidden.
                if (getDoodleView().canUndo() || getDoodleView().canRedo()) {
                    getEditPanel().setVisibility(View.VISIBLE);
                } else {
                    getEditPanel().setVisibility(View.GONE);
                }

                getRectTool().setVisibility(View.GONE);
                // Shrinks the panel to wrap its contents now that the rect tool row is gone;
                // showRectPanel widens it again.
                ViewGroup.LayoutParams params = getEditPanel().getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                getEditPanel().setLayoutParams(params);

                getDoodleView().setDrawMode(ValmeDexDoodleImageView.DrawMode.RECTANGLE);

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
    public ValmeDexPartialRedrawEditComponent(PartialRedrawModel model) {
        super(model);
        // 新建模式和重新编辑模式都走这里，返回编辑也走这里
        // 两种模式的区别：前者直接设置图片组件，后者有taskinfo需要调用接口
        doodleView = LazyKt.lazy(new PartialRedrawDoodleViewProvider(this));
        redoButton = LazyKt.lazy(new PartialRedrawRedoButtonProvider(this));
        undoButton = LazyKt.lazy(new PartialRedrawUndoButtonProvider(this));
        toastView = LazyKt.lazy(new PartialRedrawToastViewProvider(this));
        editPanel = LazyKt.lazy(new PartialRedrawEditPanelProvider(this));
        rectTool = LazyKt.lazy(new PartialRedrawRectToolProvider(this));
        rectPanel = LazyKt.lazy(new PartialRedrawRectPanelProvider(this));
        rectButtonPanel = LazyKt.lazy(new PartialRedrawRectButtonPanelProvider(this));
        rectCanvasTool = LazyKt.lazy(new PartialRedrawRectCanvasToolProvider(this));
        doodleTool = LazyKt.lazy(new PartialRedrawDoodleToolProvider(this));
        eraserTool = LazyKt.lazy(new PartialRedrawEraserToolProvider(this));
        brushSeekBar = LazyKt.lazy(new PartialRedrawBrushSeekBarProvider(this));
        brushPreview = LazyKt.lazy(new PartialRedrawBrushPreviewProvider(this));
        dividerView = LazyKt.lazy(new PartialRedrawDividerProvider(this));
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        PartialRedrawModel data = (PartialRedrawModel) model;
        super.bindModel(data);

        // A new submit component is built and attached into the submit stub on each bindModel
        // call. It shares editorParams, so values written later in onBindModel and the drawing
        // listener reach it.
        editor = new PartialRedrawSubmitComponent(editorParams);
        final int submitStubId = R.id.image_edit_submit_stub;
        addChildComponent(editor, submitStubId);

        // Toast, title and tip texts are read from string resources on every bind.
        editorParams.setToastText(getString(R.string.kl_image_edit_toast));
        editorParams.setTitleText(getString(R.string.kl_image_edit_fragment_image_height));
        editorParams.setTipText(getString(R.string.kl_image_edit_fragment_image_scale));
        editorParams.setOnSubmit(new PartialRedrawSubmitAction(data, this));

    }

    @Override
    public void unbind() {
        // Stops a mask load that may still be running.
        cancelMaskLoad();
    }

    /**
     * Cancels only the stored job, not the MainScope it was launched in, then forgets it; with no
     * job it does nothing.
     */
    private void cancelMaskLoad() {
        if (maskLoadJob != null) {
            maskLoadJob.cancel((java.util.concurrent.CancellationException) null);
            maskLoadJob = null;
        }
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

    public final LinearLayout getRectCanvasTool() {
        return (LinearLayout) this.rectCanvasTool.getValue();
    }

    public final LinearLayout getRectPanel() {
        return (LinearLayout) this.rectPanel.getValue();
    }

    public final LinearLayout getRectButtonPanel() {
        return (LinearLayout) this.rectButtonPanel.getValue();
    }

    public final LinearLayout getRectTool() {
        return (LinearLayout) this.rectTool.getValue();
    }

    public final ValmeDexDoodleImageView getDoodleView() {
        return (ValmeDexDoodleImageView) this.doodleView.getValue();
    }

    public final ImageView getRedoButton() {
        return (ImageView) this.redoButton.getValue();
    }

    public final TextView getToastView() {
        return (TextView) this.toastView.getValue();
    }

    public final ImageView getUndoButton() {
        return (ImageView) this.undoButton.getValue();
    }

    public final View getDividerView() {
        return (View) this.dividerView.getValue();
    }


    public final View getBrushPreview() {
        return (View) this.brushPreview.getValue();
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        PartialRedrawModel data = (PartialRedrawModel) model;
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
                editorParams.setPrompt(prompt);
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
            // Any earlier load is cancelled first, so only the latest job is tracked. Each launch
            // uses a new main-thread scope, and the task receives maskSrc even when it is null.
            cancelMaskLoad();
            maskLoadJob = kotlinx.coroutines.BuildersKt.launch(
                    CoroutineScopeKt.MainScope(),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new PartialRedrawMaskLoadTask(maskSrc, this, null));
        } else {
            // String.valueOf turns a missing resource or URL into the text "null"; workId falls
            // back to 0 with no task.
            WorkResource mediaResource =data.getTask()!=null? data.getTask().getResource():null;
            imageUrl = String.valueOf(mediaResource!=null ?mediaResource.getUrl():null);
            workId = data.getTask()!=null?data.getTask().getWorkId():0;
        }
        // 初始化
        getDoodleView().setPhotoUri(Uri.parse(imageUrl));

        getRedoButton().setOnClickListener(new PartialRedrawRedoClickListener(this));

        getUndoButton().setOnClickListener(new PartialRedrawUndoClickListener(this));

        // On the first bind ever, the flag is stored and the toast stays as the layout shows it;
        // on later binds it is hidden at once.
        if (PreferenceStore.INSTANCE.getBoolean(toastShownKey, false)) {
            // 显示过
            getToastView().setVisibility(View.GONE);
        } else {
            // 没显示过
            PreferenceStore.INSTANCE.put(toastShownKey, true);
        }


        // Starting in Doodle mode shows the full-width panel with the rect tool row and refreshes
        // the undo/redo state for the new image.
        setEditMode(EditMode.Doodle);

        getEraserTool().setOnClickListener(new PartialRedrawEraserClickListener(this));

        getDoodleTool().setOnClickListener(new PartialRedrawDoodleClickListener(this));

        // The third tool switches to rectangle drawing through setEditMode.
        getRectCanvasTool().setOnClickListener(new PartialRedrawRectClickListener(this));

        ((SeekBar) brushSeekBar.getValue()).setOnSeekBarChangeListener(seekBarListener);

        getDoodleView().setOnDrawingListener(drawingListener);
        // 底板消费事件，防止穿透
        getEditPanel().setOnClickListener(PartialRedrawPanelClickListener.INSTANCE);

        // Hides the hint toast 5000 ms after binding, whether or not it was visible.
        getToastView().postDelayed(new PartialRedrawHideToastRunnable(this), 5000);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.kl_image_edit_detail_feature_view_edit_partial_redraw;
    }
}
