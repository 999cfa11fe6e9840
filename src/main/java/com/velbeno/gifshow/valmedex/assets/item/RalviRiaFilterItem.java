/*
 * Drives a row of asset filter controls: folder, filter, manager, sort and view-switch buttons.
 * setupViews looks up the five button views. onBindModel needs those views found first; it ties
 * the visibility flags of the nested ViewModel to observers and attaches a click listener to each
 * button. The ViewModel holds those flags plus the edit-mode and filter-result states. It
 * registers Event, whose subclasses carry the clicked view and, for sort and switch, the chosen
 * mode. reportOperation logs an operation together with the current sortType and viewType.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import telronia.FilterClickListener;
import telronia.FilterFolderClickListener;
import telronia.FilterFolderIconProvider;
import telronia.FilterFolderTextProvider;
import telronia.FilterFolderVisibleObserver;
import telronia.FilterManagerClickListener;
import telronia.FilterManagerVisibleObserver;
import telronia.FilterSortClickListener;
import telronia.FilterSortIconProvider;
import telronia.FilterSortTextProvider;
import telronia.FilterSwitchClickListener;
import telronia.FilterSwitchImageProvider;
import telronia.FilterSwitchVisibleObserver;
import telronia.FilterVisibleObserver;

import com.kwai.kling.R;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import observable.ObservableValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic over its nested ViewModel, which onBindModel receives as data.
 */
public final class RalviRiaFilterItem extends ValmeDexUiComponent<RalviRiaFilterItem.ViewModel> {
    public float scale;
    public View folderView;
    public View filterView;
    public View managerView;
    public View assetsSortView;
    public View switchView;

    /**
     * Each lazy runs its provider once, on the first getter call, and returns that same view
     * afterwards. The getter casts it to the expected widget type, so a provider returning another
     * type fails there with ClassCastException.
     */
    public final Lazy folderIconLazy = LazyKt.lazy(new FilterFolderIconProvider(this));
    public final ImageView getFolderIcon() {
        return (ImageView) this.folderIconLazy.getValue();
    }

    public final Lazy folderTextLazy = LazyKt.lazy(new FilterFolderTextProvider(this));
    public final TextView getFolderText() {
        return (TextView) this.folderTextLazy.getValue();
    }

    public final Lazy sortIconLazy = LazyKt.lazy(new FilterSortIconProvider(this));
    public final ImageView getSortIcon() {
        return (ImageView) this.sortIconLazy.getValue();
    }

    public final Lazy sortTextLazy = LazyKt.lazy(new FilterSortTextProvider(this));
    public final TextView getSortText() {
        return (TextView) this.sortTextLazy.getValue();
    }

    /**
     * Unlike the four lazies above, this one has no typed getter in this class.
     */
    public final Lazy switchIconLazy = LazyKt.lazy(new FilterSwitchImageProvider(this));

    /**
     * sortType and viewType start at NORMAL; in this class they are read only by reportOperation.
     */
    public ViewModel.SortType sortType = ViewModel.SortType.NORMAL;

    public ViewModel.ViewType viewType = ViewModel.ViewType.NORMAL;

    @Override
    public int getLayoutRes() {
        return 2131558664;
    }

    @Override
    public void setupViews() {
        this.folderView = findView(R.id.valmedex_view_assets_fold);
        this.filterView = findView(R.id.valmedex_view_assets_filter);
        this.managerView = findView(R.id.valmedex_filter_manager);
        this.assetsSortView = findView(R.id.valmedex_view_assets_sort);
        this.switchView = findView(R.id.valmedex_assets_switch_view);
    }

    /**
     * Builds three parameters and sends them as an "OPERATION" element click. Only INVERT maps to
     * TIME_DESC and only TIME maps to TIMELINE. With the defaults, NORMAL and NORMAL, a call
     * reports sort_type TIME_ASC and view_type GRID.
     */
    public final void reportOperation(String operationType) {
        Map<String, Object> params = new HashMap<>();
        params.put("operation_type", operationType);
        params.put("sort_type", sortType == ViewModel.SortType.INVERT ? "TIME_DESC" : "TIME_ASC");
        params.put("view_type", viewType == ViewModel.ViewType.TIME ? "TIMELINE" : "GRID");
        reportElementClick("OPERATION", params);
    }

