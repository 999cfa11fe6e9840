// Stands in for the KCube tab framework's pager adapter contract (the framework is not in the
// tree): what a container's view pager shows, one page per tab of type T.
package ae0;

import androidx.viewpager.widget.PagerAdapter;

public interface TabPagerHolder<T> {

    /** The adapter the view pager is given. */
    PagerAdapter adapter();

    /** Lets go of the container's manager once the container is destroyed. */
    void release();
}
