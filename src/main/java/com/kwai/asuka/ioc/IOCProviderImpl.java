/*
 * Maps integer keys to factory objects through three independent switch lookups: one for
 * implementations, one for plugins and one for singletons. Each lookup unboxes the key and, for a
 * matching case, returns a newly built factory. For any other key it returns null, so callers must
 * read null as "not registered here". Most entries wrap a class literal in ClassFactory or
 * PluginFactory, while some singleton entries instantiate a class that is itself a Factory. No
 * state is kept between calls and the two preload hooks do nothing, so the methods can be called
 * in any order. A static helper computes the same 31-based polynomial string hash that
 * String.hashCode produces.
 */
package com.kwai.asuka.ioc;

import video.VideoModel;

import androidx.annotation.Keep;

import app.exception.ExceptionHandlerImpl;
import app.exception.ExceptionInitModule;
import app.exception.LaunchIntentParams;
import app.exception.PendingTaskHolder;
import app.exception.TypefaceCache;

import common.ByteUtils;
import common.FooterComponent;
import common.ImageUrlProperties;
import common.Inviter;
import common.PageComponent;

import payment.withdraw.FeedItemComponent;

import app.webview.bridge.FeedSeekBarComponent;

import isp.report.DyeConfigServiceFactory;
import isp.report.WelveNorServiceFactory;

import com.kuaishou.gifshow.kswebview.KsWebViewPlugin;
import com.kwai.component.upgrade.UpgradePlugin;
import com.kwai.framework.abtest.network.ServiceBuilder;
import com.kwai.framework.cache.DiskCacheManager;
import com.kwai.framework.instant.update.InstantUpdateHelper;
import com.kwai.framework.network.RetrofitInitModule;
import com.kwai.framework.network.access.NetworkAccessProvider;
import com.kwai.framework.network.cronet.CronetConfig;
import com.kwai.framework.network.degrade.DegradeManager;
import com.kwai.framework.network.monitor.IPv6AddressMonitor;
import com.kwai.framework.network.monitor.NetworkTypeMonitor;
import com.kwai.framework.network.sntp.SntpClient;
import com.smile.gifshow.annotation.plugin.Factory;
import com.smile.gifshow.annotation.plugin.PluginFactory;
import com.velbeno.gifshow.GifshowPlugin;
import com.velbeno.gifshow.action.ActionHelper;
import com.velbeno.gifshow.apm.threadoptimize.SelectionBoostInterceptor;
import com.velbeno.gifshow.init.InitManagerImpl;
import com.velbeno.gifshow.log.LogReporter;
import com.velbeno.gifshow.performance.monitor.gc.GcManageInitModule;
import com.velbeno.gifshow.widget.pip.KsPipManager;

import login.AccountServiceImpl;
import app.login.CommentContent;
import login.GarnoBexPresenter;
import app.login.LoginAccountPlugin;
import login.OneKeyLoginProvider;
import app.login.RunJsComparator;

import provider.IccSegmentIdentifier;

import limit.ImageFileLimit;

import offline.OfflinePackageHandler;

import cookie.CookieInitPluginImpl;

import jsbridge.BridgeInfo;

import app.feed.ValmeDexHomeModule;
import app.feed.PromoteInfoProvider;
import app.feed.UsageStatReporter;

import environment.EnvironmentInfo;

import errorhandling.ConfigUpdater;
import errorhandling.ErrorHandlers;

import editor.ImageEditBridge;
import editor.PostMaskPresenter;

import app.reflect6.ClassFactory;

import webview.yoda.glue.YodaModuleProvider;

import app.diffinfo.DiffInfoCache;
import app.diffinfo.DiffInfoLoader;
import app.diffinfo.DiffInfoManager;
import app.diffinfo.DiffInfoStore;
import app.diffinfo.ZenreVelPresenter;
import app.diffinfo.ShopExpInfo;

import app.payment.PaymentConfig;
import app.payment.PaymentServiceImpl;

