package com.kwai.kds.krn.api.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.kwai.kds.krn.api.page.router.KrnRouterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.bridge4.ElvoTo;
import service.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.krn.registry.ElvoToRegistry;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;
import io.reactivex.subjects.SingleSubject;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import krn.memory.KrnLaunchModel;

@RunWith(RobolectricTestRunner.class)
public class KrnPageKindsTest {

    /**
     * Runs the router on an ACTION_VIEW intent for the link through its whole setup, then returns
     * the next activity it started, or null when it started none.
     */
    private static Intent route(String link) {
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        return Shadows.shadowOf(router).getNextStartedActivity();
    }

    @Test
    public void krnLinkOpensThePageWithItsBundleWhichShowsTheEngineErrorRetriesAndClosesFromItsBackButton() {
        // the KRN error hooks, as the app's plugin table would register them
        List<Throwable> reported = new ArrayList<>();
        // Records every Throwable handed to reportError so the test can count the load failures
        // the page reports; the flag methods all return false.
        ServiceLocator.register(2147056607, new ElvoTo() {
            @Override public boolean isDebugEnabled() { return false; }
            @Override public boolean isCrashReportEnabled() { return false; }
            @Override public boolean isFallbackEnabled() { return false; }
            @Override public void setBundleName(String json) { }
            @Override public void reportError(View rootView, Throwable throwable, Object params) { reported.add(throwable); }
        });
        Intent started = route("valmedex://krn?bundleId=ValmeDexSettings&componentName=WatermarkSetting");
        assertEquals(KwaiRnActivity.class.getName(), started.getComponent().getClassName());
        // Setup creates the page, and idling the main looper then lets the queued load attempt
        // fail and reach the recording hook before the reports are counted.
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Registered only after idling, so the recording hook was in place for the whole load;
        // from here the same key maps to a supplier giving null.
        ServiceLocator.register(2147056607, (Supplier<Object>) () -> null);
        // Exactly one report: the single failed load, before any retry.
        assertEquals(1, reported.size());
        // The component name reaches the page's fragment through its launch model, and the page's
        // own launch options carry containerSource set to kwai_rn_activity.
        assertEquals("WatermarkSetting", page.getRnFragment().getLaunchModel().getComponentName());
        assertEquals("kwai_rn_activity", page.getLaunchModel().getLaunchOptions().getString("containerSource"));

        // No engine: the page shows its error state; a retry tries again and fails the same way.
        View retry = page.findViewById(com.kwai.kling.R.id.retry_btn);
        assertTrue(retry.isShown());
        // The retry button's parent is the error state's container; its background must be a plain
        // white ColorDrawable, and the cast fails the test if it is any other drawable.
        assertEquals(android.graphics.Color.WHITE,
                ((android.graphics.drawable.ColorDrawable) ((View) retry.getParent()).getBackground()).getColor());
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again after idling rather than reusing retry, so the check covers whatever
        // view the retried load left in place.
        assertTrue(page.findViewById(com.kwai.kling.R.id.retry_btn).isShown());

        // The top bar's back button, its word beside the placeholder icon, closes the page.
        ArrayList<View> back = new ArrayList<>();
        // Searches the whole window by text; exactly one match means the back word appears once,
        // and clicking that view must finish the page.
        page.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, back.size());
        back.get(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aKrnPageWhoseLinkGivesThemeStyle3DrawsUnderAClearStatusBarWithItsBackButtonBelowTheBar() {
        // as the me tab's Task Center row links its page
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class,
                route("valmedex://krn?enableLoading=0&themeStyle=3&bundleId=B&componentName=taskCenter&bgColor=%23000000")).setup().get();
        // themeStyle=3 puts the page in custom immersive mode with a status bar color of 0, which
        // is fully transparent, so the content draws under the bar.
        assertTrue(page.isCustomImmersiveMode());
        assertEquals(0, page.getWindow().getStatusBarColor());
        // Idled before the back button's position is read.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> back = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
        int[] backAt = new int[2];
        back.get(0).getLocationInWindow(backAt);
        // The button's top in window coordinates equals the status bar height, so it starts right
        // below the bar; the second check rules out a zero height that would let the first pass
        // trivially.
        assertEquals(statusbar.StatusBarUtils.getStatusBarHeight(page), backAt[1]);
        assertTrue(backAt[1] > 0);
    }

