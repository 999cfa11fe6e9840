/*
 * UI component for the work detail bottom bar, with add-reference-image, extend-image and erase
 * buttons. setupViews finds the first two buttons, and EraseButtonInitializer creates the erase
 * view lazily on the first getEraseButton call. onBindModel must run after setupViews because it
 * uses those two fields directly. Each bind derives three flags from the task type of the work
 * item. It uses them to dim the reference button and to hide or show the other two, then installs
 * new click listeners that forward EditEvents to the model's listener.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;

import app.valmedex.component.BaseViewModel;

import detailui.EraseButtonInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.WorkHistoryItem;

import app.bramevio.ValmeDexWorkUtil;

public final class DetailBottomBar extends ValmeDexUiComponent {
    /**
     * The lazy value is created on first access through getEraseButton, not at construction.
     */
    @NotNull
    public final Lazy eraseButton = LazyKt.lazy(new EraseButtonInitializer(this));
    /**
     * Null until setupViews runs.
     */
    public View addReferenceImageButton;
    public View extendImageButton;

    public DetailBottomBar(@NotNull DetailBottomBarModel model) {
        super(model);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        DetailBottomBarModel data = (DetailBottomBarModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, DetailBottomBar.class, "2")) {
            return;
        }
        WorkHistoryItem workItem = data.getWorkItem();
        ValmeDexTaskRecord task;
        // Null when there is no work item or no task, which makes canGenerate false below.
        ValmeDexTaskInfo taskInfo = (workItem == null || (task = workItem.getTask()) == null) ? null : task.getTaskInfo();
        ValmeDexWorkUtil workUtil = ValmeDexWorkUtil.INSTANCE;
        // A hook result other than the PatchProxyResult.class sentinel replaces the computed flag.
        Object result = PatchProxy.applyOneRefs(taskInfo, workUtil, ValmeDexWorkUtil.class, "26");
        boolean canGenerate;
        if (result != PatchProxyResult.class) {
            canGenerate = (Boolean) result;
        } else if (taskInfo != null) {
            String type = taskInfo.getType();
            // Allowed for the text-to-image, image-to-image, upscale and multi-image types, for
            // intermediate types, or for image-edit tasks.
            canGenerate = Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_IMA_2_IMG.getValue())
                    || workUtil.isIntermediateType(type)
                    || taskInfo.isImageEdit();
        } else {
            canGenerate = false;
        }
        if (!canGenerate) {
            // A disallowed button is only dimmed and stays clickable. Its listener then shows a
            // toast instead of sending an event.
            this.addReferenceImageButton.setAlpha(0.5f);
        } else {
            this.addReferenceImageButton.setAlpha(1.0f);
        }
        // All three listeners are replaced on each bind, so a rebind with another work never keeps
        // an old canGenerate value.
        this.addReferenceImageButton.setOnClickListener(new AddReferenceImageClickListener(canGenerate, this, data));
        this.extendImageButton.setOnClickListener(new ExtendImageClickListener(data));
        getEraseButton().setOnClickListener(new EraseClickListener(data));
        WorkHistoryItem workItem2 = data.getWorkItem();
        ValmeDexTaskRecord task2;
        ValmeDexTaskInfo taskInfo2 = (workItem2 == null || (task2 = workItem2.getTask()) == null) ? null : task2.getTaskInfo();
        Object result2 = PatchProxy.applyOneRefs(taskInfo2, workUtil, ValmeDexWorkUtil.class, "28");
        boolean canExtend;
        if (result2 != PatchProxyResult.class) {
            canExtend = (Boolean) result2;
        } else if (taskInfo2 != null) {
            String type = taskInfo2.getType();
            // This set leaves out MULTI_IMA_2_IMG. For a multi-image task the extend button is
            // hidden, while the reference button stays enabled and the erase button is shown.
            canExtend = Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue())
                    || workUtil.isIntermediateType(type)
                    || taskInfo2.isImageEdit();
        } else {
            canExtend = false;
        }
        if (!canExtend) {
            // GONE also removes the button from layout, not just from view.
            this.extendImageButton.setVisibility(View.GONE);
        } else {
            this.extendImageButton.setVisibility(View.VISIBLE);
        }
        WorkHistoryItem workItem3 = data.getWorkItem();
        ValmeDexTaskRecord task3;
        ValmeDexTaskInfo taskInfo3 = (workItem3 == null || (task3 = workItem3.getTask()) == null) ? null : task3.getTaskInfo();
        Object result3 = PatchProxy.applyOneRefs(taskInfo3, workUtil, ValmeDexWorkUtil.class, "31");
        boolean canErase;
        if (result3 != PatchProxyResult.class) {
            canErase = (Boolean) result3;
        } else if (taskInfo3 == null) {
            canErase = false;
        } else {
            String type = taskInfo3.getType();
            // Uses the same type set as canGenerate, but is computed separately under its own hook
            // key.
            canErase = Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_IMA_2_IMG.getValue())
                    || workUtil.isIntermediateType(type)
                    || taskInfo3.isImageEdit();
        }
        if (!canErase) {
            // The erase view comes from the lazy value, so hiding it creates it if this is its
            // first access.
            getEraseButton().setVisibility(View.GONE);
            return;
        }
        getEraseButton().setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutRes() {
        return 2131558761;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, DetailBottomBar.class, "3")) {
            return;
        }
        this.addReferenceImageButton = findView(R.id.valmedex_btn_add_reference_image);
        this.extendImageButton = findView(R.id.valmedex_btn_extend_image);
    }


    public final View getEraseButton() {
        // A hook result other than the sentinel is used as the view. Otherwise the lazy value is
        // returned.
        Object apply = PatchProxy.apply(this, DetailBottomBar.class, "1");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.eraseButton.getValue();
    }

    /**
     * Holds the work item and the edit listener. The item is read on each bind and the listener on
     * each click, so a listener set after binding still receives events.
     */
    public static final class DetailBottomBarModel extends BaseViewModel {
        @Nullable
        public WorkHistoryItem workItem;
        @Nullable
        public FenmeRexModel.Consumer<EditEvent> editEventListener;
        @Nullable
        public final WorkHistoryItem getWorkItem() {
            return this.workItem;
        }
        @Nullable
        public final FenmeRexModel.Consumer<EditEvent> getEditEventListener() {
            return this.editEventListener;
        }
    }
}
