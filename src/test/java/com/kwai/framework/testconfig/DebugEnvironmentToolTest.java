/*
 * Drives the debug API host tool end to end. A long press on the home page's create entrance opens
 * DebugOptionSelectActivity for a result, and its rows list api.service.example and the stored
 * debug host, with the host in use checked. Picking api.service.example from the search
 * suggestions finishes the tool. Its result, handed back to the home page by hand, leaves the API
 * IDC empty. On the next opening the debug host is still listed.
 */
package com.kwai.framework.testconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import app.context.AppContextHolder;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.testconfig.ui.DebugOptionSelectActivity;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import config.WebUrlConfig;

import statusbar.StatusBarUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class DebugEnvironmentToolTest {

    /**
     * The test writes the channel and the stored host keys, which outlive a single test, so they
     * are emptied here and open pages destroyed.
     */
    @After
    public void reset() {
        OpenActivities.destroyAll();
        KeyValueStore.putString("valmedex_api_idc", "");
        KeyValueStore.putString("valmedex_api_idc_last", "");
        AppContextHolder.setChannel("");
    }

    @Test
    public void aLongPressOnTheCreateEntranceOfATestBuildChoosesTheDebugApiHost() {
        // The channel and the stored debug host are set before the home page is created, so the
        // page starts with localhost:8443 in use.
        AppContextHolder.setChannel("backend99999");
        KeyValueStore.putString("valmedex_api_idc", "localhost:8443");
        ValmeDexHomeActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();

        home.findViewById(R.id.valmedex_click_area_select_entrance).performLongClick();
        // The tool is started for a result, so its choice only reaches the home page when that
        // result is delivered below.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(DebugOptionSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        DebugOptionSelectActivity page = Robolectric.buildActivity(DebugOptionSelectActivity.class, request.intent).setup().get();
        // its title bar stands below the status bar, under which the window is laid
        int[] backAt = new int[2];
        page.findViewById(R.id.entry_list_back).getLocationInWindow(backAt);
        // The back button's top, in window coordinates, equals the status bar height, so the title
        // bar is pushed down by exactly that amount.
        assertEquals(StatusBarUtils.getStatusBarHeight(page), backAt[1]);

        // the header, then one row per host; the host in use is checked
        ViewGroup rows = page.findViewById(R.id.entry_container);
        // Three children: the header at 0, api.service.example at 1 and the stored localhost:8443
        // at 2, which is checked because it is the host in use.
        assertEquals(3, rows.getChildCount());
        assertEquals("api.service.example", ((TextView) rows.getChildAt(1).findViewById(R.id.entry_text)).getText().toString());
        assertFalse(rows.getChildAt(1).findViewById(R.id.entry_checkout).isSelected());
        assertTrue(rows.getChildAt(2).findViewById(R.id.entry_checkout).isSelected());

        // picking a host from the search box's suggestions picks its row
        AutoCompleteTextView search = page.findViewById(R.id.search_edit_text);
        search.setText("api");
        // This ListView exists only to pass the search box's adapter to onItemClick; position 0 is
        // the first suggestion for "api", api.service.example.
        ListView suggestions = new ListView(page);
        suggestions.setAdapter(search.getAdapter());
        search.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        // A suggestion picks its row, and picking a row finishes the tool at once with its result
        // set.
        assertTrue(page.isFinishing());

        // Robolectric does not pass results between activities by itself, so the tool's result
        // code and intent are fed to the home page by hand.
        Shadows.shadowOf(home).receiveResult(request.intent, Shadows.shadowOf(page).getResultCode(), Shadows.shadowOf(page).getResultIntent());
        // Choosing api.service.example leaves the API IDC empty.
        assertEquals("", WebUrlConfig.getValmeDexApiIDC());

        // production's chosen, the debug host stays on offer to go back to
        home.findViewById(R.id.valmedex_click_area_select_entrance).performLongClick();
        Intent again = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        rows = Robolectric.buildActivity(DebugOptionSelectActivity.class, again).setup().get().findViewById(R.id.entry_container);
        // Row 2 still lists localhost:8443 even though it is no longer in use, so the user can
        // switch back.
        assertEquals("localhost:8443", ((TextView) rows.getChildAt(2).findViewById(R.id.entry_text)).getText().toString());
    }
}
