/*
 * Share action for an item: it sends title, url, the item's cover URL and a share URL built from
 * the item to shareToWechat, unless PatchProxy supplies a result first.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil.SharedItem;

import kotlin.Unit;

public final class ShareValmedexTask implements kotlin.jvm.functions.Function0 {

	public final String title;
	public final String url;
	public final SharedItem content;
	public final ShareCallback callback;

	public ShareValmedexTask(String title, String url, SharedItem content, ShareCallback callback) {
		this.title = title;
		this.url = url;
		this.content = content;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		Object result = PatchProxy.applyFourRefsWithListener(title, url, content, callback,
				null, ValmeDexShareUtil.class, "50");
		if (result != PatchProxyResult.class) {
			return (Unit) result;
		} else {
			ValmeDexShareUtil util = ValmeDexShareUtil.INSTANCE;
			// url fills the second slot, which other tasks use for text or a description, and the
			// link slot gets buildShareUrl(content). A null content throws NullPointerException at
			// getCoverUrl before anything is sent.
			util.shareToWechat(title, url, content.getCoverUrl(), util.buildShareUrl(content), callback);
			Unit result1 = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexShareUtil.class, "50");
			return result1;
		}
	}
}
