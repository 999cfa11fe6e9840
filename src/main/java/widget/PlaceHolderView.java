package widget;

import android.content.Context;
import android.view.View;

/** An empty view that holds a place in the layout until the real content is there. */
public class PlaceHolderView extends View {
    public PlaceHolderView(Context context) {
        super(context);
    }
}
