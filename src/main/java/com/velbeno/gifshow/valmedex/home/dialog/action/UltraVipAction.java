/*
 * Dialog step that offers the ultra VIP purchase as an image popup. The constructor picks the
 * image URL from the config, and execute decides whether the popup applies. When it does, the
 * image is fetched through ImagePopupCallback, which shows the dialog and reports the user's
 * choice to an UltraVipCallback bound to this action; that callback uses logTag and the listener
 * held here to log and end the step.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;
import com.velbeno.utility.KLogger;

import unnamed.DialogImage;
import unnamed.DialogConfig;
import app.cyvadex.ValmeDexVipHelper;
import app.bramevio.LoginHelper;
import device.DeviceUtils;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class UltraVipAction extends DialogAction {

    /**
     * Never null; empty means no image was found for the lookup key, which execute treats as not
     * eligible.
     */
    @NotNull
    public String imageUrl;

    /**
     * Also read by UltraVipCallback, so both classes log under one tag.
     */
    @NotNull
    public final String logTag;

    /**
     * Outcome of the popup: onConfirm when the user taps the image, onCancel when the dialog is
     * dismissed.
     */
    public interface ConfirmCallback {
        void onCancel();

        void onConfirm();
    }

    @Override
    public void execute() {
        if (PatchProxy.applyVoid(this, UltraVipAction.class, "2")) {
            return;
        }
        // z holds the eligibility decision. The checks run in order, so a logged-out user is
        // rejected before the VIP lookup is made, and only the first two rejections are logged.
        boolean z = false;
        // shown only to logged-in users who are not ultra VIP yet, and only when an image is set
        Object result = PatchProxy.apply(this, UltraVipAction.class, "4");
        if (result != PatchProxyResult.class) {
            z = (Boolean) result;
        } else {
            if (!LoginHelper.INSTANCE.isLogined()) {
                KLogger.f(this.logTag, "弹窗1-->未登录 不满足条件");
                z = false;
            } else if (ValmeDexVipHelper.INSTANCE.isSssVip()) {
                KLogger.f(this.logTag, "弹窗1-->已登录 但已经是黑金会员了 不满足条件");
                z = false;
            } else if (this.imageUrl.length() == 0) {
                z = false;
            } else {
                z = true;
            }
        }
        // An eligible step reports onStart before the image is requested, not when the dialog
        // appears.
        if (z) {
            DialogAction.DialogActionListener listener = getListener();
            if (listener != null) {
                listener.onStart();
            }
            if (PatchProxy.applyVoid(this, UltraVipAction.class, "3")) {
                return;
            }
            loadImage(new UltraVipCallback(this));
            return;
        }
        // Any failed check ends the step with onSkip.
        DialogAction.DialogActionListener listener2 = getListener();
        if (listener2 != null) {
            listener2.onSkip();
        }
    }

    private void loadImage(final ConfirmCallback callback) {
        if (PatchProxy.applyVoidOneRefs(callback, this, UltraVipAction.class, "5")) {
            return;
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.imageUrl)).build();
        // The fetch result goes to ImagePopupCallback, which shows the dialog only for a non-null
        // drawable.
        ImagePopupCallback imagePopupCallback = new ImagePopupCallback(callback);
        CallerContext.Builder contextBuilder = CallerContext.newBuilder();
        contextBuilder.setBiz(":kl-features:home");
        ImagePipelineHelper.fetchImage(imageRequest, imagePopupCallback, contextBuilder.build());
    }

    public UltraVipAction(@NotNull DialogConfig item) {
        super(item);
        this.logTag = "ValmeDexUltraVipAction";
        this.imageUrl = "";
        // A missing list, first entry, body or key leaves imageUrl empty, which makes execute skip
        // the step.
        if (!PatchProxy.applyVoid(this, UltraVipAction.class, "1")) {
            // the popup image is taken from the first image entry, keyed by the current image key
            String imageKey = DeviceUtils.getLanguage();
            List<DialogImage> image = getItem().getImageUrl();
            DialogImage imageInfo = image != null ? (DialogImage) CollectionsKt.getOrNull(image, 0) : null;
            Map<String, String> body = imageInfo != null ? imageInfo.getBody() : null;
            String str = body != null ? body.get(imageKey) : null;
            this.imageUrl = str != null ? str : "";
        }
    }
}
