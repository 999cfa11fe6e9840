/*
 * Deferred share action that opens a work in a fixed target app through a deep link, falling back
 * to an app store when the link cannot be handled. It builds the URL from schemeUrl and the item
 * ID, then tries an explicit VIEW intent, then a market intent, then the launch activity of an
 * installed store. Afterwards it notifies the callback and reports a SHARE event. Before the
 * built-in logic, each stage asks PatchProxy for a replacement result.
 */
package app.share3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil.SharedItem;
import com.velbeno.gifshow.valmedex.common.share.Platform;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import app.evmero.report.EvmeroLogger;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public final class ShareActivityTask implements kotlin.jvm.functions.Function0 {

	public final GifshowActivity activity;
	public final String schemeUrl;
	public final SharedItem content;
	public final ShareCallback callback;

	public ShareActivityTask(GifshowActivity activity, String schemeUrl, SharedItem content, ShareCallback callback) {
		this.activity = activity;
		this.schemeUrl = schemeUrl;
		this.content = content;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		// A result other than PatchProxyResult.class is returned as is, and onMethodExit is then
		// not called.
		Object result = PatchProxy
				.applyFourRefsWithListener(this.activity, this.schemeUrl, this.content, this.callback, null, ValmeDexShareUtil.class, "54");
		if (result != PatchProxyResult.class) {
			return (Unit) result;
		} else {
			ShareAppHelper helper = ShareAppHelper.INSTANCE;
			String url = schemeUrl + "&workId=" + content.getItemId();
			Objects.requireNonNull(helper);
			// When the patched helper method handles the launch, none of the intents below are
			// built, but the callback and the report still run.
			if (!PatchProxy.applyVoidTwoRefs(activity, url, helper, ShareAppHelper.class, "1")) {
				Intrinsics.checkNotNullParameter(activity, "context");
				Intrinsics.checkNotNullParameter(url, "schemeUrl");
				Object marketPackage = null;
				// noReplace=1 is added with "?" or "&", depending on whether a query already
				// exists: "a?b=1" gives "a?b=1&noReplace=1", while "a" gives "a?noReplace=1".
				String launchUrl = StringsKt.contains(url, "?", false) ? url + "&noReplace=1" : url + "?noReplace=1";
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(launchUrl));
				// Pinning the package limits resolution to the target app, so no other app can
				// take the deep link.
				intent.setPackage("com.smile.gifmaker");
				intent.addCategory("android.intent.category.DEFAULT");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (helper.isIntentAvailable(activity, intent)) {
					activity.startActivity(intent);
				} else {
					// Reached when the target cannot handle the link. A non-default patch result
					// replaces the whole store fallback, and its Boolean value is discarded.
					Object patchResult = PatchProxy.applyTwoRefs(activity, "com.smile.gifmaker", helper,
							ShareAppHelper.class, "2");
					if (patchResult == PatchProxyResult.class) {
						// 查找已安装的应用市场
						Iterable iterable = ShareAppHelper.marketPackages.values();
						Intrinsics.checkNotNullExpressionValue(iterable, "<get-values>(...)");
						// The first installed store in the map's iteration order wins. If none is
						// installed, marketPackage stays null and the market intent is left
						// unpinned, so any app that resolves it may open it.
						for (Object candidate : iterable) {
							String candidateName = (String) candidate;
							ShareAppHelper instance = ShareAppHelper.INSTANCE;
							Intrinsics.checkNotNull(candidateName);
							if (instance.isAppInstalled(activity, candidateName)) {
								marketPackage = candidate;
								break;
							}
						}
						String marketName = (String) marketPackage;
						Intent marketIntent = new Intent("android.intent.action.VIEW",
								Uri.parse("market://details?id=com.smile.gifmaker"));
						if (marketName != null) {
							marketIntent.setPackage(marketName);
						}
						marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (helper.isIntentAvailable(activity, marketIntent)) {
							// A launch failure here is only printed, so the task still goes on to
							// the callback and the report.
							try {
								activity.startActivity(marketIntent);
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						} else if (marketName != null && helper.isAppInstalled(activity, marketName)) {
							// Reached when the market URI cannot be opened but the chosen store is
							// installed; the store is then started through its launch activity
							// instead.
							Object launchResult = PatchProxy.applyTwoRefs(activity, marketName, helper,
									ShareAppHelper.class, "5");
							Intent launchIntent;
							if (launchResult != PatchProxyResult.class) {
								launchIntent = (Intent) launchResult;
							} else {
								launchIntent = activity.getPackageManager().getLaunchIntentForPackage(marketName);
								// getLaunchIntentForPackage gives null for packages without a
								// launcher entry. A LAUNCHER intent pinned to the store is then
								// built, and the first matching activity, if any, becomes its
								// explicit component.
								if (launchIntent == null) {
									launchIntent = new Intent("android.intent.action.VIEW");
									launchIntent.addCategory("android.intent.category.LAUNCHER");
									launchIntent.setPackage(marketName);
									List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(launchIntent, 0);
									Intrinsics.checkNotNullExpressionValue(list, "queryIntentActivities(...)");
									if (!list.isEmpty()) {
										ResolveInfo info = list.iterator().next();
										if (info != null) {
											String name = info.activityInfo.name;
											Intrinsics.checkNotNullExpressionValue(name, "name");
											launchIntent.setComponent(new ComponentName(marketName, name));
										}
									}
								}
							}
							if (launchIntent != null) {
								launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// A failed launch is swallowed without logging.
								try {
									activity.startActivity(launchIntent);
								} catch (Exception e1) {}
							}
						}
					} else {
						((Boolean) patchResult).booleanValue();
					}
				}
			}
			// Runs on every path that was not replaced by a patch, whether or not any app was
			// actually opened.
			if (callback != null) callback.onPlatformChosen(Platform.SHARE_ACTIVITY);
			// The event carries a single parameter pair, type=ACTIVITY.
			EvmeroLogger.reportSimpleEvent("SHARE", EvmeroLogger.toParamsString(
					MapsKt.mapOf(TuplesKt.to("type", "ACTIVITY"))));
			Unit result1 = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexShareUtil.class, "54");
			return result1;
		}
	}

}
