/*
 * Checks that signing out from the home drawer updates the member label in the home header without
 * rebuilding the activity. The test signs a user in locally, reads the label, opens the drawer
 * with the settings button, clicks sign-out in the drawer fragment and idles the main looper
 * before checking. The teardown destroys activities and clears the current user's id, token and
 * name so later tests start signed out.
 */
package com.velbeno.gifshow.valmedex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeHeaderAfterSignOutTest {

    @After
    public void signOut() {
        OpenActivities.destroyAll();
        QCurrentUser.me().setId("").setApiServiceToken("").setName("");
    }

    @Test
    public void theDrawersSignOutTurnsTheHeadersMemberLabelBackToJoinMembership() {
        // A local id and token are enough for the header to show the signed-in "Free plan" label;
        // no server is involved.
        QCurrentUser.me().setId("12").setApiServiceToken("token").setName("Mia Chen");
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        TextView label = activity.getMainPresenter().homeTabFragment.getView().findViewById(R.id.valmedex_user_vip_name_text);
        assertEquals("Free plan", label.getText().toString());

        activity.findViewById(R.id.valmedex_btn_setting).performClick();
        // The drawer fragment exists only after the settings button has been clicked, so the order
        // of these two clicks matters.
        activity.getMainPresenter().lazyFragment.getView().findViewById(R.id.valmedex_setting_btn_logout).performClick();

        // Idling lets the sign-out's posted work update the label that was read before the click.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(QCurrentUser.me().isLogined());
        assertEquals("Join membership", label.getText().toString());
    }
}
