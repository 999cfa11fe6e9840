// Stands in for the KCube tab framework's page-change binding (the framework is not in the tree): a
// listener on a pager, kept with the pager so that it can be taken off.
package he0;

import androidx.viewpager.widget.ViewPager;

import fe0.ViewPagerProvider;

public class PageChangeBinding {

    public final ViewPagerProvider source;
    public final ViewPager.OnPageChangeListener listener;

    public PageChangeBinding(ViewPagerProvider source, ViewPager.OnPageChangeListener listener) {
        this.source = source;
        this.listener = listener;
        source.addListener(listener);
    }
}
