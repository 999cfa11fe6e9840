/*
 * Click handling for the title bar's more button. An enabled state opens a popup menu built from
 * the view model's current report and delete states. A disabled state with a non-empty message
 * passes that message to TextStyler. The click is reported as "MORE" unless PatchProxy handles the
 * whole click first.
 */
package valmedex.feed.title;

import android.view.View;

import app.feed.TextStyler;
import app.valmedex.ui.PopupMenu;
import util.DimensionUtils;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MoreClickListener implements View.OnClickListener {
	public final FavoriteUiState state;
	public final DetailPageComponent viewHolder;
	public final DetailViewModel viewModel;

	public MoreClickListener(FavoriteUiState favoriteUiState, DetailPageComponent dalriNorPageComponent, DetailViewModel dalriNorPageViewModel) {
		this.state = favoriteUiState;
		this.viewHolder = dalriNorPageComponent;
		this.viewModel = dalriNorPageViewModel;
	}

	@Override
	public final void onClick(View view) {
		if (PatchProxy.applyVoidOneRefs(view, this, MoreClickListener.class, "1")) {
			return;
		}
		if (this.state.isEnabled()) {
			DetailPageComponent dalriNorPageComponent = this.viewHolder;
			DetailViewModel dalriNorPageViewModel = this.viewModel;
			Intrinsics.checkNotNull(view);
			Objects.requireNonNull(dalriNorPageComponent);
			if (!PatchProxy.applyVoidTwoRefs(dalriNorPageViewModel, view, dalriNorPageComponent, DetailPageComponent.class, "4")) {
				// The popup menu is created lazily and reused
				if (dalriNorPageComponent.dialogController == null) {
					dalriNorPageComponent.dialogController = new PopupMenu(dalriNorPageComponent.context());
				}
				PopupMenu iKwaiMenuPopup = dalriNorPageComponent.dialogController;
				if (iKwaiMenuPopup != null) {
					// Items from an earlier opening are cleared before rebuilding, so the menu
					// reflects the report and delete states at click time.
					iKwaiMenuPopup.clear();
					FavoriteUiState reportState = dalriNorPageViewModel.getReportState().getValue();
					// A missing value (nothing posted yet) counts as visible, so the item is
					// added; only an explicitly hidden state leaves it out.
					if (reportState == null || !reportState.isHidden()) {
						String str_report = dalriNorPageComponent.context().getResources().getString(2131842562);
						Intrinsics.checkNotNullExpressionValue(str_report, "getString(...)");
						iKwaiMenuPopup.addItem(2131232650, str_report, new ReportClickListener(dalriNorPageViewModel, dalriNorPageComponent));
					}
					FavoriteUiState deleteState = dalriNorPageViewModel.getDeleteState().getValue();
					if (deleteState == null || !deleteState.isHidden()) {
						String str_delete = dalriNorPageComponent.context().getResources().getString(2131825834);
						Intrinsics.checkNotNullExpressionValue(str_delete, "getString(...)");
						iKwaiMenuPopup.addItem(2131232339, str_delete, new DeleteClickListener(dalriNorPageViewModel, dalriNorPageComponent));
					}
					// Offsets of 12 dp and 16 dp are converted to pixels for the current context
					// before the menu is anchored to the clicked view.
					iKwaiMenuPopup.showAt(view, DimensionUtils.dpToPx(dalriNorPageComponent.context(), 12.0f), DimensionUtils.dpToPx(dalriNorPageComponent.context(), 16.0f));
				}
			}
		} else if (this.state.getMessage().length() > 0) {
			TextStyler.INSTANCE.applyAltTextStyle(this.state.getMessage());
		}
		this.viewHolder.reportOperation("MORE");
	}
}
