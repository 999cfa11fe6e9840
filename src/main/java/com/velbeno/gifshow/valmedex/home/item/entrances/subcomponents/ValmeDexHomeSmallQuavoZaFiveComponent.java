/*
 * Shows a four-column grid of preset image task shortcuts. setupViews builds one cell per
 * QuavoZaAction in the view model's entries, which default to ValmedexTaskPresets.imageTabs. Each
 * cell has a resource icon, text, and beta and new badges. Tapping a cell opens the create page
 * for that action's destination. onBindModel only rejects a null model, so the cells are built in
 * setupViews and not rebuilt on bind.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import homeentrance.FiveGridInitializer;
import app.valmedex.entrance.QuavoZaAction;
import app.valmedex.entrance.ValmedexTaskPresets;

import inflater.ViewInflater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import valmedex.model.EntranceConfig;

import valmedex.home.entrance.EntranceCommonModel;

import org.jetbrains.annotations.NotNull;

import app.valmedex.component.BaseViewModel;

public final class ValmeDexHomeSmallQuavoZaFiveComponent extends ValmeDexUiComponent {

    @NotNull
    public final Lazy gridLayoutLazy = LazyKt.lazy(new FiveGridInitializer(this));

    /**
     * Returns the PatchProxy result when one is supplied, otherwise the lazily created grid.
     */
    public final GridLayout getGridLayout() {
        Object obj = PatchProxy.apply(this, ValmeDexHomeSmallQuavoZaFiveComponent.class, "1");
        return obj != PatchProxyResult.class ? (GridLayout) obj : (GridLayout) this.gridLayoutLazy.getValue();
    }

    public ValmeDexHomeSmallQuavoZaFiveComponent(@NotNull ValmeDexHomeSmallQuavoZaFiveComponent.SmallQuavoZaFiveViewModel smallQuavoZaFiveViewModel) {
        super(smallQuavoZaFiveViewModel);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.valmedex_home_small_top;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        SmallQuavoZaFiveViewModel viewModel = (SmallQuavoZaFiveViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexHomeSmallQuavoZaFiveComponent.class, "2")) {
            // Binding changes no views; the cells come only from setupViews.
            Intrinsics.checkNotNullParameter(viewModel, "data");
        }
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeSmallQuavoZaFiveComponent.class, "3")) {
            return;
        }
        // The grid is not cleared here, so new cells follow any already present and wrap into rows
        // of four in list order.
        this.getGridLayout().setColumnCount(4);
        Iterator<QuavoZaAction> it = ((SmallQuavoZaFiveViewModel) this.getViewModel()).entries.iterator();
        while (it.hasNext()) {
            QuavoZaAction entrance = it.next();
            ViewGroup inflate = (ConstraintLayout) ViewInflater.inflate(this.context(), R.layout.valmedex_home_small_grid_item_top);
            View findViewById = inflate.findViewById(R.id.iv_icon);
            ImageView imageView = (ImageView) findViewById;
            View findViewById2 = inflate.findViewById(R.id.tv_caption);
            TextView textView = (TextView) findViewById2;
            View findViewById3 = inflate.findViewById(R.id.iv_new);
            ImageView imageView2 = (ImageView) findViewById3;
            View findViewById4 = inflate.findViewById(R.id.iv_beta);
            ImageView imageView3 = (ImageView) findViewById4;
            // The icon comes from a drawable resource on the action rather than from a URL, unlike
            // the configuration-driven grid.
            imageView.setImageDrawable(this.getDrawableRes(entrance.getIconRes()));
            textView.setText(entrance.getText());
            // GONE removes a hidden badge from layout entirely instead of leaving an empty gap.
            if (entrance.beta) {
                imageView3.setVisibility(View.VISIBLE);
            } else {
                imageView3.setVisibility(View.GONE);
            }

            if (entrance.isNew) {
                imageView2.setVisibility(View.VISIBLE);
            } else {
                imageView2.setVisibility(View.GONE);
            }

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Zero width plus a column weight of 1 splits each row equally among its four cells.
            layoutParams.width = 0;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0f);
            layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    ValmeDexUiComponent component = ValmeDexHomeSmallQuavoZaFiveComponent.this;
                    // Each listener captures the entrance from its own loop iteration, so a tap
                    // opens the create page for that cell's destination.
                    EntranceCommonModel.openCreatePageWithDefaults(component, component.context(), entrance.getDestination(), null, 4, null);
                }
            });
            this.getGridLayout().addView(inflate, layoutParams);
        }
    }

    public static final class SmallQuavoZaFiveViewModel extends BaseViewModel {

        @NotNull
        public List<QuavoZaAction> entries;
        @NotNull
        public ArrayList<EntranceConfig.EntranceItem> entrances;

        public SmallQuavoZaFiveViewModel() {
            if (PatchProxy.applyVoid(this, SmallQuavoZaFiveViewModel.class, "1")) {
                return;
            }
            Objects.requireNonNull(ValmedexTaskPresets.INSTANCE);
            // Entries default to the image task presets. Entrances start empty and are not read by
            // this component's shown code.
            this.entries = ValmedexTaskPresets.imageTabs;
            this.entrances = new ArrayList<>();
        }
    }
}
