/*
 * Connects a tab view model's state to a Material TabLayout and a view pager. The constructor sets
 * up lazy view lookups and a fragment pager adapter over the state's item list. onInitView
 * attaches the tab layout, listeners and adapter, and renderData rebuilds every tab's custom view
 * from a new state. Selection runs both ways: TabSelectedListener writes the user's choice into
 * the state and dispatches TabSelectedAction, while renderData pushes the state's selected index
 * into the pager. The tabsReady flag, shared by renderData and the listener, decides when the
 * listener may write back.
 */
package valmedex.tabs;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import com.google.android.material.tabs.TabLayout;
import com.kwai.kling.R;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexTextExtensionKt;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.valmedex.component.BaseModelComponent;

import core.StateHolder;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Binds a ValmeDexTabComponent's tab state to a TabLayout and a view pager. It builds the tab views,
 * mirrors user selection back into the state, and slides the bottom rect in and out.
 */
public final class ValmeDexTabLayoutComponent extends BaseModelComponent {

    /**
     * Pager whose pages are the item fragments; renderData turns off its swiping while the state
     * is animated.
     */
    @NotNull
    public final ValmeDexViewPager viewPager;

    /**
     * Used only to build pagerAdapter, which manages the page fragments through it.
     */
    @NotNull
    public final FragmentManager fragmentManager;

    /**
     * Read only in onInitView; when false, the widths set in the layout are kept.
     */
    public final boolean wrapContent;

    /**
     * Each of these four Lazy values wraps a Function0 that runs findViewById once. The getters
     * read them through getValue, so each view is looked up on first use and not in the
     * constructor.
     */
    @NotNull
    public final Lazy tabLayoutLazy;

    @NotNull
    public final Lazy bottomLineLazy;

    @NotNull
    public final Lazy tabContainerLazy;

    @NotNull
    public final Lazy bottomRectLazy;

    /**
     * Keeps the item list that getUiData().getItems() returned at construction. renderData only
     * calls notifyDataSetChanged and never hands the adapter the items of a new state.
     */
    @NotNull
    public final TabPagerAdapter pagerAdapter;

    /** Set once the tabs have been rendered; selections after that are written back to the state. */
    public boolean tabsReady;

    /** Slide distance of the bottom rect animations, measured from the root view once. */
    public float rootHeight;

    public final View getBottomLine() {
        // Each view getter first asks PatchProxy under its own id, "1" to "4". A result other than
        // PatchProxyResult.class is returned instead of the lazily found view.
        Object apply = PatchProxy.apply(this, ValmeDexTabLayoutComponent.class, "2");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.bottomLineLazy.getValue();
    }

    /**
     * Serves the page count, titles and fragments straight from the TabItem list, so position i in
     * the pager, in the tab layout and in the list all refer to the same item.
     */
    public final class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        @NotNull
        public final List<ValmeDexTabComponent.TabItem> fragmentList;

        @Override
        public int getCount() {
            Object apply = PatchProxy.apply(this, TabPagerAdapter.class, "1");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return this.fragmentList.size();
        }

        @Override
        @NotNull
        public CharSequence getPageTitle(int i) {
            Object apply = PatchProxy.applyInt(TabPagerAdapter.class, "3", this, i);
            if (apply != PatchProxyResult.class) {
                return (CharSequence) apply;
            }
            // setupWithViewPager builds the tabs from these titles; renderData later replaces each
            // tab's view with a custom one.
            return this.fragmentList.get(i).getTitle();
        }

        @Override
        @NotNull
        public Fragment getItem(int i) {
            Object apply = PatchProxy.applyInt(TabPagerAdapter.class, "2", this, i);
            if (apply != PatchProxyResult.class) {
                return (Fragment) apply;
            }
            // Returns the item's own fragment rather than creating a new one, so the item list
            // decides which fragment instance backs each page.
            return this.fragmentList.get(i).getFragment();
        }

