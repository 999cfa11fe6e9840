/*
 * Checks that a passed bind-new-mobile result, handed to the consumer with no callback, leaves the
 * page without any dialog. The looper is drained after accept, so any dialog the consumer posted
 * would already be registered before the check.
 */
package com.velbeno.login.util;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.library.widget.popup.dialog.DialogManager;
import com.velbeno.gifshow.activity.GifshowActivity;

import loginmodel.BindNewMobileResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindNewMobileResultConsumerTest {

    @Test
    public void aPassedCheckWithNoCallbackShowsNoWarning() {
        GifshowActivity page = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        BindNewMobileResult passed = new BindNewMobileResult();
        passed.mPass = true;

        new BindNewMobileResultConsumer(new BindNewMobileHelper(), page,
                BindNewMobileHelper.buildParams("86", "13800000001", 1)).accept(passed);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DialogManager.getInstance().getDialogs(page).isEmpty());
    }
}
