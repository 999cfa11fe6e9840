/*
 * Click listener that ignores clicks; one stateless shared INSTANCE serves every caller.
 */
package app.krn.container;

import android.view.View;

public final class NoopClickListenerFour implements View.OnClickListener {
   public static final NoopClickListenerFour INSTANCE = new NoopClickListenerFour();

   @Override
   public final void onClick(View view) {
   }
}
