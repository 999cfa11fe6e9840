/*
 * Renders one asset cell and turns taps on it into actions for its view model.
 * CommonAssetViewModel holds one ObservableValue per piece of cell state, and onBindModel
 * subscribes an observer to each so the cell repaints when those values change. Taps flow the
 * other way: setupViews reads selectState to choose between a plain item click, a selection toggle
 * and a refused selection, then reports the outcome through dispatchIntent as an AssetViewAction.
 * Child views are looked up on first use and cached, and updateVisibility keeps the text block
 * collapsed when both its title and hint are gone.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import assetui.CheckIconLookup;
import assetui.CheckedObserver;
import assetui.CountObserver;
import assetui.CoverViewLookup;
import assetui.HintViewLookup;
import assetui.MaskViewLookup;
import assetui.OnProcessCallback;
import assetui.PreviewViewLookup;
import assetui.ProgressViewLookup;
import assetui.RootViewLookup;
import assetui.SelectStateObserver;
import assetui.StatusTextLookup;
import assetui.SubtitleObserver;
import assetui.TipObserver;
import assetui.TitleObserver;
import assetui.TitleViewLookup;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import resource.ResourceUtils;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import observable.ObservableValue;

import toast.ToastHelper;

import valmedex.model.VideoResource;

import kotlin.jvm.functions.Function1;

/**
 * The model passed to the constructor must be a CommonAssetViewModel, because both listeners and
 * onBindModel cast getViewModel() or the bound model to that type.
 */
