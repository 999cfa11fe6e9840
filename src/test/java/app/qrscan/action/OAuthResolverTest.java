/*
 * Runs a local backend server, points the app at it, and signs in as the store's first user by
 * giving that user a session token and setting it on the current user. A sign-in plugin registered
 * in ServiceLocator records what it is asked to confirm. Scanning the server's /l/web-1 address
 * makes the app ask the server about the code off the test thread, so each check polls with
 * waitFor. A first scan leads to a confirm request; a second scan of the same code is refused by
 * the server, toasted, and confirms nothing.
 */
package app.qrscan.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import login.WechatLoginPlugin;

import qrcode.resolver.QRCodeResolverManager;
import qrrequest.ResolverConfig;
import scanparam.ScanParam;
import service.ServiceLocator;

/**
 * Another device's sign-in code, scanned by a signed-in user: the server takes the scan and the
 * sign-in plugin is asked to confirm its text.
 */
@RunWith(RobolectricTestRunner.class)
public class OAuthResolverTest {
    private BackendServer backend;
    private String channel;
    /**
     * The last confirm request, as token, text and source joined by spaces; null until the plugin
     * is asked.
     */
    private String confirmed;

    @Before
    public void signIn() throws Exception {
        // Saved so stopBackend can restore it after the app has been pointed at the server.
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        Store.User me = backend.store.users.values().iterator().next();
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        // the sign-in plugin, asked to confirm
        ServiceLocator.register(1632950606, new WechatLoginPlugin() {
            @Override
            public void confirmLogin(GifshowActivity activity, String token, String text, int result, String source) {
                confirmed = token + " " + text + " " + source;
            }
        });
    }

    @After
    public void stopBackend() throws Exception {
        // Signs the current user out so later tests do not inherit this session.
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void aScannedSignInCodeAsksToConfirmTheSignIn() throws Exception {
        GifshowActivity scanPage = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        String code = "http://" + backend.host() + "/l/web-1";

        scan(scanPage, code);
        String name = backend.store.users.values().iterator().next().name;
        // The token web-1 matches the code's last path segment, the text names the signed-in user,
        // and the source is 2.
        assertEquals("web-1 Sign in to the web page on a computer as " + name + "? 2", waitFor(() -> confirmed));
    }

    @Test
    public void aCodeScannedTwiceToastsTheServersRefusal() throws Exception {
        GifshowActivity scanPage = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        String code = "http://" + backend.host() + "/l/web-1";
        scan(scanPage, code);
        waitFor(() -> confirmed);
        // Cleared so the final assertNull covers only the second scan.
        confirmed = null;

        // the server refuses the second scan (result 100112): its message is toasted, nothing confirmed
        scan(scanPage, code);
        assertEquals("This QR code has expired", waitFor(() -> ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString()));
        assertNull(confirmed);
    }

    private static void scan(GifshowActivity scanPage, String code) {
        ((QRCodeResolverManager) ServiceLocator.get(-1601389315)).resolveQRCode(scanPage, new ResolverConfig()
                .setQRCodeResult(code)
                .setFromAlbum(true)
                .setScanSource("PICTURE")
                .setScanParams(new ScanParam.Builder().build())).blockingFirst();
    }

    /**
     * Polls the value, advancing the main looper 16 ms and sleeping 20 ms of real time per round,
     * for up to 200 rounds (4 s of sleep at most). It returns the first non-null value and fails
     * if the value is still null.
     */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T found = value.get();
        for (int i = 0; i < 200 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
            found = value.get();
        }
        assertNotNull(found);
        return found;
    }
}
