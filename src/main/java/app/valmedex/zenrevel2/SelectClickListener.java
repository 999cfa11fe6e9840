/*
 * Click handler that asks the dub page's ViewModel2 to pick a video, passing the parent
 * component's activity, unless a patch handles the click.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class SelectClickListener implements View.OnClickListener {
   public final ZenreVelDubPageComponent.ViewModel2 component;
   public final ZenreVelDubPageComponent parentComponent;

   public SelectClickListener(ZenreVelDubPageComponent.ViewModel2 component, ZenreVelDubPageComponent parentComponent) {
      this.component = component;
      this.parentComponent = parentComponent;
   }

   @Override
   public final void onClick(View it) {
      if (!PatchProxy.applyVoidOneRefs(it, this, SelectClickListener.class, "1")) {
         // The activity is read at click time, not when the listener is built.
         this.component.pickVideo(this.parentComponent.getActivity());
      }
   }
}
