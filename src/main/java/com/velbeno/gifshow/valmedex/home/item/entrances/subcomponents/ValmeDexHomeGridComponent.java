/*
 * Builds its grid once, in setupViews, from the entries its GridModel holds at that moment.
 * onBindModel only checks its argument, so a later setEntries call leaves the existing cells as
 * they are. Each entry becomes an inflated cell whose icon, caption and new tag come from its
 * QuavoZaAction. A tap on a cell calls openCreatePageWithDefaults with that action's destination.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.valmedex.component.BaseViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import valmedex.home.entrance.EntranceCommonModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import quavoza.entrance.GridContainerFinder;
import app.valmedex.entrance.QuavoZaAction;
import quavoza.PageEventObserver;

import inflater.ViewInflater;

import java.util.List;

/**
 * Lays out one tappable entry for each QuavoZaAction in a four-column grid. Tapping an entry
 * opens the create page for that entry's destination.
 */
public final class ValmeDexHomeGridComponent extends ValmeDexUiComponent {
    /**
     * The grid container is looked up on the first getGridLayout call and reused afterwards.
     */
    public final Lazy gridLayout$delegate = LazyKt.lazy(new GridContainerFinder(this));

    public final GridLayout getGridLayout() {
        return (GridLayout) this.gridLayout$delegate.getValue();
    }

    public ValmeDexHomeGridComponent(GridModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.component_home_grid;
    }

    @Override
    public void setupViews() {
        GridLayout gridLayout = getGridLayout();
        // With four columns and cells placed in order, six entries fill one row of four and then
        // the first two columns of a second row.
        gridLayout.setColumnCount(4);
        for (QuavoZaAction action : ((GridModel) getViewModel()).entries) {
            View createView = ViewInflater.inflate(context(), R.layout.layout_entrance_item);
            // The entry layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) createView;
            ImageView icon = (ImageView) constraintLayout.findViewById(R.id.iv_icon);
            TextView caption = (TextView) constraintLayout.findViewById(R.id.tv_caption);
            ImageView newTag = (ImageView) constraintLayout.findViewById(R.id.iv_new);
            icon.setImageDrawable(getDrawable2(action.getIconRes()));
            caption.setText(action.getText());
            if (action.beta) {
                newTag.setVisibility(View.VISIBLE);
            } else {
                // GONE, unlike INVISIBLE, frees the tag's space in the cell for entries that are
                // not beta.
                newTag.setVisibility(View.GONE);
            }
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Width 0 with a column weight of 1 splits each row equally among the four columns.
            layoutParams.width = 0;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0f);
            // UNDEFINED positions let GridLayout put each added cell in the next free slot, which
            // is what gives the row-by-row fill.
            layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED);
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ValmeDexUiComponent owner = ValmeDexHomeGridComponent.this;
                    // The loop variable is captured per iteration, so each cell opens its own
                    // entry's destination.
                    EntranceCommonModel.openCreatePageWithDefaults(owner, owner.context(), action.getDestination(), null, 4, null);
                }
            });
            gridLayout.addView(createView, layoutParams);
        }
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        Intrinsics.checkNotNullParameter((GridModel) data, "data");
    }

    public static final class GridModel extends BaseViewModel {
        /**
         * Defaults to the shared PageEventObserver.defaultItems list; setEntries replaces the
         * reference and rejects null.
         */
        public List<QuavoZaAction> entries = PageEventObserver.defaultItems;

        public final void setEntries(List<QuavoZaAction> entries) {
            Intrinsics.checkNotNullParameter(entries, "<set-?>");
            this.entries = entries;
        }
    }
}
