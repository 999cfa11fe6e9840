/*
 * Shows a header TabLayout with four tabs and keeps it in step with a SelectedType value in both
 * directions. A user tap maps the tab position to a SelectedType, forwards it to the view model's
 * callback and reports a TAB click. A value posted to the view model's live data selects the
 * matching tab. The selectedTabPosition field is shared between the two directions so that a value
 * already shown is not selected again. The live-data observer uses tabLayout, so setupViews must
 * run before a value is delivered.
 */
package com.velbeno.gifshow.valmedex.home.list.item;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.NoWhenBranchMatchedException;

public final class ValmeDexListHeadComponent extends ValmeDexUiComponent<ValmeDexListHeadComponent.HeadViewModel> {
    public TabLayout tabLayout;
    public int selectedTabPosition;
    public final HeadViewModel headModel;
    public ValmeDexListHeadComponent(HeadViewModel model) {
        super(model);
        this.headModel = model;
    }
    @Override
    public int getLayoutRes() {
        return 2131558791;
    }
    @Override
    public void setupViews() {
        tabLayout = (TabLayout) findView(R.id.valmedex_home_tab_layout);
        // Tabs are added in a fixed order, so positions 0 to 3 are matched against SelectedType
        // values by number.
        tabLayout.addTab(tabLayout.newTab().setText(getString(2131829973)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(2131829975)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(2131829974)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(2131841773)));
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer p = tab != null ? Integer.valueOf(tab.getPosition()) : null;
                HeadViewModel ctx = (HeadViewModel) getModel();
                if (ctx.callback != null) {
                    // Tabs are matched by value, so position 1 means VIDEO, 2 IMAGE and 3 SKIT.
                    // Any other position gives no callback and no report. With no callback set,
                    // nothing is reported, but the position is still recorded below.
                    if (p != null && p == SelectedType.RECOMMEND.getValue()) {
                        ctx.callback.onCallback(SelectedType.RECOMMEND);
                        reportElementClick("TAB", MapsKt.mapOf(TuplesKt.to("tab_type", SelectedType.RECOMMEND.trackName())));
                    } else if (p != null && p == SelectedType.IMAGE.getValue()) {
                        ctx.callback.onCallback(SelectedType.IMAGE);
                        reportElementClick("TAB", MapsKt.mapOf(TuplesKt.to("tab_type", SelectedType.IMAGE.trackName())));
                    } else if (p != null && p == SelectedType.VIDEO.getValue()) {
                        ctx.callback.onCallback(SelectedType.VIDEO);
                        reportElementClick("TAB", MapsKt.mapOf(TuplesKt.to("tab_type", SelectedType.VIDEO.trackName())));
                    } else if (p != null && p == SelectedType.SKIT.getValue()) {
                        ctx.callback.onCallback(SelectedType.SKIT);
                        reportElementClick("TAB", MapsKt.mapOf(TuplesKt.to("tab_type", SelectedType.SKIT.trackName())));
                    }
                }

                if (tab != null) {
                    // The position is recorded after the callback runs; the live-data observer
                    // compares against it to skip re-selecting the current tab.
                    selectedTabPosition = tab.getPosition();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    @Override
    public void onBindModel(HeadViewModel model) {
        HeadViewModel data = model;
        // 外部切换类型时同步选中的标签
        observe(headModel.getSelectedTypeLiveData(), type -> {
            // lastSelectedType is updated even when the value is null or the tab already matches.
            data.lastSelectedType = type;
            // Calling tab.select() fires onTabSelected, so a change from outside also invokes the
            // callback and reports a TAB click. The guard avoids this when that tab is already the
            // recorded one.
            if (type != null && selectedTabPosition != type.getValue()) {
                TabLayout.Tab tab = tabLayout.getTabAt(type.getValue());
                if (tab != null) {
                    tab.select();
                }
            }
        });
    }

    public enum SelectedType {
        /**
         * Each value is the tab position it stands for.
         */
        RECOMMEND(0), VIDEO(1), IMAGE(2), SKIT(3);

        public static final Companion Companion = new Companion();

        public final int value;

        SelectedType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public final String trackName() {
            switch (this) {
                case RECOMMEND:
                    return "RECO";
                case VIDEO:
                    return "VIDEO";
                case IMAGE:
                    return "IMAGE";
                case SKIT:
                    return "SKIT";
                default:
                    // Every current constant has a case; the default only throws if a constant
                    // without a track name is added.
                    throw new NoWhenBranchMatchedException();
            }
        }

        public static final class Companion {
            public Companion() {
            }
        }

    }

    public static final class HeadViewModel extends BaseViewModel {

        /**
         * Starts at RECOMMEND, which matches tab 0, the first tab shown.
         */
        public MutableLiveData<SelectedType> selectedTypeLiveData;

        public SelectedType lastSelectedType = SelectedType.RECOMMEND;
        /**
         * Receives the type for each user tab selection; while it is null, tab taps are neither
         * forwarded nor reported.
         */
        public FenmeRexModel.Callback<ValmeDexListHeadComponent.SelectedType> callback;

        public final MutableLiveData<ValmeDexListHeadComponent.SelectedType> getSelectedTypeLiveData() {
            return this.selectedTypeLiveData;
        }

        public HeadViewModel() {
            this.selectedTypeLiveData = new MutableLiveData<>(SelectedType.RECOMMEND);
        }
    }

}
