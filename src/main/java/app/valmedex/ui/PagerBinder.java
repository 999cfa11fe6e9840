/*
 * Setter contract for page data, either a ViewPager or a ViewPager2, and a size; the interface
 * sets no order for these calls.
 */
package app.valmedex.ui;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

import pager.PageDataModel;

public interface PagerBinder {
  void setPageData(@NotNull PageDataModel model);

  void setViewPager(@NotNull ViewPager viewPager);

  void setViewPager2(@NotNull ViewPager2 viewPager2);

  void setSize(int size);
}
