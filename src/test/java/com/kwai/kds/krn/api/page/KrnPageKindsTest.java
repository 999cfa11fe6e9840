package com.kwai.kds.krn.api.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class KrnPageKindsTest {

    private static Intent route(String link) {
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        return Shadows.shadowOf(router).getNextStartedActivity();
    }

    @Test
    public void krnLinkOpensThePageWithItsBundleWhichShowsTheEngineErrorRetriesAndClosesFromItsBackButton() {
        // the KRN error hooks, as the app's plugin table would register them
        List<Throwable> reported = new ArrayList<>();
        ServiceLocator.register(2147056607, new ElvoTo() {
            @Override public boolean isDebugEnabled() { return false; }
            @Override public boolean isCrashReportEnabled() { return false; }
            @Override public boolean isFallbackEnabled() { return false; }
            @Override public void setBundleName(String json) { }
            @Override public void reportError(View rootView, Throwable throwable, Object params) { reported.add(throwable); }
        });
        Intent started = route("valmedex://krn?bundleId=ValmeDexSettings&componentName=WatermarkSetting");
        assertEquals(KwaiRnActivity.class.getName(), started.getComponent().getClassName());
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ServiceLocator.register(2147056607, (Supplier<Object>) () -> null);
        assertEquals(1, reported.size());
        assertEquals("WatermarkSetting", page.getRnFragment().getLaunchModel().getComponentName());
        assertEquals("kwai_rn_activity", page.getLaunchModel().getLaunchOptions().getString("containerSource"));

        // No engine: the page shows its error state; a retry tries again and fails the same way.
        View retry = page.findViewById(com.kwai.kling.R.id.retry_btn);
        assertTrue(retry.isShown());
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(com.kwai.kling.R.id.retry_btn).isShown());

        // The top bar's back button, its word beside the placeholder icon, closes the page.
        ArrayList<View> back = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, back.size());
        back.get(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aKrnLinkWithSilentErrorKeepsTheEngineErrorOffScreen() {
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class,
                route("valmedex://krn?bundleId=ValmeDexSettings&componentName=WatermarkSetting&silentError=1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.findViewById(com.kwai.kling.R.id.retry_btn));
    }

    @Test
    public void aKrnLinkThatNamesNoBundleOpensNoPage() {
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://krn?componentName=WatermarkSetting"))).setup().get();
        assertNull(Shadows.shadowOf(router).getNextStartedActivity());
        assertTrue(router.isFinishing());
    }

    @Test
    public void aKrnPageThatFailsToLoadOpensTheWebPageItsLinkDegradesToInTheApp() {
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class,
                route("valmedex://krn?bundleId=home&componentName=Main&degradeUrl=https://m.example.com/home")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(com.velbeno.gifshow.webview.KwaiYodaWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.example.com/home", web.getStringExtra(com.velbeno.gifshow.webview.KwaiYodaWebViewActivity.KEY_URL));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aKrnLinkPushedVerticallySlidesThePageUpAndClosesItDownward() {
        // the history works page's link form (ValmeDexPageJumper.openHistoryWorks)
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("valmedex://krn?isPresent=1&pushOrientation=vertical&bundleId=home&componentName=historyWorks"))).setup().get();
        assertEquals(com.kwai.kling.R.anim.home_tab_spacer_enter_animation, shadowOf(router).getPendingTransitionEnterAnimationResourceId());
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        page.finish();
        assertEquals(com.kwai.kling.R.anim.animated_dismiss_click_anim, shadowOf(page).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    public void onATabletAKrnLinkOpensTheTabletPageUnlessThePageIsPortraitOnly() {
        assertEquals(KwaiRnActivityTablet.class.getName(),
                route("valmedex://krn?bundleId=home&componentName=Main").getComponent().getClassName());
        assertEquals(KwaiRnActivity.class.getName(),
                route("valmedex://krn?bundleId=home&componentName=Main&portraitSolitary=1").getComponent().getClassName());
    }

    @Test
    public void krnLinksAskingForGestureBackOrASeeThroughPageOpenThoseRnPages() {
        Intent gesture = route("valmedex://krn?bundleId=home&componentName=Main&openGestureBack=1");
        assertEquals(KwaiRnGestureBackActivity.class.getName(), gesture.getComponent().getClassName());
        KwaiRnGestureBackActivity page = Robolectric.buildActivity(KwaiRnGestureBackActivity.class, gesture).setup().get();
        assertNotNull(page.gestureBackController);
        assertNotNull(page.getRnFragment());

        Intent trans = route("valmedex://krn?bundleId=home&componentName=Main&isTransActivity=1");
        assertEquals(KwaiRnTransActivity.class.getName(), trans.getComponent().getClassName());
        assertEquals("home", Robolectric.buildActivity(KwaiRnTransActivity.class, trans).setup().get().getLaunchModel().getBundleId());
    }
}
