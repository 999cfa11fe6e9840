/*
 * Configures the Retrofit stack used for pay requests, switching much of it on the
 * kwaiPaySdkUseAegon flag read once in the constructor. With the flag on, the OkHttp builder gains
 * two Cronet interceptors, an event listener factory feeds request statistics into statListener,
 * and calls are wrapped in KsPayCall; with it off, no listener factory is built and calls go
 * through the base class. Each overridden method first asks PatchProxy, and any value other than
 * the PatchProxyResult.class sentinel is returned in place of its own result.
 */
package app.payment.network;

import util.StringUtils2;

import com.google.common.collect.ImmutableSet;
import com.kuaishou.aegon.okhttp.CronetInterceptor;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.cronet.CronetParameterInterceptor;
import com.kwai.framework.network.idc.interceptor.RouterInterceptor;
import com.kwai.performance.fluency.page.monitor.PageMonitor;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gateway.pay.debug.GatewayPayDebugInterceptor;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.payment.KsPayCall;
import com.velbeno.gifshow.payment.hostswitch.KsPayRetryInterceptor;
import com.velbeno.retrofit.model.CallWrapper;

import java.util.Random;

import app.log.KwaiLogManager;

import app.welnenix.UrlParamUtil;

import app.feed.AppLaunchTracker;

import app.network.config.RetrofitConfigBase;
import app.network.host.RouteHostResolver;
import app.network.route.RouteParams;
import app.network.stat.ApiStatEventListener;
import app.network.stat.EventListenerFactoryBuilder;

import app.page.PageTracker;

import app.retrofit.DelegatingCall;

import app.stat.ApiLogSampling;

import net.torbeto.RetryPredicate;
import net.torbeto.RetryableCodes;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import retrofit2.Call;

import service.ServiceLocator;

/**
 * Retrofit configuration of kwai pay
 */
public class KsPayNetworkConfig extends RetrofitConfigBase {

    public Random random;

    public ApiStatEventListener.StatCallback statListener;

    /**
     * Read once in the constructor, so later flag changes do not affect an existing config.
     */
    public boolean useAegon;

    public KsPayNetworkConfig(RouteParams routeParams) {
        super(routeParams);
        // When PatchProxy reports it handled the constructor, the rest is skipped, leaving random
        // and statListener null and useAegon false.
        if (PatchProxy.applyVoidOneRefs(routeParams, this, KsPayNetworkConfig.class, "1")) {
            return;
        }
        random = new Random();
        // Receives stat packages from the listener factory built in buildEventListenerFactory;
        // onUrl ignores its calls.
        statListener = new ApiStatEventListener.StatCallback() {
            @Override
            public void onUrl(String url, boolean shouldAfterConnect, boolean retry) {

            }

            @Override
            public void onStatPackage(ClientStat.StatPackage statPackage, boolean shouldAfterConnect, boolean retry) {
                if (PatchProxy.applyVoidObjectBooleanBoolean(getClass(), "1", this, statPackage, shouldAfterConnect, retry)) {
                    return;
                }

                // Strips tokens from the URL before anything below logs or forwards it.
                statPackage.apiCostDetailStatEvent.url = UrlParamUtil.clearUrlTokens(statPackage.apiCostDetailStatEvent.url);

                if (SwitchConfigManager.getInstance().getBooleanValue("enableApiEventAddPage", false)) {
                    statPackage.apiCostDetailStatEvent.page = StringUtils2.safeString(PageTracker.getInstance().getCurrentPage());
                }

                // Only a non-retry attempt with shouldAfterConnect set is sampled; every other
                // package takes the else branch and is always logged.
                if (shouldAfterConnect && !retry) {
                    // nextFloat() lies in [0, 1), so a ratio of 0.1 logs about one package in ten
                    // and a ratio of 1 logs all of them; the logged event records the ratio used.
                    float ratio = ApiLogSampling.getRatio();

                    //日志采样
                    if (random.nextFloat() <= ratio) {
                        statPackage.apiCostDetailStatEvent.ratio = ratio;
                        ((LogManager) ServiceLocator.get(1261527171)).logStatPackage("", statPackage, null, false);
                    }

                    ((AppLaunchTracker) ServiceLocator.get(-1343064608))
                            .trackApiCost(statPackage.apiCostDetailStatEvent);
                    // The end time is taskStart plus totalCost, e.g. a start of 1000 with
                    // totalCost 250 gives 1250; the fourth argument is requestStart plus
                    // requestCost.
                    PageMonitor.INSTANCE.trackPageRequestEnd(
                            statPackage.apiCostDetailStatEvent.url,
                            statPackage.apiCostDetailStatEvent.taskStart,
                            statPackage.apiCostDetailStatEvent.taskStart + statPackage.apiCostDetailStatEvent.totalCost,
                            Long.valueOf(statPackage.apiCostDetailStatEvent.requestStart + statPackage.apiCostDetailStatEvent.requestCost),
                            Long.valueOf(statPackage.apiCostDetailStatEvent.responseStart)
                    );
                } else {
                    // Packages here are not sampled, so the ratio is set to 1 and logStatPackage
                    // gets true as its last argument.
                    statPackage.apiCostDetailStatEvent.ratio = 1f;

                    ((LogManager) ServiceLocator.get(1261527171)).logStatPackage("", statPackage, null, true);
                    PageMonitor.INSTANCE.trackPageRequestFail(
                            statPackage.apiCostDetailStatEvent.url,
                            Integer.valueOf(statPackage.apiCostDetailStatEvent.errorCode),
                            statPackage.apiCostDetailStatEvent.errorMessage
                    );
                }
            }
        };
        useAegon = SwitchConfigManager.getInstance().getBooleanValue("kwaiPaySdkUseAegon", false);
        KwaiLogManager.getInstance().info("KsPayRetrofitConfig", "KsPayRetrofitConfig: useAegon=" + useAegon);
    }

