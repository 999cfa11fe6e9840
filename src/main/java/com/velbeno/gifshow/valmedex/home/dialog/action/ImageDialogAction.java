/*
 * Reads an image URL for the device language from the first image entry of its DialogConfig when
 * constructed, and on execute either reports a skip or loads that image and shows it in a dialog.
 * The constructor fills imageUrl and execute only reads it, so the field must already be set when
 * execute runs. Before fetching, execute reports onStart to the listener. A loaded drawable is
 * shown in a cancelable dialog whose content RewardImagePopup binds, and ImageDialogCancelListener
 * turns a cancel into the listener's onDismiss.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.exception.AppContext;

import kotlin.collections.CollectionsKt;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.fresco.wrapper.ImageCallback;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;

import java.util.List;
import java.util.Map;

import com.kwai.library.widget.popup.dialog.KSDialog;

import org.jetbrains.annotations.NotNull;

import app.valmedex.dialog2.RewardImagePopup;

import unnamed.DialogConfig;
import unnamed.DialogImage;

import device.DeviceUtils;

public final class ImageDialogAction extends DialogAction {

    /**
     * Never null. An empty string means no URL was found for the current language, and execute
     * treats that as a skip.
     */
    @NotNull
    public String imageUrl;

    public ImageDialogAction(@NotNull DialogConfig item) {
        super(item);
        this.imageUrl = "";
        // The lookup runs only when applyVoid returns false; otherwise imageUrl keeps the empty
        // value set just above.
        if (!PatchProxy.applyVoid(this, ImageDialogAction.class, "1")) {
            // The device language is the map key. For example, if the body maps "en" to a URL and
            // the language is "en", that URL is used; for any language missing from the map, get
            // returns null and the field stays empty.
            String key = DeviceUtils.getLanguage();
            List<DialogImage> images = getItem().getImageUrl();
            DialogImage image;
            Map<String, String> body;
            String str;
            // Each step ends the lookup with null instead of throwing: a null list, an empty list
            // (getOrNull returns null for index 0), or a null body.
            if (images != null && (image = CollectionsKt.getOrNull(images, 0)) != null
                    && (body = image.getBody()) != null) {
                str = body.get(key);
            } else {
                str = null;
            }
            // Null becomes "" so that execute only needs a length check.
            this.imageUrl = str != null ? str : "";
        }
    }

    @Override
    public void execute() {
        if (!PatchProxy.applyVoid(this, ImageDialogAction.class, "2")) {
            // With no URL there is no fetch and no onStart, only onSkip, and both branches return.
            if (this.imageUrl.length() == 0) {
                DialogAction.DialogActionListener listener = getListener();
                if (listener != null) {
                    listener.onSkip();
                    return;
                }
                return;
            }
            // onStart fires before the fetch, so it is also reported when the load later yields no
            // drawable and no dialog ever appears.
            DialogAction.DialogActionListener listener2 = getListener();
            if (listener2 != null) {
                listener2.onStart();
            }
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.imageUrl)).build();
            ImageCallback imageCallback = new ImageCallback() {
                @Override
                public void onCompleted(Drawable drawable) {
                    if (!PatchProxy.applyVoidOneRefs(drawable, this, getClass(), "1")) {
                        ImageCallback.super.onCompleted(drawable);
                        // A null drawable ends the flow with no dialog and no further listener
                        // call.
                        if (drawable != null) {
                            ImageDialogAction action = ImageDialogAction.this;
                            if (!PatchProxy.applyVoidOneRefs(drawable, action, ImageDialogAction.class, "3")) {
                                Activity activity = ActivityContext.getInstance().getCurrentActivity();
                                // With no current activity nothing is shown, and the listener
                                // hears neither a skip nor a dismiss.
                                if (activity == null) {
                                    return;
                                }
                                KSDialog.Builder dialog = new KSDialog.Builder(activity);
                                dialog.setDialogOption(KwaiDialogOption.DEFAULT);
                                dialog.setCancelable(true);
                                // Cancelling the dialog reaches the listener's onDismiss through
                                // ImageDialogCancelListener.
                                dialog.setOnCancelListener(new ImageDialogCancelListener(action));
                                dialog.setBackground(new ColorDrawable(AppContext.getColor(2131102780)));
                                // RewardImagePopup gets the drawable, this action and the layout
                                // id it inflates.
                                dialog.setOnViewStateCallback(new RewardImagePopup(activity, drawable, action, 2131559053));
                                dialog.show();
                            }
                        }
                    }
                }
            };
            // The fetch is tagged with a caller context whose biz value names the home feature.
            CallerContext.Builder builder = CallerContext.newBuilder();
            builder.setBiz(":kl-features:home");
            ImagePipelineHelper.fetchImage(request, imageCallback, builder.build());
        }
    }
}
