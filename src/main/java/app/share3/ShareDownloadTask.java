/*
 * Share action for the download option. Unless patched, it calls onPrepare and then
 * onPlatformChosen with SHARE_DOWNLOAD, in that order; the shown code does no downloading itself.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.Platform;

import kotlin.Unit;

public final class ShareDownloadTask implements kotlin.jvm.functions.Function0 {

	public final ShareCallback callback;

	public ShareDownloadTask(ShareCallback callback) {
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		Object result = PatchProxy.applyOneRefsWithListener(this.callback,
				null, ValmeDexShareUtil.class, "56");
		if (result != PatchProxyResult.class) {
			return (Unit) result;
		} else {
			// Both calls are skipped when callback is null, and the task still returns Unit.
			if (callback != null) callback.onPrepare();
			if (callback != null) callback.onPlatformChosen(Platform.SHARE_DOWNLOAD);
			Unit result1 = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexShareUtil.class, "56");
			return result1;
		}
	}
}
