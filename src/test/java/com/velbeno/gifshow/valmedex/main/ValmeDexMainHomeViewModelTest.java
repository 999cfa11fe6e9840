/*
 * Checks which bottom bar tabs the page switch checker lets a user open, depending on sign-in
 * state. Signed in, every HomePageType passes. Signed out, HOME passes and EXPLORE passes only
 * while RaldeLio.enabled is set. Any tab that is refused asks the registered login host for a
 * one-key login. Both the signed-in user and the flag are global, so each test resets them
 * afterwards.
 */
package com.velbeno.gifshow.valmedex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.callback5.ActivityResultListener;
import app.login4.LoginHost;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar.HomePageType;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar.PageSwitchChecker;

import feature.RaldeLio;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexMainHomeViewModelTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh model and pending
     * page.
     */
    private final ValmeDexMainHomeViewModel model = new ValmeDexMainHomeViewModel();
    /**
     * The checker comes from this model's bottom bar, so what it does on a refusal shows in this
     * model's pending page.
     */
    private final PageSwitchChecker checker = model.getBottomBar().getPageSwitchChecker();

    @After
    public void signOut() {
        // An empty id and token stand for the signed-out user that the second test relies on.
        QCurrentUser.me().setId("").setApiServiceToken("");
        RaldeLio.enabled = false;
    }

    @Test
    public void aSignedInUserOpensEveryTab() {
        QCurrentUser.me().setId("12").setApiServiceToken("token");
        // Looping over values() also covers any tab added to the enum later.
        for (HomePageType page : HomePageType.values()) {
            assertTrue(page.name(), checker.canSwitchTo(page));
        }
    }

    @Test
    public void signedOutOnlyHomeAndExploreWhenItsFeatureIsOnOpenAndOtherTabsAskForSignIn() {
        // in place of the app's login host (-1712118428), this one records the asks
        List<ActivityResultListener> asked = new ArrayList<>();
        // The proxy answers every LoginHost call with null and records only showOneKeyLogin. It
        // keeps the fourth argument, the listener the checker hands over for the sign-in result.
        ServiceLocator.register(-1712118428, Proxy.newProxyInstance(LoginHost.class.getClassLoader(),
                new Class<?>[] {LoginHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showOneKeyLogin")) {
                        asked.add((ActivityResultListener) args[3]);
                    }
                    return null;
                }));

        // HOME needs no sign-in, so this records no ask.
        assertTrue(checker.canSwitchTo(HomePageType.HOME));
        // This is the first recorded ask, made while the feature flag is still off.
        assertFalse(checker.canSwitchTo(HomePageType.EXPLORE));
        RaldeLio.enabled = true;
        assertTrue(checker.canSwitchTo(HomePageType.EXPLORE));
        assertFalse(checker.canSwitchTo(HomePageType.ASSETS));
        // The two asks are EXPLORE with the flag off and ASSETS. HOME and EXPLORE with the flag on
        // asked nothing.
        assertEquals(2, asked.size());

        // a sign-in left without signing in keeps the home tab
        asked.get(1).onActivityResult(102, Activity.RESULT_CANCELED, null);
        // The listener at index 1 belongs to the ASSETS ask. After it is cancelled, the pending
        // page stays on HOME rather than moving to ASSETS.
        assertEquals(HomePageType.HOME, model.getBottomBar().getPendingPage().getValue());
    }
}
