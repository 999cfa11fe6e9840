/*
 * Hosts a single image editor picked by the launching intent: extending the image, partial redraw
 * or erase-paint. The inner page's buildPage adds a title component and then, by the
 * "image_edit_type" extra, at most one editor component into the shared stub, and registers a
 * keyboard listener on the activity window. onPageCreated then sets the title text from the same
 * type, decodes the work JSON from the intent into all three editor view models, copies the
 * edit-again flag to them and gives them one submit and exit callback pair. While the keyboard is
 * visible the listener hides the title and tools and freezes zooming, and it restores them when
 * the keyboard goes away.
 */
package com.velbeno.gifshow.valmedex.detail.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.detail.edit.component.ValmeDexErasePaintEditComponent;
import com.velbeno.gifshow.valmedex.detail.edit.component.ValmeDexExtendImageEditComponent;
import com.velbeno.gifshow.valmedex.detail.edit.component.ValmeDexPartialRedrawEditComponent;

import kotlin.Lazy;
import kotlin.LazyKt;

import imageedit.ErasePaintComponentProvider;
import imageedit.ExitCallback;
import imageedit.ImageEditViewModel;
import imageedit.SubmitCallback;

import json.JsonSerializer;

import keyboard.KeyboardObserver;

import model.ValmeDexWorkData;

import widget.ValmeDexTitleComponent;
import widget.ValmeDexToolPanel;

/**
 * Fragment whose content is the ImageEditPage built in createComponentPage.
 */
public final class ValmeDexImageEditFragment extends FenmeRexFragment {

    /**
     * Page holding the editor components; each component field stays null unless buildPage chose
     * that editor, so every user of these fields checks for null first.
     */
    public final class ImageEditPage extends FenmeRexPage {
        /**
         * Raw value of the "image_edit_type" extra, or null when there is no activity or intent;
         * it is compared against the ValmeDexImageEditType values both here and in onPageCreated.
         */
        public String editType;
        public ValmeDexPartialRedrawEditComponent partialRedrawComponent;
        public ValmeDexExtendImageEditComponent extendImageComponent;
        /**
         * Lazy, so the erase-paint component is only constructed when buildPage selects it or its
         * value is otherwise read.
         */
        public final Lazy erasePaintComponent = LazyKt.lazy(new ErasePaintComponentProvider(this));
        public ValmeDexTitleComponent titleComponent;
        // Hides the editing controls while the keyboard is up and restores them afterwards.
        public final KeyboardObserver.Listener keyboardListener = new KeyboardObserver.Listener() {
            @Override
            public void onKeyboardShow(int height) {
                // The title, redraw and extend components are each adjusted only if buildPage
                // created them; the erase-paint component is not touched by either keyboard
                // callback.
                ValmeDexTitleComponent title = ImageEditPage.this.titleComponent;
                if (title != null) {
                    ((ValmeDexTitleComponent.ViewModel) title.getViewModel()).setVisible(false);
                }
                ValmeDexPartialRedrawEditComponent redraw = ImageEditPage.this.partialRedrawComponent;
                if (redraw != null) {
                    // The redraw edit state is reset before its tools are hidden, so editing does
                    // not carry on behind the hidden toolbar and options.
                    redraw.resetEditState();
                    ValmeDexToolPanel toolPanel = redraw.toolPanel;
                    if (toolPanel != null) {
                        toolPanel.hide();
                    }
                    redraw.getToolbarView().setVisibility(View.GONE);
                    redraw.getOptionsView().setVisibility(View.GONE);
                    redraw.getControlContainer().setBackground(redraw.getDrawableRes(2131232246));
                    // Turning interaction off stops panning and zooming of the image while the
                    // keyboard is up.
                    redraw.getZoomable().setEnableInteraction(false);
                }
                ValmeDexExtendImageEditComponent extend = ImageEditPage.this.extendImageComponent;
                if (extend != null) {
                    ValmeDexToolPanel toolPanel = extend.toolPanel;
                    if (toolPanel != null) {
                        toolPanel.hide();
                    }
                    extend.rvRatio.setVisibility(View.GONE);
                    extend.llControlContainer.setBackground(extend.getDrawable(2131232246));
                    // The extend editor hides only its ratio list here; it has no toolbar or
                    // options views to hide.
                    extend.mZoomable.setEnableInteraction(false);
                }
            }

            @Override
            public void onKeyboardHide(int height) {
                // Mirrors onKeyboardShow, except that the redraw edit state reset there is not
                // brought back.
                ValmeDexTitleComponent title = ImageEditPage.this.titleComponent;
                if (title != null) {
                    ((ValmeDexTitleComponent.ViewModel) title.getViewModel()).setVisible(true);
                }
                ValmeDexPartialRedrawEditComponent redraw = ImageEditPage.this.partialRedrawComponent;
                if (redraw != null) {
                    ValmeDexToolPanel toolPanel = redraw.toolPanel;
                    if (toolPanel != null) {
                        toolPanel.show();
                    }
                    redraw.getToolbarView().setVisibility(View.VISIBLE);
                    redraw.getOptionsView().setVisibility(View.VISIBLE);
                    // This is the same colour ValmeDexWorkEditActivity gives the window bars.
                    redraw.getControlContainer().setBackground(new ColorDrawable(Color.parseColor("#17181A")));
                    // Interaction is switched back on last, after the tools and background are
                    // restored.
                    redraw.getZoomable().setEnableInteraction(true);
                }
                ValmeDexExtendImageEditComponent extend = ImageEditPage.this.extendImageComponent;
                if (extend != null) {
                    ValmeDexToolPanel toolPanel = extend.toolPanel;
                    if (toolPanel != null) {
                        toolPanel.show();
                    }
                    extend.rvRatio.setVisibility(View.VISIBLE);
                    extend.llControlContainer.setBackground(new ColorDrawable(Color.parseColor("#17181A")));
                    extend.mZoomable.setEnableInteraction(true);
                }
            }
        };

