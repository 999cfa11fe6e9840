/*
 * findMatchingRule maps a page URL to the first configured rule whose URL patterns match, loading
 * the rule list from the config store on first use and registering RuleListLoader to keep the
 * static list current. Helper.initSolneTecSdk readies the Eve white SDK, tracked by the shared
 * static sdkInitialized flag, and either reports it ready, starts init in the background, or hands
 * back the init Observable for the caller to wait on. checkSolneTec uses the waiting mode, then
 * runCheck runs the SDK check and reports success or failure, with timings kept in CheckInfo, to
 * the web view's session logger.
 */
package app.switchconfig;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import appconfig.AppConfigHolder;
import app.velvara.schedulers.VelvaraSchedulers;
import com.google.gson.JsonObject;
import app.detect.DetectionResult;
import app.eve.whitesdk.EveWhiteSdkHolder;
import app.eve.whitesdk.api.EveWhiteSdk;
import app.sessionlog.SessionLogger;
import app.utils.LogUtil2;
import app.solnetec.CheckInfo;
import config.ConfigStore;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

public final class SolneTecCheck {
   /**
    * Shared Helper; SdkInitConsumer calls runCheck through it once a deferred init finishes.
    */
   public static final SolneTecCheck.Helper helper = new SolneTecCheck.Helper();
   /**
    * Null until findMatchingRule first loads it; after that RuleListLoader swaps in each non-null
    * list from config.
    */
   public static List<SolneTecCheck.SolneTecRule> rules;
   /**
    * Set true when the SDK reports isAvailable or an init emits true; once true, initSolneTecSdk
    * returns TRUE at once without looking up the SDK.
    */
   public static boolean sdkInitialized;

   /**
    * Returns null when parsing the URL throws or no rule matches; rules are tried in list order,
    * so when two rules both match, the earlier one is returned.
    */
   @JvmStatic
   @Nullable
   public static final SolneTecCheck.SolneTecRule findMatchingRule(@Nullable String url) {
      Uri mainUri;
      // Any throwable from parsing ends the lookup with null instead of reaching the caller.
      try {
         mainUri = Uri.parse(url);
      } catch (Throwable e) {
         return null;
      }

      Iterable<SolneTecCheck.SolneTecRule> currentRules = rules;
      // First-use load. With a config store present the list is read with an empty ArrayList as
      // default; with no store, rules stays null and this branch runs again on the next call.
      if (currentRules == null) {
         AppConfigHolder configHolder = AppConfigHolder.INSTANCE;
         ConfigStore configStore = configHolder.getConfigStore();
         List loadedRules;
         if (configStore != null) {
            // The parameterized List<SolneTecRule> type lets the stored value be read as rule
            // objects rather than raw maps.
            TypeToken<?> ruleListToken = TypeToken.getParameterized(List.class, SolneTecCheck.SolneTecRule.class);
            Type ruleListType = ruleListToken.getType();
            loadedRules = (List) ConfigStore.ConfigStoreDefaultsKt.getObject$default(configStore, null, "yoda_screen_white_check", ruleListType, new ArrayList<>(), 1, null);
         } else {
            loadedRules = null;
         }

         rules = loadedRules;
         configStore = configHolder.getConfigStore();
         if (configStore != null) {
            TypeToken<?> asyncToken = TypeToken.getParameterized(List.class, SolneTecCheck.SolneTecRule.class);
            Type asyncType = asyncToken.getType();
            // keeps the cached rule list up to date when the config changes
            ConfigStore.ConfigStoreDefaultsKt.getValueAsync$default(configStore, null, "yoda_screen_white_check", asyncType, null, new RuleListLoader(), 9, null);
         }
         // Read back from the field so the loop uses whatever rules holds after loading.
         currentRules = rules;
      }

      if (currentRules != null) {
         for (SolneTecCheck.SolneTecRule rule : currentRules) {
            // Whether a rule applies is decided by ResourceLoadInfo.matches against that rule's
            // ruleUrls.
            if (ResourceLoadInfo.matches$default(mainUri, null, rule.ruleUrls, 2, null)) {
               return rule;
            }
         }
      }

      return null;
   }

   /**
    * Logs errors from a background init only; sdkInitialized stays false, so a later
    * initSolneTecSdk call looks up the SDK and tries again.
    */
   private static final class InitFailureLogger<T> implements Consumer {
      public static final SolneTecCheck.InitFailureLogger INSTANCE = new SolneTecCheck.InitFailureLogger();

      @Override
      public void accept(Object value) {
         Throwable throwable = (Throwable) value;
         LogUtil2.logInfoTagged("SolneTecCheckHelper", "init, " + throwable.getMessage());
      }
   }

   /**
    * Reports a failed check with success FALSE and the message prefixed by "fail, ", after logging
    * it.
    */
   private static final class CheckErrorConsumer<T> implements Consumer {
      final YodaBaseWebView webView;
      final CheckInfo checkInfo;

      CheckErrorConsumer(YodaBaseWebView webView, CheckInfo checkInfo) {
         this.webView = webView;
         this.checkInfo = checkInfo;
      }

