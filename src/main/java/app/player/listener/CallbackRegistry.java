/*
 * A registry that lets action callbacks be added and removed.
 */
package app.player.listener;

public abstract interface CallbackRegistry
{
  public abstract void addCallback(ActionCallback callback);
  
  public abstract void removeCallback(ActionCallback callback);
}