        public TabPagerAdapter(@NotNull FragmentManager fragmentManager, @NotNull int behavior, List<ValmeDexTabComponent.TabItem> list) {
            super(fragmentManager, behavior);
            this.fragmentList = list;
        }
    }

    // wrapContent falls back to false when bit 8 of the mask is set
    public ValmeDexTabLayoutComponent(ValmeDexTabComponent valmeDexTabComponent, ValmeDexViewPager valmeDexViewPager, FragmentManager fragmentManager, boolean wrapContent, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(valmeDexTabComponent, valmeDexViewPager, fragmentManager, (i & 8) != 0 ? false : wrapContent);
    }

    @Override
    public int getLayoutRes() {
        return 2131558740;
    }

    public final TabLayout getTabLayout() {
        Object apply = PatchProxy.apply(this, ValmeDexTabLayoutComponent.class, "1");
        if (apply != PatchProxyResult.class) {
            return (TabLayout) apply;
        }
        return (TabLayout) this.tabLayoutLazy.getValue();
    }

    public ValmeDexTabLayoutComponent(@NotNull ValmeDexTabComponent valmeDexTabComponent, @NotNull ValmeDexViewPager valmeDexViewPager, @NotNull FragmentManager fragmentManager, boolean wrapContent) {
        super(valmeDexTabComponent);
        this.viewPager = valmeDexViewPager;
        this.fragmentManager = fragmentManager;
        this.wrapContent = wrapContent;
        // These calls only wrap the lookups; no view is touched until one of the getters runs.
        this.tabLayoutLazy = LazyKt.lazy(new TabLayoutLazy(this));
        this.bottomLineLazy = LazyKt.lazy(new BottomLineLazy(this));
        this.tabContainerLazy = LazyKt.lazy(new TabContainerLazy(this));
        this.bottomRectLazy = LazyKt.lazy(new BottomRectLazy(this));
        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the current page is resumed.
        this.pagerAdapter = new TabPagerAdapter(fragmentManager, 1, ((ValmeDexTabComponent.TabState) getUiData()).getItems());
    }

    @Override
    public void onInitView() {
        if (PatchProxy.applyVoid(this, ValmeDexTabLayoutComponent.class, "5")) {
            return;
        }
        getTabLayout().setupWithViewPager(this.viewPager);
        this.viewPager.setCurrentItem(((ValmeDexTabComponent) getViewModel()).getUiData().getSelectedIndex(), false);
        getTabLayout().setPadding(getTabLayout().getPaddingLeft(), getTabLayout().getPaddingTop(), getTabLayout().getPaddingRight(), getTabLayout().getPaddingBottom());
        // The container, the tab layout and the bottom line all shrink to their content
        // (WRAP_CONTENT). A view with null layout params is left unchanged.
        if (this.wrapContent) {
            ViewGroup.LayoutParams layoutParams = getTabContainer().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                getTabContainer().setLayoutParams(layoutParams);
            }
            ViewGroup.LayoutParams layoutParams2 = getTabLayout().getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                getTabLayout().setLayoutParams(layoutParams2);
            }
            ViewGroup.LayoutParams layoutParams3 = getBottomLine().getLayoutParams();
            if (layoutParams3 != null) {
                layoutParams3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                getBottomLine().setLayoutParams(layoutParams3);
            }
        }
        // The listener is added before the adapter is set. Tab selections caused when the tabs are
        // populated therefore already reach TabSelectedListener; while tabsReady is false, they
        // update the page flags and dispatch actions but leave the state's index alone.
        getTabLayout().addOnTabSelectedListener(new TabSelectedListener(this));
        ((ValmeDexTabComponent) getViewModel()).onInAction(this, ValmeDexTabComponent.TabPlaceholder.class, new ScrollToTopListener(this));
        // The adapter is set after setupWithViewPager, and the tab layout fills its tabs from the
        // adapter's titles.
        this.viewPager.setAdapter(this.pagerAdapter);
        // Every change of selectedState slides the bottom rect; see BottomRectObserver.
        observe(((ValmeDexTabComponent.TabState) getUiData()).selectedState, new BottomRectObserver(this));
    }

    @Override
    public void renderData(Object o) {
        ValmeDexTabComponent.TabState tabState = (ValmeDexTabComponent.TabState) o;
        if (PatchProxy.applyVoidOneRefs(tabState, this, ValmeDexTabLayoutComponent.class, "6")) {
            return;
        }
        // First pass: only the fragment at the state's selected index is marked page-selected, and
        // every other fragment is marked not selected.
        int index = 0;
        for (ValmeDexTabComponent.TabItem item : tabState.getItems()) {
            int nextIndex = index + 1;
            // Follows Kotlin's indexed iteration: the counter turns negative only after int
            // overflow, which throws instead of passing on a bad index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            BaseFragment fragment = item.getFragment();
            fragment.setPageSelected(index == tabState.getSelectedIndex());
            index = nextIndex;
        }
        // The data change repopulates the tabs, and the tab layout selects the pager's old page;
        // that selection must not write back over the state's index, as on the first render.
        this.tabsReady = false;
        this.pagerAdapter.notifyDataSetChanged();
        // Second pass, after the tabs are rebuilt: an item with a viewCreator gets the view it
        // builds from (index, item); any other item gets the default title view. getTabAt returns
        // null past the tab count, so items without a tab are skipped.
        int tabIndex = 0;
        for (ValmeDexTabComponent.TabItem item : tabState.getItems()) {
            int nextTabIndex = tabIndex + 1;
            if (tabIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (item.getViewCreator() != null) {
                TabLayout.Tab tab = getTabLayout().getTabAt(tabIndex);
                if (tab != null) {
                    Function2<Integer, ValmeDexTabComponent.TabItem, View> viewCreator = item.getViewCreator();
                    Objects.requireNonNull(viewCreator);
                    tab.setCustomView(viewCreator.invoke(tabIndex, item));
                }
            } else {
                TabLayout.Tab tab2 = getTabLayout().getTabAt(tabIndex);
                if (tab2 != null) {
                    String title = item.getTitle();
                    // A PatchProxy result under id "12" replaces the default title view.
                    Object apply = PatchProxy.applyOneRefs(title, this, ValmeDexTabLayoutComponent.class, "12");
                    View inflate;
                    if (apply != PatchProxyResult.class) {
                        inflate = (View) apply;
                    } else {
                        // default tab title view
                        inflate = LayoutInflater.from(getRootView().getContext()).inflate(2131558741, (ViewGroup) null, false);
                        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                        textView.setText(title);
                        // The title size (the state's indicatorHeight) is taken in pixels.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((ValmeDexTabComponent) getViewModel()).getUiData().indicatorHeight);
                    }
                    tab2.setCustomView(inflate);
                }
            }
            tabIndex = nextTabIndex;
        }
        // The pager is moved, and tabsReady set, only after the custom views exist.
        // applySelectedStyle is then called directly, because earlier selections styled views that
        // have since been replaced. Example: the state selects index 2, so tab 2's new title gets
        // the selected color and weight 500.
        this.viewPager.setCurrentItem(((ValmeDexTabComponent) getViewModel()).getUiData().getSelectedIndex(), false);
        this.tabsReady = true;
        applySelectedStyle(getTabLayout().getTabAt(((ValmeDexTabComponent) getViewModel()).getUiData().getSelectedIndex()));
        this.viewPager.swipeEnabled = !tabState.animated;
        getTabLayout().setTabMode(tabState.mode);
        // badgeCount, when not null, is used as the indicator color; null keeps the current color.
        Number indicatorColor = tabState.badgeCount;
        if (indicatorColor != null) {
            getTabLayout().setSelectedTabIndicatorColor(indicatorColor.intValue());
        }
        getBottomLine().setVisibility(tabState.visible ? View.VISIBLE : View.GONE);
        // scrollable sets whether the indicator spans the full tab width.
        getTabLayout().setTabIndicatorFullWidth(tabState.scrollable);
        // Each render subscribes an IconVisibilityConsumer for StateHolder events. A StateHolder's
        // level picks the tab, and its enabled flag shows or hides that tab's icon.
        subscribeEvent(StateHolder.class, new IconVisibilityConsumer<>(this));
    }

    public final FrameLayout getTabContainer() {
        Object apply = PatchProxy.apply(this, ValmeDexTabLayoutComponent.class, "3");
        if (apply != PatchProxyResult.class) {
            return (FrameLayout) apply;
        }
        return (FrameLayout) this.tabContainerLazy.getValue();
    }

    public final View getBottomRect() {
        Object apply = PatchProxy.apply(this, ValmeDexTabLayoutComponent.class, "4");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.bottomRectLazy.getValue();
    }

    /** Colors and emboldens the title and arrow of the selected tab. */
    public final void applySelectedStyle(TabLayout.Tab tab) {
        if (PatchProxy.applyVoidOneRefs(tab, this, ValmeDexTabLayoutComponent.class, "9")) {
            return;
        }
        // If the tab is null, or has no custom view or no tv_title, nothing changes; the arrow is
        // tinted only when a title exists.
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tv_title);
                if (textView != null) {
                    // The trimmed text is rebuilt as a new SpannableString, which replaces any
                    // earlier spans. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers 0 to
                    // the length, so the whole title is colored.
                    String obj = StringsKt.trim(textView.getText().toString()).toString();
                    SpannableString spannableString = new SpannableString(obj);
                    spannableString.setSpan(new ForegroundColorSpan(getColorValue(2131102817)), 0, obj.length(), 33);
                    textView.setText(spannableString);
                    // Weight 500 here and 400 in onTabUnselected, together with the two color
                    // resources, tell selected titles from unselected ones.
                    ValmeDexTextExtensionKt.applyFontWeight(textView, 500);
                    View a = tab.getCustomView();
                    if (a != null) {
                        ImageView arrowView = (ImageView) a.findViewById(R.id.iv_arrow);
                        if (arrowView != null) {
                            arrowView.setColorFilter(getColorValue(2131102817), PorterDuff.Mode.SRC_IN);
                        }
                    }
                }
            }
        }
    }

    /** Slides the bottom rect in or out when its visibility flag changes. */
    public static final class BottomRectObserver implements Observer<Boolean> {

        final ValmeDexTabLayoutComponent component;

        BottomRectObserver(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
            this.component = valmeDexTabLayoutComponent;
        }

        @Override
        public void onChanged(Boolean bool) {
            if (PatchProxy.applyVoidOneRefs(bool, this, BottomRectObserver.class, "1")) {
                return;
            }
            // Objects.equals lets a null value miss both branches, so null does nothing.
            if (Objects.equals(bool, Boolean.TRUE)) {
                if (!PatchProxy.applyVoid(this.component, ValmeDexTabLayoutComponent.class, "7")) {
                    // rootHeight is measured once, on the first show. A root that has not been
                    // measured yet gives 0, so the field stays 0 and is measured again at the next
                    // show. Example: a root 600 px tall animates from 600 to 0 over 300 ms.
                    if (this.component.rootHeight == 0.0f) {
                        this.component.rootHeight = (float) this.component.getRootView().getMeasuredHeight();
                    }
                    this.component.getBottomRect().setVisibility(View.VISIBLE);
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(this.component.rootHeight, 0.0f);
                    ofFloat.setDuration(300L);
                    // Each animated value is passed to BottomRectUpdateListener.
                    ofFloat.addUpdateListener(new BottomRectUpdateListener(this.component));
                    AnimationOptimizer.start(ofFloat);
                }
            } else if (Objects.equals(bool, Boolean.FALSE)) {
                if (!PatchProxy.applyVoid(this.component, ValmeDexTabLayoutComponent.class, "8")) {
                    // Hiding animates from 0 back to rootHeight and does not set the view GONE
                    // here. If a hide comes before any show, rootHeight is still 0 and the
                    // animation runs from 0 to 0.
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, this.component.rootHeight);
                    ofFloat.setDuration(300L);
                    ofFloat.addUpdateListener(new BottomRectUpdateListener(this.component));
                    AnimationOptimizer.start(ofFloat);
                }
            }
        }
    }

    public static final class TabSelectedListener implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

        /**
         * The previous selection, sent with each TabSelectedAction; it is null before the first
         * selection and after a null tab.
         */
        public TabLayout.Tab lastSelectedTab;

        final ValmeDexTabLayoutComponent component;

        TabSelectedListener(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
            this.component = valmeDexTabLayoutComponent;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (PatchProxy.applyVoidOneRefs(tab, this, TabSelectedListener.class, "1")) return;
            this.component.applySelectedStyle(tab);
            if (tab != null) {
                int f = tab.getPosition();
                // Writes back only after renderData has finished; selections made while the tabs
                // are being rebuilt leave the state's index alone.
                if (this.component.tabsReady) {
                    ((ValmeDexTabComponent) this.component.getViewModel()).getUiData().setSelectedIndex(f);
                }
                ((ValmeDexTabComponent) this.component.getViewModel()).getUiData().getItems().get(f).getFragment().setPageSelected(true);
                ((ValmeDexTabComponent) this.component.getViewModel()).dispatchIntent(new ValmeDexTabComponent.TabSelectedAction(f, tab, this.lastSelectedTab));
            }
            // Updated even for a null tab, so the next action then reports no previous tab.
            this.lastSelectedTab = tab;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (PatchProxy.applyVoidOneRefs(tab, this, TabSelectedListener.class, "2")) {
                return;
            }
            ValmeDexTabLayoutComponent valmeDexTabLayoutComponent = this.component;
            // The same styling as applySelectedStyle, but with the unselected color resource and
            // weight 400. It is keyed on the component class under id "11".
            if (!PatchProxy.applyVoidOneRefs(tab, valmeDexTabLayoutComponent, ValmeDexTabLayoutComponent.class, "11") && tab != null) {
                View a = tab.getCustomView();
                if (a != null) {
                    TextView textView = (TextView) a.findViewById(R.id.tv_title);
                    if (textView != null) {
                        String obj = StringsKt.trim(textView.getText().toString()).toString();
                        SpannableString spannableString = new SpannableString(obj);
                        spannableString.setSpan(new ForegroundColorSpan(valmeDexTabLayoutComponent.getColorValue(2131102803)), 0, obj.length(), 33);
                        textView.setText(spannableString);
                        ValmeDexTextExtensionKt.applyFontWeight(textView, 400);
                        View a2 = tab.getCustomView();
                        if (a2 != null) {
                            ImageView arrowView = (ImageView) a2.findViewById(R.id.iv_arrow);
                            if (arrowView != null) {
                                arrowView.setColorFilter(valmeDexTabLayoutComponent.getColorValue(2131102803), PorterDuff.Mode.SRC_IN);
                            }
                        }
                    }
                }
            }
            // The fragment's selected flag is cleared even when PatchProxy skipped the styling
            // above.
            if (tab != null) {
                ((ValmeDexTabComponent) this.component.getViewModel()).getUiData().getItems().get(tab.getPosition()).getFragment().setPageSelected(false);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting keeps the page marked as selected; the style and the state's index are
            // not touched.
            if (!PatchProxy.applyVoidOneRefs(tab, this, TabSelectedListener.class, "3") && tab != null) {
                ((ValmeDexTabComponent) this.component.getViewModel()).getUiData().getItems().get(tab.getPosition()).getFragment().setPageSelected(true);
            }
        }
    }
}
