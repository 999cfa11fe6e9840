/*
 * Shows an ImageEntryModel as a description line and an image loaded from its CDN URLs. When
 * images are present, the image view is shown and loaded. A failed load hides it, and a successful
 * one resizes it to the image's own aspect ratio. Either view may be missing from the layout, and
 * each step checks for that.
 */
package ui.entry;

import util.CollectionUtils;
import util.ViewFinder;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.TextView;

import app.image.listener.NoOpImageListener;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.widget.SmartScaleTypeImageView;
import com.velbeno.image.callercontext.CallerContext;

import com.facebook.imagepipeline.image.ImageInfo;

public class ImageEntryPresenter extends PresenterV2 {

    public TextView descView;
    public SmartScaleTypeImageView imageView;
    public ImageEntryModel entryModel;

    @Override
    public void doInject() {
        entryModel = (ImageEntryModel) inject("entry_model");
    }

    @Override
    public void onBind() {
        // The description view is made visible even when the description is null.
        if (descView != null) {
            descView.setText(entryModel.description);
            descView.setVisibility(View.VISIBLE);
        }
        if (imageView != null) {
            // When there are no images, the image view is hidden instead of being loaded.
            if (!CollectionUtils.isEmpty(entryModel.images)) {
                imageView.setVisibility(View.VISIBLE);
                CallerContext.Builder builder = CallerContext.newBuilder();
                // Tags the request with a business label for the image loader.
                builder.setBiz(":ks-kernels:framework-ui:settings");
                imageView.bindUrls(entryModel.images.toArray(new CDNUrl[]{}), new NoOpImageListener() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                        ImageInfo info = (ImageInfo) imageInfo;
                        // The ratio is width over height as a float; for example, a 1200x600 image
                        // gives 2.0.
                        imageView.setAspectRatio(1.0f * info.getWidth() / info.getHeight());
                    }
                }, builder.build());
                // Only the first candidate's URL goes into the tag.
                imageView.setTag(entryModel.images.get(0).getUrl());

            } else {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void doBindView(View view) {
        imageView = (SmartScaleTypeImageView) ViewFinder.findView(view, R.id.entry_image);
        descView = (TextView) ViewFinder.findView(view, R.id.entry_desc);
    }
}
