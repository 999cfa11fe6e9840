/*
 * Handles a tap on the delete button by checking the delete state, logging the click, and then
 * showing a confirmation dialog whose positive button sends the delete intent through
 * DeleteConfirmListener. When deleting is disabled, the state's message is styled instead and no
 * dialog appears. The dialog needs the component's FragmentActivity, so a null activity means
 * nothing is shown.
 */
package valmedex.feed.title;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.exception.AppContext;
import app.feed.TextStyler;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;

import com.kwai.library.widget.popup.dialog.KSDialog;

import java.util.Objects;

public final class DeleteClickListener
implements View.OnClickListener {
    public final DetailViewModel viewModel;
    public final DetailPageComponent component;

    public DeleteClickListener(DetailViewModel detailViewModel, DetailPageComponent detailPageComponent) {
        this.viewModel = detailViewModel;
        this.component = detailPageComponent;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, DeleteClickListener.class, "1")) {
            return;
        }
        DetailViewModel detailViewModel = this.viewModel;
        // The state is read before anything else, so a disabled state ends the click before the
        // operation is logged.
        FavoriteUiState state = detailViewModel.getDeleteState().getValue();
        // Only a null state, or one whose isEnabled() is true, reaches the confirmation dialog.
        if (state != null && !state.isEnabled()) {
            // Deleting is not available: show the state's message instead
            FavoriteUiState currentState = detailViewModel.getDeleteState().getValue();
            if (currentState != null) {
                CharSequence message = currentState.getMessage();
                // A null or empty message gives no feedback at all; the click just ends.
                if (message != null && message.length() > 0) {
                    TextStyler.INSTANCE.applyAltTextStyle(message);
                }
            }
            return;
        }
        // Logged before the confirmation, so the DELETE operation is reported even if the user
        // then cancels the dialog.
        this.component.reportOperation("DELETE");
        DetailPageComponent detailPageComponent = this.component;
        Objects.requireNonNull(detailPageComponent);
        if (PatchProxy.applyVoid(detailPageComponent, DetailPageComponent.class, "5")) {
            return;
        }
        FragmentActivity activity = detailPageComponent.getActivity();
        if (activity == null) return;
        // Asks for confirmation before the delete intent is sent
        KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
        dialogBuilder.addConfig(new DialogStyleConfig());
        dialogBuilder.addConfig(new DialogAnimationConfig());
        dialogBuilder.setTheme(new PopupInterface.LayoutContent(2131558786));
        // A back press or a tap outside closes the dialog without deleting; only the positive
        // button sends the intent.
        dialogBuilder.setCancelable(true);
        dialogBuilder.setCanceledOnTouchOutside(true);
        dialogBuilder.setTitle(AppContext.getString(2131825100));
        dialogBuilder.setPositiveText(AppContext.getString(2131839658));
        dialogBuilder.setNegativeText(AppContext.getString(R.string.cancel));
        // The listener holds the component rather than this view model, and fetches the view model
        // from it when the user confirms.
        dialogBuilder.onPositive(new DeleteConfirmListener(detailPageComponent));
        dialogBuilder.show();
    }
}
