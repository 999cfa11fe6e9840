/*
 * Builds the guest page's tab row and pager and keeps them in step with the page view model's
 * index LiveData. Binding a model builds the title, fragment and tab-view lists and gives the
 * fragment and title lists to the pager adapter. A page swipe then records currentIndex, restyles
 * the tabs and writes the index to the view model. An index posted to the view model moves the
 * pager without animation and restyles the tabs. setupViews must run before binding, because
 * buildTabs fills the container that setupViews finds.
 */
package personaltab;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.my.kmp.guest.ValmeDexOtherLikeFragment_KMP;
import com.velbeno.gifshow.valmedex.my.kmp.guest.ValmeDexOtherPublishedFragment_KMP;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.fragment2.Scrollable;
import resource.ResourceUtils;
import util.DimensionUtils;
import valmedex.personalpage.tab.OtherTabModel;
import valmedex.personalpage.tab.ProfilePagerAdapter;

/**
 * The tab row and pager of the engine's guest page: the user's published works, then, when the
 * user shows them, the liked works. Each tab fragment is made once; the liked tab gets the loaded
 * user's id under "user_id". The row follows the pager and a tap on a title turns the pager.
 */
public final class KLingTabPagerComponent extends ValmeDexUiComponent<OtherTabModel> {
    @NotNull
    public final PersonalPageViewModel pageViewModel;
    @NotNull
    public final ValmeDexViewPager viewPager;
    @NotNull
    public final FragmentManager fragmentManager;
    public final List<FenmeRexFragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final List<AppCompatTextView> tabViews = new ArrayList<>();
    /**
     * Holds the last page the pager reported and starts at 0. It is not reset when the like tab is
     * removed, so it can point past the fragment list.
     */
    public int currentIndex;
    public LinearLayout container;
    @Nullable
    public ValmeDexOtherPublishedFragment_KMP publishedFragment;
    @Nullable
    public ValmeDexOtherLikeFragment_KMP likeFragment;

    public KLingTabPagerComponent(@NotNull PersonalPageViewModel pageViewModel, @NotNull ValmeDexViewPager viewPager, @NotNull FragmentManager fragmentManager) {
        super(pageViewModel.getPagerModel());
        this.pageViewModel = pageViewModel;
        this.viewPager = viewPager;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.other_tab_component;
    }

    @Override
    public void setupViews() {
        this.container = findView(R.id.valmedexOtherTabView);
    }

    @Override
    public void onBindModel(@NotNull OtherTabModel model) {
        // Only a true value acts on the fragments; null or false does nothing, and fragments that
        // are not Scrollable are skipped.
        observe(model.getScrollToTopSignal(), toTop -> {
            if (Boolean.TRUE.equals(toTop)) {
                for (FenmeRexFragment fragment : this.fragments) {
                    if (fragment instanceof Scrollable) {
                        ((Scrollable) fragment).scrollToTop();
                    }
                }
            }
        });
        buildTabs();
        // Receives the fragment and title lists built just above; notifyPageChanged rebuilds those
        // lists and then tells this adapter.
        this.viewPager.setAdapter(new ProfilePagerAdapter(this.fragmentManager, 1, this.fragments, this.titles));
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                highlightTab(position);
                // Writing the index here also fires the observer below. Its comparison with
                // getCurrentItem keeps it from setting the pager a second time.
                pageViewModel.getIndexLiveData().setValue(position);
            }
        });
        observe(this.pageViewModel.getIndexLiveData(), index -> {
            // Example: if index 1 is posted while the pager shows 0, the pager jumps to 1 without
            // animation. If index 0 is posted while it shows 0, only the tab styles change.
            if (index != null && index != this.viewPager.getCurrentItem()) {
                this.viewPager.setCurrentItem(index, false);
            }
            if (index != null) {
                highlightTab(index);
            }
        });
    }

    /**
     * Rebuilds the titles, fragments and tab views: published at 0, liked at 1 only while the
     * model's showLikeTab is set. The fragments themselves are made once.
     */
    public final void buildTabs() {
        // Only the lists are emptied; the cached fragment fields are kept, so a rebuild reuses the
        // same instances.
        this.fragments.clear();
        this.titles.clear();
        if (this.publishedFragment == null) {
            // No arguments: the fragment reads "user_id" from the page's own extras.
            this.publishedFragment = new ValmeDexOtherPublishedFragment_KMP();
        }
        this.titles.add(ResourceUtils.string(R.string.detail_page_feed_item_publish_3));
        this.fragments.add(this.publishedFragment);
        // The liked fragment gets "user_id" from the view model only when it is first created, so
        // a later rebuild does not update that argument.
        if (getModel().showLikeTab) {
            if (this.likeFragment == null) {
                this.likeFragment = new ValmeDexOtherLikeFragment_KMP();
                this.likeFragment.setArguments(userArguments());
            }
            this.titles.add(ResourceUtils.string(R.string.other_tab_build_tabs));
            this.fragments.add(this.likeFragment);
        }
        // Tab views are made again from scratch. Each click listener captures its own copy of
        // index, so tab i always turns the pager to page i with animation.
        this.container.removeAllViews();
        this.tabViews.clear();
        for (int i = 0; i < this.titles.size(); i++) {
            final int index = i;
            AppCompatTextView tabView = new AppCompatTextView(context());
            tabView.setTextSize(16.0f);
            tabView.setGravity(android.view.Gravity.CENTER);
            int padding = DimensionUtils.dpToPx(context(), 12.0f);
            tabView.setPadding(padding, 0, padding, 0);
            tabView.setText(this.titles.get(i));
            tabView.setOnClickListener(v -> this.viewPager.setCurrentItem(index, true));
            this.container.addView(tabView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.tabViews.add(tabView);
        }
        // Reapplies the style for currentIndex. If that index is past the new tabs, for example 1
        // after the like tab is hidden, every tab is drawn unselected.
        highlightTab(this.currentIndex);
    }

    /**
     * After the like tab was shown or hidden: the tabs are built again and the pager told.
     */
    public final void notifyPageChanged() {
        buildTabs();
        // The adapter is still null if this runs before onBindModel has set it.
        if (this.viewPager.getAdapter() != null) {
            this.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public final void highlightTab(int index) {
        for (int i = 0; i < this.tabViews.size(); i++) {
            AppCompatTextView tabView = this.tabViews.get(i);
            tabView.setTextColor(getColorValue(i == index ? R.color.other_tab_app_compat_text_view : R.color.other_tab_app_compat_text_view_2));
            tabView.setTypeface(null, i == index ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }

    @Nullable
    public final FenmeRexFragment currentFragment() {
        // Returns null instead of throwing when currentIndex falls outside the current fragment
        // list, such as 1 after the liked tab is dropped.
        return this.currentIndex >= 0 && this.currentIndex < this.fragments.size() ? this.fragments.get(this.currentIndex) : null;
    }

    public final int currentIndex() {
        return this.currentIndex;
    }

    @NotNull
    public final List<FenmeRexFragment> fragments() {
        return this.fragments;
    }

    private Bundle userArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", this.pageViewModel.getUserId());
        return bundle;
    }
}
