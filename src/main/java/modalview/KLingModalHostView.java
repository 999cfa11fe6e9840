package modalview;

import com.facebook.react.uimanager.ThemedReactContext;

import modalhost.KrnModalHostView;

/**
 * The app's modal host view for KRN pages' modals (RCTModalHostView): the KRN modal host.
 */
public class KLingModalHostView extends KrnModalHostView {

    public KLingModalHostView(ThemedReactContext context) {
        super(context);
    }
}
