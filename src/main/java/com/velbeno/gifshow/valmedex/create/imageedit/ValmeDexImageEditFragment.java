/*
 * Builds the image edit screen: createPage makes one ImageEditPage, which places a title bar and
 * one mode component picked by the "image_edit_type" intent extra (extend image, partial redraw or
 * erase paint; none if nothing matches). onPageCreated titles the page for that mode, parses
 * "valmedex_work_data" into one work item given to all three mode models, copies the "edit_again"
 * flag into them, and hands them the partial redraw model's navigate and loading callbacks. A
 * keyboard listener on the activity window hides controls and freezes the canvas while the soft
 * keyboard is up. onPageCreated reads the editType that buildPage stores, so buildPage must run
 * first.
 */
package com.velbeno.gifshow.valmedex.create.imageedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexExtendImageEditComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexImageEditSubmitComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.view.test.BoundedZoomDragLayout;

import valmedex.imageedit.ErasePaintComponentProvider;
import valmedex.imageedit.ImageEditViewModel;
import valmedex.imageedit.NavigateToResultAction;
import valmedex.imageedit.ShowLoadingAction;

import json.JsonSerializer;

import popup.internal.KeyboardListenerRegistry;

import app.evmero.report.EvmeroLogger;

import report.ReportPage;

import valmedex.imageedit.panel.TitleBarComponent;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the image edit page for ValmeDexWorkEditActivity. The edit mode and work data come from the
 * activity intent.
 */
public final class ValmeDexImageEditFragment extends FenmeRexFragment {

