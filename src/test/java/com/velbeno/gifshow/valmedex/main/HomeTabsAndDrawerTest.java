/*
 * Tests the home activity for a user signed in by id and token. The settings button must start the
 * drawer opening, and a bottom-bar tap on explore must show the explore fragment and hide the home
 * tab. With the top entrance switch on, folding and unfolding the home header's app bar must hide
 * and then restore the settings button. Each test ends with activities destroyed, the static
 * switch off and the user signed out.
 */
package com.velbeno.gifshow.valmedex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import app.insets.HomeEntranceSwitch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsAndDrawerTest {

    @After
    public void signOut() {
        OpenActivities.destroyAll();
        // The switch is static, so it is reset here, or later tests would see it on.
        HomeEntranceSwitch.topEntranceEnabled = false;
        // An empty id and token sign the user out for the next test.
        QCurrentUser.me().setId("").setApiServiceToken("");
    }

    @Test
    public void aSignedInUserSwitchesTabsFromTheBottomBarAndOpensTheSettingsDrawer() {
        // The id and token set here are what make the user signed in.
        QCurrentUser.me().setId("12").setApiServiceToken("token");
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        ValmeDexHomeMainPage home = activity.getMainPresenter();

        // Robolectric draws nothing, so the drawer's slide never ends; its listeners hear it start
        DrawerLayout drawer = activity.findViewById(R.id.valmedex_drawlayout);
        List<Integer> states = new ArrayList<>();
        // Records every drawer state change, so the start of the slide can be seen.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        activity.findViewById(R.id.valmedex_btn_setting).performClick();
        // Either the slide began or the drawer is already open.
        assertTrue(states.contains(DrawerLayout.STATE_SETTLING) || drawer.isDrawerOpen(GravityCompat.START));

        // idling the looper after this switch never returns (the shown tab keeps asking for frames), so its transaction is run directly
        activity.findViewById(R.id.valmedex_click_area_explore).performClick();
        // Runs the switch's fragment transaction on the spot.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The page's current fragment must be the explore instance itself.
        assertSame(home.exploreFragment, home.currentFragment);
        assertFalse(home.exploreFragment.isHidden());
        assertTrue(home.homeTabFragment.isHidden());
    }

    @Test
    public void theSettingsButtonLeavesWithTheHomeHeaderAsItFoldsAndComesBackWithIt() {
        // the remote switch kl_home_entrance_top: the home header fades as it folds
        HomeEntranceSwitch.topEntranceEnabled = true;
        QCurrentUser.me().setId("12").setApiServiceToken("token");
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        View button = activity.findViewById(R.id.valmedex_btn_setting);

        // Folds the header without animation; idling the looper then runs the work posted by the
        // offset change.
        activity.getMainPresenter().homeTabFragment.getAppBarLayout().setExpanded(false, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, button.getVisibility());

        // Unfolding the header must bring the button back.
        activity.getMainPresenter().homeTabFragment.getAppBarLayout().setExpanded(true, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
