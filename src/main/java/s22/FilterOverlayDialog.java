// The assets module's filter dialog: shows an overlay's view and closes when the
// overlay's model is hidden; closing it hides the model too.
package s22;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import p22.FilterOverlayBase;

public final class FilterOverlayDialog extends Dialog {
    private final FilterOverlayBase overlay;
    private final Observer<Boolean> hideObserver = shown -> {
        if (!Boolean.TRUE.equals(shown) && isShowing()) {
            dismiss();
        }
    };

    public FilterOverlayDialog(FragmentActivity activity, FilterOverlayBase overlay) {
        super(activity);
        this.overlay = overlay;
        View view = overlay.view();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            setContentView(view);
        }
        overlay.model().liveState().observe(activity, hideObserver);
        setOnDismissListener(d -> {
            overlay.model().liveState().removeObserver(hideObserver);
            overlay.model().setOverlayVisible(false);
        });
    }
}
