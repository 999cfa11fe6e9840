package container;

import android.content.Context;
import android.view.View;

/**
 * A view a KRN container shows in place of its content while the page is in an error state.
 */
public interface StateView {
    View createErrorView(Context context, Throwable error);
}
