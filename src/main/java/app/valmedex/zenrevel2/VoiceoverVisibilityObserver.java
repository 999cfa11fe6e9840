/*
 * Reacts to a Boolean from an androidx Observer. It shows or hides the voiceover container, sets
 * the use button to full or half opacity, and then refreshes the voiceover list's adapter if one
 * is set.
 */
package app.valmedex.zenrevel2;

import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;

public final class VoiceoverVisibilityObserver<T> implements Observer<T> {
   public final ZenreVelDubPageComponent voiceoverComponent;

   public VoiceoverVisibilityObserver(ZenreVelDubPageComponent component) {
      this.voiceoverComponent = component;
   }

   @Override
   public void onChanged(Object value) {
      Boolean visible = (Boolean)value;
      if (!PatchProxy.applyVoidOneRefs(visible, this, VoiceoverVisibilityObserver.class, "1")) {
         // The value is unboxed here, so a null emission throws NullPointerException. INVISIBLE
         // keeps the container's layout space, and the use button is dimmed to 0.5 alpha rather
         // than hidden.
         if (visible) {
            this.voiceoverComponent.getContainerLayout().setVisibility(View.VISIBLE);
            this.voiceoverComponent.getUseButton().setAlpha(1.0F);
         } else {
            this.voiceoverComponent.getContainerLayout().setVisibility(View.INVISIBLE);
            this.voiceoverComponent.getUseButton().setAlpha(0.5F);
         }

         RecyclerView.Adapter adapter = this.voiceoverComponent.getRecyclerView().getAdapter();
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }
   }
}
