package app.krn.container;

import com.kwai.kds.krn.api.page.KwaiRnFragment;

import app.krn.bridge2.ContainerBridgeContext;
import krn.memory.KrnLaunchModel;

/**
 * Bridge context for a KwaiRnFragment. The launch model comes from the floating config, not from
 * the fragment.
 */
public final class LaunchContextHost extends ContainerBridgeContext {
   public final KwaiRnFragment fragment;
   public final FloatingConfig floatingConfig;

   public LaunchContextHost(KwaiRnFragment fragment, FloatingConfig floatingConfig) {
      super(fragment);
      this.fragment = fragment;
      this.floatingConfig = floatingConfig;
   }

   @Override
   public Object getKrnContext() {
      return this.fragment.getKrnContext();
   }

   @Override
   public KrnLaunchModel getLaunchModel() {
      // A null config gives a null launch model.
      FloatingConfig config = this.floatingConfig;
      KrnLaunchModel launchModel;
      if (config != null) {
         launchModel = config.getParams();
      } else {
         launchModel = null;
      }

      return launchModel;
   }
}