    /**
     * The bundle is not read. Unless PatchProxy supplies a page, each call returns a new
     * ImageEditPage bound to ImageEditViewModel.
     */
    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object apply = PatchProxy.applyOneRefs(bundle, this, ValmeDexImageEditFragment.class, "1");
        return apply != PatchProxyResult.class ? (FenmeRexPage) apply : new ImageEditPage(ImageEditViewModel.class);
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Inner class, so it can reach the fragment for getString and getActivity and pass the
     * fragment as the page owner.
     */
    public final class ImageEditPage extends FenmeRexPage<ImageEditViewModel> {
        /**
         * Set only in buildPage when the edit type is extend image and null otherwise; the
         * keyboard callbacks skip it while it is null.
         */
        @Nullable
        public ValmeDexExtendImageEditComponent extendImageComponent;
        /**
         * Created on first read, which happens only in buildPage's erase paint branch when
         * PatchProxy supplies nothing, so the other modes never build it.
         */
        @NotNull
        public final Lazy erasePaintComponent = LazyKt.lazy(new ErasePaintComponentProvider(this));
        /**
         * Registered on the window in buildPage. Each callback acts on whichever of the title,
         * partial redraw and extend image components exist, and neither callback reads its int
         * argument.
         */
        @NotNull
        public final KeyboardListenerRegistry.KeyboardHeightCallback keyboardListener = new KeyboardListenerRegistry.KeyboardHeightCallback() {
            // Keyboard hidden: restore the title and editing controls and unlock the canvas.
            @Override
            public void onKeyboardHidden(int i) {
                // A true result means the callback was handled elsewhere, so nothing below runs.
                if (PatchProxy.applyVoidInt(getClass(), "2", this, i)) {
                    return;
                }
                TitleBarComponent titleBarComponent = ValmeDexImageEditFragment.ImageEditPage.this.titleComponent;
                // The PatchProxy check wraps the title bar's own show step; when that step is
                // handled elsewhere, the title model is left unchanged.
                if (titleBarComponent != null && !PatchProxy.applyVoid(titleBarComponent, TitleBarComponent.class, "3")) {
                    ((TitleBarComponent.TitleBarModel) titleBarComponent.getModel()).setVisible(true);
                }
                ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent = ValmeDexImageEditFragment.ImageEditPage.this.partialRedrawComponent;
                if (valmeDexPartialRedrawEditComponent != null
                        && !PatchProxy.applyVoid(valmeDexPartialRedrawEditComponent, ValmeDexPartialRedrawEditComponent.class, "18")) {
                    // The submit controller is optional; start brings it back after
                    // onKeyboardShown hid it.
                    ValmeDexImageEditSubmitComponent submitComponent = valmeDexPartialRedrawEditComponent.controller;
                    if (submitComponent != null) {
                        submitComponent.start();
                    }
                    // The main and zoom panels come back VISIBLE, matching the GONE set in
                    // onKeyboardShown.
                    valmeDexPartialRedrawEditComponent.getMainPanel().setVisibility(View.VISIBLE);
                    valmeDexPartialRedrawEditComponent.getZoomPanel().setVisibility(View.VISIBLE);
                    // Restores the solid #17181A stroke panel background, replacing the drawable
                    // resource set while the keyboard was up.
                    valmeDexPartialRedrawEditComponent.getStrokePanel().setBackground(new ColorDrawable(Color.parseColor("#17181A")));
                    // Re-enables touch on the doodle view so strokes can be drawn again.
                    valmeDexPartialRedrawEditComponent.getDoodleView().setEnableInteraction(true);
                }
                ValmeDexExtendImageEditComponent valmeDexExtendImageEditComponent = ValmeDexImageEditFragment.ImageEditPage.this.extendImageComponent;
                if (valmeDexExtendImageEditComponent != null
                        && !PatchProxy.applyVoid(valmeDexExtendImageEditComponent, ValmeDexExtendImageEditComponent.class, "5")) {
                    ValmeDexImageEditSubmitComponent submitComponent = valmeDexExtendImageEditComponent.subComponent;
                    if (submitComponent != null) {
                        submitComponent.start();
                    }
                    ViewGroup rvRatio = valmeDexExtendImageEditComponent.ratioRecyclerView;
                    BoundedZoomDragLayout zoomLayout = null;
                    // These lateinit views are set when the component binds its layout. If one is
                    // still null, throwUninitializedPropertyAccessException throws, so the null
                    // assignment after it is never reached.
                    if (rvRatio == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvRatio");
                        rvRatio = null;
                    }
                    rvRatio.setVisibility(View.VISIBLE);
                    LinearLayout llControlContainer = valmeDexExtendImageEditComponent.controlContainer;
                    if (llControlContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llControlContainer");
                        llControlContainer = null;
                    }
                    // Uses the same dark colour as the partial redraw stroke panel, undoing the
                    // drawable set in onKeyboardShown.
                    llControlContainer.setBackground(new ColorDrawable(Color.parseColor("#17181A")));
                    BoundedZoomDragLayout mZoomable = valmeDexExtendImageEditComponent.zoomDragLayout;
                    if (mZoomable == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mZoomable");
                    } else {
                        zoomLayout = mZoomable;
                    }
                    // zoomLayout is non-null here, because the null branch above has already
                    // thrown.
                    zoomLayout.setEnableInteraction(true);
                }
            }

            // Keyboard shown: hide the title and editing controls and lock the canvas.
            @Override
            public void onKeyboardShown(int i) {
                if (PatchProxy.applyVoidInt(getClass(), "1", this, i)) {
                    return;
                }
                TitleBarComponent titleBarComponent = ValmeDexImageEditFragment.ImageEditPage.this.titleComponent;
                if (titleBarComponent != null && !PatchProxy.applyVoid(titleBarComponent, TitleBarComponent.class, "4")) {
                    ((TitleBarComponent.TitleBarModel) titleBarComponent.getModel()).setVisible(false);
                }
                ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent = ValmeDexImageEditFragment.ImageEditPage.this.partialRedrawComponent;
                if (valmeDexPartialRedrawEditComponent != null
                        && !PatchProxy.applyVoid(valmeDexPartialRedrawEditComponent, ValmeDexPartialRedrawEditComponent.class, "19")) {
                    // Hides the redraw hint text along with the panels below.
                    valmeDexPartialRedrawEditComponent.hideHintText();
                    ValmeDexImageEditSubmitComponent submitComponent = valmeDexPartialRedrawEditComponent.controller;
                    if (submitComponent != null) {
                        submitComponent.hide();
                    }
                    valmeDexPartialRedrawEditComponent.getMainPanel().setVisibility(View.GONE);
                    valmeDexPartialRedrawEditComponent.getZoomPanel().setVisibility(View.GONE);
                    // getDrawableRes loads the background drawable; the extend image container
                    // below uses the same resource id.
                    valmeDexPartialRedrawEditComponent.getStrokePanel().setBackground(valmeDexPartialRedrawEditComponent.getDrawableRes(2131232544));
                    // Locks the doodle view, so touches make no strokes until onKeyboardHidden
                    // enables it again.
                    valmeDexPartialRedrawEditComponent.getDoodleView().setEnableInteraction(false);
                }
                ValmeDexExtendImageEditComponent valmeDexExtendImageEditComponent = ValmeDexImageEditFragment.ImageEditPage.this.extendImageComponent;
                if (valmeDexExtendImageEditComponent != null
                        && !PatchProxy.applyVoid(valmeDexExtendImageEditComponent, ValmeDexExtendImageEditComponent.class, "6")) {
                    ValmeDexImageEditSubmitComponent submitComponent = valmeDexExtendImageEditComponent.subComponent;
                    if (submitComponent != null) {
                        submitComponent.hide();
                    }
                    ViewGroup rvRatio = valmeDexExtendImageEditComponent.ratioRecyclerView;
                    BoundedZoomDragLayout zoomLayout = null;
                    if (rvRatio == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvRatio");
                        rvRatio = null;
                    }
                    // The ratio list is set to GONE, not INVISIBLE, so it gives up its layout
                    // space while the keyboard is shown.
                    rvRatio.setVisibility(View.GONE);
                    LinearLayout llControlContainer = valmeDexExtendImageEditComponent.controlContainer;
                    if (llControlContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llControlContainer");
                        llControlContainer = null;
                    }
                    llControlContainer.setBackground(valmeDexExtendImageEditComponent.getDrawableRes(2131232544));
                    BoundedZoomDragLayout mZoomable = valmeDexExtendImageEditComponent.zoomDragLayout;
                    if (mZoomable == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mZoomable");
                    } else {
                        zoomLayout = mZoomable;
                    }
                    // Freezes zooming and dragging of the image until the keyboard is hidden.
                    zoomLayout.setEnableInteraction(false);
                }
            }
        };
        /**
         * Raw "image_edit_type" extra, null when there is no activity, no intent or no such extra.
         * With null, no mode component is placed and the title is empty.
         */
        @Nullable
        public String editType;
        @Nullable
        public ValmeDexPartialRedrawEditComponent partialRedrawComponent;
        /**
         * Null until buildPage runs its own body; the keyboard callbacks check for that.
         */
        @Nullable
        public TitleBarComponent titleComponent;