import app.account2.AccountApiFactory;
import app.account2.RegisterApiFactory;
import actions.ActionHandler;
import ads.AdProvider;
import api.CommonApiFactory;
import api.CoreApiFactory;
import api.SharedApiFactory;
import app.media3.ApiClientHolder;
import app.keyconfig.ApiRouteFactory;
import app.keyconfig.KeyConfigFactory;
import apm.ApmMonitor;
import appstat.AppStatHelper;
import api.AssetsApi;
import platform.bridge.BridgeCenterPlugin;
import cacheconfig.CacheConfigProvider;
import app.rallaren.RallaRenProvider;
import cleanup.ResourceCleaner;
import app.config.heartbeat.ClockApiFactory;
import codec.MediaCodecHelper;
import cookies.CookieHelper;
import app.deviceinfo.DeviceInfoProvider;
import app.init.dfp.DfpInitTask;
import download.DownloadPlugin;
import experiment.ExpProvider;
import face.verify.FaceVerifyBridge;
import feature.RaldeLio;
import feedcard.FeedCardProvider;
import filecache.FileCacheHelper;
import gesture.GestureHandler;
import http.HttpDispatcher;
import http.HttpInterceptorFactory;
import httpclient.OkHttpHelper;
import imagedecode.ImageDecodeHelper;
import imageload.ImageLoadProvider;
import imageloader.ImageLoaderPlugin;
import com.google.gson.JsonParser;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.ValmeDexCrossApiFactory;
import app.valmedex.ValmeDexServiceFactory;
import klingapi.ValmedexClientFactory;
import app.krn.bridge3.KrnContainerPluginImpl;
import app.krn.bridge3.KrnInitModulePluginImpl;
import app.krn.bridge3.KrnManagerImpl;
import krn.KrnPlugin;
import krnconfig.KrnConfigProvider;
import network.service.KwaiAdServiceFactory;
import network.service.KwaiApiServiceFactory;
import network.service.KwaiHttpsServiceFactory;
import network.service.RalveRelApiServiceFactory;
import launch.LaunchStarter;
import app.launch.LaunchPreferenceManager;
import location.LocationCache;
import location.LocationUploadPlugin;
import media.AudioPlugin;
import media.VideoPlayerPlugin;
import message.MessagePlugin;
import monitor.CrashReporter;
import monitor.LaunchMonitor;
import netconfig.NetworkConfigProvider;
import app.perf.phonelevel.PhoneLevelUtils;
import photocache.PhotoCacheHelper;
import photodetail.PhotoDetailHelper;
import player.ImageCachePlugin;
import player.PlayerStateProvider;
import player.ProfileHelper;
import preload.PreloadHelper;
import app.mediapreview.PreviewLauncherImpl;
import app.privacy.PrivacyCheckerFactory;
import promotion.PromotionApiFactory;
import push.PushPlugin;
import pushswitch.PushSwitchApiFactory;
import qrcode.resolver.QRCodeResolverManager;
import valmedex.account.QrLoginApiFactory;
import realaction.RealActionApiFactory;
import reporting.ReportSwitch;
import reporting.UploadHelper;
import resource.ResourceLoader;
import app.router4.RouteRegistry;
import app.router4.UriIntentFactory;
import routing.RouteHelper;
import safemode.ConfigLoader;
import safemode.SafeModeChecker;
import scan.ScanPlugin;
import search.SearchPlugin;
import session.LoginSessionPlugin;
import session.LoginStateProvider;
import sessionutil.NetworkStateHelper;
import sessionutil.SessionCache;
import sessionutil.SessionHelper;
import sessionutil.SessionStore;
import sessionutil.SignatureHelper;
import share.ShareChannelProvider;
import shareaction.ShareActionPlugin;
import sharebridge.ShareBridge;
import sharing.ShareHelper;
import startup.StartupTimer;
import stat.StatApiFactory;
import theme.ThemePlugin;
import threadpool.ThreadPoolHolder;
import toast.ToastPlugin;
import app.flags.ToggleFlags;
import tracking.EventTracker;
import uitheme.UiTheme;
import app.upslide.UpSlideDelegate;
import app.url.DefaultUrlWhitelist;
import videocodec.VideoCodecHelper;
import viewhandler.ViewHandlerPlugin;
import app.prefetch.callback.BaseWarmupTask;
import app.prefetch.callback.VideoWarmupManager;
import app.prefetch.callback.ZipWarmupTask;
import warmup.WarmupModuleProviderImpl;
import warmuptask.WarmupFileLocator;
import warmuptask.WarmupTask;

/**
 * The androidx Keep annotation tells the Android code shrinker to retain this class and its
 * members under their own names. The class has no fields, so concurrent calls to any of its
 * methods share no state. Every method either builds a fresh object or does nothing.
 */
