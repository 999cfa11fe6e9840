/*
 * Hosts RalviRiaCommonItemFragment in the single-fragment activity through its "fragment" extra.
 * Right after setup, the fragment's onBackPressed must return false, so a back press on an
 * untouched assets page is not consumed.
 */
package com.velbeno.gifshow.valmedex.assets.base;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import app.context.AppContextHolder;

import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RalviRiaBaseFragmentTest {

    @Test
    public void backOnAnIdleAssetsPageIsNotConsumed() {
        Intent intent = new Intent(AppContextHolder.getAppContext(), ValmeDexSingleFragmentActivity.class)
                .putExtra("fragment", RalviRiaCommonItemFragment.class);
        ValmeDexSingleFragmentActivity page = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, intent).setup().get();
        // The activity exposes the fragment it hosts; the cast needs the hosted class to extend
        // RalviRiaBaseFragment.
        RalviRiaBaseFragment fragment = (RalviRiaBaseFragment) page.fragment;
        assertFalse(fragment.onBackPressed());
    }
}
