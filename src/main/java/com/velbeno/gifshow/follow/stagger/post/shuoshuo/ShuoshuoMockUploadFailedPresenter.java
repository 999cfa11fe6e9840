/*
 * Sets the snack bar's text from the param and makes the whole root clickable. A tap runs the
 * param's optional action, then removes the ShuoshuoTopSnackBarFragment obtained by class
 * injection. doBindView must run before onBind, which uses the text view it found.
 */
package com.velbeno.gifshow.follow.stagger.post.shuoshuo;

import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import model.SnackBarParam;

/**
 * The upload-failed snack bar's content: shows the param's text; a tap runs its action and closes the bar.
 */
public final class ShuoshuoMockUploadFailedPresenter extends PresenterV2 {
    private final SnackBarParam param;
    private TextView textView;

    public ShuoshuoMockUploadFailedPresenter(SnackBarParam param) {
        this.param = param;
    }

    @Override
    public void doBindView(View rootView) {
        textView = rootView.findViewById(R.id.shuoshuo_snack_bar_text);
    }

    @Override
    public void onBind() {
        textView.setText(param.text);
        // Looked up once per bind and captured by the click listener. This depends on the fragment
        // having been registered under this class key.
        ShuoshuoTopSnackBarFragment fragment =
                (ShuoshuoTopSnackBarFragment) injectByClass(ShuoshuoTopSnackBarFragment.class);
        getRootView().setOnClickListener(v -> {
            // onClick may be null; in that case the tap still closes the bar.
            if (param.onClick != null) {
                param.onClick.run();
            }
            fragment.removeFromActivity();
        });
    }
}
