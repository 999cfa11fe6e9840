/*
 * Checks that opening the home bottom entrance panel logs each of its entrances as shown and none
 * as clicked. The test captures the stats logged under "TAB_AI_CREAT_DIALOG" and builds a loading
 * page on a real activity. It adds the panel to that page and binds it, then reads the captured
 * events.
 */
package com.velbeno.gifshow.valmedex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import app.valmedex.component.LoadingPage;
import app.valmedex.mine.TaskMenuComponentTest;

import com.kuaishou.protobuf.log.stat.nano.ClientStat;
import com.kwai.evmero.Evmero;
import com.velbeno.gifshow.activity.GifshowActivity;

import home.EntranceModel;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexHomeBottomEntranceTest {

    @After
    public void dropTheLogService() {
        // Evmero is a process-wide singleton, so clearing its service after each test keeps one
        // test's setting from reaching the next.
        Evmero.getInstance().service = null;
    }

    @Test
    public void openingThePanelLogsItsEntrancesAsShownNotClicked() {
        // setup() takes the activity through create, start and resume, so it can serve as both
        // context and view model store owner.
        GifshowActivity activity = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        // The returned list fills as events are logged, so it is read only after the panel is
        // bound.
        List<ClientStat.CustomStatEvent> logged = TaskMenuComponentTest.captureStats("TAB_AI_CREAT_DIALOG");
        // as the blurred sheet opens it: a free component of a loading page, then bound
        ValmeDexHomeBottomEntrance panel = new ValmeDexHomeBottomEntrance(new EntranceModel());
        LoadingPage page = new LoadingPage(activity);
        // The page is initialised before the component is added, because it needs the activity and
        // its view model store first.
        page.init(activity, activity.getViewModelStore());
        page.addFreeComponent(panel, 10086, new FrameLayout(activity));
        // Binding the data is what logs the events; without it the list stays empty and the size
        // check fails.
        panel.observeData();

        // the asset config's two entrances (Image, Video), each as a show (type 3); a click has no type
        assertEquals(2, logged.size());
        for (ClientStat.CustomStatEvent event : logged) {
            // The event's value doubles as the failure message, so a failing run prints the logged
            // JSON.
            assertTrue(event.value, event.value.contains("\"type\":3"));
        }
    }
}
