/*
 * Maps service classes to integer keys in three separate tables (plugins, implementations and
 * singletons) and answers the three IOCMapper lookups from them. The constructor fills the static
 * ConcurrentHashMaps. Because the tables are static, every instance reads the same data, and
 * lookups return keys only after at least one instance has been built. Each lookup is a single
 * Map.get on its own table, so a class registered in one table is not found through the other two
 * methods. An unknown class yields null rather than a number.
 */
package com.kwai.asuka.ioc;

import androidx.annotation.Keep;

import app.exception.PendingTaskHolder;
import app.exception.LaunchIntentParams;
import app.exception.TypefaceCache;
import app.exception.Placeholder;

import com.velbeno.gifshow.retrofit.service.KwaiAdService;
import com.velbeno.gifshow.retrofit.service.KwaiApiService;
import com.velbeno.gifshow.retrofit.service.KwaiHttpsService;
import com.velbeno.gifshow.retrofit.service.RalveRelApiService;

import mapper.IOCMapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public class IOCMapperImpl implements IOCMapper {
  /**
   * Plugin table from class object to int key, read only by mapPlugin. The final modifier fixes
   * the map reference, not its contents; the constructor adds the entries. ConcurrentHashMap lets
   * construction and lookups run on different threads without extra locking.
   */
  public static final Map<Class, Integer> PLUGIN_MAP = new ConcurrentHashMap<>();
  /**
   * Singleton table from class object to int key, read only by mapSingleton. It is by far the
   * largest of the three and is filled last in the constructor.
   */
  public static final Map<Class, Integer> SINGLETON_MAP = new ConcurrentHashMap<>();
  /**
   * Implementation table from class object to int key, read only by mapImpl. It is filled between
   * the plugin and singleton tables.
   */
  public static final Map<Class, Integer> IMPL_MAP = new ConcurrentHashMap<>();

  // Fills the shared lookup tables from class to generated id on every instantiation.
  public IOCMapperImpl() {
    // Entries go in one put at a time. Building a second instance overwrites each key with the
    // same value, so the tables keep the same size and content and only the work is repeated. A
    // lookup on another thread during the first construction can still miss a class whose put has
    // not run yet. Within one table, each class appears once here. A second put for the same class
    // would silently replace the earlier value, so a duplicate line would change which key is
    // returned.
    PLUGIN_MAP.put(com.kuaishou.gifshow.kswebview.KsWebViewPlugin.class, -1717725018);
    PLUGIN_MAP.put(app.payment.PaymentService.class, 2068198764);
    PLUGIN_MAP.put(app.bridge2.BridgeInitializer.class, -288137239);
    PLUGIN_MAP.put(diagnostic.DiagnosticPlugin.class, -1842031987);
    PLUGIN_MAP.put(image.ImageUrlProperties.class, 1661716883);
    PLUGIN_MAP.put(channel.ChannelPlugin.class, -1883158055);
    PLUGIN_MAP.put(router.RouterPlugin.class, -1642167447);
    PLUGIN_MAP.put(launchconfig.LaunchConfigSource.class, 138505816);
    PLUGIN_MAP.put(app.face.FaceService.class, -1094585357);
    PLUGIN_MAP.put(splash.SplashPlugin.class, -941562155);
    PLUGIN_MAP.put(widget.WidgetPlugin.class, 810507122);
    PLUGIN_MAP.put(app.login4.LoginHost.class, -1712118428);
    PLUGIN_MAP.put(login.SocialLoginPlugin.class, -867089262);
    PLUGIN_MAP.put(login.PhoneLoginPlugin.class, -1364813570);
    PLUGIN_MAP.put(login.WechatLoginPlugin.class, 1632950606);
    PLUGIN_MAP.put(app.login.LoginPlugin.class, 1319177205);
    PLUGIN_MAP.put(app.init.provider.InitProvider.class, 332382458);
    PLUGIN_MAP.put(postmask.PostMaskPresenter.class, -1457522644);
    PLUGIN_MAP.put(stat.JsonArrayProvider.class, 1612974299);
    PLUGIN_MAP.put(ad.AdPlugin.class, 1226909415);
    PLUGIN_MAP.put(location.upload.LocationPlugin.class, 1969345603);
    PLUGIN_MAP.put(warmup.WarmupModuleProvider.class, -634089372);
    PLUGIN_MAP.put(hybrid.HybridPlugin.class, 1949150811);
    PLUGIN_MAP.put(loginentry.LoginEntry.class, 251670563);
    PLUGIN_MAP.put(app.rn.lifecycle.PageLifecycle.class, 1307429032);
    PLUGIN_MAP.put(app.bridge4.ViewFactory.class, 4970853);
    PLUGIN_MAP.put(app.bridge4.ElvoTo.class, 2147056607);
    PLUGIN_MAP.put(plugin.RegisteredPlugin.class, 138369787);
    PLUGIN_MAP.put(realtime.RealtimePlugin.class, 1399279644);
    PLUGIN_MAP.put(realtime.NetworkPlugin.class, -19178834);
    PLUGIN_MAP.put(app.mediapreview.PreviewLauncher.class, 1554351748);
    PLUGIN_MAP.put(search.SearchPlugin.class, -1305316095);
    PLUGIN_MAP.put(exif.ExifSegmentPlugin.class, 204375479);
    PLUGIN_MAP.put(exif.ExifSegmentIdentifier.class, 1982573588);
    PLUGIN_MAP.put(scan.ScanPlugin.class, -1671712621);
    PLUGIN_MAP.put(video.VideoPlugin.class, 1571212453);
    PLUGIN_MAP.put(app.webview.bridge.WebBridgeHostProvider.class, -1995910978);
    PLUGIN_MAP.put(cookie.CookieInitPlugin.class, -1987579033);
    PLUGIN_MAP.put(app.settings2.SettingsBridge.class, 349688894);
    PLUGIN_MAP.put(chat.ChatPlugin.class, -1676625238);
    PLUGIN_MAP.put(toast.ToastPlugin.class, 373771609);
    // Keys are Class objects, not simple names, so classes sharing a simple name in different
    // packages stay distinct. For example, app.feature.RaldeLio here, app.bundle.RaldeLio in
    // IMPL_MAP and app.raldelio.RaldeLio in SINGLETON_MAP each map to their own value.
    PLUGIN_MAP.put(app.feature.RaldeLio.class, -1578626905);
    PLUGIN_MAP.put(app.upslide.UpSlideDelegate.class, -1691978415);

    // Implementation entries start here. For example, mapImpl(error.ErrorLogger.class) returns
    // 170447801, and mapImpl of any plugin class above returns null.
    IMPL_MAP.put(event.EventHub.class, 420550879);
    IMPL_MAP.put(profile.ProfileImpl.class, 1809775199);
    IMPL_MAP.put(app.host.HostEnvironmentProvider.class, 1018240862);
    IMPL_MAP.put(app.bundle.RaldeLio.class, 1862748690);
    IMPL_MAP.put(app.bundle2.ConfigProvider.class, -963649854);
    IMPL_MAP.put(app.pelrara.DebugPreference.class, -55466758);
    IMPL_MAP.put(error.ErrorLogger.class, 170447801);
    IMPL_MAP.put(error.ErrorTracker.class, 1239250642);
    IMPL_MAP.put(error.ErrorUploader.class, -1358959810);
    IMPL_MAP.put(error.OfflinePackageHandler.class, -963936570);
    IMPL_MAP.put(error.ErrorHandlers.class, 1975746329);
    IMPL_MAP.put(loginmodule.LoginModule.class, -439371630);
    IMPL_MAP.put(auth.AuthModule.class, -1546603246);
    IMPL_MAP.put(auth.AuthHandler.class, 1916947182);
    IMPL_MAP.put(token.TokenProvider.class, -184892580);
    IMPL_MAP.put(chat.ChatRoomPlugin.class, -334442485);

    // Singleton entries start here and run to the end of the constructor. The values span both
    // signs of the int range (here -570058679, then 411842697), so no numeric value can mark a
    // missing class; absence is shown only by null from the lookup.
    SINGLETON_MAP.put(feed.photo.filter.FeedFilter.class, -570058679);
    SINGLETON_MAP.put(feed.photo.filter.FeedListener.class, 411842697);
    SINGLETON_MAP.put(cp.CacheDirProvider.class, -1504323719);
    SINGLETON_MAP.put(com.kuaishou.gifshow.kswebview.WebViewManager.class, -1436040059);
    SINGLETON_MAP.put(app.config2.AppStatHelper.class, 397117936);
    SINGLETON_MAP.put(app.config2.RouterRegistry.class, 1384355644);
    SINGLETON_MAP.put(app.config2.AppEnvironment.class, -1479227965);
    SINGLETON_MAP.put(app.config2.FeatureToggle.class, -1432619663);
    SINGLETON_MAP.put(app.config2.DeviceInfo.class, -1848973123);
    SINGLETON_MAP.put(app.config2.RouteConfig.class, -1961311520);
    SINGLETON_MAP.put(valmedex.account.QrLoginApi.class, 618677128);
    SINGLETON_MAP.put(topic.TopicPlugin.class, -1316447705);
    SINGLETON_MAP.put(upload.UploadHelper.class, 1141146084);
    SINGLETON_MAP.put(upload.Inviter.class, 1992276293);
    SINGLETON_MAP.put(app.common.Toggle.class, 26579234);
    SINGLETON_MAP.put(app.payment.PaymentEntryPoint.class, 2067878777);
    SINGLETON_MAP.put(cache.CacheStore.class, -1989170423);
    SINGLETON_MAP.put(cache.CacheIndex.class, -2031148417);
    SINGLETON_MAP.put(download.DownloadManager.class, -2142134456);
    SINGLETON_MAP.put(image.ImageCache.class, 1284505933);
    SINGLETON_MAP.put(splashloader.SplashLoader.class, 954190416);
    SINGLETON_MAP.put(app.init.InitTask.class, -553173080);
    SINGLETON_MAP.put(push.PushPlugin.class, -1051884548);
    SINGLETON_MAP.put(push.PushHandler.class, 715136878);
    SINGLETON_MAP.put(downloadtask.DownloadTask.class, -1164732799);
    SINGLETON_MAP.put(bytes.ByteUtils.class, -1592401538);
    SINGLETON_MAP.put(netmonitor.NetworkMonitor.class, -1888538300);
    SINGLETON_MAP.put(com.kwai.framework.cache.CacheManager.class, 1596841652);
    SINGLETON_MAP.put(app.config.heartbeat.ClockApi.class, -132976742);
    SINGLETON_MAP.put(heartbeat.HeartbeatService.class, 1499386680);
    SINGLETON_MAP.put(stat.StatApi.class, 1434197622);
    SINGLETON_MAP.put(config.ConfigLoader.class, 1831489501);
    SINGLETON_MAP.put(config.ConfigStore.class, -238885097);
    SINGLETON_MAP.put(session.SessionTracker.class, -52664254);
    SINGLETON_MAP.put(profile.ProfileService.class, -2118755940);
    SINGLETON_MAP.put(app.galterel.GalteRelManager.class, -427531362);
    SINGLETON_MAP.put(location.upload.LocationService.class, 2118598348);
    SINGLETON_MAP.put(notify.NotifyPlugin.class, -1877888124);
    SINGLETON_MAP.put(notify.NotifyManager.class, -587602830);
    SINGLETON_MAP.put(isp.report.WelveNorService.class, -309729394);
    SINGLETON_MAP.put(isp.report.DyeConfigService.class, -2017823759);
    SINGLETON_MAP.put(com.kwai.framework.network.RetrofitInitModule.class, -2098776724);
    SINGLETON_MAP.put(traffic.TrafficMonitor.class, -1942878494);
    SINGLETON_MAP.put(app.http.ErrorCallback.class, -1277774158);
    SINGLETON_MAP.put(app.http.InterceptorHook.class, 1048467643);
    SINGLETON_MAP.put(proxy.ProxyConfig.class, 837356028);
    SINGLETON_MAP.put(retry.RetryPolicy.class, -1545223115);
    SINGLETON_MAP.put(com.kwai.framework.network.degrade.DegradeManager.class, -1538291188);
    SINGLETON_MAP.put(dns.DnsResolver.class, 848966637);
    SINGLETON_MAP.put(cronet.CronetHelper.class, -1336046425);
    SINGLETON_MAP.put(quic.QuicHelper.class, -1295466596);
    SINGLETON_MAP.put(diff.DiffInfoLoader.class, 1172164786);
    SINGLETON_MAP.put(diff.DiffCache.class, 1117871935);
    SINGLETON_MAP.put(app.diffinfo.KeyConfigManager.class, 910572950);
    SINGLETON_MAP.put(tls.TlsConfig.class, -1131395469);
    SINGLETON_MAP.put(tls.TlsManager.class, 1726045339);
    SINGLETON_MAP.put(tls.TlsReporter.class, 1032150453);
    SINGLETON_MAP.put(com.kwai.framework.network.monitor.IPv6AddressMonitor.class, -1554820802);
    SINGLETON_MAP.put(dnsmonitor.DnsMonitor.class, 324294162);
    SINGLETON_MAP.put(com.kwai.framework.network.monitor.NetworkTypeMonitor.class, 878734979);
    SINGLETON_MAP.put(com.kwai.framework.network.sntp.SntpClient.class, 991918916);
    SINGLETON_MAP.put(app.perf.phonelevel.PhoneLevelUtils.class, -404437045);
    SINGLETON_MAP.put(perf.PerfMonitor.class, -188260734);
    SINGLETON_MAP.put(memory.MemoryMonitor.class, -885597376);
    SINGLETON_MAP.put(app.player.SessionController.class, -1480684455);
    SINGLETON_MAP.put(app.player.CdnUrlResolver.class, -1427269270);
    SINGLETON_MAP.put(app.prefetch.callback.BaseWarmupTask.class, -1853288573);
    SINGLETON_MAP.put(app.prefetch.callback.VideoWarmupManager.class, 1557978432);
    SINGLETON_MAP.put(app.prefetch.callback.ZipWarmupTask.class, 1190745050);
    SINGLETON_MAP.put(app.router4.RouteRegistry.class, 1313330233);
    SINGLETON_MAP.put(app.router4.UriIntentFactory.class, 1725753642);
    SINGLETON_MAP.put(app.switchconfig.SwitchConfigApi.class, -620506905);
    SINGLETON_MAP.put(configpreload.ConfigPreloader.class, -799467951);
    SINGLETON_MAP.put(preload.ResourcePreloader.class, -565398134);
    SINGLETON_MAP.put(app.media3.ApiClientHolder.class, -698704089);
    SINGLETON_MAP.put(app.model4.PhotoInfoListener.class, 547547142);
    SINGLETON_MAP.put(message.MessagePlugin.class, 2099502800);
    SINGLETON_MAP.put(app.privacy.PrivacyService.class, 1640532189);
    SINGLETON_MAP.put(app.raldelio.RaldeLio.class, -930908567);
    SINGLETON_MAP.put(app.feed.AppLaunchTracker.class, -1343064608);
    SINGLETON_MAP.put(app.feed.SessionPageInfoModule.class, -64167077);
    SINGLETON_MAP.put(com.velbeno.gifshow.action.ActionHelper.class, -129117978);
    SINGLETON_MAP.put(realaction.RealActionApi.class, 258727426);
    SINGLETON_MAP.put(actiondispatch.ActionDispatcher.class, -1842212552);
    SINGLETON_MAP.put(actionstore.ActionStore.class, 1066384349);
    SINGLETON_MAP.put(apiservice.ApiServiceA.class, 211504698);
    SINGLETON_MAP.put(apiservice.ApiServiceB.class, -1491693047);
    SINGLETON_MAP.put(apiservice.ApiServiceC.class, 1597107355);
    SINGLETON_MAP.put(pushswitch.PushSwitchApi.class, -672788063);
    SINGLETON_MAP.put(deeplink.DeepLinkHandler.class, 2059129781);
    SINGLETON_MAP.put(app.valmedex.api2.OmniApi.class, -710076889);
    SINGLETON_MAP.put(app.activity.callback.ActivityCallback.class, -445985680);
    SINGLETON_MAP.put(app.studio.StudioApi.class, 289736089);
    SINGLETON_MAP.put(app.studio.StudioAccountApi.class, -1511869434);
    SINGLETON_MAP.put(app.studio.StudioInvitationApi.class, 618090493);
    SINGLETON_MAP.put(com.velbeno.gifshow.log.LogConfig.class, 235926779);
    SINGLETON_MAP.put(app.log.report.LogReporter.class, 1008705606);
    SINGLETON_MAP.put(com.velbeno.gifshow.log.LogManager.class, 1261527171);
    SINGLETON_MAP.put(com.velbeno.gifshow.log.utils.ExceptionReporter.class, -1513562766);
    SINGLETON_MAP.put(bridgeinfo.BridgeInfo.class, 1929569646);
    SINGLETON_MAP.put(pay.PaymentHelper.class, 362058301);
    SINGLETON_MAP.put(pay.PaymentApi.class, -840798238);
    SINGLETON_MAP.put(com.velbeno.gifshow.performance.monitor.gc.GcManageInitModule.class, 528030456);
    SINGLETON_MAP.put(qrcode.resolver.QRCodeResolverManager.class, -1601389315);
    SINGLETON_MAP.put(qrscan.QrScanHelper.class, 77935610);
    // These service types are referenced by their imported simple names. The keys are the same
    // Class objects that fully qualified names would give, so lookups work the same either way.
    SINGLETON_MAP.put(KwaiAdService.class, 823272879);
    SINGLETON_MAP.put(KwaiApiService.class, 53483070);
    SINGLETON_MAP.put(KwaiHttpsService.class, -171002483);
    SINGLETON_MAP.put(RalveRelApiService.class, 122496655);
    SINGLETON_MAP.put(promotion.PromotionApi.class, -1641220124);
    // These four types come from the imported app.exception package. Like every other entry, they
    // are looked up by Class identity, so only the exact imported class matches.
    SINGLETON_MAP.put(Placeholder.class, 151764773);
    SINGLETON_MAP.put(LaunchIntentParams.class, -892321700);
    SINGLETON_MAP.put(PendingTaskHolder.class, -87691847);
    SINGLETON_MAP.put(TypefaceCache.class, -1923965980);
    SINGLETON_MAP.put(app.json.JsonParser.class, 1898971044);
    SINGLETON_MAP.put(registry.ServiceRegistry.class, 1666390567);
    SINGLETON_MAP.put(app.url.UrlWhitelist.class, -1275906972);
    SINGLETON_MAP.put(web.WebHost.class, -1277773787);
    SINGLETON_MAP.put(web.WebCache.class, 1365598716);
    SINGLETON_MAP.put(httpdns.HttpDnsApi.class, 443836362);
    SINGLETON_MAP.put(app.account2.AccountApi.class, 1559932927);
    SINGLETON_MAP.put(app.account2.RegisterApi.class, 123331342);
    SINGLETON_MAP.put(sms.SmsPlugin.class, -490289556);
    SINGLETON_MAP.put(captcha.CaptchaPlugin.class, 336837274);
    SINGLETON_MAP.put(captcha.CaptchaApi.class, -1851354212);
    SINGLETON_MAP.put(captcha.CaptchaModule.class, 1439613878);
    SINGLETON_MAP.put(chat.ChatHistoryPlugin.class, 1248254491);
    SINGLETON_MAP.put(app.net.hosts.RequestBridge.class, 1013182224);
    SINGLETON_MAP.put(videomodel.VideoModel.class, -724931776);
  }

  /**
   * Returns the plugin key for clazz, or null when clazz is absent from PLUGIN_MAP. Example:
   * mapPlugin(router.RouterPlugin.class) gives -1642167447, while
   * mapSingleton(router.RouterPlugin.class) gives null because that class is registered only as a
   * plugin. ConcurrentHashMap.get throws NullPointerException for a null key, so clazz must not be
   * null. A caller that unboxes the result to int must check for null first, or it throws.
   */
  @Override public Integer mapPlugin(Class clazz) {
    return PLUGIN_MAP.get(clazz);
  }
  /**
   * Returns the singleton key for clazz from SINGLETON_MAP, or null when it is not registered
   * there. Example: mapSingleton(KwaiApiService.class) gives 53483070. The same rules as mapPlugin
   * apply: a null clazz throws, and a null result must be handled before unboxing.
   */
  @Override public Integer mapSingleton(Class clazz) {
    return SINGLETON_MAP.get(clazz);
  }
  /**
   * Returns the implementation key for clazz from IMPL_MAP, or null when it is not registered
   * there. Example: mapImpl(token.TokenProvider.class) gives -184892580, and
   * mapImpl(KwaiApiService.class) gives null. As with the other lookups, the result reflects only
   * what an already-run constructor has put in.
   */
  @Override public Integer mapImpl(Class clazz) {
    return IMPL_MAP.get(clazz);
  }
}
