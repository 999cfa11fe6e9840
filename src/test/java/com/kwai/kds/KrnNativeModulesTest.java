/*
 * Tests the native modules and view managers that React packages give a page, with no JavaScript
 * engine running. pageContext builds a ReactApplicationContext whose CatalystInstance is a
 * reflective proxy, and themedPage wraps it in the app theme for creating views. module picks a
 * module from a package's list by type. The tests call module and manager methods directly, then
 * read what they changed, such as ComponentHelper's backup hosts, the app event bus or a view's
 * media player, idling the main looper where work is posted. The list tests install a React host
 * through the static ReactInstanceHelper.setHost and reset it in finally, so later tests never see
 * it.
 */
package com.kwai.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.eventbus.EventCallback;
import app.eventbus.KEventManager;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.kwai.kds.componenthelp.KrnComponentHelpModule;
import com.kwai.kds.componenthelp.KrnComponentHelpPackage;
import com.kwai.kds.eventbus.ReactNativeEventbusModule;
import com.kwai.kds.image.KwaiImageModule;
import com.kwai.kds.image.KwaiImageReactPackage;
import com.kwai.platform.keventbus.KEventBus;
import com.facebook.soloader.SoLoader;

import eventbus.react.ReactNativeEventbusPackage;

import app.player4.KwaiPlayerPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.kwai.kds.player.KwaiPlayerView;
import com.kwai.kds.player.KwaiPlayerViewManager;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.util.ReactFindViewUtil;
import com.kwai.framework.krn.bridges.viewmanager.dynamic.KrnDynamicHostView;
import com.kwai.framework.krn.bridges.viewmanager.dynamic.KrnDynamicViewManager;
import com.kwai.kds.list.EvtaLioViewManager;
import com.kwai.kds.list.KdsRecycleListView;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.common.LifecycleState;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.tank.listitem.EvtaLioViewAdapter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import reacthost.ReactInstanceHelper;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.view.ContextThemeWrapper;
import java.io.File;
import java.util.Set;
import java.util.TreeSet;
import krn.KrnManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import krn.component.BackupUri;
import krn.component.ComponentHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Native modules a KRN page calls, created through the React packages that list them. */
@RunWith(RobolectricTestRunner.class)
public class KrnNativeModulesTest {

