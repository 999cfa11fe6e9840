package com.velbeno.gifshow.valmedex.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.bramevio.ValmeDexPageJumper;
import app.context.AppContextHolder;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.assets.myprojects.ValmeDexMyProjectsTabFragment;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import projectpage.MyProjectsPage;
import viewmodel.AssetsViewModel;

/** Nothing in the app opens these pages, so they are hosted as the single-fragment page hosts any fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AllAssetsPagesTest {

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void theAllAssetsPageBuildsTheAssetsTabsAndSelectsByPageType() {
        FenmeRexFragment fragment = host(ValmeDexAllAssetsTabFragment.class);
        AssetsViewModel model = (AssetsViewModel) fragment.getPage().model();
        assertEquals(3, model.tabConfig().getUiData().getItems().size());
        assertEquals("CREATIVES", model.tabConfig().getUiData().getItems().get(0).getExtras().get("tab_name"));
        assertTrue(model.selectTab(com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory.PageType.HISTORY_ASSETS, null));
        assertEquals(1, model.tabConfig().getUiData().getSelectedIndex());
        assertTrue(!model.selectTab(com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory.PageType.MOTION_CONTROL_ASSETS, null));
    }

    @Test
    public void theMyProjectsTabShowsTheOmniListPage() {
        FenmeRexFragment fragment = host(ValmeDexMyProjectsTabFragment.class);
        assertTrue(fragment.getPage() instanceof MyProjectsPage);
        assertEquals("omni_list", ((MyProjectsPage) fragment.getPage()).bundle.getString("page_name"));
    }

    @Test
    public void openingTheAssetsPageFromTheUploadsTabShowsCreationsAgain() {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        activity.findViewById(R.id.valmedex_home_click_area_assets).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewPager pager = activity.findViewById(R.id.valmedex_assets_tab_page_viewpage);
        pager.setCurrentItem(1, false);
        // e.g. a finished generation's "to my page": the assets page, its Creations tab
        ValmeDexPageJumper.INSTANCE.openAssetsPage(activity, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the tab row's re-render wrote the pager's old page back over the selection
        assertEquals(0, pager.getCurrentItem());
    }

    private static FenmeRexFragment host(Class<? extends Fragment> type) {
        Intent intent = new Intent(AppContextHolder.getAppContext(), ValmeDexSingleFragmentActivity.class).putExtra("fragment", type);
        FragmentActivity page = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class, intent).setup().get();
        View decor = page.getWindow().getDecorView();
        for (int i = 0; i < 10; i++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1233, 2673);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (FenmeRexFragment) f;
            }
        }
        throw new AssertionError("not hosted: " + type);
    }
}
