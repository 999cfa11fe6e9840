/*
 * Turns the candidate list held in OmniPickEvents into a row of text views and sends taps back to
 * that model. setupViews subscribes to the model's Changed action, so each updateItems call
 * rebuilds the row, and onBindModel builds it once when the model is bound. The model's items and
 * selectedIndex are read afresh on every rebuild. A tap calls pick with the tapped index.
 */
package app.animation5;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exception.AppContext;
import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import valmedex.omni.editor.OmniEditInputViewModel;

/**
 * The omni "@" select panel: one row of candidates from OmniPickEvents; a tap sends the pick.
 * The model's visibility shows and hides the row.
 */
public final class AssetSelectModel extends ValmeDexUiComponent<OmniPickEvents> {

    public AssetSelectModel(@NotNull OmniPickEvents viewModel) {
        super(viewModel);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.omni_asset_at_select;
    }

    @Override
    public void setupViews() {
        // updateItems notifies through BaseViewModel.Changed; the row is rebuilt each time.
        getViewModel().onAction(BaseViewModel.Changed.class, new Function1<BaseViewModel.Changed, Unit>() {
            @Override
            public Unit invoke(BaseViewModel.Changed changed) {
                showItems();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onBindModel(@NotNull OmniPickEvents model) {
        showItems();
    }

    /**
     * Clears the row first, so repeated rebuilds never stack duplicate views, then adds one view
     * per item in list order.
     */
    private void showItems() {
        LinearLayout list = findViewById(R.id.omni_asset_at_select_list);
        list.removeAllViews();
        List<OmniEditInputViewModel.OmniEditItem> items = getViewModel().items;
        // 8dp is converted to pixels once and used on all four sides of every item.
        int padding = AppContext.dpToPx(8.0f);
        for (int i = 0; i < items.size(); i++) {
            OmniEditInputViewModel.OmniEditItem item = items.get(i);
            TextView view = new TextView(context());
            // The add entry shows "+"; other items show their subtitle, or their name when the
            // subtitle is empty.
            if (OmniPickEvents.ADD_FROM_BUTTON.equals(item.getItemId())) {
                view.setText("+");
            } else {
                view.setText(item.getSubtitle().isEmpty() ? item.getName() : item.getSubtitle());
            }
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(Color.WHITE);
            // Only the item at selectedIndex is marked; showCandidates passes 0, so the first
            // entry (the "+" when canAdd) starts selected.
            view.setSelected(i == getViewModel().selectedIndex);
            // Each listener keeps the index it was built with; a rebuild replaces all listeners,
            // so indices stay matched to the current items list.
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getViewModel().pick(index);
                }
            });
            list.addView(view);
        }
    }
}
