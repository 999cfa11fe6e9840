/*
 * Checks that a signed-in user who is not a member sees "Free plan" in the home title bar once the
 * server's user info has arrived. Setup starts a local backend server, points the app at it and
 * signs in the store's first user with a session token set on both sides. The test polls the tab
 * page model's vip level until the answer lands, then compares the badge text. The teardown
 * destroys activities, clears the sign-in, restores the channel and shuts the server down.
 */
package com.velbeno.gifshow.valmedex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.context.AppContextHolder;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTitleMemberBadgeTest {
    private BackendServer backend;
    private String channel;

    @Before
    public void signInAgainstTheBackend() throws Exception {
        channel = AppContextHolder.CHANNEL;
        backend = new BackendServer().start();
        backend.pointApp();
        // The first user in the store map's iteration order; any user works, since the check needs
        // only a non-member.
        Store.User me = backend.store.users.values().iterator().next();
        // The same token goes to the store user and the app's current user so the user info
        // request is answered for this account.
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
    }

    @After
    public void stopBackend() throws Exception {
        OpenActivities.destroyAll();
        QCurrentUser.me().setId("").setApiServiceToken("");
        AppContextHolder.setChannel(channel);
        backend.shutdown();
    }

    @Test
    public void aSignedInNonMemberSeesTheFreePlanBadgeNotMember() throws Exception {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        TextView badge = activity.getMainPresenter().homeTabFragment.getView().findViewById(R.id.valmedex_user_vip_name_text);
        ValmeDexHomeTabPageViewModel model = (ValmeDexHomeTabPageViewModel) activity.getMainPresenter().homeTabFragment.getPage().model();
        // the store's user info answer (membershipType NONE for a non-member) reaches the title bar
        for (int i = 0; i < 100 && !"NONE".equals(model.itemFactory.getVipLevel().getValue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("NONE", model.itemFactory.getVipLevel().getValue());
        // The badge is read after the level arrives, so this checks that "NONE" maps to "Free
        // plan".
        assertEquals("Free plan", badge.getText().toString());
    }
}
