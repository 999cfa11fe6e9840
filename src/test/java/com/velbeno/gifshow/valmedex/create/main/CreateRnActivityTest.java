/*
 * Robolectric tests of the create page activity. The first opens it from a create link that names
 * no bundle and reads the launch options it built. The second starts it through its companion
 * start method, recreates it, and counts the fragments left in its RN container. Each test signs a
 * user in through QCurrentUser first, and ends by pausing, stopping and destroying the controller
 * so the activity is torn down before the next test.
 */
package com.velbeno.gifshow.valmedex.create.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import krn.memory.KrnLaunchModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CreateRnActivityTest {

    @Test
    public void aCreateLinkWithoutABundleOpensTheOmniDefaultWithAllItsParams() {
        // The current user gets an id and a token before the activity is built, so a signed-in
        // user exists when setup runs the page's creation.
        QCurrentUser.me().setId("12").setApiServiceToken("token");
        ActivityController<ValmeDexCreateRnActivity> page = Robolectric.buildActivity(ValmeDexCreateRnActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://create?source=homeEntry"))).setup();

        KrnLaunchModel model = page.get().getLaunchModel();
        // The link sets only a source, so both expected options must come from the page's own
        // defaults.
        assertEquals("#222329", model.getLaunchOptions().getString("bottomNavigationBarColor"));
        assertEquals("1", model.getLaunchOptions().getString("kl_feat_omni_native_enable"));
        page.pause().stop().destroy();
    }

    @Test
    public void aRecreatedCreatePageHoldsOneRnPage() {
        QCurrentUser.me().setId("12").setApiServiceToken("token");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
        builder.setBundleId("ValmeDexCreate");
        builder.setComponentName("main");
        builder.putString("task_type", "2");
        // start records a started intent on the caller. The page is then built from that exact
        // intent, read from the caller's shadow.
        ValmeDexCreateRnActivity.Companion.start(caller, builder.build());
        ActivityController<ValmeDexCreateRnActivity> page = Robolectric.buildActivity(ValmeDexCreateRnActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();

        // recreate rebuilds the activity from its saved state. Fragments restored from that state
        // sit beside any the new instance adds.
        page.recreate();

        ValmeDexCreateRnActivity again = page.get();
        int inRnContainer = 0;
        for (Fragment fragment : again.getSupportFragmentManager().getFragments()) {
            // Only fragments in the create_rn_continer container are counted. A restored RN
            // fragment plus a newly added one would make this 2.
            if (fragment.getId() == R.id.create_rn_continer) inRnContainer++;
        }
        assertEquals(1, inRnContainer);
        // This checks identity, not equality: the active fragment must be the same RN fragment
        // instance the page holds.
        assertSame(again.getRnFragment(), again.getActiveFragment());
        page.pause().stop().destroy();
    }
}
