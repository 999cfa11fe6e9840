/*
 * Holds the parameters of a face verification bridge call as Gson-mapped fields. The callback,
 * platform and scope values are strings, and ignoreNativeToast is a boolean flag.
 */
package face.verify;

import java.io.Serializable;

public final class BridgeParams implements Serializable {
  public static final long serialVersionUID = 1507062892549581299L;

  @com.google.gson.annotations.SerializedName("callback")
  public String mCallback;
  @com.google.gson.annotations.SerializedName("platform")
  public String mPlatform;
  @com.google.gson.annotations.SerializedName("scope")
  public String mScope;
  /**
   * This is a primitive boolean, so it is false when the JSON omits the key.
   */
  @com.google.gson.annotations.SerializedName("ignoreNativeToast")
  public boolean mIgnoreNativeToast;
}