    @Test
    public void aKrnLinkWithSilentErrorKeepsTheEngineErrorOffScreen() {
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class,
                route("valmedex://krn?bundleId=ValmeDexSettings&componentName=WatermarkSetting&silentError=1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With silentError=1 the retry button is never in the hierarchy, so findViewById returns
        // null rather than a hidden view.
        assertNull(page.findViewById(com.kwai.kling.R.id.retry_btn));
        // nor the error state's backdrop, the page's krn_error_view (it showed as a white band at the top)
        assertFalse(page.findViewById(com.kwai.kling.R.id.krn_error_view).isShown());
    }

    @Test
    public void aKrnLinkThatNamesNoBundleOpensNoPage() {
        // componentName alone is not enough: without bundleId the router starts nothing and
        // finishes itself.
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://krn?componentName=WatermarkSetting"))).setup().get();
        assertNull(Shadows.shadowOf(router).getNextStartedActivity());
        assertTrue(router.isFinishing());
    }

    @Test
    public void aKrnLinkThatRefreshesThePageOnTopClosesItsRouter() {
        // Opens a page for home/Main first, so the refresh link below targets the page now on top.
        Robolectric.buildActivity(KwaiRnActivity.class, route("valmedex://krn?bundleId=home&componentName=Main")).setup();
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("valmedex://krn?refreshTopPage=1&bundleId=home&componentName=Main"))).setup().get();
        // Asking to refresh that page starts no new activity, yet the router still finishes.
        assertNull(shadowOf(router).getNextStartedActivity());
        assertTrue(router.isFinishing());
    }

    @Test
    public void aKrnPageThatFailsToLoadOpensTheWebPageItsLinkDegradesToInTheApp() {
        // degradeUrl without degradeType: after the load fails, the page starts
        // KwaiYodaWebViewActivity with the URL in its KEY_URL extra and finishes itself.
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class,
                route("valmedex://krn?bundleId=home&componentName=Main&degradeUrl=https://m.example.com/home")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(com.velbeno.gifshow.webview.KwaiYodaWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.example.com/home", web.getStringExtra(com.velbeno.gifshow.webview.KwaiYodaWebViewActivity.KEY_URL));
        assertTrue(page.isFinishing());

        // A link whose degradeType is not 0 does not degrade: the page shows its error state.
        KwaiRnActivity kept = Robolectric.buildActivity(KwaiRnActivity.class,
                route("valmedex://krn?bundleId=home&componentName=Main&degradeType=1&degradeUrl=https://m.example.com/home")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(kept).getNextStartedActivity());
        assertFalse(kept.isFinishing());
        assertTrue(kept.findViewById(com.kwai.kling.R.id.retry_btn).isShown());
    }

    @Test
    public void aKrnLinkPushedVerticallySlidesThePageUpAndClosesItDownward() {
        // the history works page's link form (ValmeDexPageJumper.openHistoryWorks)
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("valmedex://krn?isPresent=1&pushOrientation=vertical&bundleId=home&componentName=historyWorks"))).setup().get();
        // isPresent=1 with pushOrientation=vertical makes home_tab_spacer_enter_animation the
        // router's pending enter transition, and the page started from its intent uses
        // animated_dismiss_click_anim as its exit transition when it finishes.
        assertEquals(com.kwai.kling.R.anim.home_tab_spacer_enter_animation, shadowOf(router).getPendingTransitionEnterAnimationResourceId());
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        page.finish();
        assertEquals(com.kwai.kling.R.anim.animated_dismiss_click_anim, shadowOf(page).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    public void onATabletAKrnLinkOpensTheTabletPageUnlessThePageIsPortraitOnly() {
        // The sw600dp qualifier makes the router choose KwaiRnActivityTablet; portraitSolitary=1
        // sends the same link to KwaiRnActivity instead.
        assertEquals(KwaiRnActivityTablet.class.getName(),
                route("valmedex://krn?bundleId=home&componentName=Main").getComponent().getClassName());
        assertEquals(KwaiRnActivity.class.getName(),
                route("valmedex://krn?bundleId=home&componentName=Main&portraitSolitary=1").getComponent().getClassName());
    }

    @Test
    public void krnLinksAskingForGestureBackOrASeeThroughPageOpenThoseRnPages() {
        // openGestureBack=1 routes to KwaiRnGestureBackActivity, which after setup has both its
        // gesture-back controller and an RN fragment.
        Intent gesture = route("valmedex://krn?bundleId=home&componentName=Main&openGestureBack=1");
        assertEquals(KwaiRnGestureBackActivity.class.getName(), gesture.getComponent().getClassName());
        KwaiRnGestureBackActivity page = Robolectric.buildActivity(KwaiRnGestureBackActivity.class, gesture).setup().get();
        assertNotNull(page.gestureBackController);
        assertNotNull(page.getRnFragment());

        // isTransActivity=1 routes to KwaiRnTransActivity, and the bundleId from the link survives
        // into its launch model.
        Intent trans = route("valmedex://krn?bundleId=home&componentName=Main&isTransActivity=1");
        assertEquals(KwaiRnTransActivity.class.getName(), trans.getComponent().getClassName());
        assertEquals("home", Robolectric.buildActivity(KwaiRnTransActivity.class, trans).setup().get().getLaunchModel().getBundleId());
    }

    @Test
    public void aWebPageGoingBackToTheKrnPageItCameFromHandsThatPageItsData() throws Exception {
        String link = "valmedex://krn?bundleId=ValmeDexSettings&componentName=WatermarkSetting";
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class, route(link)).setup().get();
        // The web page is started from the KRN page, so navigating back by the KRN link has that
        // page to return to.
        KwaiYodaWebViewActivity.startWebView(page, "https://m.example.com/pick");
        KwaiYodaWebViewActivity web = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // the KRN bridge the engine would register, hearing the events sent to pages
        List<String> events = new ArrayList<>();
        // Dynamic proxy for the bridge interface: each emitEvent call is logged as whether its
        // first argument is this page, then the event name and payload; other methods return false
        // when they return boolean and null otherwise.
        ElvoToRegistry.INSTANCE.register((app.krn.api.ElvoTo) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{app.krn.api.ElvoTo.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("emitEvent")) {
                        events.add((args[0] == page) + " " + args[1] + " " + args[2]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        try {
            // Calls the navigateBackByUri tool through the Yoda JavaScript bridge as page script
            // would, with the KRN link as uri and a picked value of 7 as data, then idles so the
            // event is delivered.
            YodaBaseWebView view = (YodaBaseWebView) ((KwaiYodaWebViewFragment) web.getSupportFragmentManager().getFragments().get(0)).getWebView();
            ((YodaJavascriptBridge) shadowOf(view.getSystemWebView()).getJavascriptInterface("__yodaBridge__"))
                    .invoke("tool", "navigateBackByUri", "{\"uri\":\"" + link + "\",\"data\":{\"picked\":\"7\"}}", "cb");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Sets the registry singleton's bridge field back to null and bridgeSubject to a new
            // SingleSubject by reflection, so the proxy does not stay registered for later tests;
            // being in finally, this runs even if the bridge call throws.
            for (String name : new String[]{"bridge", "bridgeSubject"}) {
                Field field = ElvoToRegistry.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(ElvoToRegistry.INSTANCE, name.equals("bridge") ? null : SingleSubject.create());
            }
        }
        // The web page closes and exactly one event reached the KRN page: the data object arrives
        // wrapped under a param key, so picked 7 becomes param.picked 7.
        assertTrue(web.isFinishing());
        assertEquals("[true KrnReceiveNavigateBackParamEvent {\"param\":{\"picked\":\"7\"}}]", events.toString());
    }

    @Test
    public void aKrnPageInANativePageThatRetriesShowsOneErrorStateNotAnotherOverTheFirst() {
        // as a character's detail page holds its page: a container view loaded with a launch model
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A container view in a plain Activity, loaded directly with a launch model instead of
        // through the router.
        KwaiRnContainerView page = new KwaiRnContainerView(host);
        host.setContentView(page);
        page.loadInternal(host, null, new KrnLaunchModel.Builder().setBundleId("identity")
                .setComponentName("identityDetail").build(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // Retries once, then counts the error message by text: exactly one match means the retry
        // did not stack a second error state over the first.
        page.findViewById(com.kwai.kling.R.id.retry_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> errors = new ArrayList<>();
        page.findViewsWithText(errors, "This page could not be loaded", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, errors.size());
    }

    @Test
    public void aCharactersPageShowsItsKrnErrorStateBelowTheTitleBarOnThePagesOwnPicture() {
        // the character page's layout, its page loaded in a container view as IdentityDetailPageItemComponent does
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the app's character page layout, so the container sits in
        // valmedex_identity_rn_layout and can be measured against title_area.
        host.setContentView(com.kwai.kling.R.layout.identity_detail_page_item_component);
        android.widget.FrameLayout area = host.findViewById(com.kwai.kling.R.id.valmedex_identity_rn_layout);
        KwaiRnContainerView page = new KwaiRnContainerView(host);
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT.
        area.addView(page, new android.view.ViewGroup.LayoutParams(-1, -2));
        page.loadInternal(host, null, new KrnLaunchModel.Builder().setBundleId("identity")
                .setComponentName("identityDetail").build(), null);
        shadowOf(Looper.getMainLooper()).idle();
        View error = page.findViewById(com.kwai.kling.R.id.krn_error_view);
        int[] errorAt = new int[2];
        int[] titleAt = new int[2];
        error.getLocationInWindow(errorAt);
        View title = host.findViewById(com.kwai.kling.R.id.title_area);
        title.getLocationInWindow(titleAt);
        // The error view's top must be at or below the title's bottom edge, and it must have no
        // background, so the page's own picture shows through.
        assertTrue(errorAt[1] >= titleAt[1] + title.getHeight());
        assertNull(error.getBackground());
    }
}
