/*
 * Handles the negative button of a risk notice. It reports the click to RiskNoticeReporter with
 * false and the first id, then calls onResult(false) on the BindNewMobileHelper callback if one is
 * set.
 */
package app.loginpopup;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.BindNewMobileHelper;
import popup.dialog.DialogViewCallback;
import app.login.event.RiskNoticeReporter;

public final class NegativeClickListener implements DialogViewCallback {
    public final BindNewMobileHelper model;
    public final GifshowActivity activity;
    public final int[] ids;

    public NegativeClickListener(BindNewMobileHelper model, GifshowActivity activity, int[] ids) {
        this.model = model;
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public final void onAction(KSDialog dialog, View v) {
        BindNewMobileHelper model = this.model;
        // ids needs at least one element. The report is sent even when no callback is set, and the
        // dialog is not dismissed here.
        RiskNoticeReporter.reportRiskNoticeClick(false, activity, ids[0]);
        BindNewMobileHelper.Callback2 callback = model.callback;
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