    @Override
    public String getBaseUrl() {
        Object result = PatchProxy.apply(this, KsPayNetworkConfig.class, "2");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // The base URL comes from the route host resolver for the KWAIPAY_SDK route.
        return RouteHostResolver.getBaseUrl(RouteType.KWAIPAY_SDK);
    }

    @Override
    public OkHttpClient.Builder createOkHttpClientBuilder(int timeout) {
        Object result = PatchProxy.applyInt(KsPayNetworkConfig.class, "4", this, timeout);
        if (result != PatchProxyResult.class) {
            return (OkHttpClient.Builder) result;
        }
        ImmutableSet<Integer> cronetRetryCodes = RetryableCodes.cronetRetryCodes;
        RetryPredicate predicate = RetryPredicate.instance;
        // OkHttp runs application interceptors in the order added, so the retry interceptor wraps
        // the router, the debug interceptor and, when enabled, the Cronet ones.
        OkHttpClient.Builder builder = super.createOkHttpClientBuilder(timeout)
                .addInterceptor(new KsPayRetryInterceptor(predicate))
                .addInterceptor(new RouterInterceptor(predicate))
                .addInterceptor(new GatewayPayDebugInterceptor());

        if (useAegon) {
            builder.addInterceptor(new CronetParameterInterceptor())
                    .addInterceptor(new CronetInterceptor(RouteType.KWAIPAY_SDK.name()));
        }
        return builder;
    }

    @Override
    public EventListener.Factory buildEventListenerFactory() {
        Object result = PatchProxy.apply(this, KsPayNetworkConfig.class, "5");
        if (result != PatchProxyResult.class) {
            return (EventListener.Factory) result;
        }
        if (useAegon) {
            EventListenerFactoryBuilder listenerFactory = new EventListenerFactoryBuilder();
            listenerFactory.setListener(statListener);
            listenerFactory.prepare();
            return listenerFactory.build();
        }
        // Without Aegon no listener factory is supplied, so statListener is never used.
        return null;
    }

    @Override
    public Call<Object> buildCall(Call<Object> call) {
        Object result = PatchProxy.applyOneRefs(call, this, KsPayNetworkConfig.class, "3");
        if (result != PatchProxyResult.class) {
            return (Call) result;
        }
        // With Aegon the call is wrapped three deep, CallWrapper inside KsPayCall inside
        // DelegatingCall; otherwise the base class builds the call.
        return useAegon ? new DelegatingCall<>(new KsPayCall<>(new CallWrapper(call))) :
                super.buildCall(call);
    }
}
