package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil.SharedItem;
import com.velbeno.gifshow.valmedex.common.share.Platform;

import ci2.a1_2;

import valmedex.publish.KwaiShareHelper;
import valmedex.publish.PublishAsyncCoroutine;

import app.evmero.report.EvmeroLogger;

import zh2.b2_2;
import zh2.h1_2;
import zh2.m0_2;

import zi2.l0_2;

public final class ShareKwaiTask implements yi2.a_2 {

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
			return (b2_2) result;
		} else {
			// Two report parameters: the work id and the type.
			m0_2[] params = new m0_2[2];
			params[0] = h1_2.a("work_id", content.getItemId());
			String type = content.getType();
			// A null type is reported as an empty string.
			if (type == null) {
				type = "";
			}

			params[1] = h1_2.a("type", type);
			// Logged before the share attempt, so the event is recorded even when shareChecker is
			// unset.
			EvmeroLogger.reportPageEvent(activity, "SHARE_KUAISHOU",
					a1_2.W(params));
			// Without a shareChecker no upload starts, yet the callback still gets SHARE_KWAI.
			KwaiShareHelper shareChecker = ValmeDexShareUtil.shareChecker;
			if (shareChecker != null) {
				String resourceUrl = content.getResourceUrl();
				String coverUrl = content.getCoverUrl();
				// When this returns true the upload launch is skipped but the task continues
				// normally.
				if (!PatchProxy.applyVoidThreeRefs(this.activity, resourceUrl, coverUrl, shareChecker,
						KwaiShareHelper.class, "2")) {
					l0_2.p(this.activity, "activity");
					l0_2.p(resourceUrl, "url");
					l0_2.p(coverUrl, "coverUrl");
					// The upload runs asynchronously; invoke returns before it completes.
					kotlinx.coroutines.b_2.e(kotlinx.coroutines.o_2.b(), null, null,
							new PublishAsyncCoroutine(this.activity, coverUrl, resourceUrl, shareChecker, null), 3, null);
				}
			}

			if (callback != null) callback.onPlatformChosen(Platform.SHARE_KWAI);
			b2_2 result1 = b2_2.a;
			PatchProxy.onMethodExit(ValmeDexShareUtil.class, "52");
			return result1;
		}
	}

}
