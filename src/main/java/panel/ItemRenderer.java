package panel;

import app.groot.GrootIdProvider;
import app.label.TrackView;
import media.extras.ExtraBundle;

public interface ItemRenderer<MODEL extends GrootIdProvider> {

    int resolveType(@g0.a_2 MODEL model);

    @g0.a_2
    TrackView createItem(int type);

    void bindTo(ExtraBundle extras, int index);

    boolean isVisibleAt(int index);
}