    public RalviRiaFilterItem(ViewModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    /**
     * Folder and switch visibility are observed first, then each of the five buttons gets a click
     * listener built around this component, and then filter and manager visibility are observed.
     */
    @Override
    public void onBindModel(ViewModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        observe(data.getFolderVisible(), new FilterFolderVisibleObserver<>(this));
        observe(data.getSwitchVisible(), new FilterSwitchVisibleObserver<>(this));

        // Each view field must have been set by setupViews. A null one makes the Kotlin helper
        // throw UninitializedPropertyAccessException with the given name, so the listeners and
        // observers after that point are never attached.
        View folderView = this.folderView;
        if (folderView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFolderView");
            folderView = null;
        }
        folderView.setOnClickListener(new FilterFolderClickListener(this));

        View filterView = this.filterView;
        if (filterView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFilterView");
            filterView = null;
        }
        filterView.setOnClickListener(new FilterClickListener(this));

        View managerView = this.managerView;
        if (managerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mManagerView");
            managerView = null;
        }
        managerView.setOnClickListener(new FilterManagerClickListener(this));

        View assetsSortView = this.assetsSortView;
        if (assetsSortView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAssetsSortView");
            assetsSortView = null;
        }
        assetsSortView.setOnClickListener(new FilterSortClickListener(this));

        View switchView = this.switchView;
        if (switchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwitchView");
            switchView = null;
        }
        switchView.setOnClickListener(new FilterSwitchClickListener(this));

        observe(data.getFilterVisible(), new FilterVisibleObserver<>(this));
        observe(data.getManagerVisible(), new FilterManagerVisibleObserver<>(this));
    }

    /**
     * The four visibility flags are final and assigned once in the constructor, so observers stay
     * attached to the same objects for the model's whole life.
     */
    public static final class ViewModel extends BaseViewModel {

        public final ObservableValue<Boolean> folderVisible;
        public final ObservableValue<Boolean> filterVisible;
        public final ObservableValue<Boolean> switchVisible;
        public final ObservableValue<Boolean> managerVisible;

        public final ObservableValue<Boolean> getFolderVisible() {
            return folderVisible;
        }

        public final ObservableValue<Boolean> getSwitchVisible() {
            return switchVisible;
        }

        public final ObservableValue<Boolean> getFilterVisible() {
            return filterVisible;
        }

        public final ObservableValue<Boolean> getManagerVisible() {
            return managerVisible;
        }

        // Whether the page is in select (edit) mode; the page's view model sets it on entering and
        // leaving select mode.
        public final ObservableValue<Boolean> editModeState = new ObservableValue<>(Boolean.FALSE);

        public final ObservableValue<Boolean> getEditModeState() {
            return editModeState;
        }

        // Whether a filter other than the defaults is applied; set from the filter sheet's result
        // and from filter events.
        public final ObservableValue<Boolean> resultLiveData = new ObservableValue<>(Boolean.FALSE);

        public final ObservableValue<Boolean> getResultLiveData() {
            return resultLiveData;
        }

        /**
         * reportOperation reports INVERT as TIME_DESC and NORMAL as TIME_ASC.
         */
        public enum SortType {
            NORMAL,
            INVERT
        }

        /**
         * reportOperation reports TIME as TIMELINE and NORMAL as GRID.
         */
        public enum ViewType {
            NORMAL,
            TIME
        }

        public ViewModel() {
            // Registers Event as an intent type of this model; the click classes below all extend
            // it.
            registerIntentType(ViewModel.Event.class);
            folderVisible = new ObservableValue<>(Boolean.TRUE);
            filterVisible = new ObservableValue<>(Boolean.FALSE);
            switchVisible = new ObservableValue<>(Boolean.TRUE);
            // managerVisible starts null instead of a Boolean, so anything reading its value
            // before one is set has to cope with null.
            managerVisible = new ObservableValue<>(null);
        }

        /**
         * Base of the click events. Each subclass has value equality: two events are equal when
         * their views are equal and, for sort and switch, their enum values match. Two FolderClick
         * objects for the same view are therefore equal and hash alike.
         */
        public static abstract class Event {

            public static final class FolderClick extends ViewModel.Event {
                public final View view;

                public FolderClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    this.view = view;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) return true;
                    if (!(obj instanceof FolderClick)) return false;
                    FolderClick other = (FolderClick) obj;
                    // view is checked non-null in the constructor, so equals and hashCode here and
                    // in the sibling classes call it without a null check.
                    if (!view.equals(other.view)) return false;
                    return true;
                }

                @Override
                public int hashCode() {
                    return view.hashCode();
                }

                @Override
                public String toString() {
                    return "FolderClick(view=" + view + ")";
                }
            }

            public static final class FilterClick extends ViewModel.Event {
                public final View view;

                public FilterClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    this.view = view;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) return true;
                    if (!(obj instanceof FilterClick)) return false;
                    FilterClick other = (FilterClick) obj;
                    if (!view.equals(other.view)) return false;
                    return true;
                }

