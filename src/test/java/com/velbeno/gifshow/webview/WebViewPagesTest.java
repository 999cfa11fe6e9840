/*
 * Robolectric tests that open the two web containers and act on their pages: KwaiWebViewActivity
 * is built straight from its intentBuilder, while KwaiYodaWebViewActivity is started by
 * startWebView on a plain host activity and then built from the intent the host's shadow recorded.
 * Each test takes the web view from the activity's first fragment and reads its ShadowWebView for
 * the loaded URL, the pause/resume calls and the last evaluated script. A page's script is played
 * by calling the __yodaBridge__ JavascriptInterface directly, and idling the main looper lets the
 * posted answer run. After each test, OpenActivities.destroyAll is called.
 */
package com.velbeno.gifshow.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.valmedex.home.setting.ValmeDexSettingListComponent;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import com.kwai.framework.activitycontext.OpenActivities;

import krn.memory.KrnLaunchModel;

import settingitem.ReleaseNoteClickListener;
import statusbar.StatusBarUtils;

@RunWith(RobolectricTestRunner.class)
public class WebViewPagesTest {
    @After
    public void tearDown() {
        // Runs after every test, so activities built by one test are handed to
        // OpenActivities.destroyAll before the next test starts.
        OpenActivities.destroyAll();
    }


