/*
 * Click listener with an empty handler; the single stateless INSTANCE is shared.
 */
package app.krn.container;

import android.view.View;

public final class NoopClickListenerThree implements View.OnClickListener {
   public static final NoopClickListenerThree INSTANCE = new NoopClickListenerThree();

   @Override
   public final void onClick(View view) {
   }
}