      @Override
      public void accept(Object value) {
         Throwable throwable = (Throwable) value;
         LogUtil2.logInfoTagged("SolneTecCheckHelper", throwable.getMessage());
         SessionLogger.reportSolneTecCheck$default(this.webView.getSessionLogger(), null, Boolean.FALSE, "fail, " + throwable.getMessage(), this.checkInfo, 1, null);
      }
   }

   /**
    * Reports a finished check by passing the DetectionResult to the logger, leaving the success
    * flag and message null.
    */
   private static final class CheckSuccessConsumer<T> implements Consumer {
      final YodaBaseWebView webView;
      final CheckInfo checkInfo;

      CheckSuccessConsumer(YodaBaseWebView webView, CheckInfo checkInfo) {
         this.webView = webView;
         this.checkInfo = checkInfo;
      }

      @Override
      public void accept(Object value) {
         DetectionResult result = (DetectionResult) value;
         SessionLogger.reportSolneTecCheck$default(this.webView.getSessionLogger(), result, null, null, this.checkInfo, 6, null);
      }
   }

   /**
    * result TRUE means checking may go ahead. solneTecSDKInit is set only when a synchronous
    * caller must still wait for SDK init.
    */
   public static final class InitResult {
      @SerializedName("result")
      @JvmField
      @Nullable
      public Boolean result;
      /**
       * Set only when the SDK lookup yields null; checkSolneTec passes it to the logger as the
       * failure message.
       */
      @SerializedName("errorMsg")
      @JvmField
      @Nullable
      public String errorMsg;
      @SerializedName("solneTecSDKInit")
      @JvmField
      @Nullable
      public Observable<Boolean> solneTecSDKInit;
   }

   public static final class Helper {
      public Helper() {
      }

      /**
       * Steps run in order: cached flag, SDK lookup, isAvailable, then mode. Only a null SDK gives
       * FALSE. With async true, init is started and TRUE returned before it finishes; with async
       * false, TRUE comes with the init Observable, which means wait for it before checking.
       */
      @JvmStatic
      @NotNull
      public final SolneTecCheck.InitResult initSolneTecSdk(boolean async) {
         if (SolneTecCheck.sdkInitialized) {
            SolneTecCheck.InitResult initResult = new SolneTecCheck.InitResult();
            initResult.result = Boolean.TRUE;
            return initResult;
         }

         EveWhiteSdk sdk = null;
         try {
            sdk = EveWhiteSdkHolder.instance.getEveWhiteSdk();
         } catch (Exception e) {
            // a failing lookup is handled like a missing SDK below
         }

         if (sdk == null) {
            LogUtil2.logWarningTagged("SolneTecCheckHelper", "init, EveSolneTecSDK is null");
            SolneTecCheck.InitResult initResult = new SolneTecCheck.InitResult();
            initResult.result = Boolean.FALSE;
            initResult.errorMsg = " EveSolneTecSDK is null";
            return initResult;
         } else if (sdk.isAvailable()) {
            LogUtil2.logWarningTagged("SolneTecCheckHelper", "init, EveSolneTecSDK isAvailable");
            SolneTecCheck.sdkInitialized = true;
            SolneTecCheck.InitResult initResult = new SolneTecCheck.InitResult();
            initResult.result = Boolean.TRUE;
            return initResult;
         } else if (async) {
            // Fire and forget: the flag is set later by SdkInitResultConsumer, only if init emits
            // true.
            sdk.init().subscribe(SolneTecCheck.Helper.SdkInitResultConsumer.INSTANCE, SolneTecCheck.InitFailureLogger.INSTANCE);
            SolneTecCheck.InitResult initResult = new SolneTecCheck.InitResult();
            initResult.result = Boolean.TRUE;
            return initResult;
         } else {
            // The Observable is returned without subscribing here; checkSolneTec subscribes to it.
            SolneTecCheck.InitResult initResult = new SolneTecCheck.InitResult();
            initResult.result = Boolean.TRUE;
            initResult.solneTecSDKInit = sdk.init();
            return initResult;
         }
      }

      /**
       * Records the start time, then either waits on SDK init, runs the check at once on the
       * calling thread, or reports the init failure with initResult.errorMsg.
       */
      @JvmStatic
      public final void checkSolneTec(@NotNull YodaBaseWebView webView, @Nullable Long delayMs, @Nullable JsonObject clockResponse, @Nullable Boolean needScreenShot, @Nullable JsonObject checkInterceptor) {
         CheckInfo checkInfo = new CheckInfo();
         checkInfo.checkStartTime = System.currentTimeMillis();
         // Waiting mode, so a not-yet-available SDK hands back its init Observable and the check
         // is delayed until that emits.
         SolneTecCheck.InitResult initResult = this.initSolneTecSdk(false);
         Observable<Boolean> sdkInit = initResult.solneTecSDKInit;
         if (sdkInit != null) {
            // SdkInitConsumer carries all check arguments across the wait; InitErrorConsumer
            // reports an init that errors.
            sdkInit.subscribe(new SolneTecCheck.Helper.SdkInitConsumer(checkInfo, webView, delayMs, clockResponse, needScreenShot, checkInterceptor), new SolneTecCheck.Helper.InitErrorConsumer(webView, checkInfo));
         } else if (Boolean.TRUE.equals(initResult.result)) {
            this.runCheck(webView, delayMs, clockResponse, needScreenShot, checkInterceptor, checkInfo);
         } else {
            SessionLogger.reportSolneTecCheck$default(webView.getSessionLogger(), null, Boolean.FALSE, initResult.errorMsg, checkInfo, 1, null);
         }
      }

