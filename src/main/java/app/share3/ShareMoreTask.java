/*
 * Share action that hands the item's copy text to the system chooser as a text/plain SEND intent
 * and then reports SHARE_MORE to the callback. The built-in path runs only when PatchProxy
 * supplies no result.
 */
package app.share3;

import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil.SharedItem;
import com.velbeno.gifshow.valmedex.common.share.Platform;

import kotlin.Unit;

/**
 * 使用系统分享面板分享文本
 */
public final class ShareMoreTask implements kotlin.jvm.functions.Function0 {

	public final GifshowActivity activity;
	public final ShareCallback callback;
	public final SharedItem content;

	public ShareMoreTask(GifshowActivity activity, ShareCallback callback,
	              SharedItem content) {
		this.activity = activity;
		this.callback = callback;
		this.content = content;
	}

	@Override
	public final Object invoke() {

		Object result = PatchProxy.applyThreeRefsWithListener(this.activity, this.callback, this.content,
				null, ValmeDexShareUtil.class, "55");
		if (result != PatchProxyResult.class) {
			return (Unit) result;
		} else {
			Intent sendIntent = new Intent();
			sendIntent.setAction("android.intent.action.SEND");
			sendIntent.putExtra("android.intent.extra.TEXT", content.getCopyResourceContent());
			sendIntent.setType("text/plain");

			// Wrapping the SEND intent in a chooser with a null title makes the user pick a target
			// each time instead of using a remembered default.
			Intent shareIntent = Intent.createChooser(sendIntent, null);
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(shareIntent);
			// The callback hears SHARE_MORE as soon as the chooser starts, before the user picks a
			// target, so a cancelled chooser is reported the same way.
			if (callback != null) {
				callback.onPlatformChosen(Platform.SHARE_MORE);
			}
			Unit result1 = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexShareUtil.class, "55");
			return result1;
		}
	}
}
