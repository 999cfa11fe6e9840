/*
 * Exposes a pager's fragments by position, their count and the primary one.
 */
package app.pager;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {

    Fragment getPrimaryItem();

    Fragment getItem(int position);

    int getCount();

}
