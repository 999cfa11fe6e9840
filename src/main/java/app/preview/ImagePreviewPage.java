/*
 * Shows one injected image in a zoomable view, with a failure panel that retries the load when
 * clicked. onBind depends on fields filled by the other hooks: the screen bounds from onCreate,
 * the exit emitter and image info from doInject, and both views from doBindView. A tap on the
 * zoomed image or a click on the page layout emits 0 on previewExit to close the preview.
 */
package app.preview;

import util.DimensionUtils;
import util.StringUtils2;
import util.ViewFinder;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import app.image.listener.NoOpImageListener;

import com.kwai.kling.R;
import com.kwai.widget.customer.mediapreview.LipSyncPresenter;
import com.velbeno.gifshow.image.KwaiZoomImageView;
import com.velbeno.image.callercontext.CallerContext;

import drawable.PreviewLayerDrawable;

import com.facebook.drawee.view.DraweeView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import app.previewmodel.PreviewImageInfo;

import com.facebook.drawee.drawable.ScalingUtils;

import app.context.AppContextHolder;

import io.reactivex.ObservableEmitter;

import zoom.DoubleTapZoomListener;
import zoom.ZoomAttacher;

/**
 * 图片浏览页面
 */
public class ImagePreviewPage extends LipSyncPresenter {

    public int screenWidth;

    public int maxImageHeight;

    public KwaiZoomImageView zoomImageView;

    public LinearLayout downloadFailedLayout;

    public ObservableEmitter<Integer> previewExit;

    public PreviewImageInfo imageInfo;

    @Override
    public void onBind() {
        super.onBind();
        // Without image info, the failure panel, the image and the zoom listeners are all left
        // untouched.
        if (imageInfo == null) {
            return;
        }
        downloadFailedLayout.setVisibility(View.GONE);
        loadOriginalImage();

        ZoomAttacher mAttacher = zoomImageView.getAttacher();
        ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.FIT_CENTER;
        DraweeView<GenericDraweeHierarchy> currentActualImageEvent;
        // The attacher may have no drawee view yet, and then the fit-center scale type is not
        // applied.
        if ((currentActualImageEvent = mAttacher.getImageHolder()) != null) {
            currentActualImageEvent.getHierarchy()
                    .setActualImageScaleType(scaleType);
        }
        mAttacher.setOnViewTapListener(new ExitTapListener(this));
        zoomImageView.setAutoSetMinScale(true);
        zoomImageView.setOnDoubleTapListener(new DoubleTapZoomListener(zoomImageView.getAttacher()));
        // Replaces whatever drawable the hierarchy holds at layer 3, its progress bar.
        zoomImageView.getHierarchy().setProgressBarImage(new PreviewLayerDrawable());
    }

    @Override
    public void onCreate() {
        Application application = AppContextHolder.getApplication();
        screenWidth = DimensionUtils.getScreenWidth(application);
        // Screen height minus the status bar, which together with screenWidth sets the size passed
        // to bindUri.
        maxImageHeight = DimensionUtils.getScreenHeight(application) - DimensionUtils.getStatusBarHeight(getActivity());
    }

    @Override
    public void doInject() {
        super.doInject();
        previewExit = (ObservableEmitter<Integer>) inject("PREVIEW_MEDIA_PREVIEW_EXIT");
        imageInfo = (PreviewImageInfo) inject("PREVIEW_IMAGE_INFO");
    }

    /**
     * Also serves as the failure panel's retry action. Returns without a request when the info or
     * its URL is missing or empty. Otherwise it binds the URL at the cached size, and only
     * onFailure shows the failure panel.
     */
    public final void loadOriginalImage() {
        if (imageInfo == null || StringUtils2.isEmpty(imageInfo.getUrl())) {
            return;
        }

        CallerContext.Builder callerContextBuilder = CallerContext.newBuilder();
        callerContextBuilder.setSource(":ks-components:common-widget");
        zoomImageView.bindUri(Uri.parse(imageInfo.getUrl()), screenWidth, maxImageHeight, new NoOpImageListener() {

            @Override
            public void onFailure(String s, Throwable throwable) {
                downloadFailedLayout.setVisibility(View.VISIBLE);
            }
        }, callerContextBuilder.build());
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        zoomImageView = (KwaiZoomImageView) ViewFinder.findView(rootView, R.id.media_container);
        downloadFailedLayout = (LinearLayout) ViewFinder.findView(rootView, R.id.download_failed_ll);

        // Clicks on the page layout close the preview, while clicks on the failure panel retry the
        // load.
        ViewFinder.bindClickListener(rootView, new ImageClickListener(this), R.id.preview_layout);
        ViewFinder.bindClickListener(rootView, new RetryClickListener(this), R.id.download_failed_ll);
    }
}
