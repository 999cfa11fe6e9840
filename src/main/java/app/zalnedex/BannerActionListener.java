/*
 * Receives banner outcomes: render failure or success, a status string, and URL clicks along with
 * their auto-hide flag.
 */
package app.zalnedex;

import org.jetbrains.annotations.NotNull;

public abstract interface BannerActionListener
{
  public abstract void onRenderFail();
  
  public abstract void onRenderSuccess();
  
  public abstract void onStatus(@NotNull String status);
  
  public abstract void onUrlClick(boolean autoHidePanel);
}
