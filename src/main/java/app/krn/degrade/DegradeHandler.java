/*
 * Owns the ordered list of degrade rules and the cached intercept switch, shared through a lazily
 * created singleton. degradeToH5Page performs the degrade itself: a network URL opens in a web
 * view activity, any other URL is routed through KRouter, and the container's page is then closed.
 */
package app.krn.degrade;

import app.krn.bridge4.KrnApiHolder;
import app.router3.KrouterDispatcher;

import android.app.Activity;

import com.kuaishou.webkit.URLUtil;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import container.KrnContainer;

import java.util.ArrayList;
import java.util.List;

import krn.memory.KrnLaunchModel;

import route.RouteRequest;

import util.StringUtils2;

/**
 * 降级策略的处理类
 *
 */
public class DegradeHandler {
    /**
     * Filled in ascending priority order, 1 to 4, with NoDegradeRule last.
     */
    public final List<DegradeRule> rules;

    /**
     * 降级路由拦截开关的缓存值，未读取时为null
     */
    public Boolean interceptEnabled = null;

    public DegradeHandler() {
        rules = new ArrayList<>();

        // 按照优先级顺序添加规则
        rules.add(new AppVersionDegradeRule());

        rules.add(new SoDegradeRule());
        rules.add(new EngineDegradeRule());

        rules.add(new NoDegradeRule());
    }

    public static DegradeHandler getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 降级到H5页面
     * @return true代表有降级，false代表没有降级
     */
    public boolean degradeToH5Page(final KrnContainer container, final KrnLaunchModel launchModel, String degradeUrl) {
        try {
            // degradeType不为0时，不降级
            String degradeType = launchModel.getLaunchOptions().getString("degradeType", "0");
            KrnApiHolder.INSTANCE.info("KdsDegradeHandler", "降级类型：" + degradeType);
            if (!StringUtils2.isEqual(degradeType, "0")) {
                return false;
            }

            // An empty URL or a null container returns false without leaving the page.
            if (!StringUtils2.isEmpty(degradeUrl) && container != null) {
                KrnApiHolder.INSTANCE.info("KdsDegradeHandler", "降级Url链接：" + degradeUrl);

                final Activity activity = container.getActivity();
                if (URLUtil.isNetworkUrl(degradeUrl)) {
                    KwaiYodaWebViewActivity.startWebView(activity, degradeUrl);
                } else {
                    // 非网络链接，走krouter路由
                    RouteRequest request = RouteRequest.create(activity, degradeUrl);
                    KrouterDispatcher.route(request, KrouterResultLogger.INSTANCE);
                }
                container.closePage(false);
                return true;
            }
        } catch (Exception e) {
            // Any exception while jumping is logged and reported to the caller as no degrade.
            KrnApiHolder.INSTANCE.error("KdsDegradeHandler", "降级跳转H5页面异常", e);
        }
        return false;
    }

    /**
     * The holder's static field is created on first use of getInstance, and the JVM's class
     * initialization makes that creation happen once.
     */
    public static final class Holder {
        public static final DegradeHandler INSTANCE = new DegradeHandler();
    }
}
