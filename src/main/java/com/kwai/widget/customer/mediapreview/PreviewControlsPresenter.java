package com.kwai.widget.customer.mediapreview;

import android.view.View;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.mediapreview.PreviewBackClickListener;
import app.mediapreview.PreviewCloseClickListener;
import app.mediapreview.PreviewControlsVisibilityConsumer;
import app.mediapreview.PreviewHost;
import app.mediapreview.PreviewViewVisibilityConsumer;
import app.options.PreviewOptions;

/**
 * The bars and buttons over the preview pages: back and close finish the preview, the indicator
 * shows the page, and the controls hide while the preview closes or is dragged.
 */
public class PreviewControlsPresenter extends PresenterV2 {
    public PreviewMediaFragment fragment;
    public PreviewHost host;
    public PreviewOptions options;
    public int currentIndex;
    public View topBar;
    public View bottomBar;
    public View closeButton;
    public View backButton;
    public TextView pageIndicator;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        topBar = rootView.findViewWithTag(PreviewMediaFragment.TAG_TOP_BAR);
        bottomBar = rootView.findViewWithTag(PreviewMediaFragment.TAG_BOTTOM_BAR);
        closeButton = rootView.findViewWithTag(PreviewMediaFragment.TAG_CLOSE);
        backButton = rootView.findViewWithTag(PreviewMediaFragment.TAG_BACK);
        pageIndicator = rootView.findViewWithTag(PreviewMediaFragment.TAG_INDICATOR);
    }

    @Override
    public void doInject() {
        super.doInject();
        fragment = (PreviewMediaFragment) inject(PreviewMediaFragment.class);
        host = fragment.host;
        options = fragment.state.options;
    }

    @Override
    public void onBind() {
        super.onBind();
        backButton.setOnClickListener(new PreviewBackClickListener(this));
        closeButton.setOnClickListener(new PreviewCloseClickListener(this));
        PreviewControlsVisibilityConsumer controls = new PreviewControlsVisibilityConsumer(this);
        PreviewViewVisibilityConsumer views = new PreviewViewVisibilityConsumer(this);
        // Hidden until the enter transition ends; hidden again when closing or dragging starts.
        views.accept(View.INVISIBLE);
        autoDispose(fragment.stateSubject.subscribe(state -> {
            if (state == 1) {
                controls.accept(1);
            } else {
                controls.accept(0);
            }
        }));
        autoDispose(fragment.indexSubject.subscribe(index -> {
            currentIndex = index;
            pageIndicator.setText((index + 1) + "/" + fragment.state.items.size());
        }));
    }

    /** Shows the bars the options ask for, the buttons, and the indicator when there are pages. */
    public void showControls() {
        topBar.setVisibility(options.showTopBar ? View.VISIBLE : View.GONE);
        bottomBar.setVisibility(options.showBottomBar ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        pageIndicator.setVisibility(fragment.state.items.size() > 1 ? View.VISIBLE : View.GONE);
    }
}
