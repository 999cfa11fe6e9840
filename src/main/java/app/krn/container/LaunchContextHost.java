/*
 * Bridge context for a sheet's page fragment: it serves the fragment's activity and KRN context, a
 * fixed business id and the launch model from the floating config. SlideToHalfScreenRunnable
 * creates one for each new page fragment and hands it to the page under KDS_BRIDGE_CONTEXT.
 */
package app.krn.container;

import android.content.Context;

import com.kwai.kds.krn.api.page.KwaiRnFragment;

import app.bridge.context.AbstractBridgeContext;
import app.krn.bridge2.BridgeContext;
import container.KrnContainer;
import krn.memory.KrnLaunchModel;

public final class LaunchContextHost extends AbstractBridgeContext implements BridgeContext {
   public final KwaiRnFragment fragment;
   public final FloatingConfig floatingConfig;

   public LaunchContextHost(KwaiRnFragment fragment, FloatingConfig floatingConfig) {
      this.fragment = fragment;
      this.floatingConfig = floatingConfig;
   }

   /** The page's fragment is a KrnContext, not a KrnContainer: its context and model come from it. */
   @Override
   public KrnContainer getKrnContainer() {
      return null;
   }

   @Override
   public Context getContext() {
      // Fragment.getActivity returns null while the fragment is not attached.
      return this.fragment.getActivity();
   }

   @Override
   public String getBizId() {
      return "kds";
   }

   @Override
   public Object getKrnContext() {
      return this.fragment.getKrnContext();
   }

   @Override
   public KrnLaunchModel getLaunchModel() {
      // A null config yields a null launch model.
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
