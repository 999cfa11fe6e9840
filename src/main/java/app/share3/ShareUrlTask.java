/*
 * Share action that passes title, text, imageUrl, link and the callback unchanged to
 * shareToWechat, unless PatchProxy returns a replacement result first.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;

import kotlin.Unit;

public final class ShareUrlTask implements kotlin.jvm.functions.Function0 {

	public final String title;
	public final String text;
	public final String imageUrl;
	public final String link;
	public final ShareCallback callback;

	public ShareUrlTask(String title, String text, String imageUrl, String link, ShareCallback callback) {
		this.title = title;
		this.text = text;
		this.imageUrl = imageUrl;
		this.link = link;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		// isSupport2 gates the array-based apply call, so the five arguments are packed into an
		// array only when a patch may exist.
		if (PatchProxy.isSupport2(ValmeDexShareUtil.class, "49")) {
			Object result = PatchProxy
					.apply(new Object[]{title, text, imageUrl, link, callback}, null, ValmeDexShareUtil.class, "49");
			if (result != PatchProxyResult.class) {
				return (Unit) result;
			}
		}
		// In this call the third slot carries an image URL, while ShareDispatchTask puts a
		// subtitle in the same slot.
		ValmeDexShareUtil.INSTANCE.shareToWechat(title, text, imageUrl, link, callback);
		Unit result1 = Unit.INSTANCE;
		PatchProxy.onMethodExit(ValmeDexShareUtil.class, "49");
		return result1;
	}
}
