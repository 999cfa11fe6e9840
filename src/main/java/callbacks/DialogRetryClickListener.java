/*
 * A popup visibility listener. Only onShow acts: it hands the activity and the first entry of
 * types to RiskNoticeReporter.
 */
package callbacks;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.BindNewMobileHelper;

import app.login.event.RiskNoticeReporter;

/** Reports the new-phone risk notice as shown, with the bind type in types[0]. */
public final class DialogRetryClickListener implements PopupInterface.OnVisibilityListener {
    public final BindNewMobileHelper helper;
    /**
     * types[0] is read each time the popup shows, not when the listener is built, so a later
     * change to it is what gets reported. An empty array makes onShow throw
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] types;
    public final GifshowActivity activity;

    public DialogRetryClickListener(BindNewMobileHelper helper, int[] types, GifshowActivity activity) {
        this.helper = helper;
        this.types = types;
        this.activity = activity;
    }

    @Override
    public void onShow(Popup popup) {
        RiskNoticeReporter.reportRiskNoticeShow(activity, types[0]);
    }
}
