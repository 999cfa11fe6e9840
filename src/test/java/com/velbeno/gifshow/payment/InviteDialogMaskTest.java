package com.velbeno.gifshow.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import storage.KeyValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class InviteDialogMaskTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theInvitationPlanPopupDimsThePageUnderItsMask() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexInviteDialogManager.showAlertDialog(ValmeDexInviteDialogManager.KLInvitationPlanAlertType.JoinPlan, page);
        shadowOf(Looper.getMainLooper()).idle();
        TextView unlock = page.getWindow().getDecorView().findViewById(R.id.valmedex_invite_submit_btn);
        assertEquals(page.getString(R.string.valmedex_unlock_reward), unlock.getText().toString());
        // the pop-up's mask lets the page show through (an opaque grey hid it)
        View mask = unlock;
        while (!(mask.getBackground() instanceof ColorDrawable)) {
            mask = (View) mask.getParent();
        }
        assertTrue(Color.alpha(((ColorDrawable) mask.getBackground()).getColor()) < 0xFF);
        // the text block it shows carries its card from the close to under the button (it had none)
        View block = page.getWindow().getDecorView().findViewById(R.id.valmedex_invite_content_view);
        View close = page.getWindow().getDecorView().findViewById(R.id.close);
        assertEquals(View.VISIBLE, block.getVisibility());
        assertTrue(block.getBackground() != null && block.getTop() <= close.getTop() && block.getBottom() > unlock.getBottom());
    }

    @Test
    public void anEndedActivityAsTheMemberInfoStoresItShowsNoJoinPlan() {
        // the member info stores the status as a long (InviteResponseHandler); it was read as an int
        KeyValueStore.INSTANCE.putLong("invite_activity_status", ValmeDexInviteDialogManager.ActivityStatus.ACTIVITY_END.getValue());
        ValmeDexInviteDialogManager.maybeShowJoinPlan();
        assertEquals(0L, KeyValueStore.INSTANCE.getLong("invite_activity_enable", 0L));
    }
}
