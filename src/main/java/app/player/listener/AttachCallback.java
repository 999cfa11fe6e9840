/*
 * A callback pair notified when something is attached and later detached.
 */
package app.player.listener;

public abstract interface AttachCallback
{
  public abstract void onAttach();
  
  public abstract void onDetach();
}
