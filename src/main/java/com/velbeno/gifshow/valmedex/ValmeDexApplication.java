package com.velbeno.gifshow.valmedex;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import java.util.function.Supplier;

import api.AssetsApi;
import app.account2.AccountApiFactory;
import app.bundle2.KxbConfigProviderImpl;
import app.context.AppContextHolder;
import app.diffinfo.KeyConfigManagerImpl;
import app.login.LoginAccountPlugin;
import app.login.platform.TokenLogin;
import app.startup.modules.OrderedInitModules;
import appstate.AppFrontBackPluginImpl;
import collectclass.CollectClassPlugin;
import com.kuaishou.gifshow.kswebview.KsWebViewPlugin;
import app.switchconfig.SwitchConfigApiFactory;
import app.upslide.UpSlideDelegate;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.ValmeDexCrossApiFactory;
import app.valmedex.ValmeDexServiceFactory;
import app.valmedex.api2.ValmedexApiFactory;
import apps.AppPackageCache;
import com.kwai.framework.cache.DiskCacheManager;
import com.kwai.framework.init.InitModuleRunner;
import com.kwai.framework.network.RetrofitInitModule;
import com.smile.gifshow.annotation.plugin.PluginFactory;
import com.velbeno.gifshow.init.InitManagerImpl;
import com.velbeno.gifshow.log.LogManager;
import cookie.CookieInitPluginImpl;
import cp.CacheDirProvider;
import extension.ExtensionPlugin;
import fs1.IntentConsumer;
import launch.AppLaunchTrackerImpl;
import login.WechatLoginPlugin;
import netconfig.NetworkConfigProvider;
import platform.bridge.BridgeCenterPlugin;
import qrcode.resolver.QRCodeResolverManager;
import qrplugin.QrCodePluginManager;
import service.ServiceLocator;
import warmup.WarmupModuleProviderImpl;

/**
 * The app's start (named in the manifest): hands the application to AppContextHolder, starts
 * Fresco for the image views and registers the services the app looks up by id, among them the
 * init engine that runs the init modules on the home activity's creation; then runs the init
 * modules' application hooks.
 */
