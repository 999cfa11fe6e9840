package app.krn.degrade;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import container.KrnContext;
import krn.memory.KrnLaunchModel;
import com.kuaishou.webkit.URLUtil;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import app.router3.KrouterDispatcher;
import route.RouteRequest;

/**
 * Exception degrade for pages launched with a KrnLaunchModel: on a load error the page is replaced by
 * the H5 page named under "degradeUrl" in its launch options, if any, unless its "degradeType" is
 * other than "0" (as DegradeHandler rules for KrnContainer pages).
 */
public final class KrnDegradeGuard {
    private KrnDegradeGuard() {
    }

    public static boolean isExceptionDegradeEnabled() {
        // The switch PluginExceptionDegrader reads; read here too so this does not need
        // DegradeHandler, which works on KrnContainer pages.
        return SwitchConfigManager.getInstance().getBooleanValue("krn_plugin_exeption_degrade_enable", true);
    }

    /**
     * @return true if the page was degraded (the H5 page started and the page closed, as its container
     *     closes it: a sheet or dialog goes, its caller stays)
     */
    public static boolean degradeOnException(Fragment fragment, KrnLaunchModel launchModel) {
        Activity activity = fragment.getActivity();
        String degradeUrl = launchModel.getLaunchOptions().getString("degradeUrl");
        if (activity == null || TextUtils.isEmpty(degradeUrl)) {
            return false;
        }
        // as DegradeHandler: a page whose "degradeType" is other than "0" does not degrade
        if (!"0".equals(launchModel.getLaunchOptions().getString("degradeType", "0"))) {
            return false;
        }
        // as DegradeHandler opens a degrade page: a network link in the app's web view, any other
        // through the router
        if (URLUtil.isNetworkUrl(degradeUrl)) {
            KwaiYodaWebViewActivity.startWebView(activity, degradeUrl);
        } else {
            KrouterDispatcher.route(RouteRequest.create(activity, degradeUrl), KrouterResultLogger.INSTANCE);
        }
        if (fragment instanceof KrnContext) {
            ((KrnContext) fragment).close(false);
        } else {
            activity.finish();
        }
        return true;
    }
}