@Keep
public class IOCProviderImpl implements IccSegmentIdentifier {
    // Same polynomial hash as String.hashCode()
    public static int hashCode(String str) {
        // Calling length() on a null argument throws NullPointerException before any hashing,
        // because there is no null check.
        int length = str.length();
        // i serves as both the loop index and the returned result. When length is 0 the block is
        // skipped and i is returned unchanged as 0.
        int i = 0;
        if (length > 0) {
            // The accumulator starts at 0, so the first character contributes just its own code: 0
            // * 31 + c.
            int hash = 0;
            for (; i < length; i++) {
                // Each step multiplies the running value by 31 and adds the UTF-16 code unit of
                // the next char. int overflow wraps silently in two's complement, so longer
                // strings can produce negative results. Worked example for "ab": 0 * 31 + 97 = 97,
                // then 97 * 31 + 98 = 3105, the same value String.hashCode gives.
                hash = (hash * 31) + str.charAt(i);
            }
            // After the loop, i equals length. Overwriting it here is what makes the method return
            // the hash instead of the string length. Removing this line would silently return the
            // length for every non-empty input.
            i = hash;
        }
        return i;
    }

    /**
     * Resolves a key to the factory for an implementation entry. A matching key yields a new
     * ClassFactory around the class named in that case. No instance is created here; only the
     * factory is. Unknown keys fall through to null.
     */
    @Override // provider.IccSegmentIdentifier
    public Factory createImpl(Integer key) {
        // intValue() unboxes the Integer, so a null key throws NullPointerException here instead
        // of reaching the default branch.
        switch (key.intValue()) {
            // Case labels within one switch must be distinct compile-time constants, so a
            // duplicate key in this method fails compilation. Keys are listed in ascending order,
            // but Java switch matching does not depend on case order.
            case -1546603246:
                // ClassFactory is given a Class literal, so the referenced class must be present
                // at compile time. Renaming or removing it breaks compilation of this file instead
                // of failing at lookup time.
                return new ClassFactory<>(PostMaskPresenter.class);
            case -1358959810:
                return new ClassFactory<>(FooterComponent.class);
            case -963936570:
                return new ClassFactory<>(ByteUtils.class);
            case -963649854:
                return new ClassFactory<>(ImageFileLimit.class);
            case -439371630:
                return new ClassFactory<>(LoginStateProvider.class);
            case -334442485:
                return new ClassFactory<>(PlayerStateProvider.class);
            case -184892580:
                return new ClassFactory<>(ShareChannelProvider.class);
            case 170447801:
                return new ClassFactory<>(ImageUrlProperties.class);
            case 420550879:
                return new ClassFactory<>(KrnConfigProvider.class);
            case 1239250642:
                return new ClassFactory<>(PageComponent.class);
            case 1809775199:
                return new ClassFactory<>(EnvironmentInfo.class);
            case 1916947182:
                return new ClassFactory<>(ImageEditBridge.class);
            // Worked example: createImpl(1975746329) returns a new ClassFactory for Inviter.
            // createImpl(0) matches no case and returns null.
            case 1975746329:
                return new ClassFactory<>(Inviter.class);
            // Null is the only signal for an unregistered key. No exception is thrown, so callers
            // that skip the null check fail later with NullPointerException.
            default:
                return null;
        }
    }

