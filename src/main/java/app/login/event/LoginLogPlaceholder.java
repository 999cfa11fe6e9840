/*
 * Holds the single tag string shared by all account log lines.
 */
package app.login.event;

public class LoginLogPlaceholder {

  /**
   * 帐号日志的标签
   */
  public static final String TAG = "帐号日志";
}
