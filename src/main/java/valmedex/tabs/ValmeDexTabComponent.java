/*
 * Holds the UI state of a tab bar as a data component: TabState keeps the item list, selected
 * index and display options, TabItem pairs a title with its fragment, and TabSelectedAction
 * describes a selection change that onBind registers as an intent type. The current item and
 * fragment are derived from selectedIndex and are null whenever the index falls outside the list.
 * Nearly every method first offers its call to PatchProxy; any result other than the
 * PatchProxyResult.class sentinel replaces the method's own result, and applyVoid returning true
 * ends a void method early.
 */
package valmedex.tabs;

import android.view.View;

import app.context.AppContextHolder;

import com.google.android.material.tabs.TabLayout;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.UiDataComponentModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import java.util.ArrayList;
import java.util.HashMap;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.DimensionUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexTabComponent extends UiDataComponentModel<ValmeDexTabComponent.TabState> {
    @Override
    public void onBind() {
        // A patched onBind returns here, so TabSelectedAction is then not registered by this code.
        if (PatchProxy.applyVoid(this, ValmeDexTabComponent.class, "5")) {
            return;
        }
        registerIntentType(TabSelectedAction.class);
    }

    @Override
    public TabState createUiData() {
        Object apply = PatchProxy.apply(this, ValmeDexTabComponent.class, "4");
        // Without a patch the component starts from a TabState with its constructor defaults.
        return apply != PatchProxyResult.class ? (TabState) apply : new TabState();
    }

    @Nullable
    public final FenmeRexFragment getCurrentFragment() {
        Object apply = PatchProxy.apply(this, ValmeDexTabComponent.class, "1");
        if (apply != PatchProxyResult.class) {
            return (FenmeRexFragment) apply;
        }
        // The bounds check keeps get() from throwing: with three items, selectedIndex 3 or -1
        // gives null, and the default index 0 on an empty list also gives null.
        if (getUiData().getSelectedIndex() < 0 || getUiData().getSelectedIndex() >= getUiData().getItems().size()) {
            return null;
        }
        return getUiData().getItems().get(getUiData().getSelectedIndex()).getFragment();
    }

    @Nullable
    public final TabItem getCurrentItem() {
        Object apply = PatchProxy.apply(this, ValmeDexTabComponent.class, "2");
        if (apply != PatchProxyResult.class) {
            return (TabItem) apply;
        }
        // Same bounds rule as getCurrentFragment, but returns the whole TabItem so callers also
        // get the title, view creator and extras.
        if (getUiData().getSelectedIndex() < 0 || getUiData().getSelectedIndex() >= getUiData().getItems().size()) {
            return null;
        }
        return getUiData().getItems().get(getUiData().getSelectedIndex());
    }
    /**
     * One tab: title and fragment are fixed at construction, while viewCreator, subtitle and
     * extras can change afterwards.
     */
    public static final class TabItem {
        @NotNull
        public final String title;
        @NotNull
        public final FenmeRexFragment fragment;
        /**
         * Optional function from an Integer and this TabItem to a View; null until setViewCreator
         * assigns one.
         */
        @Nullable
        public Function2<? super Integer, ? super TabItem, ? extends View> viewCreator;
        @NotNull
        public String subtitle = "";
        @NotNull
        public HashMap<String, Object> extras = new HashMap<>();
        public TabItem(@NotNull String title, @NotNull FenmeRexFragment fragment) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.title = title;
            this.fragment = fragment;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        @NotNull
        public final FenmeRexFragment getFragment() {
            return this.fragment;
        }

        @Nullable
        public final Function2<Integer, TabItem, View> getViewCreator() {
            // The cast only narrows the wildcard type; it is unchecked and the same object is
            // returned.
            return (Function2<Integer, TabItem, View>) this.viewCreator;
        }

        @NotNull
        public final HashMap<String, Object> getExtras() {
            // Returns the live map, so callers' changes are stored in this item.
            return this.extras;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            Object applyOneRefs = PatchProxy.applyOneRefs(other, this, TabItem.class, "7");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof TabItem)) {
                return false;
            }
            TabItem tabItem = (TabItem) other;
            // Equality covers only title and fragment; two items differing in subtitle, extras or
            // viewCreator compare equal.
            if (!Intrinsics.areEqual(this.title, tabItem.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, TabItem.class, "6");
            // The hash combines the same two fields as equals, title hash times 31 plus fragment
            // hash, so equal items hash alike.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (this.title.hashCode() * 31) + this.fragment.hashCode();
        }

        @Override // java.lang.Object
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, TabItem.class, "5");
            return apply != PatchProxyResult.class ? (String) apply : "TabItem(title=" + this.title + ", fragment=" + this.fragment + ")";
        }

        public final void setViewCreator(@Nullable Function2<? super Integer, ? super TabItem, ? extends View> viewCreator) {
            this.viewCreator = viewCreator;
        }
    }

    /**
     * Selection event: the index of the newly selected tab, the tab itself, and preTab, which may
     * be null.
     */
    public static final class TabSelectedAction {
        public final int index;
        @Nullable
        public final TabLayout.Tab preTab;
        @NotNull
        public final TabLayout.Tab tab;
        public TabSelectedAction(int index, @NotNull TabLayout.Tab tab, @Nullable TabLayout.Tab preTab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            this.index = index;
            this.tab = tab;
            this.preTab = preTab;
        }

        public final int getIndex() {
            return this.index;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            Object applyOneRefs = PatchProxy.applyOneRefs(other, this, TabSelectedAction.class, "5");
             if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            } 
            if (this == other) {
                return true;
            }
            if (!(other instanceof TabSelectedAction)) {
                return false;
            }
            TabSelectedAction tabSelectedAction = (TabSelectedAction) other;
            if (this.index != tabSelectedAction.index) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tab, tabSelectedAction.tab)) {
                return false;
            }
            return Intrinsics.areEqual(this.preTab, tabSelectedAction.preTab);
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, TabSelectedAction.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            } 
            // Worked example: index 2 gives (2 * 31 + tab hash) * 31, then preTab adds its hash,
            // or 0 when null.
            int hashCode = ( ((Integer.hashCode(this.index) * 31) + this.tab.hashCode()) * 31);
            TabLayout.Tab previousTab = this.preTab;
            return hashCode + (previousTab == null ? 0 : previousTab.hashCode());
        }

        @Override // java.lang.Object
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, TabSelectedAction.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "TabItemSelectedAction(index=" + this.index + ", tab=" + this.tab + ", preTab=" + this.preTab + ")";
        }
    }

    public static final class TabPlaceholder {
    }

    /**
     * Mutable state read by the component's getters; fields are public and setters do no
     * validation, so selectedIndex can be set outside the item range and is checked only when
     * read.
     */
    public static final class TabState {
        public int selectedIndex;
        @NotNull
        public ArrayList<TabItem> items;
        public boolean scrollable;
        @Nullable
        public Integer badgeCount;
        public boolean animated;
        @NotNull
        public ObservableValue<Boolean> selectedState;
        public int mode;
        public boolean visible;
        public int indicatorHeight;
        public TabState() {
            // When a patch handles construction, none of the defaults below are set, leaving items
            // and selectedState null.
            if (PatchProxy.applyVoid(this, TabState.class, "1")) {
                return;
            }
            // Fields not assigned here keep Java defaults: selectedIndex 0, scrollable and
            // animated false, badgeCount null.
            this.items = new ArrayList<>();
            this.selectedState = new ObservableValue<>(null);
            this.mode = 1;
            this.visible = true;
            // The indicator height is 16 dp converted to pixels with the application context,
            // computed once in the constructor.
            this.indicatorHeight = DimensionUtils.dpToPx(AppContextHolder.getAppContext(), 16.0f);
        }

        public final int getSelectedIndex() {
            return this.selectedIndex;
        }

        @NotNull
        public final ArrayList<TabItem> getItems() {
            return this.items;
        }

        /**
         * No range check here; getCurrentItem and getCurrentFragment treat an out-of-range value
         * as no selection.
         */
        public final void setSelectedIndex(int i) {
            this.selectedIndex = i;
        }

        public final void setVisible(boolean visible) {
            this.visible = visible;
        }

        public final void setBadgeCount(@Nullable Integer badgeCount) {
            this.badgeCount = badgeCount;
        }

        public final void setMode(int mode) {
            this.mode = mode;
        }

        public final void setIndicatorHeight(int indicatorHeight) {
            this.indicatorHeight = indicatorHeight;
        }
    }
}
