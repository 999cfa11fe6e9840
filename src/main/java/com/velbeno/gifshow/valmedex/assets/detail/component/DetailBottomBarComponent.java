/*
 * Binds the bottom bar of the work detail page, whose three buttons depend on the type of the task
 * behind the bound work. setupViews looks up the reference-image and extend buttons and must run
 * before onBindModel, which reads them; the erase button is looked up lazily on first use. On each
 * bind, the task type decides whether generating with a reference image is allowed (dimmed but
 * still clickable if not), whether extending is allowed and whether erasing is allowed (each
 * hidden if not). Clicks become EditEvent values sent to the model's edit listener.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;

import valmedex.detail.component.EraseButtonProvider;

import valmedex.model.WorkHistoryItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.component.BaseViewModel;

import app.bramevio.ValmeDexWorkUtil;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class DetailBottomBarComponent extends ValmeDexUiComponent {
    public View btnAddReferenceImage;
    public View btnExtendImage;
    /**
     * Created once per component with this component passed to the provider; the view is resolved
     * on the first getEraseButton call and reused after that.
     */
    @NotNull
    public final Lazy eraseButtonLazy;

    /**
     * State the bottom bar is bound from: the work whose task decides which buttons apply, and the
     * listener that receives the buttons' edit events.
     */
    public static final class DetailBottomBarModel extends BaseViewModel {
        /**
         * May be null. Every click handler reads it at click time and does nothing while it is
         * null, so it can be set after binding.
         */
        @Nullable
        public FenmeRexModel.Consumer<EditEvent> editListener;
        /**
         * When this is null, or its task is null, all three checks in onBindModel come out false.
         */
        @Nullable
        public WorkHistoryItem work;
        /** Latest task status the page received; the title model gets the same value. */
        @NotNull
        public final MutableLiveData<Integer> taskStatus = new MutableLiveData<>();

        @Nullable
        public final FenmeRexModel.Consumer<EditEvent> getEditListener() {
            return this.editListener;
        }

        @Nullable
        public final WorkHistoryItem getWork() {
            return this.work;
        }

        @NotNull
        public final MutableLiveData<Integer> getTaskStatus() {
            return this.taskStatus;
        }
    }

    public DetailBottomBarComponent(@NotNull DetailBottomBarModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
        this.eraseButtonLazy = LazyKt.lazy(new EraseButtonProvider(this));
    }

    public final View getEraseButton() {
        // PatchProxy may supply the view; otherwise the lazily resolved view is returned.
        Object apply = PatchProxy.apply(this, DetailBottomBarComponent.class, "1");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.eraseButtonLazy.getValue();
    }

    @Override
    public int getLayoutRes() {
        return 2131558762;
    }

    /**
     * The model must be a DetailBottomBarModel, because it is cast below. The task info is read
     * again before each of the three checks, and each check first lets PatchProxy answer for the
     * shared work utility before falling back to comparing the type.
     */
    @Override
    public void onBindModel(@NotNull FenmeRexModel fenmeRexModel) {
        ValmeDexTaskInfo valmeDexTaskInfo;
        boolean canGenerateWithImage;
        View view;
        ValmeDexTaskInfo valmeDexTaskInfo2;
        ValmeDexTaskInfo valmeDexTaskInfo3;
        if (PatchProxy.applyVoidOneRefs(fenmeRexModel, this, DetailBottomBarComponent.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fenmeRexModel, "data");
        DetailBottomBarModel detailBottomBarModel = (DetailBottomBarModel) fenmeRexModel;
        WorkHistoryItem work = detailBottomBarModel.getWork();
        ValmeDexTaskRecord task;
        if (work != null && (task = work.getTask()) != null) {
            valmeDexTaskInfo = task.getTaskInfo();
        } else {
            valmeDexTaskInfo = null;
        }
        ValmeDexWorkUtil valmeDexWorkUtil = ValmeDexWorkUtil.INSTANCE;
        Object generateResult = PatchProxy.applyOneRefs(valmeDexTaskInfo, valmeDexWorkUtil, ValmeDexWorkUtil.class, "26");
        if (generateResult != PatchProxyResult.class) {
            canGenerateWithImage = (Boolean) generateResult;
        } else if (valmeDexTaskInfo == null) {
            canGenerateWithImage = false;
        } else {
            String type = valmeDexTaskInfo.getType();
            // Allowed for TXT_2_IMG, IMG_2_IMG, IMG_UPSCALE and MULTI_IMA_2_IMG types, for any
            // type isIntermediateType accepts, and for tasks where isImageEdit is true.
            canGenerateWithImage = Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_IMA_2_IMG.getValue())
                    || valmeDexWorkUtil.isIntermediateType(type)
                    || valmeDexTaskInfo.isImageEdit();
        }
        // A disallowed button stays clickable at half opacity; its listener receives the flag and
        // shows a message instead of sending an event.
        if (!canGenerateWithImage) {
            View view2 = this.btnAddReferenceImage;
            if (view2 == null) {
                // Throws if setupViews has not assigned the button yet, so binding before setup
                // fails here.
                Intrinsics.throwUninitializedPropertyAccessException("mBtnAddReferenceImage");
                view2 = null;
            }
            view2.setAlpha(0.5f);
        }
        View view3 = this.btnAddReferenceImage;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnAddReferenceImage");
            view = null;
        } else {
            view = view3;
        }
        // Restores full opacity, since a reused view may still be dimmed from an earlier bind with
        // a disallowed type.
        if (canGenerateWithImage) {
            view.setAlpha(1.0f);
        }
        view.setOnClickListener(new ReferenceImageClickListener(canGenerateWithImage, this, detailBottomBarModel));
        View view4 = this.btnExtendImage;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnExtendImage");
            view4 = null;
        }
        // EXTEND_IMAGE goes to this model's edit listener, read at click time (ExtendImageClickListener
        // is the same click for DetailBottomBar's model).
        view4.setOnClickListener(v -> {
            FenmeRexModel.Consumer<EditEvent> editListener = detailBottomBarModel.getEditListener();
            if (editListener != null) {
                editListener.accept(EditEvent.EXTEND_IMAGE);
            }
        });
        // The erase click also reads the listener at click time, so unlike the reference-image
        // click no flag is captured for it.
        getEraseButton().setOnClickListener(new ErasePaintClickListener(detailBottomBarModel));
        WorkHistoryItem work2 = detailBottomBarModel.getWork();
        ValmeDexTaskRecord task2;
        if (work2 != null && (task2 = work2.getTask()) != null) {
            valmeDexTaskInfo2 = task2.getTaskInfo();
        } else {
            valmeDexTaskInfo2 = null;
        }
        boolean canExtend;
        Object extendResult = PatchProxy.applyOneRefs(valmeDexTaskInfo2, valmeDexWorkUtil, ValmeDexWorkUtil.class, "28");
        if (extendResult != PatchProxyResult.class) {
            canExtend = (Boolean) extendResult;
        } else if (valmeDexTaskInfo2 == null) {
            canExtend = false;
        } else {
            String type = valmeDexTaskInfo2.getType();
            // Same list as the reference-image check but without MULTI_IMA_2_IMG. So a
            // MULTI_IMA_2_IMG task enables the reference-image and erase buttons yet hides the
            // extend button.
            canExtend = Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue())
                    || valmeDexWorkUtil.isIntermediateType(type)
                    || valmeDexTaskInfo2.isImageEdit();
        }
        // Unlike the reference-image button, a disallowed extend button is removed from the layout
        // with GONE rather than dimmed.
        if (!canExtend) {
            View view5 = this.btnExtendImage;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnExtendImage");
                view5 = null;
            }
            view5.setVisibility(View.GONE);
        } else {
            View view6 = this.btnExtendImage;
            if (view6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnExtendImage");
                view6 = null;
            }
            view6.setVisibility(View.VISIBLE);
        }
        WorkHistoryItem work3 = detailBottomBarModel.getWork();
        ValmeDexTaskRecord task3;
        if (work3 != null && (task3 = work3.getTask()) != null) {
            valmeDexTaskInfo3 = task3.getTaskInfo();
        } else {
            valmeDexTaskInfo3 = null;
        }
        boolean canErase;
        Object eraseResult = PatchProxy.applyOneRefs(valmeDexTaskInfo3, valmeDexWorkUtil, ValmeDexWorkUtil.class, "31");
        if (eraseResult != PatchProxyResult.class) {
            canErase = (Boolean) eraseResult;
        } else if (valmeDexTaskInfo3 == null) {
            canErase = false;
        } else {
            String type = valmeDexTaskInfo3.getType();
            // Same conditions as the reference-image check, so unless PatchProxy answers either
            // one, the erase button is visible exactly when the reference-image button is at full
            // opacity.
            canErase = Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.IMG_UPSCALE.getValue())
                    || Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_IMA_2_IMG.getValue())
                    || valmeDexWorkUtil.isIntermediateType(type)
                    || valmeDexTaskInfo3.isImageEdit();
        }
        if (canErase) {
            getEraseButton().setVisibility(View.VISIBLE);
            return;
        }
        getEraseButton().setVisibility(View.GONE);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, DetailBottomBarComponent.class, "3")) {
            return;
        }
        // Must run before onBindModel; both fields stay null until these lookups.
        this.btnAddReferenceImage = findViewById2(R.id.valmedex_btn_add_reference_image);
        this.btnExtendImage = findViewById2(R.id.valmedex_btn_extend_image);
    }
}
