/*
 * Fetches a per-device incentive image and, for logged-in users without a paid VIP type, hands it
 * to IncentiveImageCallback for display. The instance initializer resolves imageUrl once, from the
 * body map of the config's first DialogImage, keyed by the device id. execute calls isIncentive on
 * that URL. It then starts the image fetch and reports onStart to the listener, or reports onSkip.
 * taskCenterJump is the confirm path that the popup calls back into later.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;
import android.net.Uri;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;

import device.DeviceUtils;

import java.util.List;
import java.util.Map;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexUserCenter;
import app.bramevio.LoginHelper;
import vip.VipTypeHelper;

import org.jetbrains.annotations.NotNull;

import storage.KeyValueStore;

import unnamed.DialogConfig;
import unnamed.DialogImage;

import kotlin.TuplesKt;

public final class IncentiveImageAction extends DialogAction {

    public IncentiveImageAction(@NotNull DialogConfig item) {
        super(item);
    }

    /**
     * Defaults to "" rather than null, so isIncentive can test length alone.
     */
    @NotNull
    public String imageUrl = "";

    {
        // Runs after super(item), so getItem() already returns the config. It also runs after the
        // "" default above, which it overwrites.
        if (!PatchProxy.applyVoid(this, IncentiveImageAction.class, "1")) {
            String deviceId = DeviceUtils.getDeviceId();
            List<DialogImage> images = getItem().getImageUrl();
            DialogImage image;
            Map<String, String> body;
            String url;
            // Each missing link gives null, and so "": no image list, an empty list (getOrNull
            // returns null for index 0), or no body. A body with no entry for this device id also
            // gives null; for example, a body keyed only by other device ids yields "".
            if (images != null && (image = CollectionsKt.getOrNull(images, 0)) != null && (body = image.getBody()) != null) {
                url = body.get(deviceId);
            } else {
                url = null;
            }
            this.imageUrl = url != null ? url : "";
        }
    }

    /**
     * Checks in this order: a non-empty URL, then a stored VIP type, then login with a non-paid
     * type. An empty stored type returns false before login is checked.
     */
    private boolean isIncentive() {
        Object result = PatchProxy.apply(this, IncentiveImageAction.class, "4");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (imageUrl.length() <= 0) {
            return false;
        }
        ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;
        // When the proxy returns a value for the user center, that value becomes the answer and
        // the stored-type and login checks are skipped.
        Object vipResult = PatchProxy.apply(userCenter, ValmeDexUserCenter.class, "18");
        if (vipResult != PatchProxyResult.class) {
            return (Boolean) vipResult;
        }
        String vipType = KeyValueStore.INSTANCE.getString("valmedex_vip_type", "");
        if (vipType.length() == 0) {
            return false;
        }
        boolean paidVip = VipTypeHelper.INSTANCE.isPaidVip(vipType);
        return LoginHelper.INSTANCE.isLogined() && !paidVip;
    }

    /**
     * 任务中心跳转
     */
    public final void taskCenterJump() {
        if (PatchProxy.applyVoid(this, IncentiveImageAction.class, "6")) {
            return;
        }
        // With no current activity, neither the jump nor onConfirm happens.
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (activity != null) {
            ValmeDexPageJumper.INSTANCE.openTaskCenter(activity);
            // 点击确认事件
            DialogActionListener listener = getListener();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @Override
    public void execute() {
        if (PatchProxy.applyVoid(this, IncentiveImageAction.class, "2")) {
            return;
        }
        if (isIncentive()) {
            // The fetch is skipped if either proxy check consumes the call. onStart is still
            // reported, before the image arrives; the dialog is built later in
            // IncentiveImageCallback.onCompleted.
            if (!PatchProxy.applyVoid(this, IncentiveImageAction.class, "3")
                    && !PatchProxy.applyVoid(this, IncentiveImageAction.class, "5")) {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).build();
                IncentiveImageCallback callback = new IncentiveImageCallback(this);
                CallerContext.Builder contextBuilder = CallerContext.newBuilder();
                contextBuilder.setBiz(":kl-features:home");
                ImagePipelineHelper.fetchImage(request, callback, contextBuilder.build());
            }
            DialogActionListener listener = getListener();
            if (listener != null) {
                listener.onStart();
            }
        } else {
            // A non-incentive user gets onSkip, and no request is made.
            DialogActionListener listener = getListener();
            if (listener != null) {
                listener.onSkip();
            }
        }
    }
}
