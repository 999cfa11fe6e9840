/*
 * Routes links through KrouterDispatcher and checks the activity each one starts, read back from
 * the application's shadow. The callback is told a code for found routes too: 200 for a KRN or web
 * view link and 404 for an unknown one. A wallet link goes on to the KRN router with the wallet
 * bundle and its source. A web view link reaches the web view activity through the app's link
 * router.
 */
package app.router3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import app.router4.UriIntentFactory;
import com.kwai.kds.krn.api.page.router.KrnRouterActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import route.RouteRequest;

@RunWith(RobolectricTestRunner.class)
public class KrouterDispatcherTest {

    @Test
    public void krnLinkOpensTheRouterPageWith200AndUnknownLinkReports404() {
        Application app = RuntimeEnvironment.getApplication();
        // Collects the codes from both routes in call order.
        List<Integer> codes = new ArrayList<>();

        KrouterDispatcher.route(RouteRequest.create(app, "valmedex://krn?bundleId=home"), error -> codes.add(error.code));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // The started intent is resolved through the package manager to find the activity that
        // would handle it.
        assertEquals(KrnRouterActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertEquals("home", started.getData().getQueryParameter("bundleId"));

        KrouterDispatcher.route(RouteRequest.create(app, "valmedex://nowhere/page"), error -> codes.add(error.code));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(List.of(200, 404), codes);
    }

    @Test
    public void walletLinkGoesOnToTheWalletKrnPageWithItsSource() {
        Application app = RuntimeEnvironment.getApplication();

        // A null callback is accepted here.
        KrouterDispatcher.route(RouteRequest.create(app, "kwai://mywallet?source=my tab"), null);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(KrnRouterActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertEquals("KwaiPayCWallet", started.getData().getQueryParameter("bundleId"));
        // The space in the source survives the route and is read back decoded.
        assertEquals("my tab", started.getData().getQueryParameter("source"));
    }

    @Test
    public void webviewLinkOpensTheWebPageThroughTheAppsLinkRouter() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> codes = new ArrayList<>();
        // the link router installs its web view interceptor on its first link of the process
        UriIntentFactory.initialized = false;

        // The target address is URL-encoded inside the url parameter.
        KrouterDispatcher.route(RouteRequest.create(app, "kwai://webview?url=https%3A%2F%2Fpage.example%2Fa"), error -> codes.add(error.code));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(KwaiYodaWebViewActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertEquals(List.of(200), codes);
    }
}
