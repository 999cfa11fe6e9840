package home;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.valmedex.component.BaseViewModel;
import valmedex.model.EntranceConfig;

/**
 * Model of the home bottom create dialog: the entrances it shows, refilled from the bottom-entrance
 * config when the dialog sets up its views.
 */
public final class EntranceModel extends BaseViewModel {
    @NotNull
    public final List<EntranceConfig.EntranceItem> entrances = new ArrayList<>();

    @NotNull
    public final List<EntranceConfig.EntranceItem> getEntrances() {
        return this.entrances;
    }
}
