package valmedex.refresh;

import app.valmedex.assets.SelectionAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import valmedex.tabs.ValmeDexTabComponent;

/**
 * Tab state update for a select-mode change of a tab's page: while the page is in select mode
 * the tabs are locked (the pager does not swipe).
 */
public final class SetIdentityAction implements Function1<ValmeDexTabComponent.TabState, Unit> {
    public final SelectionAction action;

    public SetIdentityAction(SelectionAction action) {
        this.action = action;
    }

    @Override
    public Unit invoke(ValmeDexTabComponent.TabState state) {
        state.animated = ((SelectionAction.ModeChanged) action).isSelectMode();
        return Unit.INSTANCE;
    }
}
