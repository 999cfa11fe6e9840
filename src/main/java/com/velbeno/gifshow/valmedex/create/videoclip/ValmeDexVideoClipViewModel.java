/*
 * Holds the state of the video clipping page as four component models: title, video preview,
 * sprite strip and bottom confirm button. The constructor registers each model, sets the title
 * text, and binds one action type per component to a handler. Preview actions go to
 * VideoClipProgressHandler, sprite actions to VideoClipStateHandler and confirm actions to
 * VideoClipCutHandler. Each handler is given this view model, so it can reach every sibling model.
 */
package com.velbeno.gifshow.valmedex.create.videoclip;

import app.clip.sprite.ConfirmComponent;
import app.clip.sprite.ValmeDexVideoClipSpritePreview;
import app.clip.sprite.VideoPreviewComponent;

import app.videoclip.handler.VideoClipCutHandler;
import app.videoclip.handler.VideoClipProgressHandler;
import app.videoclip.handler.VideoClipStateHandler;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import org.jetbrains.annotations.NotNull;

import app.exception.AppContext;

public final class ValmeDexVideoClipViewModel extends ValmeDexPageViewModel {
    @NotNull
    public ValmeDexPageTitle.PageTitleModel titleModel;
    @NotNull
    public VideoPreviewComponent.VideoPreviewViewModel previewModel;
    @NotNull
    public ValmeDexVideoClipSpritePreview.SpritePreviewViewModel spriteModel;
    @NotNull
    public ConfirmComponent.ConfirmViewModel bottomButtonModel;

    @NotNull
    public final ValmeDexPageTitle.PageTitleModel getTitleModel() {
        return this.titleModel;
    }

    public ValmeDexVideoClipViewModel() {
        if (!PatchProxy.applyVoid(this, ValmeDexVideoClipViewModel.class, "1")) {
            // addComponent returns the model it is passed, so each field keeps the registered
            // instance.
            this.titleModel = addComponent(new ValmeDexPageTitle.PageTitleModel());
            this.previewModel = addComponent(new VideoPreviewComponent.VideoPreviewViewModel());
            this.spriteModel = addComponent(new ValmeDexVideoClipSpritePreview.SpritePreviewViewModel());
            this.bottomButtonModel = addComponent(new ConfirmComponent.ConfirmViewModel());
            // Title text comes from a fixed string resource id.
            this.titleModel.getTitle().setValue(AppContext.getString(2131843437));
            // The handler receives this view model rather than only the preview model, so progress
            // events can update the other components too.
            this.previewModel.onAction(VideoPreviewComponent.VideoPreviewViewModel.PreviewAction.class, new VideoClipProgressHandler(this));
            this.spriteModel.onAction(ValmeDexVideoClipSpritePreview.SpritePreviewViewModel.Action.class, new VideoClipStateHandler(this));
            this.bottomButtonModel.onAction(ConfirmComponent.ConfirmViewModel.ConfirmAction.class, new VideoClipCutHandler(this));
        }
    }
}