        public ImageEditPage(Class<ImageEditViewModel> cls) {
            // The outer fragment is passed as the page owner.
            super(ValmeDexImageEditFragment.this, cls);
            Intrinsics.checkNotNullParameter(cls, "viewModelClazz");
        }

        @Override
        public int layoutId() {
            return R.layout.valme_dex_image_edit_fragment;
        }

        @Override
        @Nullable
        public ReportPage buildReportPage() {
            Object apply = PatchProxy.apply(this, ImageEditPage.class, "2");
            // Unless PatchProxy supplies one, the page reports under the event name
            // KL_IMAGE_EDIT_PAGE.
            return apply != PatchProxyResult.class ? (ReportPage) apply : EvmeroLogger.createEvent("KL_IMAGE_EDIT_PAGE");
        }

        @Override
        public void buildPage(ImageEditViewModel imageEditViewModel) {
            ImageEditViewModel viewModel = imageEditViewModel;
            // The whole body runs only when PatchProxy has not handled the call.
            if (!PatchProxy.applyVoidOneRefs(viewModel, this, ImageEditPage.class, "3")) {
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                // The title bar shares the view model's main edit state, the same state that
                // onPageCreated later titles and gives the finish listener.
                this.titleComponent = new TitleBarComponent(viewModel.getMainEditState());
                TitleBarComponent titleBarComponent = this.titleComponent;
                Intrinsics.checkNotNull(titleBarComponent);
                addComponent(titleBarComponent, R.id.valmedex_page_title_stub);
                Activity activity = activity();
                Intent intent;
                // A missing activity, intent or extra yields null instead of an exception.
                this.editType = (activity == null || (intent = activity.getIntent()) == null) ? null : intent.getStringExtra("image_edit_type");
                // Compares against each mode's string value. areEqual is null-safe, so a null
                // editType matches no branch.
                if (Intrinsics.areEqual(this.editType, ValmeDexImageEditType.ExtendImage.getValue())) {
                    this.extendImageComponent = new ValmeDexExtendImageEditComponent(viewModel.getLayerEditState());
                    ValmeDexExtendImageEditComponent valmeDexExtendImageEditComponent = this.extendImageComponent;
                    Intrinsics.checkNotNull(valmeDexExtendImageEditComponent);
                    // All three modes use the same valmedex_redraw_doodle_stub slot, so only one mode
                    // component is placed.
                    addComponent(valmeDexExtendImageEditComponent, R.id.valmedex_redraw_doodle_stub);
                } else if (Intrinsics.areEqual(this.editType, ValmeDexImageEditType.PartialRedraw.getValue())) {
                    this.partialRedrawComponent = new ValmeDexPartialRedrawEditComponent(viewModel.getPartialRedrawState());
                    ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent = this.partialRedrawComponent;
                    Intrinsics.checkNotNull(valmeDexPartialRedrawEditComponent);
                    addComponent(valmeDexPartialRedrawEditComponent, R.id.valmedex_redraw_doodle_stub);
                } else if (Intrinsics.areEqual(this.editType, ValmeDexImageEditType.ErasePaint.getValue())) {
                    // Any PatchProxy result other than the marker replaces the lazily built erase
                    // paint component.
                    Object apply = PatchProxy.apply(this, ImageEditPage.class, "1");
                    addComponent((ValmeDexErasePaintEditComponent) (apply == PatchProxyResult.class ? this.erasePaintComponent.getValue() : apply),
                            R.id.valmedex_redraw_doodle_stub);
                }
                Activity activity2 = activity();
                if (activity2 != null) {
                    Window window = activity2.getWindow();
                    // Registration needs the activity window; with no activity, the keyboard
                    // callbacks are never attached.
                    KeyboardListenerRegistry.addKeyboardListenerToWindow(window, this.keyboardListener);
                }
            }
        }

