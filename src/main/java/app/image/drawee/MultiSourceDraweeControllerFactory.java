/*
 * Controller factory that creates MultiSourceDraweeController objects, each carrying this
 * factory's fixed requestCount.
 */
package app.image.drawee;

import android.content.res.Resources;

import com.facebook.common.internal.ImmutableList;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.drawable.DrawableFactory;

import java.util.concurrent.Executor;

public final class MultiSourceDraweeControllerFactory extends PipelineDraweeControllerFactory {
  public final int requestCount;

  public MultiSourceDraweeControllerFactory() {
    // A count of 0 falls outside 1..retry limit, so controllers from this constructor size
    // attempts by the retry limit but serve the inherited data source.
    this(0);
  }

  public MultiSourceDraweeControllerFactory(int requestCount) {
    this.requestCount = requestCount;
  }

  @Override
  public PipelineDraweeController internalCreateController(Resources resources, DeferredReleaser deferredReleaser, DrawableFactory animatedDrawableFactory, Executor executor, MemoryCache cache, ImmutableList drawableFactories) {
    return new MultiSourceDraweeController(resources, deferredReleaser, animatedDrawableFactory, executor, cache, drawableFactories, requestCount);
  }
}
