package oaid;

/**
 * A source of OAID that reports whether it can be used and delivers its result to an attached
 * callback.
 */
public interface OaidProvider {

  boolean isAvailable();

  /**
   * @param oaidCallback oaid回调结果
   */
  void attachCallback(OaidCallback oaidCallback);
}
