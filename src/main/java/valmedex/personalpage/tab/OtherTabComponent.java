/*
 * Builds and drives the tab strip and view pager on another user's profile page. Binding a model
 * runs buildTabs, which fills three lazily created lists in matching order: titles, fragments and
 * tab text views. The published tab is always added, and the like tab only when the model's
 * showLikeTab is set; a pager adapter is then built over those lists. Selection flows both ways: a
 * tab click or an index change from the page view model moves the pager, and the pager's
 * page-change listener records currentTab and restyles the tabs through highlightTab. setupViews
 * must run before buildTabs, because buildTabs needs the container it finds.
 */
package valmedex.personalpage.tab;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.personalpage.ValmeDexOtherLikeFragment;
import com.velbeno.gifshow.valmedex.personalpage.ValmeDexOtherPublishedFragment;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import util.DimensionUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

/**
 * 别人的个人主页中tab component
 */
public final class OtherTabComponent extends ValmeDexUiComponent {
    /**
     * Last page index reported through TabPageChangeListener.onPageSelected; stays 0 until a page
     * is selected.
     */
    public int currentTab;
    /**
     * Assigned in setupViews. While it is still null, buildTabs throws an uninitialized-property
     * exception.
     */
    public LinearLayout container;
    /**
     * Fragments handed to the pager adapter. buildTabs clears and refills this same list rather
     * than replacing it.
     */
    @NotNull
    public final Lazy fragments$delegate;

    @NotNull
    public final FragmentManager fragmentManager;
    @NotNull
    public final PersonalPageViewModel pageViewModel;
    /**
     * Published-tab fragment: created on the first read, then reused each time buildTabs runs.
     */
    @NotNull
    public final Lazy publishedFragment$delegate;
    /**
     * Like-tab fragment: created only on its first read, which happens only when showLikeTab is
     * true at build time.
     */
    @NotNull
    public final Lazy likeFragment$delegate;
    /**
     * Text views in the same order as titles, so index i in titles, fragments and this list all
     * refer to one tab.
     */
    @NotNull
    public final Lazy tabViews$delegate;
    @NotNull
    public final Lazy titles$delegate;
    @NotNull
    public final ValmeDexViewPager viewPager;


    public OtherTabComponent(@NotNull PersonalPageViewModel personalPageViewModel, @NotNull ValmeDexViewPager viewPager, @NotNull FragmentManager fragmentManager) {
        super(personalPageViewModel.getPagerModel());
        Intrinsics.checkNotNullParameter(personalPageViewModel, "personalPageViewModel");
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.pageViewModel = personalPageViewModel;
        this.viewPager = viewPager;
        this.fragmentManager = fragmentManager;
        this.titles$delegate = LazyKt.lazy(TitleListFactory.INSTANCE);
        this.tabViews$delegate = LazyKt.lazy(TabViewListFactory.INSTANCE);
        this.fragments$delegate = LazyKt.lazy(FragmentListFactory.INSTANCE);
        this.publishedFragment$delegate = LazyKt.lazy(PublishedFragmentFactory.INSTANCE);
        // Unlike the other factories, this one needs the component so it can read the user id
        // later. That is why it is a new instance per component rather than a shared singleton.
        this.likeFragment$delegate = LazyKt.lazy(new OtherLikeFragmentFactory(this));
    }

    @NotNull
    public final ValmeDexViewPager getViewPager() {
        return this.viewPager;
    }

    /**
     * Each getter here asks PatchProxy first, then falls back to the lazy value, which is created
     * on the first call and reused afterwards.
     */
    public final List<String> getTitles() {
        Object apply = PatchProxy.apply(this, OtherTabComponent.class, "1");
        return apply != PatchProxyResult.class ? (List) apply : (List<String>) this.titles$delegate.getValue();
    }

    public final List<AppCompatTextView> getTabViews() {
        Object apply = PatchProxy.apply(this, OtherTabComponent.class, "2");
        return apply != PatchProxyResult.class ? (List) apply : (List<AppCompatTextView>) this.tabViews$delegate.getValue();
    }

