package com.velbeno.gifshow.webview;

import static com.velbeno.gifshow.webview.WebBridgePageTest.answer;
import static com.velbeno.gifshow.webview.WebBridgePageTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import backend.BackendServer;

import com.kwai.middleware.facerecognition.FaceRecognitionActivity;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.valmedex.common.schemelink.ValmeDexRouterActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;
import com.veldavan.face.api.DTFacade;
import com.veldavan.face.ui.PortFaceLoadingActivity;
import com.veldavan.face.ui.ToygerPortActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import statusbar.StatusBarUtils;


/**
 * The face verification job: a web page opened from a link asks for a face check
 * (platform.startFaceRecognition); the verify page opens on the url it gives, and its check
 * (component.aliyunVerifyRealNameInfo) opens the face SDK's capture page, which sees no face, says
 * the verification failed and answers the verify page's script; closing the verify page answers
 * the first page's script with the failure. A verify link of the biometry kind with a path the
 * code does not know fails at once (-1004).
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyFromWebPageTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
        backend.pointApp();
        // the link router installs its web interceptor once a process; each test has a new app
        app.router4.UriIntentFactory.initialized = false;
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void noFaceSeenFailsTheCheckAndBothPagesHearIt() throws Exception {
        Activity router = Robolectric.buildActivity(ValmeDexRouterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("kwai://webview?url=" + backend.baseUrl() + "h5/face"))).setup().get();
        KwaiYodaWebViewActivity page = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(router).getNextStartedActivity()).setup().get();
        YodaBaseWebView pageView = ((KwaiYodaWebViewFragment) page.getSupportFragmentManager().getFragments().get(0)).getWebView();

        // a verify link of the biometry kind on a path the code does not know fails at once
        bridge(pageView).invoke("platform", "startFaceRecognition", "{\"errorUrl\":\"kwai://verify/other\"}", "face-0");
        ShadowLooper.idleMainLooper();
        assertEquals(-1004, answer(lastScript(pageView), "face-0").getInt("result"));

        String verifyUrl = backend.baseUrl() + "h5/face/verify?bizName=profile";
        bridge(pageView).invoke("platform", "startFaceRecognition", "{\"errorUrl\":\"" + verifyUrl + "\"}", "face-1");
        ShadowLooper.idleMainLooper();
        Intent verifyIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(FaceRecognitionActivity.class.getName(), verifyIntent.getComponent().getClassName());
        FaceRecognitionActivity verify = Robolectric.buildActivity(FaceRecognitionActivity.class, verifyIntent).setup().get();
        YodaBaseWebView verifyView = verify.page.mWebView;
        assertTrue(shadowOf(verifyView.getSystemWebView()).getLastLoadedUrl().startsWith(verifyUrl + "&zt_verify_uuid="));
        // the page, without a title bar, starts below the status bar, over which the window lies
        int[] pageAt = new int[2];
        verify.findViewById(com.kwai.valmedex.R.id.yoda_refresh_layout).getLocationInWindow(pageAt);
        assertEquals(StatusBarUtils.getStatusBarHeight(verify), pageAt[1]);

        // a check asked before the SDK is set up (a new process, no meta info yet) says so
        DTFacade.isInited = false;
        core.AppContextHolder.getInstance().context = null;
        bridge(verifyView).invoke("component", "aliyunVerifyRealNameInfo", "{\"certifyId\":\"cert-0\"}", "verify-0");
        ShadowLooper.idleMainLooper();
        assertEquals("Verification is not ready（Z1036)", answer(lastScript(verifyView), "verify-0").getString("error_msg"));
        // as the verify page's script: the face SDK's meta info first, then the check
        bridge(verifyView).invoke("component", "aliyunIdentityManagerGetMetaInfo", "{}", "meta-1");
        ShadowLooper.idleMainLooper();
        assertTrue(answer(lastScript(verifyView), "meta-1").has("aliyunMetaInfo"));
        // the biometric state the verification server gives (the stand-in had no such route: 20001)
        bridge(verifyView).invoke("Kwai", "IsBiometryEnabled", "{\"bizName\":\"profile\"}", "state-1");
        String stateScript = null;
        for (int i = 0; i < 300 && (stateScript == null || !stateScript.contains("state-1")); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            stateScript = lastScript(verifyView);
        }
        assertEquals(0, answer(stateScript, "state-1").getInt("state"));
        // a function that refuses its params answers the page with its code and message
        bridge(verifyView).invoke("Kwai", "openKSWebView", "{}", "open-x");
        ShadowLooper.idleMainLooper();
        JSONObject refused = answer(lastScript(verifyView), "open-x");
        assertEquals(125007, refused.getInt("result"));
        assertEquals("The Input is invalid: [url].", refused.getString("message"));
        bridge(verifyView).invoke("component", "aliyunVerifyRealNameInfo", "{\"certifyId\":\"cert-1\"}", "verify-1");
        ShadowLooper.idleMainLooper();
        Intent loadingIntent = shadowOf(verify).getNextStartedActivity();
        assertEquals(PortFaceLoadingActivity.class.getName(), loadingIntent.getComponent().getClassName());
        Activity loading = Robolectric.buildActivity(PortFaceLoadingActivity.class, loadingIntent).setup().get();
        ShadowLooper.idleMainLooper();
        ToygerPortActivity capture = Robolectric.buildActivity(ToygerPortActivity.class,
                shadowOf(loading).getNextStartedActivity()).setup().get();
        for (int second = 0; second < 25; second++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        View root = capture.getWindow().getDecorView();
        assertNotNull(findText(root, "Verification failed"));
        findText(root, "OK").performClick();
        ShadowLooper.idleMainLooper();

        JSONObject checked = answer(lastScript(verifyView), "verify-1");
        assertEquals("cert-1", checked.getString("certifyId"));
        assertEquals("Z1005", checked.getString("reason"));
        assertEquals("No face was detected in time（Z1005)", checked.getString("error_msg"));
        assertEquals(1003, checked.getInt("result"));

        verify.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(verify.isFinishing());
        assertEquals(-1, answer(lastScript(pageView), "face-1").getInt("result"));
    }

    @Test
    public void aBiometricCheckWhoseRequestFailsAnswersThePage() throws Exception {
        Activity router = Robolectric.buildActivity(ValmeDexRouterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("kwai://webview?url=" + backend.baseUrl() + "h5/face"))).setup().get();
        KwaiYodaWebViewActivity page = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(router).getNextStartedActivity()).setup().get();
        YodaBaseWebView pageView = ((KwaiYodaWebViewFragment) page.getSupportFragmentManager().getFragments().get(0)).getWebView();

        // the check's requests go to the debug web host a test build sets (the stand-in here, not
        // the fixed verification host), which refuses them (20003); the failure comes off the main
        // thread, and its toast once kept the answer from the page
        bridge(pageView).invoke("platform", "startFaceRecognition",
                "{\"errorUrl\":\"kwai://verify/biometry?ticket=t1&bizName=profile\"}", "bio-1");
        String script = null;
        for (int i = 0; i < 300 && (script == null || !script.contains("bio-1")); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            script = lastScript(pageView);
        }
        assertEquals(20003, answer(script, "bio-1").getInt("result"));
    }

    private static YodaJavascriptBridge bridge(YodaBaseWebView view) {
        return (YodaJavascriptBridge) shadowOf(view.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
    }

    private static String lastScript(YodaBaseWebView view) {
        return shadowOf(view.getSystemWebView()).getLastEvaluatedJavascript();
    }
}
