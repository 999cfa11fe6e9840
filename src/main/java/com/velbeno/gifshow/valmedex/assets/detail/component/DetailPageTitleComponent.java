/*
 * Builds and wires the title bar of an asset detail page around one AssetDetailModel. setupViews
 * looks up every view. onBindModel then attaches click listeners, sets the publish and share
 * buttons from the model's current work, and subscribes observers to the model's current index,
 * favourite state and loading state. Each view field starts null and is read through a check that
 * throws UninitializedPropertyAccessException, so setupViews must run before onBindModel or either
 * button method. Publish and share each have a dimmed state at alpha 0.5, whose listener may show
 * a message, and a full state at alpha 1, whose listener calls a model callback.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import valmedex.detail.component.ActionVisibilityObserver;
import valmedex.detail.component.AssetDetailModel;
import valmedex.detail.component.AttitudeClickListener;
import valmedex.detail.component.CollectIconObserver;
import valmedex.detail.component.ModelEventClickListener;
import valmedex.detail.component.MoreMenuClickListener;
import valmedex.detail.component.RefreshObserver;
import valmedex.detail.component.ValueClickListener;
import valmedex.detail.component.WorkIdMatcher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.ui.PopupMenu;

import util.DimensionUtils;

public final class DetailPageTitleComponent extends ValmeDexUiComponent {
    public View backView;
    public ImageView collectView;

    /**
     * Holds the constructor's model with its concrete type, so the share listener reaches
     * removeCallback directly. Other listeners cast getModel() instead.
     */
    @NotNull
    public final AssetDetailModel detailModel;
    public View downloadView;
    public View contentView;
    @Nullable
    public PopupMenu extraInfo;
    public View moreView;
    public View publishView;
    public View shareView;

    /**
     * Sets the publish button from the current work. It is hidden when there is no work, shown
     * dimmed when the work disallows publishing, is running, has failed or is audio, and shown
     * fully opaque otherwise. setOnClickListener replaces any earlier listener, so re-running this
     * leaves only the latest one attached.
     */
    public final void bindPublishButton() {
        ValmeDexWorkItem valmeDexWorkItem = null;
        if (PatchProxy.applyVoid(this, DetailPageTitleComponent.class, "3")) {
            return;
        }
        // With no current work the button is hidden, and the method returns at the next check
        // without touching its listener.
        if (this.detailModel.getCurrentWork() == null) {
            View view = this.publishView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                view = null;
            }
            view.setVisibility(View.GONE);
        }
        valmeDexWorkItem = this.detailModel.getCurrentWork();
        if (valmeDexWorkItem == null) {
            return;
        }
        // Any one of the four conditions dims the button; for example, a finished video with
        // allowPublish false still lands here.
        if (!valmeDexWorkItem.getAllowPublish() || valmeDexWorkItem.isRunningStatus() || valmeDexWorkItem.isFailureStatus() || valmeDexWorkItem.isAudio()) {
            View view2 = this.publishView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                view2 = null;
            }
            view2.setVisibility(View.VISIBLE);
            view2.setAlpha(0.5f);
            View view3 = this.publishView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                view3 = null;
            }
            // The listener keeps the work read now, so its audio check uses this item even if the
            // model's current work changes later. The publish status, by contrast, is read again
            // at click time.
            view3.setOnClickListener(new PublishClickListener(valmeDexWorkItem, this));
            return;
        }
        View view4 = this.publishView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
            view4 = null;
        }
        view4.setVisibility(View.VISIBLE);
        view4.setAlpha(1.0f);
        View view5 = this.publishView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
            view5 = null;
        }
        // On click the enabled listener reads the current work again and calls refreshCallback
        // with 0 only when the publish status equals the UNPUBLISHED description. A null work or
        // any other status does nothing.
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view6) {
                String desc;
                if (PatchProxy.applyVoidOneRefs(view6, this, getClass(), "1")) {
                    return;
                }
                ValmeDexWorkItem currentWork = ((AssetDetailModel) DetailPageTitleComponent.this.getModel()).getCurrentWork();
                String publishStatus = currentWork != null ? currentWork.getPublishStatus() : null;
                desc = PublishStatus.UNPUBLISHED.getDesc();
                if (!Intrinsics.areEqual(publishStatus, desc)) {
                    return;
                }
                FenmeRexModel.IntAction intAction = ((AssetDetailModel) DetailPageTitleComponent.this.getModel()).refreshCallback;
                if (intAction != null) {
                    intAction.acceptInt(0);
                }
            }
        });
    }

    /**
     * Uses the same hidden, dimmed and full layout as bindPublishButton, but the dimming rule
     * ignores allowPublish. Running, failed and audio works are dimmed, and everything else is
     * fully shown.
     */
    public final void bindShareButton() {
        ValmeDexWorkItem valmeDexWorkItem = null;
        if (PatchProxy.applyVoid(this, DetailPageTitleComponent.class, "4")) {
            return;
        }
        if (detailModel.getCurrentWork() == null) {
            View view = this.shareView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShareView");
                view = null;
            }
            view.setVisibility(View.GONE);
        }
        valmeDexWorkItem = detailModel.getCurrentWork();
        if (valmeDexWorkItem == null) {
            return;
        }
        if (valmeDexWorkItem.isRunningStatus() || valmeDexWorkItem.isFailureStatus() || valmeDexWorkItem.isAudio()) {
            View view2 = this.shareView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShareView");
                view2 = null;
            }
            view2.setVisibility(View.VISIBLE);
            view2.setAlpha(0.5f);
            View view3 = this.shareView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShareView");
                view3 = null;
            }
            // The dimmed listener reacts only to audio works, so a tap on a dimmed running or
            // failed non-audio work produces no visible result.
            view3.setOnClickListener(new ShareAudioClickListener(valmeDexWorkItem));
            return;
        }
        View view4 = this.shareView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShareView");
            view4 = null;
        }
        view4.setVisibility(View.VISIBLE);
        view4.setAlpha(1.0f);
        // Enabled taps call the model's removeCallback with 0 when one is set, without checking
        // any state at click time.
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view5) {
                if (PatchProxy.applyVoidOneRefs(view5, this, getClass(), "1")) {
                    return;
                }
                FenmeRexModel.IntAction intAction = DetailPageTitleComponent.this.detailModel.removeCallback;
                if (intAction != null) {
                    intAction.acceptInt(0);
                }
            }
        });
    }

    /**
     * The superclass receives the model before the null check runs, so a null model is rejected
     * only after super has been handed it.
     */
    public DetailPageTitleComponent(@NotNull AssetDetailModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
        this.detailModel = model;
    }

    @Override
    public int getLayoutRes() {
        return 2131558776;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, DetailPageTitleComponent.class, "1")) {
            return;
        }
        // Fills every view field that the bind methods read. When PatchProxy handles the call they
        // stay null, and the first later read throws.
        this.backView = findViewById2(R.id.valmedex_detail_page_back);
        this.collectView = (ImageView) findViewById2(R.id.valmedex_detail_page_collect);
        this.moreView = findViewById2(R.id.valmedex_detail_page_more);
        this.contentView = findViewById2(R.id.valmedex_title_content);
        this.shareView = findViewById2(R.id.valmedex_title_btn_share);
        this.publishView = findViewById2(R.id.valmedex_title_btn_publish);
        this.downloadView = findViewById2(R.id.valmedex_title_btn_download);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        AssetDetailModel data = (AssetDetailModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, DetailPageTitleComponent.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        View view = this.contentView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentView");
            view = null;
        }
        DimensionUtils.adjustContentInset(view);
        // The WorkIdMatcher, built from this model and component, becomes the model's toastAction
        // unless the PatchProxy check handles the assignment.
        WorkIdMatcher workIdMatcher = new WorkIdMatcher(data, this);
        // Patchable setter of the model's toast action
        if (!PatchProxy.applyVoidOneRefs(workIdMatcher, data, AssetDetailModel.class, "2")) {
            Intrinsics.checkNotNullParameter(workIdMatcher, "<set-?>");
            data.toastAction = workIdMatcher;
        }
        View view2 = this.backView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackView");
            view2 = null;
        }
        view2.setOnClickListener(new ModelEventClickListener(data));
        ImageView imageView = this.collectView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
            imageView = null;
        }
        imageView.setOnClickListener(new AttitudeClickListener(data));
        View view3 = this.downloadView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadView");
            view3 = null;
        }
        view3.setOnClickListener(new ValueClickListener(data));
        // Both buttons reflect the work current at bind time, and these calls need the publish and
        // share views found in setupViews.
        bindPublishButton();
        bindShareButton();
        observe(data.getCurrentIndex(), new RefreshObserver<>(this));
        observe(data.getFavoredLiveData(), new CollectIconObserver<>(this));
        // Unlike the index and favourite observers, which get only this component, the
        // loading-state observer also receives the model.
        observe(data.getLoadingState(), new ActionVisibilityObserver<>(this, data));
        View view4 = this.moreView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMoreView");
            view4 = null;
        }
        view4.setOnClickListener(new MoreMenuClickListener(this, data));
        // getLifecycle may return null, in which case no PageTitleDestroyObserver is added for
        // this model.
        Lifecycle lifecycle = getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(new PageTitleDestroyObserver(data));
        }
    }
}