    @NotNull
    public final List<FenmeRexFragment> getFragments() {
        Object apply = PatchProxy.apply(this, OtherTabComponent.class, "3");
        return apply != PatchProxyResult.class ? (List) apply : (List<FenmeRexFragment>) this.fragments$delegate.getValue();
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, OtherTabComponent.class, "6")) {
            this.container = (LinearLayout) findView(R.id.valmedexOtherTabView);
        }
    }

    public final void buildTabs() {
        if (!PatchProxy.applyVoid(this, OtherTabComponent.class, "8")) {
            // Titles and fragments are emptied and refilled in place, so any holder of these list
            // objects sees the rebuilt content.
            getFragments().clear();
            getTitles().clear();
            List<String> titles = getTitles();
            String string2 = ResourceUtils.string(2131841588);
            Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
            titles.add(string2);
            List<FenmeRexFragment> fragments = getFragments();
            Object apply = PatchProxy.apply(this, OtherTabComponent.class, "4");
            // The published fragment is added first, so it is always page 0.
            fragments.add((ValmeDexOtherPublishedFragment) (apply == PatchProxyResult.class ? this.publishedFragment$delegate.getValue() : apply));
            // With showLikeTab true there are two tabs, published at 0 and like at 1; with it
            // false there is only the published tab.
            if (((OtherTabModel) getModel()).showLikeTab) {
                List<FenmeRexFragment> fragments2 = getFragments();
                Object apply2 = PatchProxy.apply(this, OtherTabComponent.class, "5");
                fragments2.add((ValmeDexOtherLikeFragment) (apply2 == PatchProxyResult.class ? this.likeFragment$delegate.getValue() : apply2));
                List<String> titles2 = getTitles();
                String string22 = ResourceUtils.string(2131833509);
                Intrinsics.checkNotNullExpressionValue(string22, "string(...)");
                titles2.add(string22);
            }
            LinearLayout linearLayout = this.container;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                linearLayout = null;
            }
            // Old views are removed from both the layout and the tab-view list before the loop, so
            // a rebuild leaves no stale or duplicate tabs.
            linearLayout.removeAllViews();
            getTabViews().clear();
            int size = getTitles().size();
            for (int i = 0; i < size; i++) {
                Class<OtherTabComponent> cls = OtherTabComponent.class;
                String str = getTitles().get(i);
                // A patched result stands in for creating the view at this index. The unpatched
                // branch creates the view, adds it to the layout and records it.
                Object applyIntObject = PatchProxy.applyIntObject(cls, "11", this, i, str);
                if (applyIntObject != PatchProxyResult.class) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) applyIntObject;
                } else {
                    Intrinsics.checkNotNullParameter(str, "title");
                    AppCompatTextView appCompatTextView2 = new AppCompatTextView(context());
                    // setTextSize(float) takes scaled pixels. The 12 dp padding on each side is
                    // converted to pixels for the display; at density 2.0 it is 24 px.
                    appCompatTextView2.setTextSize(16.0f);
                    appCompatTextView2.setGravity(Gravity.CENTER);
                    int dpToPx = DimensionUtils.dpToPx(context(), 12.0f);
                    appCompatTextView2.setPadding(dpToPx, 0, dpToPx, 0);
                    appCompatTextView2.setText(str);
                    // The listener captures the loop index, so clicking the second tab selects
                    // page 1.
                    appCompatTextView2.setOnClickListener(new TabClickListener(this, i));
                    LinearLayout linearLayout2 = this.container;
                    if (linearLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("container");
                        linearLayout2 = null;
                    }
                    // Width wraps the text and height fills the container.
                    linearLayout2.addView(appCompatTextView2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Views are added in title order, which highlightTab relies on to match view
                    // positions to page indexes.
                    getTabViews().add(appCompatTextView2);
                }
            }
        }
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        OtherTabModel otherTabModel = (OtherTabModel) model;
        if (!PatchProxy.applyVoidOneRefs(otherTabModel, this, OtherTabComponent.class, "7")) {
            Intrinsics.checkNotNullParameter(otherTabModel, "data");
            // Order matters here. buildTabs must fill the lists before the adapter is created over
            // them, and the index observer is registered last, so any index it receives finds a
            // pager that already has an adapter.
            observe(otherTabModel.getScrollToTopSignal(), new ScrollToTopObserver<>(this));
            buildTabs();
            // Titles and fragments are passed as pairs by index: titles.get(i) labels
            // fragments.get(i).
            ProfilePagerAdapter profilePagerAdapter = new ProfilePagerAdapter(this.fragmentManager, 1, getFragments(), getTitles());
            this.viewPager.setAdapter(profilePagerAdapter);
            // Keeps currentTab and the tab styling in step when the user swipes between pages.
            this.viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
            observe(this.pageViewModel.getIndexLiveData(), new CurrentItemObserver<>(this));
        }
    }

    /**
     * Walks the tab views with a running index. The view at selectedIndex gets the first colour
     * and bold; every other view gets the second colour and normal weight. An index outside
     * 0..size-1, such as -1, leaves every tab in the normal style.
     */
    public final void highlightTab(int selectedIndex) {
        if (!PatchProxy.applyVoidInt(OtherTabComponent.class, "10", this, selectedIndex)) {
            Iterator<AppCompatTextView> iterator = getTabViews().iterator();
            int tabIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextTabIndex = tabIndex + 1;
                // The index can only be negative after int overflow, and in that case the Kotlin
                // helper throws.
                if (tabIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                AppCompatTextView appCompatTextView = (AppCompatTextView) next;
                if (selectedIndex == tabIndex) {
                    appCompatTextView.setTextColor(getColorValue(2131102817));
                    appCompatTextView.setTypeface(null, Typeface.BOLD);
                } else {
                    appCompatTextView.setTextColor(getColorValue(2131102818));
                    appCompatTextView.setTypeface(null, Typeface.NORMAL);
                }
                tabIndex = nextTabIndex;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558971;
    }

    /**
     * Returns the last page index seen by the page-change listener, or 0 before any selection.
     */
    public final int getCurrentTab() {
        return this.currentTab;
    }
}
