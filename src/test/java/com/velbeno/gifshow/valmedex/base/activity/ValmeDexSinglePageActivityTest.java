package com.velbeno.gifshow.valmedex.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.bramevio.ValmeDexPageJumper;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.deeplink.ValmeDexPersonalSinglePageActivity;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;
import com.velbeno.gifshow.valmedex.personalpage.ValmeDexPersonalPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexSinglePageActivityTest {

    /**
     * The page kind is asserted before the cast, so a wrong page fails as an assertion rather than
     * as a ClassCastException.
     */
    private static PersonalPageViewModel personalPageOf(ValmeDexSinglePageActivity page) {
        FenmeRexFragment fragment = (FenmeRexFragment) page.fragment;
        assertTrue(fragment.getPage() instanceof ValmeDexPersonalPage);
        return (PersonalPageViewModel) fragment.getPage().model();
    }

    @Test
    public void anotherUsersProfileOpensThePersonalPageForThatUser() {
        QCurrentUser.me().setId("").setApiServiceToken("");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openPersonalPage(caller, "77", null);

        // The jumper's intent is read from the caller's shadow, and its component class name shows
        // which activity the jumper targets.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ValmeDexSinglePageActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the jumper's own intent gives the page exactly the extras the jumper put
        // in it.
        ValmeDexSinglePageActivity page = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();

        // The value expected is the id "77" that was passed to the jumper.
        assertEquals("77", personalPageOf(page).tabsModel.userNameLiveData.getValue());
    }

    @Test
    public void profileLinkOpensThePersonalPageOfTheLinkedUser() {
        // The intent carries both an explicit component and the link; the userId query parameter,
        // 88, is what the page must pick up.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ValmeDexPersonalSinglePageActivity.class)
                .setData(Uri.parse("valmedex://profile?userId=88"));

        ValmeDexPersonalSinglePageActivity page = Robolectric.buildActivity(ValmeDexPersonalSinglePageActivity.class, link).setup().get();

        assertEquals("88", personalPageOf(page).tabsModel.userNameLiveData.getValue());
    }
}
