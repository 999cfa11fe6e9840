// Stands in for the modal host view of the maker's React Native fork (package modalhost), which
// no registry serves: the fork shows a modal's content in a fragment its provider makes; here it
// is react-android's own modal host view, which shows the content in a dialog.
package modalhost;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.modal.ReactModalHostView;

public class KrnModalHostView extends ReactModalHostView {
    public KrnModalHostView(ThemedReactContext context) {
        super(context);
    }
}
