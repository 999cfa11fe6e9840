/*
 * A callback for quality selection, covering the start and end of a user switch between quality
 * ids.
 */
package app.player.listener;

public abstract interface QualityCallback
{
  public abstract void onRealQualityIdSelect(int qualityId, boolean selected);
  
  public abstract void onUserSwitchEnd(int qualityId);
  
  public abstract void onUserSwitchQualityStart(int fromQualityId, int toQualityId);
}
