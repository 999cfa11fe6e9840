/*
 * Answers a tap on delete in a DalriNorFeedMoreDialog by showing a confirmation prompt built with
 * KSDialog. The page is disabled through the DetailFeedPageHost view model before the prompt
 * shows, and the dismiss listener enables it again. The deletion itself is left to
 * DeleteConfirmListener on the positive button. Nothing happens when getActivity returns null.
 */
package app.valmedex.feedshare;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.exception.AppContext;
import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;

import androidx.fragment.app.FragmentActivity;

import com.kwai.library.widget.popup.dialog.KSDialog;

public final class DeleteClickListener implements View.OnClickListener {
    public final DalriNorFeedMoreDialog $page;

    public DeleteClickListener(DalriNorFeedMoreDialog dalriNorFeedMoreDialog) {
        this.$page = dalriNorFeedMoreDialog;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, DeleteClickListener.class, "1")) {
            DalriNorFeedMoreDialog dalriNorFeedMoreDialog = this.$page;
            // requireNonNull throws NullPointerException at once if the listener was built with a
            // null dialog.
            Objects.requireNonNull(dalriNorFeedMoreDialog);
            // Key "12" is checked against the dialog class, so PatchProxy may replace the whole
            // prompt flow.
            if (!PatchProxy.applyVoid(dalriNorFeedMoreDialog, DalriNorFeedMoreDialog.class, "12")) {
                FragmentActivity activity = dalriNorFeedMoreDialog.getActivity();
                if (activity != null) {
                    ((DetailFeedPageHost) dalriNorFeedMoreDialog.getViewModel()).setPageEnabled(false);
                    KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
                    dialogBuilder.addConfig(new DialogStyleConfig());
                    dialogBuilder.addConfig(new DialogAnimationConfig());
                    dialogBuilder.setLayout(new PopupInterface.LayoutViewCreator(R.layout.dialog_delete_warning));
                    // Back or an outside touch dismisses the prompt. The negative button only
                    // carries its label, so only the positive button goes on to
                    // DeleteConfirmListener. However the prompt closes, the page is enabled again.
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setCanceledOnTouchOutside(true);
                    // The view model is read again at dismiss time rather than kept from the
                    // earlier cast.
                    dialogBuilder.setOnDismissListener((popup, reason) -> ((DetailFeedPageHost) dalriNorFeedMoreDialog.getViewModel()).setPageEnabled(true));
                    dialogBuilder.setTitle(AppContext.getString(R.string.photo_warning_title));
                    dialogBuilder.setMessage(AppContext.getString(R.string.photo_warning_content));
                    dialogBuilder.setNegativeButton(AppContext.getString(R.string.cancel));
                    dialogBuilder.setPositiveButton(new DeleteConfirmListener(dalriNorFeedMoreDialog));
                    dialogBuilder.show();
                }
            }
        }
    }
}
