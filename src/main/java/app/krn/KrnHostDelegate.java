/*
 * Implements the host side of the container configuration by mapping each callback onto a host
 * service: event reporting, tracing, routing, H5 degrade, exception handling, logging and
 * switch-config driven preloading. Both fields are built once per delegate and reused:
 * bundleManager serves reportEvent, and basicReactPackage heads every list returned by
 * getReactPackages. beginInitTrace and endInitTrace pair up through one shared trace id. The two
 * exception callbacks move work off a calling main thread before passing the throwable to
 * KrnExceptionHandler.
 */
package app.krn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.event.ReportListener;

import app.image.manager.ImageManager;

import app.router3.KrouterDispatcher;

import app.krn.degrade.DegradeHandler;

import com.kwai.middleware.azeroth.Velvara;

import brarelor.BundleDownloader;

import com.kuaishou.krn.bridges.KrnBasicReactPackage;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.cache.CacheManager;
import com.kwai.evmero.Evmero;
import com.kwai.performance.fluency.trace.monitor.TraceMonitor;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.powermode.PowerModeHelper;

import common.ProgressModel;

import container.KrnContainer;

import download.BundleFetcher;

import hostimpl.HostProvider;
import hostimpl.KrnExceptionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import node.NodeDescriptor;

import evmero.bridge.ElvoToModule;
import evmero.bridge.LogBridge;

import krn.memory.KrnLaunchModel;

import krnconfig.CommonParams;
import krnconfig.KrnHostConfig;

import log.KrnLog;
import krnlog.KrnLogDelegate;

import preload.PreloadBundle;

import provider.ProviderFactory;

import com.google.gson.reflect.TypeToken;

import route.RouteRequest;

import service.ServiceLocator;

import scheduler.Schedulers;

public class KrnHostDelegate implements KrnHostConfig {

    /**
     * Velvara's init params are read once, when the delegate is constructed, and are not refreshed
     * later.
     */
    public ReportListener bundleManager = new ElvoToModule(Velvara.get().getInitParams());
    public KrnBasicReactPackage basicReactPackage = new KrnBasicReactPackage();


    @Override
    public void reportEvent(String reason) {
        ReportListener reportListener = bundleManager;
        // The cast holds only while bundleManager still refers to a ElvoToModule.
        reportListener.reportEventWithSource((ElvoToModule) reportListener, ActivityContext.getInstance().getCurrentActivity(), reason, false);
    }

    @Override
    public void addCustomEvent(String key, String value) {
        Evmero.getInstance().logCustomEvent(key, value, true);
    }

    @Override
    public boolean hasCacheSpace() {
        // Asks the CacheManager registered in ServiceLocator and inverts isFull, so a full cache
        // reports no space.
        return !((CacheManager) ServiceLocator.get(1596841652)).isFull();
    }

    @Override
    public boolean isImageManagerReady() {
        return ImageManager.isReady();
    }


    @Override
    public List<ProviderFactory> getProviderFactories() {
        // Builds a fresh list on each call, holding one factory; the constructor reference creates
        // a new HostProvider each time the factory is invoked.
        ArrayList factories = new ArrayList();
        factories.add((ProviderFactory) HostProvider::new);
        return factories;
    }

    @Override
    public BundleFetcher createBundleFetcher() {
        return new BundleDownloader();
    }

    @Override
    public void endInitTrace() {
        // Closes the trace opened by beginInitTrace; both use the same id, so changing one means
        // changing the other.
        TraceMonitor.endTrace(7L);
    }

    @Override
    public CommonParams getCommonParams() {
        // Returns a new instance on each call; KrnCommonParams holds no state, so every instance
        // gives the same answers.
        return new KrnCommonParams();
    }

    @Override
    public void beginInitTrace() {
        TraceMonitor.beginTrace(7L);
    }

    @Override
    public String getPowerModeFlag() {
        // The flag is the fourth character of the thermal status, e.g. "abcd" gives "d". A status
        // shorter than four characters throws StringIndexOutOfBoundsException.
        return String.valueOf(PowerModeHelper.getInstance().getThermalStatus().charAt(3));
    }

