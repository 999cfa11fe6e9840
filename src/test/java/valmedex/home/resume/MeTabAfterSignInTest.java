/*
 * Checks that the home screen keeps the Me tab shown when its window loses and regains focus
 * without a link. Before each test, a local backend is started and the app is pointed at it. The
 * first stored user gets a session token and becomes the current user. After each test, open
 * activities are destroyed, the current user is cleared, the saved channel is restored and the
 * backend is shut down.
 */
package valmedex.home.resume;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MeTabAfterSignInTest {
    private BackendServer backend;
    private String channel;

    @Before
    public void signInAgainstTheBackend() throws Exception {
        // The channel is read before pointApp runs, so whatever the test changes can be put back
        // in stopBackend.
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // This needs the store to hold at least one user; an empty map makes next() throw.
        Store.User me = backend.store.users.values().iterator().next();
        // The token is built from the user's id, for example id 42 gives "session-42".
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
    }

    @After
    public void stopBackend() throws Exception {
        OpenActivities.destroyAll();
        // Empty id and token leave no signed-in user for the next test.
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void theMeTabStaysWhenTheHomeScreenGetsTheFocusBackWithoutALink() {
        ActivityController<ValmeDexHomeActivity> home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup();
        ValmeDexHomeActivity activity = home.get();
        activity.findViewById(R.id.valmedex_home_click_area_me).performClick();
        // Idles the main looper so the tab switch posted by the click has taken effect before
        // isHidden is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getMainPresenter().myFragment.isHidden());

        // the sign-in page over it closes: the home screen's window has the focus again, its link holds no id
        home.windowFocusChanged(false);
        // Focus lost and then regained stands for another page closing over the home screen.
        home.windowFocusChanged(true);
        // Advancing the looper clock by four seconds also runs work posted with a delay on
        // regaining focus, before the tabs are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertFalse(activity.getMainPresenter().myFragment.isHidden());
        assertTrue(activity.getMainPresenter().homeTabFragment.isHidden());
    }
}
