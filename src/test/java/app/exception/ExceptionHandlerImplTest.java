/*
 * Checks how the exception handler reacts to different errors inside a Robolectric activity. Some
 * errors show a toast with a resource text, a full-disk error marks the cache full, and an expired
 * login opens a dialog whose button starts a login screen. Other errors are consumed with no
 * toast, and a plain IOException is left unhandled. Toasts are read only after the main looper is
 * drained, and dialog text is found by walking the window's view tree.
 */
package app.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbeno.gifshow.activity.GifshowActivity;

import com.kwai.framework.cache.CacheManager;
import com.kwai.kling.R;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.log.utils.ExceptionReporter;
import com.velbeno.retrofit.model.KwaiException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerImplTest {

    private Activity page;

    /**
     * setup runs the activity through create, start and resume, so each test starts with a resumed
     * page.
     */
    @Before
    public void appInTheForeground() {
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The main looper is idled first so that posted toasts get shown. The text is then read from
     * the toast_text view, which throws a NullPointerException if no toast was shown or the toast
     * has no custom view.
     */
    private String lastToast() {
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void anApiErrorWithAFixedTextShowsThatTextInsteadOfTheServers() {
        ExceptionHandler.handleException(page, new KwaiException(null, 100110001, "server text"));

        // The test expects the resource text and not the "server text" carried by the exception.
        assertEquals(page.getString(2131831378), lastToast());
    }

    @Test
    public void aFullDiskIsMarkedFullForTheRestOfTheApp() {
        CacheManager cache = (CacheManager) ServiceLocator.get(1596841652);
        // The flag is cleared first so the assertion proves the handler set it, rather than an
        // earlier test.
        cache.setDiskFull(false);
        ExceptionHandler.handleException(page, new CacheManager.NoMoreDiskSpaceException("No space left on device"));

        assertTrue(cache.isFull());
    }

    @Test
    public void anExpiredLoginAsksToLogInAgainAndItsButtonOpensTheLoginPage() {
        // The dialog is looked for in this GifshowActivity's window, not in the plain page.
        GifshowActivity top = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        ExceptionHandler.handleException(top, new KwaiException(null, 109, "Please log in again"));
        // Lets the posted dialog be built before its views are searched.
        ShadowLooper.idleMainLooper();

        View decor = top.getWindow().getDecorView();
        assertNotNull(findText(decor, "Please log in again"));
        // Clicks the view showing the button text; findText returns null if it is missing, which
        // fails here with a NullPointerException.
        findText(decor, top.getString(2131822285)).performClick();
        // getNextStartedActivity returns the intent the click started, and the check only needs
        // its class name to contain "login" in any letter case.
        assertTrue(shadowOf(top).getNextStartedActivity().getComponent().getClassName().toLowerCase().contains("login"));
    }

    /**
     * Depth-first search. It returns the view itself if it is a TextView with exactly this text,
     * otherwise the first match among a ViewGroup's children in child order, or null.
     * contentEquals compares characters only, so styled text with the same characters matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void errorKindsAreHandledOrLeftByTheirRules() {
        ExceptionReporter reporter = (ExceptionReporter) ServiceLocator.get(-1513562766);

        // A timeout wrapped in a RuntimeException is still handled and shows the timeout text.
        assertTrue(reporter.handleWithListener(page, new RuntimeException(new SocketTimeoutException()), null));
        assertEquals(page.getString(2131839058), lastToast());
        // Counts toasts so far; none of the next calls may add one.
        int shown = ShadowToast.shownToastCount();
        // These two errors are reported handled yet show no toast, while the IOException below is
        // reported unhandled.
        assertTrue(reporter.handleWithListener(page, new KwaiException(null, 63, "ignored"), null));
        assertTrue(reporter.handleWithListener(page,
                new HttpException(Response.error(404, ResponseBody.create(null, ""))), null));
        assertFalse(reporter.handleWithListener(page, new IOException("closed"), null));
        // Idles the looper before counting again, so any toast the calls above had posted would be
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
