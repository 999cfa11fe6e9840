/*
 * Exercises the modules the app's start runs, under Robolectric with the real Application already
 * started. Each test drives one module, or a service it sets up, and checks an effect such as a
 * tracer config, a log line, a stored preference or a cache entry. Work handed to other threads is
 * awaited with waitFor, and startModule picks a module from the current runner. Shared statics are
 * put back in restore or in each test's finally.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.content.SharedPreferences;

import app.context.AppContextHolder;
import appconfig.OfflineOptions;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.init.TTIInitModule;
import com.kwai.framework.player.KsMediaPlayerInitModule;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.performance.overhead.memory.monitor.MemoryMonitor;
import com.velbeno.gifshow.init.module.KcardInitModule;
import com.velbeno.gifshow.util.rx.RxBus;

import event.KcardEvent;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import memory.MemoryMonitorService;

import kcard.KCardManager;

import language.LanguageManager;
import app.exception.LocaleUtils;
import app.helper.ResUtils;

import service.ServiceLocator;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.init.InitModuleRunner;
import com.kwai.kling.R;
import com.velbeno.gifshow.init.module.UpdateAppVersionModule;
import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.home.setting.ValmeDexSlideSettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sabertrace.SaberTracer;
import uei.UeiGlobals;
import uei.UeiManager;

import io.reactivex.Observable;

import yoda.loading.CacheLoadCallable;
import yoda.loading.LoadingManager;

/** Start-up modules the settings area joined to the program's module lists. */
@RunWith(RobolectricTestRunner.class)
public class StartUpModulesTest {
    /**
     * Read when each test instance is made, before the test body runs, so restore can put the flag
     * back.
     */
    private final boolean testChannel = AppContextHolder.testChannelFlag;

    /**
     * Undoes shared static changes after each test, leaving the saber option off and the tracer
     * reset.
     */
    @After
    public void restore() {
        OpenActivities.destroyAll();
        AppContextHolder.testChannelFlag = testChannel;
        OfflineOptions.saberEnabled = false;
        SaberTracer.init(null);
    }

    @Test
    public void thePerformanceMonitorsStartTheSaberTracerOnlyWithItsDebugOptionOnATestChannelBuild() {
        // Resetting the tracer first means a null config can come only from this onInit, with the
        // channel flag on but the option off.
        AppContextHolder.testChannelFlag = true;
        SaberTracer.init(null);
        new PerformanceMonitorInitModule().onInit();
        assertNull(SaberTracer.getConfig());

        // With the option on too, the same module must set an enabled config.
        OfflineOptions.saberEnabled = true;
        new PerformanceMonitorInitModule().onInit();
        assertNotNull(SaberTracer.getConfig());
        assertTrue(SaberTracer.getConfig().enabled);
    }

    @Test
    public void theStartSetsUpTheInteractionMonitorWhichFollowsThePageShown() {
        // No step here sets up the interaction monitor, so these checks rely on the Application's
        // start.
        assertTrue(UeiGlobals.initialized);
        assertTrue(UeiManager.reporter.context == AppContextHolder.getApplication());
        // Cleared so the check below passes only if building the home page sets it.
        UeiManager.currentPage = null;

        FragmentActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();

        // the last page the home page resumed (its drawer's settings page)
        assertEquals(ValmeDexSlideSettingFragment.class.getName(), UeiManager.currentPage);
        assertEquals(home.getApplication(), UeiManager.reporter.context);
    }

    @Test
    public void anInteractionMonitorErrorIsLoggedWithItsText() throws Exception {
        UeiManager.reportException("no window session");

        // The line may be written on another thread, so the test polls for it first, then checks
        // that it also carries the uei_exception marker.
        waitFor(() -> ShadowLog.getLogsForTag("LogManager").stream().anyMatch(l -> l.msg.contains("no window session")));
        assertTrue(ShadowLog.getLogsForTag("LogManager").stream().anyMatch(l -> l.msg.contains("uei_exception") && l.msg.contains("no window session")));
    }

    @Test
    public void theStartRunsTheMemorySanitizerWhichReadsTheWatermarkPolicyAndStartsNoMonitorWhileItIsOff() throws Exception {
        // the Application's start ran the performance monitors; the leak monitor task runs on the init executor
        waitFor(() -> !ShadowLog.getLogsForTag("PLATFORM.WatermarkMonitorPolicy").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("PLATFORM.WatermarkMonitorPolicy").get(0).msg.contains("enableMonitor=false"));
    }