    /**
     * Resolves a key to a plugin factory. Unlike createImpl, entries here use two wrapper types,
     * ClassFactory and PluginFactory. Which one a key gets is fixed by its case.
     */
    @Override // provider.IccSegmentIdentifier
    public Factory createPlugin(Integer key) {
        // The key is unboxed the same way as in createImpl, so a null Integer throws
        // NullPointerException here. Keys are independent per method: an integer used in another
        // create method may also appear in this switch without conflict, because each switch is
        // consulted separately.
        switch (key.intValue()) {
            case -1995910978:
                return new ClassFactory<>(FeedSeekBarComponent.class);
            case -1987579033:
                return new ClassFactory<>(CookieInitPluginImpl.class);
            case -1883158055:
                return new ClassFactory<>(ValmeDexHomeModule.class);
            case -1842031987:
                // This key is wrapped in PluginFactory rather than ClassFactory. For example,
                // createPlugin(-1842031987) returns a PluginFactory for ViewHandlerPlugin, while
                // createPlugin(-1717725018) returns a ClassFactory for KsWebViewPlugin. Changing
                // the wrapper for a key changes which factory type every caller of that key
                // receives.
                return new PluginFactory<>(ViewHandlerPlugin.class);
            case -1717725018:
                return new ClassFactory<>(KsWebViewPlugin.class);
            case -1712118428:
                return new ClassFactory<>(LoginAccountPlugin.class);
            case -1691978415:
                return new PluginFactory<>(UpSlideDelegate.class);
            case -1676625238:
                return new ClassFactory<>(ShareActionPlugin.class);
            case -1671712621:
                return new ClassFactory<>(YodaModuleProvider.class);
            case -1642167447:
                return new PluginFactory<>(ImageLoaderPlugin.class);
            case -1578626905:
                return new PluginFactory<>(RaldeLio.class);
            case -1457522644:
                return new PluginFactory<>(DownloadPlugin.class);
            case -1364813570:
                return new ClassFactory<>(LoginSessionPlugin.class);
            case -1305316095:
                return new PluginFactory<>(PushPlugin.class);
            case -1094585357:
                return new ClassFactory<>(FaceVerifyBridge.class);
            case -941562155:
                return new ClassFactory<>(GestureHandler.class);
            case -867089262:
                return new ClassFactory<>(AccountServiceImpl.class);
            case -634089372:
                return new ClassFactory<>(WarmupModuleProviderImpl.class);
            case -288137239:
                return new ClassFactory<>(BridgeCenterPlugin.class);
            case -19178834:
                return new PluginFactory<>(VideoPlayerPlugin.class);
            case 4970853:
                return new ClassFactory<>(KrnContainerPluginImpl.class);
            case 138369787:
                return new ClassFactory<>(KrnManagerImpl.class);
            case 138505816:
                return new ClassFactory<>(LaunchPreferenceManager.class);
            case 204375479:
                return new PluginFactory<>(SearchPlugin.class);
            case 251670563:
                return new ClassFactory<>(OneKeyLoginProvider.class);
            case 332382458:
                return new ClassFactory<>(ThemePlugin.class);
            case 349688894:
                return new ClassFactory<>(ImageCachePlugin.class);
            case 373771609:
                return new PluginFactory<>(ToastPlugin.class);
            case 810507122:
                return new PluginFactory<>(MessagePlugin.class);
            case 1226909415:
                return new ClassFactory<>(UpgradePlugin.class);
            case 1307429032:
                return new ClassFactory<>(KrnInitModulePluginImpl.class);
            case 1319177205:
                return new ClassFactory<>(RallaRenProvider.class);
            case 1399279644:
                return new PluginFactory<>(AudioPlugin.class);
            case 1554351748:
                return new ClassFactory<>(PreviewLauncherImpl.class);
            case 1571212453:
                return new PluginFactory<>(ScanPlugin.class);
            case 1612974299:
                return new ClassFactory<>(CommentContent.class);
            case 1632950606:
                return new ClassFactory<>(RunJsComparator.class);
            case 1661716883:
                return new ClassFactory<>(PaymentServiceImpl.class);
            case 1949150811:
                return new ClassFactory<>(GarnoBexPresenter.class);
            case 1969345603:
                return new PluginFactory<>(LocationUploadPlugin.class);
            case 1982573588:
                return new ClassFactory<>(GifshowPlugin.class);
            case 2068198764:
                return new ClassFactory<>(FeedItemComponent.class);
            case 2147056607:
                return new ClassFactory<>(KrnPlugin.class);
            // An unmatched plugin key returns null, just as in the other two lookups.
            default:
                return null;
        }
    }

