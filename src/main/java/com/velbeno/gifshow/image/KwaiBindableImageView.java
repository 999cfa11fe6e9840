package com.velbeno.gifshow.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.image.callercontext.CallerContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A Fresco image view bound to an address: a url, a list of CDN urls (the first that loads is
 * shown), a file or a uri. It remembers the url it is bound to, so binding the same url again
 * does not reload it; clearImage unbinds it.
 */
public class KwaiBindableImageView extends SimpleDraweeView {
  private String boundUrl;
  private boolean animated;

  public KwaiBindableImageView(Context context) {
    super(context);
  }

  public KwaiBindableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KwaiBindableImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** The url this view is bound to, or null. */
  public String boundUrl() {
    return boundUrl;
  }

  /** Whether animated images play as soon as they load. */
  public void setAnimated(boolean animated) {
    this.animated = animated;
  }

  public boolean animationOption() {
    return animated;
  }

  public void bindUrl(String url) {
    bindUrl(url, null);
  }

  public void bindUrl(String url, CallerContext callerContext) {
    if (TextUtils.isEmpty(url)) {
      clearImage();
      return;
    }
    if (url.equals(boundUrl) && getController() != null) {
      return;
    }
    show(new ImageRequest[] {ImageRequest.fromUri(url)}, null, callerContext, null);
    boundUrl = url;
  }

  public void loadUrl(String url) {
    loadUrl(url, 0);
  }

  /** Loads the url decoded for the given width; 0 keeps the full size. */
  public void loadUrl(String url, int width) {
    if (TextUtils.isEmpty(url)) {
      clearImage();
      return;
    }
    show(new ImageRequest[] {request(Uri.parse(url), width, width)}, null, null, null);
    boundUrl = url;
  }

  public void bindUrls(CDNUrl[] urls, CallerContext callerContext) {
    bindUrls(urls, callerContext, null);
  }

  /** Shows the first of the urls that loads. */
  public void bindUrls(CDNUrl[] urls, CallerContext callerContext, ControllerListener listener) {
    List<String> list = new ArrayList<>();
    if (urls != null) {
      for (CDNUrl url : urls) {
        if (url != null && !TextUtils.isEmpty(url.getUrl())) {
          list.add(url.getUrl());
        }
      }
    }
    bindUrls(list, 0, 0, animated, null, callerContext, listener);
  }

  /** Shows the first of the urls that loads, decoded for the given size when it is not 0. */
  public void bindUrls(List<String> urls, int width, int height, boolean autoPlayAnimations,
      Postprocessor postprocessor, CallerContext callerContext, ControllerListener listener) {
    if (urls == null || urls.isEmpty()) {
      clearImage();
      return;
    }
    ImageRequest[] requests = new ImageRequest[urls.size()];
    for (int i = 0; i < requests.length; i++) {
      ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(urls.get(i)));
      if (width > 0 && height > 0) {
        builder.setResizeOptions(new ResizeOptions(width, height));
      }
      if (postprocessor != null) {
        builder.setPostprocessor(postprocessor);
      }
      requests[i] = builder.build();
    }
    boolean wasAnimated = animated;
    animated = autoPlayAnimations || wasAnimated;
    show(requests, null, callerContext, listener);
    animated = wasAnimated;
    boundUrl = urls.get(0);
  }

  /** Shows the file, decoded for the given size when it is not 0. */
  public void bindFile(File file, int width, int height, CallerContext callerContext) {
    if (file == null) {
      clearImage();
      return;
    }
    show(new ImageRequest[] {request(Uri.fromFile(file), width, height)}, null, callerContext, null);
    boundUrl = Uri.fromFile(file).toString();
  }

  /** Shows the uri decoded for the given size, with lowRes shown until it arrives. */
  public void bindUri(Uri uri, int width, int height, ImageRequest lowRes) {
    if (uri == null) {
      clearImage();
      return;
    }
    show(new ImageRequest[] {request(uri, width, height)}, lowRes, null, null);
    boundUrl = uri.toString();
  }

  /**
   * Forgets the bound url, so the next bind loads again; the view keeps its image (Fresco lets it
   * go off screen and loads it again as the view comes back).
   */
  public void clearBinding() {
    boundUrl = null;
  }

  /** Unbinds the view: it shows nothing, and the next bind loads again. */
  public void clearImage() {
    boundUrl = null;
    setController(null);
  }

  private static ImageRequest request(Uri uri, int width, int height) {
    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
    if (width > 0 && height > 0) {
      builder.setResizeOptions(new ResizeOptions(width, height));
    }
    return builder.build();
  }

  private void show(ImageRequest[] requests, ImageRequest lowRes, Object callerContext,
      ControllerListener listener) {
    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
        .setOldController(getController())
        .setAutoPlayAnimations(animated)
        .setCallerContext(callerContext)
        .setControllerListener(listener);
    if (requests.length == 1) {
      builder.setImageRequest(requests[0]);
    } else {
      builder.setFirstAvailableImageRequests(requests);
    }
    if (lowRes != null) {
      builder.setLowResImageRequest(lowRes);
    }
    setController(builder.build());
  }
}
