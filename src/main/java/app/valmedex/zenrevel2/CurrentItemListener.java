/*
 * Moves the dialog's ViewPager2 to the page index it receives. onBindModel installs it as the
 * header's tab listener, which matters because swiping is turned off there.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class CurrentItemListener<T> implements FenmeRexModel.Consumer {
   public final ZenreVelAudioMediaSourceDialog dialog;

   public CurrentItemListener(ZenreVelAudioMediaSourceDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void accept(Object value) {
      int index = ((Number)value).intValue();
      if (!PatchProxy.applyVoidInt(CurrentItemListener.class, "1", this, index)) {
         this.dialog.getViewPager().setCurrentItem(index);
      }

   }
}
