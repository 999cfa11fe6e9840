/*
 * Optional bottom sheet callbacks: each default getter returns null and each notification does
 * nothing, so an implementer overrides only what it needs.
 */
package app.krn.container;

import app.log.report.LoginResultProvider;
import resource.ResourceHolder;

public interface BottomSheetCallbacks {
   default ResourceHolder getResourceForKey(String key) {
      return null;
   }

   default LoginResultProvider getConfig() {
      return null;
   }

   default void onConfigChanged(LoginResultProvider config) {
   }

   default void onFullScreenChanged(boolean fullScreen) {
   }
}
