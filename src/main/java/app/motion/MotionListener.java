package app.motion;

/** 动画监听器 */
public interface MotionListener {

  /**
   * 动画开始时回调
   *
   * @param playTime -当前动画总运行时间
   */
  void onStart(float playTime);

  /**
   * 动画中回调
   *
   * @param playTime -当前动画总运行时间
   */
  void onUpdate(float playTime);

  /**
   * 动画停止时回调
   *
   * @param playTime -当前动画总运行时间
   */
  void onStop(float playTime);

  /**
   * Optional callback; the default does nothing, so implementers need not handle cancellation.
   */
  default void onCancel(float playTime) {}
}
