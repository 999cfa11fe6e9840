/*
 * Loads the preview's cover image. The injected video info provides the URL, which onBind hands to
 * the cover view along with a caller context tagged with a fixed biz string. onBind reads both
 * videoInfo and coverView, so injection and view binding must already have run.
 */
package app.preview2;

import util.ViewFinder;

import android.view.View;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.image.callercontext.CallerContext;

import app.previewmodel.PreviewVideoInfo;

public class PreviewCoverPresenter extends PresenterV2 {
    public KwaiImageView coverView;

    public PreviewVideoInfo videoInfo;

    @Override
    public void doInject() {
        videoInfo = (PreviewVideoInfo) inject("PREVIEW_VIDEO_INFO");
    }

    @Override
    public void doBindView(View rootView) {
        this.coverView = ((KwaiImageView) ViewFinder.findView(rootView, R.id.cover));
    }

    @Override
    public void onBind() {
        this.coverView.bindUrl(videoInfo.getCoverUrl(), CallerContext.newBuilder()
                .setBiz(":ks-components:common-widget")
                .build());
    }
}
