package com.kwai.kcube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.kwai.kcube.internal.PlaceHolderFragment;

import java.util.ArrayList;
import java.util.List;

import ce0.TabConfig;
import ee0.ContainerTabNode;
import zd0.ArgumentsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KCubeContainerTest {

    /** A top container whose one tab is a nested container of two tabs, the second selected. */
    public static class RootContainer extends KCubeContainerFragment {
        @Override
        public ContainerTabNode createContainerTabNode() {
            TabConfig middle = new TabConfig("middle", "Middle");
            middle.children.add(new TabConfig("a", "A"));
            middle.children.add(new TabConfig("b", "B"));
            middle.selectedIndex = 1;
            TabConfig root = new TabConfig("root", "Root");
            root.children.add(middle);
            return new ContainerTabNode(root, null);
        }

        @Override
        public void releaseTabContainer() {
        }
    }

    @Test
    public void aNestedContainerMakesItsTwoTabsAndShowsTheSelectedOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        RootContainer root = new RootContainer();
        host.getSupportFragmentManager().beginTransaction().add(frame.getId(), root).commitNow();
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the root's pager made the middle container, whose node is the root node's child
        List<Fragment> rootTabs = root.getChildFragmentManager().getFragments();
        assertEquals(1, rootTabs.size());
        KCubeContainerFragment middle = (KCubeContainerFragment) rootTabs.get(0);
        assertEquals("KCubeMiddleContainerFragment", middle.getClass().getSimpleName());
        assertEquals("middle", middle.getContainerTabNode().config().id);
        assertSame(root.getContainerTabNode(), middle.getContainerTabNode().parent());
        assertTrue(middle.observePageSelectChanged().blockingFirst());

        // both of its tabs are made; the selected one is the pager's page and the visible one
        List<Fragment> tabs = new ArrayList<>(middle.getChildFragmentManager().getFragments());
        assertEquals(2, tabs.size());
        ViewPager pager = findPager(middle.requireView());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, middle.getContainerTabNode().selectedIndex());
        Fragment tabB = null;
        for (Fragment tab : tabs) {
            assertTrue(tab instanceof PlaceHolderFragment && tab.isResumed());
            boolean selected = "b".equals(ArgumentsUtil.tabConfigOf(tab).id);
            assertEquals(selected, tab.getUserVisibleHint());
            if (selected) {
                tabB = tab;
            }
        }
        assertEquals(pager.getScrollX(), tabB.requireView().getLeft());
        assertTrue(tabB.requireView().getWidth() > 0);

        // the user swipes back to the first tab: the node follows the pager
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, middle.getContainerTabNode().selectedIndex());
        assertFalse(tabB.getUserVisibleHint());
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
