/*
 * Supplies MultiSourceDraweeControllerBuilder instances that share one controller factory and the
 * global image pipeline. The constructor takes the factory from the config, or creates a default
 * PipelineDraweeControllerFactory if the config has none. It then initializes that factory with
 * resources, the releaser, the animated drawable factory, the UI-thread executor and the bitmap
 * memory cache. Each get() builds a fresh builder that carries the config's perf-data listener.
 */
package app.image.drawee;

import android.content.Context;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;
import com.facebook.fresco.ui.common.ImagePerfDataListener;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Set;

public class MultiSourceDraweeControllerBuilderSupplier extends PipelineDraweeControllerBuilderSupplier {
  public final Context context;
  public final ImagePipeline imagePipeline;
  public final PipelineDraweeControllerFactory controllerFactory;
  /**
   * Both listener sets are set to null in the constructor, so every builder from get() receives
   * null listener sets.
   */
  public final Set<ControllerListener> requestListeners;
  public final Set<ControllerListener2> controllerListeners;
  public final ImagePerfDataListener controllerConfig;

  @Override
  public PipelineDraweeControllerBuilder get() {
    return new MultiSourceDraweeControllerBuilder(context, controllerFactory, imagePipeline, requestListeners, controllerListeners)
      .setPerfDataListener(controllerConfig);
  }

  public MultiSourceDraweeControllerBuilderSupplier(Context context) {
    this(context, null);
  }

  public MultiSourceDraweeControllerBuilderSupplier(Context context, DraweeConfig config) {
    // The parent gets the same pipeline factory instance and null listener sets; this class keeps
    // its own copies of the fields that get() uses.
    super(context, ImagePipelineFactory.getInstance(), null, null, config);
    this.context = context;
    final ImagePipelineFactory imagePipelineFactory = ImagePipelineFactory.getInstance();
    imagePipeline = imagePipelineFactory.getImagePipeline();
    // A missing config or a config without a factory gets a default
    // PipelineDraweeControllerFactory, which creates plain pipeline controllers rather than
    // MultiSourceDraweeController.
    if (config == null || config.getPipelineDraweeControllerFactory() == null) {
      controllerFactory = new PipelineDraweeControllerFactory();
    } else {
      controllerFactory = config.getPipelineDraweeControllerFactory();
    }
    controllerFactory.init(
        context.getResources(),
        DeferredReleaser.getInstance(),
        imagePipelineFactory.getAnimatedDrawableFactory(context),
        UiThreadImmediateExecutorService.getInstance(),
        imagePipeline.getBitmapMemoryCache(),
        config != null ? config.getCustomDrawableFactories() : null,
        config != null ? config.getDebugOverlayEnabledSupplier() : null);
    requestListeners = null;
    controllerListeners = null;
    controllerConfig = config != null ? config.getImagePerfDataListener() : null;
  }
}