public class ValmeDexApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        // Fresco without its native code (the host loads no libimagepipeline): bytes on the Java heap
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
        // the sign-in plugin (login.WechatLoginPlugin in the IOC table)
        ServiceLocator.register(1632950606, new WechatLoginPlugin());
        // the login host (app.login.LoginAccountPlugin in the IOC table): opens the login page
        ServiceLocator.register(-1712118428, new LoginAccountPlugin());
        // the token login (app.login.platform.PlatformLogin, service 7): a picked account signs in
        ServiceLocator.register(7, new TokenLogin());
        // the app's API, built on first use as the IOC table builds it
        ServiceLocator.register(289736089, (Supplier<?>) () -> new ValmeDexApiFactory().newInstance());
        // the init engine the home activity hands its creation to
        ServiceLocator.register(-2118755940, new InitManagerImpl());
        // the network init module, one instance that the init module lists share
        ServiceLocator.register(-2098776724, (Supplier<?>) RetrofitInitModule::new);
        // the services the built code looks up, each made on first use (the IOC table's ids)
        ServiceLocator.register(-1961311520, (Supplier<?>) NetworkConfigProvider::new); // route config
        ServiceLocator.register(1559932927, (Supplier<?>) () -> new AccountApiFactory().newInstance()); // account API
        ServiceLocator.register(-1511869434, (Supplier<?>) () -> new ValmeDexServiceFactory().newInstance()); // account API of the app's host
        ServiceLocator.register(618677128, (Supplier<?>) () -> apifactory.ServiceCreator.create(((app.config2.RouteConfig) ServiceLocator.get(-1961311520)).buildRoute(com.kwai.framework.model.router.RouteType.VALMEDEX_ACCOUNT, schedulers.AppSchedulers.network), valmedex.account.QrLoginApi.class)); // QR sign-in API, on the account route as QrLoginApiFactory (out) makes it
        ServiceLocator.register(618090493, (Supplier<?>) () -> new ValmeDexCrossApiFactory().newInstance()); // invitation API
        ServiceLocator.register(-710076889, (Supplier<?>) () -> new ValmedexApiFactory().newInstance()); // OmniApi
        ServiceLocator.register(-620506905, (Supplier<?>) () -> new SwitchConfigApiFactory().newInstance()); // switch config API
        ServiceLocator.register(2059129781, (Supplier<?>) () -> new AssetsApi().newInstance()); // assets API
        ServiceLocator.register(1261527171, (Supplier<?>) () -> new LogManager(this)); // event log
        ServiceLocator.register(-1513562766, (Supplier<?>) app.exception.ExceptionHandlerImpl::new); // error reporter (ExceptionHandler)
        ServiceLocator.register(-1504323719, (Supplier<?>) CacheDirProvider::new); // cache dirs
        ServiceLocator.register(1596841652, (Supplier<?>) DiskCacheManager::new); // key-value disk cache
        ServiceLocator.register(-587602830, (Supplier<?>) () -> new AppPackageCache(this)); // installed apps
        ServiceLocator.register(2030366997, (Supplier<?>) implugin.ImOnlinePlugin::new); // IM online statuses (the forward panel's)
        ServiceLocator.register(1248254491, (Supplier<?>) QrCodePluginManager::new); // QR plugin loader
        ServiceLocator.register(-1601389315, (Supplier<?>) () -> new QRCodeResolverManager().registerResolvers(java.util.Arrays.asList( // QR code resolvers
                new app.qrscan.action.LoggerResolver(), new app.qrscan.action.MockEnvResolver(),
                new app.qrscan.action.OAuthResolver(), new app.qrscan.action.NativeOAuthResolver(), new app.qrscan.action.ZalnedexFaradayResolver(),
                new app.qrscan.action.AppSchemeHandler(), new app.qrscan.action.KrnResolver(),
                new app.qrscan.action.H5UrlHandler(), new app.qrscan.action.UnknownAppStringHandler())));
        ServiceLocator.register(1725753642, (Supplier<?>) app.router4.UriIntentFactory::new); // app-scheme link router
        ServiceLocator.register(-1987579033, (Supplier<?>) CookieInitPluginImpl::new); // web cookie init module
        ServiceLocator.register(-288137239, (Supplier<?>) BridgeCenterPlugin::new); // bridge center init module
        ServiceLocator.register(-1717725018, (Supplier<?>) KsWebViewPlugin::new); // Yoda web view init module
        ServiceLocator.register(-1671712621, (Supplier<?>) AppFrontBackPluginImpl::new); // app front/back init module
        ServiceLocator.register(-634089372, (Supplier<?>) WarmupModuleProviderImpl::new); // the warm-up module provider
        ServiceLocator.register(-1480684455, (Supplier<?>) warmuptask.WarmupTask::new); // the warm-up round of this session
        ServiceLocator.register(-427531362, (Supplier<?>) com.kwai.framework.instant.update.InstantUpdateHelper::new); // instant update store
        ServiceLocator.register(-1427269270, (Supplier<?>) warmuptask.WarmupFileLocator::new); // warm-up files on disk
        ServiceLocator.register(910572950, (Supplier<?>) KeyConfigManagerImpl::new); // key config
        ServiceLocator.register(-1343064608, (Supplier<?>) AppLaunchTrackerImpl::new); // launch tracker
        ServiceLocator.register(-963649854, (Supplier<?>) KxbConfigProviderImpl::new); // bundle manager config (KRN bundles)
        ServiceLocator.register(1640532189, (Supplier<?>) com.kwai.privacykit.PrivacyKitService::new); // privacy kit (guarded device calls)
        ServiceLocator.register(1661716883, (Supplier<?>) userplugin.UserPluginImpl::new); // user plugin; the id also names the absent React Native kernel
        // plugins the IOC table makes through PluginFactory; not in this app, so the "not installed" plugin
        ServiceLocator.register(-1691978415, (Supplier<?>) () -> new PluginFactory<>(UpSlideDelegate.class).newInstance()); // tablet up-slide
        ServiceLocator.register(204375479, (Supplier<?>) () -> new PluginFactory<>(IntentConsumer.class).newInstance()); // KRN router's intent plugin
        // init-module plugins with no implementation (the IOC table's class for the id implements
        // another interface, or does not exist): the "not installed" plugin
        ServiceLocator.register(-1364813570, (Supplier<?>) () -> new PluginFactory<>(ExtensionPlugin.class).newInstance()); // extension
        ServiceLocator.register(-1842031987, (Supplier<?>) () -> new PluginFactory<>(CollectClassPlugin.class).newInstance()); // class collection
        // create: the album SDK with the app's album config (AlbumPlugin starts it on first use, but
        // the asset picker's album tab reads the device's media without it)
        album2.AlbumSdk.init(this, album.wrapper.config.LorvaVanConfig.getConfig());
        // the settings area's services
        ServiceLocator.register(-445985680, (Supplier<?>) com.kwai.framework.testconfig.DebugEnvironmentTool::new); // test-channel long-press tool
        ServiceLocator.register(53483070, (Supplier<?>) () -> new network.service.KwaiApiServiceFactory().newInstance()); // main API (push switch status)
        ServiceLocator.register(-672788063, (Supplier<?>) () -> new pushswitch.PushSwitchApiFactory().newInstance()); // push switch API
        ServiceLocator.register(-1592356291, (Supplier<?>) kcard.KCardManager::new); // card manager (KcardInitModule's prefetch)
        ServiceLocator.register(1307429032, (Supplier<?>) krn.KrnLaunchLifecycle::new); // KRN engine's start-up plugin (KrnInitModule's launch finish)
        ServiceLocator.register(1226909415, (Supplier<?>) com.kwai.component.upgrade.UpgradePlugin::new); // upgrade service (the bridges' canUpgrade/checkUpgrade, the home popup's APP_UPGRADE)
        // the web area's services
        ServiceLocator.register(-1094585357, (Supplier<?>) face.verify.FaceVerifyBridge::new); // face service (the bridge's startFaceRecognition)
        ServiceLocator.register(2068198764, (Supplier<?>) paymentsdk.info.MerchantPayment::new); // pay service (the lazy "pay" bridge module)
        // the React Native area's services
        ServiceLocator.register(2147056607, (Supplier<?>) app.krn.bridge3.KrnInternalPluginImpl::new); // KRN error hooks (ServiceLocatorProxy)
        // the init modules' application hooks: the ordered list (its cached build first, which the
        // home creation reads too), run by the start-up runner
        OrderedInitModules.getCachedModules();
        new InitModuleRunner(new OrderedInitModules().createModules()).onApplicationCreate(this);
    }
}
