package com.velbeno.image.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.Postprocessor;
import com.velbeno.gifshow.model.CDNUrl;

import image.request.BaseImageRequestBuilder;
import image.request.ResolvedImageRequest;

/**
 * Builds one image request from a uri, a url or a CDN address, whichever was set last, with the
 * size, cache and CDN options of BaseImageRequestBuilder.
 */
public class ImageRequestBuilder2 extends BaseImageRequestBuilder<ImageRequestBuilder2> {
  public CDNUrl cdnUrl;
  public String url;
  public Uri uri;

  public ImageRequestBuilder2() {
    super();
  }

  /** Starts from another builder's options. */
  public ImageRequestBuilder2(BaseImageRequestBuilder builder) {
    super(builder);
  }

  public static ImageRequestBuilder2 fromUri(Uri uri) {
    return new ImageRequestBuilder2().setUri(uri);
  }

  public ImageRequestBuilder2 setUrl(String url) {
    this.url = url;
    this.uri = null;
    this.cdnUrl = null;
    return this;
  }

  public ImageRequestBuilder2 setUri(Uri uri) {
    this.uri = uri;
    this.url = null;
    this.cdnUrl = null;
    return this;
  }

  public ImageRequestBuilder2 setProgressive(boolean progressive) {
    this.imageRequestBuilder.setProgressiveRenderingEnabled(progressive);
    return this;
  }

  @Override
  public ImageRequestBuilder2 setAutoRotate(boolean autoRotate) {
    this.imageRequestBuilder.setRotationOptions(
        autoRotate ? RotationOptions.autoRotate() : RotationOptions.disableRotation());
    return this;
  }

  public ImageRequestBuilder2 setPostprocessor(Postprocessor postprocessor) {
    this.imageRequestBuilder.setPostprocessor(postprocessor);
    return this;
  }

  /** The request for the source set; throws KwaiImageBuilderException when none is. */
  public ResolvedImageRequest build() {
    Uri source = uri;
    if (source == null && url != null) {
      source = Uri.parse(url);
    }
    if (source == null && cdnUrl != null && cdnUrl.getUrl() != null) {
      source = Uri.parse(cdnUrl.getUrl());
    }
    if (source == null) {
      throw new KwaiImageBuilderException("no uri, url or CDN address to load");
    }
    this.imageRequestBuilder.setSource(source);
    return new ResolvedImageRequest(this);
  }
}
