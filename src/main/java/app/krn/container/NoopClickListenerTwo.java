/*
 * Click listener that ignores every click; its stateless INSTANCE is shareable.
 */
package app.krn.container;

import android.view.View;

public final class NoopClickListenerTwo implements View.OnClickListener {
   public static final NoopClickListenerTwo INSTANCE = new NoopClickListenerTwo();

   @Override
   public final void onClick(View view) {
   }
}