    @Override
    public void handleException(final Throwable th) {
        // On the main thread the handling is posted to Schedulers.worker and this method returns
        // at once. On any other thread it runs inline on the caller.
        if (ProgressModel.isMainThread()) {
            Schedulers.worker.post(new Runnable() {
                @Override
                public final void run() {
                    KrnExceptionHandler.handle(th);
                }
            });
        } else {
            KrnExceptionHandler.handle(th);
        }
    }

    @Override
    public void reportCustomEvent(String key, String value) {
        // Makes the same call as addCustomEvent.
        Evmero.getInstance().logCustomEvent(key, value, true);
    }

    @Override
    public boolean openUri(Context context, String uri) {
        RouteRequest request = RouteRequest.create(context, uri);
        if (!(context instanceof Activity)) {
            // Needed when routing from a context that is not an Activity.
            request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        KrouterDispatcher.route(request, null);
        // Returns true whatever the router does with the request, since route is given no
        // callback.
        return true;
    }

    @Override
    public boolean degrade(KrnContainer krnContainer, KrnLaunchModel krnLaunchModel, String degradeUrl) {
        return DegradeHandler.getInstance().degradeToH5Page(krnContainer, krnLaunchModel, degradeUrl);
    }

    @Override
    public KrnLogDelegate getLogDelegate() {
        return LogBridge.logger;
    }

    @Override
    public void handleCaughtException(final Throwable th) {
        // Same thread hand-off as handleException, but routes to handleCaught.
        if (ProgressModel.isMainThread()) {
            Schedulers.worker.post(new Runnable() {
                @Override
                public final void run() {
                    KrnExceptionHandler.handleCaught(th);
                }
            });
        } else {
            KrnExceptionHandler.handleCaught(th);
        }
    }

    @Override
    public List<Map<String, String>> getTraceConfig() {
        return TraceMonitor.getKrnConfig();
    }

    @Override
    public List<NodeDescriptor> getReactPackages() {
        // The basic package always comes first. Registry packages follow in the map's iteration
        // order, which ConcurrentHashMap does not define.
        ArrayList reactPackages = new ArrayList();
        reactPackages.add(basicReactPackage);
        ConcurrentHashMap modules = KrnPackageRegistry.modulesByClass;
        ArrayList<NodeDescriptor> packages;
        // Registers the default packages once before copying them
        synchronized (modules) {
            // The flag is checked and set under the map's lock, so concurrent callers register the
            // defaults once, provided all other code touching the flag locks the same map.
            if (!KrnPackageRegistry.packagesRegistered) {
                KrnPackageRegistry.registerDefaults();
                KrnPackageRegistry.packagesRegistered = true;
            }
            // Copying inside the lock gives a snapshot; modules added later do not appear in this
            // returned list.
            packages = new ArrayList(modules.values());
        }
        reactPackages.addAll(packages);
        return reactPackages;
    }

    @Override
    public List<PreloadBundle> getPreloadBundles() {
        // Serves as the config default and as the result when parsing throws.
        List emptyList = new ArrayList();
        try {
            TypeToken<List<PreloadBundle>> listType = new TypeToken<List<PreloadBundle>>() {
            };
            // The anonymous TypeToken carries the full List<PreloadBundle> type, which a plain
            // class literal cannot express.
            return SwitchConfigManager.get().getValue("krnBundlePreLoadList", listType.getType(), emptyList);
        } catch (Exception e) {
            KrnLog.logError("解析预加载业务Bundle列表错误", e);
            return emptyList;
        }
    }

    @Override
    public boolean isPreloadBundleEnabled() {
        // Defaults to false when the switch is absent; the value is logged on every call.
        boolean booleanValue = SwitchConfigManager.get().getBooleanValue("enablePreloadBusinessBundle", false);
        KrnLog.log("KRN开启预加载Bundle配置：" + booleanValue);
        return booleanValue;
    }
}
