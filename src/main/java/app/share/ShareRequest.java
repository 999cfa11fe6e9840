/*
 * Base class for a share request: the activity, the request and result codes, and an optional
 * listener.
 */
package app.share;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ShareRequest {
  @NotNull
  public Activity activity;
  public int requestCode;
  public int resultCode;

  @Nullable
  public ShareListener listener;
}
