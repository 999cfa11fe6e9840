/*
 * Consumer that sets an action bar's visibility from the fragment's top-bar settings; the fragment
 * and the hideTopBar flag are captured at construction, and apply receives the bar.
 */
package webview.yoda;

import android.view.View;

import app.exception.OptionalUtils;

import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;

public final class ActionBarVisibilityUpdater implements OptionalUtils.Consumer {
   public final KwaiYodaWebViewFragment fragment;
   public final boolean hideTopBar;

   @Override
   public final void apply(Object actionBar) {
      KwaiYodaWebViewFragment fragment = this.fragment;
      boolean hideTopBar = this.hideTopBar;
      KwaiActionBar it = (KwaiActionBar) actionBar;
      int pageType = KwaiYodaWebViewFragment.PAGE_TYPE;
      // The bar is hidden outright when hiding is requested and the top bar is adjustable.
      if (!hideTopBar || !fragment.isTopBarAdjustable()) {
         // With a launch model, the bar is hidden unless its position is "default"; without one,
         // it is hidden unless showTopBar is set.
         if (fragment.hasLaunchModel() ? !"default".equals(fragment.yodaWebView.getLaunchModel().getTopBarPosition()) : !fragment.showTopBar) {
            it.setVisibility(View.GONE);
         } else if (fragment.isTopBarAdjustable()) {
            it.setVisibility(View.VISIBLE);
         }

      } else {
         it.setVisibility(View.GONE);
      }
   }

   public ActionBarVisibilityUpdater(KwaiYodaWebViewFragment fragment, boolean hideTopBar) {
      this.fragment = fragment;
      this.hideTopBar = hideTopBar;
   }

}