    @Test
    public void theTermsLinkOpensItsPageWhoseTitleBarShowsThePageTitleAndClosesIt() {
        // the login agreement's terms link, built as LoginProtocolHelper builds it
        Intent intent = KwaiWebViewActivity.intentBuilder(RuntimeEnvironment.getApplication(), WebEntryUrls.TERMS_OF_SERVICE)
                .setPage("ks://protocol").build();
        // setup() takes the activity through create, start and resume, so the fragment, title bar
        // and web view exist and the URL has been loaded.
        KwaiWebViewActivity activity = Robolectric.buildActivity(KwaiWebViewActivity.class, intent).setup().get();

        // The first fragment is the WebPage that holds the web view; its web view's last loaded
        // URL must be the terms link unchanged.
        KwaiWebViewActivity.WebPage page = (KwaiWebViewActivity.WebPage) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(WebEntryUrls.TERMS_OF_SERVICE, shadowOf(page.getWebView().getSystemWebView()).getLastLoadedUrl());
        // Plays the page reporting its title through the chrome client; the activity's title bar
        // must pick it up.
        page.getWebView().getWebChromeClient().onReceivedTitle(page.getWebView(), "Terms");
        KwaiActionBar bar = activity.findViewById(R.id.title_root);
        // The title text is read from the action bar's child at index 1.
        assertEquals("Terms", ((TextView) bar.getChildAt(1)).getText().toString());
        // the window lies under the status bar: the title bar starts below it
        int[] barAt = new int[2];
        bar.getLocationInWindow(barAt);
        // The title bar's y position in the window must equal the status bar height, which holds
        // only if the content starts below the status bar.
        assertEquals(StatusBarUtils.getStatusBarHeight(activity), barAt[1]);

        // the back key first goes back in the page's history
        shadowOf(page.getWebView().getSystemWebView()).setCanGoBack(true);
        // With canGoBack set to true, a back press must call goBack once on the web view and leave
        // the activity open.
        activity.onBackPressed();
        assertEquals(1, shadowOf(page.getWebView().getSystemWebView()).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The left button reads "Close", and a click on it finishes the activity directly rather
        // than going back in the page.
        assertEquals("Close", ((TextView) bar.getLeftButton()).getText().toString());
        bar.getLeftButton().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTurnedPageKeepsItsWebPage() {
        Intent intent = KwaiWebViewActivity.intentBuilder(RuntimeEnvironment.getApplication(), WebEntryUrls.TERMS_OF_SERVICE).build();
        ActivityController<KwaiWebViewActivity> controller = Robolectric.buildActivity(KwaiWebViewActivity.class, intent).setup();
        // recreate() destroys the activity and builds a new one as on a configuration change;
        // controller.get() then returns the new instance, whose web fragment must still be added.
        controller.recreate();
        assertTrue(controller.get().getWebFragment().isAdded());
    }

    @Test
    public void aShownPageResumesItsWebViewAndPausesItWhenCovered() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startWebView only starts an intent from the host; the next line builds the Yoda activity
        // from the intent the host's shadow recorded.
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/orders");
        ActivityController<KwaiYodaWebViewActivity> controller = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        KwaiYodaWebViewFragment page = (KwaiYodaWebViewFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        ShadowWebView webView = shadowOf(page.getWebView().getSystemWebView());
        // Once setup() has run, the web view has been resumed and not yet paused.
        assertTrue(webView.wasOnResumeCalled());
        assertFalse(webView.wasOnPauseCalled());

        // Pausing and stopping the activity, as when another page covers it, must pause the web
        // view.
        controller.pause().stop();
        assertTrue(webView.wasOnPauseCalled());
    }

    @Test
    public void theReleaseNotesRowOpensTheYodaPageOnTheDecodedLink() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The settings component is built on an empty SettingsModel, and its context is set by
        // hand to the host that will start the page.
        ValmeDexSettingListComponent settings = new ValmeDexSettingListComponent(new ValmeDexSettingListComponent.SettingsModel());
        settings.mContext = host;
        String link = "https://m.example.com/notes?v=1&lang=en";

        // The listener gets the link Uri-encoded, e.g.
        // "https%3A%2F%2Fm.example.com%2Fnotes%3Fv%3D1%26lang%3Den", and the page must load the
        // decoded form with both query parameters intact.
        new ReleaseNoteClickListener(settings, Uri.encode(link)).onClick(new View(host));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(KwaiYodaWebViewActivity.class.getName(), started.getComponent().getClassName());
        KwaiYodaWebViewActivity page = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, started).setup().get();
        KwaiYodaWebViewFragment fragment = (KwaiYodaWebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals(link, shadowOf(fragment.getWebView().getSystemWebView()).getLastLoadedUrl());
        // getCurrentUrl must report the same decoded link that the web view loaded.
        assertEquals(link, page.getCurrentUrl());
    }

    @Test
    public void aYodaPageWhoseLoadFailsSaysSo() {
        KwaiYodaWebViewActivity activity = openYodaPage(Robolectric.buildActivity(Activity.class).setup().get(),
                "https://m.example.com/offline");
        KwaiYodaWebViewFragment page = (KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // Plays a failed load through the web view client, with error code -2 and the
        // name-resolution message; the looper idle lets the status view update.
        page.getWebView().getWebViewClient().onReceivedError(page.getWebView(), -2, "net::ERR_NAME_NOT_RESOLVED", "https://m.example.com/offline");
        ShadowLooper.idleMainLooper();

        android.view.ViewGroup frame = (android.view.ViewGroup) page.getView();
        // The status view is taken as the last child of the fragment's root view, and it must show
        // the load-failed string and be visible.
        TextView status = (TextView) frame.getChildAt(frame.getChildCount() - 1);
        assertEquals(activity.getString(R.string.web_status_load_failed), status.getText().toString());
        assertTrue(status.isShown());
    }

    @Test
    public void aYodaPagesShowErrorPageCallShowsTheStatusPage() {
        KwaiYodaWebViewActivity activity = openYodaPage(Robolectric.buildActivity(Activity.class).setup().get(),
                "https://m.example.com/app");
        KwaiYodaWebViewFragment page = (KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // as the page's JS calls the container's showErrorPage (registered under the namespace "")
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getWebView().getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        // Namespace "" with errorStyle 2 and callback id "cb3" must give the same visible
        // load-failed status as a real load error.
        js.invoke("", "showErrorPage", "{\"errorStyle\":2}", "cb3");
        ShadowLooper.idleMainLooper();

        android.view.ViewGroup frame = (android.view.ViewGroup) page.getView();
        TextView status = (TextView) frame.getChildAt(frame.getChildCount() - 1);
        assertEquals(activity.getString(R.string.web_status_load_failed), status.getText().toString());
        assertTrue(status.isShown());
    }

    @Test
    public void aYodaPageCallsTheBridgeCentersEventModuleThroughItsJsBridge() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity activity = openYodaPage(host, "https://m.example.com/vip");
        YodaBaseWebView page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager()
                .getFragments().get(0)).getWebView();
        // This second web view is only constructed on the host and belongs to no page, so if it
        // also gets the event, the event module reaches web views other than the caller.
        YodaBaseWebView other = new YodaBaseWebView(host);

        // as the page's JS calls it
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        // The event's data is itself a JSON string ("{}"), nested as text inside the params
        // object.
        js.invoke("event", "dispatchGlobalEvent", "{\"type\":\"vipPaid\",\"data\":\"{}\"}", "cb1");
        ShadowLooper.idleMainLooper();

        // the event module sends the event to every page, the calling one too
        for (YodaBaseWebView view : new YodaBaseWebView[] {page, other}) {
            String script = shadowOf(view.getSystemWebView()).getLastEvaluatedJavascript();
            // The script evaluated on each web view must dispatch a CustomEvent named vipPaid.
            assertTrue(script, script.contains("new CustomEvent(\"vipPaid\""));
        }
    }

    @Test
    public void aYodaPageCallsTheContainersOwnFunctionThroughItsJsBridge() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/app");
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        YodaBaseWebView page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager()
                .getFragments().get(0)).getWebView();

