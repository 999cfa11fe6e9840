/*
 * resolveType maps a model to an int type and createItem builds a TrackView from an int type.
 * bindTo and isVisibleAt address items by index.
 */
package panel;

import app.groot.GrootIdProvider;
import app.label.TrackView;
import media.extras.ExtraBundle;

public interface ItemRenderer<MODEL extends GrootIdProvider> {

    int resolveType(@androidx.annotation.NonNull MODEL model);

    @androidx.annotation.NonNull
    TrackView createItem(int type);

    void bindTo(ExtraBundle extras, int index);

    boolean isVisibleAt(int index);
}
