/*
 * Turns a tab selection from the list head component into a page switch on the home fragment's
 * view pager. The pager is read from the fragment on each call, so selections must only arrive
 * after the fragment has assigned it. Pages are addressed by fixed index: recommend 0, video 1,
 * image 2, skit 3.
 */
package com.velbeno.gifshow.valmedex.home;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.home.list.item.ValmeDexListHeadComponent;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectListener<T> implements FenmeRexModel.Consumer {
    public final ValmeDexHomeTabFragment fragment;

    public TabSelectListener(ValmeDexHomeTabFragment valmeDexHomeTabFragment) {
        this.fragment = valmeDexHomeTabFragment;
    }

    @Override
    public void accept(Object obj) {
        ValmeDexListHeadComponent.SelectedType selectedType = (ValmeDexListHeadComponent.SelectedType) obj;
        // A null selection fails here with an argument-check exception instead of reaching the
        // switch.
        Intrinsics.checkNotNullParameter(selectedType, "it");
        // Each tab type maps to its page index in the view pager.
        switch (selectedType) {
            case RECOMMEND: {
                ViewPager viewPager = this.fragment.viewPage;
                // If the pager is still unassigned this throws, so an early selection ends in an
                // exception rather than being silently ignored; the same check repeats in each
                // case.
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
                    viewPager = null;
                }
                viewPager.setCurrentItem(0);
                break;
            }
            case VIDEO: {
                ViewPager viewPager2 = this.fragment.viewPage;
                if (viewPager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
                    viewPager2 = null;
                }
                viewPager2.setCurrentItem(1);
                break;
            }
            case IMAGE: {
                ViewPager viewPager3 = this.fragment.viewPage;
                if (viewPager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
                    viewPager3 = null;
                }
                viewPager3.setCurrentItem(2);
                break;
            }
            // SKIT uses index 3, so the pager's adapter must hold at least four pages in the order
            // listed above for this case to land on the skit page.
            case SKIT: {
                ViewPager viewPager4 = this.fragment.viewPage;
                if (viewPager4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
                    viewPager4 = null;
                }
                viewPager4.setCurrentItem(3);
                break;
            }
            // Any other selected type leaves the current page unchanged.
            default:
                break;
        }
    }
}
