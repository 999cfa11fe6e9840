package app.motion;

/** 驱动器接口 */
public interface MotionDriver {

  /**
   * 设置开始值
   *
   * @param start 开始值
   */
  void setStart(float start);

  /**
   * 设置终点值
   *
   * @param end 终点值
   */
  void setEnd(float end);

  /**
   * 驱动值输出
   *
   * @param timeF 时间X轴坐标
   * @return 输出Y轴坐标
   */
  float getValue(float timeF);

  /**
   * 设置动画运行速度
   *
   * @param speed 动画速度
   */
  void setSpeed(float speed);

  /**
   * 设置动画延时
   *
   * @param delay 动画延时
   */
  void setDelay(float delay);
}
