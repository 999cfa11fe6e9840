package valmedex.feed.title;

import android.view.View;

import app.feed.TextStyler;

import com.kwai.robust.PatchProxy;

public final class ReportClickListener
implements View.OnClickListener {
    public final DetailViewModel viewModel;
    public final DetailPageComponent component;

    public ReportClickListener(DetailViewModel detailViewModel, DetailPageComponent detailPageComponent) {
        this.viewModel = detailViewModel;
        this.component = detailPageComponent;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ReportClickListener.class, "1")) {
            return;
        }
        DetailViewModel detailViewModel = this.viewModel;
        FavoriteUiState state = detailViewModel.getReportState().getValue();
        // Only a null state, or one whose isEnabled() is true, gets past this check to send the
        // report. Any other state ends the click here.
        if (state != null && !state.isEnabled()) {
            // Reporting is not available: show the state's message instead
            FavoriteUiState currentState = detailViewModel.getReportState().getValue();
            if (currentState != null) {
                CharSequence message = currentState.getMessage();
                // A null or empty message shows nothing, so the click then has no visible effect.
                if (message != null && message.length() > 0) {
                    TextStyler.INSTANCE.applyAltTextStyle(message);
                }
            }
            return;
        }
        this.component.reportOperation("REPORT");
        this.viewModel.dispatchIntent(DetailAction.Report.INSTANCE);
    }
}
