/*
 * Robolectric tests of the customer-service chat page. In the first test, a URL kept by
 * UrlResponseConsumer is what the settings' feedback click opens. The page loads that URL in its
 * web view fragment with JavaScript on, injects the chatbot start script once the page finishes,
 * and its "Android" bridge finishes the activity on close. In the second test, the page's
 * microphone request is routed through the activity's runtime permission request. The test checks
 * that each permission result is passed back to the web page as a grant or a deny, and that a
 * refusal leaves a dialog that opens the app's details settings.
 */
package com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.context.AppContextHolder;
import app.valmedex.customerservice.UrlResponseConsumer;

import com.kuaishou.webkit.PermissionRequest;
import com.velbeno.gifshow.valmedex.home.setting.ValmeDexSettingListComponent;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import settingitem.FeedbackClickListener;
import valmedex.model.StringResponse;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexLiveXWebViewActivityTest {

    @Test
    public void theFetchedServiceUrlOpensTheChatPageWhoseBridgeClosesIt() {
        // The app context is set before the consumer and the settings component run.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // the start-up fetch's answer, as the program's consumer keeps it
        StringResponse answer = new StringResponse();
        answer.setData("https://chat.example.com/livex");
        // The URL reaches the feedback click only through what this consumer keeps, so this step
        // must run before the click.
        new UrlResponseConsumer<>(null).accept(answer);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The component gets a fresh model, and its context is set to the host, so anything the
        // click starts is recorded on shadowOf(host).
        ValmeDexSettingListComponent settings = new ValmeDexSettingListComponent(new ValmeDexSettingListComponent.SettingsModel());
        settings.mContext = host;

        new FeedbackClickListener(settings).onClick(new View(host));

        // This is null if the click started nothing, and then the next line throws instead of
        // failing the assertion.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ValmeDexLiveXWebViewActivity.class.getName(), started.getComponent().getClassName());
        // The page is built from the started intent itself, so it carries the URL the click chose
        // rather than one set up by the test.
        ValmeDexLiveXWebViewActivity page = Robolectric.buildActivity(ValmeDexLiveXWebViewActivity.class, started).setup().get();
        // The web view fragment is taken to be the page's first fragment; a different fragment
        // order would make this cast fail.
        KwaiYodaWebViewFragment fragment = (KwaiYodaWebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The shadow of the underlying system web view records the last load, the last evaluated
        // script and the registered JavaScript interfaces.
        ShadowWebView web = shadowOf(fragment.getWebView().getSystemWebView());
        assertEquals("https://chat.example.com/livex", web.getLastLoadedUrl());
        assertTrue(fragment.getWebView().getSettings().getJavaScriptEnabled());
        // once the page has loaded, the chatbot's start script runs in it, once for the page
        fragment.getWebViewClient().onPageFinished(fragment.getWebView(), "https://chat.example.com/livex");
        assertTrue(web.getLastEvaluatedJavascript().contains("window.livexChatbot.sendMessage(\"Hello\")"));
        assertTrue(page.scriptInjected);

        ((ValmeDexLiveXWebViewActivity.JsBridge) web.getJavascriptInterface("Android")).close("");
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePagesMicrophoneRequestIsAnsweredByTheUsersChoiceAndARefusalOffersTheAppSettings() {
        // Collects, in order, what each page's web request was answered with.
        List<String> answers = new ArrayList<>();
        // Results line up with the requested permissions, and 0 is PERMISSION_GRANTED while -1 is
        // PERMISSION_DENIED. The first page therefore has every permission granted, and the second
        // has one refusal, which is enough for a deny.
        askForTheMicrophone(answers, new int[] {0, 0});
        ValmeDexLiveXWebViewActivity page = askForTheMicrophone(answers, new int[] {0, -1});
        assertEquals(List.of("grant", "deny"), answers);

        // Clears activities started earlier, so the next one read is the one the dialog starts.
        shadowOf(page).clearNextStartedActivities();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button click run before the started activity is read.
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + page.getPackageName(), settings.getDataString());
    }

    /** A chat page whose web page asks for the microphone, answered by the user with the results. */
    private static ValmeDexLiveXWebViewActivity askForTheMicrophone(List<String> answers, int[] results) {
        // The intent is built directly, so these pages skip the feedback click and the stored URL.
        Intent intent = KwaiYodaWebViewActivity.intentBuilderFor(RuntimeEnvironment.getApplication(),
                ValmeDexLiveXWebViewActivity.class, "https://chat.example.com/livex").build();
        ValmeDexLiveXWebViewActivity page = Robolectric.buildActivity(ValmeDexLiveXWebViewActivity.class, intent).setup().get();
        KwaiYodaWebViewFragment fragment = (KwaiYodaWebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The request asks only for audio capture, and its grant and deny calls are written to
        // answers.
        fragment.getWebView().getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("https://chat.example.com");
            }

            @Override
            public String[] getResources() {
                return new String[] {PermissionRequest.RESOURCE_AUDIO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                answers.add("grant");
            }

            @Override
            public void deny() {
                answers.add("deny");
            }
        });
        // Runs the posted work that turns the web request into the activity's permission request.
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // The code read back here is the one the result must be delivered with on the next line.
        assertEquals(1002, asked.requestCode);
        // Delivers the results as the system would after the user answers.
        page.onRequestPermissionsResult(1002, asked.requestedPermissions, results);
        return page;
    }
}