        @Override
        public void onPageCreated(ImageEditViewModel imageEditViewModel) {
            ImageEditViewModel viewModel = imageEditViewModel;
            if (PatchProxy.applyVoidOneRefs(viewModel, this, ImageEditPage.class, "5")) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            super.onPageCreated(viewModel);
            // Ending the edit goes through this action: any int it receives finishes the host
            // activity.
            viewModel.getMainEditState().listener = new ImageEditFinishListener(this);
            // The title text is one string resource per mode. With no matching editType, for
            // example a null one, the title is set to the empty string.
            viewModel.getMainEditState().getTitle().setValue(Intrinsics.areEqual(this.editType, ValmeDexImageEditType.ExtendImage.getValue()) ? ValmeDexImageEditFragment.this.getString(2131831464) : Intrinsics.areEqual(this.editType, ValmeDexImageEditType.PartialRedraw.getValue()) ? ValmeDexImageEditFragment.this.getString(2131831682) : Intrinsics.areEqual(this.editType, ValmeDexImageEditType.ErasePaint.getValue()) ? ValmeDexImageEditFragment.this.getString(2131831482) : "");
            Activity hostActivity = ValmeDexImageEditFragment.this.getActivity();
            Intent workIntent;
            // Work data arrives as a JSON string in the intent extra valmedex_work_data.
            String stringExtra3 = (hostActivity == null || (workIntent = hostActivity.getIntent()) == null) ? null : workIntent.getStringExtra("valmedex_work_data");
            boolean z = false;
            // A null or empty string skips parsing, leaving each model's task field as it was.
            if (!(stringExtra3 == null || stringExtra3.length() == 0)) {
                // One parsed ValmeDexWorkItem instance is shared by all three models, so a change
                // made through one model is seen by the others.
                ValmeDexWorkItem valmeDexWorkItem = JsonSerializer.INSTANCE.fromJson(stringExtra3, ValmeDexWorkItem.class);
                viewModel.getPartialRedrawState().task = valmeDexWorkItem;
                viewModel.getLayerEditState().task = valmeDexWorkItem;
                viewModel.getErasePaintState().task = valmeDexWorkItem;
            }
            Activity activity = activity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    // Defaults to false when there is no activity, no intent or no edit_again
                    // extra.
                    z = intent.getBooleanExtra("edit_again", false);
                }
            }
            // The one flag is stored under a different name in each model: editing, isEditMode and
            // fromHistory.
            viewModel.getPartialRedrawState().editing = z;
            viewModel.getLayerEditState().isEditMode = z;
            viewModel.getErasePaintState().fromHistory = z;
            ValmeDexPartialRedrawEditComponent.PartialRedrawModel redrawModel = viewModel.getPartialRedrawState();
            // The redraw model owns the two shared callbacks; the extend and erase models below
            // get them by reading them back from it.
            NavigateToResultAction navigateToResultAction = new NavigateToResultAction(this);
            Objects.requireNonNull(redrawModel);
            // Each PatchProxy check wraps the model's setter, and checkNotNullParameter is that
            // setter's null check on its argument.
            if (!PatchProxy.applyVoidOneRefs(navigateToResultAction, redrawModel, ValmeDexPartialRedrawEditComponent.PartialRedrawModel.class, "2")) {
                Intrinsics.checkNotNullParameter(navigateToResultAction, "<set-?>");
                redrawModel.onWorkIdChanged = navigateToResultAction;
            }
            ValmeDexPartialRedrawEditComponent.PartialRedrawModel redrawModel2 = viewModel.getPartialRedrawState();
            ShowLoadingAction showLoadingAction = new ShowLoadingAction(this);
            Objects.requireNonNull(redrawModel2);
            if (!PatchProxy.applyVoidOneRefs(showLoadingAction, redrawModel2, ValmeDexPartialRedrawEditComponent.PartialRedrawModel.class, "3")) {
                Intrinsics.checkNotNullParameter(showLoadingAction, "<set-?>");
                redrawModel2.onFinished = showLoadingAction;
            }
            ValmeDexExtendImageEditComponent.ExtendImageEditModel extendModel = viewModel.getLayerEditState();
            // Because the value is read back after being set, the extend model gets whatever the
            // redraw model holds, including an older value if PatchProxy handled the setter above.
            Function1<Long, Unit> navigateAction = viewModel.getPartialRedrawState().getOnWorkIdChanged();
            Objects.requireNonNull(extendModel);
            if (!PatchProxy.applyVoidOneRefs(navigateAction, extendModel, ValmeDexExtendImageEditComponent.ExtendImageEditModel.class, "2")) {
                Intrinsics.checkNotNullParameter(navigateAction, "<set-?>");
                // The extend model's onRatioChanged and the redraw model's onWorkIdChanged are now
                // the same Function1 taking a Long.
                extendModel.onRatioChanged = navigateAction;
            }
            ValmeDexExtendImageEditComponent.ExtendImageEditModel extendModel2 = viewModel.getLayerEditState();
            Function0<Unit> loadingAction = viewModel.getPartialRedrawState().getOnFinished();
            Objects.requireNonNull(extendModel2);
            if (!PatchProxy.applyVoidOneRefs(loadingAction, extendModel2, ValmeDexExtendImageEditComponent.ExtendImageEditModel.class, "3")) {
                Intrinsics.checkNotNullParameter(loadingAction, "<set-?>");
                // Cancelling in extend image mode runs the same loading action as the redraw
                // model's onFinished.
                extendModel2.onCancel = loadingAction;
            }
            ValmeDexErasePaintEditComponent.ErasePaintEditModel eraseModel = viewModel.getErasePaintState();
            Function0<Unit> loadingAction2 = viewModel.getPartialRedrawState().getOnFinished();
            Objects.requireNonNull(eraseModel);
            if (!PatchProxy.applyVoidOneRefs(loadingAction2, eraseModel, ValmeDexErasePaintEditComponent.ErasePaintEditModel.class, "3")) {
                Intrinsics.checkNotNullParameter(loadingAction2, "<set-?>");
                // The erase model's dismissCallback shares that loading action too.
                eraseModel.dismissCallback = loadingAction2;
            }
            ValmeDexErasePaintEditComponent.ErasePaintEditModel eraseModel2 = viewModel.getErasePaintState();
            Function1<Long, Unit> navigateAction2 = viewModel.getPartialRedrawState().getOnWorkIdChanged();
            Objects.requireNonNull(eraseModel2);
            // This is the last step, so a handled call here only skips the workIdCallback
            // assignment.
            if (PatchProxy.applyVoidOneRefs(navigateAction2, eraseModel2, ValmeDexErasePaintEditComponent.ErasePaintEditModel.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(navigateAction2, "<set-?>");
            eraseModel2.workIdCallback = navigateAction2;
        }

        /**
         * true adds FLAG_NOT_TOUCHABLE so the activity window receives no touch events, and false
         * clears it. Nothing happens when the fragment has no activity or the activity has no
         * window.
         */
        public final void setWindowFlag(boolean z) {
            if (PatchProxy.applyVoidBoolean(ImageEditPage.class, "4", this, z)) {
                return;
            }
            if (z) {
                Activity activity = ValmeDexImageEditFragment.this.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                    return;
                }
                return;
            }
            Activity activity2 = ValmeDexImageEditFragment.this.getActivity();
            if (activity2 != null) {
                Window window2 = activity2.getWindow();
                if (window2 != null) {
                    window2.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        }
    }
}
