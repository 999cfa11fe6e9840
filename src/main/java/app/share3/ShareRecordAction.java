/*
 * Shares an item via ValmeDexShareUtil.shareToWechat, passing the item's title, introduction,
 * cover URL and resource URL along with the callback, unless the PatchProxy hook returns a result
 * first.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 微信
public final class ShareRecordAction implements Function0 {
    public final ValmeDexShareUtil.SharedItem shareProvider;
    public final ShareCallback callback;

    @Override
    public final Object invoke() {


        ValmeDexShareUtil.SharedItem sharedItem = this.shareProvider;




        ShareCallback shareCallback = this.callback;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(sharedItem, shareCallback, null, ValmeDexShareUtil.class, "48");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        // sharedItem is dereferenced directly, so it must be non-null. The callback goes to
        // shareToWechat as given, and no onPlatformChosen call is made here.
        ValmeDexShareUtil.INSTANCE.shareToWechat(sharedItem.getTitle(), sharedItem.getIntroduction(), sharedItem.getCoverUrl(), sharedItem.getResourceUrl(), shareCallback);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexShareUtil.class, "48");
        return unit;
    }

    public ShareRecordAction(ValmeDexShareUtil.SharedItem sharedItem, ShareCallback shareCallback) {

        this.shareProvider = sharedItem;
        this.callback = shareCallback;
    }
}
