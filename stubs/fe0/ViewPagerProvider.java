// Stands in for the KCube tab framework's view pager provider (the framework is not in the tree):
// the pager of a container tab, its root view, and its page-change listeners.
package fe0;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import ae0.TabPagerHolder;

public interface ViewPagerProvider {

    ViewGroup rootGroup();

    ViewPager viewPager();

    void bindAdapter(TabPagerHolder<?> holder);

    void addListener(ViewPager.OnPageChangeListener listener);

    void removeListener(ViewPager.OnPageChangeListener listener);
}
