/*
 * Runs the copy-link share choice as a no-argument function returning Unit. It first offers the
 * call to the PatchProxy hook, whose result can replace the whole body. Otherwise it reports
 * SHARE_COPY to the optional callback and copies the shared item's copy content through
 * ValmeDexShareUtil. It then builds styled text from a string resource via ToastUtil.applyStyle.
 */
package app.share3;

import app.exception.AppContext;
import app.toast2.ToastUtil;
import app.feed.TextStyler;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.Platform;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// 链接 复制
public final class ShareCopyAction implements Function0 {
    public final ShareCallback callback;
    public final GifshowActivity activity;
    public final ValmeDexShareUtil.SharedItem shareProvider;


    @Override
    public final Object invoke() {
        ShareCallback shareCallback = this.callback;
        GifshowActivity gifshowActivity = this.activity;
        ValmeDexShareUtil.SharedItem sharedItem = this.shareProvider;
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(shareCallback, gifshowActivity, sharedItem, null, ValmeDexShareUtil.class, "51");
        // Any result other than the PatchProxyResult class marker means the hook handled the call.
        // That value is returned as the Unit result and onMethodExit is not reached.
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyThreeRefsWithListener;
        }

        // The callback may be null; when present it is notified before the link is copied.
        if (shareCallback != null) {
            shareCallback.onPlatformChosen(Platform.SHARE_COPY);
        }
        ValmeDexShareUtil valmeDexShareUtil = ValmeDexShareUtil.INSTANCE;
        String copyResourceContent = sharedItem.getCopyResourceContent();
        // A null copy content is copied as an empty string rather than failing. The third argument
        // is its default value, true.
        valmeDexShareUtil.copyShareLink(gifshowActivity, copyResourceContent != null ? copyResourceContent : "", true);
        TextStyler textStyler = TextStyler.INSTANCE;
        String string = AppContext.getString2(2131831685);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        Objects.requireNonNull(textStyler);
        Intrinsics.checkNotNullParameter(string, "text");
        // The styled result is only checked for null; this method does not keep it.
        Intrinsics.checkNotNullExpressionValue(ToastUtil.applyStyle(2131887155, string), "applyStyle(...)");

        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexShareUtil.class, "51");
        return unit;
    }

    public ShareCopyAction(ShareCallback shareCallback, GifshowActivity gifshowActivity, ValmeDexShareUtil.SharedItem sharedItem) {

        this.callback = shareCallback;
        this.activity = gifshowActivity;
        this.shareProvider = sharedItem;
    }


}