        // tool.checkAppInstalled, which YodaInitializer registers with the container, not the bridge center
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        // The package asked about is the app's own, which is installed under Robolectric, so the
        // answer must be installed:true.
        js.invoke("tool", "checkAppInstalled", "{\"packageName\":\"" + host.getPackageName() + "\"}", "cb2");
        ShadowLooper.idleMainLooper();

        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        // The answer must go to callback "cb2" and carry installed:true.
        assertTrue(script, script.contains("__yodaBridgeCallback__(\"cb2\"") && script.contains("\"installed\":true"));
    }

    @Test
    public void aPageWhoseUrlRedirectsToAKrnPageOpensItAndClosesUnloaded() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://m.example.com/tides?port=7&redirectUrlV2=" + Uri.encode("kwai://krn?bundleId=TideBoard&componentName=TideList");
        KwaiYodaWebViewActivity.startWebView(host, url);
        KwaiYodaWebViewActivity page = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The page itself, not the host, starts the KRN activity, and the intent carries the
        // KrnLaunchModel under "rn_launch_model".
        Intent krn = shadowOf(page).getNextStartedActivity();
        KrnLaunchModel model = krn.getParcelableExtra("rn_launch_model");
        assertEquals("TideBoard", model.getBundleId());
        assertEquals("TideList", model.getComponentName());
        // The fallback web URL keeps the original host, path and port=7 parameter, followed by a
        // krnUselessUrl parameter.
        assertTrue(model.getLaunchOptions().getString("degradeWebUrl"), model.getLaunchOptions().getString("degradeWebUrl").startsWith("https://m.example.com/tides?port=7&krnUselessUrl"));
        assertTrue(page.isFinishing());
        KwaiYodaWebViewFragment fragment = (KwaiYodaWebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The page finishes without ever loading a URL into its web view.
        assertEquals(null, shadowOf(fragment.getWebView().getSystemWebView()).getLastLoadedUrl());

        // a redirect that names no component (a mistake): the web page loads
        String plain = "https://m.example.com/tides?redirectUrl=" + Uri.encode("kwai://krn?bundleId=TideBoard");
        // Here the link uses redirectUrl and names only a bundleId, so no KRN page starts; the
        // page stays open and loads the URL as given.
        KwaiYodaWebViewActivity.startWebView(host, plain);
        page = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
        fragment = (KwaiYodaWebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals(plain, shadowOf(fragment.getWebView().getSystemWebView()).getLastLoadedUrl());
    }

    /** The Yoda page a host opens on the link, as its launcher starts it. */
    private static KwaiYodaWebViewActivity openYodaPage(Activity host, String link) {
        // startWebView records the intent on the host's shadow; the intent is then built into the
        // activity and taken through setup().
        KwaiYodaWebViewActivity.startWebView(host, link);
        return Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
