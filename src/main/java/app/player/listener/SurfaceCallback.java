/*
 * A callback notified with the new Surface when it changes.
 */
package app.player.listener;

import android.view.Surface;

public abstract interface SurfaceCallback
{
  public abstract void onSurfaceChanged(Surface surface);
}
