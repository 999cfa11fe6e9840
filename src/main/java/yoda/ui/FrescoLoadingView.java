/*
 * Shows a loading image in a Fresco SimpleDraweeView that this loading view creates and holds.
 * createView must run first: clear, loadFile and loadResource each throw YodaException with the
 * same code when no view is held. loadFile draws a file through a controller with autoplaying
 * animations and a fit-center hierarchy, logged by FrescoControllerListener. loadResource draws a
 * resource id through an image request logged by FrescoRequestListener. Both loaders then make the
 * view visible, while clear detaches the controller, hides the view and drops it, so any later
 * load fails until createView runs again.
 */
package yoda.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.yoda.bridge.YodaException;

import java.io.File;

import org.jetbrains.annotations.Nullable;

import appconfig.AppConfigHolder;
import common.FileReader2;
import yoda.loading.LoadingView;

public final class FrescoLoadingView extends LoadingView {
    @Override
    public void clear() throws YodaException {
        // Clearing twice in a row throws, because the first clear sets the held view to null.
        if (getView() == null) {
            throw new YodaException(125002, "The loading view is null - fresco.");
        } else {
            SimpleDraweeView controllerView = (SimpleDraweeView)this.getView();
            if (controllerView != null) {
                controllerView.setController(null);
            }

            SimpleDraweeView visibleView = (SimpleDraweeView)this.getView();
            if (visibleView != null) {
                visibleView.setVisibility(View.GONE);
            }

            // Dropping the view makes both loaders throw until createView supplies a new one.
            this.setView(null);
        }
    }

    @Override
    public View createView(Context context) {
        // Each call replaces the held view with a new one; an earlier view is not cleared here.
        this.setView(new SimpleDraweeView(context));
        View view = this.getView();

        return (SimpleDraweeView)view;
    }

    @Override
    public void loadFile(@Nullable File file) throws YodaException {
        boolean invalid;
        if (this.getView() == null) {
            throw new YodaException(125002, "The loading view is null - fresco.");
        } else {
            // A null file counts as invalid, so both null and a file rejected by
            // FileReader2.isInvalidFile reach the same exception.
            if (file == null) {
                invalid = true;
            } else {
                invalid = FileReader2.isInvalidFile(file);
            }

            if (invalid) {
                throw new YodaException(125002, "The loading file is invalid - fresco.");
            } else {
                Uri uri = Uri.fromFile(file);
                // Animated images start playing as soon as they load; the listener only logs the
                // result.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).setControllerListener(new FrescoControllerListener()).build();
                // The hierarchy is built from the resources of the application context held by
                // AppConfigHolder, not from the view's context, and scales the image to fit inside
                // the view while keeping its proportions.
                GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(AppConfigHolder.instance.getContext().getResources()).setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER).build();
                SimpleDraweeView hierarchyView = (SimpleDraweeView)this.getView();
                if (hierarchyView != null) {
                    hierarchyView.setHierarchy(hierarchy);
                }

                SimpleDraweeView controllerView = (SimpleDraweeView)this.getView();
                if (controllerView != null) {
                    controllerView.setController(controller);
                }

                SimpleDraweeView visibleView = (SimpleDraweeView)this.getView();
                if (visibleView != null) {
                    // The view is shown once the controller is attached, before the image has
                    // arrived.
                    visibleView.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void loadResource(int resourceId, @Nullable String tag) throws YodaException {
        if (this.getView() == null) {
            throw new YodaException(125002, "The loading view is null - fresco.");
        } else {
            // The resource path ignores the tag argument and sets no scale type, so the view keeps
            // whatever hierarchy it already has.
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithResourceId(resourceId);
            builder.setRequestListener(new FrescoRequestListener());
            ImageRequest req = builder.build();
            SimpleDraweeView requestView = (SimpleDraweeView)this.getView();
            if (requestView != null) {
                requestView.setImageRequest(req);
            }

            SimpleDraweeView visibleView = (SimpleDraweeView)this.getView();
            if (visibleView != null) {
                visibleView.setVisibility(View.VISIBLE);
            }

        }
    }
}