    @Test
    public void aFinishedLaunchStoresTheRunningVersionAsTheLastOneLaunched() throws Exception {
        SharedPreferences prefs = AppContextHolder.getAppContext().getSharedPreferences(AppContextHolder.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // A version unlike the running one is stored first so the poll can see the module's write;
        // for example, 1.9.0 is replaced by sCurrentVersion.
        prefs.edit().putString("last_version", "1.9.0").commit();
        InitModule module = startModule(UpdateAppVersionModule.class);

        module.onLaunchFinish(null);

        // Stops once the value is no longer 1.9.0 or after 60 s; on timeout the assert below
        // fails.
        waitFor(() -> !"1.9.0".equals(prefs.getString("last_version", null)));
        assertEquals(AppContextHolder.sCurrentVersion, prefs.getString("last_version", null));
    }

    @Test
    public void theHomePagesFirstFrameRunsTheDeferredInitWhichStartsThePlayerSdk() {
        // its switch initWayne is off: the player module leaves the SDK to its deferred init
        KsMediaPlayerInitModule.initialized = false;

        Robolectric.buildActivity(ValmeDexHomeActivity.class).setup();
        // idleFor advances the looper clock by one second and runs what falls due, including the
        // deferred init.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(KsMediaPlayerInitModule.initialized);
    }

    @Test
    public void theLoadingProviderReadsTheLoadingAnimationIntoLottiesCacheAtTheStart() throws Exception {
        // the system creates the manifest's providers as the process starts (Robolectric does not)
        ProviderInfo info = AppContextHolder.getAppContext().getPackageManager().resolveContentProvider("com.kwai.kling.loading-init", 0);
        // The class name and authority come from the resolved manifest entry, so the test creates
        // the provider the system would.
        Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class), info.authority);
        // Lottie keys raw-resource compositions as rawRes, then _day_ or _night_ by UI mode, then
        // the resource id; this test runs in day mode.
        String key = "rawRes_day_" + R.raw.loading_view_lottie_animation_view;
        waitFor(() -> LottieCompositionCache.getInstance().get(key) != null);
        assertNotNull(LottieCompositionCache.getInstance().get(key));
        // later tests' loading views start without the animation, as before this start
        LottieCompositionFactory.clearCache(AppContextHolder.getAppContext());
    }

    @Test
    public void aSignedInStartPrefetchesTheCardsAndHandsTheCardEventsToTheCardManager() {
        // The locator gives the same card manager that the module hands its prefetches and events
        // to.
        KCardManager cards = (KCardManager) ServiceLocator.get(-1592356291);
        TTIInitModule module = (TTIInitModule) startModule(KcardInitModule.class);
        // Prefetches from the real start are cleared so the empty-list check sees only the
        // signed-out call.
        cards.prefetches.clear();
        QCurrentUser.me().setId("").setApiServiceToken("");
        module.onTtiInit();
        assertTrue(cards.prefetches.isEmpty());

        // An id and a token make the user signed in; the finally signs out again for later tests.
        QCurrentUser.me().setId("42").setApiServiceToken("s");
        try {
            module.onTtiInit();
            KcardEvent event = new KcardEvent();
            RxBus.INSTANCE.post(event);
            // Idling runs anything posted to the main looper before the lists are read.
            shadowOf(Looper.getMainLooper()).idle();

            // Exactly one COLD_START prefetch must come from the signed-in call.
            assertEquals(Arrays.asList(RequestTiming.COLD_START), cards.prefetches);
            assertTrue(cards.events.contains(event));
        } finally {
            QCurrentUser.me().setId("").setApiServiceToken("");
        }
    }

    @Test
    public void theWebContainersStartReadsTheSavedLoadingScreensWithoutAnErrorWhenNoneWereSaved() {
        // the web container's minimum init reads them (EnvironmentInfo.task); a first start has none saved
        LoadingManager.instance.initLoadingInfo();

        // fromCallable runs the callable on subscription in this thread; with nothing saved it
        // must still emit one value.
        Observable.fromCallable(CacheLoadCallable.INSTANCE).test().assertNoErrors().assertValueCount(1);
    }

    @Test
    public void theMemoryMonitorServiceTheSanitizerStartsMeasuresEachActivityItShows() {
        MemoryMonitor.results.clear();
        ((MemoryMonitorService) ServiceLocator.get(-404437045)).start();

        // The activity is created, started, resumed and then paused; after that its class name
        // must be a result key.
        Robolectric.buildActivity(Activity.class).setup().pause();

        assertTrue(MemoryMonitor.results.containsKey(Activity.class.getName()));
    }

    @Test
    public void anActivityOfALaterStartShowsTheLanguageChosenBeforeAndTheDrawerRowNamesIt() {
        // Saved so the finally can restore the display locale together with language 0.
        Locale shown = LocaleUtils.getCurrentLocale();
        // chosen on a web page (system.switchLanguage), which then restarts the app
        LanguageManager.setLanguage(4, false);
        try {
            // A new activity stands for the later start: its resources' configuration carries the
            // language, while the default country is checked separately.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

            assertEquals("ja", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
            // the device's region stays: the sign-in page's dialing code reads it
            assertEquals("US", Locale.getDefault().getCountry());
            assertEquals("日本語", ResUtils.getCurKwaiLanguageShowName(R.string.slide_setting_kcmp_language_name));
        } finally {
            LanguageManager.setLanguage(0, true);
            LocaleUtils.updateLocale(AppContextHolder.getAppContext(), shown);
        }
    }

    @Test
    public void englishChosenAfterChineseKeepsTheDevicesRegionNotChinas() {
        Locale shown = LocaleUtils.getCurrentLocale();
        LanguageManager.setLanguage(1, false);
        try {
            // After language 1, building an activity makes the default country CN; after language
            // 3, a second activity must return it to US.
            Robolectric.buildActivity(Activity.class).setup();
            assertEquals("CN", Locale.getDefault().getCountry());
            LanguageManager.setLanguage(3, false);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

            assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
            // the sign-in page's dialing code reads it: +1 here, not China's +86
            assertEquals("US", Locale.getDefault().getCountry());
        } finally {
            LanguageManager.setLanguage(0, true);
            LocaleUtils.updateLocale(AppContextHolder.getAppContext(), shown);
        }
    }

    /**
     * Waits until done holds. The start's tasks run on other threads, which a busy machine may hold up for many
     * seconds: this waits up to 60 s of real time, not a count of turns.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, and a timeout returns quietly, so the caller's assert
        // reports the failure.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** The module of that class among those the start's runner runs. */
    private static InitModule startModule(Class<? extends InitModule> type) {
        // Modules are matched with isInstance in runner order, so a subclass also matches and the
        // first match is returned.
        for (InitModule module : InitModuleRunner.current().getModules()) {
            if (type.isInstance(module)) {
                return module;
            }
        }
        // A missing module fails the test and names its class instead of returning null.
        throw new AssertionError(type.getSimpleName() + " is not among the start's modules");
    }
}
