/*
 * Receives a route URI in its intent and finishes itself after one of two paths. On the first
 * path, the React Native page already on top is refreshed. This happens when the switch is on, the
 * URI has refreshTopPage=1, and the current activity is a KwaiRnActivity whose launch model has
 * the same bundleId and componentName; all query parameters are then sent to that page as a
 * refreshPageWithParams event. On the other path, the URI is rewritten through KrnRouteRegistry
 * and offered to each route handler in order. On both paths the intent is then passed to a
 * service-located IntentConsumer.
 */
package com.kwai.kds.krn.api.page.router;

import util.StringUtils2;
import util.UriUtils;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.krn.degrade2.KrnDegradeRouter;
import app.krn.degrade2.RouteHandler;

import fs1.IntentConsumer;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import service.ServiceLocator;

import app.krn.bridge4.KrnApiHolder;
import app.krn.bridge4.ElvoToDelegate;

import app.krn.container.KrnRouteRegistry;

public class KrnRouterActivity extends GifshowActivity {
    /**
     * Read once per activity instance from switch config, with true passed as the default value.
     */
    public final boolean refreshTopPageEnabled = SwitchConfigManager.getInstance().getBooleanValue("kds_enable_refresh_top_most_page", true);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        KrnApiHolder.INSTANCE.info("KrnRouterActivity", "KrnRouterActivity onCreate");

        // Taken before super.onCreate runs; the refresh check below treats it as the page that was
        // on top when this router was launched.
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);

        // 判断是否要刷新栈顶的RN页面
        boolean shouldUpdate = false;
        if (refreshTopPageEnabled) {
            Uri intentData = getIntent().getData();
            // Any exception while reading the query leaves shouldUpdate false, so the URI falls
            // through to normal routing.
            try {
                final String refreshTopPage = UriUtils.getQueryParameter(intentData, "refreshTopPage");
                if ((activity instanceof KwaiRnActivity) && StringUtils2.isEqual(refreshTopPage, "1")) {
                    String referenceBundleId = UriUtils.getQueryParameter(intentData, "bundleId");
                    String referenceComponentName = UriUtils.getQueryParameter(intentData, "componentName");
                    // Both values must match exactly: bundleId=a&componentName=B refreshes only a
                    // top page launched with bundle a and component B.
                    shouldUpdate = StringUtils2.isEqual(referenceBundleId, ((KwaiRnActivity) activity).getLaunchModel().getBundleId())
                            && StringUtils2.isEqual(referenceComponentName, ((KwaiRnActivity) activity).getLaunchModel().getComponentName());
                }
            } catch (Exception e) {
                shouldUpdate = false;
            }
        }
        if (shouldUpdate) {
            // 调用RN刷新方法
            final Uri intentData = getIntent().getData();
            try {
                final JsonObject injectedParams = new JsonObject();
                // Each query key becomes a string property, so ?refreshTopPage=1&bundleId=x is
                // sent as {"refreshTopPage":"1","bundleId":"x"}.
                for (String queryKey : UriUtils.getQueryParameterNames(intentData)) {
                    injectedParams.addProperty(queryKey, UriUtils.getQueryParameter(intentData, queryKey));
                }
                ElvoToDelegate.INSTANCE.emitEvent(activity, "refreshPageWithParams", injectedParams, null);
            } catch (Exception e) {
                // A failed emit is only logged; the activity still finishes and the top page stays
                // as it was.
                KrnApiHolder.INSTANCE.error("KrnRouterActivity", "notifyJsRefresh failed:" + e.getLocalizedMessage());
            }
            finish();
        } else {
            Uri krnRouterUrl = getIntent().getData();

            // Rewrite URL
            krnRouterUrl = KrnRouteRegistry.rewriteUri(krnRouterUrl);

            // The list holds a single handler; the loop stops at the first handler that returns
            // true.
            List<RouteHandler> handlers = new ArrayList();
            handlers.add(new KrnDegradeRouter());

            for (RouteHandler handler : handlers) {
                if (handler != null) {
                    if (handler.handleUri(this, krnRouterUrl != null && krnRouterUrl.isHierarchical() && !StringUtils2.isEmpty(krnRouterUrl.getEncodedQuery()) ? krnRouterUrl : null)) {
                        break;
                    }
                }
            }
            // this page is only a router proxy, so it finishes itself after forwarding the url
            finish();
        }


        ((IntentConsumer) ServiceLocator.get(204375479)).handleIntent(getIntent());
    }
}
