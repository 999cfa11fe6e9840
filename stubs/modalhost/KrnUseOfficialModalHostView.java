// Stands in for the React Native fork's switchable modal host view (package modalhost), which no
// registry serves: react-android's modal host view that keeps whether the page asked for the
// official modal.
package modalhost;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.modal.ReactModalHostView;

public class KrnUseOfficialModalHostView extends ReactModalHostView {
    private boolean useOfficialModal;

    public KrnUseOfficialModalHostView(ThemedReactContext context) {
        super(context);
    }

    public boolean isUseOfficialModal() {
        return useOfficialModal;
    }

    public void setUseOfficialModal(boolean useOfficialModal) {
        this.useOfficialModal = useOfficialModal;
    }
}