    /**
     * Despite the method name, a new factory object is built on every call and no reference is
     * kept. Reuse of a single instance is not handled anywhere in this class. Entries either wrap
     * a class in ClassFactory or construct a Factory subclass directly.
     */
    @Override // provider.IccSegmentIdentifier
    public Factory createSingleton(Integer key) {
        // Unboxing here has the same null-key behaviour as the other two lookups.
        switch (key.intValue()) {
            case -2118755940:
                return new ClassFactory<>(InitManagerImpl.class);
            case -2098776724:
                return new ClassFactory<>(RetrofitInitModule.class);
            case -2031148417:
                return new ClassFactory<>(SafeModeChecker.class);
            case -2017823759:
                // Entries like this one instantiate the named class directly. Because the return
                // type is Factory, that class must itself implement Factory, unlike the
                // ClassFactory entries, which only hold a Class object. Each call runs that
                // class's constructor once.
                return new DyeConfigServiceFactory();
            case -1989170423:
                return new ClassFactory<>(ConfigLoader.class);
            case -1961311520:
                return new ClassFactory<>(NetworkConfigProvider.class);
            case -1942878494:
                return new ClassFactory<>(CacheConfigProvider.class);
            case -1923965980:
                return new ClassFactory<>(TypefaceCache.class);
            case -1888538300:
                // ServiceBuilder is returned as a Factory, so it too implements Factory. A new
                // builder is constructed for every lookup of this key.
                return new ServiceBuilder();
            case -1877888124:
                return new ClassFactory<>(LaunchMonitor.class);
            case -1853288573:
                return new ClassFactory<>(BaseWarmupTask.class);
            case -1851354212:
                return new SessionHelper();
            case -1848973123:
                return new ClassFactory<>(PromoteInfoProvider.class);
            case -1842212552:
                return new ClassFactory<>(FeedCardProvider.class);
            case -1641220124:
                return new PromotionApiFactory();
            case -1601389315:
                return new ClassFactory<>(QRCodeResolverManager.class);
            case -1554820802:
                return new ClassFactory<>(IPv6AddressMonitor.class);
            case -1545223115:
                return new ImageDecodeHelper();
            case -1538291188:
                return new ClassFactory<>(DegradeManager.class);
            case -1513562766:
                return new ClassFactory<>(ExceptionHandlerImpl.class);
            case -1511869434:
                return new ValmeDexServiceFactory();
            case -1504323719:
                return new CookieHelper();
            case -1491693047:
                return new CommonApiFactory();
            case -1480684455:
                return new ClassFactory<>(WarmupTask.class);
            case -1479227965:
                return new ClassFactory<>(DeviceInfoProvider.class);
            case -1436040059:
                return new ClassFactory<>(HttpInterceptorFactory.class);
            case -1432619663:
                return new ClassFactory<>(NetworkAccessProvider.class);
            case -1427269270:
                return new ClassFactory<>(WarmupFileLocator.class);
            case -1343064608:
                return new ClassFactory<>(HttpDispatcher.class);
            case -1336046425:
                return new ClassFactory<>(ResourceLoader.class);
            case -1316447705:
                return new EventTracker();
            case -1295466596:
                return new ClassFactory<>(MediaCodecHelper.class);
            case -1277774158:
                return new ClassFactory<>(DiffInfoManager.class);
            case -1277773787:
                return new ClassFactory<>(KsPipManager.class);
            case -1275906972:
                return new ClassFactory<>(DefaultUrlWhitelist.class);
            case -1164732799:
                return new StartupTimer();
            case -1131395469:
                return new ClassFactory<>(ShopExpInfo.class);
            case -1051884548:
                return new ClassFactory<>(UsageStatReporter.class);
            case -930908567:
                return new ClassFactory<>(ToggleFlags.class);
            case -892321700:
                return new ClassFactory<>(LaunchIntentParams.class);
            case -885597376:
                return new ShareHelper();
            case -840798238:
                return new SignatureHelper();
            case -799467951:
                return new ClassFactory<>(ThreadPoolHolder.class);
            case -724931776:
                // VideoModel is imported from a separate package but registered the same way as
                // the other ClassFactory entries.
                return new ClassFactory<>(VideoModel.class);
            case -710076889:
                return new ValmedexClientFactory();
            case -698704089:
                return new ClassFactory<>(ApiClientHolder.class);
            case -672788063:
                return new PushSwitchApiFactory();
            case -620506905:
                return new OfflinePackageHandler();
            case -587602830:
                return new ClassFactory<>(CrashReporter.class);
            case -565398134:
                return new ClassFactory<>(PhotoCacheHelper.class);
            case -553173080:
                return new ClassFactory<>(DfpInitTask.class);
            case -490289556:
                return new ResourceCleaner();
            case -427531362:
                return new ClassFactory<>(InstantUpdateHelper.class);
            case -404437045:
                return new ClassFactory<>(PhoneLevelUtils.class);
            case -309729394:
                return new WelveNorServiceFactory();
            case -238885097:
                return new ClassFactory<>(ReportSwitch.class);
            case -188260734:
                return new ClassFactory<>(PreloadHelper.class);
            case -171002483:
                return new KwaiHttpsServiceFactory();
            case -132976742:
                return new ClockApiFactory();
            case -129117978:
                return new ClassFactory<>(ActionHelper.class);
            case -87691847:
                return new ClassFactory<>(PendingTaskHolder.class);
            case -52664254:
                return new UiTheme();
            case 26579234:
                return new ClassFactory<>(VideoCodecHelper.class);
            case 53483070:
                return new KwaiApiServiceFactory();
            case 77935610:
                return new ApmMonitor();
            case 122496655:
                return new RalveRelApiServiceFactory();
            case 123331342:
                return new RegisterApiFactory();
            case 151764773:
                return new ClassFactory<>(ExceptionInitModule.class);
            case 211504698:
                return new CoreApiFactory();
            // This key and 1008705606 both resolve to a ClassFactory for LogReporter. A lookup by
            // either key returns a separate factory for the same class.
            case 235926779:
                return new ClassFactory<>(LogReporter.class);
            case 258727426:
                return new RealActionApiFactory();
            case 289736089:
                return new ValmeDexApiFactory();
            case 324294162:
                return new ClassFactory<>(PhotoDetailHelper.class);
            case 336837274:
                return new SessionCache();
            case 362058301:
                return new NetworkStateHelper();
            case 397117936:
                return new ClassFactory<>(ImageLoadProvider.class);
            case 443836362:
                return new AppStatHelper();
            case 528030456:
                return new ClassFactory<>(GcManageInitModule.class);
            case 618090493:
                return new ValmeDexCrossApiFactory();
            case 618677128:
                return new QrLoginApiFactory();
            case 715136878:
                return new ClassFactory<>(SelectionBoostInterceptor.class);
            case 823272879:
                return new KwaiAdServiceFactory();
            case 837356028:
                return new ClassFactory<>(CronetConfig.class);
            case 878734979:
                return new ClassFactory<>(NetworkTypeMonitor.class);
            case 910572950:
                return new ClassFactory<>(ZenreVelPresenter.class);
            case 954190416:
                return new FileCacheHelper();
            case 991918916:
                return new ClassFactory<>(SntpClient.class);
            // Second key for LogReporter; see the entry for 235926779.
            case 1008705606:
                return new ClassFactory<>(LogReporter.class);
            case 1013182224:
                return new ClassFactory<>(ActionHandler.class);
            case 1032150453:
                return new ClassFactory<>(DiffInfoLoader.class);
            case 1048467643:
                return new ClassFactory<>(DiffInfoStore.class);
            case 1117871935:
                return new ApiRouteFactory();
            case 1141146084:
                return new ClassFactory<>(ErrorHandlers.class);
            case 1172164786:
                return new KeyConfigFactory();
            case 1190745050:
                return new ClassFactory<>(ZipWarmupTask.class);
            case 1248254491:
                return new ClassFactory<>(ProfileHelper.class);
            case 1261527171:
                return new LaunchStarter();
            case 1284505933:
                return new RouteHelper();
            case 1313330233:
                return new ClassFactory<>(RouteRegistry.class);
            case 1384355644:
                return new ClassFactory<>(AdProvider.class);
            case 1434197622:
                return new StatApiFactory();
            case 1439613878:
                return new SessionStore();
            case 1499386680:
                return new OkHttpHelper();
            case 1557978432:
                return new ClassFactory<>(VideoWarmupManager.class);
            case 1559932927:
                return new AccountApiFactory();
            case 1596841652:
                return new ClassFactory<>(DiskCacheManager.class);
            case 1597107355:
                return new SharedApiFactory();
            case 1640532189:
                return new PrivacyCheckerFactory();
            case 1666390567:
                return new ClassFactory<>(ShareBridge.class);
            case 1725753642:
                return new ClassFactory<>(UriIntentFactory.class);
            case 1726045339:
                return new ClassFactory<>(DiffInfoCache.class);
            case 1831489501:
                return new ClassFactory<>(UploadHelper.class);
            // JsonParser comes from the Gson library and is wrapped like any application class, so
            // Gson must be on the classpath for this file to compile.
            case 1898971044:
                return new ClassFactory<>(JsonParser.class);
            case 1929569646:
                return new ClassFactory<>(BridgeInfo.class);
            case 1992276293:
                return new ClassFactory<>(ConfigUpdater.class);
            case 2059129781:
                return new AssetsApi();
            case 2067878777:
                return new PaymentConfig();
            case 2099502800:
                return new ExpProvider();
            case 2118598348:
                return new ClassFactory<>(LocationCache.class);
            // Unknown singleton keys return null and create nothing, so a miss has no side
            // effects.
            default:
                return null;
        }
    }

    /**
     * The body is empty: calling it loads no classes and changes no state. It can therefore be
     * invoked before, after or between any create calls without affecting their results.
     */
    @Override // provider.IccSegmentIdentifier
    public void preloadClass() {
    }

    /**
     * Also empty, so no instances are built ahead of time. Every object comes into being only when
     * a create method is called and its returned factory is used.
     */
    @Override // provider.IccSegmentIdentifier
    public void preloadInstance() {
    }
}
