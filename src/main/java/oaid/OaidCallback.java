package oaid;

/**
 * Receives the result of one identifier lookup.
 */
public interface OaidCallback {

  /**
   * oaid获取成功
   *
   * @param oaid oaid
   */
  void onSuccess(String oaid);

  /**
   * oaid获取失败
   *
   * @param error 异常信息
   */
  void onError(String error);
}
