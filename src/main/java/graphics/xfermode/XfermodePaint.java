/*
 * Paint subclass whose mode-taking constructors install a PorterDuffXfermode built from the given
 * mode, while the flag-taking ones pass flags to Paint; setTextLocales is overridden to do
 * nothing, so locale lists passed to it are ignored.
 */
package graphics.xfermode;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class XfermodePaint extends Paint {
   public XfermodePaint() {
   }

   public XfermodePaint(int flags) {
      super(flags);
   }

   public XfermodePaint(PorterDuff.Mode mode) {
      this.setXfermode(new PorterDuffXfermode(mode));
   }

   public XfermodePaint(int flags, PorterDuff.Mode mode) {
      super(flags);
      this.setXfermode(new PorterDuffXfermode(mode));
   }

   @Override
   public void setTextLocales(@NonNull LocaleList locales) {
   }
}