    /** A page's React context over a JS instance that runs nothing (no JS engine here). */
    private static ReactApplicationContext pageContext() throws Exception {
        // Test mode makes SoLoader skip loading native libraries, which the React classes would
        // otherwise try to load.
        SoLoader.setInTestMode();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The proxy gives identity-based hashCode and equals, so it can serve as a per-instance
        // key, as the ComponentHelper lookups below use it. It reports itself destroyed and
        // answers false or null to every other call.
        Object instance = Proxy.newProxyInstance(CatalystInstance.class.getClassLoader(),
                new Class<?>[]{CatalystInstance.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "isDestroyed": return true;
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        // The proxy is written into the private mCatalystInstance field, so getCatalystInstance
        // returns it.
        Field field = ReactContext.class.getDeclaredField("mCatalystInstance");
        field.setAccessible(true);
        field.set(context, instance);
        return context;
    }

    /** A React host whose JS engine can't start, as on this machine. */
    private static ReactInstanceManager engineWithoutJs() {
        // The executor factory throws from create, so any attempt to start JS fails instead of
        // running. The bundle path and BEFORE_CREATE state are enough for build to succeed.
        return ReactInstanceManager.builder().setApplication(RuntimeEnvironment.getApplication())
                .setJSBundleFile("assets://index.android.bundle").setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .setJavaScriptExecutorFactory(new JavaScriptExecutorFactory() {
                    @Override public JavaScriptExecutor create() { throw new UnsupportedOperationException("no JS engine"); }
                    @Override public void startSamplingProfiler() { }
                    @Override public void stopSamplingProfiler(String filename) { }
                }).build();
    }

    /** The context a page's views are made in (the app's theme), over the page's JS instance. */
    private static ThemedReactContext themedPage(ReactApplicationContext context) throws Exception {
        // The themed context gets the same proxy in its own field, so views made in it see the
        // same CatalystInstance as the base context.
        ThemedReactContext page = new ThemedReactContext(new ReactApplicationContext(context),
                new ContextThemeWrapper(context, com.kwai.kling.R.style.activity_theme_activity));
        Field field = ReactContext.class.getDeclaredField("mCatalystInstance");
        field.setAccessible(true);
        field.set(page, context.getCatalystInstance());
        return page;
    }

    /**
     * Returns the first module of the requested type from the package's list; if there is none,
     * the test fails with the type name.
     */
    private static <T> T module(ReactPackage reactPackage, ReactApplicationContext context, Class<T> type) {
        for (NativeModule module : reactPackage.createNativeModules(context)) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        throw new AssertionError(type.getName() + " not listed");
    }

    @Test
    public void pageBackupCdnsGiveAnImageUrlItsBackupUrls() throws Exception {
        ReactApplicationContext context = pageContext();
        KrnComponentHelpModule help = module(new KrnComponentHelpPackage(), context, KrnComponentHelpModule.class);
        CatalystInstance instance = context.getCatalystInstance();

        // bad_host is not accepted as a host key, so nothing is stored for this instance and the
        // lookup returns null.
        help.configBackupCDNs(JavaOnlyMap.of("bad_host", JavaOnlyArray.of("b.example.com")));
        assertNull(ComponentHelper.getInstance().getBackupHosts(instance));

        help.configBackupCDNs(JavaOnlyMap.of("a.example.com", JavaOnlyArray.of("b.example.com", "c.example.com")));
        // Only the host is replaced: the path and the encoded query stay byte for byte. One backup
        // is made per listed host, in the order given.
        BackupUri[] backups = ComponentHelper.getInstance().getBackupUris(instance, "https://a.example.com/p/x.png?sig=a%2Bb%26c&w=1");
        assertEquals(2, backups.length);
        assertEquals("https://b.example.com/p/x.png?sig=a%2Bb%26c&w=1", backups[0].url);
        assertEquals("c.example.com", backups[1].host);
    }

    @Test
    public void pageEventReachesTheAppsEventBus() throws Exception {
        ReactNativeEventbusModule bus = module(new ReactNativeEventbusPackage(), pageContext(), ReactNativeEventbusModule.class);
        List<String> heard = new ArrayList<>();
        EventCallback<KEventBus.TaggedEvent<JSONObject>> listener = event -> heard.add(event.getTag() + "=" + event.getEvent().optInt("n"));
        // The app side listens on client 0 under the event name, so the module's sendEvent must
        // reach that shared bus.
        KEventManager.instance.getClient(0).subscribeNamed("krnTestEvent", JSONObject.class, listener);

        // subscribe records listener1 under the event name, which getListenerIdMap shows below.
        bus.subscribe("krnTestEvent", "listener1");
        bus.sendEvent("krnTestEvent", "{\"n\":7}");
        // Delivery is posted to the main looper, so it is idled before the listener's list is
        // read.
        ShadowLooper.idleMainLooper();

        // The tag is the event name, and 7 is the n field read from the JSON payload.
        assertEquals("[krnTestEvent=7]", heard.toString());
        assertEquals("{listener1}", bus.getListenerIdMap().get("krnTestEvent").toString());
        // The bus outlives this test, so the listener is removed to keep it from hearing later
        // tests.
        KEventManager.instance.getClient(0).unsubscribeNamed("krnTestEvent", listener);
    }

    @Test
    public void imagePreloadOfAMissingFileIsRejected() throws Exception {
        KwaiImageModule images = module(new KwaiImageReactPackage(), pageContext(), KwaiImageModule.class);
        // The module answers to the JS name KwaiImageView.
        assertEquals("KwaiImageView", images.getName());
        CountDownLatch settled = new CountDownLatch(1);
        List<String> outcome = new ArrayList<>();
        // Every reject overload funnels into reject(String), so whichever one the module calls
        // records a single outcome and releases the latch.
        images.preload(JavaOnlyArray.of(JavaOnlyMap.of("uri", "file:///nonexistent/krn.png")), new Promise() {
            @Override public void resolve(Object value) { outcome.add("resolved " + value); settled.countDown(); }
            @Override public void reject(String code, String message) { reject(code); }
            @Override public void reject(String code, Throwable throwable) { reject(code); }
            @Override public void reject(String code, String message, Throwable throwable) { reject(code); }
            @Override public void reject(Throwable throwable) { reject(String.valueOf(throwable)); }
            @Override public void reject(Throwable throwable, WritableMap userInfo) { reject(String.valueOf(throwable)); }
            @Override public void reject(String code, WritableMap userInfo) { reject(code); }
            @Override public void reject(String code, Throwable throwable, WritableMap userInfo) { reject(code); }
            @Override public void reject(String code, String message, WritableMap userInfo) { reject(code); }
            @Override public void reject(String code, String message, Throwable throwable, WritableMap userInfo) { reject(code); }
            @Override public void reject(String message) { outcome.add("rejected " + message); settled.countDown(); }
        });
        // The load settles off the main thread and may post back to it, so the loop alternates
        // idling the main looper with 100 ms waits, for at most 50 rounds.
        for (int i = 0; i < 50 && settled.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            settled.await(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("[rejected image prefetch failed, please check the image uri]", outcome.toString());
    }

    @Test
    public void thePlayerPackagesViewPlaysItsSourceWithThePagesPropsSeeksAndLetsGo() throws Exception {
        ReactApplicationContext context = pageContext();
        KwaiPlayerPackage players = new KwaiPlayerPackage();
        // The package lists its modules and views as ModuleSpec providers, so each provider is
        // unwrapped to reach the instance.
        assertEquals("KwaiPlayerModule", players.getNativeModules(context).get(0).getProvider().get().getName());
        ModuleSpec spec = players.getViewManagers(context).get(0);
        KwaiPlayerViewManager manager = (KwaiPlayerViewManager) spec.getProvider().get();
        ThemedReactContext page = themedPage(context);
        KwaiPlayerView view = manager.createView(1, page, null, null, null);

        String video = new File(context.getCacheDir(), "clip.mp4").getPath();
        // ShadowMediaPlayer only prepares sources it has info for; this registers the file path
        // with an 8000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(8000, 0));
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(
                "source", JavaOnlyMap.of("uri", "file://" + video), "repeat", true, "muted", true)));
        // Preparation completes on the main looper; only then are the duration known and playback
        // under way.
        ShadowLooper.idleMainLooper();
        assertEquals(8000, view.durationMs);
        assertTrue(view.mediaPlayer.isPlaying());

        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("paused", true)));
        assertFalse(view.mediaPlayer.isPlaying());
        // The argument 2.5 is taken in seconds, giving position 2500 ms.
        manager.receiveCommand(view, 0, JavaOnlyArray.of(2.5));
        ShadowLooper.idleMainLooper();
        assertEquals(2500, view.mediaPlayer.getCurrentPosition());
        // an A-B loop the page gives once the video plays takes it to the loop's start
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("abLoop", JavaOnlyMap.of("startMs", 3000, "endMs", 5000))));
        ShadowLooper.idleMainLooper();
        assertEquals(3000, view.mediaPlayer.getCurrentPosition());

        // a source the player cannot open: the view lets the old one go and holds no playing player
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(
                "source", JavaOnlyMap.of("uri", "file:///nonexistent/clip.mp4"), "paused", false)));
        // The missing file fails to prepare, so after idling no player is playing.
        ShadowLooper.idleMainLooper();
        assertFalse(view.mediaPlayer.isPlaying());
        // a source with its CDN urls: the one that fails gives way to the next
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("source", JavaOnlyMap.of("uri",
                "file:///nonexistent/clip.mp4", "uris", JavaOnlyArray.of("file:///nonexistent/clip.mp4", "file://" + video)))));
        // uris lists the failing file first; its failure moves on to the second entry, the
        // registered clip, which plays.
        ShadowLooper.idleMainLooper();
        assertTrue(view.mediaPlayer.isPlaying());
        // Dropping the view releases its player and clears the field.
        manager.onDropViewInstance(view);
        assertNull(view.mediaPlayer);
    }

    @Test
    public void eachModuleAndViewOfThePackagesTheEngineIsHandedAnswersUnderItsOwnName() throws Exception {
        ReactApplicationContext context = pageContext();
        Set<String> modules = new TreeSet<>();
        Set<String> views = new TreeSet<>();
        ThemedReactContext page = themedPage(context);
        int tag = 1;
        // TreeSet.add returns false on a repeated name, failing the test, and the sorted sets make
        // the final comparison independent of package order.
        for (ReactPackage reactPackage : KrnManager.get().getReactPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                assertTrue(module.getName(), modules.add(module.getName()));
            }
            for (ViewManager view : reactPackage.createViewManagers(context)) {
                assertTrue(view.getName(), views.add(view.getName()));
                // Each view manager must also create a view in the themed page; tags increase so
                // no two views share one.
                assertNotNull(view.getName(), view.createView(tag++, page, null, null, null));
            }
        }
        // The full sorted list pins exactly which modules the engine's packages expose, so adding
        // or dropping one changes this expected string.
        assertEquals("[CoordinatorModule, EventBus, KRNComponentHelp, KrnModalHostView, KwaiImageView, KwaiPlayerModule]",
                modules.toString());
        assertEquals("[AppBarLayout, BlurView, CoordinatorLayout, KSRCTRichText, KrnUseOfficialModalHostView, KwaiPlayerView, "
                + "LinearLayout, NestedScrollView, RCTModalHostView, ReboundView, TabLayout, ViewPager]", views.toString());
    }

    @Test
    public void aDynamicHostTakesItsHeightAsAShareOfTheScreenItsMarginsAndColourAndTellsWhoWaitsForItsId()
            throws Exception {
        ThemedReactContext page = themedPage(pageContext());
        List<String> rendered = new ArrayList<>();
        // The listener waits for nativeID dynamic_card and records the class of the view
        // registered under it.
        ReactFindViewUtil.addViewListener(new ReactFindViewUtil.OnViewFoundListener() {
            @Override public String getNativeId() { return "dynamic_card"; }
            @Override public void onViewFound(android.view.View view) { rendered.add(view.getClass().getSimpleName()); }
        });
        KrnDynamicViewManager manager = new KrnDynamicViewManager();
        // height 50% is a share of the screen height; marginTop 12.0 plus containerMarginTop 8
        // gives a top margin of 20; the colour is passed as a double, as JS numbers arrive.
        KrnDynamicHostView host = manager.createView(7, page, new ReactStylesDiffMap(JavaOnlyMap.of(
                "height", "50%", "marginTop", 12.0, "containerMarginTop", 8, "backgroundColor", (double) 0xFF336699,
                "nativeID", "dynamic_card")), null, null);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) host.getContainer().getLayoutParams();
        // For example, a screen 1920 px tall gives a height of 960.
        assertEquals(Math.round(page.getResources().getDisplayMetrics().heightPixels * 0.5f), params.height);
        assertEquals(20, params.topMargin);
        assertEquals(0xFF336699, ((ColorDrawable) host.getBackground()).getColor());
        assertEquals("[KrnDynamicHostView]", rendered.toString());

        // a share that is not a whole number is refused; the other props of the batch still apply
        manager.updateProperties(host, new ReactStylesDiffMap(JavaOnlyMap.of("height", "50.5%", "marginTop", 4.0)));
        // Called after the batch, as the engine does, before the layout params are read.
        manager.onAfterUpdateTransaction(host);
        assertEquals(Math.round(page.getResources().getDisplayMetrics().heightPixels * 0.5f),
                ((FrameLayout.LayoutParams) host.getContainer().getLayoutParams()).height);
        assertEquals(12, ((FrameLayout.LayoutParams) host.getContainer().getLayoutParams()).topMargin);
    }

    /**
     * One list cell as the page sends it: module name, sticky flag and a fixed height of 120.
     */
    private static Map<String, Object> cell(String module, boolean sticky) {
        Map<String, Object> cell = new HashMap<>();
        cell.put("module", module);
        cell.put("isSticky", sticky);
        cell.put("height", 120.0);
        return cell;
    }

    @Test
    public void theListManagerMakesAStaggeredListOfThePagesCellsAndTakesItsCommands() throws Exception {
        ThemedReactContext page = themedPage(pageContext());
        ReactInstanceManager engine = engineWithoutJs();
        // The list manager gets its React host through ReactInstanceHelper; the finally block sets
        // it back to null.
        ReactInstanceHelper.setHost(null, () -> engine);
        try {
            EvtaLioViewManager manager = new EvtaLioViewManager();
            // layoutStyle 2 with spanCount 2 gives a two-span StaggeredGridLayoutManager over the
            // three cells.
            KdsRecycleListView list = (KdsRecycleListView) manager.createView(5, page, new ReactStylesDiffMap(JavaOnlyMap.of(
                    "layoutManager", JavaOnlyMap.of("layoutStyle", 2, "spanCount", 2),
                    "data", JavaOnlyArray.from(Arrays.asList(cell("Card", false), cell("Banner", true), cell("Card", false))))),
                    null, null);
            assertEquals(2, ((StaggeredGridLayoutManager) list.getRecycleView().getLayoutManager()).getSpanCount());
            assertEquals(3, list.getRecycleView().getAdapter().getItemCount());
            // View type ids are given out per distinct module from 1, in first-seen order: Card 1,
            // Banner 2. The second Card reuses 1.
            assertEquals("{1=Card, 2=Banner}", list.getAdapter().getKeysByTypeId().toString());

            // the page moves its banner to the end and then drops the first card
            manager.receiveCommand(list, "notifyItemMoved", JavaOnlyArray.of(1, 2));
            // The move from 1 to 2 gives Card, Card, Banner; the range 0, 1 then removes the first
            // cell, leaving Card, Banner.
            manager.receiveCommand(list, "notifyItemRangeDelete", JavaOnlyArray.of(0, 1));
            assertEquals("[Card, Banner]", Arrays.toString(list.getAdapter().cells.stream().map(c -> c.module).toArray()));
        } finally {
            ReactInstanceHelper.setHost(null, null);
        }
    }

    @Test
    public void theBottomLoadingCellOfAStaggeredListSpansTheWholeRow() throws Exception {
        ThemedReactContext page = themedPage(pageContext());
        ReactInstanceManager engine = engineWithoutJs();
        ReactInstanceHelper.setHost(null, () -> engine);
        try {
            KdsRecycleListView list = (KdsRecycleListView) new EvtaLioViewManager().createView(5, page, new ReactStylesDiffMap(JavaOnlyMap.of(
                    "layoutManager", JavaOnlyMap.of("layoutStyle", 2, "spanCount", 2),
                    "data", JavaOnlyArray.from(Arrays.asList(cell("Card", false), cell("Card", false))))),
                    null, null);
            // With the bottom loading view on, the adapter's loading cell is appended by hand at
            // position 2, after the two cards.
            list.setEnableBottomLoadingView(true);
            EvtaLioViewAdapter adapter = list.getAdapter();
            adapter.cells.add(adapter.getItemLoadingView());
            RecyclerView.ViewHolder loading = adapter.createViewHolder(list.getRecycleView(), adapter.getItemViewType(2));
            // New staggered params are not full-span, so a full-span result can only come from the
            // attach call below.
            loading.itemView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(-1, -2));

            adapter.onViewAttachedToWindow(loading);

            assertTrue(((StaggeredGridLayoutManager.LayoutParams) loading.itemView.getLayoutParams()).isFullSpan());
        } finally {
            ReactInstanceHelper.setHost(null, null);
        }
    }

    @Test
    public void anEmptyListTakesAnAnimatedScrollToItsEnd() throws Exception {
        ThemedReactContext page = themedPage(pageContext());
        ReactInstanceManager engine = engineWithoutJs();
        ReactInstanceHelper.setHost(null, () -> engine);
        try {
            EvtaLioViewManager manager = new EvtaLioViewManager();
            KdsRecycleListView list = (KdsRecycleListView) manager.createView(5, page, new ReactStylesDiffMap(JavaOnlyMap.of(
                    "layoutManager", JavaOnlyMap.of("layoutStyle", 1))), null, null);

            // scrollToEnd with animation on a list that has no cells must not throw.
            manager.receiveCommand(list, "scrollToEnd", JavaOnlyArray.of(true));

            // With nothing to scroll to, the list stays idle.
            assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getRecycleView().getScrollState());
        } finally {
            ReactInstanceHelper.setHost(null, null);
        }
    }
}
