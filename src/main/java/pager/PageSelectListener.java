/*
 * Page change listener that also receives the selected page index.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

public interface PageSelectListener extends ViewPager.OnPageChangeListener {
    void onIndexSelected(int index);
}
