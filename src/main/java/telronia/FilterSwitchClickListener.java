package telronia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.exception.AppContext;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

/**
 * Each tap flips the view type between NORMAL (grid) and TIME (timeline), shows the new type's
 * icon, label and colour, reports VIEW and sends the new type in a SwitchViewClick.
 */
public final class FilterSwitchClickListener implements View.OnClickListener {
    public final RalviRiaFilterItem item;

    public FilterSwitchClickListener(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        RalviRiaFilterItem item = this.item;
        ImageView icon = (ImageView) item.switchIconLazy.getValue();
        TextView text = item.findViewById(R.id.valmedex_switch_view_text);
        if (item.viewType == RalviRiaFilterItem.ViewModel.ViewType.NORMAL) {
            icon.setImageResource(2131232084);
            text.setText("时间视图");
            text.setTextColor(AppContext.getColor(2131102835));
            item.viewType = RalviRiaFilterItem.ViewModel.ViewType.TIME;
        } else {
            icon.setImageResource(2131232083);
            text.setText("平铺视图");
            text.setTextColor(AppContext.getColor(2131102799));
            item.viewType = RalviRiaFilterItem.ViewModel.ViewType.NORMAL;
        }
        item.reportOperation("VIEW");
        item.getViewModel().dispatchIntent(new RalviRiaFilterItem.ViewModel.Event.SwitchViewClick(view, item.viewType));
    }
}
