/*
 * Decides on execute whether to show a tip, using the logged-in and isSssVip state. The
 * constructor stores the language-matched text from the first image entry in content, with the
 * same lookup as ImageDialogAction. When the tip is eligible, execute launches ShowUltraVipTipJob
 * in GlobalScope. Otherwise it logs under tag and reports onSkip. UltraVipTipCallback is the
 * contract the shown tip reports back through, and UltraVipTipListener implements it.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;

import org.jetbrains.annotations.NotNull;

import unnamed.DialogConfig;
import unnamed.DialogImage;

import kotlinx.coroutines.GlobalScope;

import app.bramevio.LoginHelper;
import app.cyvadex.ValmeDexVipHelper;

import device.DeviceUtils;

public final class UltraVipTipAction extends DialogAction {

    @NotNull
    public final String tag = "ValmeDexUltraVipTipAction";
    /**
     * Never null, and empty when there is no list, no first entry, no body or no entry for the
     * language.
     */
    @NotNull
    public String content = "";

    public interface UltraVipTipCallback {
        void onCancel();

        void onConfirm();
    }

    public UltraVipTipAction(@NotNull DialogConfig item) {
        super(item);
        if (!PatchProxy.applyVoid(this, UltraVipTipAction.class, "1")) {
            String key = DeviceUtils.getLanguage();
            List<DialogImage> images = getItem().getImageUrl();
            DialogImage image;
            Map<String, String> body;
            String str;
            if (images != null && (image = CollectionsKt.getOrNull(images, 0)) != null
                    && (body = image.getBody()) != null) {
                str = body.get(key);
            } else {
                str = null;
            }
            this.content = str != null ? str : "";
        }
    }

    @Override
    public void execute() {
        boolean show;
        if (!PatchProxy.applyVoid(this, UltraVipTipAction.class, "2")) {
            // Any result other than the PatchProxyResult class sentinel replaces the login and VIP
            // checks.
            Object result = PatchProxy.apply(this, UltraVipTipAction.class, "5");
            if (result != PatchProxyResult.class) {
                show = (Boolean) result;
            } else if (!LoginHelper.INSTANCE.isLogined()) {
                KLogger.f(this.tag, "弹窗2-->未登录 不满足条件");
                show = false;
            } else if (!ValmeDexVipHelper.INSTANCE.isSssVip()) {
                show = true;
            } else {
                KLogger.f(this.tag, "弹窗2-->已登录 但已经是黑金会员了 不满足条件");
                show = false;
            }
            // On the show path no listener call happens here. ShowUltraVipTipJob runs later in
            // GlobalScope.
            if (show) {
                // If applyVoid returns true here, neither the job nor a listener call happens.
                if (!PatchProxy.applyVoid(this, UltraVipTipAction.class, "3")) {
                    BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowUltraVipTipJob(this, null));
                }
                return;
            }
            // Reached only when show is false, so a skip is reported once, after logging.
            KLogger.f(this.tag, "弹窗2-->10分钟弹出 但不满足条件");
            DialogAction.DialogActionListener listener = getListener();
            if (listener != null) {
                listener.onSkip();
            }
        }
    }
}
