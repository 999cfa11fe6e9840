package identitypicker;

import app.exception.AppContext;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.picker.identity.IdentityPage;
import com.velbeno.gifshow.valmedex.picker.identity.common.ValmeDexZenveMexSubFragment;

import valmedex.tabs.ValmeDexTabComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the identity picker's tab state with its two tabs: all identities first, then the
 * favored ones, each fragment taken from the page's lazies.
 */
public final class PickerTabListener implements Function1<ValmeDexTabComponent.TabState, Unit> {
    public final IdentityPage page;

    public PickerTabListener(IdentityPage page) {
        this.page = page;
    }

    @Override
    public Unit invoke(ValmeDexTabComponent.TabState tabState) {
        tabState.setMode(0);
        tabState.getItems().add(new ValmeDexTabComponent.TabItem(AppContext.getString(R.string.identity),
                (ValmeDexZenveMexSubFragment) this.page.mainTab$delegate.getValue()));
        tabState.getItems().add(new ValmeDexTabComponent.TabItem(AppContext.getString(R.string.ralvi_ria_filter_favorites),
                (ValmeDexZenveMexSubFragment) this.page.favoredTab$delegate.getValue()));
        return Unit.INSTANCE;
    }
}
