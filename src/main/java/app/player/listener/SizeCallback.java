/*
 * A callback notified with two float values when a size changes.
 */
package app.player.listener;

public abstract interface SizeCallback
{
  public abstract void onSizeChanged(float first, float second);
}
