/*
 * Builds the home entrance grid of six create shortcuts. setupViews finds each shortcut view and
 * adds top padding to the root; onBindModel then attaches one click listener to each view. The
 * image-to-video, text-to-video, text-to-image, effect and AI sound listeners each open a create
 * page behind a login check and log the click. setupViews must run before binding, or binding
 * throws on the first unassigned view.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import valmedex.home.invite.ImgToVideoTextProvider;
import valmedex.home.invite.TxtToImageTextProvider;

import app.display2.ScreenUtils;

import app.valmedex.component.BaseViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.util.AndroidUtils;

public final class HomeEntranceComponent extends ValmeDexUiComponent {
    public View aiSoundView;
    public View effectView;
    public View imageToVideoView;
    public View multiEditView;
    /**
     * Kotlin lazy: each text provider is given this component and runs at most once, on first
     * read, with synchronized initialization by default.
     */
    public final Lazy primaryCreateLazy = LazyKt.lazy(new TxtToImageTextProvider(this));
    public final Lazy secondaryCreateLazy = LazyKt.lazy(new ImgToVideoTextProvider(this));
    public View textToImageView;
    public View textToVideoView;

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        // The model is only cast and null-checked; nothing from it is used while binding, and a
        // model of another type throws ClassCastException.
        Intrinsics.checkNotNullParameter((HomeEntranceModel) fenmeRexModel, "data");
        View imageToVideoView = this.imageToVideoView;
        View view = null;
        // Each of these checks throws if setupViews has not assigned the view, so binding stops at
        // the first missing one and the views after it get no listener.
        if (imageToVideoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageToVideoView");
            imageToVideoView = null;
        }
        // Every listener keeps this component and reads its context and activity at click time,
        // not at bind time.
        imageToVideoView.setOnClickListener(new ImageToVideoClickListener(this));
        View textToVideoView = this.textToVideoView;
        if (textToVideoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextToVideoView");
            textToVideoView = null;
        }
        textToVideoView.setOnClickListener(new TextToVideoClickListener(this));
        View textToImageView = this.textToImageView;
        if (textToImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextToImageView");
            textToImageView = null;
        }
        textToImageView.setOnClickListener(new TextToImageClickListener(this));
        View effectView = this.effectView;
        if (effectView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEffectView");
            effectView = null;
        }
        effectView.setOnClickListener(new AiEffectClickListener(this));
        View aiSoundView = this.aiSoundView;
        if (aiSoundView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAiSoundView");
            aiSoundView = null;
        }
        aiSoundView.setOnClickListener(new AiAudioClickListener(this));
        View multiEditView = this.multiEditView;
        if (multiEditView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMultiEditView");
        } else {
            view = multiEditView;
        }
        // The multi-edit view gets HomeEntranceClickListener rather than one of the create-page
        // listeners used above.
        view.setOnClickListener(new HomeEntranceClickListener(this));
    }

    @Override
    public void setupViews() {
        this.imageToVideoView = findView(R.id.valmedex_home_entrance_img_2_video);
        this.textToVideoView = findView(R.id.valmedex_home_entrance_txt_2_video);
        this.textToImageView = findView(R.id.valmedex_home_entrance_txt_2_img);
        this.effectView = findView(R.id.valmedex_home_entrance_effect);
        this.aiSoundView = findView(R.id.valmedex_home_entrance_ai_sound);
        this.multiEditView = findView(R.id.valmedex_home_entrance_multi_edit);
        // Push the content below the title bar and the status bar.
        View view = getRootView();
        // Example: a dimension of 48px and a status bar of 24px add 72px to the current top
        // padding; left, right and bottom padding are kept.
        int dimenPixel = AndroidUtils.getDimenPixel(2131165894);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(view.getContext());
        // The offset is added to the existing top padding, so calling setupViews twice on the same
        // root applies it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + dimenPixel + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    @Override
    public int getLayoutRes() {
        return 2131558808;
    }

    public HomeEntranceComponent(HomeEntranceModel homeEntranceModel) {
        super(homeEntranceModel);
        // The null check runs after super, so a null model reaches the base constructor first.
        Intrinsics.checkNotNullParameter(homeEntranceModel, "model");
    }

    /**
     * Declares no members of its own; all behaviour comes from BaseViewModel.
     */
    public static final class HomeEntranceModel extends BaseViewModel {
    }
}
