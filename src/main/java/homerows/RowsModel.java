package homerows;

import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Gives the double-rows card of a home list the tab type its reports carry: the list's tracked
 * tab type.
 */
public final class RowsModel implements Function0<String> {
    public final ValmeDexHomeListViewModel viewModel;

    public RowsModel(ValmeDexHomeListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public String invoke() {
        return this.viewModel.getWorkItemViewModel().getTrackTabType();
    }
}
