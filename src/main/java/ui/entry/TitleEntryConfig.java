/*
 * Builds a section title entry from a text. The title goes into a new BaseEntryModel, and
 * TitlePresenter binds it into the title view. With showBackground, the presenter also paints the
 * row and the title in fixed colours, adds a 16 dp top margin and clears the layout gravity, and
 * only then may it reveal a splitter. Both flags are copied into the presenter when getPresenter
 * is first called, so they must be set before that.
 */
package ui.entry;

import util.DimensionUtils;
import util.ViewFinder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import settings.EntryConfig;
import settings.EntryModel;
import settings.EntryViewModel;

public class TitleEntryConfig implements EntryConfig {

    public EntryViewModel viewModel;
    public BaseEntryModel entryModel;
    public PresenterV2 presenterFactory;
    /**
     * Starts false, and takes effect only together with showBackground.
     */
    public boolean showSplitter;
    public boolean showBackground;

    public TitleEntryConfig(String text) {
        entryModel = new BaseEntryModel();
        entryModel.title = text;
        showSplitter = false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public EntryViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new EntryViewModel();
        }
        return viewModel;
    }

    @Override
    public PresenterV2 getPresenter() {
        if (presenterFactory == null) {
            presenterFactory = new TitlePresenter(showBackground, showSplitter);
        }
        return presenterFactory;
    }

    @Override
    public EntryModel getEntryModel() {
        return entryModel;
    }

    @Override
    public int getLayoutResId() {
        return 2131559369;
    }

    /**
     * Inner non-static class, so each presenter holds a reference to its config.
     */
    public class TitlePresenter extends PresenterV2 {

        public TextView titleView;
        public BaseEntryModel entryModel;
        /**
         * Fixed at construction, so changing the config's flags afterwards does not affect an
         * existing presenter.
         */
        public final boolean showBackground;
        public final boolean showSplitter;

        public TitlePresenter(boolean showBackground, boolean showSplitter) {
            this.showBackground = showBackground;
            this.showSplitter = showSplitter;
        }

        @Override
        public void onBind() {
            titleView.setText(entryModel.title);
        }

        @Override
        public void doInject() {
            // The injected model is used rather than the config's own entryModel.
            entryModel = (BaseEntryModel) inject("entry_model");
        }

        @Override
        public void doBindView(View view) {
            titleView = (TextView) ViewFinder.findView(view, R.id.setting_group_title);
            if (showBackground) {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), 2131101817));
                titleView.setTextColor(ContextCompat.getColor(view.getContext(), 2131101908));
                // Margin and gravity are applied only when the title's parent uses FrameLayout
                // params; otherwise only the colours change.
                ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
                    lp.topMargin = DimensionUtils.dpToPx(titleView.getContext(), 16.0F);
                    // No gravity clears any gravity set in the layout.
                    lp.gravity = Gravity.NO_GRAVITY;
                    titleView.setLayoutParams(lp);
                }
                if (showSplitter) {
                    // The splitter is optional in the layout, and a missing view is ignored.
                    View splitterView = ViewFinder.findView(view, R.id.entry_splitter);
                    if (splitterView != null) {
                        splitterView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
