/*
 * A callback with a single no-argument action notification.
 */
package app.player.listener;

public abstract interface ActionCallback
{
  public abstract void onAction();
}