                @Override
                public int hashCode() {
                    return view.hashCode();
                }

                @Override
                public String toString() {
                    return "FilterClick(view=" + view + ")";
                }
            }

            public static final class ManagerClick extends ViewModel.Event {
                public final View view;

                public ManagerClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    this.view = view;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) return true;
                    if (!(obj instanceof ManagerClick)) return false;
                    ManagerClick other = (ManagerClick) obj;
                    if (!view.equals(other.view)) return false;
                    return true;
                }

                @Override
                public int hashCode() {
                    return view.hashCode();
                }

                @Override
                public String toString() {
                    return "ManagerClick(view=" + view + ")";
                }
            }

            /**
             * Carries the sort order chosen with the click along with the clicked view.
             */
            public static final class AssetsSortClick extends ViewModel.Event {
                public final View view;
                public final SortType sortType;

                public AssetsSortClick(View view, SortType sortType) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(sortType, "sortType");
                    this.view = view;
                    this.sortType = sortType;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) return true;
                    if (!(obj instanceof AssetsSortClick)) return false;
                    AssetsSortClick other = (AssetsSortClick) obj;
                    if (!view.equals(other.view)) return false;
                    if (sortType != other.sortType) return false;
                    return true;
                }

                @Override
                public int hashCode() {
                    // Combines both fields as view hash times 31 plus the enum hash. The same view
                    // with NORMAL and with INVERT gives unequal events whose hashes differ by the
                    // difference of the two enum hashes.
                    return view.hashCode() * 31 + sortType.hashCode();
                }

                @Override
                public String toString() {
                    return "AssetsSortClick(view=" + view + ", sortType=" + sortType + ")";
                }
            }

            /**
             * Carries the view type chosen with the click along with the view; equals and hashCode
             * follow the same pattern as AssetsSortClick.
             */
            public static final class SwitchViewClick extends ViewModel.Event {
                public final View view;
                public final ViewType viewType;

                public SwitchViewClick(View view, ViewType viewType) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(viewType, "viewType");
                    this.view = view;
                    this.viewType = viewType;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) return true;
                    if (!(obj instanceof SwitchViewClick)) return false;
                    SwitchViewClick other = (SwitchViewClick) obj;
                    if (!view.equals(other.view)) return false;
                    if (viewType != other.viewType) return false;
                    return true;
                }

                @Override
                public int hashCode() {
                    return view.hashCode() * 31 + viewType.hashCode();
                }

                @Override
                public String toString() {
                    return "SwitchViewClick(view=" + view + ", viewType=" + viewType + ")";
                }
            }
        }
    }
}
