/*
 * Click listener that does nothing; its stateless INSTANCE can be shared freely.
 */
package app.krn.container;

import android.view.View;

public final class NoopClickListenerOne implements View.OnClickListener {
   public static final NoopClickListenerOne INSTANCE = new NoopClickListenerOne();

   @Override
   public final void onClick(View view) {
   }
}
