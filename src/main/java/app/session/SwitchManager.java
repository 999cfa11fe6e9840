/*
 * Loads the logging switches from the config store when it is built: sample rates, the
 * cookie-report flag, the load-trace list and the allow list. It then registers one listener per
 * key so later changes overwrite these fields. If the store is missing, each field takes its
 * default, and the allow list stays null. notifyAllMatchSessions walks the registered sessions and
 * pushes a newly matched sample rate to each web view whose rates differ.
 */
package app.session;

import android.net.Uri;

import appconfig.AppConfigHolder;
import app.samplerate.SampleRateConfig;
import app.samplerate.SampleRateMatcher;
import app.samplerate.WebSampleRateItem;
import app.sessionlog.SessionLogger;
import app.switchconfig.SwitchHelper;

import app.utils.GsonUtil2;
import app.utils.LogUtil2;

import kotlin.collections.CollectionsKt;

import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kwai.yoda.bridge.YodaBaseWebView;

import config.ConfigStore;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchManager {
  public static final Companion Companion = new Companion(null);
  /**
   * The Gson type for a list of strings, used to read and observe the load-trace list.
   */
  public static final Type listType = ((TypeToken) TypeToken.getParameterized(List.class, String.class)).getType();
  /**
   * The Gson type for a map from key to a map of SampleRateConfig, used for the sample-rate key.
   */
  public static final Type sampleType = (new TypeToken<Map<String, ? extends Map<String, ? extends SampleRateConfig>>>() {
  }).getType();
  /**
   * One shared, empty fallback map. Both this constructor and ReportRateListener assign this same
   * instance when no value is available.
   */
  public static final Map<String, Map<String, SampleRateConfig>> defaultSampleRates = new LinkedHashMap();
  public boolean cookieReportEnabled;

  @NotNull
  public List<String> traceLoadList;

  @Nullable
  public Map<String, ? extends Map<String, SampleRateConfig>> webSampleRateMap;

  @Nullable
  public Map<String, ? extends List<? extends Map<String, String>>> allowWhiteList;

  /**
   * Each key is read before its listener is registered, so the fields hold values even if no
   * change ever arrives.
   */
  public SwitchManager() {
    this.traceLoadList = CollectionsKt.emptyList();
    AppConfigHolder holder = AppConfigHolder.INSTANCE;
    ConfigStore store = holder.getConfigStore();
    Map sampleRates;
    if (store != null) {
      // Both a missing store and a null result fall back to defaultSampleRates.
      sampleRates = (Map) store.getObject(null, "yoda_hybird_batch_event_rate", sampleType, defaultSampleRates);
      if (sampleRates == null) {
        sampleRates = defaultSampleRates;
      }
    } else {
      sampleRates = defaultSampleRates;
    }
    this.webSampleRateMap = sampleRates;
    store = holder.getConfigStore();
    // Without a store, cookie reporting defaults to enabled.
    this.cookieReportEnabled = store != null ? store.getBoolean(null, "yoda_webview_all_chain_log_cookie_switch", true) : true;
    store = holder.getConfigStore();
    List traceList;
    if (store != null) {
      traceList = (List) store.getObject(null, "yoda_webview_all_chain_log_load_trace_list", listType, CollectionsKt.emptyList());
      if (traceList == null) {
        traceList = CollectionsKt.emptyList();
      }
    } else {
      traceList = CollectionsKt.emptyList();
    }
    this.traceLoadList = traceList;
    store = holder.getConfigStore();
    Map allowList = null;
    if (store != null) {
      SwitchHelper switchHelper = SwitchHelper.instance;
      Type switchType = switchHelper.getSwitchType();
      // Only this key has no fallback when the store is null, so allowWhiteList can stay null.
      allowList = (Map) store.getObject(null, "yoda_ks_webview_log_allow_white_list", switchType, switchHelper.getDefaultPageMap());
    }
    this.allowWhiteList = allowList;

    // Every listener holds this instance and writes straight into its public fields.
    ReportRateListener reportRateListener = new ReportRateListener(this);
    CookieReportListener cookieReportListener = new CookieReportListener(this);
    TraceListListener traceListListener = new TraceListListener(this);
    AllowListListener allowListListener = new AllowListListener(this);
    store = holder.getConfigStore();
    if (store != null) {
      ConfigStore.ConfigStoreDefaultsKt.observeValue$default(store, null, "yoda_hybird_batch_event_rate", sampleType, defaultSampleRates, reportRateListener, 1, null);
    }

    store = holder.getConfigStore();
    if (store != null) {
      ConfigStore.ConfigStoreDefaultsKt.observeValue$default(store, null, "yoda_webview_all_chain_log_cookie_switch", boolean.class, Boolean.TRUE, cookieReportListener, 1, null);
    }

    store = holder.getConfigStore();
    if (store != null) {
      ConfigStore.ConfigStoreDefaultsKt.observeValue$default(store, null, "yoda_webview_all_chain_log_load_trace_list", listType, CollectionsKt.emptyList(), traceListListener, 1, null);
    }

    store = holder.getConfigStore();
    if (store != null) {
      SwitchHelper switchHelper = SwitchHelper.instance;
      Type switchType = switchHelper.getSwitchType();
      ConfigStore.ConfigStoreDefaultsKt.observeValue$default(store, null, "yoda_ks_webview_log_allow_white_list", switchType, switchHelper.getDefaultPageMap(), allowListListener, 1, null);
    }

    LogUtil2.logWarningTagged("SessionSwitchManager", "--- init switchWebViewReport:" + this.webSampleRateMap + ",  switchWebViewCookieReport" + this.cookieReportEnabled + "traceWebViewLoadEventList:" + this.traceLoadList);
  }

  public final void notifyAllMatchSessions() {
    LogUtil2.logWarningTagged("SessionSwitchManager", "--- notifyAllMatchSession ---");

    // The loop runs over a copied list, so records added to or evicted from the session map during
    // the loop do not change it.
    Iterable sessions = Collections.unmodifiableList(CollectionsKt.toList(SessionManager.sessionMap.values()));
    for (SessionRecord sessionRecord : (Iterable<SessionRecord>) sessions) {
      // This flag is set by SessionRecord.endSession, so sessions that have ended are skipped.
      if (sessionRecord.getSessionLogger().batchTimerActive) {
        continue;
      }

      SessionLogger sessionLogger = sessionRecord.getSessionLogger();
      if (sessionLogger == null) {
        continue;
      }

      WeakReference<YodaBaseWebView> webViewRef = sessionLogger.getWebViewRef();
      if (webViewRef == null) {
        continue;
      }

      YodaBaseWebView webView = webViewRef.get();
      if (webView == null) {
        continue;
      }

      // Only the session currently attached to the web view is updated.
      if (!Intrinsics.areEqual(webView.getContainerSession(), sessionRecord)) {
        continue;
      }

      // The page URL comes from the logger's load-stat event; sessions without a URL or page are
      // skipped.
      ClientEvent.UrlPackage url = sessionRecord.getSessionLogger().getLoadStatEvent().urlPackage;
      if (url == null) {
        continue;
      }

      String page = url.page;
      if (page == null) {
        continue;
      }

      Uri uri;

      // An unparseable page string is logged and the session is skipped instead of aborting the
      // whole loop.
      try {
        uri = Uri.parse(page);
      } catch (Exception exception) {
        LogUtil2.logWarningTagged("SessionSwitchManager", "--- notifyAllMatchSession, parse url fail, url:" + page);
        uri = null;
      }

      if (uri == null) {
        continue;
      }

      // The new config is matched from the page URI. The current one is read from the web view's
      // own session logger.
      SampleRateConfig sampleRate = SampleRateMatcher.INSTANCE.match(uri);
      SampleRateConfig currentConfig = webView.getSessionLogger().sampleRateConfig;
      WebSampleRateItem currentRate = currentConfig != null ? currentConfig.webSampleRateItem : null;
      WebSampleRateItem newRate = sampleRate != null ? sampleRate.webSampleRateItem : null;
      // Equal items, including both being null, need no update. For example, if neither a matched
      // config nor a current config exists, both rates are null and the session is skipped.
      if (Intrinsics.areEqual(newRate, currentRate)) {
        continue;
      }

      // Skip when every rate value is unchanged.
      if (Intrinsics.areEqual(newRate != null ? newRate.api : null, currentRate != null ? currentRate.api : null)
          && Intrinsics.areEqual(newRate != null ? newRate.resource : null, currentRate != null ? currentRate.resource : null)
          && Intrinsics.areEqual(newRate != null ? newRate.event : null, currentRate != null ? currentRate.event : null)
          && Intrinsics.areEqual(newRate != null ? newRate.error : null, currentRate != null ? currentRate.error : null)
          && Intrinsics.areEqual(newRate != null ? newRate.custom : null, currentRate != null ? currentRate.custom : null)
          && Intrinsics.areEqual(newRate != null ? newRate.webLog : null, currentRate != null ? currentRate.webLog : null)) {
        continue;
      }

      // The new config is stored on the record's logger before the web view is notified, so the
      // JSON sent is built from the updated rate item.
      sessionRecord.getSessionLogger().sampleRateConfig = sampleRate;
      LogUtil2.logWarningTagged("SessionLogger", "--- updateSampleRate ---");
      webView.notifySampleChange(GsonUtil2.toJson(sessionRecord.getSessionLogger().getWebSampleRateItem()));
    }
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
  }
}
