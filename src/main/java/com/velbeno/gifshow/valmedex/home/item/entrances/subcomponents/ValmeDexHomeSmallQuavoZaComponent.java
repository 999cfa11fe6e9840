/*
 * Shows the configured top small entrances as a four-column grid. setupViews copies the entrances
 * from the home entrance repository into the view model and reports the grid's pixel height
 * through onHeightChanged. It also attaches a height listener to the adaptive layout and
 * subscribes to RefreshEvent. onBindModel clears the grid and inflates one cell per entrance
 * already in that list. It keeps each cell's tag binder in itemCallbacks, so a RefreshEvent can
 * rebind every tag without rebuilding the cells.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.context.AppContextHolder;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.ui.util.DensityHelper;

import binding.Bindable;
import binding.RefreshEvent;
import tag.TabTagBinder;

import app.insets.ImageViewUtilsKt;

import homeentrance.AdaptiveHeightLayoutInitializer;
import homeentrance.ExpectedHeightListener;
import app.valmedex.entrance.QuavoZaAction;
import app.valmedex.entrance.ValmedexTaskPresets;
import homeentrance.SmallGridInitializer;

import inflater.ViewInflater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import valmedex.model.EntranceConfig;
import valmedex.model.LocalizedValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bramevio.HomeEntranceRepository;

import util.DimensionUtils;

import app.valmedex.component.BaseViewModel;

public final class ValmeDexHomeSmallQuavoZaComponent extends ValmeDexUiComponent {

    @NotNull
    public final Lazy gridLayoutLazy = LazyKt.lazy(new SmallGridInitializer(this));

    @NotNull
    public final Lazy adaptiveHeightLayoutLazy = LazyKt.lazy(new AdaptiveHeightLayoutInitializer(this));

    /**
     * Returns the PatchProxy result when one is supplied, otherwise the lazily created grid.
     */
    public final GridLayout getGridLayout() {
        Object obj = PatchProxy.apply(this, ValmeDexHomeSmallQuavoZaComponent.class, "1");
        return obj != PatchProxyResult.class ? (GridLayout) obj : (GridLayout) this.gridLayoutLazy.getValue();
    }

    /**
     * Holds one tag binder per grid cell, in cell order. It is cleared and refilled on each bind
     * and walked on each RefreshEvent.
     */
    @NotNull
    public final ArrayList<Bindable> itemCallbacks;

    public ValmeDexHomeSmallQuavoZaComponent(@NotNull ValmeDexHomeSmallQuavoZaComponent.SmallQuavoZaViewModel smallQuavoZaViewModel) {
        super(smallQuavoZaViewModel);
        this.itemCallbacks = new ArrayList();
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeSmallQuavoZaComponent.class, "4")) {
            return;
        }
        SmallQuavoZaViewModel viewModel = (SmallQuavoZaViewModel) getViewModel();
        Objects.requireNonNull(viewModel);
        // Entrances are appended to whatever the list already holds. A missing config or missing
        // top list adds nothing.
        if (!PatchProxy.applyVoid(viewModel, SmallQuavoZaViewModel.class, "3")) {
            EntranceConfig entranceConfig = HomeEntranceRepository.instance.getHomeEntranceConfig();
            if (entranceConfig != null) {
                Iterable topSmallEntrance = entranceConfig.getTopSmallEntrance();
                if (topSmallEntrance != null) {
                    for (EntranceConfig.EntranceItem entrance : (Iterable<EntranceConfig.EntranceItem>) topSmallEntrance) {
                        viewModel.entrances.add(entrance);
                    }
                }
            }
            // The height is computed and reported only when a listener is set. It reflects the
            // list size at this moment.
            Function1<? super Integer, Unit> onHeightChanged = viewModel.onHeightChanged;
            if (onHeightChanged != null) {
                int size = viewModel.entrances.size();
                Object result = PatchProxy.applyInt(SmallQuavoZaViewModel.class, "4", viewModel, size);
                int height;
                if (result != PatchProxyResult.class) {
                    height = ((Number) result).intValue();
                } else {
                    // Grid height for the number of rows, four entrances per row
                    int rows = (size - 1) / 4 + 1;
                    height = rows != 0
                            ? rows != 1
                            ? rows != 2 ? rows != 3 ? DimensionUtils.dip2px(AppContextHolder.getAppContext(), rows * 90.0F) : DimensionUtils.dip2px(AppContextHolder.getAppContext(), 270.0F)
                            : DimensionUtils.dip2px(AppContextHolder.getAppContext(), 175.0F) : DimensionUtils.dip2px(AppContextHolder.getAppContext(), 90.0F) : 0;
                }
                onHeightChanged.invoke(height);
            }
        }
        Object layout = PatchProxy.apply(this, ValmeDexHomeSmallQuavoZaComponent.class, "2");
        (layout != PatchProxyResult.class ? (ValmeDexAdaptiveHeightFrameLayout) layout
                : (ValmeDexAdaptiveHeightFrameLayout) this.adaptiveHeightLayoutLazy.getValue()).setExpectedHeightChangedListener(new ExpectedHeightListener(this));
        // On RefreshEvent every stored binder is bound again, so the tags update in place without
        // inflating new cells.
        observeEvent(RefreshEvent.class, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object event) {
                if (!PatchProxy.applyVoidOneRefs((RefreshEvent) event, this, getClass(), "1")) {
                    Iterator<Bindable> iterator = ValmeDexHomeSmallQuavoZaComponent.this.itemCallbacks.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().bind();
                    }
                }
            }
        });
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        SmallQuavoZaViewModel data = (SmallQuavoZaViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(data, this, ValmeDexHomeSmallQuavoZaComponent.class, "3")) {
            // The grid and itemCallbacks are both cleared before refilling, so repeated binds
            // neither duplicate cells nor keep binders for removed cells.
            getGridLayout().removeAllViews();
            getGridLayout().setColumnCount(4);
            this.itemCallbacks.clear();
            // Cells come from getViewModel()'s entrance list, which setupViews fills, not from the
            // model argument.
            Iterator<EntranceConfig.EntranceItem> iterator = ((SmallQuavoZaViewModel) getViewModel()).getEntrances().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                EntranceConfig.EntranceItem entrance = iterator.next();
                ViewGroup itemView = (ConstraintLayout) ViewInflater.inflate(context(), R.layout.valmedex_home_small_grid_item_top);
                KwaiImageView iconView = (KwaiImageView) itemView.findViewById(R.id.iv_icon);
                TextView captionView = (TextView) itemView.findViewById(R.id.tv_caption);
                KwaiImageView newView = (KwaiImageView) itemView.findViewById(R.id.iv_new);
                KwaiImageView betaView = (KwaiImageView) itemView.findViewById(R.id.iv_beta);
                String iconUrl = entrance.getIconUrl();
                ImageViewUtilsKt.loadImage$default(iconView, iconUrl, 0, 2, null);
                LocalizedValue<String> title = entrance.getTitle();
                // The caption is the current localized title. A null title sets null text, which a
                // TextView shows as empty.
                captionView.setText(title != null ? (String) title.curValue() : null);
                LocalizedValue<EntranceConfig.EntranceTag> tag = entrance.getTag();
                // The binder gets the new-badge view, the current localized tag and the jump URL.
                // It is bound immediately and stored for later refreshes.
                TabTagBinder tracker = new TabTagBinder(newView, tag != null ? tag.curValue() : null,
                        entrance.getJumpUrl());
                tracker.bind();
                this.itemCallbacks.add(tracker);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                // Zero width plus a column weight of 1 makes every cell share the row width
                // equally across the four columns.
                layoutParams.width = 0;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0F);
                layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED);
                // Every row after the first is spaced from the one above
                if (index >= 4) {
                    // Example: index 0 to 3 fill the first row with no margin, and index 4 starts
                    // the second row 24dp below it.
                    layoutParams.topMargin = DensityHelper.instance.dpToPx(24.0F);
                } else {
                    layoutParams.topMargin = 0;
                }
                // Each cell's listener holds its own entrance, so a tap opens that entrance's jump
                // URL.
                itemView.setOnClickListener(new EntranceItemClickListener(this, entrance));
                getGridLayout().addView(itemView, layoutParams);
                index++;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.valmedex_home_small_top;
    }

    public static final class SmallQuavoZaViewModel extends BaseViewModel {

        /**
         * When this is null, setupViews skips the height calculation entirely.
         */
        @Nullable
        public Function1<? super Integer, Unit> onHeightChanged;

        /**
         * Defaults to the secondary task presets and can be replaced through setEntries. The grid
         * cells are built from entrances, not entries.
         */
        @NotNull
        public List<QuavoZaAction> entries;

        /**
         * Filled by setupViews from the repository and read by onBindModel to build one cell each.
         */
        @NotNull
        public ArrayList<EntranceConfig.EntranceItem> entrances;

        public SmallQuavoZaViewModel() {
            if (PatchProxy.applyVoid(this, SmallQuavoZaViewModel.class, "1")) {
                return;
            }
            Objects.requireNonNull(ValmedexTaskPresets.INSTANCE);
            this.entries = ValmedexTaskPresets.secondaryTabs;
            this.entrances = new ArrayList<>();
        }

        public final void setEntries(@NotNull List<QuavoZaAction> list) {
            if (PatchProxy.applyVoidOneRefs(list, this, SmallQuavoZaViewModel.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.entries = list;
        }

        @NotNull
        public final ArrayList<EntranceConfig.EntranceItem> getEntrances() {
            return this.entrances;
        }
    }
}
