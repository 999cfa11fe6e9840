// The identity filter's overlay callback: when the controller asks for its overlay
// (code 0), the overlay is built for the activity and shown in a filter dialog.
package v02;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import p22.FilterOverlayBase;
import q22.OverlayEvent;
import s22.FilterOverlayDialog;
import y12.IdentityOverlayController;

public final class IdentityOverlayCallback implements Function1<OverlayEvent, Unit> {
    private final IdentityOverlayController controller;
    private final FragmentActivity activity;

    public IdentityOverlayCallback(IdentityOverlayController controller, FragmentActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public Unit invoke(OverlayEvent event) {
        if (event.code() == OverlayEvent.SHOW) {
            FilterOverlayBase overlay = new FilterOverlayBase(controller);
            overlay.attach(activity);
            new FilterOverlayDialog(activity, overlay).show();
        }
        return Unit.INSTANCE;
    }
}
