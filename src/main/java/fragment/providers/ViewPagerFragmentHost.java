/*
 * Gives access to a hosted Fragment; only getFragment must be implemented. Both listener methods
 * throw UnsupportedOperationException by default, with a message naming this interface and the
 * method, so implementers that take page-change listeners must override them.
 */
package fragment.providers;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public interface ViewPagerFragmentHost {
    default void addOnPageChangeListener2(ViewPager.OnPageChangeListener listener) {
        throw new UnsupportedOperationException("需要重写 " + ViewPagerFragmentHost.class.getName() + "#addOnPageChangeListener()");
    }

    Fragment getFragment();

    default void removeOnPageChangeListener2(ViewPager.OnPageChangeListener listener) {
        throw new UnsupportedOperationException("需要重写 " + ViewPagerFragmentHost.class.getName() + "#removeOnPageChangeListener()");
    }
}
