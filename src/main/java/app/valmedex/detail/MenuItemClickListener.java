package app.valmedex.detail;

import android.view.View;

import airesponse.OmniItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Click on a footer row: runs the row's action, when it has one. */
public final class MenuItemClickListener implements Function1<View, Unit> {
    public final OmniItemData.MenuItem2 item;

    public MenuItemClickListener(OmniItemData.MenuItem2 item) {
        this.item = item;
    }

    @Override
    public Unit invoke(View view) {
        if (item.action != null) {
            item.action.invoke(view);
        }
        return Unit.INSTANCE;
    }
}
