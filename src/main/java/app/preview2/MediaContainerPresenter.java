/*
 * Sizes the media container to the video's aspect ratio at full screen width. If the injected
 * video info has no size yet, it waits for the media-prepared subject and resizes on every
 * emission. Otherwise it resizes as soon as it is bound.
 */
package app.preview2;

import util.DimensionUtils;
import util.ViewFinder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.previewmodel.PreviewVideoInfo;

public class MediaContainerPresenter extends PresenterV2 {
    public RelativeLayout mediaContainer;

    public int screenWidth;

    public int screenHeight;

    public PreviewVideoInfo videoInfo;

    public io.reactivex.subjects.PublishSubject<Boolean> mediaPreparedSubject;

    @Override
    public void doInject() {
        // Both objects come from injection keys, so the presenter's host must supply them before
        // onBind.
        videoInfo = (PreviewVideoInfo) inject("PREVIEW_VIDEO_INFO");
        mediaPreparedSubject =
                (io.reactivex.subjects.PublishSubject<Boolean>) inject("PREVIEW_MEDIA_PREVIEW_MEDIA_PREPARED");
    }

    @Override
    public void onBind() {
        // Without a known video size, wait until the media is prepared.
        if (videoInfo.getWidth() == 0 || videoInfo.getHeight() == 0) {
            // autoDispose ties the subscription to the presenter's lifetime. resizeContainer
            // checks the size again, so an emission while the size is still zero does nothing.
            autoDispose(
                    mediaPreparedSubject.subscribe(new MediaPreparedConsumer(this))
            );
            return;
        }

        resizeContainer();
    }

    @Override
    public void doBindView(View rootView) {
        this.mediaContainer = (RelativeLayout) ViewFinder.findView(rootView, R.id.media_container);
    }

    // Fits the container to the screen width, keeping the video's aspect ratio.
    public final void resizeContainer() {
        // This guard also prevents a division by zero width in the height calculation.
        if (getActivity() == null ||
                videoInfo.getWidth() == 0 ||
                videoInfo.getHeight() == 0)
            return;

        screenWidth = DimensionUtils.getScreenWidth(getActivity());
        screenHeight = DimensionUtils.getScreenHeight(getActivity());

        // The cast requires the container's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) mediaContainer.getLayoutParams();
        layoutParams.width = screenWidth;
        // Integer math that truncates. For example, a 720x1280 video on a 1080-pixel-wide screen
        // gives 1280*1080/720 = 1920.
        layoutParams.height = (videoInfo.getHeight() * screenWidth) / videoInfo.getWidth();
        mediaContainer.setLayoutParams(layoutParams);
    }
}
