/*
 * Binds the detail page's bottom bar to a work history item, deciding from the task type which
 * editing buttons are usable. The add-reference button always gets a click listener, but it is
 * dimmed to half opacity unless the type qualifies, and the listener receives the enabled flag.
 * The extend button and the lazily created erase-paint button are shown or removed from layout
 * instead. setupViews must fill the two button fields before onBindModel runs, and each bind
 * derives the task info again from the model.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import app.valmedex.detail.ErasePaintButtonProvider;
import app.valmedex.component.BaseViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTask;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;

import app.bramevio.ValmeDexWorkUtil;

import valmedex.model.ValmeDexWorkHistoryItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DalriNorBottomBar extends ValmeDexUiComponent {
    /**
     * Both button fields stay null until setupViews runs; onBindModel throws
     * UninitializedPropertyAccessException if they are still null.
     */
    public View mBtnAddReferenceImage;
    public View mBtnExtendImage;

    /**
     * The first call runs the provider stored in erasePaintButton; later calls return the same
     * view.
     */
    public final View getErasePaintButton() {
        return (View)this.erasePaintButton
                .getValue();
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // The model must be a BottomBarModel; any other type fails the cast, and a null model
        // fails the Kotlin check.
        BottomBarModel data = (BottomBarModel)model;
        Intrinsics.checkNotNullParameter(data, "data");
        boolean isExtendEnabled = false;
        ValmeDexWorkHistoryItem workItem = data.getWorkItem();
        ValmeDexTaskInfo taskInfo = null;
        // A missing work item, task or task info leaves taskInfo null, which turns off every
        // button rule below.
        ValmeDexTask task = workItem != null ? workItem.getTask() : null;
        if (task != null) {
            taskInfo = task.getTaskInfo();
        }
        {
            ValmeDexWorkUtil workUtil = ValmeDexWorkUtil.INSTANCE;
            Objects.requireNonNull(workUtil);
            boolean isAddImgEnabled = false;
            if (taskInfo != null) {
                String type = taskInfo.getType();
                // Add-reference qualifies for TXT_2_IMG, IMG_2_IMG, IMG_UPSCALE, MULTI_IMA_2_IMG,
                // any type the work utility reports as intermediate, or any image-edit task.
                if (Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue())
                || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue())
                || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue())
                || Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_IMA_2_IMG.getValue())
                || workUtil.isIntermediateSeType(type)
                || taskInfo.isImageEdit()) {
                    isAddImgEnabled = true;
                }
            }
            if (!isAddImgEnabled) {
                View referenceButton = this.mBtnAddReferenceImage;
                if (referenceButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBtnAddReferenceImage");
                    referenceButton = null;
                }
                // A qualifying type sets alpha back to 1.0 below, so each bind overwrites whatever
                // alpha an earlier bind left.
                referenceButton.setAlpha(0.5f);
            }
            View addButton = this.mBtnAddReferenceImage;
            if (addButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnAddReferenceImage");
                addButton = null;
            }
            if (isAddImgEnabled) {
                addButton.setAlpha(1.0f);
            }
            // The listener is attached even when the button is disabled; the flag passed in is
            // what tells the two cases apart.
            addButton.setOnClickListener(new AddReferenceImageClickListener(isAddImgEnabled, this, data));
            View extendButton = this.mBtnExtendImage;
            if (extendButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnExtendImage");
                extendButton = null;
            }
            extendButton.setOnClickListener(new ExtendImageClickListener(data));
            // This is the first access to the lazy erase button in a bind, so on the first bind
            // its provider runs here.
            this.getErasePaintButton().setOnClickListener(new ErasePaintClickListener(data));
            // Task info is read again from the model here and before the erase rule, using the
            // same fields as at the top.
            if (data.getWorkItem() == null || (task = data.getWorkItem().getTask()) == null) {
                taskInfo = null;
            } else {
                taskInfo = task.getTaskInfo();
            }
            if (taskInfo != null) {
                String type2 = taskInfo.getType();
                // Extend uses the same rule without MULTI_IMA_2_IMG, so a MULTI_IMA_2_IMG task
                // gets a full-opacity add-reference button and a visible erase button but a hidden
                // extend button.
                if (Intrinsics.areEqual(type2, ValmeDexTaskType.TXT_2_IMG.getValue())
                || Intrinsics.areEqual(type2, ValmeDexTaskType.IMG_2_IMG.getValue())
                || Intrinsics.areEqual(type2, ValmeDexTaskType.IMG_UPSCALE.getValue())
                || workUtil.isIntermediateSeType(type2)
                || taskInfo.isImageEdit()) {
                    isExtendEnabled = true;
                }
            }

            // Unlike add-reference, a disqualified extend button is removed with GONE, and both
            // branches set visibility so that a later bind can restore it.
            if (!isExtendEnabled) {
                View extendView = this.mBtnExtendImage;
                if (extendView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBtnExtendImage");
                    extendView = null;
                }
                extendView.setVisibility(View.GONE);
            } else {
                View extendView = this.mBtnExtendImage;
                if (extendView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBtnExtendImage");
                    extendView = null;
                }
                extendView.setVisibility(View.VISIBLE);
            }

            if (data.getWorkItem() == null || (task = data.getWorkItem().getTask()) == null) {
                taskInfo = null;
            } else {
                taskInfo = task.getTaskInfo();
            }


            // The erase button reuses the add-reference rule, including MULTI_IMA_2_IMG, so it is
            // visible exactly when add-reference is at full opacity.
            isAddImgEnabled = false;

            if (taskInfo != null) {
                String type = taskInfo.getType();
                if (Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue())
                || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue())
                || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue())
                || Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_IMA_2_IMG.getValue())
                || workUtil.isIntermediateSeType(type)
                || taskInfo.isImageEdit()) {
                    isAddImgEnabled = true;
                }
            }
            if (!isAddImgEnabled) {
                this.getErasePaintButton().setVisibility(View.GONE);
            } else {
                this.getErasePaintButton().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        // Layout resource for this component; setupViews finds both button views in it.
        return 2131558711;
    }

    @Override
    public void setupViews() {
        this.mBtnAddReferenceImage = this.findView(R.id.valmedex_btn_add_reference_image);
        this.mBtnExtendImage = this.findView(R.id.valmedex_btn_extend_image);
    }

    /**
     * Only the lazy wrapper is created here; the erase button view is resolved later, on first
     * access.
     */
    public DalriNorBottomBar(BottomBarModel model) {
        super(model);
        this.erasePaintButton = LazyKt.lazy(new ErasePaintButtonProvider(this));
    }

    /**
     * Carries the work history item whose task drives the button rules, along with an edit
     * listener exposed through its getter.
     */
    public static final class BottomBarModel extends BaseViewModel {
        public ValmeDexWorkHistoryItem workItem;
        public FenmeRexModel.OneArgAction<EditEvent> editListener;

        public final ValmeDexWorkHistoryItem getWorkItem() {
            return this.workItem;
        }

        public final FenmeRexModel.OneArgAction<EditEvent> getEditListener() {
            return this.editListener;
        }
    }

    public final Lazy erasePaintButton;
}
