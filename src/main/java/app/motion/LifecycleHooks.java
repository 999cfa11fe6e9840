/*
 * Two optional callbacks, for show and hide, both no-ops by default.
 */
package app.motion;

public interface LifecycleHooks {

  /** 正式绘制时回调 */
  default void onShow() {}

  /** 移除绘制时回调 */
  default void onHide() {}
}
