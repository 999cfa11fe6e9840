/*
 * Dialog step that shows one image in a popup. The constructor picks the URL from the config, and
 * execute either skips when none was found or fetches the image. The fetched drawable goes to
 * loadImage, which builds a cancelable dialog in the current activity and reports its dismissal
 * through DismissListener.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.image.callercontext.ImageCallerContext;
import com.velbeno.image.fresco.wrapper.ImageCallback;
import com.velbeno.image.fresco.wrapper.ImageFetcher;

import consumer.ImagePopupBinder;
import entity.ImageInfo;
import unnamed.DialogConfig;
import imagekey.ImageKeys;
import kotlin.collections.CollectionsKt;
import app.helper.ResUtils;
import com.kwai.library.widget.popup.dialog.KSDialog;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ImagePopupAction extends DialogAction {

    /**
     * Never null: it is set to empty in the constructor before any lookup, and an empty value is
     * how execute recognizes a missing image.
     */
    @NotNull
    public String imageUrl;

    @Override
    public void execute() {
        if (PatchProxy.applyVoid(this, ImagePopupAction.class, "2")) {
            return;
        }
        // An empty URL ends the step with onSkip, and nothing is fetched or shown.
        if (this.imageUrl.length() == 0) {
            Listener listener = getListener();
            if (listener != null) {
                listener.onSkip();
                return;
            }
            return;
        }
        // The listener is notified before the download starts, not when the dialog appears.
        Listener listener2 = getListener();
        if (listener2 != null) {
            listener2.onShow();
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.imageUrl)).build();
        ImageCallback imageCallback = new ImageCallback() {
            @Override
            public void onCompleted(Drawable drawable) {
                if (PatchProxy.applyVoidOneRefs(drawable, this, getClass(), "1")) {
                    return;
                }
                ImageCallback.super.onCompleted(drawable);
                // With a null drawable no dialog is built.
                if (drawable != null) {
                    ImagePopupAction.this.loadImage(drawable);
                }
            }
        };
        ImageCallerContext.Builder contextBuilder = ImageCallerContext.newBuilder();
        contextBuilder.setBizFeature(":kl-features:home");
        ImageFetcher.fetch(imageRequest, imageCallback, contextBuilder.build());
    }

    public ImagePopupAction(@NotNull DialogConfig item) {
        super(item);
        this.imageUrl = "";
        if (!PatchProxy.applyVoid(this, ImagePopupAction.class, "1")) {
            // the popup image is taken from the first image entry, keyed by the current image key
            String imageKey = ImageKeys.getImageKey();
            List<ImageInfo> image = getItem().getImageUrl();
            // A null list, an empty list, a first entry without a body or a body without the key
            // all end in the empty URL.
            ImageInfo imageInfo = image != null ? (ImageInfo) CollectionsKt.getOrNull(image, 0) : null;
            Map<String, String> body = imageInfo != null ? imageInfo.getBody() : null;
            String str = body != null ? body.get(imageKey) : null;
            this.imageUrl = str != null ? str : "";
        }
    }

    /**
     * Builds the dialog on whichever activity is current when the image arrives, which may differ
     * from the one current when execute ran.
     */
    private void loadImage(final Drawable drawable) {
        if (PatchProxy.applyVoidOneRefs(drawable, this, ImagePopupAction.class, "3")) {
            return;
        }
        final Activity activity = ActivityContext.getInstance().getCurrentActivity();
        KSDialog.Builder builder = new KSDialog.Builder(activity);
        builder.setDialogOption(KwaiDialogOption.DEFAULT);
        builder.setCancelable(true);
        // Every dismissal of this dialog reaches the action's listener as onDismiss through
        // DismissListener.
        builder.setOnDismissListener(new DismissListener(this));
        builder.setBackground(new ColorDrawable(ResUtils.getColor(2131102780)));
        builder.setViewBinder(new ImagePopupBinder(activity, drawable, this, 2131559048));
        builder.show();
    }
}
