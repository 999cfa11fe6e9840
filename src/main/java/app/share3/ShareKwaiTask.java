/*
 * Share action that logs a page event for the item. When a share checker exists, it launches a
 * coroutine on a new MainScope with the item's cover and resource URLs, and it then reports
 * SHARE_KWAI to the callback. launch returns without waiting, so the callback can run before the
 * coroutine completes.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil.SharedItem;
import com.velbeno.gifshow.valmedex.common.share.Platform;

import kotlin.collections.MapsKt;

import valmedex.publish.KwaiShareHelper;
import valmedex.publish.PublishAsyncCoroutine;

import app.evmero.report.EvmeroLogger;

import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ShareKwaiTask implements kotlin.jvm.functions.Function0 {

	public final GifshowActivity activity;
	public final SharedItem content;
	public final ShareCallback callback;

	public ShareKwaiTask(GifshowActivity activity, SharedItem content, ShareCallback callback) {
		this.activity = activity;
		this.content = content;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		Object result = PatchProxy.applyThreeRefsWithListener(this.activity,
				this.content, this.callback, null, ValmeDexShareUtil.class, "52");
		if (result != PatchProxyResult.class) {
			return (Unit) result;
		} else {
			// Exactly two params are logged. work_id comes straight from getItemId, and type falls
			// back to "" when null, so an item without a type logs type="".
			Pair[] params = new Pair[2];
			params[0] = TuplesKt.to("work_id", content.getItemId());
			String type = content.getType();
			if (type == null) {
				type = "";
			}

			params[1] = TuplesKt.to("type", type);
			EvmeroLogger.reportPageEvent(activity, "SHARE_KUAISHOU",
					MapsKt.mapOf(params));
			// A null checker skips the coroutine, but the callback still runs.
			KwaiShareHelper shareChecker = ValmeDexShareUtil.INSTANCE.getShareChecker();
			if (shareChecker != null) {
				String resourceUrl = content.getResourceUrl();
				String coverUrl = content.getCoverUrl();
				// If the patched checker method handles the share, no coroutine is launched.
				if (!PatchProxy.applyVoidThreeRefs(this.activity, resourceUrl, coverUrl, shareChecker,
						KwaiShareHelper.class, "2")) {
					Intrinsics.checkNotNullParameter(this.activity, "activity");
					// A null resource or cover URL throws here, before the coroutine is created.
					Intrinsics.checkNotNullParameter(resourceUrl, "url");
					Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
					// The coroutine receives coverUrl before resourceUrl, the reverse of the order
					// in the checks above.
					kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
							new PublishAsyncCoroutine(this.activity, coverUrl, resourceUrl, shareChecker));
				}
			}

			if (callback != null) callback.onPlatformChosen(Platform.SHARE_KWAI);
			Unit result1 = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexShareUtil.class, "52");
			return result1;
		}
	}

}