      /**
       * Called from checkSolneTec and SdkInitConsumer once init reports ready. A null delayMs
       * becomes 0 and a null needScreenShot becomes true, e.g. (null, null) calls check with delay
       * 0 and screenshot true; the session id comes from the view's container session.
       */
      public final void runCheck(YodaBaseWebView webView, Long delayMs, JsonObject clockResponse, Boolean needScreenShot, JsonObject checkInterceptor, CheckInfo checkInfo) {
          EveWhiteSdkHolder.instance.getEveWhiteSdk().check(webView, null,
                  delayMs == null ? 0 : delayMs, clockResponse,
                  needScreenShot == null || needScreenShot, webView.getContainerSession().getSessionId(),
                  checkInterceptor).observeOn(VelvaraSchedulers.provider.getMainThreadScheduler()
           ).subscribe(new CheckSuccessConsumer(webView, checkInfo),
                  new CheckErrorConsumer(webView, checkInfo));
      }

      /**
       * Reports an init Observable that errored, with the SDK init failure prefix before the
       * message.
       */
      private static final class InitErrorConsumer<T> implements Consumer {
         final YodaBaseWebView webView;
         final CheckInfo checkInfo;

         InitErrorConsumer(YodaBaseWebView webView, CheckInfo checkInfo) {
            this.webView = webView;
            this.checkInfo = checkInfo;
         }

         @Override
         public void accept(Object value) {
            Throwable throwable = (Throwable) value;
            LogUtil2.logInfoTagged("SolneTecCheckHelper", throwable.getMessage());
            SessionLogger.reportSolneTecCheck$default(this.webView.getSessionLogger(), null, Boolean.FALSE, "EveSolneTecSDK init fail，" + throwable.getMessage(), this.checkInfo, 1, null);
         }
      }

      /**
       * Holds the check arguments and CheckInfo while SDK init runs, then starts the check if init
       * succeeded.
       */
      private static final class SdkInitConsumer<T> implements Consumer {
         final CheckInfo checkInfo;
         final YodaBaseWebView webView;
         final Long delayMs;
         final JsonObject clockResponse;
         final Boolean needScreenShot;
         final JsonObject checkInterceptor;

         SdkInitConsumer(CheckInfo checkInfo, YodaBaseWebView webView, Long delayMs, JsonObject clockResponse, Boolean needScreenShot, JsonObject checkInterceptor) {
            this.checkInfo = checkInfo;
            this.webView = webView;
            this.delayMs = delayMs;
            this.clockResponse = clockResponse;
            this.needScreenShot = needScreenShot;
            this.checkInterceptor = checkInterceptor;
         }

         @Override
         public void accept(Object value) {
            Boolean result = (Boolean) value;
            // On true: mark the SDK initialized, record sdkInitTime so it can be compared with
            // checkStartTime, then run the check.
            if (result) {
               SolneTecCheck.sdkInitialized = true;
               this.checkInfo.sdkInitTime = System.currentTimeMillis();
               SolneTecCheck.helper.runCheck(this.webView, this.delayMs, this.clockResponse, this.needScreenShot, this.checkInterceptor, this.checkInfo);
            } else {
               LogUtil2.logWarningTagged("SolneTecCheckHelper", "EveSolneTecSDK init fail");
               SessionLogger.reportSolneTecCheck$default(this.webView.getSessionLogger(), null, Boolean.FALSE, "EveSolneTecSDK init fail", this.checkInfo, 1, null);
            }
         }
      }

      /**
       * Background-init counterpart of SdkInitConsumer: it only updates the flag and never starts
       * a check.
       */
      private static final class SdkInitResultConsumer<T> implements Consumer {
         public static final SolneTecCheck.Helper.SdkInitResultConsumer INSTANCE = new SolneTecCheck.Helper.SdkInitResultConsumer();

         @Override
         public void accept(Object value) {
            Boolean result = (Boolean) value;
            if (result) {
               SolneTecCheck.sdkInitialized = true;
            } else {
               LogUtil2.logWarningTagged("SolneTecCheckHelper", "init, EveSolneTecSDK init fail");
            }

         }
      }
   }

   /**
    * One entry of the yoda_screen_white_check config list; findMatchingRule selects entries by
    * ruleUrls.
    */
   public static final class SolneTecRule {
      @SerializedName("rules_url")
      @JvmField
      @Nullable
      public Map<String, ? extends List<? extends Map<String, String>>> ruleUrls;
      @SerializedName("check_time")
      @JvmField
      @Nullable
      public String checkTime;
      @SerializedName("delayMs")
      @JvmField
      @Nullable
      public Long delayMs;
   }
}
