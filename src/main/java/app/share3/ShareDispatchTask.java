/*
 * Share action that picks one of two routes from shareType. Exactly "LINK" sends title,
 * description, subtitle and url to shareToWechat. Any other value, null included, passes a link to
 * copyShareLink and then calls openWXApp when getWxApi returns an API object.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDispatchTask implements kotlin.jvm.functions.Function0 {

	public final String shareType;
	public final String title;
	public final String description;
	public final String subtitle;
	public final String url;
	public final ShareCallback callback;
	public final GifshowActivity activity;
	public final String fallbackUrl;

	public ShareDispatchTask(String shareType, String title, String description, String subtitle, String url,
	                  ShareCallback callback, GifshowActivity activity, String fallbackUrl) {
		this.shareType = shareType;
		this.title = title;
		this.description = description;
		this.subtitle = subtitle;
		this.url = url;
		this.callback = callback;
		this.activity = activity;
		this.fallbackUrl = fallbackUrl;
	}

	@Override
	public final Object invoke() {
		// Unlike the tasks that use the apply…WithListener helpers, this one checks isSupport2
		// first and packs its eight arguments into an array. A non-default result ends the call
		// early.
		if (PatchProxy.isSupport2(ValmeDexShareUtil.class, "47")) {
			Object result = PatchProxy
					.apply(new Object[]{shareType, title, description, subtitle, url, callback,
							activity, fallbackUrl}, null, ValmeDexShareUtil.class, "47");
			if (result != PatchProxyResult.class) {
				return (Unit) result;
			}
		}
		// areEqual accepts null, so a null shareType takes the else branch instead of throwing.
		if (Intrinsics.areEqual(shareType, "LINK")) {
			ValmeDexShareUtil.INSTANCE.shareToWechat(title, description, subtitle, url, callback);
		} else {
			ValmeDexShareUtil.INSTANCE.copyShareLink(activity,
					fallbackUrl == null ? url : fallbackUrl, true);
			IWXAPI wxApi = ValmeDexShareUtil.INSTANCE.getWxApi();
			// Without an API object the link is still passed to copyShareLink, but no app is
			// opened.
			if (wxApi != null) {
				wxApi.openWXApp();
			}
		}

		Unit result1 = Unit.INSTANCE;
		PatchProxy.onMethodExit(ValmeDexShareUtil.class, "47");
		return result1;
	}
}
