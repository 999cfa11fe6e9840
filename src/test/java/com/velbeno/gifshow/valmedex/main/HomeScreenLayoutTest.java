/*
 * Checks the home screen's layout at a fixed 411x891 dp xxhdpi screen, which is 1233 x 2673 px at
 * density 3. The decor view is laid out to the display size. With no stored categories, the tab
 * titles must be the code's defaults. The five bottom areas must sit in the bottom tenth, left to
 * right without overlap, in one shared row, with their labels. The page container must reach down
 * to the bar and fill more than half the height.
 */
package com.velbeno.gifshow.valmedex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import config.ConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeScreenLayoutTest {

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void theHomeScreenShowsTitledTabsOverTheListAndALabelledBottomRow() {
        // no categories kept from an earlier run: the tabs are the code's own
        ConfigManager.putString("ValmeDexHomeTabKey", "");
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at exactly the display size, so view positions
        // can be read.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);

        // the home tab's titles: the code's default categories when the server names none
        TabLayout tabs = activity.findViewById(R.id.valmedex_home_tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("Recommended", "Videos", "Images", "Skits"), titles);

        // the bottom bar is one row of labelled tabs over the page's foot (the explore feed keeps a bottom inset for it,
        // and the assets tab's select mode slides it away to show its own bar there)
        int[] areas = {R.id.valmedex_click_area_home, R.id.valmedex_click_area_explore, R.id.valmedex_click_area_select_entrance,
                R.id.valmedex_home_click_area_assets, R.id.valmedex_home_click_area_me};
        // The create entrance has no separate label view, so its own area, a TextView, is read as
        // its label.
        int[] labels = {R.id.valmedex_home_bottom_bar_text_home, R.id.valmedex_home_bottom_bar_text_explore, R.id.valmedex_click_area_select_entrance,
                R.id.valmedex_home_bottom_bar_text_assets, R.id.valmedex_home_bottom_bar_text_my};
        List<String> words = new ArrayList<>();
        Rect previous = null;
        for (int i = 0; i < areas.length; i++) {
            Rect area = shown(activity.findViewById(areas[i]));
            // At 2673 px high, each area's bottom must be below 2673 * 9 / 10 = 2405.
            assertTrue(area.bottom > h * 9 / 10);
            if (previous != null) {
                // Starting at or after the previous right edge keeps the order and stops overlap,
                // and the overlapping vertical ranges put both areas in one row.
                assertTrue(area.left >= previous.right && area.top < previous.bottom && previous.top < area.bottom);
            }
            previous = area;
            words.add(((TextView) activity.findViewById(labels[i])).getText().toString());
        }
        assertEquals(Arrays.asList("Home", "Explore", "Create", "Assets", "Me"), words);
        Rect page = shown(activity.findViewById(R.id.fragment_container));
        // The page runs at least as far down as the bar, so the bar lies over the page's foot.
        assertTrue(page.bottom >= shown(activity.findViewById(R.id.valmedex_click_area_home)).bottom && page.height() > h / 2);
    }

    private static Rect shown(View view) {
        // Fails unless the view is visible and has a non-zero size, then returns its bounds in
        // window coordinates.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
