/*
 * Starts a share of the item on an IO-dispatched coroutine and reports SHARE_XHS to the optional
 * callback. The PatchProxy hook is consulted only when isSupport2 reports support for this method.
 * The activity reaches XhsShareCoroutine only through a WeakReference, together with the item and
 * the enabled flag.
 */
package app.share3;

import kotlinx.coroutines.Dispatchers;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.Platform;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.XhsShareCoroutine;
import unnamed.XhsShareUtil;

// 链接 XHS
public final class ShareXhsAction implements Function0 {
    public final ValmeDexShareUtil.SharedItem shareProvider;
    public final GifshowActivity activity;
    public final boolean enabled;
    public final ShareCallback callback;


    @Override
    public final Object invoke() {
        ValmeDexShareUtil.SharedItem sharedItem = this.shareProvider;
        GifshowActivity gifshowActivity = this.activity;
        boolean z = this.enabled;
        ShareCallback shareCallback = this.callback;
        // When isSupport2 returns false, the hook call is skipped and the body always runs.
        if (PatchProxy.isSupport2(ValmeDexShareUtil.class, "53")) {
            Object applyFourRefsWithListener = PatchProxy.applyFourRefsWithListener(sharedItem, gifshowActivity, Boolean.valueOf(z), shareCallback, null, ValmeDexShareUtil.class, "53");
            if (applyFourRefsWithListener != PatchProxyResult.class) {
                return (Unit) applyFourRefsWithListener;
            }
        }

        XhsShareUtil xhsShareUtil = XhsShareUtil.INSTANCE;
        // The coroutine receives only this weak reference, so the activity is not strongly held
        // through it while the share is pending.
        WeakReference weakReference = new WeakReference(gifshowActivity);
        Objects.requireNonNull(xhsShareUtil);
        // sharedItem must be non-null; the check throws before any coroutine starts.
        Intrinsics.checkNotNullParameter(sharedItem, "item");
        Intrinsics.checkNotNullParameter(weakReference, "activityRef");

        // The context and start mode are the defaults. The job is not tied to the
        // activity's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new XhsShareCoroutine(weakReference, sharedItem, z));


        // launch returns without waiting, so the platform is reported while the share coroutine
        // may still be running.
        if (shareCallback != null) {
            shareCallback.onPlatformChosen(Platform.SHARE_XHS);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexShareUtil.class, "53");
        return unit;
    }

    public ShareXhsAction(ValmeDexShareUtil.SharedItem sharedItem, GifshowActivity gifshowActivity, boolean enabled, ShareCallback shareCallback) {

        this.shareProvider = sharedItem;
        this.activity = gifshowActivity;
        this.enabled = enabled;
        this.callback = shareCallback;
    }


}