        public ImageEditPage(Class<ImageEditViewModel> viewModelClazz) {
            super(ValmeDexImageEditFragment.this, viewModelClazz);
            // The outer fragment instance is handed to the base page before the class argument is
            // checked.
            Intrinsics.checkNotNullParameter(viewModelClazz, "viewModelClazz");
        }

        /**
         * FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so each call with true must be
         * matched by a later call with false; without an activity or window the call does nothing.
         */
        public final void setTouchDisabled(boolean disabled) {
            if (disabled) {
                Activity activity = ValmeDexImageEditFragment.this.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }
            } else {
                Activity activity = ValmeDexImageEditFragment.this.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }
            }
        }

        @Override
        public int layoutId() {
            return 2131558780;
        }

        @Override
        public void buildPage(FenmeRexViewModel baseViewModel) {
            ImageEditViewModel viewModel = (ImageEditViewModel) baseViewModel;
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");

            Boolean bool1;

            Activity activity1;
            // The title is built and added first and for every edit type, before the type is read.
            ValmeDexTitleComponent titleTemp = new ValmeDexTitleComponent(viewModel.getTitleViewModel());
            this.titleComponent = titleTemp;
            addComponent(titleTemp, R.id.valmedex_page_title_stub);

            Activity activity = activity();
            Intent intent;
            String t;
            // With no activity or intent the type stays null, which matches no editor, so only the
            // title is added.
            if (activity == null || (intent = activity.getIntent()) == null) {
                t = null;
            } else {
                t = intent.getStringExtra("image_edit_type");
            }
            this.editType = t;
            boolean equals = Intrinsics.areEqual(t, ValmeDexImageEditType.ExtendImage.getValue());

            // ExtendImage is tested first, then PartialRedraw, then ErasePaint; all three use the
            // same stub, so at most one editor is added and an unknown type adds none.
            if (equals) {
                ValmeDexExtendImageEditComponent extendImageComponent1 = new ValmeDexExtendImageEditComponent(viewModel.getExtendImageViewModel());
                this.extendImageComponent = extendImageComponent1;
                addComponent(extendImageComponent1, R.id.valmedex_redraw_doodle_stub);
            } else {
                String editType3 = this.editType;
                boolean isPartialRedraw = Intrinsics.areEqual(editType3, ValmeDexImageEditType.PartialRedraw.getValue());

                if (isPartialRedraw) {
                    ValmeDexPartialRedrawEditComponent partialRedrawComponent1 = new ValmeDexPartialRedrawEditComponent(viewModel.getPartialRedrawViewModel());
                    this.partialRedrawComponent = partialRedrawComponent1;
                    addComponent(partialRedrawComponent1, R.id.valmedex_redraw_doodle_stub);
                } else {
                    String editType4 = this.editType;
                    bool1 = Intrinsics.areEqual(editType4, ValmeDexImageEditType.ErasePaint.getValue());

                    if (bool1) {
                        // Reading the lazy value here is what creates the erase-paint component.
                        addComponent((ValmeDexErasePaintEditComponent) this.erasePaintComponent.getValue(), R.id.valmedex_redraw_doodle_stub);
                    }
                }
            }

            activity1 = activity();
            // Without an activity no keyboard listener is registered, and the tools then stay as
            // they are whatever the keyboard does.
            if (activity1 != null) {
                KeyboardObserver.register(activity1.getWindow(), this.keyboardListener);
            }
        }

        @Override
        public void onPageCreated(FenmeRexViewModel baseViewModel) {
            ImageEditViewModel viewModel = (ImageEditViewModel) baseViewModel;
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            super.onPageCreated(viewModel);
            // The title listener is given this page so title actions can reach it.
            viewModel.getTitleViewModel().titleListener = new ImageEditTitleListener(this);

            MutableLiveData<String> titleText = viewModel.getTitleViewModel().getTitleText();
            String type = this.editType;
            // The title follows the same three-way choice as buildPage; a null or unknown type
            // leaves the title empty.
            titleText.setValue(Intrinsics.areEqual(type, ValmeDexImageEditType.ExtendImage.getValue())
                    ? ValmeDexImageEditFragment.this.getString(2131829616)
                    : Intrinsics.areEqual(type, ValmeDexImageEditType.PartialRedraw.getValue())
                    ? ValmeDexImageEditFragment.this.getString(2131829710)
                    : Intrinsics.areEqual(type, ValmeDexImageEditType.ErasePaint.getValue())
                    ? ValmeDexImageEditFragment.this.getString(2131829632) : "");

            Activity activity = ValmeDexImageEditFragment.this.getActivity();
            Intent intent;
            String workJson;
            if (activity != null && (intent = activity.getIntent()) != null) {
                workJson = intent.getStringExtra("valmedex_work_data");
            } else {
                workJson = null;
            }
            // Missing or empty JSON leaves each editor's workData as it was; otherwise all three
            // models receive the one decoded object.
            if (workJson != null && workJson.length() != 0) {
                ValmeDexWorkData workData = JsonSerializer.INSTANCE.fromJson(workJson, ValmeDexWorkData.class);
                viewModel.getPartialRedrawViewModel().workData = workData;
                viewModel.getExtendImageViewModel().workData = workData;
                viewModel.getErasePaintViewModel().workData = workData;
            }

            boolean editAgain = false;
            Activity pageActivity = activity();
            if (pageActivity != null) {
                Intent pageIntent = pageActivity.getIntent();
                if (pageIntent != null) {
                    // Defaults to false when the activity, its intent or the extra is missing.
                    editAgain = pageIntent.getBooleanExtra("edit_again", false);
                }
            }
            viewModel.getPartialRedrawViewModel().editAgain = editAgain;
            viewModel.getExtendImageViewModel().editAgain = editAgain;
            viewModel.getErasePaintViewModel().editAgain = editAgain;

            // The other editors share the partial redraw callbacks.
            viewModel.getPartialRedrawViewModel().onSubmit = new SubmitCallback(this);
            // These two assignments must come first, because the lines below copy them to the
            // other editors by reading them back through the getters.
            viewModel.getPartialRedrawViewModel().onExit = new ExitCallback(this);
            viewModel.getExtendImageViewModel().onSubmit = viewModel.getPartialRedrawViewModel().getOnSubmit();
            viewModel.getExtendImageViewModel().onExit = viewModel.getPartialRedrawViewModel().getOnExit();
            viewModel.getErasePaintViewModel().onExit = viewModel.getPartialRedrawViewModel().getOnExit();
            viewModel.getErasePaintViewModel().onSubmit = viewModel.getPartialRedrawViewModel().getOnSubmit();
        }
    }

    @Override
    public FenmeRexPage<?> createComponentPage(Bundle bundle) {
        // A new page is built per call, typed to ImageEditViewModel, which is the type buildPage
        // and onPageCreated cast their argument to.
        return new ImageEditPage(ImageEditViewModel.class);
    }

    @Override
    public boolean isDefaultEnabled() {
        return false;
    }
}
