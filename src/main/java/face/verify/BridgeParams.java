package face.verify;

import java.io.Serializable;

/**
 * Bridge payload. The annotation strings are the keys, so renaming a field does not change them.
 */
public final class BridgeParams implements Serializable {
  /**
   * A fixed serialVersionUID keeps stored forms readable after the class changes.
   */
  public static final long serialVersionUID = 1507062892549581299L;

  @qj.c_2("callback")
  public String mCallback;
  @qj.c_2("platform")
  public String mPlatform;
  @qj.c_2("scope")
  public String mScope;
  @qj.c_2("ignoreNativeToast")
  public boolean mIgnoreNativeToast;
}