public final class ValmeDexCommonAssetUiItem
        extends ValmeDexUiComponent {
    /**
     * Both labels are read from string resources once, in the constructor, and stay fixed for the
     * life of the item.
     */
    public final String selectedLabel;
    public final String unselectedLabel;
    /**
     * Each Lazy wraps a view lookup created in the constructor; the first getValue() runs the
     * lookup and later calls return the cached view, so each lookup runs at most once per item.
     */
    public final Lazy previewView;
    public final Lazy titleView;
    public final Lazy hintView;
    public final Lazy checkIcon;
    public final Lazy statusText;
    public final Lazy progressView;
    public final Lazy coverView;
    public final Lazy maskView;
    public final Lazy rootView;

    // The title and hint block (the component's getRootView() is the whole cell).
    public final View getTextRootView() {
        return (View) this.rootView.getValue();
    }

    public final ImageView getPreviewView() {
        return (ImageView) this.previewView.getValue();
    }

    public final TextView getTitleView() {
        return (TextView) this.titleView.getValue();
    }

    public final com.velbeno.gifshow.image.KwaiImageView getCoverView() {
        return (com.velbeno.gifshow.image.KwaiImageView) this.coverView.getValue();
    }

    public final ImageView getCheckIcon() {
        return (ImageView) this.checkIcon.getValue();
    }

    public final TextView getStatusText() {
        return (TextView) this.statusText.getValue();
    }

    public final View getHintView() {
        return (View) this.hintView.getValue();
    }

    public final View getMaskView() {
        return (View) this.maskView.getValue();
    }

    @Override
    public int getLayoutRes() {
        return 2131558662;
    }

    @Override
    public void setupViews() {
        // Tap behaviour depends only on the current selectState value, so switching an item into
        // or out of selection mode needs nothing more than setting that value on its model.
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ValmeDexCommonAssetUiItem.SelectedState selectedState = (SelectedState) ((ValmeDexCommonAssetUiItem.CommonAssetViewModel) ValmeDexCommonAssetUiItem.this.getViewModel()).getSelectState().getValue();
                // A null state is treated as CanClick, so an unset value still produces a plain
                // click.
                if (selectedState == null) {
                    selectedState = ValmeDexCommonAssetUiItem.SelectedState.CanClick;
                }
                // Plain click when not in selection mode; otherwise toggle the selection.
                if (selectedState == ValmeDexCommonAssetUiItem.SelectedState.CanClick) {
                    FenmeRexModel model = ValmeDexCommonAssetUiItem.this.getViewModel();
                    // The tapped view travels with the action, and ItemClickAction bases its
                    // equality and hash on that view.
                    model.dispatchIntent(new ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.ItemClickAction(view));
                } else if (selectedState != ValmeDexCommonAssetUiItem.SelectedState.CanNotSelected) {
                    ((ValmeDexCommonAssetUiItem.CommonAssetViewModel) ValmeDexCommonAssetUiItem.this.getViewModel()).getSelectState().setValue(selectedState == ValmeDexCommonAssetUiItem.SelectedState.Selected ? ValmeDexCommonAssetUiItem.SelectedState.UnSelected : ValmeDexCommonAssetUiItem.SelectedState.Selected);
                    // The new state is written before the action is built, so the flag is read
                    // back after the toggle: from UnSelected the state becomes Selected and
                    // ItemSelectedAction(true) is sent, and from Selected it becomes UnSelected
                    // and false is sent.
                    ValmeDexCommonAssetUiItem.this.getViewModel().dispatchIntent(new ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.ItemSelectedAction(((ValmeDexCommonAssetUiItem.CommonAssetViewModel) ValmeDexCommonAssetUiItem.this.getViewModel()).getSelectState().getValue() == ValmeDexCommonAssetUiItem.SelectedState.Selected));
                } else if (selectedState.getValue().length() > 0) {
                    // Reached only for CanNotSelected; the toast shows that constant's text, and
                    // nothing appears while the text is empty, which is its starting value.
                    ToastHelper.show(2131887142, selectedState.getValue());
                }
            }
        });
        getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // Long press acts only while taps are plain clicks; in any selection state, and
                // also when the state is null (unlike the click path), it returns false so the
                // press is not consumed.
                if (((ValmeDexCommonAssetUiItem.CommonAssetViewModel) ValmeDexCommonAssetUiItem.this.getViewModel()).getSelectState().getValue() != ValmeDexCommonAssetUiItem.SelectedState.CanClick) {
                    return false;
                }
                // Returning true after dispatching marks the long press as handled, so Android
                // does not also deliver it as a click.
                ValmeDexCommonAssetUiItem.this.getViewModel().dispatchIntent(new ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.ProcessAction(new OnProcessCallback(ValmeDexCommonAssetUiItem.this)));
                return true;
            }
        });
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // The cast throws ClassCastException if any other model type is bound.
        CommonAssetViewModel viewModel = (CommonAssetViewModel) model;
        // Each observer is built around this item, which gives it access to the item's views when
        // its value changes.
        observe(viewModel.getTitleData(), new TitleObserver<>(this, 360));
        observe(viewModel.getSubtitleData(), new SubtitleObserver<>(this));
        observe(viewModel.getCountData(), new CountObserver<>(this));
        observe(viewModel.getTipData(), new TipObserver<>(this));
        observe(viewModel.getCheckedData(), new CheckedObserver<>(this));
        // selectState is observed like the other fields, so the value the click handler writes
        // also reaches SelectStateObserver.
        observe(viewModel.getSelectState(), new SelectStateObserver<>(this));
        // The favored mark, cover, duration and tag icon fill the cell's own views.
        observe(viewModel.getFavoredData(), favored -> findViewById(R.id.valmedex_asset_item_collected).setVisibility(Boolean.TRUE.equals(favored) ? View.VISIBLE : View.GONE));
        observe(viewModel.getCoverData(), new CoverImageObserver<>(this));
        observe(viewModel.getDurationText(), text -> {
            TextView durationView = (TextView) findViewById(R.id.valmedex_asset_item_duration);
            durationView.setText((String) text);
            // Both null and empty text hide the duration: the model default "" gives GONE, while a
            // value such as "0:15" gives VISIBLE.
            durationView.setVisibility(text == null || ((String) text).isEmpty() ? View.GONE : View.VISIBLE);
        });
        // A null drawable, which is the model's default, clears the tag icon.
        observe(viewModel.getTagIconData(), icon -> ((ImageView) findViewById(R.id.valmedex_asset_item_tag_icon)).setImageDrawable((Drawable) icon));
    }

    // Collapses the root when neither the title nor the hint is shown.
    public final void updateVisibility() {
        // Only GONE counts as hidden, so a title or hint that is INVISIBLE still keeps the block
        // visible; the result reflects visibilities only at the moment of the call.
        if (getTitleView().getVisibility() == View.GONE && getHintView().getVisibility() == View.GONE) {
            getTextRootView().setVisibility(View.GONE);
        } else {
            getTextRootView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * CanClick gives plain clicks and allows long press, UnSelected and Selected flip into each
     * other on tap, and CanNotSelected refuses taps, showing its text as a toast.
     */
    public enum SelectedState {
        CanClick(""),
        UnSelected(""),
        Selected(""),
        CanNotSelected("");

        /**
         * Each constant is one shared instance, so setValue changes the text for every user of
         * that constant rather than for a single item; all four start as empty strings.
         */
        public String value;

        public final void setValue(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        private SelectedState(String value) {
            this.value = value;
        }
    }

    /**
     * Only builds the lazy holders and resolves the labels; no view is looked up here, because
     * each Lazy defers its lookup until first access.
     */
    public ValmeDexCommonAssetUiItem(CommonAssetViewModel commonAssetViewModel) {
        super(commonAssetViewModel);
        this.previewView = LazyKt.lazy(new PreviewViewLookup(this));
        this.titleView = LazyKt.lazy(new TitleViewLookup(this));
        this.hintView = LazyKt.lazy(new HintViewLookup(this));
        this.checkIcon = LazyKt.lazy(new CheckIconLookup(this));
        this.statusText = LazyKt.lazy(new StatusTextLookup(this));
        this.progressView = LazyKt.lazy(new ProgressViewLookup(this));
        this.coverView = LazyKt.lazy(new CoverViewLookup(this));
        this.maskView = LazyKt.lazy(new MaskViewLookup(this));
        this.rootView = LazyKt.lazy(new RootViewLookup(this));
        this.selectedLabel = ResourceUtils.getString(2131830040);
        this.unselectedLabel = ResourceUtils.getString(2131830041);
    }

    /**
     * Defaults are empty strings for title, subtitle, tip and duration, 0 for count, false for
     * checked and favored, null for cover and tag icon, and CanClick for selectState, so a fresh
     * model binds as a plainly clickable cell with no cover.
     */
    public static final class CommonAssetViewModel extends BaseViewModel {
        public final ObservableValue<String> titleData;
        public final ObservableValue<String> subtitleData;
        public final ObservableValue<Integer> countData;
        public final ObservableValue<String> tipData;
        public final ObservableValue<Boolean> checkedData;
        public final ObservableValue<SelectedState> selectState;
        public final ObservableValue<Boolean> favoredData = new ObservableValue<>(Boolean.FALSE);
        public final ObservableValue<VideoResource> coverData = new ObservableValue<>(null);
        public final ObservableValue<String> durationText = new ObservableValue<>("");
        public final ObservableValue<Drawable> tagIconData = new ObservableValue<>(null);

        /**
         * Closed set of actions the item sends through dispatchIntent: a plain click, a selection
         * change and a long-press process request.
         */
        public abstract static class AssetViewAction {
            public AssetViewAction() {
            }

            /**
             * Subclasses call this overload with null; the marker argument is ignored.
             */
            public AssetViewAction(DefaultConstructorMarker marker) {
            }

            public static final class ItemClickAction extends AssetViewAction {
                public final View clickedView;

                @Override
                public String toString() {
                    return "ItemClick(view=" + this.clickedView + ")";
                }

                @Override
                public int hashCode() {
                    return this.clickedView.hashCode();
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof ItemClickAction)) {
                        return false;
                    }
                    // Intrinsics.areEqual is null-safe, so two actions whose views are both null
                    // compare equal.
                    return Intrinsics.areEqual(this.clickedView, ((ItemClickAction) obj).clickedView);
                }

                public ItemClickAction(View view) {
                    super(null);
                    this.clickedView = view;
                }
            }

            public static final class ItemSelectedAction extends AssetViewAction {
                public final boolean selected;

                public final boolean getSelected() {
                    return this.selected;
                }

                public ItemSelectedAction(boolean selected) {
                    super(null);
                    this.selected = selected;
                }

                @Override
                public String toString() {
                    return "ItemSelectedChanged(selected=" + this.selected + ")";
                }

                @Override
                public int hashCode() {
                    // The hash is 1 for true and 0 for false, which stays consistent with equals
                    // because equals compares only the flag.
                    boolean value = this.selected;
                    if (value) {
                        return 1;
                    }
                    return value ? 1 : 0;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof ItemSelectedAction)) {
                        return false;
                    }
                    return this.selected == ((ItemSelectedAction) obj).selected;
                }
            }

            public static final class ProcessAction extends AssetViewAction {
                public final Function1<Boolean, Unit> onProcess;

                public ProcessAction(Function1<? super Boolean, Unit> onProcess) {
                    super(null);
                    // The cast only narrows the wildcard in the generic type, and Java does not
                    // check it at runtime.
                    this.onProcess = (Function1<Boolean, Unit>) onProcess;
                }
            }
        }

        public final ObservableValue<Boolean> getCheckedData() {
            return this.checkedData;
        }

        public final ObservableValue<SelectedState> getSelectState() {
            return this.selectState;
        }

        public final ObservableValue<Integer> getCountData() {
            return this.countData;
        }

        public final ObservableValue<String> getTipData() {
            return this.tipData;
        }

        public final ObservableValue<String> getTitleData() {
            return this.titleData;
        }

        public final ObservableValue<String> getSubtitleData() {
            return this.subtitleData;
        }

        public final ObservableValue<Boolean> getFavoredData() {
            return this.favoredData;
        }

        public final ObservableValue<VideoResource> getCoverData() {
            return this.coverData;
        }

        public final ObservableValue<String> getDurationText() {
            return this.durationText;
        }

        public final ObservableValue<Drawable> getTagIconData() {
            return this.tagIconData;
        }

        public CommonAssetViewModel() {
            this.titleData = new ObservableValue<>("");
            this.subtitleData = new ObservableValue<>("");
            this.countData = new ObservableValue<>(0);
            this.tipData = new ObservableValue<>("");
            this.checkedData = new ObservableValue<>(Boolean.FALSE);
            this.selectState = new ObservableValue<>(SelectedState.CanClick);
            registerIntentType(AssetViewAction.class);
        }
    }
}
